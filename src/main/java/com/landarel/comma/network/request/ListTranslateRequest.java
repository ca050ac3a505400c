/*
 * Bounds a listing by start and end date strings and picks one page of the result.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class ListTranslateRequest {
    @SerializedName("start_date")
    public String start_date;
    @SerializedName("end_date")
    public String end_date;
    /**
     * This is an int, so Gson sends 0 when no page is set.
     */
    @SerializedName("page")
    public int page;


    @Override
    public String toString() {
        return "ListTranslateRequest{" +
                "start_date='" + start_date + '\'' +
                ", end_date='" + end_date + '\'' +
                '}';
    }
}
