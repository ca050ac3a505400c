/*
 * Holds one translation record: the date it was made, the source message with its voice code, and
 * the translated message with its voice code. The constructor sets all five fields at once and the
 * setters replace them one by one; nothing is checked, so a null argument replaces the
 * empty-string default.
 */
package com.landarel.comma.data;

public class StudyRoomTranlateItem {
    private String translatedDate = "";
    private String originMsg = "";
    private String originVoiceCode = "";
    private String transMsg = "";
    private String transVoiceCode = "";

    /**
     * Takes the date first, then the source pair, then the translated pair; swapping originMsg and
     * transMsg still compiles, because all five parameters are strings.
     */
    public StudyRoomTranlateItem(String translatedDate, String originMsg, String originVoiceCode, String transMsg, String transVoiceCode) {
        this.translatedDate = translatedDate;
        this.originMsg = originMsg;
        this.originVoiceCode = originVoiceCode;
        this.transMsg = transMsg;
        this.transVoiceCode = transVoiceCode;
    }

    public String getTranslatedDate() {
        return translatedDate;
    }

    public void setTranslatedDate(String translatedDate) {
        this.translatedDate = translatedDate;
    }

    public String getOriginMsg() {
        return originMsg;
    }

    public void setOriginMsg(String originMsg) {
        this.originMsg = originMsg;
    }

    public String getOriginVoiceCode() {
        return originVoiceCode;
    }

    public void setOriginVoiceCode(String originVoiceCode) {
        this.originVoiceCode = originVoiceCode;
    }

    public String getTransMsg() {
        return transMsg;
    }

    public void setTransMsg(String transMsg) {
        this.transMsg = transMsg;
    }

    public String getTransVoiceCode() {
        return transVoiceCode;
    }

    public void setTransVoiceCode(String transVoiceCode) {
        this.transVoiceCode = transVoiceCode;
    }
}
