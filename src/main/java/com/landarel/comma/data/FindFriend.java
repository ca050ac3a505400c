/*
 * A Gson model wrapping the list of Friend entries read from the "list" key, which is null if the
 * key is absent.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FindFriend {

    @SerializedName("list")
    public ArrayList<Friend> list;

    @Override
    public String toString() {
        return "FindFriend{" +
                "list=" + list +
                '}';
    }
}
