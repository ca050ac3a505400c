package com.landarel.comma.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landarel.comma.BuildConfig;
import com.landarel.comma.data.FriendList;
import com.landarel.comma.data.ImageTranslateItem;
import com.landarel.comma.data.StudyRoomTranlateItem;
import com.landarel.comma.data.User;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 앱의 로컬 설정값 (로그인 정보, 인증, 언어, 알림, 앱 잠금 등) 을 SharedPreferences 에 저장한다.
 */
public class Preferences {

    /**
     * The file name and every key below are what installed apps already have on disk. Renaming one
     * loses the stored value.
     */
    private static final String PREF_NAME = "comma_preferences";

    private static final String KEY_LOGIN_USER_INFO = "login_user_info";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_AUTHORIZATION = "authorization";
    private static final String KEY_API_TOKEN = "api_token";
    private static final String KEY_NAVER_TOKEN = "naver_token";
    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_ADID = "adid";
    private static final String KEY_APP_VERSION = "app_version";
    private static final String KEY_APP_LANGUAGE = "app_language";
    private static final String KEY_LANGUAGE_CODE = "language_code";
    private static final String KEY_RECOMMEND_USER_CODE = "recommend_user_code";
    private static final String KEY_WALLET_ADDRESS = "wallet_address";

    private static final String KEY_APP_LOCK_USE = "app_lock_use";
    private static final String KEY_APP_LOCK_USE_FINGER = "app_lock_use_finger";
    private static final String KEY_APP_LOCK_PASSWORD = "app_lock_password";
    private static final String KEY_USE_FINGER_PRINT_AUTH = "use_finger_print_auth";

    private static final String KEY_GLOBAL_ALARM = "global_alarm";
    private static final String KEY_PUSH_SOUND = "push_sound";
    private static final String KEY_PUSH_BADGE_COUNT = "push_badge_count";
    /**
     * Keys ending in "_" are prefixes that get a thread key appended, giving one entry per chat.
     */
    private static final String KEY_CHAT_ALARM = "chat_alarm_";
    private static final String KEY_OPEN_CHAT_ALERT_ALL = "open_chat_alert_all_";
    private static final String KEY_OPEN_CHAT_ALERT_FRIEND = "open_chat_alert_friend_";
    private static final String KEY_OPEN_CHAT_ALERT_ADMIN = "open_chat_alert_admin_";

    private static final String KEY_MY_CHAT = "my_chat";
    private static final String KEY_EXIT_1TO1_CHAT = "exit_1to1_chat_";
    private static final String KEY_CHATTING_ROOM_NAME = "chatting_room_name_";
    private static final String KEY_CHAT_ROOM_USE_TRANSLATION = "chat_room_use_translation_";
    private static final String KEY_CHAT_ROOM_FROM_LANG_CODE = "chat_room_from_lang_code_";
    private static final String KEY_CHAT_ROOM_TO_LANG_CODE = "chat_room_to_lang_code_";
    private static final String KEY_CHAT_AUTO_DETECT = "chat_auto_detect_";
    private static final String KEY_CHATTING_TRANSLATION_ENABLE = "chatting_translation_enable";
    private static final String KEY_CHAT_MY_LANGUAGE_CODE = "chat_my_language_code";
    private static final String KEY_CHAT_MY_LANGUAGE_NAME = "chat_my_language_name";
    private static final String KEY_CHAT_TRANS_LANGUAGE_CODE = "chat_trans_language_code";
    private static final String KEY_CHAT_TRANS_LANGUAGE_NAME = "chat_trans_language_name";
    private static final String KEY_CHAT_BACKGROUND_TYPE = "chat_background_type";
    private static final String KEY_CHAT_BACKGROUND_COLOR_POSITION = "chat_background_color_position";
    private static final String KEY_CHAT_BACKGROUND_PATH = "chat_background_path";

