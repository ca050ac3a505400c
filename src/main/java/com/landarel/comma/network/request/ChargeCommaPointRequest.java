/*
 * Request body with the point amount as a string under the key comma_point. The amount travels as
 * text, for example "100" rather than the number 100.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class ChargeCommaPointRequest {
    /**
     * comma_point : string
     */

    @SerializedName("comma_point")
    public String comma_point;

    @Override
    public String toString() {
        return "ChargeCommaPointRequest{" +
                "comma_point='" + comma_point + '\'' +
                '}';
    }
}
