/*
 * Gson target that reads the JSON "list" array of UpdateBox entries into the differently named
 * updateBoxList field.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListUpdateBox {
    @SerializedName("list")
    public ArrayList<UpdateBox> updateBoxList;
    @Override
    public String toString() {
        return "ListUpdateBox{" +
                "updateBoxList=" + updateBoxList +
                '}';
    }
}