    private static final String KEY_CAMERA_SOURCE_LANGUAGE_CODE = "camera_source_language_code";
    private static final String KEY_CAMERA_SOURCE_LANGUAGE_NAME = "camera_source_language_name";
    private static final String KEY_CAMERA_TARGET_LANGUAGE_CODE = "camera_target_language_code";
    private static final String KEY_CAMERA_TARGET_LANGUAGE_NAME = "camera_target_language_name";
    private static final String KEY_STUDY_ROOM_SOURCE_LANG_CODE = "study_room_source_lang_code";
    private static final String KEY_STUDY_ROOM_SOURCE_LANG_NAME = "study_room_source_lang_name";
    private static final String KEY_STUDY_ROOM_TARGET_LANG_CODE = "study_room_target_lang_code";
    private static final String KEY_STUDY_ROOM_TARGET_LANG_NAME = "study_room_target_lang_name";
    private static final String KEY_STUDY_ROOM_TRANSLATE_LIST = "study_room_translate_list";
    private static final String KEY_STUDY_INIT = "study_init";
    private static final String KEY_TRANSLATE_RESULT_LIST = "translate_result_list";
    private static final String KEY_VOICE_TOP_LANG_CODE = "voice_top_lang_code";
    private static final String KEY_VOICE_BOTTOM_LANG_CODE = "voice_bottom_lang_code";

    private static final String KEY_VOICE_CHAT_INTRO_GUIDE = "voice_chat_intro_guide";
    private static final String KEY_VOICE_CHAT_USAGE_GUIDE = "voice_chat_usage_guide";
    private static final String KEY_OPEN_CHAT_TRANS_BUBBLE_UI = "open_chat_trans_bubble_ui";
    private static final String KEY_OPEN_CHAT_INFO_TRANS_BUBBLE_UI = "open_chat_info_trans_bubble_ui";
    private static final String KEY_OPEN_CHAT_NOTICE_TRANS_BUBBLE_UI = "open_chat_notice_trans_bubble_ui";
    private static final String KEY_OPEN_CHAT_NOTICE_REPLY_TRANS_BUBBLE_UI = "open_chat_notice_reply_trans_bubble_ui";
    private static final String KEY_HAS_TO_SHOW_USDT_TUTORIAL = "has_to_show_usdt_tutorial";
    private static final String KEY_PERMISSION_NOTICE = "permission_notice";

    private static final String KEY_FRIEND_LIST_CACHE = "friend_list_cache";
    private static final String KEY_CONTACT_LAST_SYNC_TIME = "contact_last_sync_time";
    private static final String KEY_NOTICE_VISIBLE_TIME = "notice_visible_time";
    private static final String KEY_LAST_NOTICE_IDX = "last_notice_idx";
    private static final String KEY_HIDE_NOTICE_URL = "hide_notice_url";
    private static final String KEY_COMMA_PAY_CHARGE_ALERT = "comma_pay_charge_alert";
    private static final String KEY_CMCOIN_LAST_SEND_DATE_TIME = "cmcoin_last_send_date_time";
    private static final String KEY_CMCOIN_TIME_INIT = "cmcoin_time_init";
    private static final String KEY_REWARD_TICKET_TIME = "reward_ticket_time";

    private static final Gson sGson = new Gson();
    /**
     * Null until init runs. Every accessor below dereferences it, so init must be called first.
     */
    private static SharedPreferences sPref;

    public static void init(Context context) {
        sPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(String key, String defValue) {
        return sPref.getString(key, defValue);
    }

    private static void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        sPref.edit().putString(key, value).apply();
    }

    private static boolean getBoolean(String key, boolean defValue) {
        // A key must be read with the same type it was written with, or SharedPreferences throws
        // ClassCastException.
        return sPref.getBoolean(key, defValue);
    }

    private static void putBoolean(String key, boolean value) {
        sPref.edit().putBoolean(key, value).apply();
    }

    private static int getInt(String key, int defValue) {
        return sPref.getInt(key, defValue);
    }

