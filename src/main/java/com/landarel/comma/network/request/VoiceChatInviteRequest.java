/*
 * Names an xid, a thread key and the xids to invite; the three-argument constructor assigns each
 * one directly and keeps the caller's array.
 */
package com.landarel.comma.network.request;

public class VoiceChatInviteRequest {

    public String xid;
    public String threadKey;
    public String[] inviteXid;

    public VoiceChatInviteRequest() {
    }

    public VoiceChatInviteRequest(String xid, String threadKey, String[] inviteXid) {
        this.xid = xid;
        this.threadKey = threadKey;
        this.inviteXid = inviteXid;
    }
}
