/*
 * Central constants for the app: server hosts, broadcast action names, intent extra keys, login
 * request codes, status letters and relative web paths. The getters choose a host in a fixed
 * order. If the comma.server system property is set, one local server stands in for every host;
 * otherwise IS_DEBUG picks the development or production address, and because it is false here the
 * production hosts are used. Relative paths such as the contents pages are joined onto the chosen
 * webview host.
 */
package com.landarel.comma;

public class CommaConst {

    private static final String API_SERVER_URL_DEV = "http://203.0.113.10";
    private static final String API_SERVER_URL = "https://app.service-one.example";

    private static final String MESSAGE_FILE_SERVER = "https://app.service-one.example";
    private static final String MESSAGE_FILE_SERVER_DEV = "http://203.0.113.10";

    private static final String API_PAY_SERVER_URL = "https://api.service-two.example/";
    private static final String API_PAY_SERVER_URL_DEV = "https://dev-api.service-two.example/";

    public static final String TRANSLATE_SETTING_SERVER = "http://203.0.113.20";

    public static final String ADMOB_REWARD_ID_TEST = "ca-app-pub-3940256099942544/5224354917";
    public static final String ADMOB_REWARD_ID = "ca-app-pub-0000000000000000/0000000000";




    public static final String NOTIFICATION_CHANNEL_ID = "comma_call_channel";

    /**
     * Compile-time false, so every IS_DEBUG branch below resolves to the production value and the
     * test reward ad unit is not selected.
     */
    public static final boolean IS_DEBUG = false;

    // "host:port" of one server on this machine that stands for all of the app's servers; unset, the hosts above stand
    public static final String LOCAL_SERVER = System.getProperty("comma.server");
    public static final String LOCAL_SERVER_URL = "http://" + LOCAL_SERVER;

    public static final String INTENT_FILTER_COMMA_FRIEND_REFRESH = "com.landarel.comma.comma_friend_refresh";
    public static final String INTENT_FILTER_GET_REWARD_INFO = "com.landarel.comma.get_reward_info";
    public static final String INTENT_FILTER_OPEN_CHAT_MEMBER_RELOAD = "com.landarel.comma.open_member_reload";
    public static final String SMSRetrievedAction = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";

    /**
     * Action strings for broadcasts; sender and receiver must use the same constant, as
     * sendCallBroadcast does with BROAD_CAST_CANCEL_CALL.
     */
    public static final String BROAD_CAST_CANCEL_CALL = "com.landarel.comma.call_cancel";
    public static final String BROAD_CAST_FINISH_CALL = "com.landarel.comma.finish_call";
    public static final String BROAD_CAST_FRIEND_LIST_REFRESH = "com.landarel.comma.refresh_friend";
    public static final String BROAD_CAST_NEW_MESSAGE = "com.landarel.comma.new_message";
    public static final String BROAD_CAST_CHAT_FINISH = "com.landarel.comma.chat_finish";

    public static final String PUSH_TYPE = "push_type";
    public static final String ACTION_TYPE = "action_type";
    public static final String PUSH_THREAD_KEY = "push_thread_key";
    public static final String REDIRECT_URL = "redirect_url";

    public static final String ARG_CHAT_SETTING_TYPE = "arg_chat_setting_type";
    public static final String ARG_JOIN_USER_INFO = "arg_join_user_info";
    public static final String ARG_SNS_ID = "arg_sns_id";
    public static final String ARG_SNS_USER_EMAIL = "arg_sns_user_email";
    public static final String ARG_SNS_USER_NAME = "arg_sns_user_name";
    public static final String ARG_SNS_USER_PROFILE_IMG = "arg_sns_userr_profile_img";

    public static final String RESULT_ARG_FRIEND_XID = "result_arg_friend_xid";

    /**
     * The codes are distinct so that a result handler can tell which login flow returned.
     */
    public static final int REQUEST_CODE_FACEBOOK_LOGIN = 9001;
    public static final int REQUEST_CODE_KAKAO_LOGIN = 9002;
    public static final int REQUEST_CODE_GOOGLE_LOGIN = 9003;

    public static final String TYPE_CHAT_BG_PATH = "type_chat_bg_path";
    public static final String TYPE_CHAT_BG_COLOR = "type_chat_bg_color";


    public static final int OPEN_CHAT_USER_LIMIT = 5000;
    public static final int IMAGE_UPLOAD_WRITELIMIT = 10;

    private static final String PROFILE_URL_DETAIL_PREFIX = "https://storage.service-one.example/picture/";
    private static final String PROFILE_URL_PREFIX = "https://storage.service-one.example/picture_thumb/";

    /**
     * Not final and empty here, so it holds a value only after some code assigns it.
     */
    public static String URL_EXCHAGE = "";
    public static final String EXPORT_BROWSER_URL_1 = "http://app.service-one.example/cms/view/click_tracking?type=view&target_idx=16&target_url=http://www.partner-shop.example/";

