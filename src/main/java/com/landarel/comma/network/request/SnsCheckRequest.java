/*
 * Checks an SNS account using the join type, the SNS id and email, an ad id, a registration id and
 * a phone number, each a String under its annotated key.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class SnsCheckRequest {

  @SerializedName("user_join") public String user_join;
  @SerializedName("user_sns_id") public String user_sns_id;
  @SerializedName("user_sns_email") public String user_sns_email;
  @SerializedName("ad_id") public String ad_id;
  @SerializedName("user_registration_id") public String user_registration_id;
  @SerializedName("user_phone") public String user_phone;

  @Override
  public String toString() {
    // Strings are quoted in the output, so an unset user_sns_email prints as
    // user_sns_email='null'.
    return "SnsCheckRequest{" +
        "user_join='" + user_join + '\'' +
        ", user_sns_id='" + user_sns_id + '\'' +
        ", user_sns_email='" + user_sns_email + '\'' +
        ", ad_id='" + ad_id + '\'' +
        ", user_registration_id='" + user_registration_id + '\'' +
        ", user_phone='" + user_phone + '\'' +
        '}';
  }
}
