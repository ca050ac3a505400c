package com.landarel.comma.utils;

import com.landarel.comma.data.JMessage;
import com.landarel.comma.data.SystemMessage;
import com.landarel.comma.data.TranslationData;
import com.landarel.comma.message.model.SenderInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 채팅 메시지 본문(JSON 문자열)을 만들고 해석한다.
 */
public class MessageBodyController {

    // 일반 메시지 (msgType "0" 텍스트, "1" 연락처, "2" 이모티콘, "3" url)
    public static String normalTextMessage(String text, String msgType, String extra, String contactName, String contactHp,
                                           String tranText, String tranLangCode, SenderInfo senderInfo, String siteName, String siteDesc) {
        // Takes the language from senderInfo. The voice-chat overload lets the caller pass a
        // different one.
        return normalTextMessage(text, msgType, extra, contactName, contactHp, tranText, tranLangCode, senderInfo.getSenderLangCode(), senderInfo, siteName, siteDesc);
    }

    // 음성채팅 메시지: 보낸 사람 언어를 따로 지정한다
    public static String normalTextMessage(String text, String msgType, String extra, String contactName, String contactHp,
                                           String tranText, String tranLangCode, String senderLangCode, SenderInfo senderInfo, String siteName, String siteDesc) {
        try {
            // org.json drops a key whose value is null, so null fields are left out of the body,
            // not sent as null.
            JSONObject obj = textBody(text, msgType, extra, contactName, contactHp, tranText, tranLangCode, senderLangCode,
                    senderInfo.getSenderName(), senderInfo.getSenderHp(), senderInfo.getSenderProfileUrl(), senderInfo.getSenderNationCode());
            // siteName and siteDesc are added only by the SenderInfo overloads. The plain-string
            // overload omits them.
            obj.put("siteName", siteName);
            obj.put("siteDesc", siteDesc);
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // Callers get an empty string, not null, when the body cannot be built.
            return "";
        }
    }

    public static String normalTextMessage(String text, String msgType, String extra, String contactName, String contactHp,
                                           String tranText, String tranLangCode, String senderLangCode, String senderName,
                                           String senderHp, String senderProfileUrl, String senderNationCode) {
        try {
            return textBody(text, msgType, extra, contactName, contactHp, tranText, tranLangCode, senderLangCode,
                    senderName, senderHp, senderProfileUrl, senderNationCode).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * These key names make up the JSON body, so renaming one changes what every receiver gets.
     */
    private static JSONObject textBody(String text, String msgType, String extra, String contactName, String contactHp,
                                       String tranText, String tranLangCode, String senderLangCode, String senderName,
                                       String senderHp, String senderProfileUrl, String senderNationCode) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("text", text);
        obj.put("msgType", msgType);
        obj.put("extra", extra);
        obj.put("contactName", contactName);
        obj.put("contactHp", contactHp);
        obj.put("tranText", tranText);
        obj.put("tranLangCode", tranLangCode);
        // Sender fields go through putSender so that text and media bodies share the same keys.
        putSender(obj, senderLangCode, senderName, senderHp, senderProfileUrl, senderNationCode);
        return obj;
    }

    private static void putSender(JSONObject obj, String langCode, String name, String hp, String profileUrl, String nationCode) throws JSONException {
        obj.put("senderLangCode", langCode);
        obj.put("senderName", name);
        obj.put("senderHp", hp);
        obj.put("senderProfileUrl", profileUrl);
        obj.put("senderNationCode", nationCode);
    }

    // 이미지, 동영상, 파일 메시지 (업로드 결과를 data 에 담는다)
    public static String imageMessage(String text, String name, String type, String url, String thumbUrl,
                                      int width, int height, long size, SenderInfo senderInfo) {
        try {
            // Upload details are nested under "data", while text and sender fields stay at the top
            // level.
            JSONObject data = new JSONObject();
            data.put("url", url);
            data.put("thumbUrl", thumbUrl);
            data.put("name", name);
            data.put("type", type);
            // width, height and size are stored as JSON numbers, not strings.
            data.put("width", width);
            data.put("height", height);
            data.put("size", size);

            JSONObject obj = new JSONObject();
            obj.put("text", text);
            obj.put("data", data);
            putSender(obj, senderInfo.getSenderLangCode(), senderInfo.getSenderName(), senderInfo.getSenderHp(),
                    senderInfo.getSenderProfileUrl(), senderInfo.getSenderNationCode());
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Null or malformed input returns null instead of throwing, so callers must check the result.
     */
    public static JMessage parseStringMessage(String message) {
        try {
            return JMessage.parse(new JSONObject(message));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Follows the same null-on-failure rule as parseStringMessage.
     */
    public static SystemMessage parseSystemMessage(String message) {
        try {
            return SystemMessage.parse(new JSONObject(message));
        } catch (Exception e) {
            return null;
        }
    }

    // 번역 결과 (MessageData.tran)
    public static String makeTranslationJSONString(String myLanguageText, String myLanguageCode, String transLanguageText, String transLanguageCode) {
        // Null texts or codes are left out of the object, as with the other builders.
        try {
            JSONObject obj = new JSONObject();
            obj.put("myLanguageText", myLanguageText);
            obj.put("myLanguageCode", myLanguageCode);
            obj.put("transLanguageText", transLanguageText);
            obj.put("transLanguageCode", transLanguageCode);
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null for null or malformed input.
     */
    public static TranslationData parseTranslation(String tran) {
        try {
            return TranslationData.parse(new JSONObject(tran));
        } catch (Exception e) {
            return null;
        }
    }
}