    private static void putInt(String key, int value) {
        sPref.edit().putInt(key, value).apply();
    }

    private static long getLong(String key) {
        // Returns 0 when the key was never stored.
        return sPref.getLong(key, 0);
    }

    private static void putLong(String key, long value) {
        sPref.edit().putLong(key, value).apply();
    }

    /**
     * Returns null when nothing is stored. If the stored JSON no longer matches the type, Gson
     * throws.
     */
    private static <T> T getObject(String key, Type type) {
        String json = getString(key, null);
        return json == null ? null : sGson.<T>fromJson(json, type);
    }

    private static void putObject(String key, Object value) {
        // A null value removes the key, so the next read returns null again.
        putString(key, value == null ? null : sGson.toJson(value));
    }

    // 로그인 / 인증
    public static User getLoginUserInfo() {
        return getObject(KEY_LOGIN_USER_INFO, User.class);
    }

    public static void setLoginUserInfo(User user) {
        putObject(KEY_LOGIN_USER_INFO, user);
    }

    public static String getLoginType() {
        return getString(KEY_LOGIN_TYPE, "");
    }

    public static void setLoginType(String type) {
        putString(KEY_LOGIN_TYPE, type);
    }

    public static String getAuthorization() {
        return getString(KEY_AUTHORIZATION, "");
    }

    public static void setAuthorization(String authorization) {
        putString(KEY_AUTHORIZATION, authorization);
    }

    public static String getApiToken() {
        return getString(KEY_API_TOKEN, "");
    }

    public static void setApiToken(String token) {
        putString(KEY_API_TOKEN, token);
    }

    public static void setNaverToken(String token) {
        putString(KEY_NAVER_TOKEN, token);
    }

    public static String getPushToken() {
        return getString(KEY_PUSH_TOKEN, "");
    }

    public static void setPushToken(String token) {
        putString(KEY_PUSH_TOKEN, token);
    }

    public static String getAdid() {
        return getString(KEY_ADID, "");
    }

    public static void setAdid(String adid) {
        putString(KEY_ADID, adid);
    }

    public static String getAppVersion() {
        // Defaults to this build's version name until a value is stored.
        return getString(KEY_APP_VERSION, BuildConfig.VERSION_NAME);
    }

    public static void setAppVersion(String version) {
        putString(KEY_APP_VERSION, version);
    }

    public static String getAppLanguage() {
        return getString(KEY_APP_LANGUAGE, "");
    }

    public static void setAppLanguage(String language) {
        putString(KEY_APP_LANGUAGE, language);
    }

    public static String getLanguageCode() {
        // Defaults to "ko".
        return getString(KEY_LANGUAGE_CODE, "ko");
    }

    public static void setLanguageCode(String code) {
        putString(KEY_LANGUAGE_CODE, code);
    }

    public static String getRecommendUserCode() {
        return getString(KEY_RECOMMEND_USER_CODE, "");
    }

    public static void setRecommendUserCode(String code) {
        putString(KEY_RECOMMEND_USER_CODE, code);
    }

    public static String getWalletAddress() {
        return getString(KEY_WALLET_ADDRESS, "");
    }

    public static void setWalletAddress(String address) {
        putString(KEY_WALLET_ADDRESS, address);
    }

    // 앱 잠금 / 지문 인증
    public static boolean getAppLockUse() {
        return getBoolean(KEY_APP_LOCK_USE, false);
    }

    public static void setAppLockUse(boolean use) {
        putBoolean(KEY_APP_LOCK_USE, use);
    }

    public static boolean getAppLockUseFinger() {
        return getBoolean(KEY_APP_LOCK_USE_FINGER, false);
    }

    public static void setAppLockUseFinger(boolean use) {
        putBoolean(KEY_APP_LOCK_USE_FINGER, use);
    }

    public static String getAppLockPassword() {
        return getString(KEY_APP_LOCK_PASSWORD, "");
    }

