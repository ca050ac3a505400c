/*
 * Wraps a Version payload with the inherited code and message; toString prints data through its
 * own toString, so a null data shows as null.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.Version;

public class VersionResponse extends APIBaseResponse {

    // api response data
    public Version data;

    @Override
    public String toString() {
        return "VersionResponse{" +
                "data=" + data +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