    public static final String USER_JOIN_N = "N";
    public static final String USER_JOIN_A = "A";
    public static final String USER_JOIN_K = "K";
    public static final String USER_JOIN_G = "G";
    public static final String USER_JOIN_F = "F";

    public static final int SEP_TOKEN = 73195025;

    /**
     * Not final and empty here, so it holds a value only after some code assigns it.
     */
    public static String DEFAULT_NATION_CODE = "";
    public static final String STATUS_Y = "Y";
    public static final String STATUS_N = "N";
    public static final String STATUS_C = "C";
    public static final String STATUS_D = "D";
    public static final String STATUS_F = "F";
    public static final String STATUS_R = "R";

    public static final String PLATFORM = "A";

    /**
     * Relative path that ends in user_xid=, so the user id is appended directly after it.
     */
    public static final String MALL_URL = "/cms/view/mall?user_xid=";


    public static final String EVENT_URL = "/view/event_home_android";

    public static final String MALL_TERMS = "/policy_mall.html";

    public static final String TRAVEL_URL = "/cms/view/trip?user_xid=";
    public static final String TRIP_TERMS = "/policy_trip.html";



    public static final String TERMS_URL = "https://app.service-one.example";

    private static final String WEBVIEW_SERVER_URL_DEV = "http://203.0.113.10";
    private static final String WEBVIEW_SERVER_URL = "https://app.service-one.example";

    public static final String WEB_URL_BLOCK_BROWSER = "http://explorer.service-three.example/";


    private static final String CONTENTS_URL_1 = "/view/contents_ranking";
    private static final String CONTENTS_URL_2 = "/view/contents_now";
    private static final String CONTENTS_URL_3 = "/view/contents_sports";
    private static final String CONTENTS_URL_4 = "/view/contents";

    public static String getProfileUrlPrefix(){
        if (LOCAL_SERVER != null) return LOCAL_SERVER_URL + "/picture_thumb/";
        return PROFILE_URL_PREFIX;
    }
    /**
     * Follows the same rule for full-size pictures, using /picture/ on the local host.
     */
    public static String getProfileUrlDetailPrefix(){ return LOCAL_SERVER != null ? LOCAL_SERVER_URL + "/picture/" : PROFILE_URL_DETAIL_PREFIX; }


    /**
     * The local form gets a trailing slash to match the pay constants, which end in "/", unlike
     * the main API URL.
     */
    public static String getApiPayServerUrl(){
        if (LOCAL_SERVER != null) return LOCAL_SERVER_URL + "/";
        if(IS_DEBUG){
            return API_PAY_SERVER_URL_DEV;
        }else{
            return API_PAY_SERVER_URL;
        }
    }

    /**
     * Always returns the development pay host, ignoring both the local override and IS_DEBUG.
     */
    public static String getApiPayServerUrlDev(){
        return API_PAY_SERVER_URL_DEV;
    }

    /**
     * No branch returns a trailing slash, so appended paths have to start with "/".
     */
    public static String getApiServerUrl(){
        if (LOCAL_SERVER != null) return LOCAL_SERVER_URL;
        if(IS_DEBUG){
            return API_SERVER_URL_DEV;
        }else{
            return API_SERVER_URL;
        }
    }


    public static String getWebviewServerUrl(){
        if (LOCAL_SERVER != null) return LOCAL_SERVER_URL;
        if(IS_DEBUG){
            return WEBVIEW_SERVER_URL_DEV;
        }else{
            return WEBVIEW_SERVER_URL;
        }
    }

    public static String getMessageFileServer(){
        if (LOCAL_SERVER != null) return LOCAL_SERVER_URL;
        if(IS_DEBUG){
            return MESSAGE_FILE_SERVER_DEV;
        }else{
            return MESSAGE_FILE_SERVER;
        }
    }

    /**
     * Types 0 to 3 select the ranking, now, sports and general contents pages on the webview host,
     * and any other value returns an empty string. Example: type 2 gives the webview host followed
     * by /view/contents_sports.
     */
    public static String getContentsUrl(int type){
        String url = "";
        if(type == 0){
            url = getWebviewServerUrl() + CONTENTS_URL_1;
        }else if(type == 1){
            url = getWebviewServerUrl() + CONTENTS_URL_2;
        }else if(type == 2){
            url = getWebviewServerUrl() + CONTENTS_URL_3;
        }else if(type == 3){
            url = getWebviewServerUrl() + CONTENTS_URL_4;
        }
        return url;
    }

    /**
     * Depends only on IS_DEBUG; the local server override does not change the ad unit.
     */
    public static String getAdmobRewardId(){
        if(IS_DEBUG) return ADMOB_REWARD_ID_TEST;
        else return ADMOB_REWARD_ID;
    }
}