    public static void setAppLockPassword(String password) {
        putString(KEY_APP_LOCK_PASSWORD, password);
    }

    public static boolean getUseFingerPrintAuth() {
        return getBoolean(KEY_USE_FINGER_PRINT_AUTH, false);
    }

    public static void setUseFingerPrintAuth(boolean use) {
        putBoolean(KEY_USE_FINGER_PRINT_AUTH, use);
    }

    // 알림
    public static boolean getGlobalAlarm() {
        // Notifications are on by default.
        return getBoolean(KEY_GLOBAL_ALARM, true);
    }

    public static void setGlobalAlarm(boolean on) {
        putBoolean(KEY_GLOBAL_ALARM, on);
    }

    public static String getPushSound() {
        // "default" until a sound is picked. NotyManager looks this value up through
        // PushSoundManager.
        return getString(KEY_PUSH_SOUND, "default");
    }

    public static void setPushSound(String fileName) {
        putString(KEY_PUSH_SOUND, fileName);
    }

    public static int getPushBadgeCount() {
        return getInt(KEY_PUSH_BADGE_COUNT, 0);
    }

    public static void setPushBadgeCount(int count) {
        putInt(KEY_PUSH_BADGE_COUNT, count);
    }

    public static boolean getChatAlarm(String threadKey) {
        // The per-thread key is the prefix plus threadKey. A missing entry means on.
        return getBoolean(KEY_CHAT_ALARM + threadKey, true);
    }

    public static void setChatAlarm(String threadKey, boolean on) {
        putBoolean(KEY_CHAT_ALARM + threadKey, on);
    }

    public static boolean getOpenChatAlertAll(String threadKey) {
        // Open chat alert switches are per thread and default to on.
        return getBoolean(KEY_OPEN_CHAT_ALERT_ALL + threadKey, true);
    }

    public static void setOpenChatAlertAll(String threadKey, boolean on) {
        putBoolean(KEY_OPEN_CHAT_ALERT_ALL + threadKey, on);
    }

    public static boolean getOpenChatAlertFriend(String threadKey) {
        return getBoolean(KEY_OPEN_CHAT_ALERT_FRIEND + threadKey, true);
    }

    public static void setOpenChatAlertFriend(String threadKey, boolean on) {
        putBoolean(KEY_OPEN_CHAT_ALERT_FRIEND + threadKey, on);
    }

    public static boolean getOpenChatAlertAdmin(String threadKey) {
        return getBoolean(KEY_OPEN_CHAT_ALERT_ADMIN + threadKey, true);
    }

    public static void setOpenChatAlertAdmin(String threadKey, boolean on) {
        putBoolean(KEY_OPEN_CHAT_ALERT_ADMIN + threadKey, on);
    }

    // 채팅방
    public static String getMyChat() {
        // Empty when no thread is stored.
        return getString(KEY_MY_CHAT, "");
    }

    public static void setMyChat(String threadKey) {
        putString(KEY_MY_CHAT, threadKey);
    }

    public static void setExit1to1Chat(String threadKey, int lastSeq) {
        // Stored as an int under a per-thread key, so it must be read back as an int.
        putInt(KEY_EXIT_1TO1_CHAT + threadKey, lastSeq);
    }

    public static String getChattingRoomName(String threadKey) {
        return getString(KEY_CHATTING_ROOM_NAME + threadKey, "");
    }

    public static boolean getChatRoomUseTranslation(String threadKey) {
        // Translation stays on for a room until it is turned off.
        return getBoolean(KEY_CHAT_ROOM_USE_TRANSLATION + threadKey, true);
    }

    public static void setChatRoomUseTranslation(String threadKey, boolean use) {
        putBoolean(KEY_CHAT_ROOM_USE_TRANSLATION + threadKey, use);
    }

