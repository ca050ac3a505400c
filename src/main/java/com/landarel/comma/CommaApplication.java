/*
 * Boots the app process: before any component runs it loads preferences and country data, and when
 * no chat language is stored it picks a chat language pair and reads device contacts. On creation
 * it wires up the Kakao login adapter, the message and friend stores, push sound, session
 * tracking, the display language and analytics. Beyond setup it acts as a static hub shared across
 * screens, holding pending push and deep-link values, the contact lookup, the current activity and
 * two lists of activities that can be finished together. The locale chosen in onCreate is kept in
 * a field so that onConfigurationChanged can reapply it whenever the system hands over a new
 * configuration.
 */
package com.landarel.comma;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.igaworks.IgawCommon;
import com.kakao.auth.ApprovalType;
import com.kakao.auth.AuthType;
import com.kakao.auth.IApplicationConfig;
import com.kakao.auth.ISessionConfig;
import com.kakao.auth.KakaoAdapter;
import com.kakao.auth.KakaoSDK;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.common.CountryInfoData;
import com.landarel.comma.common.PushSoundManager;
import com.landarel.comma.data.FranchiseNews;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.message.manager.MessageThreadManager;
import com.landarel.comma.network.request.ContactRequest;
import com.landarel.comma.service.BackgroundService;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class CommaApplication extends MultiDexApplication {

    // ############### Google Analytics ###############
    private final String trackingId = "UA-00000000-0";      // 고유 ID 값
    /**
     * Created once in onCreate; getDefaultTracker relies on it being set before its first call.
     */
    public static GoogleAnalytics mAnalytics;
    /**
     * Lazily filled by getDefaultTracker and then reused, so every caller shares one tracker.
     */
    public static Tracker mTracker;
    // ############### Google Analytics ###############

    private Locale locale = null;

    /**
     * Set to the Application itself at the start of onCreate; getAppContext and the Kakao adapter
     * hand it out.
     */
    private static Context mApplicationContext;

    /**
     * Holds strong references to registered activities until clearActivity finishes and drops
     * them.
     */
    private static ArrayList<AppCompatActivity> mActivityStack = new ArrayList<>();
    /**
     * Kept apart from the main list so open-chat screens can be finished without touching other
     * registered activities.
     */
    private static ArrayList<AppCompatActivity> mActivityOpenChatStack = new ArrayList<>();
    private static Activity mCurrentActivity;

    public static boolean mVisibleErrPopup;

    public static Activity mPrevisuActivity = null;
    public static boolean IS_LOAD_MAIN = false;

    public static String DEEP_LINK_THREAD_KEY = "";
    public static String DEEP_LINK_VOICE_CHAT_THREAD_KEY = "";

    /**
     * Maps phone number to contact name; replaced as a whole by initializeContactMap and read by
     * getContactName.
     */
    public static HashMap<String, String> mContactMap = new HashMap<>();
    public static ArrayList<ContactRequest> mContactList = new ArrayList<>();
    public static HashMap<String, String> mUserXidMap = new HashMap<>();

    public static int mRetryCount;
    public static boolean mChatPause = false;

    public static String mPushThreadKey = "";

    public static String mNoticeUrl = "";

    public static boolean IS_REQUEST_LOGIN = false;
    public static String PUSH_TYPE = "";
    public static String ACTION_TYPE = "";
    public static String REDIRECT_URL = "";
    public static String LAT = "";
    public static String LNG = "";

    public static void setPushThreadKey(String pushThreadKey) {
        mPushThreadKey = pushThreadKey;
    }
    public static String getPushThreadKey() {
        return mPushThreadKey;
    }

    public static void setNoticeUrl(String noticeUrl) {
        mNoticeUrl = noticeUrl;
    }
    public static String getNoticeUrl() {
        return mNoticeUrl;
    }

    public static void initNoticeUrl(){
        mNoticeUrl = "";
    }

    public static void initPushThreadKey(){
        mPushThreadKey = "";
    }

    /**
     * Resets the three push routing fields together; the push thread key, LAT and LNG are not
     * touched here, and initPushThreadKey clears the thread key separately.
     */
    public static void initPushInfo(){
        PUSH_TYPE = "";
        ACTION_TYPE = "";
        REDIRECT_URL = "";
    }

    public static boolean LOAD_COMPLETE_MAIN = false;
    public static String TO_CALL_USER_XID = "";

    /**
     * Runs before onCreate, so everything here works from the raw base context; the language code
     * is forced to "ko" on every start, while the chat language pair is chosen only when none has
     * been saved yet.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed right after the base context is attached and before classes
        // from secondary dex files are touched, so it comes before the preference and country
        // setup.
        MultiDex.install(base);

        // Preferences must be initialised before any of its getters or setters below are used.
        Preferences.init(base);
        Preferences.setLanguageCode("ko");

        // Country data is loaded before initSystemLanguage runs, so findCountryInfo can resolve
        // the device language there.
        CountryInfo.getInstance().init("ko");

        // Emptied so each process starts with no cached user id entries.
        mUserXidMap.clear();

        if(Preferences.getChatMyLanguageCode().equals("")) initSystemLanguage();
    }

    public static FranchiseNews mSelectNews = null;

    private void initSystemLanguage(){
        // Picks the chat language pair from the device language. Korean gets ko with English as
        // the translation target, and Chinese gets zh-CN. A language known to CountryInfo gets
        // that entry's code and Korean name, and anything else, including an empty language, falls
        // back to English. Every non-Korean case translates into Korean.
        String language = getResources().getConfiguration().locale.getLanguage();

        if(!language.equals("")){
            if(language.equals(Locale.KOREAN.getLanguage())){
                Preferences.setChatMyLanguageCode("ko");
                Preferences.setChatMyLanguageName("한국어");

                Preferences.setChatTransLanguageCode("en");
                Preferences.setChatTransLanguageName("영어");
            }else if(language.equals(Locale.CHINESE.getLanguage())){
                Preferences.setChatMyLanguageCode("zh-CN");
                Preferences.setChatMyLanguageName("중국어(간체)");

                Preferences.setChatTransLanguageCode("ko");
                Preferences.setChatTransLanguageName("한국어");
            }else{
                CountryInfoData countryInfoData = CountryInfo.getInstance().findCountryInfo(language);
                if(countryInfoData != null){
                    Preferences.setChatMyLanguageCode(countryInfoData.getCode());
                    Preferences.setChatMyLanguageName(countryInfoData.getCountryNameKr());

                    Preferences.setChatTransLanguageCode("ko");
                    Preferences.setChatTransLanguageName("한국어");
                }else{
                    Preferences.setChatMyLanguageCode("en");
                    Preferences.setChatMyLanguageName("영어");

                    Preferences.setChatTransLanguageCode("ko");
                    Preferences.setChatTransLanguageName("한국어");
                }
            }
        }else{
            Preferences.setChatMyLanguageCode("en");
            Preferences.setChatMyLanguageName("영어");

            Preferences.setChatTransLanguageCode("ko");
            Preferences.setChatTransLanguageName("한국어");
        }

        // Within this class, contacts are loaded only on this first-run path, not on every start.
        initializeContactMap();
    }

    /**
     * Order matters: the static context is stored first because the Kakao adapter,
     * PushSoundManager and later static helpers read it through getAppContext.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        mApplicationContext = this;

        // create android Context
        AppContext.getInstance();
        AppContext.setContext(getApplicationContext());

        KakaoSDK.init(new KakaoSDKAdapter());
        // init MessageThreadManager
        MessageThreadManager.init(this);
        FriendManager.init(this);

        PushSoundManager.getInstance(getAppContext());

        IgawCommon.autoSessionTracking(this);



        // This configuration object is edited in place and then pushed back into the base
        // resources by updateConfiguration.
        Configuration config = getBaseContext().getResources().getConfiguration();

        // An empty stored app language means nothing has been saved yet, so the system language is
        // mapped to a supported code and saved; otherwise the saved code is used as is.
        String lang = Preferences.getAppLanguage();
        String sysLanguage = getSystemLocale(config).getLanguage();

        // Only ko, ja, vi, zh (saved as zh-CN), th, es, pt, de, fr, ru and in are recognised, and
        // any other system language becomes en. Example: a system language of "FR" lowercases to
        // "fr", which is saved and becomes the default locale.
        if("".equals(lang)){
            if(sysLanguage.toLowerCase().equals(Locale.KOREAN.getLanguage())){
                lang = Locale.KOREAN.getLanguage();
                Preferences.setAppLanguage(lang);
            } else if(sysLanguage.toLowerCase().equals(Locale.JAPANESE.getLanguage())){
                lang = Locale.JAPANESE.getLanguage();
                Preferences.setAppLanguage(lang);
            } else if (sysLanguage.toLowerCase().equals("vi")) {
                lang = "vi";
                Preferences.setAppLanguage(lang);
            } else if(sysLanguage.toLowerCase().equals(Locale.CHINESE.getLanguage())){
                lang = "zh-CN";
                Preferences.setAppLanguage(lang);
            } else if(sysLanguage.toLowerCase().equals("th")){
                lang = "th";
                Preferences.setAppLanguage(lang);
            }
            else if(sysLanguage.toLowerCase().equals("es")){
                lang = "es";
                Preferences.setAppLanguage(lang);
            }
            else if(sysLanguage.toLowerCase().equals("pt")){
                lang = "pt";
                Preferences.setAppLanguage(lang);
            }
            else if(sysLanguage.toLowerCase().equals("de")){
                lang = "de";
                Preferences.setAppLanguage(lang);
            }
            else if(sysLanguage.toLowerCase().equals("fr")){
                lang = "fr";
                Preferences.setAppLanguage(lang);
            } else if(sysLanguage.toLowerCase().equals("ru")){
                lang = "ru";
                Preferences.setAppLanguage(lang);
            }else if(sysLanguage.toLowerCase().equals("in")){
                lang = "in";
                Preferences.setAppLanguage(lang);
            }
            else{
                lang = Locale.ENGLISH.getLanguage();
                Preferences.setAppLanguage(lang);
            }

            // Both branches end the same way: the locale is kept in the field, made the JVM
            // default and written into the configuration so resources resolve in that language.
            locale = new Locale(lang);
            Locale.setDefault(locale);
            setSystemLocale(config, locale);
            updateConfiguration(config);
        }else{
            locale = new Locale(lang);
            Locale.setDefault(locale);
            setSystemLocale(config, locale);
            updateConfiguration(config);

        }

        // One-time reset: the translate list is cleared and the flag is set, so later launches
        // skip this block.
        if(!Preferences.getStudyInit()){
            Preferences.setStudyRoomTranslateList(null);
            Preferences.setStudyInit(true);
        }

        setupGoogleAnalytics();
    }

    private void setupGoogleAnalytics() {
        mAnalytics = GoogleAnalytics.getInstance(this);
    }


    /**
     * Synchronized so two threads can't both see null and create two trackers.
     */
    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            // 구글 애널리틱스 트래커를 생성한다.
            mTracker = mAnalytics.newTracker(trackingId);
        }
        return mTracker;
    }

    /**
     * Releases the message thread manager; Android invokes onTerminate only in emulated processes,
     * so this release is not reached when a process on a device is killed.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        MessageThreadManager.getInstance().release();
    }

    /**
     * There is no duplicate check, so adding the same activity twice makes clearActivity call
     * finish on it twice.
     */
    public static void addActivity(AppCompatActivity activity) {
        mActivityStack.add(activity);
    }

    public static void clearActivity() {
        // Each registered activity is finished before the list is emptied.
        for (int idx = 0; idx < mActivityStack.size(); idx++) {
            mActivityStack.get(idx).finish();
        }
        mActivityStack.clear();
    }

    /**
     * Supplies login settings to the Kakao SDK: Kakao account login only, individual approval, no
     * webview timer, secure mode off and form data saved.
     */
    private static class KakaoSDKAdapter extends KakaoAdapter {
        @Override
        public ISessionConfig getSessionConfig() {
            return new ISessionConfig() {
                @Override
                public AuthType[] getAuthTypes() {
                    return new AuthType[]{AuthType.KAKAO_ACCOUNT};
                }
                @Override
                public ApprovalType getApprovalType() {
                    return ApprovalType.INDIVIDUAL;
                }

                @Override
                public boolean isUsingWebviewTimer() {
                    return false;
                }

                @Override
                public boolean isSecureMode() {
                    return false;
                }

                @Override
                public boolean isSaveFormData() {
                    return true;
                }
            };
        }

        @Override
        public IApplicationConfig getApplicationConfig() {
            return new IApplicationConfig() {
                @Override
                public Context getApplicationContext() {
                    // Returns the static context, which onCreate stores before it calls
                    // KakaoSDK.init.
                    return CommaApplication.getAppContext();
                }
            };
        }
    }

    /**
     * Empties the open-chat list without finishing its activities, unlike clearOpenChatActivity.
     */
    public static void initOpenChatActivity(){
        mActivityOpenChatStack.clear();
    }
    public static void addOpenChatActivity(AppCompatActivity activity){
        mActivityOpenChatStack.add(activity);
    }
    public static void clearOpenChatActivity(){
        for (int idx = 0; idx < mActivityOpenChatStack.size(); idx++) {
            mActivityOpenChatStack.get(idx).finish();
        }
        mActivityOpenChatStack.clear();
    }


    public static Context getAppContext() {
        return mApplicationContext;
    }

    /**
     * Screens store themselves here; both broadcast helpers below send through this activity, so
     * it must be set before either is called.
     */
    public static void setCurrentActivity(Activity currentActivity) {
        mCurrentActivity = currentActivity;
    }

    public static Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Resets the saved chat background to no type, no path and colour position -1.
     */
    public static void initChattingBg(){
        Preferences.setChatBackgroundType("");
        Preferences.setChatBackgroundColorPosition(-1);
        Preferences.setChatBackgrounPath("");
    }

    public static void initializeContactMap(){
        // Both collections are emptied first, so a failure below never leaves old entries behind.
        mContactMap.clear();
        mContactList.clear();

        try{
            Log.e("@@@TIME", "call");
            long startTime = System.currentTimeMillis();

            // The returned map replaces the field instead of filling the cleared one, while the
            // list is refilled in place, so the object handed out by getContactList stays the
            // same.
            mContactMap = CommonUtils.getContactMap(mApplicationContext);
            mContactList.addAll(CommonUtils.getContactList(mApplicationContext));

            long endTime = System.currentTimeMillis();
            // Logs the elapsed time in seconds; for example, 1,250 ms between the two timestamps
            // prints 1.25.
            Log.e("@@@TIME", "getContact :" + ((endTime - startTime)/1000.0));
        }catch (Exception e){
            e.printStackTrace();
            Log.e("@@@TIME", "call exception "+ e.getMessage());
        }
    }

    /**
     * The number must match exactly the form that getContactMap uses for its keys; an unknown
     * number gives an empty string.
     */
    public static String getContactName(String phoneNumber){
        if(mContactMap.containsKey(phoneNumber)){
            return mContactMap.get(phoneNumber);
        }else{
            return "";
        }
    }

    /**
     * Returns the live list, so callers see it change when initializeContactMap reloads it.
     */
    public static ArrayList<ContactRequest> getContactList(){
        return mContactList;
    }

    public static void startBackgroundService(Context context, int jobFlag){
        Intent intent = new Intent(context, BackgroundService.class);
        // The job flag travels as the "service_job_flag" extra for BackgroundService to read.
        intent.putExtra("service_job_flag", jobFlag);
        try{
            // When Android refuses the start with IllegalStateException, as it does for background
            // apps on newer versions, the exception is swallowed and the job does not run.
            context.startService(intent);
        }catch (IllegalStateException e){}
    }

    public static void sendCallBroadcast(){
        Intent intent = new Intent(CommaConst.BROAD_CAST_CANCEL_CALL);
        getCurrentActivity().sendBroadcast(intent);
    }

    public static void sendOpenMemberReloadBroadcast(){
        Intent intent = new Intent(CommaConst.INTENT_FILTER_OPEN_CHAT_MEMBER_RELOAD);
        getCurrentActivity().sendBroadcast(intent);
    }


    /**
     * A new configuration carries the system locale again, and reapplying the saved one keeps the
     * app in its chosen language; until onCreate sets locale, nothing is changed.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (locale != null) {
            setSystemLocale(newConfig, locale);
            Locale.setDefault(locale);

            updateConfiguration(newConfig);
        }
    }

    private static Locale getSystemLocale(Configuration config) {
        // From Android N the configuration holds a locale list whose first entry is the primary
        // locale; earlier versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0);
        } else {
            return config.locale;
        }
    }

    private static void setSystemLocale(Configuration config, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
    }

    /**
     * Writes the edited configuration into the base context's resources together with the current
     * display metrics, so later string and layout lookups use the chosen locale.
     */
    private void updateConfiguration(Configuration config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //Locale는 위에 설정한 값이 들어감
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } else {
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }
}
