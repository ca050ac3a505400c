package com.landarel.comma.message.model;

import java.util.Date;
import java.util.List;

/**
 * One chat thread. Only threadKey decides equality; every other field can differ between two equal
 * instances.
 */
public class ThreadData {
    private String threadKey;
    private String isDirect;
    private int threadType;
    private String alias;
    private String lastMessage;
    private int lastSeq;
    private int unReadCount;
    private int joinMemberCount;
    private int messageCount;
    private String callState;
    private Date regDate;
    private Date updateDate;
    private Date lastDate;
    private String alarm;
    private String deleteYn;
    /**
     * setMembers stores the caller's list itself, so later changes to that list show through
     * getMembers.
     */
    private List<ThreadMember> members;
    private ChannelData channelData;

    /**
     * A public UI selection flag. It is outside equals and hashCode, so toggling it never changes
     * how a thread is found in a set or map.
     */
    public boolean isSelect;

    public String getThreadKey() {
        return threadKey;
    }

    public void setThreadKey(String threadKey) {
        this.threadKey = threadKey;
    }

    public String getIsDirect() {
        return isDirect;
    }

    public void setIsDirect(String isDirect) {
        this.isDirect = isDirect;
    }

    public int getThreadType() {
        return threadType;
    }

    public void setThreadType(int threadType) {
        this.threadType = threadType;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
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

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getJoinMemberCount() {
        return joinMemberCount;
    }

    public void setJoinMemberCount(int joinMemberCount) {
        this.joinMemberCount = joinMemberCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public String getCallState() {
        return callState;
    }

    public void setCallState(String callState) {
        this.callState = callState;
    }

    public Date getRegDate() {
        return regDate;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Date getLastDate() {
        return lastDate;
    }

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public void setDeleteYn(String deleteYn) {
        this.deleteYn = deleteYn;
    }

    public List<ThreadMember> getMembers() {
        return members;
    }

    public void setMembers(List<ThreadMember> members) {
        this.members = members;
    }

    public ChannelData getChannelData() {
        return channelData;
    }

    public void setChannelData(ChannelData channelData) {
        this.channelData = channelData;
    }

    // 같은 대화방(threadKey)이면 같은 스레드로 본다 (로컬/서버 목록 병합)
    @Override
    public boolean equals(Object o) {
        // A thread whose threadKey is null is never equal to another thread. Changing threadKey
        // while the object sits in a HashSet or HashMap strands it under the old hash.
        return o instanceof ThreadData && threadKey != null && threadKey.equals(((ThreadData) o).threadKey);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: the hash uses threadKey alone, and 0 when it is null.
        return threadKey == null ? 0 : threadKey.hashCode();
    }
}