    public static String getChatRoomFromLangCode(String threadKey) {
        // Without a room setting, this falls back to the global chat language code read at call
        // time. A later global change therefore moves every room that has no value of its own.
        return getString(KEY_CHAT_ROOM_FROM_LANG_CODE + threadKey, getChatMyLanguageCode());
    }

    public static String getChatRoomToLangCode(String threadKey) {
        // Falls back the same way to the global translation target, which is empty when also
        // unset.
        return getString(KEY_CHAT_ROOM_TO_LANG_CODE + threadKey, getString(KEY_CHAT_TRANS_LANGUAGE_CODE, ""));
    }

    public static boolean getChatAutoDetect(String threadKey) {
        return getBoolean(KEY_CHAT_AUTO_DETECT + threadKey, true);
    }

    public static boolean getChattingTranslationEnable() {
        return getBoolean(KEY_CHATTING_TRANSLATION_ENABLE, true);
    }

    public static String getChatMyLanguageCode() {
        return getString(KEY_CHAT_MY_LANGUAGE_CODE, "");
    }

    public static void setChatMyLanguageCode(String code) {
        putString(KEY_CHAT_MY_LANGUAGE_CODE, code);
    }

    public static void setChatMyLanguageName(String name) {
        putString(KEY_CHAT_MY_LANGUAGE_NAME, name);
    }

    public static void setChatTransLanguageCode(String code) {
        putString(KEY_CHAT_TRANS_LANGUAGE_CODE, code);
    }

    public static void setChatTransLanguageName(String name) {
        putString(KEY_CHAT_TRANS_LANGUAGE_NAME, name);
    }

    public static String getChatBackgroundType() {
        return getString(KEY_CHAT_BACKGROUND_TYPE, "");
    }

    public static void setChatBackgroundType(String type) {
        putString(KEY_CHAT_BACKGROUND_TYPE, type);
    }

    public static int getChatBackgroundColorPosition() {
        // -1 means no colour position has been stored.
        return getInt(KEY_CHAT_BACKGROUND_COLOR_POSITION, -1);
    }

    public static void setChatBackgroundColorPosition(int position) {
        putInt(KEY_CHAT_BACKGROUND_COLOR_POSITION, position);
    }

    public static String getChatBackgrounPath() {
        return getString(KEY_CHAT_BACKGROUND_PATH, "");
    }

    public static void setChatBackgrounPath(String path) {
        putString(KEY_CHAT_BACKGROUND_PATH, path);
    }

    // 번역 (카메라 / 학습방 / 1:1 음성)
    public static String getCameraSourceLanguageCode(String defValue) {
        // The camera, study room and voice getters take the caller's default, which is returned
        // until a value is stored.
        return getString(KEY_CAMERA_SOURCE_LANGUAGE_CODE, defValue);
    }

    public static void setCameraSourceLanguageCode(String code) {
        putString(KEY_CAMERA_SOURCE_LANGUAGE_CODE, code);
    }

    public static void setCameraSourceLanguageName(String name) {
        putString(KEY_CAMERA_SOURCE_LANGUAGE_NAME, name);
    }

    public static String getCameraTargetLanguageCode(String defValue) {
        return getString(KEY_CAMERA_TARGET_LANGUAGE_CODE, defValue);
    }

    public static void setCameraTargetLanguageCode(String code) {
        putString(KEY_CAMERA_TARGET_LANGUAGE_CODE, code);
    }

    public static String getCameraTargetLanguageName(String defValue) {
        return getString(KEY_CAMERA_TARGET_LANGUAGE_NAME, defValue);
    }

    public static void setCameraTargetLanguageName(String name) {
        putString(KEY_CAMERA_TARGET_LANGUAGE_NAME, name);
    }

    public static String getStudyRoomSourceLangCode(String defValue) {
        return getString(KEY_STUDY_ROOM_SOURCE_LANG_CODE, defValue);
    }

    public static void setStudyRoomSourceLangCode(String code) {
        putString(KEY_STUDY_ROOM_SOURCE_LANG_CODE, code);
    }

