/*
 * Gson-mapped version record for a platform: a version string, force_yn and notice_yn flags, and
 * notice and exchange URLs, each read from the JSON key in its annotation and null when absent.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class Version {
    @SerializedName("platform")
    public String platform;
    @SerializedName("version")
    public String version;
    /**
     * Kept as text rather than a boolean, so callers compare strings instead of testing true or
     * false.
     */
    @SerializedName("force_yn")
    public String force_yn;
    @SerializedName("notice_yn")
    public String notice_yn;
    @SerializedName("notice_url")
    public String notice_url;
    @SerializedName("exchange_url")
    public String exchange_url;

    @Override
    public String toString() {
        return "Version{" +
                "platform='" + platform + '\'' +
                ", version='" + version + '\'' +
                ", force_yn='" + force_yn + '\'' +
                ", notice_yn='" + notice_yn + '\'' +
                ", notice_url='" + notice_url + '\'' +
                ", exchange_url='" + exchange_url + '\'' +
                '}';
    }
}
