/*
 * Files a report within a community thread against the user named by target_xid, with a report
 * type and free report text.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class RegistCommunityReportRequest {

    @SerializedName("thread_key")
    public String thread_key;
    @SerializedName("target_xid")
    public String target_xid;
    @SerializedName("report_type")
    public String report_type;
    @SerializedName("report_text")
    public String report_text;

    /**
     * Each String is wrapped in single quotes, so an unset report_text prints as
     * report_text='null'.
     */
    @Override
    public String toString() {
        return "RegistCommunityReportRequest{" +
                "thread_key='" + thread_key + '\'' +
                ", target_xid='" + target_xid + '\'' +
                ", report_type='" + report_type + '\'' +
                ", report_text='" + report_text + '\'' +
                '}';
    }
}
