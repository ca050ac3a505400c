/*
 * Holds the shared state of an ad SDK in one singleton and drives its video ads, popup ads,
 * client-side reward confirmation, behavior-action logging and permission prompts. getInstance
 * builds the object from manifest metadata, restores the stored user id and market, and records
 * whether any of a fixed list of store packages is installed. Public calls store listeners, often
 * overwrite the shared context, and send requests through one lazily created NetworkRequest, each
 * tagged with an integer request type and this object as listener. onNetResponseListener maps each
 * type back to a handler that parses the JSON body and calls the matching listener. Video and
 * popup flows keep a loaded campaign list plus an index that loads reset and shows or dismissals
 * advance, so a load must come before a show.
 */
package com.igaworks.adpopcorn.cores;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.igaworks.adpopcorn.activity.ApVideoAdActivity;
import com.igaworks.adpopcorn.activity.dialog.DialogHelper;
import com.igaworks.adpopcorn.activity.dialog.MessageDialog;
import com.igaworks.adpopcorn.activity.dialog.PopupAdDialog;
import com.igaworks.adpopcorn.cores.common.APPopupAdError;
import com.igaworks.adpopcorn.cores.common.APUpdateLog;
import com.igaworks.adpopcorn.cores.common.APVideoError;
import com.igaworks.adpopcorn.cores.common.AdPageLauncher;
import com.igaworks.adpopcorn.cores.common.DimensionUtil;
import com.igaworks.adpopcorn.cores.common.NetworkUtil;
import com.igaworks.adpopcorn.cores.common.PermissionPrefs;
import com.igaworks.adpopcorn.cores.common.RewardKeyLoader;
import com.igaworks.adpopcorn.cores.common.RewardLogger;
import com.igaworks.adpopcorn.cores.common.RewardRequestFactory;
import com.igaworks.adpopcorn.cores.common.SdkResources;
import com.igaworks.adpopcorn.cores.model.APClientRewardItem;
import com.igaworks.adpopcorn.cores.model.ApiResponse;
import com.igaworks.adpopcorn.cores.model.PopupCampaign;
import com.igaworks.adpopcorn.cores.model.VideoCampaign;
import com.igaworks.adpopcorn.cores.network.NetworkRequest;
import com.igaworks.adpopcorn.cores.request.builder.RewardRequestBuilder;
import com.igaworks.adpopcorn.cores.request.session.RewardKeyHolder;
import com.igaworks.adpopcorn.cores.request.session.SessionStore;
import com.igaworks.adpopcorn.cores.reward.PopupCampaignParser;
import com.igaworks.adpopcorn.cores.reward.RewardResponse;
import com.igaworks.adpopcorn.cores.reward.RewardResultParser;
import com.igaworks.adpopcorn.cores.reward.VideoCampaignParser;
import com.igaworks.adpopcorn.interfaces.IAPClientRewardCallbackListener;
import com.igaworks.adpopcorn.interfaces.IAPLoadVideoAdEventListener;
import com.igaworks.adpopcorn.interfaces.IAPPopupAdEventListener;
import com.igaworks.adpopcorn.interfaces.IAPRewardInfoCallbackListener;
import com.igaworks.adpopcorn.interfaces.IAPShowVideoAdEventListener;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;
import com.igaworks.adpopcorn.interfaces.IAdPopcornParticipateEventListener;

import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the network listener so every request can pass `this` and get its reply in
 * onNetResponseListener. It also implements the client reward callback interface, but its two
 * callback methods only forward to clientRewardListener when one is registered.
 */
public class AdPopcornCore implements NetworkRequest.ResponseListener, IAPClientRewardCallbackListener {

    /**
     * Static and shared by all callers. When true, the video list, video join, reward summary and
     * behavior-action requests use staging endpoints. The popup, participate, pending-reward and
     * complete-reward requests always use the production URLs whatever this flag holds.
     */
    public static boolean isStaging = false;

    private final String tag = "SDK_ADPOPCORN";
    private final String rewardTag = "SDK_ADPOPCORN_CLIENT_REWARD";
    private final String videoTag = "SDK_VIDEO_AD";
    /**
     * Intent action of the system app-details settings screen, opened from the permission dialog
     * so the user can grant permissions by hand.
     */
    private final String appDetailsSettingsAction = "android.settings.APPLICATION_DETAILS_SETTINGS";
    /**
     * Request code passed to requestPermissions; the host activity gets it back in its permission
     * result. handlePermissionResult receives a request code but decides only from the permission
     * and result arrays.
     */
    private final int permissionRequestCode = 10025;
    /**
     * Request code for the account chooser started with startActivityForResult from
     * handlePermissionResult and from the account dialog.
     */
    private final int accountChooserRequestCode = 10026;
    /**
     * Singleton slot. getInstance fills it on first use, and the constructor also assigns it, so a
     * directly constructed object replaces the current singleton.
     */
    private static AdPopcornCore instance = null;
    private AppConfig appConfig;
    /**
     * Overwritten by loadVideoAd, loadPopupAd, showVideoAd, showPopupAd and
     * requestAccountPermission. Every later request, toast and callback uses whichever context was
     * stored last.
     */
    private Context context = null;
    private IAdPOPcornEventListener offerWallListener = null;
    private IAPClientRewardCallbackListener clientRewardListener = null;
    private IAPRewardInfoCallbackListener rewardInfoListener = null;
    private SessionStore sessionStore = new SessionStore();
    private RewardRequestBuilder requestBuilder = new RewardRequestBuilder();
    /**
     * Created lazily by the first method that sends a request, because the constructor never
     * creates it. Every request shares this one instance.
     */
    private NetworkRequest requestManager;

    /**
     * Filled by parseClientRewardItems from the latest pending-reward response. Its usn and signed
     * values, and in one path its client-verify value, go into the reward completion requests.
     * Completion therefore uses whatever the last pending response left here.
     */
    private RewardKeyHolder rewardKeyHolder = new RewardKeyHolder();

    private SdkResources sdkResources;

    /**
     * Set to true by getInstance only when the manifest reward type is "client".
     * refreshPendingRewards does nothing while this is false.
     */
    private boolean clientRewardEnabled = false;

    /**
     * When false, READ_PHONE_STATE is neither requested nor checked, and hasPhonePermission
     * reports true.
     */
    private boolean phonePermissionEnabled = false;

    private boolean videoEnabled = false;

    /**
     * Bit mask of permissions to treat as granted even when denied: bit 1 exempts GET_ACCOUNTS and
     * bit 8 exempts WRITE_EXTERNAL_STORAGE. A value of 0 makes getExceptionPermissionFlag fall
     * back to the value in preferences.
     */
    private int exceptionPermissionFlag = 0;

    /**
     * Set by requestAccountPermission and showPopupAd. The account chooser is started from it, and
     * popup orientation is read from it.
     */
    private Activity activity;

    /**
     * At most one permission or account dialog is tracked. Each code path calls
     * dismissPermissionDialog before building a new one.
     */
    private DialogHelper.AccountPermissionDialog permissionDialog;

    private IAPLoadVideoAdEventListener loadVideoListener;
    private IAPShowVideoAdEventListener showVideoListener;

    /**
     * Replaced by each successful video-list response. showVideoAd and the response handlers index
     * it with videoIndex.
     */
    private List<VideoCampaign> videoAds;

    /**
     * Index into videoAds. loadVideoAd sets it to 0. playNextVideoAd sets it to -1 once the last
     * ad has been shown, and showVideoAd treats -1 as nothing loaded.
     */
    private int videoIndex = -1;

    /**
     * Value restoreUserId returns when no user id has been stored in preferences.
     */
    private String userId = "";

    private IAPPopupAdEventListener popupListener;

    private List<PopupCampaign> popupAds;

    /**
     * Index into popupAds. A successful load sets it to 0. A failed load, an exception, or
     * dismissal of the last popup sets it to -1, which showPopupAd reports as error 5003.
     */
    private int popupIndex = -1;

    private IAdPopcornParticipateEventListener participateListener;

    /**
     * Set by showProgress and cleared by dismissProgress. Only the most recent dialog is
     * referenced.
     */
    private DialogHelper.LoadingDialog progressDialog;


