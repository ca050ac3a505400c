/*
 * Response wrapper holding one notice detail under community_notice_detail; callers must
 * null-check it, as the annotation marks, before reading the inner item's fields.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class CommunityNoticeDetailData {

    @Nullable
    @SerializedName("community_notice_detail")
    public CommunityNoticeDetailItem community_notice_detail;


    @Override
    public String toString() {
        return "CommunityNoticeDetailData{" +
                "community_notice_detail=" + community_notice_detail +
                '}';
    }
}
