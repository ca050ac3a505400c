package com.landarel.comma.message.model;

/**
 * Mutable holder for one session's xid, nickname, token and profile image. Every field stays null
 * until its setter is called.
 */
public class SessionData {
    private String xid;
    private String nickName;
    private String token;
    private String profileImage;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
