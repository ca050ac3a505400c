package com.landarel.comma.message.model;

/**
 * xid has no setter, so an instance made with new always has a null xid.
 */
public class MemberInfoData {
    private String xid;

    public String getXid() {
        return xid;
    }
}
