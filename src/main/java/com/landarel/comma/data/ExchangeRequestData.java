/*
 * A Gson model for one exchange history record: its index, type, CM coin amount and fee, comma
 * point amount, registration date and state.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class ExchangeRequestData {
    @SerializedName("translate_history_idx")
    public String translate_history_idx;
    @SerializedName("type")
    public String type;
    /**
     * The amounts, including the fee, are strings as received, so any calculation must parse them
     * first.
     */
    @SerializedName("cm_coin")
    public String cm_coin;
    @SerializedName("fee_cm_coin")
    public String fee_cm_coin;
    @SerializedName("comma_point")
    public String comma_point;
    @SerializedName("reg_date")
    public String reg_date;
    /**
     * The state is a raw string, with no mapping here to named values.
     */
    @SerializedName("state")
    public String state;

    @Override
    public String toString() {
        return "ExchangeRequestData{" +
                "translate_history_idx='" + translate_history_idx + '\'' +
                ", type='" + type + '\'' +
                ", cm_coin='" + cm_coin + '\'' +
                ", fee_cm_coin='" + fee_cm_coin + '\'' +
                ", comma_point='" + comma_point + '\'' +
                ", reg_date='" + reg_date + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
