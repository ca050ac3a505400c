/*
 * Bundles an xid, an array of other xids, an int type and an alias; the four-argument constructor
 * stores the caller's array reference as given.
 */
package com.landarel.comma.network.request;

public class VoiceChatCreateRequest {
    public String xid;
    public String[] withXids;
    public int type;
    public String alias;

    public VoiceChatCreateRequest() {
    }

    public VoiceChatCreateRequest(String xid, String[] withXids, int type, String alias) {
        this.xid = xid;
        this.withXids = withXids;
        this.type = type;
        this.alias = alias;
    }
}
