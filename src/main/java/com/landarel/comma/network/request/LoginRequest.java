/*
 * Login body holding the user platform, a registration id, an ad id and two point coordinates,
 * each a String under its annotated key.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

  @SerializedName("user_platform") public String user_platform;
  @SerializedName("user_registration_id") public String user_registration_id;
  @SerializedName("ad_id") public String ad_id;
  /**
   * point_x and point_y are Strings, so a numeric position has to be turned into text before it is
   * assigned.
   */
  @SerializedName("point_x") public String point_x;
  @SerializedName("point_y") public String point_y;

  @Override
  public String toString() {
    return "LoginRequest{" +
        "user_platform='" + user_platform + '\'' +
        ", user_registration_id='" + user_registration_id + '\'' +
        ", ad_id='" + ad_id + '\'' +
        ", point_x='" + point_x + '\'' +
        ", point_y='" + point_y + '\'' +
        '}';
  }
}
