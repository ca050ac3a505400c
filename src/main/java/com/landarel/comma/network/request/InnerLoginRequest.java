/*
 * Holds a principal and an xid, both set only by the constructor.
 */
package com.landarel.comma.network.request;

public class InnerLoginRequest {

    private String principal;
    private String xid;

    public InnerLoginRequest(String principal, String xid) {
        this.principal = principal;
        this.xid = xid;
    }
}
