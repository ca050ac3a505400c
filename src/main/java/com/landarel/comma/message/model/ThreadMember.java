package com.landarel.comma.message.model;

import java.util.Date;

/**
 * One participant of a thread. There is no equals override, so two instances with the same xid
 * count as distinct in collections.
 */
public class ThreadMember {
    private String xid;
    private String nickName;
    private String profileImageUrl;
    private int readSeq;
    private String isOwner;
    private Date joinDate;
    private String extraValue;
    private String alarm;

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

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public int getReadSeq() {
        return readSeq;
    }

    public void setReadSeq(int readSeq) {
        this.readSeq = readSeq;
    }

    public String getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    public Date getJoinDate() {
        return joinDate;
    }

    /**
     * Stores the given Date object itself, so later changes to it show here.
     */
    public void setJoinDate(Date joinDate) {
        this.joinDate = joinDate;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public String getAlarm() {
        return alarm;
    }
}
