/*
 * Holds one process-wide list of media info items, which addAllMediaInfoList replaces in full,
 * init empties and getMemdiaInfoList exposes.
 */
package com.landarel.comma.activity.openchat.data_repository;

import com.landarel.comma.data.openchat.MediaInfoItem;

import java.util.ArrayList;
import java.util.List;

public class MediaRepository {

    private static volatile MediaRepository sInstance;

    private List<MediaInfoItem> mMediaInfoList = new ArrayList<>();

    public static MediaRepository getInstance() {
        if (sInstance == null) {
            synchronized (MediaRepository.class) {
                if (sInstance == null) {
                    sInstance = new MediaRepository();
                }
            }
        }
        return sInstance;
    }

    public void init() {
        mMediaInfoList.clear();
    }

    public void addAllMediaInfoList(List<MediaInfoItem> dataList) {
        mMediaInfoList.clear();
        mMediaInfoList.addAll(dataList);
    }

    /**
     * Returns the internal list itself, so a later replace or init changes what an earlier caller
     * holds.
     */
    public List<MediaInfoItem> getMemdiaInfoList() {
        return mMediaInfoList;
    }
}
