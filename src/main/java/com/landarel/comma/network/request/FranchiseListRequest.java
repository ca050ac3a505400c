/*
 * Request body for a paged list query with page, point_x, point_y, recommend_area and like_yn.
 * page is an int that defaults to 0 and is always written; the other fields are strings that Gson
 * leaves out when null.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class FranchiseListRequest {
    /**
     * page : 0
     * point_x : string
     * point_y : string
     * recommend_area : string
     * like_yn : string
     */

    @SerializedName("page")
    public int page;
    /**
     * point_x and point_y are strings, so a double must be turned into text first; for example,
     * String.valueOf(37.5) gives "37.5".
     */
    @SerializedName("point_x")
    public String point_x;
    @SerializedName("point_y")
    public String point_y;
    @SerializedName("recommend_area")
    public String recommend_area;
    @SerializedName("like_yn")
    public String like_yn;

    @Override
    public String toString() {
        return "FranchiseListRequest{" +
                "page=" + page +
                ", point_x='" + point_x + '\'' +
                ", point_y='" + point_y + '\'' +
                ", recommend_area='" + recommend_area + '\'' +
                ", like_yn='" + like_yn + '\'' +
                '}';
    }
}