    public static String getStudyRoomSourceLangName(String defValue) {
        return getString(KEY_STUDY_ROOM_SOURCE_LANG_NAME, defValue);
    }

    public static void setStudyRoomSourceLangName(String name) {
        putString(KEY_STUDY_ROOM_SOURCE_LANG_NAME, name);
    }

    public static String getStudyRoomTargetLangCode(String defValue) {
        return getString(KEY_STUDY_ROOM_TARGET_LANG_CODE, defValue);
    }

    public static void setStudyRoomTargetLangCode(String code) {
        putString(KEY_STUDY_ROOM_TARGET_LANG_CODE, code);
    }

    public static String getStudyRoomTargetLangName(String defValue) {
        return getString(KEY_STUDY_ROOM_TARGET_LANG_NAME, defValue);
    }

    public static void setStudyRoomTargetLangName(String name) {
        putString(KEY_STUDY_ROOM_TARGET_LANG_NAME, name);
    }

    public static ArrayList<StudyRoomTranlateItem> getStudyRoomTranslateList() {
        // Stored as JSON. Returns null, not an empty list, until a list is saved.
        return getObject(KEY_STUDY_ROOM_TRANSLATE_LIST, new TypeToken<ArrayList<StudyRoomTranlateItem>>() {}.getType());
    }

    public static void setStudyRoomTranslateList(ArrayList<StudyRoomTranlateItem> list) {
        putObject(KEY_STUDY_ROOM_TRANSLATE_LIST, list);
    }

    public static boolean getStudyInit() {
        return getBoolean(KEY_STUDY_INIT, false);
    }

    public static void setStudyInit(boolean init) {
        putBoolean(KEY_STUDY_INIT, init);
    }

    public static ArrayList<ImageTranslateItem> getTranslateResultList() {
        // Follows the same null-until-saved rule as the study room list.
        return getObject(KEY_TRANSLATE_RESULT_LIST, new TypeToken<ArrayList<ImageTranslateItem>>() {}.getType());
    }

    public static void setTranslateResultList(ArrayList<ImageTranslateItem> list) {
        putObject(KEY_TRANSLATE_RESULT_LIST, list);
    }

    public static String getVoiceTopLangCode(String defValue) {
        return getString(KEY_VOICE_TOP_LANG_CODE, defValue);
    }

    public static void setVoiceTopLangCode(String code) {
        putString(KEY_VOICE_TOP_LANG_CODE, code);
    }

    public static String getVoiceBottomLangCode(String defValue) {
        return getString(KEY_VOICE_BOTTOM_LANG_CODE, defValue);
    }

    public static void setVoiceBottomLangCode(String code) {
        putString(KEY_VOICE_BOTTOM_LANG_CODE, code);
    }

    // 가이드 / 안내 표시
    public static boolean getVoiceChatIntroGuide() {
        return getBoolean(KEY_VOICE_CHAT_INTRO_GUIDE, false);
    }

    public static void setVoiceChatIntroGuide(boolean shown) {
        putBoolean(KEY_VOICE_CHAT_INTRO_GUIDE, shown);
    }

    public static boolean getVoiceChatUsageGuide() {
        return getBoolean(KEY_VOICE_CHAT_USAGE_GUIDE, false);
    }

    public static void setVoiceChatUsageGuide(boolean shown) {
        putBoolean(KEY_VOICE_CHAT_USAGE_GUIDE, shown);
    }

    public static long getOpenChatTransBubbleUI() {
        // Stored as a long, and 0 until the first set call.
        return getLong(KEY_OPEN_CHAT_TRANS_BUBBLE_UI);
    }

    public static void setOpenChatTransBubbleUI(long time) {
        putLong(KEY_OPEN_CHAT_TRANS_BUBBLE_UI, time);
    }

