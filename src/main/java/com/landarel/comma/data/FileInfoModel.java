package com.landarel.comma.data;

import org.json.JSONException;
import org.json.JSONObject;

// 메시지 파일 업로드 결과 (이미지, 동영상, 파일)
public class FileInfoModel {
    private String url;
    private String thumbUrl;
    private String name;
    private String type;
    private int width;
    private int height;
    private long size;

    public static FileInfoModel parse(JSONObject json) throws JSONException {
        FileInfoModel info = new FileInfoModel();
        info.read(json);
        return info;
    }

    /**
     * Package-private so Data can fill itself. Every key is optional: a missing key or JSON null
     * keeps the field null or 0.
     */
    void read(JSONObject json) throws JSONException {
        if (!json.isNull("url")) url = json.getString("url");
        if (!json.isNull("thumbUrl")) thumbUrl = json.getString("thumbUrl");
        if (!json.isNull("name")) name = json.getString("name");
        if (!json.isNull("type")) type = json.getString("type");
        // A numeric string is accepted; any other non-number throws JSONException out of parse.
        if (!json.isNull("width")) width = json.getInt("width");
        if (!json.isNull("height")) height = json.getInt("height");
        if (!json.isNull("size")) size = json.getLong("size");
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }
}
