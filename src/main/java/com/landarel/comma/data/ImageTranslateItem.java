/*
 * Keeps one image translation record in memory: the saved file path, the original and translated
 * text with their codes, and a creation time. All state is private and reached through plain
 * getters and setters with no checks, so any value, including null, can be stored.
 */
package com.landarel.comma.data;

public class ImageTranslateItem {
    private String saveFilePath;
    private String originText;
    private String originCode;
    private String transText;
    private String transCode;
    /**
     * A long whose unit is whatever the caller passes in, since nothing here converts it.
     */
    private long createdAt;
    /**
     * Not set by the constructor, so every new item starts unselected until setSelected is called;
     * toString leaves this field out.
     */
    private boolean isSelected;

    /**
     * Sets six of the seven fields in argument order. Passing originText and transText swapped
     * would still compile, since both are Strings.
     */
    public ImageTranslateItem(String saveFilePath, String originText, String originCode, String transText, String transCode, long createdAt) {
        this.saveFilePath = saveFilePath;
        this.originText = originText;
        this.originCode = originCode;
        this.transText = transText;
        this.transCode = transCode;
        this.createdAt = createdAt;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public String getOriginText() {
        return originText;
    }

    public void setOriginText(String originText) {
        this.originText = originText;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public String getTransText() {
        return transText;
    }

    public void setTransText(String transText) {
        this.transText = transText;
    }

    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "ImageTranslateItem{" +
                "saveFilePath='" + saveFilePath + '\'' +
                ", originText='" + originText + '\'' +
                ", originCode='" + originCode + '\'' +
                ", transText='" + transText + '\'' +
                ", transCode='" + transCode + '\'' +
                ", createdAt=" + createdAt +
                '}';
    }

}
