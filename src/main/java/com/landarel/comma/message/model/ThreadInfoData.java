/*
 * Mutable holder for a thread's summary: its key, alias, type, direct flag, last message with its
 * date and sequence, unread count, registration date, channel and member list. It has no logic of
 * its own, and every field keeps the Java default (null for objects, 0 for ints) until its setter
 * runs.
 */
package com.landarel.comma.message.model;

import java.util.Date;
import java.util.List;

public class ThreadInfoData {
    private String alias;
    private ChannelData channelData;
    /**
     * Kept as a String rather than a boolean, so callers compare text; this class places no limit
     * on the value.
     */
    private String isDirect;
    /**
     * Both Date fields are stored by reference, and Date is mutable, so changing a returned date
     * also changes the one held here.
     */
    private Date lastDate;
    private String lastMessage;
    private int lastSeq;
    /**
     * setMembers keeps the caller's list itself and getMembers returns that same list, so edits
     * made through either side are seen by both.
     */
    private List<ThreadMember> members;
    private Date regDate;
    private String threadKey;
    private int threadType;
    private int unReadCount;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public ChannelData getChannelData() {
        return channelData;
    }

    public void setChannelData(ChannelData channelData) {
        this.channelData = channelData;
    }

    public String getIsDirect() {
        return isDirect;
    }

    public void setIsDirect(String isDirect) {
        this.isDirect = isDirect;
    }

    public Date getLastDate() {
        return lastDate;
    }

    public void setLastDate(Date lastDate) {
        this.lastDate = lastDate;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getLastSeq() {
        return lastSeq;
    }

    public void setLastSeq(int lastSeq) {
        this.lastSeq = lastSeq;
    }

    public List<ThreadMember> getMembers() {
        return members;
    }

    public void setMembers(List<ThreadMember> members) {
        this.members = members;
    }

    public Date getRegDate() {
        return regDate;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public String getThreadKey() {
        return threadKey;
    }

    public void setThreadKey(String threadKey) {
        this.threadKey = threadKey;
    }

    public int getThreadType() {
        return threadType;
    }

    public void setThreadType(int threadType) {
        this.threadType = threadType;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