    public static long getOpenChatInfoTransBubbleUI() {
        return getLong(KEY_OPEN_CHAT_INFO_TRANS_BUBBLE_UI);
    }

    public static void setOpenChatInfoTransBubbleUI(long time) {
        putLong(KEY_OPEN_CHAT_INFO_TRANS_BUBBLE_UI, time);
    }

    public static long getOpenChatNoticeTransBubbleUI() {
        return getLong(KEY_OPEN_CHAT_NOTICE_TRANS_BUBBLE_UI);
    }

    public static void setOpenChatNoticeTransBubbleUI(long time) {
        putLong(KEY_OPEN_CHAT_NOTICE_TRANS_BUBBLE_UI, time);
    }

    public static long getOpenChatNoticeReplyTransBubbleUI() {
        return getLong(KEY_OPEN_CHAT_NOTICE_REPLY_TRANS_BUBBLE_UI);
    }

    public static void setOpenChatNoticeReplyTransBubbleUI(long time) {
        putLong(KEY_OPEN_CHAT_NOTICE_REPLY_TRANS_BUBBLE_UI, time);
    }

    public static boolean getHasToShowUsdtTutorial() {
        // Defaults to true, so the tutorial shows until this is set to false.
        return getBoolean(KEY_HAS_TO_SHOW_USDT_TUTORIAL, true);
    }

    public static void setHasToShowUsdtTutorial(boolean show) {
        putBoolean(KEY_HAS_TO_SHOW_USDT_TUTORIAL, show);
    }

    public static boolean getPermissionNotice() {
        return getBoolean(KEY_PERMISSION_NOTICE, false);
    }

    public static void setPermissionNotice(boolean shown) {
        putBoolean(KEY_PERMISSION_NOTICE, shown);
    }

    // 캐시 / 기타
    public static FriendList getFriendListCache() {
        // Null until a friend list has been cached.
        return getObject(KEY_FRIEND_LIST_CACHE, FriendList.class);
    }

    public static void setFrinedListCache(FriendList list) {
        putObject(KEY_FRIEND_LIST_CACHE, list);
    }

    public static void setContactLastSyncTime(long time) {
        putLong(KEY_CONTACT_LAST_SYNC_TIME, time);
    }

    public static void setNoticeVisibleTime(long time) {
        putLong(KEY_NOTICE_VISIBLE_TIME, time);
    }

    public static int getLastNoticeIdx() {
        return getInt(KEY_LAST_NOTICE_IDX, 0);
    }

    public static void setLastNoticeIdx(int idx) {
        putInt(KEY_LAST_NOTICE_IDX, idx);
    }

    public static String getHideNoticeUrl() {
        return getString(KEY_HIDE_NOTICE_URL, "");
    }

    public static void setHideNoticeUrl(String url) {
        putString(KEY_HIDE_NOTICE_URL, url);
    }

    public static void setCommaPayChargeAlert(boolean show) {
        putBoolean(KEY_COMMA_PAY_CHARGE_ALERT, show);
    }

    public static String getCmcoinLastSendDateTime() {
        // Empty until the first send is recorded. sendCmcoinTimeCheck treats an empty value as
        // unparseable and returns Long.MAX_VALUE.
        return getString(KEY_CMCOIN_LAST_SEND_DATE_TIME, "");
    }

    public static void setCmcoinLastSendDateTime(String dateTime) {
        // Must be written in the yyyy-MM-dd HH:mm:ss format that sendCmcoinTimeCheck parses.
        putString(KEY_CMCOIN_LAST_SEND_DATE_TIME, dateTime);
    }

    public static boolean getCmcoinTimeInit() {
        return getBoolean(KEY_CMCOIN_TIME_INIT, false);
    }

    public static void setCmcoinTimeInit(boolean init) {
        putBoolean(KEY_CMCOIN_TIME_INIT, init);
    }

    public static void setRewardTicketTime(long time) {
        putLong(KEY_REWARD_TICKET_TIME, time);
    }
}
