/*
 * Describes a point history query with a page, a category type, a year and month pair and a start
 * and end date pair, all kept as Strings.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class ListPointHistoryRequest {
    /**
     * Unlike the int page fields elsewhere in this package, this page is a String, so it stays
     * null until set, and Gson leaves null fields out by default.
     */
    @SerializedName("page")
    public String page;
    @SerializedName("category_type")
    public String category_type;
    @SerializedName("year")
    public String year;
    @SerializedName("month")
    public String month;
    @SerializedName("start_date")
    public String start_date;
    @SerializedName("end_date")
    public String end_date;

    @Override
    public String toString() {
        return "ListPointHistoryRequest{" +
                "page='" + page + '\'' +
                ", category_type='" + category_type + '\'' +
                ", year='" + year + '\'' +
                ", month='" + month + '\'' +
                ", start_date='" + start_date + '\'' +
                ", end_date='" + end_date + '\'' +
                '}';
    }
}
