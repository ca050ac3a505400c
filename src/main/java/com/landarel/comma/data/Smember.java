/*
 * Holds one member record of four string fields, each starting as an empty string, and builds it
 * from a JSON object through parse. The getters and setters only read and replace those fields, so
 * a key missing from the input leaves its field empty rather than null.
 */
package com.landarel.comma.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Smember {
    private String xid = "";
    private String nickName = "";
    private String extraValue = "";
    private String profileImage = "";

    public Smember() {

    }

    /**
     * Each key is checked with isNull first, which is true both for a missing key and for an
     * explicit JSON null, so either case keeps the empty-string default instead of storing null.
     */
    public static Smember parse(JSONObject jsonObject) throws JSONException {
        Smember data = new Smember();

        if (!jsonObject.isNull("xid")) {
            data.setXid(jsonObject.getString("xid"));
        }

        if (!jsonObject.isNull("nickName")) {
            data.setNickName(jsonObject.getString("nickName"));
        }

        if (!jsonObject.isNull("extraValue")) {
            data.setExtraValue(jsonObject.getString("extraValue"));
        }

        if (!jsonObject.isNull("profileImage")) {
            data.setProfileImage(jsonObject.getString("profileImage"));
        }
        return data;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
