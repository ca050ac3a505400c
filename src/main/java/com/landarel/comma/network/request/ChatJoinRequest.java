/*
 * Holds a thread key and an xid, both set by the constructor and with no setters.
 */
package com.landarel.comma.network.request;

public class ChatJoinRequest {

    private String thread_key;
    private String xid;

    public ChatJoinRequest(String thread_key, String xid) {
        this.thread_key = thread_key;
        this.xid = xid;
    }
}
