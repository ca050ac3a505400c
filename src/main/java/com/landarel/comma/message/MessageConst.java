package com.landarel.comma.message;

import static com.landarel.comma.CommaConst.LOCAL_SERVER;
import static com.landarel.comma.CommaConst.LOCAL_SERVER_URL;

public class MessageConst {
    /**
     * 채널서버와의 통신을 위한 서버 접속 IP 및 Port
     */
    public static final String CHANNEL_IP_REAL = "203.0.113.1";
    public static final String VOICE_CHAT_IP_REAL = "http://203.0.113.4:8888/";
    public static final String CHANNEL_IP_DEV = "203.0.113.2";
    public static String getChannelIp () {
        // Takes the part before the first colon as the host.
        return LOCAL_SERVER != null ? LOCAL_SERVER.split(":")[0] : CHANNEL_IP_REAL;
    }

    public static int getChannelPort () {
        // Throws if LOCAL_SERVER has no colon or a non-numeric port; CHANNEL_PORT may be read here
        // before its declaration because it is a compile-time constant.
        return LOCAL_SERVER != null ? Integer.parseInt(LOCAL_SERVER.split(":")[1]) + 1 : CHANNEL_PORT;
    }

    public static String getVoiceChatIp () {
        // Adds a trailing slash so the local URL ends the same way as VOICE_CHAT_IP_REAL.
        return LOCAL_SERVER != null ? LOCAL_SERVER_URL + "/" : VOICE_CHAT_IP_REAL;
    }


    /**
     * Fixed to the real address; unlike getChannelIp it ignores LOCAL_SERVER.
     */
    public static final String CHANNEL_IP = CHANNEL_IP_REAL;
    public static final int CHANNEL_PORT = 3000;

    /**
     * REST API base URL
     */
    public final static String REST_API_HOST_DEV = "http://203.0.113.3:8000";
    public final static String REST_API_HOST_REAL = "http://api.chat-service.example";
    public static String getChatRestApi () {
        return LOCAL_SERVER != null ? LOCAL_SERVER_URL : REST_API_HOST_REAL;
    }

    /**
     * SIGNAL Server Host
     */
    public final static String SIGNAL_API_HOST = "https://signal.chat-service.example";
    public static String getSignalApiHost () {
        return LOCAL_SERVER != null ? LOCAL_SERVER_URL : SIGNAL_API_HOST;
    }

    public static String getSignalWsUrl (String url) {
        // Returns the caller's url unchanged when no local server is set.
        return LOCAL_SERVER != null ? "ws://" + LOCAL_SERVER.split(":")[0] + ":" + (Integer.parseInt(LOCAL_SERVER.split(":")[1]) + 2) : url;
    }

    public final static String SIGNAL_SERVER_IP = "wss://signal.chat-service.example:8443";

    /**
     * 메시지 종류
     */
    public final static  Short MSG_TYPE_USER_MESSAGE = 1;      // 일반 사용자 메시지
    public final static  Short MSG_TYPE_SYSTEM_MESSAGE = 2;    // 시스템 메시지(멤버 초대, 이탈, 퇴장 등)
    public final static  Short MSG_TYPE_NOTICE_MESSAGE = 3;    // 공지사항
    public final static  Short MSG_TYPE_READ_FLAG = 4;         // 읽은 메시지를 알리기 위한 내부 메시지
    /**
     * These type codes are boxed Short values, so compare them with equals.
     */
    public final static  Short MSG_TYPE_DELETE = -1;
    public final static  Short MSG_TYPE_HIDE = -2;
    public final static  Short MSG_TYPE_NOW_SPEAKING = -3;


    // 보내는 메시지 타입
    public final static int CATEGORY_TEXT = 1;
    public final static int CATEGORY_IMAGE = 2;
    public final static int CATEGORY_VIDEO = 3;
    public final static int CATEGORY_AUDIO = 4;
    public final static int CATEGORY_FILE = 5;
    public final static int CATEGORY_CALL = 6;
    public final static int CATEGORY_VOICE_CHAT = 7;


    // 시스템 메시지 타입
    public final static int TYPE_SYSTEM_CATEGORY_INVITE = 1;
    public final static int TYPE_SYSTEM_CATEGORY_JOIN = 2;
    public final static int TYPE_SYSTEM_CATEGORY_LEAVE = 3;
    public final static int TYPE_SYSTEM_CATEGORY_KICK = 4;

    /**
     * Delivery state codes for an outgoing message.
     */
    public final static int SEND_STATE_COMPLETE = 1;
    public final static int SEND_STATE_SENDING = 2;
    public final static int SEND_STATE_FAIL = 3;


    // 텍스트 메시지 sub_type
    public final static String TEXT_MSG_TYPE_DEFAULT = "0";
    /**
     * Text subtypes are strings, not ints, unlike the category codes above.
     */
    public final static String TEXT_MSG_TYPE_CONTACT = "1";
    public final static String TEXT_MSG_TYPE_EMOTICON = "2";
    public final static String TEXT_MSG_TYPE_URL = "3";


    // 통화 종류
    public final static String CALL_TYPE_AUDIO = "Audio";
    public final static String CALL_TYPE_VIDEO = "Video";

    /**
     * Call status codes, separate from the Audio and Video call type strings.
     */
    public final static int CALL_STATUS_REQUEST = 1;
    public final static int CALL_STATUS_CANCEL = 2;
    public final static int CALL_STATUS_REJECT = 3;


}
