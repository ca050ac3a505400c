/*
 * Gson-mapped status of a transaction with four strings, type, type_title, message and
 * sub_message, each filled from the JSON key of the same name and left null when that key is
 * missing.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class TransactionStatusData {
    @SerializedName("type")
    public String type;
    @SerializedName("type_title")
    public String type_title;
    @SerializedName("message")
    public String message;
    @SerializedName("sub_message")
    public String sub_message;

    @Override
    public String toString() {
        return "TransactionStatusData{" +
                "type='" + type + '\'' +
                ", type_title='" + type_title + '\'' +
                ", message='" + message + '\'' +
                ", sub_message='" + sub_message + '\'' +
                '}';
    }
}
