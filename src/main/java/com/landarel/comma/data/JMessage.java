/*
 * Builds a message object from an org.json JSONObject through the static parse method, which
 * copies each known key into a private field via its setter and returns the filled object. Nested
 * data and preview objects are handed to Data and Preview parse calls, and each result is stored
 * as returned. Keys that are absent or JSON null are skipped, which leaves String fields null and
 * the int fields status and time at 0. After parsing, the object is a plain mutable holder read
 * through getters.
 */
package com.landarel.comma.data;

import org.json.JSONException;
import org.json.JSONObject;

public class JMessage {
    private String text;
    /**
     * Set only when the source object has a non-null data key; otherwise it stays null.
     */
    private Data data;
    private String msgType;
    private String extra;
    private String contactName;
    private String contactHp;
    private String tranText;
    /**
     * Filled from either the transText or the tranText key in the JSON, but exposed only under the
     * tran name.
     */
    private String tranLangCode;
    private String deleteYn;
    private String senderLangCode;
    private String senderName;
    private String senderHp;
    private String senderProfileUrl;
    private String senderNationCode;
    private Preview preview;
    private String offer;
    private String roomId;
    private String callType;
    private int status;                                     // 통화상태
    private int time;                                       // 통화시간
    private String siteName;
    private String siteDesc;

    public static JMessage parse(JSONObject obj) throws JSONException {
        JMessage j = new JMessage();

        // 사용자 메시지
        if (!obj.isNull("text")) j.setText(obj.getString("text"));

        // A new Data instance is created only to call parse on it, and that call's result is what
        // gets stored.
        if (!obj.isNull("data")) {
            Data data = new Data();
            JSONObject objData = obj.getJSONObject("data");
            j.setData(data.parse(objData));
        }

        // 사용자 메시지, 에러 URL 미리보기
        if (!obj.isNull("preview")) {
            Preview preview = new Preview();
            JSONObject objPreview = obj.getJSONObject("preview");
            j.setPreview(preview.parse(objPreview));
        }

        // 서버 메시지
        if (!obj.isNull("msgType")) j.setMsgType(obj.getString("msgType"));
        if (!obj.isNull("extra")) j.setExtra(obj.getString("extra"));
        if (!obj.isNull("contactName")) j.setContactName(obj.getString("contactName"));
        if (!obj.isNull("contactHp")) j.setContactHp(obj.getString("contactHp"));

        // Prefers the key transText, and reads tranText only when transText is absent or null. For
        // {"transText":"A","tranText":"B"} the stored value is A, and for {"tranText":"B"} it is
        // B.
        if (!obj.isNull("transText")) j.setTranText(obj.getString("transText"));
        else if (!obj.isNull("tranText")) j.setTranText(obj.getString("tranText"));

        // Uses the same fallback as the text: transLangCode wins, and tranLangCode is read only
        // when transLangCode is missing or null.
        if (!obj.isNull("transLangCode")) j.setTranLangCode(obj.getString("transLangCode"));
        else if (!obj.isNull("tranLangCode")) j.setTranLangCode(obj.getString("tranLangCode"));

        if (!obj.isNull("deleteYn")) j.setDeleteYn(obj.getString("deleteYn"));
        if (!obj.isNull("senderLangCode")) j.setSenderLangCode(obj.getString("senderLangCode"));
        if (!obj.isNull("senderName")) j.setSenderName(obj.getString("senderName"));
        if (!obj.isNull("senderHp")) j.setSenderHp(obj.getString("senderHp"));
        if (!obj.isNull("senderProfileUrl")) j.setSenderProfileUrl(obj.getString("senderProfileUrl"));
        if (!obj.isNull("senderNationCode")) j.setSenderNationCode(obj.getString("senderNationCode"));
        if (!obj.isNull("offer")) j.setOffer(obj.getString("offer"));
        if (!obj.isNull("roomId")) j.setRoomId(obj.getString("roomId"));
        if (!obj.isNull("callType")) j.setCallType(obj.getString("callType"));
        // getInt throws JSONException when the value cannot be read as a number. When the key is
        // absent, status and time stay 0, which a reader cannot tell apart from a real 0.
        if (!obj.isNull("status")) j.setStatus(obj.getInt("status"));
        if (!obj.isNull("time")) j.setTime(obj.getInt("time"));
        if (!obj.isNull("siteName")) j.setSiteName(obj.getString("siteName"));
        if (!obj.isNull("siteDesc")) j.setSiteDesc(obj.getString("siteDesc"));

        return j;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Preview getPreview() {
        return preview;
    }

    public void setPreview(Preview preview) {
        this.preview = preview;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactHp() {
        return contactHp;
    }

    public void setContactHp(String contactHp) {
        this.contactHp = contactHp;
    }

    public String getTranText() {
        return tranText;
    }

    public void setTranText(String tranText) {
        this.tranText = tranText;
    }

    public String getTranLangCode() {
        return tranLangCode;
    }

    public void setTranLangCode(String tranLangCode) {
        this.tranLangCode = tranLangCode;
    }

    public String getDeleteYn() {
        return deleteYn;
    }

    public void setDeleteYn(String deleteYn) {
        this.deleteYn = deleteYn;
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

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteDesc() {
        return siteDesc;
    }

    public void setSiteDesc(String siteDesc) {
        this.siteDesc = siteDesc;
    }
}
