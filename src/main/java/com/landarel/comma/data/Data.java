package com.landarel.comma.data;

import org.json.JSONException;
import org.json.JSONObject;

// 메시지 본문의 "data": 업로드한 파일 정보
public class Data extends FileInfoModel {
    /**
     * Reads the same optional keys as FileInfoModel into a Data instance.
     */
    public static Data parse(JSONObject json) throws JSONException {
        Data data = new Data();
        data.read(json);
        return data;
    }
}
