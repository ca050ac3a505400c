/*
 * Extends ThreadData with its own channel and member fields and overrides their getters so that
 * reads return these fields. setThreadData copies one thread's values into this object.
 */
package com.landarel.comma.message.model;

import java.util.ArrayList;

public class ThreadWithChannel extends ThreadData{
    /**
     * Backing field for the overridden channel accessors below.
     */
    private ChannelData channelData;
    private ArrayList<ThreadMember> members;

    @Override
    public ChannelData getChannelData() {
        return channelData;
    }

    @Override
    public void setChannelData(ChannelData channelData) {
        this.channelData = channelData;
    }

    @Override
    public ArrayList<ThreadMember> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<ThreadMember> members) {
        this.members = members;
    }

    /**
     * Copies each value from data through the matching setter. Channel data is not among the
     * copied values, so it has to be set separately with setChannelData.
     */
    public void setThreadData(ThreadData data) {
        this.setThreadKey(data.getThreadKey());
        this.setLastSeq(data.getLastSeq());
        this.setJoinMemberCount(data.getJoinMemberCount());
        this.setRegDate(data.getRegDate());
        this.setUpdateDate(data.getUpdateDate());
        this.setMessageCount(data.getMessageCount());
        this.setAlias(data.getAlias());
        this.setIsDirect(data.getIsDirect());
        this.setMembers(data.getMembers());
        this.setLastMessage(data.getLastMessage());
        this.setUnReadCount(data.getUnReadCount());
        this.setAlarm(data.getAlarm());
        this.setThreadType(data.getThreadType());
        this.setCallState(data.getCallState());
    }
}
