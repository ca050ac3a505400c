/*
 * Carries five string attributes of a message sender, all supplied at construction and each
 * replaceable through its own setter.
 */
package com.landarel.comma.message.model;

public class SenderInfo {
    private String senderLangCode;
    private String senderName;
    private String senderHp;
    private String senderProfileUrl;
    private String senderNationCode;

    /**
     * Arguments run in the order language code, name, hp, profile URL, nation code. All five are
     * strings, so swapping two compiles without error and callers must keep this order. No
     * argument is checked, so a null passed in is stored and later returned as null.
     */
    public SenderInfo(String senderLangCode, String senderName, String senderHp, String senderProfileUrl, String senderNationCode) {
        this.senderLangCode = senderLangCode;
        this.senderName = senderName;
        this.senderHp = senderHp;
        this.senderProfileUrl = senderProfileUrl;
        this.senderNationCode = senderNationCode;
    }

    public String getSenderLangCode() {
        return senderLangCode;
    }

    public void setSenderLangCode(String senderLangCode) {
        this.senderLangCode = senderLangCode;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderHp() {
        return senderHp;
    }

    public void setSenderHp(String senderHp) {
        this.senderHp = senderHp;
    }

    public String getSenderProfileUrl() {
        return senderProfileUrl;
    }

    public void setSenderProfileUrl(String senderProfileUrl) {
        this.senderProfileUrl = senderProfileUrl;
    }

    public String getSenderNationCode() {
        return senderNationCode;
    }

    public void setSenderNationCode(String senderNationCode) {
        this.senderNationCode = senderNationCode;
    }
}
