/*
 * One media or link entry of a community. The first nine fields come from the server under their
 * SerializedName keys. The rest carry no annotation and hold client-side state such as selection,
 * visibility, measured size, ordering and link preview text, starting at the defaults shown. Gson
 * can still fill those unannotated fields if a response uses their exact Java names. toString
 * prints both groups, which helps when checking what the client added after parsing.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class MediaInfoItem {

    @Nullable
    @SerializedName("community_file_idx")
    public String community_file_idx;

    @Nullable
    @SerializedName("thread_key")
    public String thread_key;

    @Nullable
    @SerializedName("user_xid")
    public String user_xid;

    @Nullable
    @SerializedName("file_type")
    public String file_type;

    @Nullable
    @SerializedName("file_path")
    public String file_path;

    @Nullable
    @SerializedName("file_thumb_path")
    public String file_thumb_path;

    @Nullable
    @SerializedName("expire_date")
    public String expire_date;

    @Nullable
    @SerializedName("use_flag")
    public String use_flag;

    @Nullable
    @SerializedName("reg_date")
    public String reg_date;


    /**
     * A boxed Short, so it starts null rather than 0 and must be null-checked before unboxing.
     */
    @Nullable
    public Short type;


    @Nullable
    public boolean isSelect = false;

    @Nullable
    public boolean isMe = false;

    @Nullable
    public boolean isVisible = false;


    /**
     * Width and height start at 0, so code dividing one by the other must guard against zero, as
     * with an unmeasured 0 by 0 item.
     */
    @Nullable
    public int width = 0;

    @Nullable
    public int height = 0;

    /**
     * A long, so it holds values beyond the int range.
     */
    @Nullable
    public long size = 0;

    /**
     * Starts as an empty string, not null, unlike the server fields above.
     */
    @Nullable
    public String imageType = "";

    /**
     * Has no initializer, so it is 0 until set.
     */
    @Nullable
    public int seq;

    @Nullable
    public String siteImage;

    @Nullable
    public String siteName;

    @Nullable
    public String siteDesc;

    /**
     * Defaults to false on every new instance, including each freshly parsed one.
     */
    @Nullable
    public boolean siteLoad = false;


    @Override
    public String toString() {
        return "MediaInfoItem{" +
                "community_file_idx='" + community_file_idx + '\'' +
                ", thread_key='" + thread_key + '\'' +
                ", user_xid='" + user_xid + '\'' +
                ", file_type='" + file_type + '\'' +
                ", file_path='" + file_path + '\'' +
                ", file_thumb_path='" + file_thumb_path + '\'' +
                ", expire_date='" + expire_date + '\'' +
                ", use_flag='" + use_flag + '\'' +
                ", reg_date='" + reg_date + '\'' +
                ", type=" + type +
                ", isSelect=" + isSelect +
                ", isMe=" + isMe +
                ", isVisible=" + isVisible +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", imageType='" + imageType + '\'' +
                ", seq=" + seq +
                ", siteImage='" + siteImage + '\'' +
                ", siteName='" + siteName + '\'' +
                ", siteDesc='" + siteDesc + '\'' +
                ", siteLoad=" + siteLoad +
                '}';
    }
}
