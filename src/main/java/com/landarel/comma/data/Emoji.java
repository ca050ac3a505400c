package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Filled by Gson from the keys url and items; an absent key leaves its field null.
 */
public class Emoji {
    @SerializedName("url")
    public String url;
    @SerializedName("items")
    public ArrayList<String> items;
}
