/*
 * Request body for one contact, with id, phone number and name, all stored as strings. contact_id
 * has no @SerializedName, but its field name already matches the key, so Gson writes contact_id
 * either way. A numeric id such as 9090 goes out as the string "9090".
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class ContactRequest {

    /**
     * contact_id : 9090
     * phone_number : string
     * contact_name : string
     */

    public String contact_id;
    @SerializedName("phone_number")
    public String phone_number;
    @SerializedName("contact_name")
    public String contact_name;

    @Override
    public String toString() {
        return "ContactRequest{" +
                "contact_id='" + contact_id + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", contact_name='" + contact_name + '\'' +
                '}';
    }
}
