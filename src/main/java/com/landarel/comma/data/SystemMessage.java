/*
 * Represents a system message built from JSON: an int type, a database flag, a thread key, a list
 * of xid strings, sender fields, target fields and a list of Smember records. parse reads each key
 * only when it is present and not JSON null, so missing keys keep their defaults, and it hands
 * each element of the members array to Smember.parse. Getters return the stored lists themselves,
 * not copies, so changes made through them alter this object.
 */
package com.landarel.comma.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessage {
    /**
     * Defaults to 0 when the JSON has no type key, since parse only calls setType for a present,
     * non-null value.
     */
    private int type;
    private boolean useDatabase = false;
    private String threadKey = "";
    private ArrayList<String> xids = new ArrayList<String>();
    private String xid = "";
    private String nickName = "";
    private String profileImage = "";
    private String extraValue = "";
    private String targetXid = "";
    private String targetNickName = "";
    private ArrayList<Smember> members = new ArrayList<Smember>();

    public SystemMessage() {

    }

    /**
     * Throws JSONException when a present key holds a value of the wrong kind, for example a type
     * of "abc" that getInt cannot turn into a number, or a members value that is not an array; one
     * bad member element aborts the whole parse.
     */
    public static SystemMessage parse(JSONObject jsonObject) throws JSONException {
        SystemMessage data = new SystemMessage();

        if (!jsonObject.isNull("type")) {
            data.setType(jsonObject.getInt("type"));
        }

        if (!jsonObject.isNull("useDatabase")) {
            data.setUseDatabase(jsonObject.getBoolean("useDatabase"));
        }

        if (!jsonObject.isNull("threadKey")) {
            data.setThreadKey(jsonObject.getString("threadKey"));
        }

        if (!jsonObject.isNull("xids")) {
            ArrayList<String> list = new ArrayList<>();
            JSONArray array = jsonObject.getJSONArray("xids");
            // Each element is turned into text with toString, so a numeric id such as 12 becomes
            // "12" and a nested object becomes its JSON text.
            for (int i = 0; i < array.length(); i++) {
                list.add(array.get(i).toString());
            }
            data.setXids(list);
        }

        if (!jsonObject.isNull("xid")) {
            data.setXid(jsonObject.getString("xid"));
        }

        if (!jsonObject.isNull("nickName")) {
            data.setNickName(jsonObject.getString("nickName"));
        }

        if (!jsonObject.isNull("profileImage")) {
            data.setProfileImage(jsonObject.getString("profileImage"));
        }

        if (!jsonObject.isNull("extraValue")) {
            data.setExtraValue(jsonObject.getString("extraValue"));
        }

        if (!jsonObject.isNull("members")) {
            // Every element must be a JSON object, since getJSONObject throws otherwise; an empty
            // array replaces the default list with a new empty list.
            JSONArray array = jsonObject.getJSONArray("members");
            ArrayList<Smember> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Smember member = new Smember();
                member = Smember.parse(array.getJSONObject(i));
                list.add(member);
            }
            data.setMembers(list);
        }

        if (!jsonObject.isNull("targetXid")) {
            data.setTargetXid(jsonObject.getString("targetXid"));
        }

        if (!jsonObject.isNull("targetNickName")) {
            data.setTargetNickName(jsonObject.getString("targetNickName"));
        }

        return data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isUseDatabase() {
        return useDatabase;
    }

    public void setUseDatabase(boolean useDatabase) {
        this.useDatabase = useDatabase;
    }

    public String getThreadKey() {
        return threadKey;
    }

    public void setThreadKey(String threadKey) {
        this.threadKey = threadKey;
    }

    /**
     * Returns the stored list itself, so adding to it changes this message.
     */
    public ArrayList<String> getXids() {
        return xids;
    }

    /**
     * Keeps the caller's list by reference; passing null makes getXids return null.
     */
    public void setXids(ArrayList<String> xids) {
        this.xids = xids;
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

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public ArrayList<Smember> getMembers() {
        return members;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here.
     */
    public void setMembers(ArrayList<Smember> members) {
        this.members = members;
    }

    public String getTargetXid() {
        return targetXid;
    }

    public void setTargetXid(String targetXid) {
        this.targetXid = targetXid;
    }

    public String getTargetNickName() {
        return targetNickName;
    }

    public void setTargetNickName(String targetNickName) {
        this.targetNickName = targetNickName;
    }
}