    /**
     * Builds the singleton on the first call only. Later calls return the existing object and
     * ignore their context argument. Construction reads keys from manifest metadata, creates the
     * core, turns on client rewards if requested, then restores the user id and market and finally
     * probes for store packages.
     */
    public static AdPopcornCore getInstance(Context context) {

        if (instance == null) {
            boolean rewardTypeClient = false;
            AppConfig config = new AppConfig(context);
            try {
                PackageManager pm = context.getPackageManager();
                // GET_META_DATA is needed or ApplicationInfo.metaData is not populated. If the app
                // has no meta-data at all, metaData is null, the first containsKey throws, and the
                // catch below leaves config with its defaults and the reward type as server.
                ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                String metaData = "";
                String rewardServerType = "";

                if (ai.metaData.containsKey("adpopcorn_app_key")) {
                    // Concatenating "" turns whatever type the bundle holds, such as a number,
                    // into its string form. The first key takes precedence; the second key is read
                    // only when the first is absent.
                    metaData = ai.metaData.get("adpopcorn_app_key") + "";
                    config.setAppKey(metaData);
                } else if (ai.metaData.containsKey("igaworks_app_key")) {
                    metaData = ai.metaData.get("igaworks_app_key") + "";
                    config.setAppKey(metaData);
                }

                if (ai.metaData.containsKey("adpopcorn_hash_key")) {
                    metaData = ai.metaData.get("adpopcorn_hash_key") + "";
                    config.setHashKey(metaData);
                } else if (ai.metaData.containsKey("igaworks_hash_key")) {
                    metaData = ai.metaData.get("igaworks_hash_key") + "";
                    config.setHashKey(metaData);
                }
                // Market is set here from the manifest, but applyMarketSetting runs after
                // construction and overrides it with any market stored in preferences.
                if (ai.metaData.containsKey("igaworks_market_info")) {
                    metaData = ai.metaData.get("igaworks_market_info") + "";
                    config.setMarket(metaData);
                }
                if (ai.metaData.containsKey("igaworks_reward_server_type")) {
                    // A direct cast, so a non-string value throws ClassCastException. The catch
                    // below then leaves rewardTypeClient false, while the keys and market read
                    // above stay set in config.
                    rewardServerType = (String) ai.metaData.get("igaworks_reward_server_type");
                }

                // The null check covers a key that is present with a null value. Any value other
                // than exactly "client", including "Client", selects server-side rewards.
                if (rewardServerType != null && rewardServerType.equals("client")) {
                    rewardTypeClient = true;
                    RewardLogger.logInfo(context, "AP_OFFER", "adpopcron sdk reward type : sdk(client)", 3);
                } else {
                    RewardLogger.logInfo(context, "AP_OFFER", "reward server type : server", 3);
                    rewardTypeClient = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Created even when reading the metadata failed, so an app with no keys still gets a
            // core whose config holds only defaults.
            instance = new AdPopcornCore(context, config);
            if (rewardTypeClient) {
                instance.setClientRewardEnabled(rewardTypeClient);
            }
            // Restoring the user id re-initializes the session store with the stored usn before
            // any request is built.
            instance.restoreUserId(context);
            instance.applyMarketSetting(context);
            // getApplicationInfo throws NameNotFoundException for a package that isn't installed,
            // so reaching the next line means the package exists. Each later probe runs only while
            // nothing has been found, so the first installed package ends the search.
            boolean hasAny = false;
            PackageManager pm = context.getPackageManager();
            try {
                //skt
                pm.getApplicationInfo("com.skt.skaf.A000Z00040", 0);
                hasAny = true;
            } catch (Exception ignored) {
            }
            if (!hasAny) {
                try {
                    //kt
                    pm.getApplicationInfo("com.kt.olleh.storefront", 0);
                    hasAny = true;

                } catch (Exception ignored) {
                }
            }
            if (!hasAny) {
                try {
                    pm.getApplicationInfo("com.kt.olleh.istore", 0);
                    hasAny = true;
                } catch (Exception ignored) {
                }
            }
            //lg
            if (!hasAny) {
                try {
                    pm.getApplicationInfo("com.lguplus.appstore", 0);
                    hasAny = true;
                } catch (Exception ignored) {
                }
            }

            if (!hasAny) {
                try {
                    pm.getApplicationInfo("android.lgt.appstore", 0);
                    hasAny = true;
                } catch (Exception ignored) {
                }
            }
            // Only the boolean is kept in config; which store was found is not recorded.
            instance.getAppConfig().setStoreInstalled(hasAny);
        }
        return instance;
    }

    /**
     * Starts the video activity for one campaign and reports show success, then moves the index
     * on. It either advances and reports that another ad is ready, or wraps to -1 and reports that
     * all ads have been shown. Example with 3 loaded ads: index 0 becomes 1 and
     * OnLoadVideoAdSuccess fires; index 2 becomes -1 and error 5005 fires.
     */
    private void playNextVideoAd(Context context, VideoCampaign videoCampaign) {
        try {
            launchVideoActivity(videoCampaign.getCKey(), videoCampaign.getPtid(), videoCampaign.getAverageRating(),
                    videoCampaign.getLandscapeImageUrl(), videoCampaign.getClickAction(), videoCampaign.getCampaignDescription(),
                    videoCampaign.getIconImageUrl(), videoCampaign.getCampaignName(), videoCampaign.getNumberOfDownloads(),
                    videoCampaign.getRedirectUrl(), videoCampaign.getVideoUrl(), videoCampaign.getAdType(), videoCampaign.getAutoRedirect(),
                    videoCampaign.getRewardName(), videoCampaign.getSkipAllowSeconds(), videoCampaign.getVideoImpressionUrl(), videoCampaign.getMoreClickReportUrl(), videoCampaign.getPartiTypeCode(), videoCampaign.getCampaignCondition());

            if (showVideoListener != null) {
                showVideoListener.OnShowVideoAdSuccess();
            }

            // With one loaded ad, size - 1 is 0, so the first show already takes the wrap branch
            // and sets the index to -1.
            if (videoIndex >= videoAds.size() - 1) {
                videoIndex = -1;
                if (loadVideoListener != null) {
                    APVideoError error = new APVideoError(5005, "All loaded video shown");
                    loadVideoListener.OnLoadVideoAdFailure(error);
                }
            } else {
                videoIndex++;
                if (loadVideoListener != null) {
                    loadVideoListener.OnLoadVideoAdSuccess();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each campaign field into an intent extra for ApVideoAdActivity under a fixed key.
     * These extra names are the only link between the values and the started activity, so a
     * renamed key silently drops that value there.
     */
    private void launchVideoActivity(String cKey, String ptid, double averageRating, String landscapeImageUrl,
                                     String clickAction, String campaignDescription, String iconImageUrl, String campaignName,
                                     String numberOfDownloads, String redirectUrl, String videoUrl, int adType, boolean autoRedirect, String rewardName, int skipAllowSeconds, String videoImpressionUrl, String moreClickReportUrl, int partiTypeCode, String campaignCondition) {

        try {
            Intent videoIntent = new Intent(context, ApVideoAdActivity.class)
                    .putExtra("cKey", cKey)
                    .putExtra("ptid", ptid)
                    .putExtra("averageRating", averageRating)
                    .putExtra("landscapeImageURL", landscapeImageUrl)
                    .putExtra("clickAction", clickAction)
                    .putExtra("campaignDescription", campaignDescription)
                    .putExtra("iconImageURL", iconImageUrl)
                    .putExtra("campaignName", campaignName)
                    .putExtra("numberOfDownloads", numberOfDownloads)
                    .putExtra("redirectURL", redirectUrl)
                    .putExtra("videoURL", videoUrl)
                    .putExtra("ADType", adType)
                    .putExtra("AutoRedirect", autoRedirect)
                    .putExtra("fromVideoAPI", true)
                    .putExtra("rewardName", rewardName)
                    .putExtra("skipAllowSeconds", skipAllowSeconds)
                    .putExtra("videoImpressionURL", videoImpressionUrl)
                    .putExtra("moreClickReportURL", moreClickReportUrl)
                    .putExtra("PartiTypeCode", partiTypeCode)
                    .putExtra("campaignCondition", campaignCondition);

            // The stored context can be a non-Activity context, and starting an activity from one
            // requires FLAG_ACTIVITY_NEW_TASK on Android.
            videoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(videoIntent);
        } catch (Exception ignored) {
        }

    }

    /**
     * Sends the completion for a reward the app says it has granted. The body combines the usn and
     * signed values from rewardKeyHolder with the caller's reward key, usn and verify value. The
     * reward key is also passed as the request tag, and handleRewardCompleted reads it back from
     * the response to report which reward was confirmed.
     */
    private void sendCompleteClientReward(String rewardKey, String usn, final String clientVerify) {
        try {
            String endPointUrl;
            String usnData = rewardKeyHolder.getUsn();
            String keyData = rewardKeyHolder.getSigned();

            JSONObject body = requestBuilder.buildCompleteReward(usnData, keyData, rewardKey, usn, clientVerify);
            if (requestManager == null) {
                requestManager = new NetworkRequest(context);
            }
            endPointUrl = "https://rpi.offerwall.example/ap/v3/sdk/media/MediaService.svc/clientcompletereward";
            // Type 16 routes the reply to handleRewardCompleted.
            requestManager.send(16, endPointUrl, body, rewardKey, this);
        } catch (Exception e) {
            RewardLogger.logDebug(context, rewardTag, "sendCompleteClientRewardRequestForUnity Exception - \n " + e.getMessage(), 0);
            e.printStackTrace();
        }
    }


    /**
     * Handles the video-list reply (type 17). A timeout shows a toast and reports error 9999 with
     * the network message. Result true with at least one parsed campaign reports load success.
     * Every other parsed reply reports the server's ResultCode and ResultMsg. A null or empty body
     * that is not a timeout produces no callback at all.
     */
    private void handleLoadVideoResponse(ApiResponse apiResponse) {
        try {
            // loadVideoAd shows no loading dialog, so this only closes one left open by another
            // flow.
            dismissProgress();
            if (apiResponse != null && apiResponse.isTimeout()) {
                Toast.makeText(context, sdkResources.networkErrorMessage, Toast.LENGTH_LONG).show();
                if (loadVideoListener != null) {
                    loadVideoListener.OnLoadVideoAdFailure(new APVideoError(9999, sdkResources.networkErrorMessage));
                }
            } else if (apiResponse != null && apiResponse.getBody().length() > 0) {
                RewardLogger.logDebug(context, videoTag, "callbackLoadVideoAd httpString : " + apiResponse.getBody(), 3);
                boolean resultBool = false;
                int resultCode = 0;
                String resultMsg = "";
                // If parsing fails, the defaults remain: false, 0 and an empty message. The reply
                // is then reported as failure with code 0.
                try {
                    JSONObject jsonObject = new JSONObject(apiResponse.getBody());
                    if (jsonObject.has("Result")) {
                        resultBool = jsonObject.getBoolean("Result");
                    }

                    if (jsonObject.has("ResultCode")) {
                        resultCode = jsonObject.getInt("ResultCode");
                    }

                    if (jsonObject.has("ResultMsg")) {
                        resultMsg = jsonObject.getString("ResultMsg");
                    }

                } catch (Exception ignored) {
                }
                APVideoError error;
                if (resultBool) {
                    // Replaces the whole list. videoIndex was already set to 0 by loadVideoAd, so
                    // the first show starts at the first new campaign.
                    videoAds = VideoCampaignParser.parse(apiResponse.getBody());
                    if (videoAds != null && videoAds.size() > 0) {
                        if (loadVideoListener != null) {
                            loadVideoListener.OnLoadVideoAdSuccess();
                        }

                    } else {
                        if (loadVideoListener != null) {
                            error = new APVideoError(resultCode, resultMsg);
                            loadVideoListener.OnLoadVideoAdFailure(error);
                        }
                    }

                } else {
                    if (loadVideoListener != null) {
                        error = new APVideoError(resultCode, resultMsg);
                        loadVideoListener.OnLoadVideoAdFailure(error);
                    }
                }
            }
        } catch (Exception e) {
            if (loadVideoListener != null) {
                APVideoError error = new APVideoError(9999, "Unknwon excepton");
                loadVideoListener.OnLoadVideoAdFailure(error);
            }
        }
    }

    /**
     * Handles the join reply for the current video (type 18). On Result true it copies any
     * non-empty redirect, auth, impression and click-report values from the server onto the
     * campaign, then plays it. On Result false it maps the server code: 980 or 999 become 999
     * "terminated or invalid", 2000 stays 2000 "already completed", and anything else becomes
     * 9999.
     */
    private void handleShowVideoResponse(ApiResponse apiResponse) {
        try {
            dismissProgress();

            if (apiResponse != null && apiResponse.isTimeout()) {
                Toast.makeText(context, sdkResources.networkErrorMessage, Toast.LENGTH_LONG).show();
                if (showVideoListener != null) {
                    showVideoListener.OnShowVideoAdFailure(new APVideoError(9999, sdkResources.networkErrorMessage));
                }
                // Returning here skips the index update at the end, so after a timeout the same
                // campaign stays current for the next show.
                return;
            } else {
                if (apiResponse != null && apiResponse.getBody().length() > 0) {
                    RewardLogger.logDebug(context, videoTag, "return string = " + apiResponse.getBody(), 3);
                    boolean result = false;
                    String redirectURL = "";
                    String authValue = "";
                    int resultCode = 0;
                    String videoImpressionURL = "";
                    String moreClickReportURL = "";
                    try {
                        JSONObject jSonResult = new JSONObject(apiResponse.getBody());

                        // The isNull checks keep the defaults when the server sends JSON null,
                        // because getString on a null value would return the text "null".
                        if (jSonResult.has("Result") && !jSonResult.isNull("Result")) {
                            result = jSonResult.getBoolean("Result");
                        }
                        if (jSonResult.has("RedirectURL") && !jSonResult.isNull("RedirectURL")) {
                            redirectURL = jSonResult.getString("RedirectURL");
                        }

                        if (jSonResult.has("Auth") && !jSonResult.isNull("Auth")) {
                            authValue = jSonResult.getString("Auth");
                        }

                        if (jSonResult.has("ResultCode") && !jSonResult.isNull("ResultCode")) {
                            resultCode = jSonResult.getInt("ResultCode");
                        }

                        if (jSonResult.has("VideoImpressionURL") && !jSonResult.isNull("VideoImpressionURL")) {
                            videoImpressionURL = jSonResult.getString("VideoImpressionURL");
                        }

                        if (jSonResult.has("MoreClickReportURL") && !jSonResult.isNull("MoreClickReportURL")) {
                            moreClickReportURL = jSonResult.getString("MoreClickReportURL");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (result) {
                        // Uses the index that showVideoAd used to send the join request, so the
                        // reply applies to the same campaign.
                        VideoCampaign videoCampaign = videoAds.get(videoIndex);

                        // Each server value replaces the campaign's stored value only when it is
                        // non-empty.
                        if (redirectURL != null && redirectURL.length() > 0) {
                            videoCampaign.setRedirectUrl(redirectURL);
                        }
                        if (authValue != null && authValue.length() > 0) {
                            videoCampaign.setAuth(authValue);
                        }
                        if (videoImpressionURL != null && videoImpressionURL.length() > 0) {
                            videoCampaign.setVideoImpressionUrl(videoImpressionURL);
                        }
                        if (moreClickReportURL != null && moreClickReportURL.length() > 0) {
                            videoCampaign.setMoreClickReportUrl(moreClickReportURL);
                        }
                        // playNextVideoAd advances the video index itself
                        playNextVideoAd(context, videoCampaign);
                        // Leaves before the trailing index update, so on this path only
                        // playNextVideoAd changes the index.
                        return;
                    } else {
                        Toast.makeText(context, sdkResources.networkErrorMessage, Toast.LENGTH_LONG).show();
                        if (showVideoListener != null) {
                            APVideoError error;
                            // Example: a ResultCode of 980 reaches the listener as code 999, and a
                            // ResultCode of 1234 reaches it as 9999.
                            if (resultCode == 980 || resultCode == 999) {
                                error = new APVideoError(999, "Terminated or invalid campaign");
                                showVideoListener.OnShowVideoAdFailure(error);
                            } else if (resultCode == 2000) {
                                error = new APVideoError(2000, "Already completed campaign");
                                showVideoListener.OnShowVideoAdFailure(error);
                            } else {
                                error = new APVideoError(9999, "Unknwon excepton");
                                showVideoListener.OnShowVideoAdFailure(error);
                            }
                        }
                    }
                } else {
                    Toast.makeText(context, sdkResources.networkErrorMessage, Toast.LENGTH_LONG).show();
                    if (showVideoListener != null) {
                        APVideoError error = new APVideoError(9999, "Unknwon excepton");
                        showVideoListener.OnShowVideoAdFailure(error);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, sdkResources.networkErrorMessage, Toast.LENGTH_LONG).show();
            if (showVideoListener != null) {
                APVideoError error = new APVideoError(9999, "Unknwon excepton");
                showVideoListener.OnShowVideoAdFailure(error);
            }
        }

        // Runs after every failure path except a timeout. It moves on to the next campaign or,
        // after the last one, resets to 0 and reports 5005. Example with 2 ads: index 1 becomes 0
        // and 5005 fires, so a later show starts again from the first campaign. playNextVideoAd
        // resets to -1 instead.
        if (videoIndex >= videoAds.size() - 1) {
            videoIndex = 0;
            if (loadVideoListener != null) {
                APVideoError error = new APVideoError(5005, "All loaded video shown");
                loadVideoListener.OnLoadVideoAdFailure(error);
            }
        } else {
            videoIndex++;
            if (loadVideoListener != null) {
                loadVideoListener.OnLoadVideoAdSuccess();
            }
        }
    }

    /**
     * Stores the context and config, loads UI strings, records the current network code, and
     * initializes the session store and request builder with the app key and usn. Exceptions
     * inside the try are swallowed, so a failure can leave the session store or request builder
     * set up only partly. The two log lines run outside that try.
     */
    public AdPopcornCore(Context context, AppConfig config) {
        this.context = context;
        // Assigns the singleton here as well as in getInstance, so the hasAccountPermission and
        // hasStoragePermission helpers, which call getInstance, reach this object.
        instance = this;
        sdkResources = SdkResources.getInstance();
        if (sdkResources != null) {
            sdkResources.load();
        }
        try {
            this.context = context;
            this.appConfig = config;
            appConfig.setNetworkCode(NetworkUtil.getNetwork(context));

            // The field initializers already created these objects. The null checks only matter if
            // a field was cleared before construction reaches this point.
            if (this.sessionStore == null) {
                this.sessionStore = new SessionStore();
            }

            // The session store is keyed by app key, secret key and usn. applyUserId and
            // setConfigValue repeat this call whenever one of them changes.
            this.sessionStore.initialize(appConfig.getAppKey(), appConfig.getSecretKey(), appConfig.getUsn(), context);

            if (this.requestBuilder == null) {
                this.requestBuilder = new RewardRequestBuilder();
            }
            requestBuilder.setup(appConfig.getAppKey(), appConfig.getUsn(), context);

        } catch (Exception ignored) {
        }
        RewardLogger.logInfo(context, "AP_OFFER", "adpopcorn sdk version : " + APUpdateLog.SDK_VERSION, 3);
        RewardLogger.logInfo(context, "AP_OFFER", "adpopcorn sdk app key : " + config.getAppKey(), 3);
    }


    /**
     * Second completion sender, used by didGiveRewardItem. It takes the verify value from
     * rewardKeyHolder, which the last pending-reward response filled. The second parameter
     * receives the hash key or loaded reward key from didGiveRewardItem. The reply also arrives as
     * type 16, tagged with the reward key.
     */
    private void sendCompleteRewardRequest(String rewardKey, String usn) {
        try {

            String endPointUrl;
            String usnData = rewardKeyHolder.getUsn();
            String keyData = rewardKeyHolder.getSigned();
            String hash = rewardKeyHolder.getClientVerify();
            JSONObject body = requestBuilder.buildCompleteReward(usnData, keyData, hash, rewardKey, usn);
            if (requestManager == null) {
                requestManager = new NetworkRequest(context);
            }
            endPointUrl = "https://rpi.offerwall.example/ap/v3/sdk/media/MediaService.svc/clientcompletereward";
            requestManager.send(16, endPointUrl, body, rewardKey, this);
        } catch (Exception e) {
            RewardLogger.logDebug(context, rewardTag, "sendCompleteClientRewardRequest Exception - \n " + e.getMessage(), 0);
            e.printStackTrace();
        }
    }

    /**
     * Handles the popup list reply (type 22). On success it sets popupIndex to 0, parses the
     * campaigns, reports load success and opens the first campaign's page at once through
     * displayCurrentPopupAd. On failure it sets the index to -1 and reports the server's code and
     * message. A null or empty body produces no callback.
     */
    private void handlePopupAdResponse(ApiResponse apiResponse) {
        try {
            if (apiResponse != null && apiResponse.isTimeout()) {
                RewardLogger.logDebug(context, tag, "callbackLoadPopupAd timeout", 3);
                if (popupListener != null) {
                    popupListener.OnLoadPopupAdFailure(new APPopupAdError(9999, sdkResources.networkErrorMessage));
                }
            } else if (apiResponse != null && apiResponse.getBody().length() > 0) {
                RewardLogger.logDebug(context, tag, "callbackLoadPopupAd return string = " + apiResponse.getBody(), 3);
                boolean resultBool = false;
                int resultCode = 0;
                String resultMsg = "";
                // Unlike the video handler, a parse error here is not caught locally. It reaches
                // the outer catch, which sets popupIndex to -1 and reports 9999.
                JSONObject jsonObject = new JSONObject(apiResponse.getBody());

                if (jsonObject.has("Result")) {
                    resultBool = jsonObject.getBoolean("Result");
                }

                if (jsonObject.has("ResultCode")) {
                    resultCode = jsonObject.getInt("ResultCode");
                }

                if (jsonObject.has("ResultMsg")) {
                    resultMsg = jsonObject.getString("ResultMsg");
                }

                APPopupAdError error;
                if (resultBool) {
                    RewardLogger.logDebug(context, tag, "callbackLoadPopupAd success", 3);
                    // popupIndex is set to 0 before parsing. If the list then comes back empty,
                    // the index stays 0 while error 1000 is reported.
                    popupIndex = 0;
                    popupAds = PopupCampaignParser.parse(context, apiResponse.getBody());
                    if (popupAds != null && popupAds.size() > 0) {
                        if (popupListener != null) {
                            popupListener.OnLoadPopupAdSuccess();
                        }
                        // The current page opens right after the load, before any showPopupAd
                        // call.
                        displayCurrentPopupAd();
                    } else {
                        RewardLogger.logDebug(context, tag, "callbackLoadPopupAd success, but no Ad", 3);
                        error = new APPopupAdError(1000, "Can not find available campaign");
                        popupListener.OnLoadPopupAdFailure(error);
                    }
                } else {
                    popupIndex = -1;

                    if (popupListener != null) {
                        error = new APPopupAdError(resultCode, resultMsg);
                        popupListener.OnLoadPopupAdFailure(error);
                    }
                }
            }
        } catch (Exception e) {
            popupIndex = -1;
            if (popupListener != null) {
                APPopupAdError error = new APPopupAdError(9999, "Unknwon excepton");
                popupListener.OnLoadPopupAdFailure(error);
            }
        }
        // A separate try block, so the installed-apps flag is honored even when the load handling
        // above failed or threw. The collection starts only when the server sends
        // CollectInstalledApps as true.
        try {
            if (apiResponse != null && apiResponse.getBody().length() > 0) {
                JSONObject jsonObject = new JSONObject(apiResponse.getBody());
                if (jsonObject.has("CollectInstalledApps") && jsonObject.getBoolean("CollectInstalledApps")) {
                    PermissionPrefs.collectInstalledApps(context, this);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Asks the server for rewards waiting to be granted. The session store builds the body from
     * the given hash; a null body means nothing is sent. Type 15 routes the reply to
     * handleClientRewardResponse, and the empty tag is never read.
     */
    private void sendPendingClientReward(String hash) {
        try {
            JSONObject postParams = sessionStore.createPendingPayload(hash);
            RewardLogger.logDebug(context, rewardTag, "sendPendingClientRewardRequest", 3);
            if (postParams != null) {
                if (requestManager == null) {
                    requestManager = new NetworkRequest(context);
                }
                String pendingUrl = "https://rpi.offerwall.example/ap/v3/sdk/media/MediaService.svc/clientpendingreward";
                requestManager.send(15, pendingUrl, postParams, "", this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles replies to behavior-action uploads (type 20). Only Result true clears the stored
     * action queue. A timeout, a false result or a parse error leaves the queue in place, so
     * flushCollectedActions sends it again next time.
     */
    private void handleCollectActionResponse(ApiResponse apiResponse) {

        try {
            dismissProgress();

            if (apiResponse != null && apiResponse.isTimeout()) {
                RewardLogger.logDebug(context, tag, "callbackCollectAdPopcornAction timeout", 3);
            } else {
                if (apiResponse != null && apiResponse.getBody().length() > 0) {
                    RewardLogger.logDebug(context, tag, "callbackCollectAdPopcornAction return string = " + apiResponse.getBody(), 3);
                    boolean resultBool = false;

                    try {
                        JSONObject jsonObject = new JSONObject(apiResponse.getBody());

                        if (jsonObject.has("Result")) {
                            resultBool = jsonObject.getBoolean("Result");
                        }

                        if (resultBool) {
                            RewardLogger.logDebug(context, tag, "callbackCollectAdPopcornAction success", 3);
                            // The whole stored queue is emptied, including any action appended
                            // after the upload that produced this reply.
                            SdkPreferences.getInstance().putString(context, "adpopcorn_action", "collected_action_list", "");
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the close event only to a registered offerwall listener; with none set, the event
     * is dropped without logging.
     */
    public void notifyOfferWallClosed() {
        if (offerWallListener != null) {
            RewardLogger.logInfo(context, "AP_OFFER", "called onClosedOfferWallPage", 3);
            offerWallListener.OnClosedOfferWallPage();
        }
    }

    /**
     * Persists the mask first and updates the cached field second. If the preference write throws,
     * the cache keeps its old value. Example: passing 9 sets bits 1 and 8, so both the account and
     * storage checks treat their permission as granted.
     */
    public void setExceptionPermissionFlag(int permissionFlag) {
        try {
            SdkPreferences.getInstance().putInt(context, "adpopcorn_sdk_flag", "exceptionPermissionList", permissionFlag);
            exceptionPermissionFlag = permissionFlag;
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows a message dialog styled for the activity. The full-screen flag is true only when the
     * dialog theme is the translucent full-screen theme, and the landscape flag follows the
     * activity's current configuration. Any failure, such as a finishing activity, is only
     * printed.
     */
    public void showMessageDialog(Activity activity, String message) {
        try {
            DimensionUtil.prepareActivity(activity);
            SdkResources resources = SdkResources.getInstance();
            resources.load();
            int theme = DialogHelper.getDialogTheme(activity);
            boolean isFullscreen = theme == android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
            Configuration config = activity.getResources().getConfiguration();
            boolean isLandscape = config != null && config.orientation == Configuration.ORIENTATION_LANDSCAPE;
            new MessageDialog(activity, theme, isLandscape, resources, isFullscreen, message).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the system's permission result for the permissions requested in
     * requestAccountPermission. Permissions other than the ones checked here are ignored, and an
     * empty array counts as granted. When nothing relevant was denied and the device runs API 26
     * or later with no account of the fixed type, it opens the account chooser from the stored
     * activity.
     */
    public void handlePermissionResult(final Context context, int requestCode, final String[] permissions, final int[] grantResults) {
        try {

            RewardLogger.logDebug(context, tag, "onRequestPermissionsResult", 3);
            boolean permitted = true;
            for (int i = 0; i < permissions.length; i++) {
                // permissions and grantResults are parallel arrays, so index i pairs a name with
                // its result. The first relevant denial ends the loop.
                if (permissions[i].equals(Manifest.permission.GET_ACCOUNTS) || permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    RewardLogger.logDebug(context, tag, "onRequestPermissionsResult >> " + permissions[i] + " : " + grantResults[i], 3);
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        permitted = false;
                        break;
                    }
                } else if (isPhonePermissionEnabled() && permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                    RewardLogger.logDebug(context, tag, "onRequestPermissionsResult >> " + permissions[i] + " : " + grantResults[i], 3);
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        permitted = false;
                        break;
                    }
                }
            }

            if (permitted) {
                // From API 26, holding GET_ACCOUNTS no longer exposes accounts to an app; an
                // account becomes visible only after the user picks it in the chooser opened by
                // newChooseAccountIntent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AccountManager accountManager = AccountManager.get(context);
                    Account[] accounts = accountManager.getAccountsByType("com.google");
                    if (accounts == null || accounts.length == 0) {
                        dismissPermissionDialog();
                        Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null);
                        // Uses the activity field, not the context parameter. If no activity was
                        // stored, the call throws and the catch below only prints the exception.
                        activity.startActivityForResult(intent, accountChooserRequestCode);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a video-list request (type 17) once the account, storage and phone checks pass, and
     * reports error 5010 otherwise. The index is reset to 0 even when the request isn't sent.
     */
    public void loadVideoAd(final Context context, IAPLoadVideoAdEventListener listener) {
        try {
            this.context = context;
            loadVideoListener = listener;
            videoIndex = 0;
            if (hasAccountPermission() && hasStoragePermission() && hasPhonePermission()) {

                String url;
                if (isStaging) {
                    url = "https://rpi-staging.offerwall.example/ap/v3/sdk/video/videoservice.svc/videolist";
                } else {
                    url = "https://rpi.offerwall.example/ap/v3/sdk/video/videoservice.svc/videolist";
                }
                if (requestManager == null) {
                    requestManager = new NetworkRequest(context);
                }
                requestManager.get(17, url, this);
            } else {
                if (listener != null) {
                    APVideoError error = new APVideoError(5010, "Missing required permissions");
                    listener.OnLoadVideoAdFailure(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a popup-list request (type 22) after the same three permission checks. On API 26 or
     * later it also requires at least one account of the fixed type. The previous list is cleared
     * first, but popupIndex keeps its old value until the reply arrives.
     */
    public void loadPopupAd(Context context, IAPPopupAdEventListener listener) {
        try {
            this.context = context;
            popupListener = listener;
            if (popupAds != null) {
                popupAds.clear();
            }
            if (hasAccountPermission() && hasStoragePermission() && hasPhonePermission()) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AccountManager accountManager = AccountManager.get(context);
                    Account[] accounts = accountManager.getAccountsByType("com.google");
                    if ((accounts == null || accounts.length == 0) && listener != null) {
                        APPopupAdError error = new APPopupAdError(5010, "Missing required permissions");
                        listener.OnLoadPopupAdFailure(error);
                        return;
                    }
                }
                String url = "https://rpi.offerwall.example/ap/v3/sdk/media/mediaservice.svc/popup";
                if (requestManager == null) {
                    requestManager = new NetworkRequest(context);
                }
                // The load_popup_ad action is sent at once as its own request right after the list
                // request, so it is logged even if the list request later fails.
                requestManager.get(22, url, this);
                collectAction("load_popup_ad", "");
            } else {
                if (listener != null) {
                    APPopupAdError error = new APPopupAdError(5010, "Missing required permissions");
                    listener.OnLoadPopupAdFailure(error);
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                APPopupAdError error = new APPopupAdError(9999, "Unknwon excepton");
                listener.OnLoadPopupAdFailure(error);
            }
        }
    }


    /**
     * Shows the current video. A campaign with a non-empty ptid first needs a join request (type
     * 18) with a loading dialog, and handleShowVideoResponse then plays it. A campaign without one
     * is played at once. If nothing is loaded, index -1 reports 5003 through the load listener.
     * With no load listener set, the method continues, get(-1) throws, and the catch reports 9999
     * to the show listener.
     */
    public void showVideoAd(Context context, IAPShowVideoAdEventListener listener) {
        try {
            if (videoIndex == -1) {
                if (loadVideoListener != null) {
                    APVideoError error = new APVideoError(5003, "No Popup Ad Loaded");
                    loadVideoListener.OnLoadVideoAdFailure(error);
                    return;
                }
            }
            this.context = context;
            showVideoListener = listener;
            sdkResources = SdkResources.getInstance();
            sdkResources.load();
            // A null or empty list reaches no callback at all, so the show listener hears nothing.
            if (videoAds != null && videoAds.size() > 0) {
                VideoCampaign videoCampaign = videoAds.get(videoIndex);
                if (videoCampaign != null && videoCampaign.getPtid() != null && videoCampaign.getPtid().length() > 0) {
                    String target;
                    JSONObject postParams;
                    // The dialog appears only when the stored context is a non-finishing Activity;
                    // see showProgress.
                    showProgress();
                    if (this.requestManager == null) {
                        this.requestManager = new NetworkRequest(context);
                    }

                    postParams = new JSONObject();
                    // The campaign's ptid is sent as the auth value, along with the current
                    // network code.
                    postParams.put("auth", videoCampaign.getPtid());
                    postParams.put("network", NetworkUtil.getNetwork(context));
                    if (isStaging) {
                        target = "https://rpi-staging.offerwall.example/ap/v3/sdk/video/videoservice.svc/joinvideocampaign";
                    } else {
                        target = "https://rpi.offerwall.example/ap/v3/sdk/video/videoservice.svc/joinvideocampaign";
                    }

                    this.requestManager.send(18, target, postParams, this);
                } else {
                    playNextVideoAd(context, videoCampaign);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            if (listener != null) {
                APVideoError error = new APVideoError(9999, "Unknwon excepton");
                listener.OnShowVideoAdFailure(error);
            }
        }
    }

    /**
     * Stores the user id in preferences, then applies it to config and the session store.
     * isKeepScreen only suppresses the log line; restoreUserId passes true, so restored ids aren't
     * logged twice.
     */
    public void setUserId(Context context, String userId, boolean isKeepScreen) {
        try {
            if (!isKeepScreen)
                RewardLogger.logDebug(context, tag, "AdPopcorn >> setUserId : " + userId, 2);
            SdkPreferences.getInstance().putString(context, "adpopcorn_parameter", "adpopcorn_sdk_usn", userId);
            applyUserId(userId);
        } catch (Exception ignored) {
        }
    }


    /**
     * Handles the pending-reward reply (type 15). Parsing updates rewardKeyHolder, and the result
     * and message stored there are passed with the items to onGetRewardInfo. A null or empty item
     * list logs and makes no callback.
     */
    public void handleClientRewardResponse(ApiResponse apiResponse) {
        try {
            if (apiResponse != null && apiResponse.getBody() != null) {
                List<APClientRewardItem> rewardItems = parseClientRewardItems(apiResponse.getBody());
                if (rewardItems == null) {
                    RewardLogger.logDebug(context, rewardTag, "rewardItem null", 0);
                }

                if (rewardItems != null && rewardItems.size() > 0) {
                    APClientRewardItem[] rewardItemArr = rewardItems.toArray(new APClientRewardItem[0]);
                    onGetRewardInfo(rewardKeyHolder.getResult(), rewardKeyHolder.getMessage(), rewardItemArr);
                }
            } else {
                RewardLogger.logDebug(context, rewardTag, "callbackGetPendingRewardItems response Null", 0);
            }
        } catch (Exception e) {
            RewardLogger.logDebug(context, rewardTag, "callbackGetPendingRewardItems = \n " + e.getMessage(), 0);
            e.printStackTrace();
        }
    }

    /**
     * With the listener set and client rewards enabled, refreshPendingRewards starts sending
     * requests; checkClientRewardSetting throws if it is missing in client mode.
     */
    public void setClientRewardListener(IAPClientRewardCallbackListener clientRewardCallbackListener) {
        clientRewardListener = clientRewardCallbackListener;
    }

    /**
     * Requests the offerwall reward summary (type 21). handleRewardInfoResponse reports it to this
     * listener, replacing any listener set by an earlier call.
     */
    public void requestEarnableRewardInfo(IAPRewardInfoCallbackListener callbackListener) {

        rewardInfoListener = callbackListener;

        String url;
        if (requestManager == null) {
            requestManager = new NetworkRequest(context);
        }
        if (isStaging) {
            url = "https://rpi-staging.offerwall.example/ap/v3/sdk/media/MediaService.svc/offerwallsummary";
        } else {
            url = "https://rpi.offerwall.example/ap/v3/sdk/media/MediaService.svc/offerwallsummary";
        }
        this.requestManager.get(21, url, this);
    }


    public void setOfferWallListener(IAdPOPcornEventListener offerWallListener) {
        this.offerWallListener = offerWallListener;
    }

    /**
     * Updates the usn in config and re-initializes the session store with it, so later
     * session-based payloads carry the new id. Each step is skipped when config is null, and
     * errors are swallowed.
     */
    public void applyUserId(String userId) {
        try {
            if (appConfig != null) {
                appConfig.setUsn(userId);
            }
            if (sessionStore != null && appConfig != null) {
                sessionStore.initialize(appConfig.getAppKey(), appConfig.getSecretKey(), appConfig.getUsn(), context);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends a participation attempt for one campaign (type 24). If building or sending the request
     * throws, the listener gets the same failure handleParticipateResponse uses: false, code 200,
     * "Exception", no URL.
     */
    public void tryParticipateCampaign(String campaign_key, IAdPopcornParticipateEventListener listener) {
        try {
            participateListener = listener;
            if (requestManager == null) {
                requestManager = new NetworkRequest(context);
            }
            String url = "https://rpi.offerwall.example/ap/v3/sdk/media/MediaService.svc/tryparticipatecampaign";
            JSONObject postParams = new JSONObject();
            postParams.put("campaign_key", campaign_key);
            requestManager.send(24, url, postParams, this);
        } catch (Exception e) {
            if (participateListener != null) {
                participateListener.OnParticipateResult(false, 200, "Exception", null);
            }
        }
    }

    /**
     * Writes one config value. Only the app-key and hash-key names re-initialize the session store
     * and request builder, because both are set up from values in config. Example: setting
     * "igaworks_hash_key" re-runs both setups; any other key changes config only. A null key
     * throws and is swallowed after the value is stored.
     */
    public void setConfigValue(String key, String value) {
        try {
            if (appConfig != null) {
                appConfig.setValue(key, value);
            }

            if (key.equals("igaworks_app_key")) {
                sessionStore.initialize(appConfig.getAppKey(), appConfig.getSecretKey(), appConfig.getUsn(), context);
                requestBuilder.setup(appConfig.getAppKey(), appConfig.getUsn(), context);
            } else if (key.equals("igaworks_hash_key")) {
                sessionStore.initialize(appConfig.getAppKey(), appConfig.getSecretKey(), appConfig.getUsn(), context);
                requestBuilder.setup(appConfig.getAppKey(), appConfig.getUsn(), context);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Fetches pending client rewards only in client-reward mode with a listener registered. With a
     * hash key in config it sends at once. Otherwise it loads a reward key on a new thread, and a
     * null result means nothing is sent.
     */
    public void refreshPendingRewards(boolean shouldReceive) {
        try {
            if (clientRewardEnabled && hasClientRewardListener()) {
                if (appConfig.hasHashKey()) {
                    sendPendingClientReward(appConfig.getHashKey());
                } else {
                    // The loader runs on a new thread, so this method returns before the key is
                    // known, and the pending request is sent from that thread or from the loader's
                    // callback.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            RewardKeyLoader.getInstance(context).load(context, new RewardRequestFactory.RewardKeyCallback() {
                                @Override
                                public void onResult(RewardRequestFactory.RewardKeyResult rewardKeyResult) {
                                    if (rewardKeyResult != null) {
                                        sendPendingClientReward(rewardKeyResult.getRewardKey());
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the offerwall should be drawn in landscape and may lock the activity's
     * orientation. If the activity already requests an orientation, it only reports whether the
     * current configuration is landscape. Otherwise, unless all orientations are allowed in
     * preferences, it locks to the current orientation, using the sensor variant when the
     * portrait_sensor or landscape_sensor preference is on.
     */
    public boolean applyScreenOrientation(Activity parent) {

        boolean rVal = false;
        try {
            RewardLogger.logInfo(context, "AP_OFFER", "setScreenConfiguration : " + parent.getRequestedOrientation(), 3);
            // Example: an activity declared landscape returns true here without changing the
            // requested orientation.
            if (parent.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                Configuration config = parent.getResources().getConfiguration();

                if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    return false;
                } else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    return true;
                }
                return false;
            }
        } catch (Exception ignored) {
        }

        // Reached both when the activity's orientation is unspecified and when the block above
        // threw.
        boolean isSupportAllScreenOrientation = SdkPreferences.getInstance().getBoolean(context, "adpopcorn_sdk_flag", "allScreenOrientation", false);
        Configuration config = parent.getResources().getConfiguration();
        RewardLogger.logInfo(context, "AP_OFFER", "isSupportAllScreenOrientation : " + isSupportAllScreenOrientation + ", config.orientation : " + config.orientation, 3);
        if (!isSupportAllScreenOrientation) {

            if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // For portrait the sensor preference defaults to false, so with no stored
                // preference the activity is locked to plain portrait and false is returned.
                boolean sensorFlag = SdkPreferences.getInstance().getBoolean(context, "adpopcorn_sdk_flag", "portrait_sensor", false);

                // The sensor-portrait and sensor-landscape constants appeared in API level 9, so
                // older devices get the fixed orientation.
                if (sensorFlag && Build.VERSION.SDK_INT >= 9) {
                    parent.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                } else {
                    parent.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                rVal = false;
            } else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // For landscape the sensor preference defaults to true, so with no stored
                // preference the activity gets sensor landscape and true is returned.
                boolean sensorFlag = SdkPreferences.getInstance().getBoolean(context, "adpopcorn_sdk_flag", "landscape_sensor", true);

                if (sensorFlag && Build.VERSION.SDK_INT >= 9) {
                    parent.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    parent.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                rVal = true;
            }
        } else {
            // With all orientations allowed, nothing is locked; only a square or undefined
            // configuration gives false besides portrait.
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                rVal = true;
            } else {
                rVal = false;
            }
        }

        return rVal;
    }


    public AppConfig getAppConfig() {
        return this.appConfig;
    }


    /**
     * Reloads a stored user id. The sentinel default means nothing was ever stored, in which case
     * the field value is returned. A stored id goes through setUserId, which writes it back,
     * updates config and re-initializes the session store.
     */
    public String restoreUserId(Context context) {

        try {
            String restoredUsn = SdkPreferences.getInstance().getString(context, "adpopcorn_parameter", "adpopcorn_sdk_usn", "__UNDEFINED__USN__");
            if (!restoredUsn.equals("__UNDEFINED__USN__")) {
                RewardLogger.logInfo(context, "AP_OFFER", "restoreUsn : " + restoredUsn, 3);
                setUserId(context, restoredUsn, true);
                return restoredUsn;
            } else {
                return this.userId;
            }
        } catch (Exception e) {
        }
        return this.userId;
    }

    /**
     * Ensures the permissions the SDK checks are available. On API 23 and later, the first call
     * with any missing permission asks the system directly. Every later call shows a dialog whose
     * second button opens this app's settings. Below API 23 it shows a message-only dialog. When
     * everything is granted on API 26 or later with no account of the fixed type, it offers the
     * account chooser.
     */
    public void requestAccountPermission(Activity activity) {

        this.context = activity;
        this.activity = activity;
        sdkResources = SdkResources.getInstance();
        sdkResources.load();

        // Prepares dimension values for this activity before any dialog below is built.
        DimensionUtil.prepareActivity(activity);

        boolean isLandscape = false;
        if (this.activity != null) {
            Configuration cfg = this.activity.getResources().getConfiguration();
            if (cfg != null && cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isLandscape = true;
            }
        }

        if (!(hasAccountPermission() && hasStoragePermission() && hasPhonePermission())) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    SdkPreferences prefs = SdkPreferences.getInstance();
                    // The asked flag is saved before the system request, so the system prompt is
                    // triggered by this method at most once per install. Later calls fall through
                    // to the explanatory dialog.
                    boolean askedBefore = prefs.getBoolean(this.context, "adpopcorn_parameter", "asked_get_account_permission", false);
                    if (!askedBefore) {
                        prefs.putBoolean(this.context, "adpopcorn_parameter", "asked_get_account_permission", true);
                        if (isPhonePermissionEnabled()) {
                            // READ_PHONE_STATE is added only when phone permission is enabled,
                            // matching hasPhonePermission.
                            activity.requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, permissionRequestCode);
                        } else {
                            activity.requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                        }
                        return;
                    }

                    dismissPermissionDialog();
                    String title = sdkResources.permissionTitle;
                    String message = sdkResources.permissionMessage;
                    String okText = sdkResources.okButtonText;
                    String settingsText = sdkResources.settingsButtonText;
                    permissionDialog = new DialogHelper.AccountPermissionDialog(activity, DialogHelper.getDialogTheme(activity), title, message, -1, okText, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissPermissionDialog();
                        }
                    }, settingsText, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissPermissionDialog();
                            try {
                                // The settings screen is opened for this app's own package. If no
                                // activity handles the intent, the help page is opened in a
                                // browser instead.
                                Intent intent = new Intent(appDetailsSettingsAction, Uri.parse("package:" + context.getPackageName()));
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                openUrl("https://help.offerwall.example/faq.html?v=1");
                            }
                        }
                    }, isLandscape);
                    // Not cancelable, so the user must press one of its buttons to close it.
                    permissionDialog.setCancelable(false);
                } else {
                    dismissPermissionDialog();
                    String title = sdkResources.permissionTitle;
                    String message = sdkResources.permissionMessageLegacy;
                    String okText = sdkResources.okButtonText;
                    // Below API 23 permissions are granted at install, so this dialog only
                    // explains and offers no settings button.
                    permissionDialog = new DialogHelper.AccountPermissionDialog(activity, DialogHelper.getDialogTheme(activity), title, message, -1, okText, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissPermissionDialog();
                        }
                    }, isLandscape, false);

                    permissionDialog.setCancelable(false);
                }
                // Shows whichever dialog one of the two branches built; if building it threw, the
                // catch skips showing.
                permissionDialog.show();
            } catch (Exception ignored) {
            }
        } else {
            // This direct dismiss leaves permissionDialog referenced; the next
            // dismissPermissionDialog call checks isShowing and skips it.
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AccountManager accountManager = AccountManager.get(this.context);
                Account[] accounts = accountManager.getAccountsByType("com.google");
                if (accounts == null || accounts.length == 0) {
                    dismissPermissionDialog();
                    String title = sdkResources.accountPermissionTitle;
                    String message = sdkResources.accountPermissionMessage;
                    String okText = sdkResources.okButtonText;
                    String cancelText = sdkResources.cancelButtonText;
                    // The cancel label goes on the first button and the OK label on the second,
                    // which opens the chooser.
                    permissionDialog = new DialogHelper.AccountPermissionDialog(this.context, DialogHelper.getDialogTheme(activity), title, message, -1, cancelText, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissPermissionDialog();
                        }
                    }, okText, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissPermissionDialog();

                            Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null);
                            // Started from the stored activity, so the result comes back to the
                            // host activity with accountChooserRequestCode.
                            AdPopcornCore.this.activity.startActivityForResult(intent, accountChooserRequestCode);
                        }
                    }, isLandscape);
                    permissionDialog.setCancelable(false);
                    permissionDialog.show();
                }
            }
        }
    }

    /**
     * Parses reward items from a pending-reward body and, as a side effect, copies result,
     * message, code, verify value, signed value and usn into rewardKeyHolder. The completion
     * requests read those stored values, so this must run before them to send current data.
     */
    protected List<APClientRewardItem> parseClientRewardItems(String rawResponse) throws JSONException {

        RewardResponse rewardResponse = new RewardResponse(context, rawResponse);
        List<APClientRewardItem> rewardItems = rewardResponse.parseRewardItems();
        rewardKeyHolder.setResult(rewardResponse.getResult());
        rewardKeyHolder.setMessage(rewardResponse.getMessage());
        rewardKeyHolder.setResultCode(rewardResponse.getResultCode());
        rewardKeyHolder.setClientVerify(rewardResponse.getClientVerify());
        rewardKeyHolder.setSigned(rewardResponse.getSigned());
        rewardKeyHolder.setUsn(rewardResponse.getUsn());
        return rewardItems;
    }

    /**
     * Handles the completion reply (type 16). It reports success, message and code from the parsed
     * body together with the reward key that was attached to the request, so the app can match the
     * answer to the reward it granted. A null response or body reports nothing.
     */
    public void handleRewardCompleted(ApiResponse response) {
        try {
            RewardLogger.logDebug(context, rewardTag, "callbackOnRewardCompleted", 3);

            if (response != null && response.getBody() != null) {
                RewardResultParser parser = new RewardResultParser(context, response.getBody());
                parser.parse();
                boolean result = parser.isSuccess();
                int resultCode = parser.getResultCode();
                String message = parser.getMessage();
                String rewardKey = response.getRewardKey();
                RewardLogger.logDebug(context, rewardTag, "callback On Reward Completed " + result + "/" + message + "/" + resultCode + "/" + rewardKey, 3);
                onDidGiveRewardItemResult(result, message, resultCode, rewardKey);
            }
        } catch (Exception e) {
            RewardLogger.logDebug(context, rewardTag, "callbackOnRewardCompleted Exception - \n" + e.getMessage(), 0);
            e.printStackTrace();
        }
    }

    /**
     * Ignored when config is null; setMarket during getInstance runs after config exists, so it
     * always applies there.
     */
    public void setMarket(String market) {
        if (appConfig != null) {
            appConfig.setMarket(market);
        }
    }

    /**
     * Records one behavior action with a millisecond timestamp and routes it by type.
     * "open_offerwall" first uploads the stored queue, then sends itself alone, both as type 20.
     * The three popup actions are sent at once as type 19. Every other action is appended to the
     * queue stored in preferences.
     */
    public void collectAction(final String actionType, final String value) {
        try {
            RewardLogger.logDebug(context, tag, "collectAdpopcornAction : " + actionType + ", params : " + value, 2);

            JSONObject actionData = new JSONObject();
            actionData.put("action_type", actionType);
            // additional_data is added only for a non-empty value; showPopupAd passes the campaign
            // key here.
            if (value != null && value.length() > 0) {
                actionData.put("additional_data", value);
            }
            actionData.put("action_timestamp", Calendar.getInstance().getTimeInMillis());

            if (actionType.equals("open_offerwall")) {
                flushCollectedActions();

                if (requestManager == null) {
                    requestManager = new NetworkRequest(context);
                }
                JSONArray list = new JSONArray();
                list.put(actionData);
                String url;
                if (isStaging) {
                    url = "https://rpi-staging.offerwall.example/ap/v3/sdk/behavior/behaviorservice.svc/action";
                } else {
                    url = "https://rpi.offerwall.example/ap/v3/sdk/behavior/behaviorservice.svc/action";
                }
                requestManager.send(20, url, "action", list, this);
            } else {
                if (actionType.equals("load_popup_ad") || actionType.equals("impression_popup_ad") || actionType.equals("click_popup_ad")) {

                    if (requestManager == null) {
                        requestManager = new NetworkRequest(context);
                    }
                    JSONArray list = new JSONArray();
                    list.put(actionData);
                    String url;
                    if (isStaging) {
                        url = "https://rpi-staging.offerwall.example/ap/v3/sdk/behavior/behaviorservice.svc/action";
                    } else {
                        url = "https://rpi.offerwall.example/ap/v3/sdk/behavior/behaviorservice.svc/action";
                    }
                    // sent alone: its reply (no case below) leaves the queued actions for the next offerwall open
                    requestManager.send(19, url, "action", list, this);
                } else {
                    // other actions are queued and sent with the next offerwall open
                    String actionMetaData = SdkPreferences.getInstance().getString(context, "adpopcorn_action", "collected_action_list", "");
                    JSONArray list;
                    // The queue is stored as one JSON array string. A malformed stored string
                    // throws here, the catch swallows it, and this action is lost while the bad
                    // string stays stored.
                    if (actionMetaData != null && actionMetaData.length() > 0) {
                        list = new JSONArray(actionMetaData);
                    } else {
                        list = new JSONArray();
                    }

                    // Example: a stored queue of [a] becomes [a, new] and is written back whole.
                    list.put(actionData);

                    SdkPreferences.getInstance().putString(context, "adpopcorn_action", "collected_action_list", list.toString());
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void setClientRewardEnabled(boolean enabled) {
        this.clientRewardEnabled = enabled;
    }

    /**
     * Uploads every queued action in one type 20 request. The queue stays stored until
     * handleCollectActionResponse sees Result true, so a failed upload is retried by the next
     * flush.
     */
    public void flushCollectedActions() {
        try {
            String actionMetaData = SdkPreferences.getInstance().getString(context, "adpopcorn_action", "collected_action_list", "");
            if (actionMetaData != null && actionMetaData.length() > 0) {
                RewardLogger.logDebug(context, tag, "flushAdPopcornAction activity exists", 2);
                JSONArray list = new JSONArray(actionMetaData);
                if (requestManager == null) {
                    requestManager = new NetworkRequest(context);
                }
                String url;
                if (isStaging) {
                    url = "https://rpi-staging.offerwall.example/ap/v3/sdk/behavior/behaviorservice.svc/action";
                } else {
                    url = "https://rpi.offerwall.example/ap/v3/sdk/behavior/behaviorservice.svc/action";
                }
                requestManager.send(20, url, "action", list, this);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the current popup campaign in a dialog, logs an impression and reports show success.
     * The dismiss listener moves to the next campaign and opens its page, or, after the last one,
     * sets the index to -1 and reports 5005. With no popup listener set and nothing loaded,
     * get(-1) throws and the catch has no listener to report to.
     */
    public void showPopupAd(Activity activity) {
        try {
            DimensionUtil.prepareActivity(activity);
            if (popupIndex == -1) {
                if (popupListener != null) {
                    APPopupAdError error = new APPopupAdError(5003, "No Popup Ad Loaded");
                    popupListener.OnShowPopupAdFailure(error);
                    return;
                }
            }
            // Stores the activity so displayCurrentPopupAd and later dialogs use this screen's
            // orientation.
            this.context = activity;
            this.activity = activity;

            if (popupAds != null && popupAds.size() > 0) {
                PopupCampaign popupCampaign = popupAds.get(popupIndex);
                if (popupCampaign != null) {
                    boolean isLandscape = false;
                    if (this.activity != null) {
                        Configuration config = this.activity.getResources().getConfiguration();
                        if (config != null && config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            isLandscape = true;
                        }
                    }
                    PopupAdDialog popupDialog = new PopupAdDialog(this.activity, DialogHelper.getDialogTheme(this.context), isLandscape, popupCampaign);
                    popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            try {
                                // Example with 3 popups: dismissing index 0 moves to 1, reports
                                // load success and opens the next page; dismissing index 2 sets -1
                                // and reports 5005.
                                if (popupIndex >= popupAds.size() - 1) {
                                    popupIndex = -1;
                                    if (popupListener != null) {
                                        APPopupAdError error = new APPopupAdError(5005, "All loaded popup ad shown");
                                        popupListener.OnLoadPopupAdFailure(error);
                                    }
                                } else {
                                    popupIndex++;
                                    if (popupListener != null) {
                                        popupListener.OnLoadPopupAdSuccess();
                                    }
                                    displayCurrentPopupAd();
                                }
                            } catch (Exception ignored) {
                            } finally {
                                // The finally block reports the close after every dismissal,
                                // whether or not advancing threw.
                                if (popupListener != null) {
                                    popupListener.OnPopupAdClose();
                                }
                            }
                        }
                    });

                    // The impression is logged and success reported only after show returns; a
                    // throw from show skips both and reports 9999.
                    popupDialog.show();
                    collectAction("impression_popup_ad", popupCampaign.getCampaignKey());
                    if (popupListener != null) {
                        popupListener.OnShowPopupAdSuccess();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (popupListener != null) {
                APPopupAdError error = new APPopupAdError(9999, "Unknwon excepton");
                popupListener.OnShowPopupAdFailure(error);
            }
        }
    }

    /**
     * Opens the current popup campaign's image page, choosing the landscape or portrait URL from
     * the stored activity's orientation. Portrait is used when no activity is stored. Errors such
     * as an index of -1 are swallowed, so nothing opens.
     */
    private void displayCurrentPopupAd() {
        try {
            boolean isLandscape = false;
            if (this.activity != null) {
                Configuration config = this.activity.getResources().getConfiguration();
                if (config != null && config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    isLandscape = true;
                }
            }
            if (isLandscape) {
                AdPageLauncher.open(context, popupAds.get(popupIndex).getLandscapeImageUrl(), 0, 0);
            } else {
                AdPageLauncher.open(context, popupAds.get(popupIndex).getPortraitImageUrl(), 0, 0);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Applies a market stored in preferences, overriding the manifest value. The sentinel default
     * means none was stored and the config is left unchanged.
     */
    public void applyMarketSetting(Context context) {
        try {
            String marketSetting = SdkPreferences.getInstance().getString(context, "adpopcorn_parameter", "adpopcorn_sdk_market", "__UNDEFINED__MARKET__");
            if (!marketSetting.equals("__UNDEFINED__MARKET__")) {
                this.setMarket(marketSetting);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Confirms a reward the app granted, with its user id. With a hash key in config it sends at
     * once; otherwise a background thread loads a reward key first. A null load result sends
     * nothing, and the app then never gets a completion callback for that key.
     */
    public void didGiveRewardItemWithKey(final String rewardKey, final String usn) {
        RewardLogger.logDebug(context, rewardTag, "didGiveRewardItemWithRewardKey", 3);
        try {
            if (appConfig.hasHashKey()) {
                sendCompleteClientReward(rewardKey, usn, appConfig.getHashKey());
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        RewardKeyLoader.getInstance(context).load(context, new RewardRequestFactory.RewardKeyCallback() {
                            @Override
                            public void onResult(RewardRequestFactory.RewardKeyResult rewardKeyResult) {
                                if (rewardKeyResult != null) {
                                    sendCompleteClientReward(rewardKey, usn, rewardKeyResult.getRewardKey());
                                }
                            }
                        });
                    }
                }).start();
            }
        } catch (Exception e) {
            RewardLogger.logDebug(context, rewardTag, "didGiveRewardItemWithRewardKey Exception - \n " + e.getMessage(), 0);
            e.printStackTrace();
        }

    }

    public void setPhonePermissionEnabled(boolean enabled) {
        this.phonePermissionEnabled = enabled;
    }

    /**
     * Shows a non-cancelable loading dialog when the stored context is an Activity that is not
     * finishing. A non-Activity context makes the cast throw, which is swallowed, so no dialog
     * appears and dismissProgress later finds nothing.
     */
    public void showProgress() {
        try {
            Activity context2 = (Activity) context;
            if (!context2.isFinishing()) {
                progressDialog = new DialogHelper.LoadingDialog(context, DialogHelper.getDialogTheme(context));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks the manifest configuration on demand. If the reward type is "client" and no client
     * reward listener is registered, it logs the problem and throws a RuntimeException, so the
     * mismatch stops the caller instead of silently losing rewards. With no meta-data in the
     * manifest, containsKey throws a NullPointerException to the caller.
     */
    public void checkClientRewardSetting(Context context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo app = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        Boolean isClient = false;

        String metaData = "";
        if (app.metaData.containsKey("igaworks_reward_server_type"))
            metaData = (String) app.metaData.get("igaworks_reward_server_type");

        if (metaData != null && metaData.equals("client"))
            isClient = true;

        // The trace is captured here so the error log records where the check was called from.
        StackTraceElement stackTraces[] = new Throwable().getStackTrace();

        if (isClient != null && isClient) {
            // Calls getInstance, which builds the singleton if none exists yet; a freshly built
            // one has no listener, so client mode then throws.
            if (!AdPopcornCore.getInstance(context).hasClientRewardListener()) {
                RewardLogger.logError(context, "Environment setting fail", stackTraces, "you should set IAdPOPcornRewardItemCallbackListener. Because 'igaworks_reward_server_type' property is set 'client' in your 'AndroidManifest.xml'", 0);
                RewardLogger.printError("you should set IAdPOPcornRewardItemCallbackListener. Because 'igaworks_reward_server_type' property is set 'client' in your 'AndroidManifest.xml'", context);
                throw new RuntimeException("you should set IAdPOPcornRewardItemCallbackListener. Because 'igaworks_reward_server_type' property is set 'client' in your 'AndroidManifest.xml'");
            }
        }
    }

    /**
     * Confirms a reward using only its key, through sendCompleteRewardRequest. The flow matches
     * didGiveRewardItemWithKey: an immediate send with the config hash key, or a background load
     * of a reward key first.
     */
    public void didGiveRewardItem(final String rewardkey) {
        RewardLogger.logDebug(context, rewardTag, "didGiveRewardItem", 3);
        try {
            if (appConfig.hasHashKey()) {
                sendCompleteRewardRequest(rewardkey, appConfig.getHashKey());
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        RewardKeyLoader.getInstance(context).load(context, new RewardRequestFactory.RewardKeyCallback() {
                            @Override
                            public void onResult(RewardRequestFactory.RewardKeyResult rewardKeyResult) {
                                if (rewardKeyResult != null) {
                                    sendCompleteRewardRequest(rewardkey, rewardKeyResult.getRewardKey());
                                }
                            }
                        });
                    }
                }).start();
            }
        } catch (Exception e) {
            RewardLogger.logDebug(context, rewardTag, "didGiveRewardItem Exception - \n " + e.getMessage(), 0);
            e.printStackTrace();
        }
    }

    public void setVideoEnabled(boolean enabled) {
        this.videoEnabled = enabled;
    }

    /**
     * Checked before any pending-reward request is sent, and by checkClientRewardSetting.
     */
    public boolean hasClientRewardListener() {
        return clientRewardListener != null;
    }

    /**
     * 0 doubles as "not set", so an app whose stored mask is also 0 reads preferences on every
     * call.
     */
    public int getExceptionPermissionFlag() {
        if (exceptionPermissionFlag == 0) {
            return SdkPreferences.getInstance().getInt(context, "adpopcorn_sdk_flag", "exceptionPermissionList", 0);
        }
        return exceptionPermissionFlag;
    }

    /**
     * Forwards the video close event only when a show listener was registered by showVideoAd.
     */
    public void notifyVideoAdClosed() {
        if (this.showVideoListener != null) {
            this.showVideoListener.OnVideoAdClose();
        }
    }

    public boolean isPhonePermissionEnabled() {
        return phonePermissionEnabled;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    /**
     * Also the path by which handleRewardCompleted reaches the app; with no client listener the
     * result is dropped.
     */
    @Override
    public void onDidGiveRewardItemResult(boolean isSuccess, String message, int rewardCode, String rewardKey) {
        if (clientRewardListener != null) {
            clientRewardListener.onDidGiveRewardItemResult(isSuccess, message, rewardCode, rewardKey);
        }
    }


    /**
     * Also the path by which handleClientRewardResponse reaches the app; with no client listener
     * the items are dropped.
     */
    @Override
    public void onGetRewardInfo(boolean isSuccess, String message, APClientRewardItem[] rewardItems) {
        if (clientRewardListener != null) {
            clientRewardListener.onGetRewardInfo(isSuccess, message, rewardItems);
        }
    }

    /**
     * Routes each reply by the request type given when the request was sent: 15 pending rewards,
     * 16 reward completion, 17 video list, 18 video join, 20 action upload, 21 reward summary, 22
     * popup list, 23 permission period, 24 participation. Any other type, including 19 from popup
     * actions, is ignored.
     */
    @Override
    public void onNetResponseListener(int requestType, ApiResponse apiResponse) {
        switch (requestType) {
            case 15:
                handleClientRewardResponse(apiResponse);
                break;
            case 20:
                handleCollectActionResponse(apiResponse);
                break;
            case 22:
                handlePopupAdResponse(apiResponse);
                break;
            case 17:
                handleLoadVideoResponse(apiResponse);
                break;
            case 18:
                handleShowVideoResponse(apiResponse);
                break;
            case 16:
                handleRewardCompleted(apiResponse);
                break;
            case 21:
                handleRewardInfoResponse(apiResponse);
                break;
            case 23:
                handlePermissionPeriodResponse(apiResponse);
                break;
            case 24:
                handleParticipateResponse(apiResponse);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the reward summary reply (type 21). Result true reports the total count and total
     * reward from the body. A timeout, a false or unparsable result, or an exception reports
     * false, 0 and an empty string. A null or empty body that is not a timeout produces no
     * callback.
     */
    private void handleRewardInfoResponse(ApiResponse apiResponse) {

        try {

            if (apiResponse != null && apiResponse.isTimeout()) {
                RewardLogger.logDebug(context, tag, "callbackGetEarnableRewardInfo timeout", 3);
                if (rewardInfoListener != null) {
                    rewardInfoListener.OnEarnableTotalRewardInfo(false, 0, "");
                }
            } else if (apiResponse != null && apiResponse.getBody().length() > 0) {
                RewardLogger.logDebug(context, tag, "callbackGetEarnableRewardInfo httpString : " + apiResponse.getBody(), 3);
                boolean resultBool = false;
                int totalCount = 0;
                String totalReward = "";
                try {
                    JSONObject jsonObject = new JSONObject(apiResponse.getBody());

                    if (jsonObject.has("Result")) {
                        resultBool = jsonObject.getBoolean("Result");
                    }

                    if (jsonObject.has("TotalCount")) {
                        totalCount = jsonObject.getInt("TotalCount");
                    }

                    if (jsonObject.has("TotalReward")) {
                        totalReward = jsonObject.getString("TotalReward");
                    }

                } catch (Exception ignored) {
                }

                if (resultBool) {
                    if (rewardInfoListener != null) {
                        rewardInfoListener.OnEarnableTotalRewardInfo(true, totalCount, totalReward);
                    }
                } else {
                    if (rewardInfoListener != null) {
                        rewardInfoListener.OnEarnableTotalRewardInfo(false, 0, "");
                    }
                }
            }
        } catch (Exception e) {
            if (rewardInfoListener != null) {
                rewardInfoListener.OnEarnableTotalRewardInfo(false, 0, "");
            }
        }
    }

    /**
     * True when GET_ACCOUNTS is granted, or when bit 1 of the exception mask is set. Example: a
     * mask of 9 gives 9 & 1 = 1, so the permission is treated as granted; a mask of 8 gives 0, so
     * the real check decides.
     */
    private boolean hasAccountPermission() {
        boolean result = false;
        try {

            result = checkPermission(Manifest.permission.GET_ACCOUNTS);
            if (!result) {
                int exceptionPermissionList = AdPopcornCore.getInstance(context).getExceptionPermissionFlag();
                RewardLogger.logDebug(context, "SDK_ADPOPCORN", "exceptionPermissionList : " + exceptionPermissionList, 3);
                if ((exceptionPermissionList & 1) >= 1) {
                    RewardLogger.logDebug(context, "SDK_ADPOPCORN", "ExceptionPermissionList has GET_ACCOUNT", 3);
                    result = true;
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Same rule as the account check, using bit 8 for WRITE_EXTERNAL_STORAGE. Example: a mask of 8
     * or 9 gives 8 & 8 = 8, which is at least 1, so it counts as granted.
     */
    private boolean hasStoragePermission() {
        boolean result = false;
        try {
            result = checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!result) {
                int exceptionPermissionList = AdPopcornCore.getInstance(context).getExceptionPermissionFlag();
                RewardLogger.logDebug(context, "SDK_ADPOPCORN", "exceptionPermissionList : " + exceptionPermissionList, 3);
                if ((exceptionPermissionList & 8) >= 1) {
                    RewardLogger.logDebug(context, "SDK_ADPOPCORN", "ExceptionPermissionList has WRITE_EXTERNAL_STORAGE", 3);
                    result = true;
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * READ_PHONE_STATE has no exception bit. It is ignored entirely unless phone permission is
     * enabled, and then it must really be granted.
     */
    private boolean hasPhonePermission() {
        boolean result = false;
        try {
            if (!isPhonePermissionEnabled()) {
                result = true;
            } else {
                result = checkPermission(Manifest.permission.READ_PHONE_STATE);
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * On API 23 and later it asks the context for the runtime grant. Before that, it asks the
     * package manager whether the app's package holds the permission. Any exception counts as not
     * granted.
     */
    private boolean checkPermission(String permission) {
        boolean result = false;
        try {
            int checkResult;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkResult = context.checkSelfPermission(permission);
            } else {
                checkResult = context.getPackageManager().checkPermission(permission, context.getPackageName());
            }

            if (checkResult == PackageManager.PERMISSION_GRANTED) {
                RewardLogger.logDebug(context, "SDK_ADPOPCORN", "checkPermission <" + permission + "> : GRANTED", 3);
                result = true;
            } else {
                RewardLogger.logDebug(context, "SDK_ADPOPCORN", "checkPermission : <" + permission + "> : DENIED", 3);
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Opens the given URL with ACTION_VIEW. Any failure, such as no matching app, is swallowed.
     */
    private void openUrl(String uriStr) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uriStr));
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Stores the permission period. When Result is true and PeriodHours is above 0, it stores the
     * current time in milliseconds with that hour count. Example: PeriodHours 24 stores now and
     * 24. Every other case, including a timeout, an empty body, a missing key (which makes
     * getBoolean or getInt throw) or a bad body, stores 0 and 0.
     */
    private void handlePermissionPeriodResponse(ApiResponse apiResponse) {
        try {
            if (apiResponse != null && apiResponse.getBody().length() > 0) {
                if (apiResponse.isTimeout()) {
                    PermissionPrefs.savePermissionPeriod(context, 0, 0);
                } else {
                    JSONObject jsonObject = new JSONObject(apiResponse.getBody());
                    boolean resultBool = jsonObject.getBoolean("Result");
                    int periodHours = jsonObject.getInt("PeriodHours");
                    if (resultBool && periodHours > 0) {
                        long timeStamp = Calendar.getInstance().getTimeInMillis();
                        PermissionPrefs.savePermissionPeriod(context, timeStamp, periodHours);
                    } else {
                        PermissionPrefs.savePermissionPeriod(context, 0, 0);
                    }
                }
            } else {
                PermissionPrefs.savePermissionPeriod(context, 0, 0);
            }
        } catch (Exception e) {
            PermissionPrefs.savePermissionPeriod(context, 0, 0);
        }
    }

    /**
     * Handles the participation reply (type 24). Success reports true, code 1, "Success" and the
     * redirect URL, or an empty string when none is sent. A false result closes any loading dialog
     * and passes on the server's code, message and URL. A timeout, an empty body or a missing
     * Result, ResultCode or ResultMsg reports false, 200, "Exception" and no URL.
     */
    private void handleParticipateResponse(ApiResponse apiResponse) {
        try {

            if (apiResponse != null && apiResponse.getBody().length() > 0) {
                if (apiResponse.isTimeout()) {
                    if (participateListener != null) {
                        participateListener.OnParticipateResult(false, 200, "Exception", null);
                    }
                } else {
                    if (apiResponse != null && apiResponse.getBody().length() > 0) {
                        try {
                            RewardLogger.logDebug(context, tag, "callbackTryParticipate result = " + apiResponse.getBody(), 3);
                            JSONObject jObject = new JSONObject(apiResponse.getBody());
                            boolean result = jObject.getBoolean("Result");
                            int resultCode = jObject.getInt("ResultCode");
                            String str_resultMsg = jObject.getString("ResultMsg");
                            String str_landingUrl = "";
                            if (jObject.has("RedirectURL") && !jObject.isNull("RedirectURL"))
                                str_landingUrl = jObject.getString("RedirectURL");

                            if (result) {
                                RewardLogger.logDebug(context, tag, "callbackTryParticipate success, landingURL = " + str_landingUrl, 3);
                                if (participateListener != null) {
                                    participateListener.OnParticipateResult(true, 1, "Success", str_landingUrl);
                                }
                            } else {
                                dismissProgress();
                                if (participateListener != null) {
                                    participateListener.OnParticipateResult(false, resultCode, str_resultMsg, str_landingUrl);
                                }
                            }
                        } catch (JSONException e) {
                            if (participateListener != null) {
                                participateListener.OnParticipateResult(false, 200, "Exception", null);
                            }
                        }
                    } else {
                        if (participateListener != null) {
                            participateListener.OnParticipateResult(false, 200, "Exception", null);
                        }
                    }
                }
            } else {
                if (participateListener != null) {
                    participateListener.OnParticipateResult(false, 200, "Exception", null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            if (participateListener != null) {
                participateListener.OnParticipateResult(false, 200, "Exception", null);
            }
        }
    }

    /**
     * Clearing the reference after dismissing means a second call does nothing.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * Only a showing dialog is dismissed and released; a dialog that was built but never shown
     * stays referenced until the next call after it shows.
     */
    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }
}
