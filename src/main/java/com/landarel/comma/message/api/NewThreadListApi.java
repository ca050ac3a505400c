package com.landarel.comma.message.api;

import android.content.Context;

/**
 * 로컬 DB에 스레드가 있을 때의 목록 요청 (서버 목록을 받아 로컬 목록과 합친다)
 */
public class NewThreadListApi extends ThreadListApi {
    /**
     * Adds nothing to ThreadListApi, so the request sent is identical.
     */
    public NewThreadListApi(Context context, String xid) {
        super(context, xid);
    }
}
