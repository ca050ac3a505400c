/*
 * Builds one explicit Intent per app screen, copies the caller's arguments into extras under fixed
 * keys, and launches the screen from the given Context. Most helpers call Context.startActivity.
 * Those that take a request code cast the Context to Activity and call startActivityForResult, so
 * the answer comes back to that Activity's onActivityResult under the same code. The class keeps
 * no state, so its methods can be called in any order. What ties it to the rest of the app is that
 * each key written here must match the key the target screen reads. Overloads of one helper differ
 * in which extras they set and in the defaults they write for the extras they leave out.
 */
package com.landarel.comma.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.landarel.comma.activity.MainActivity;
import com.landarel.comma.activity.OpenWebViewActivity;
import com.landarel.comma.activity.SendImagePreviewActivity;
import com.landarel.comma.activity.SendVideoPreviewActivity;
import com.landarel.comma.activity.channel.CommaChannelCategoryActivity;
import com.landarel.comma.activity.chatting.AdMessageActivity;
import com.landarel.comma.activity.chatting.ChangeChatImageActivity;
import com.landarel.comma.activity.chatting.ChangeChatNameActivity;
import com.landarel.comma.activity.chatting.ChatInviteFriendActivity;
import com.landarel.comma.activity.chatting.ChatSettingTranslateLangActivity;
import com.landarel.comma.activity.chatting.ChattingBackgroundActivity;
import com.landarel.comma.activity.chatting.ChattingDetailActivity;
import com.landarel.comma.activity.chatting.ChattingSettingActivity;
import com.landarel.comma.activity.chatting.CreateVoiceChatActivity;
import com.landarel.comma.activity.chatting.DefaultBackgroundActivity;
import com.landarel.comma.activity.chatting.MyLanguageActivity;
import com.landarel.comma.activity.chatting.SearchChattingActivity;
import com.landarel.comma.activity.chatting.SelectChatFriendActivity;
import com.landarel.comma.activity.chatting.SelectVoiceChatFriendActivity;
import com.landarel.comma.activity.chatting.VoiceChattingDetailActivity;
import com.landarel.comma.activity.chatting.VoiceChattingSettingActivity;
import com.landarel.comma.activity.faq.FaqCategoryActivity;
import com.landarel.comma.activity.faq.InquiryActivity;
import com.landarel.comma.activity.friend.CommaFriendActivity;
import com.landarel.comma.activity.friend.CommaFriendProfileActivity;
import com.landarel.comma.activity.friend.FindFriendIdNumActivity;
import com.landarel.comma.activity.friend.FriendProfileActivity;
import com.landarel.comma.activity.friend.FriendSettingActivity;
import com.landarel.comma.activity.friend.InviteFriendActivity;
import com.landarel.comma.activity.friend.ManageFriendActivity;
import com.landarel.comma.activity.friend.MyProfileActivity;
import com.landarel.comma.activity.friend.RecmCommaFriendActivity;
import com.landarel.comma.activity.friend.RewardAdActivity;
import com.landarel.comma.activity.friend.VideoCallActivity;
import com.landarel.comma.activity.friend.VoiceCallActivity;
import com.landarel.comma.activity.intro.LoginCombineActivity;
import com.landarel.comma.activity.intro.PermissionActivity;
import com.landarel.comma.activity.intro.SignUpAgreementActivity;
import com.landarel.comma.activity.join.AccountErrorActivity;
import com.landarel.comma.activity.join.FindIdActivity;
import com.landarel.comma.activity.join.FindPasswordActivity;
import com.landarel.comma.activity.join.LoginActivity;
import com.landarel.comma.activity.join.PhoneAuthActivity;
import com.landarel.comma.activity.join.RegisterActivity;
import com.landarel.comma.activity.join.SignUpActivity;
import com.landarel.comma.activity.mall.MallActivity;
import com.landarel.comma.activity.openchat.CategoryRankMainActivity;
import com.landarel.comma.activity.openchat.CommunityInfoActivity;
import com.landarel.comma.activity.openchat.MyCommunityActivity;
import com.landarel.comma.activity.openchat.OpenChatFriendProfileActivity;
import com.landarel.comma.activity.openchat.OpenCommunityMainActivity;
import com.landarel.comma.activity.openchat.OpenProfileInputActivity;
import com.landarel.comma.activity.openchat.OpenProfileSettingActivity;
import com.landarel.comma.activity.openchat.PastEventRankActivity;
import com.landarel.comma.activity.openchat.RewardPointExplanActivity;
import com.landarel.comma.activity.openchat.SearchCommunityActivity;
import com.landarel.comma.activity.openchat.chat.CreateOpenChatCategoryActivity;
import com.landarel.comma.activity.openchat.chat.CreateOpenChatStep1Activity;
import com.landarel.comma.activity.openchat.chat.CreateOpenChatStep2Activity;
import com.landarel.comma.activity.openchat.chat.CreateOpenChatStep3Activity;
import com.landarel.comma.activity.openchat.chat.CreateOpenChatStep4Activity;
import com.landarel.comma.activity.openchat.chat.OpenChattingDetailActivity;
import com.landarel.comma.activity.openchat.menu.BlackListActivity;
import com.landarel.comma.activity.openchat.menu.EditOpenChatInfoActivity;
import com.landarel.comma.activity.openchat.menu.OpenChatAlarmSettingActivity;
import com.landarel.comma.activity.openchat.menu.OpenChatDeclareActivity;
import com.landarel.comma.activity.openchat.menu.OpenChatGalleryActivity;
import com.landarel.comma.activity.openchat.menu.OpenChatLinkActivity;
import com.landarel.comma.activity.openchat.menu.OpenChatMemberListActivity;
import com.landarel.comma.activity.openchat.menu.OpenChatNoticeActivity;
import com.landarel.comma.activity.openchat.menu.OpenChatUserSettingActivity;
import com.landarel.comma.activity.openchat.menu.OpenNoticeDetailActivity;
import com.landarel.comma.activity.openchat.menu.OpenNoticeLikeActivity;
import com.landarel.comma.activity.openchat.menu.OpenNoticeReplyActivity;
import com.landarel.comma.activity.openchat.menu.RegistNoticeActivity;
import com.landarel.comma.activity.password.AssetsSettingActivity;
import com.landarel.comma.activity.password.PasswordInputActivity;
import com.landarel.comma.activity.pay.AuthPasswordActivity;
import com.landarel.comma.activity.pay.BrandDetailActivity;
import com.landarel.comma.activity.pay.CMcoinExchangeActivity;
import com.landarel.comma.activity.pay.ChargeCommaPayActivity;
import com.landarel.comma.activity.pay.ExchangeActivity;
import com.landarel.comma.activity.pay.FranchiseActivity;
import com.landarel.comma.activity.pay.FranchiseDetailActivity;
import com.landarel.comma.activity.pay.FreeChargeCommaCoinActivity;
import com.landarel.comma.activity.pay.FreeCommaPayChargeActivity;
import com.landarel.comma.activity.pay.GiftShopActivity;
import com.landarel.comma.activity.pay.GiftShopDetailActivity;
import com.landarel.comma.activity.pay.MyQrCodeActivity;
import com.landarel.comma.activity.pay.OldRemitFriendActivity;
import com.landarel.comma.activity.pay.PayPasswordActivity;
import com.landarel.comma.activity.pay.PersonalAuthActivity;
import com.landarel.comma.activity.pay.PrivacyAndUsageActivity;
import com.landarel.comma.activity.pay.QRCodeScannerActivity;
import com.landarel.comma.activity.pay.QrPayFranchiseActivity;
import com.landarel.comma.activity.pay.QrPaymentActivity;
import com.landarel.comma.activity.pay.RecentDepositAccountActivity;
import com.landarel.comma.activity.pay.RemitAccountActivity;
import com.landarel.comma.activity.pay.RemitCommaPayActivity;
import com.landarel.comma.activity.pay.RemitFriendActivity;
import com.landarel.comma.activity.pay.RemittanceActivity;
import com.landarel.comma.activity.pay.SelectFriendActivity;
import com.landarel.comma.activity.pay.SendCmcoinActivity;
import com.landarel.comma.activity.pay.SendUSDTActivity;
import com.landarel.comma.activity.pay.TransactionActivity;
import com.landarel.comma.activity.pay.USDTExchangeActivity;
import com.landarel.comma.activity.pay.USDTTransactionActivity;
import com.landarel.comma.activity.pay.UsageHistoryActivity;
import com.landarel.comma.activity.pay.WalletEmailCertActivity;
import com.landarel.comma.activity.pay.wallet.WalletCOMPActivity;
import com.landarel.comma.activity.pay.wallet.WalletHomeActivity;
import com.landarel.comma.activity.pay.wallet.WalletUSDTActivity;
import com.landarel.comma.activity.setting.ChangeNameActivity;
import com.landarel.comma.activity.setting.NoticeDetailActivity;
import com.landarel.comma.activity.setting.NoticeListActivity;
import com.landarel.comma.activity.setting.SettingAdditionalInfoActivity;
import com.landarel.comma.activity.setting.SettingAppLanguageActivity;
import com.landarel.comma.activity.setting.SettingMainActivity;
import com.landarel.comma.activity.setting.SettingMyProfileActivity;
import com.landarel.comma.activity.setting.SettingPasswordActivity;
import com.landarel.comma.activity.setting.StateMessageActivity;
import com.landarel.comma.activity.setting.VersionActivity;
import com.landarel.comma.activity.translate.CameraTranslationActivity;
import com.landarel.comma.activity.translate.SettingTranslateLangActivity;
import com.landarel.comma.activity.translate.StudyRoomActivity;
import com.landarel.comma.activity.translate.Translate1on1Activity;
import com.landarel.comma.activity.translate.TranslateHistoryActivity;
import com.landarel.comma.activity.translate.TranslateResultActivity;
import com.landarel.comma.activity.webview.CommaTextWebViewActivity;
import com.landarel.comma.activity.webview.CommaWebViewActivity;
import com.landarel.comma.data.SnsUserProfile;
import com.landarel.comma.data.UserSearchInfo;
import com.landarel.comma.network.response.GetFriendListResponse;

import java.util.ArrayList;

/**
 * Holds no fields, and every member is a static method that returns nothing. Platform exceptions
 * are not caught, such as ActivityNotFoundException for an undeclared screen or ClassCastException
 * when a non-Activity Context reaches a result-waiting helper. They propagate to the caller.
 */
public class Navigator {
    /**
     * Opens LoginCombineActivity with no extras and no intent flags. Any clearing of screens
     * already on the back stack is left to the caller.
     */
    public static void goIntro (Context ctx) {
        Intent i = new Intent(ctx, LoginCombineActivity.class);
        ctx.startActivity(i);
    }

    /**
     * The caller chooses whether back navigation walks the page history, and both close extras are
     * forced to false. This differs from goWebviewRightCloseActivity only in
     * WEBVIEW_IS_CLOSE_RIGHT. It differs from the five-argument overload only in fixing
     * WEBVIEW_IS_CLOSE_BUTTON to false.
     */
    public static void goWebviewActivity(Context ctx, String url, String title, boolean canGoBack) {
        // A null URL returns before any Intent is built, so nothing opens and the caller gets no
        // signal. An empty string is not caught and passes through. The title has no check and may
        // travel as a null extra.
        if(url == null) return;
        Intent i = new Intent(ctx, CommaWebViewActivity.class);
        i.putExtra(CommaWebViewActivity.WEBVIEW_URL, url);
        i.putExtra(CommaWebViewActivity.WEBVIEW_TITLE, title);
        i.putExtra(CommaWebViewActivity.WEBVIEW_HISTORY_BACK, canGoBack);
        // Both close flags are written even when false, so every web view overload delivers all
        // five keys and the receiver never depends on a missing-key default.
        i.putExtra(CommaWebViewActivity.WEBVIEW_IS_CLOSE_BUTTON, false);
        i.putExtra(CommaWebViewActivity.WEBVIEW_IS_CLOSE_RIGHT, false);
        ctx.startActivity(i);
    }

    /**
     * Sends the same extras as the four-argument goWebviewActivity except that
     * WEBVIEW_IS_CLOSE_RIGHT is true, while WEBVIEW_IS_CLOSE_BUTTON stays false. For example,
     * passing canGoBack true yields HISTORY_BACK=true, IS_CLOSE_BUTTON=false and
     * IS_CLOSE_RIGHT=true. The null-URL early return is the same as in the other overloads.
     */
    public static void goWebviewRightCloseActivity(Context ctx, String url, String title, boolean canGoBack) {
        if(url == null) return;
        Intent i = new Intent(ctx, CommaWebViewActivity.class);
        i.putExtra(CommaWebViewActivity.WEBVIEW_URL, url);
        i.putExtra(CommaWebViewActivity.WEBVIEW_TITLE, title);
        i.putExtra(CommaWebViewActivity.WEBVIEW_HISTORY_BACK, canGoBack);
        i.putExtra(CommaWebViewActivity.WEBVIEW_IS_CLOSE_BUTTON, false);
        i.putExtra(CommaWebViewActivity.WEBVIEW_IS_CLOSE_RIGHT, true);
        ctx.startActivity(i);
    }

    /**
     * Lets the caller set WEBVIEW_IS_CLOSE_BUTTON while IS_CLOSE_RIGHT stays false. Called with
     * isCloseButton false, it produces exactly the extras of the four-argument overload.
     */
    public static void goWebviewActivity(Context ctx, String url, String title, boolean canGoBack, boolean isCloseButton) {
        if(url == null) return;
        Intent i = new Intent(ctx, CommaWebViewActivity.class);
        i.putExtra(CommaWebViewActivity.WEBVIEW_URL, url);
        i.putExtra(CommaWebViewActivity.WEBVIEW_TITLE, title);
        i.putExtra(CommaWebViewActivity.WEBVIEW_HISTORY_BACK, canGoBack);
        i.putExtra(CommaWebViewActivity.WEBVIEW_IS_CLOSE_BUTTON, isCloseButton);
        i.putExtra(CommaWebViewActivity.WEBVIEW_IS_CLOSE_RIGHT, false);
        ctx.startActivity(i);
    }

    /**
     * Shortest overload: every boolean extra is false, so the result equals calling the
     * four-argument version with canGoBack false.
     */
    public static void goWebviewActivity(Context ctx, String url, String title) {
        if(url == null) return;
        Intent i = new Intent(ctx, CommaWebViewActivity.class);
        i.putExtra(CommaWebViewActivity.WEBVIEW_URL, url);
        i.putExtra(CommaWebViewActivity.WEBVIEW_TITLE, title);
        i.putExtra(CommaWebViewActivity.WEBVIEW_HISTORY_BACK, false);
        i.putExtra(CommaWebViewActivity.WEBVIEW_IS_CLOSE_BUTTON, false);
        i.putExtra(CommaWebViewActivity.WEBVIEW_IS_CLOSE_RIGHT, false);
        ctx.startActivity(i);
    }

    /**
     * Targets CommaTextWebViewActivity and keeps the same null-URL early return. URL and title are
     * keyed with that class's own constants. The three boolean flags are keyed with
     * CommaWebViewActivity's constants, so renaming a constant in either class changes what this
     * Intent carries.
     */
    public static void goTextWebviewActivity(Context ctx, String url, String title) {
        if(url == null) return;
        Intent i = new Intent(ctx, CommaTextWebViewActivity.class);
        i.putExtra(CommaTextWebViewActivity.WEBVIEW_URL, url);
        i.putExtra(CommaTextWebViewActivity.WEBVIEW_TITLE, title);
        i.putExtra(CommaWebViewActivity.WEBVIEW_HISTORY_BACK, false);
        i.putExtra(CommaWebViewActivity.WEBVIEW_IS_CLOSE_BUTTON, false);
        i.putExtra(CommaWebViewActivity.WEBVIEW_IS_CLOSE_RIGHT, false);
        ctx.startActivity(i);
    }

    /**
     * Starts registration with the profile attached under arg_join_user_info, the same key
     * goPhoneAuth uses, so one profile object can be handed to either screen. SnsUserProfile has
     * to match one of Intent.putExtra's overloads, such as Parcelable or Serializable, for this to
     * compile. A null user is stored as a null extra and is not rejected.
     */
    public static void goRegister(Context ctx, SnsUserProfile user) {
        Intent i = new Intent(ctx, RegisterActivity.class);
        i.putExtra("arg_join_user_info", user);
        ctx.startActivity(i);
    }

    /**
     * Uses the same arg_join_user_info key as goRegister. Changing the literal in one helper
     * without the other leaves the two screens reading different keys.
     */
    public static void goPhoneAuth(Context ctx, SnsUserProfile user) {
        Intent i = new Intent(ctx, PhoneAuthActivity.class);
        i.putExtra("arg_join_user_info", user);
        ctx.startActivity(i);
    }

    public static void goSignUp(Context ctx) {
        Intent i = new Intent(ctx, SignUpActivity.class);
        ctx.startActivity(i);
    }

    public static void goLogin(Context ctx) {
        Intent i = new Intent(ctx, LoginActivity.class);
        ctx.startActivity(i);
    }

    public static void goFindId(Context ctx) {
        Intent i = new Intent(ctx, FindIdActivity.class);
        ctx.startActivity(i);
    }

    public static void goFindPassword(Context ctx) {
        Intent i = new Intent(ctx, FindPasswordActivity.class);
        ctx.startActivity(i);
    }

    /**
     * Starts MainActivity with no extras or flags. This helper only launches the screen; finishing
     * the caller or clearing earlier screens has to be done by whoever calls it.
     */
    public static void goMain(Context ctx) {
        Intent i = new Intent(ctx, MainActivity.class);
        ctx.startActivity(i);
    }

    public static void goExchange(Context ctx) {
        Intent i = new Intent(ctx, ExchangeActivity.class);
        ctx.startActivity(i);
    }

    public static void goUSDTTransaction(Context ctx) {
        Intent i = new Intent(ctx, USDTTransactionActivity.class);
        ctx.startActivity(i);
    }

    public static void goTransaction(Context ctx) {
        Intent i = new Intent(ctx, TransactionActivity.class);
        ctx.startActivity(i);
    }

    public static void goMyQrCode(Context ctx) {
        Intent i = new Intent(ctx, MyQrCodeActivity.class);
        ctx.startActivity(i);
    }

    public static void getSettingMain(Context ctx) {
        Intent i = new Intent(ctx, SettingMainActivity.class);
        ctx.startActivity(i);
    }

    public static void geNoticeList(Context ctx) {
        Intent i = new Intent(ctx, NoticeListActivity.class);
        ctx.startActivity(i);
    }

    /**
     * The notice index goes as a String under arg_notice_idx, the same literal the open-chat
     * notice helpers use. A null index is stored as is.
     */
    public static void geNoticeDetail(Context ctx, String noticeIdx) {
        Intent i = new Intent(ctx, NoticeDetailActivity.class);
        i.putExtra("arg_notice_idx", noticeIdx);
        ctx.startActivity(i);
    }

    public static void goSettingProfile(Context ctx) {
        Intent i = new Intent(ctx, SettingMyProfileActivity.class);
        ctx.startActivity(i);
    }

    public static void goMyProfile(Context ctx) {
        Intent i = new Intent(ctx, MyProfileActivity.class);
        ctx.startActivity(i);
    }

    public static void goChangeName(Context ctx) {
        Intent i = new Intent(ctx, ChangeNameActivity.class);
        ctx.startActivity(i);
    }

    public static void goStateMessage(Context ctx) {
        Intent i = new Intent(ctx, StateMessageActivity.class);
        ctx.startActivity(i);

    }

    public static void goAdditionalInfo(Context ctx) {
        Intent i = new Intent(ctx, SettingAdditionalInfoActivity.class);
        ctx.startActivity(i);
    }

    public static void goSettingPassword(Context ctx) {
        Intent i = new Intent(ctx, SettingPasswordActivity.class);
        ctx.startActivity(i);
    }

    public static void goSettingAppLanguage(Context ctx) {
        Intent i = new Intent(ctx, SettingAppLanguageActivity.class);
        ctx.startActivity(i);
    }

    public static void goChattingBackground(Context ctx) {
        Intent i = new Intent(ctx, ChattingBackgroundActivity.class);
        ctx.startActivity(i);
    }

    public static void goDefaultBackground(Context ctx) {
        Intent i = new Intent(ctx, DefaultBackgroundActivity.class);
        ctx.startActivity(i);
    }

    public static void goRemittance(Context ctx) {
        Intent i = new Intent(ctx, RemittanceActivity.class);
        ctx.startActivity(i);
    }

    /**
     * commaPay travels unparsed as a String under arg_comma_pay, the key goQrPayment also uses, so
     * both screens receive the value in the same form.
     */
    public static void goCommaPayRemit(Context ctx, String commaPay) {
        Intent i = new Intent(ctx, RemitCommaPayActivity.class);
        i.putExtra("arg_comma_pay", commaPay);
        ctx.startActivity(i);
    }


    /**
     * Waits for a result. ctx is cast to Activity before startActivityForResult, so any other
     * Context type throws ClassCastException. Whatever the selection screen returns arrives in
     * that Activity's onActivityResult with the same requestCode.
     */
    public static void goSelectFriend(Context ctx, int requestCode) {
        Intent i = new Intent(ctx, SelectFriendActivity.class);
        ((Activity)ctx).startActivityForResult(i, requestCode);
    }

    /**
     * Opens the remit screen with none of the arg_friend_* keys present. The overload below fills
     * them from a friend-list entry.
     */
    public static void goRemitFriend(Context ctx) {
        Intent i = new Intent(ctx, RemitFriendActivity.class);
        ctx.startActivity(i);
    }

    /**
     * Copies six fields of the friend-list entry into arg_friend_* extras. friend must not be
     * null, because its getters run while the Intent is built, before anything starts. A getter
     * that returns null stores a null extra, and the key is still written.
     */
    public static void goRemitFriend(Context ctx, GetFriendListResponse.ResponseFriend friend) {
        Intent i = new Intent(ctx, RemitFriendActivity.class);
        i.putExtra("arg_friend_xid", friend.getFriendUserXid());
        i.putExtra("arg_friend_username", friend.getFriendUserName());
        i.putExtra("arg_friend_profile_img", friend.getFriendUserProfileImg());
        i.putExtra("arg_friend_comma_code", friend.getFriendCommaCode());
        i.putExtra("arg_friend_nation", friend.getFriendNation());
        i.putExtra("arg_friend_email", friend.getFriendUserEmail());
        ctx.startActivity(i);
    }

    /**
     * Fills the xid, profile image, username and comma code keys used by goRemitFriend, but from a
     * search result's public fields and for OldRemitFriendActivity. The nation and email keys are
     * not sent. friend must not be null, since its fields are read first.
     */
    public static void goOldRemitFriend(Context ctx, UserSearchInfo friend) {
        Intent i = new Intent(ctx, OldRemitFriendActivity.class);
        i.putExtra("arg_friend_xid", friend.user_xid);
        i.putExtra("arg_friend_profile_img", friend.user_profile_img_url);
        i.putExtra("arg_friend_username", friend.user_name);
        i.putExtra("arg_friend_comma_code", friend.c_code);
        ctx.startActivity(i);
    }

    public static void goAuthPassword(Context ctx) {
        Intent i = new Intent(ctx, AuthPasswordActivity.class);
        ctx.startActivity(i);
    }

    public static void goPayPassword(Context ctx) {
        Intent i = new Intent(ctx, PayPasswordActivity.class);
        ctx.startActivity(i);
    }

    /**
     * openType goes under the target's own INTENT_OPEN_TYPE constant, so the key stays in step
     * with PrivacyAndUsageActivity if that constant is renamed. Which int values mean anything is
     * decided by the target.
     */
    public static void goPrivacyAndUsage(Context ctx, int openType) {
        Intent i = new Intent(ctx, PrivacyAndUsageActivity.class);
        i.putExtra(PrivacyAndUsageActivity.INTENT_OPEN_TYPE, openType);
        ctx.startActivity(i);
    }

    public static void goWalletHome(Context ctx) {
        Intent i = new Intent(ctx, WalletHomeActivity.class);
        ctx.startActivity(i);
    }

    public static void goWalletUSDT(Context ctx) {
        Intent i = new Intent(ctx, WalletUSDTActivity.class);
        ctx.startActivity(i);
    }

    public static void goWalletCOMP(Context ctx) {
        Intent i = new Intent(ctx, WalletCOMPActivity.class);
        ctx.startActivity(i);
    }

    public static void goRecentDepositAccount(Context ctx) {
        Intent i = new Intent(ctx, RecentDepositAccountActivity.class);
        ctx.startActivity(i);
    }

    public static void goFreeCommaPayCharge(Context ctx) {
        Intent i = new Intent(ctx, FreeCommaPayChargeActivity.class);
        ctx.startActivity(i);
    }

    public static void goRemitAccount(Context ctx) {
        Intent i = new Intent(ctx, RemitAccountActivity.class);
        ctx.startActivity(i);
    }

    public static void goFreeChargeCommaCoin(Context ctx) {
        Intent i = new Intent(ctx, FreeChargeCommaCoinActivity.class);
        ctx.startActivity(i);
    }

    public static void goSendUSDT(Context ctx) {
        Intent i = new Intent(ctx, SendUSDTActivity.class);
        ctx.startActivity(i);
    }

    public static void goSendCmcoin(Context ctx) {
        Intent i = new Intent(ctx, SendCmcoinActivity.class);
        ctx.startActivity(i);
    }

    public static void goCMcoinExchange(Context ctx) {
        Intent i = new Intent(ctx, CMcoinExchangeActivity.class);
        ctx.startActivity(i);
    }

    public static void goUsdtExchange(Context ctx) {
        Intent i = new Intent(ctx, USDTExchangeActivity.class);
        ctx.startActivity(i);
    }

    public static void goChargeCommaPay(Context ctx) {
        Intent i = new Intent(ctx, ChargeCommaPayActivity.class);
        ctx.startActivity(i);
    }

    public static void goFranchise(Context ctx) {
        Intent i = new Intent(ctx, FranchiseActivity.class);
        ctx.startActivity(i);
    }

    /**
     * The int openType goes under the literal history_open_type. No constant on the target backs
     * this key, so the literal here and the one read by UsageHistoryActivity must be kept equal by
     * hand.
     */
    public static void goUsageHistory(Context ctx, int openType) {
        Intent i = new Intent(ctx, UsageHistoryActivity.class);
        i.putExtra("history_open_type", openType);
        ctx.startActivity(i);
    }

    /**
     * Uses two keying styles. URL and title use FranchiseDetailActivity's constants, while the xid
     * uses the literal arg_franchise_xid, which is shared with goQrPayFranchise and
     * goCommaFriendProfile. Unlike the web view helpers, a null url is not filtered out.
     */
    public static void goFranchiseDetail(Context ctx, String url, String title, String xid) {
        Intent i = new Intent(ctx, FranchiseDetailActivity.class);
        i.putExtra(FranchiseDetailActivity.FRANCHISE_URL, url);
        i.putExtra(FranchiseDetailActivity.FRANCHISE_TITLE, title);
        i.putExtra("arg_franchise_xid", xid);
        ctx.startActivity(i);
    }

    public static void goGiftShop(Context ctx) {
        Intent i = new Intent(ctx, GiftShopActivity.class);
        ctx.startActivity(i);
    }

    public static void goBrandDetail(Context ctx, String brand) {
        Intent i = new Intent(ctx, BrandDetailActivity.class);
        i.putExtra("arg_brand_name", brand);
        ctx.startActivity(i);
    }

    /**
     * goodsId is passed through as a String under arg_goods_id without checks, so a null id
     * reaches the detail screen as a null extra.
     */
    public static void goGiftShopDetail(Context ctx, String goodsId) {
        Intent i = new Intent(ctx, GiftShopDetailActivity.class);
        i.putExtra("arg_goods_id", goodsId);
        ctx.startActivity(i);
    }

    /**
     * Shares arg_comma_pay with goCommaPayRemit, so a caller can forward the same String to either
     * screen unchanged.
     */
    public static void goQrPayment(Context ctx, String commaPay) {
        Intent i = new Intent(ctx, QrPaymentActivity.class);
        i.putExtra("arg_comma_pay", commaPay);
        ctx.startActivity(i);
    }

    /**
     * Maps search-result fields to four extras: franchise_xid to arg_franchise_xid, franchise_name
     * to arg_franchise_name, user_name to arg_franchise_user and franchise_tel to
     * arg_franchise_number. info must not be null.
     */
    public static void goQrPayFranchise(Context ctx, UserSearchInfo info) {
        Intent i = new Intent(ctx, QrPayFranchiseActivity.class);
        i.putExtra("arg_franchise_xid", info.franchise_xid);
        i.putExtra("arg_franchise_name", info.franchise_name);
        i.putExtra("arg_franchise_user", info.user_name);
        i.putExtra("arg_franchise_number", info.franchise_tel);
        ctx.startActivity(i);
    }

    /**
     * Writes the same four keys from separate Strings. For example, contact lands under
     * arg_franchise_number, the key the other overload fills from franchise_tel.
     */
    public static void goQrPayFranchise(Context ctx, String xid, String name, String user, String contact) {
        Intent i = new Intent(ctx, QrPayFranchiseActivity.class);
        i.putExtra("arg_franchise_xid", xid);
        i.putExtra("arg_franchise_name", name);
        i.putExtra("arg_franchise_user", user);
        i.putExtra("arg_franchise_number", contact);
        ctx.startActivity(i);
    }

    public static void goQRCodeScanner(Context ctx) {
        Intent i = new Intent(ctx, QRCodeScannerActivity.class);
        ctx.startActivity(i);
    }

    public static void goTranslateHistory(Context ctx) {
        Intent i = new Intent(ctx, TranslateHistoryActivity.class);
        ctx.startActivity(i);
    }

    public static void goSettingTranslateLang(Context ctx) {
        Intent i = new Intent(ctx, SettingTranslateLangActivity.class);
        ctx.startActivity(i);
    }

    /**
     * Sends only the source side of a translation: file path, source language code, source text
     * and the camera flag. arg_trans_code and arg_trans_text are not set, so the result screen
     * sees them as absent.
     */
    public static void goTranslateResult(Context ctx, String fileName, String langFrom, String textFrom, boolean isCamera) {
        Intent i = new Intent(ctx, TranslateResultActivity.class);
        i.putExtra("arg_file_path", fileName);
        i.putExtra("arg_origin_code", langFrom);
        i.putExtra("arg_origin_text", textFrom);
        i.putExtra("arg_is_from_camera", isCamera);
        ctx.startActivity(i);
    }

    /**
     * Carries both sides of a finished translation under arg_trans_code and arg_trans_text. It
     * never sets arg_is_from_camera, so a boolean read of that key there falls back to the default
     * the reader supplies.
     */
    public static void goTranslateResult(Context ctx, String fileName, String langFrom, String textFrom, String langTo, String textTo) {
        Intent i = new Intent(ctx, TranslateResultActivity.class);
        i.putExtra("arg_file_path", fileName);
        i.putExtra("arg_origin_code", langFrom);
        i.putExtra("arg_origin_text", textFrom);
        i.putExtra("arg_trans_code", langTo);
        i.putExtra("arg_trans_text", textTo);
        ctx.startActivity(i);
    }

    public static void goTranslate1on1(Context ctx) {
        Intent i = new Intent(ctx, Translate1on1Activity.class);
        ctx.startActivity(i);
    }

    /**
     * Both camera helpers use startActivity, so requestCode travels only as the arg_request_code
     * extra and no result is routed back through onActivityResult. This one also sets
     * arg_image_translation to true, which goCameraTranslation leaves out.
     */
    public static void goImageTranslation(Context ctx, int requestCode) {
        Intent i = new Intent(ctx, CameraTranslationActivity.class);
        i.putExtra("arg_request_code", requestCode);
        i.putExtra("arg_image_translation", true);
        ctx.startActivity(i);
    }

    /**
     * Same target and arg_request_code extra as goImageTranslation, but without the
     * arg_image_translation key.
     */
    public static void goCameraTranslation(Context ctx, int requestCode) {
        Intent i = new Intent(ctx, CameraTranslationActivity.class);
        i.putExtra("arg_request_code", requestCode);
        ctx.startActivity(i);
    }

    public static void goStudyRoom(Context ctx) {
        Intent i = new Intent(ctx, StudyRoomActivity.class);
        ctx.startActivity(i);
    }

    public static void goMyLanguage(Context ctx) {
        Intent i = new Intent(ctx, MyLanguageActivity.class);
        ctx.startActivity(i);
    }

    /**
     * Sends the thread key and the current chat name and image, then waits for a result. ctx must
     * be an Activity or the cast throws ClassCastException. The three key literals are shared with
     * goVoiceChattingSetting, goChangeChatName and goChangeImage.
     */
    public static void goChattingSetting(Context ctx, String chatThreadKey, String beforeChatName, String beforeChatImage, int requestCode) {
        Intent i = new Intent(ctx, ChattingSettingActivity.class);
        i.putExtra("arg_thread_key", chatThreadKey);
        i.putExtra("arg_before_chat_name", beforeChatName);
        i.putExtra("arg_before_chat_image", beforeChatImage);
        ((Activity) ctx).startActivityForResult(i, requestCode);
    }

    /**
     * Same three extras and result handling as goChattingSetting, aimed at
     * VoiceChattingSettingActivity. A caller must still supply an Activity as ctx.
     */
    public static void goVoiceChattingSetting(Context ctx, String chatThreadKey, String beforeChatName, String beforeChatImage, int requestCode) {
        Intent i = new Intent(ctx, VoiceChattingSettingActivity.class);
        i.putExtra("arg_thread_key", chatThreadKey);
        i.putExtra("arg_before_chat_name", beforeChatName);
        i.putExtra("arg_before_chat_image", beforeChatImage);
        ((Activity) ctx).startActivityForResult(i, requestCode);
    }

    /**
     * Only the thread key is passed, under arg_thread_key, and no result is awaited.
     */
    public static void goChatSettingTranslateLang(Context ctx, String chatThreadKey) {
        Intent i = new Intent(ctx, ChatSettingTranslateLangActivity.class);
        i.putExtra("arg_thread_key", chatThreadKey);
        ctx.startActivity(i);
    }

    /**
     * Starts the invite screen for a result with no extras, so arg_open_chat and arg_thread_key
     * are both absent. ctx must be an Activity.
     */
    public static void goChatInviteFriend(Context ctx, int requestCode) {
        Intent i = new Intent(ctx, ChatInviteFriendActivity.class);
        ((Activity) ctx).startActivityForResult(i, requestCode);
    }

    /**
     * isOpen and threadKey go under arg_open_chat and arg_thread_key. goSelectChatFriend writes
     * the same open-chat key.
     */
    public static void goChatInviteFriend(Context ctx, boolean isOpen, String threadKey, int requestCode) {
        Intent i = new Intent(ctx, ChatInviteFriendActivity.class);
        i.putExtra("arg_open_chat", isOpen);
        i.putExtra("arg_thread_key", threadKey);
        ((Activity) ctx).startActivityForResult(i, requestCode);
    }

    public static void goSearchChatting(Context ctx) {
        Intent i = new Intent(ctx, SearchChattingActivity.class);
        ctx.startActivity(i);
    }

    public static void goSelectChatFriend(Context ctx) {
        Intent i = new Intent(ctx, SelectChatFriendActivity.class);
        ctx.startActivity(i);
    }

    /**
     * Adds arg_open_chat to the plain overload. Without it the key is absent, and the target's
     * boolean default decides the mode.
     */
    public static void goSelectChatFriend(Context ctx, boolean isOpenChat) {
        Intent i = new Intent(ctx, SelectChatFriendActivity.class);
        i.putExtra("arg_open_chat", isOpenChat);
        ctx.startActivity(i);
    }

    /**
     * Takes an Activity, so no cast is needed. This overload starts without waiting for a result,
     * while the five-argument one calls startActivityForResult with the given code.
     */
    public static void goChangeChatName(Activity ctx, String chatThreadKey, String beforeChatName, String beforeChatImage) {
        Intent i = new Intent(ctx, ChangeChatNameActivity.class);
        i.putExtra("arg_thread_key", chatThreadKey);
        i.putExtra("arg_before_chat_name", beforeChatName);
        i.putExtra("arg_before_chat_image", beforeChatImage);
        ctx.startActivity(i);
    }

    public static void goChangeChatName(Activity ctx, String chatThreadKey, String beforeChatName, String beforeChatImage, int requestCode) {
        Intent i = new Intent(ctx, ChangeChatNameActivity.class);
        i.putExtra("arg_thread_key", chatThreadKey);
        i.putExtra("arg_before_chat_name", beforeChatName);
        i.putExtra("arg_before_chat_image", beforeChatImage);
        ctx.startActivityForResult(i, requestCode);
    }

    /**
     * Context-typed and does not wait for a result. goChangeImageForActivityResult sends the same
     * three extras but returns the outcome to the calling Activity.
     */
    public static void goChangeImage(Context ctx, String chatThreadKey, String beforeChatName, String beforeChatImage) {
        Intent i = new Intent(ctx, ChangeChatImageActivity.class);
        i.putExtra("arg_thread_key", chatThreadKey);
        i.putExtra("arg_before_chat_name", beforeChatName);
        i.putExtra("arg_before_chat_image", beforeChatImage);
        ctx.startActivity(i);
    }

    public static void goChangeImageForActivityResult(Activity ctx, String chatThreadKey, String beforeChatName, String beforeChatImage, int requestCode) {
        Intent i = new Intent(ctx, ChangeChatImageActivity.class);
        i.putExtra("arg_thread_key", chatThreadKey);
        i.putExtra("arg_before_chat_name", beforeChatName);
        i.putExtra("arg_before_chat_image", beforeChatImage);
        ctx.startActivityForResult(i, requestCode);
    }

    public static void goAdMessage(Context ctx) {
        Intent i = new Intent(ctx, AdMessageActivity.class);
        ctx.startActivity(i);
    }

    /**
     * Always sets chat_ad_flag to false and writes the three call keys as empty strings, so
     * reading them yields "" instead of null.
     */
    public static void goVoiceChattingDetail(Context ctx,
                                             String chatThreadKey,
                                             String chatTitle) {
        Intent i = new Intent(ctx, VoiceChattingDetailActivity.class);
        i.putExtra("chat_ad_flag", false);
        i.putExtra("chat_thread_key", chatThreadKey);
        i.putExtra("chat_title", chatTitle);
        i.putExtra("caller",        "");
        i.putExtra("callee",        "");
        i.putExtra("call_type",    "");
        ctx.startActivity(i);
    }

    /**
     * Base chat detail launcher. caller, callee and call_type are written as empty strings rather
     * than left out, and sending_msg is not set.
     */
    public static void goChattingDetail(Context ctx,
                                        String chatThreadKey,
                                        String chatTitle,
                                        boolean chatAdFlag) {
        Intent i = new Intent(ctx, ChattingDetailActivity.class);
        i.putExtra("chat_ad_flag", chatAdFlag);
        i.putExtra("chat_thread_key", chatThreadKey);
        i.putExtra("chat_title", chatTitle);
        i.putExtra("caller",        "");
        i.putExtra("callee",        "");
        i.putExtra("call_type",    "");
        ctx.startActivity(i);
    }

    /**
     * Adds sending_msg on top of the base overload. It is the only goChattingDetail overload that
     * writes that key.
     */
    public static void goChattingDetail(Context ctx,
                                        String chatThreadKey,
                                        String chatTitle,
                                        boolean chatAdFlag,
                                        String sendingMsg) {
        Intent i = new Intent(ctx, ChattingDetailActivity.class);
        i.putExtra("chat_ad_flag", chatAdFlag);
        i.putExtra("chat_thread_key", chatThreadKey);
        i.putExtra("chat_title", chatTitle);
        i.putExtra("sending_msg", sendingMsg);
        i.putExtra("caller",        "");
        i.putExtra("callee",        "");
        i.putExtra("call_type",    "");
        ctx.startActivity(i);
    }

    /**
     * Stores sender, recver and callType under caller, callee and call_type, the keys the other
     * overloads fill with empty strings. For example, calling it with (ctx, key, title, false, a,
     * b, t) yields caller=a, callee=b and call_type=t with no sending_msg. A null argument here is
     * stored as null, not "".
     */
    public static void goChattingDetail(Context ctx,
                                        String chatThreadKey,
                                        String chatTitle,
                                        boolean chatAdFlag,
                                        String sender,
                                        String recver,
                                        String callType) {
        Intent i = new Intent(ctx, ChattingDetailActivity.class);
        i.putExtra("chat_ad_flag", chatAdFlag);
        i.putExtra("chat_thread_key", chatThreadKey);
        i.putExtra("chat_title", chatTitle);
        i.putExtra("caller",        sender);
        i.putExtra("callee",        recver);
        i.putExtra("call_type",    callType);
        ctx.startActivity(i);
    }

    public static void goInviteFriend(Context ctx) {
        Intent i = new Intent(ctx, InviteFriendActivity.class);
        ctx.startActivity(i);
    }

    public static void goFindFriendIdNum(Context ctx) {
        Intent i = new Intent(ctx, FindFriendIdNumActivity.class);
        ctx.startActivity(i);
    }

    public static void goCommaFriend(Context ctx) {
        Intent i = new Intent(ctx, CommaFriendActivity.class);
        ctx.startActivity(i);
    }

    public static void goFriendSetting(Context ctx) {
        Intent i = new Intent(ctx, FriendSettingActivity.class);
        ctx.startActivity(i);
    }

    public static void goRecmCommaFriend(Context ctx) {
        Intent i = new Intent(ctx, RecmCommaFriendActivity.class);
        ctx.startActivity(i);
    }

    public static void goRewardAd(Context ctx) {
        Intent i = new Intent(ctx, RewardAdActivity.class);
        ctx.startActivity(i);
    }

    /**
     * manageType travels as an int under manage_type. The target decides which values are valid.
     */
    public static void goManageFriend(Context ctx, int manageType) {
        Intent i = new Intent(ctx, ManageFriendActivity.class);
        i.putExtra("manage_type", manageType);
        ctx.startActivity(i);
    }

    /**
     * The two goFriendProfile overloads differ in arg_is_enter_chat and in how they start. This
     * one writes false and calls startActivity.
     */
    public static void goFriendProfile(Context ctx, String friendId) {
        Intent i = new Intent(ctx, FriendProfileActivity.class);
        i.putExtra("arg_friend_id", friendId);
        i.putExtra("arg_is_enter_chat", false);
        ctx.startActivity(i);
    }

    /**
     * Writes arg_is_enter_chat as true and waits for a result, so that flag and the result request
     * always travel together. ctx must be an Activity.
     */
    public static void goFriendProfile(Context ctx, String friendId, int requestCode) {
        Intent i = new Intent(ctx, FriendProfileActivity.class);
        i.putExtra("arg_friend_id", friendId);
        i.putExtra("arg_is_enter_chat", true);
        ((Activity) ctx).startActivityForResult(i, requestCode);
    }

    /**
     * goVoiceCall and goVideoCall write the same five keys and differ only in the target class.
     * offer, roomId and callType pass through untouched, and isCaller is stored as a boolean under
     * arg_is_caller.
     */
    public static void goVoiceCall(Context ctx, String offer, String nickname, String roomId, String callType, boolean isCaller) {
        Intent i = new Intent(ctx, VoiceCallActivity.class);
        i.putExtra("arg_offer", offer);
        i.putExtra("arg_nickname", nickname);
        i.putExtra("arg_roomId", roomId);
        i.putExtra("arg_callType", callType);
        i.putExtra("arg_is_caller",isCaller);
        ctx.startActivity(i);
    }

    public static void goVideoCall(Context ctx, String offer, String nickname, String roomId,String callType, boolean isCaller) {
        Intent i = new Intent(ctx, VideoCallActivity.class);
        i.putExtra("arg_offer", offer);
        i.putExtra("arg_nickname", nickname);
        i.putExtra("arg_roomId", roomId);
        i.putExtra("arg_callType", callType);
        i.putExtra("arg_is_caller",isCaller);
        ctx.startActivity(i);
    }

    public static void goCommaFriendProfile(Context ctx) {
        Intent i = new Intent(ctx, CommaFriendProfileActivity.class);
        ctx.startActivity(i);
    }

    /**
     * Writes arg_franchise_xid. The no-argument overload above leaves that key absent, so the
     * profile screen receives an xid only through this overload.
     */
    public static void goCommaFriendProfile(Context ctx, String franchise_xid) {
        Intent i = new Intent(ctx, CommaFriendProfileActivity.class);
        i.putExtra("arg_franchise_xid", franchise_xid);
        ctx.startActivity(i);
    }

    public static void goAssetsSetting(Context ctx) {
        Intent i = new Intent(ctx, AssetsSettingActivity.class);
        ctx.startActivity(i);
    }

    /**
     * type goes as an int under arg_type to PasswordInputActivity. No result is awaited.
     */
    public static void goPinCodePassword(Context ctx, int type) {
        Intent i = new Intent(ctx, PasswordInputActivity.class);
        i.putExtra("arg_type", type);
        ctx.startActivity(i);
    }


    public static void goPersonalAuth(Context ctx) {
        Intent i = new Intent(ctx, PersonalAuthActivity.class);
        ctx.startActivity(i);
    }

    public static void goInquiry(Context ctx) {
        Intent i = new Intent(ctx, InquiryActivity.class);
        ctx.startActivity(i);
    }

    /**
     * nativeLang is stored under arg_translate_lang, not under a key with "native" in it, so the
     * FAQ screen must read it by that literal.
     */
    public static void goFaqCategory(Context ctx, String title, String categoryCode, String nativeLang) {
        Intent i = new Intent(ctx, FaqCategoryActivity.class);
        i.putExtra("arg_title", title);
        i.putExtra("arg_category_code", categoryCode);
        i.putExtra("arg_translate_lang", nativeLang);
        ctx.startActivity(i);
    }

    /**
     * userStatus is passed as a String under arg_user_status, unchecked.
     */
    public static void goAccountError(Context ctx, String userStatus) {
        Intent i = new Intent(ctx, AccountErrorActivity.class);
        i.putExtra("arg_user_status", userStatus);
        ctx.startActivity(i);
    }

    public static void goCommaMall(Context ctx) {
        Intent i = new Intent(ctx, MallActivity.class);
        ctx.startActivity(i);
    }

    public static void goVersion(Context ctx) {
        Intent i = new Intent(ctx, VersionActivity.class);
        ctx.startActivity(i);
    }

    public static void goOpenCommunity(Context ctx) {
        Intent i = new Intent(ctx, OpenCommunityMainActivity.class);
        ctx.startActivity(i);
    }

    /**
     * The three goCommunityInfo overloads all set arg_thread_key. Each of the other two adds at
     * most one of arg_current_user_count or arg_hide_button, and no overload sets both.
     */
    public static void goCommunityInfo(Context ctx, String threadKey) {
        Intent i = new Intent(ctx, CommunityInfoActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        ctx.startActivity(i);
    }

    /**
     * Adds the int count under arg_current_user_count, the same literal the six-argument
     * goOpenChatMemberList writes.
     */
    public static void goCommunityInfo(Context ctx, String threadKey, int currentUserCount) {
        Intent i = new Intent(ctx, CommunityInfoActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        i.putExtra("arg_current_user_count", currentUserCount);
        ctx.startActivity(i);
    }

    /**
     * Adds hideButton under arg_hide_button. The count key is absent in this overload.
     */
    public static void goCommunityInfo(Context ctx, String threadKey, boolean hideButton) {
        Intent i = new Intent(ctx, CommunityInfoActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        i.putExtra("arg_hide_button", hideButton);
        ctx.startActivity(i);
    }

    public static void goSearchCommunity(Context ctx) {
        Intent i = new Intent(ctx, SearchCommunityActivity.class);
        ctx.startActivity(i);
    }

    public static void goCategoryRankMain(Context ctx) {
        Intent i = new Intent(ctx, CategoryRankMainActivity.class);
        ctx.startActivity(i);
    }

    public static void goPastEvent(Context ctx) {
        Intent i = new Intent(ctx, PastEventRankActivity.class);
        ctx.startActivity(i);
    }

    public static void goRewardPointExplan(Context ctx) {
        Intent i = new Intent(ctx, RewardPointExplanActivity.class);
        ctx.startActivity(i);
    }

    public static void goOpenProfileSetting(Context ctx) {
        Intent i = new Intent(ctx, OpenProfileSettingActivity.class);
        ctx.startActivity(i);
    }

    public static void goOpenProfileInput(Context ctx) {
        Intent i = new Intent(ctx, OpenProfileInputActivity.class);
        ctx.startActivity(i);
    }

    /**
     * Uses chat_thread_key, the key of the chat detail helpers, not the arg_thread_key used by
     * most open-chat helpers. arg_is_admin defaults to false.
     */
    public static void goOpenChattingDetail(Context ctx, String threadKey) {
        Intent i = new Intent(ctx, OpenChattingDetailActivity.class);
        i.putExtra("arg_is_admin", false);
        i.putExtra("chat_thread_key", threadKey);
        ctx.startActivity(i);
    }

    /**
     * Same keys as the two-argument overload, with the admin flag chosen by the caller.
     */
    public static void goOpenChattingDetail(Context ctx, String threadKey, boolean isAdmin) {
        Intent i = new Intent(ctx, OpenChattingDetailActivity.class);
        i.putExtra("arg_is_admin", isAdmin);
        i.putExtra("chat_thread_key", threadKey);
        ctx.startActivity(i);
    }

    /**
     * Sets only arg_is_admin to false. No thread key is sent, so the notice screen receives no
     * thread key from this overload.
     */
    public static void goOpenChatNotice(Context ctx) {
        Intent i = new Intent(ctx, OpenChatNoticeActivity.class);
        i.putExtra("arg_is_admin", false);
        ctx.startActivity(i);
    }

    /**
     * Adds arg_thread_key and a caller-chosen admin flag to what the one-argument overload sends.
     */
    public static void goOpenChatNotice(Context ctx, boolean isAdmin, String threadKey) {
        Intent i = new Intent(ctx, OpenChatNoticeActivity.class);
        i.putExtra("arg_is_admin", isAdmin);
        i.putExtra("arg_thread_key", threadKey);
        ctx.startActivity(i);
    }

    /**
     * Waits for a result. ctx must be an Activity. myUserAuth travels as a String under
     * arg_my_user_auth, alongside the admin boolean.
     */
    public static void goOpenChatMemberList(Context ctx, String threadKey, boolean isAdmin, String myUserAuth, int requestCode) {
        Intent i = new Intent(ctx, OpenChatMemberListActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        i.putExtra("arg_is_admin", isAdmin);
        i.putExtra("arg_my_user_auth", myUserAuth);
        ((Activity) ctx).startActivityForResult(i, requestCode);
    }

    /**
     * Same as the five-argument overload plus arg_current_user_count. The requestCode is the last
     * parameter, so the two int arguments must be passed in the order count, then code.
     */
    public static void goOpenChatMemberList(Context ctx, String threadKey, boolean isAdmin, String myUserAuth, int currentUserCount, int requestCode) {
        Intent i = new Intent(ctx, OpenChatMemberListActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        i.putExtra("arg_is_admin", isAdmin);
        i.putExtra("arg_my_user_auth", myUserAuth);
        i.putExtra("arg_current_user_count", currentUserCount);
        ((Activity) ctx).startActivityForResult(i, requestCode);
    }

    public static void goOpenChatAlarmSetting(Context ctx, String threadKey) {
        Intent i = new Intent(ctx, OpenChatAlarmSettingActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        ctx.startActivity(i);
    }

    /**
     * Waits for a result from the link screen. ctx must be an Activity.
     */
    public static void goOpenChatLink(Context ctx, String threadKey, boolean isAdmin, int requestCode) {
        Intent i = new Intent(ctx, OpenChatLinkActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        i.putExtra("arg_is_admin", isAdmin);
        ((Activity) ctx).startActivityForResult(i, requestCode);
    }

    /**
     * fileType is passed as a String under arg_file_type. Its allowed values are set by the
     * gallery screen.
     */
    public static void goOpenChatGallery(Context ctx, String threadKey, String fileType, boolean isAdmin) {
        Intent i = new Intent(ctx, OpenChatGalleryActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        i.putExtra("arg_file_type", fileType);
        i.putExtra("arg_is_admin", isAdmin);
        ctx.startActivity(i);
    }

    /**
     * Each creation step helper, from the category through steps one to four, opens its screen
     * with no extras. Data gathered in earlier steps is not carried by these helpers.
     */
    public static void goCreateOpenChatCategory(Context ctx) {
        Intent i = new Intent(ctx, CreateOpenChatCategoryActivity.class);
        ctx.startActivity(i);
    }

    public static void goCreateOpenChatStep1(Context ctx) {
        Intent i = new Intent(ctx, CreateOpenChatStep1Activity.class);
        ctx.startActivity(i);
    }

    public static void goCreateOpenChatStep2(Context ctx) {
        Intent i = new Intent(ctx, CreateOpenChatStep2Activity.class);
        ctx.startActivity(i);
    }

    public static void goCreateOpenChatStep3(Context ctx) {
        Intent i = new Intent(ctx, CreateOpenChatStep3Activity.class);
        ctx.startActivity(i);
    }

    public static void goCreateOpenChatStep4(Context ctx) {
        Intent i = new Intent(ctx, CreateOpenChatStep4Activity.class);
        ctx.startActivity(i);
    }

    /**
     * New-notice mode: arg_is_edit is false and the index, title and contents keys are written as
     * empty strings, so reading them yields "" instead of null.
     */
    public static void goRegistNotice(Context ctx, String threadKey) {
        Intent i = new Intent(ctx, RegistNoticeActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        i.putExtra("arg_is_edit", false);
        i.putExtra("arg_notice_idx", "");
        i.putExtra("arg_notice_title", "");
        i.putExtra("arg_notice_contents", "");

        ctx.startActivity(i);
    }

    /**
     * Writes the same five keys as goRegistNotice, all taken from the caller. Passing isEdit false
     * here behaves like goRegistNotice except for the supplied strings.
     */
    public static void goEditNotice(Context ctx, String threadKey, boolean isEdit, String noticeIdx, String title, String contents) {
        Intent i = new Intent(ctx, RegistNoticeActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        i.putExtra("arg_is_edit", isEdit);
        i.putExtra("arg_notice_idx", noticeIdx);
        i.putExtra("arg_notice_title", title);
        i.putExtra("arg_notice_contents", contents);

        ctx.startActivity(i);
    }

    public static void goEditOpenChatInfo(Context ctx, String threadKey) {
        Intent i = new Intent(ctx, EditOpenChatInfoActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        ctx.startActivity(i);
    }

    public static void goOpenNoticeDetail(Context ctx, String threadKey, String noticeIdx, boolean isAdmin) {
        Intent i = new Intent(ctx, OpenNoticeDetailActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        i.putExtra("arg_notice_idx", noticeIdx);
        i.putExtra("arg_is_admin", isAdmin);
        ctx.startActivity(i);
    }

    /**
     * Adds the isEnterChat flag under arg_enter_chat. This key differs from the arg_is_enter_chat
     * literal used by the profile helpers, so the two are not interchangeable.
     */
    public static void goOpenNoticeDetail(Context ctx, String threadKey, String noticeIdx, boolean isAdmin, boolean isEnterChat) {
        Intent i = new Intent(ctx, OpenNoticeDetailActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        i.putExtra("arg_notice_idx", noticeIdx);
        i.putExtra("arg_is_admin", isAdmin);
        i.putExtra("arg_enter_chat", isEnterChat);
        ctx.startActivity(i);
    }

    public static void goOpenNoticeReply(Context ctx, String threadKey, String noticeIdx, boolean isAdmin) {
        Intent i = new Intent(ctx, OpenNoticeReplyActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        i.putExtra("arg_notice_idx", noticeIdx);
        i.putExtra("arg_is_admin", isAdmin);
        ctx.startActivity(i);
    }

    /**
     * Adds an int resource id under arg_translation_flag_resource and a language code under
     * arg_translation_code to the base reply extras.
     */
    public static void goOpenNoticeReply(Context ctx, String threadKey, String noticeIdx, boolean isAdmin, int flagResourceId, String translationCode) {
        Intent i = new Intent(ctx, OpenNoticeReplyActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        i.putExtra("arg_notice_idx", noticeIdx);
        i.putExtra("arg_is_admin", isAdmin);

        i.putExtra("arg_translation_flag_resource", flagResourceId);
        i.putExtra("arg_translation_code", translationCode);
        ctx.startActivity(i);
    }

    /**
     * Uses the same thread key, notice index and admin keys as the reply and detail helpers, for
     * the like list screen.
     */
    public static void goOpenNoticeLike(Context ctx, String threadKey, String noticeIdx, boolean isAdmin) {
        Intent i = new Intent(ctx, OpenNoticeLikeActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        i.putExtra("arg_notice_idx", noticeIdx);
        i.putExtra("arg_is_admin", isAdmin);
        ctx.startActivity(i);
    }

    /**
     * userRole is stored under arg_user_auth, and the caller's own role under arg_my_user_auth.
     * The result returns to the calling Activity, so ctx must be one.
     */
    public static void goOpenChatUserSettings(Context ctx, String threadKey, String targetXid, String userName, String userRole, String thumbnailUrl, boolean isAdmin, String myUserAuth, boolean isBlock, int requestCode) {
        Intent i = new Intent(ctx, OpenChatUserSettingActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        i.putExtra("arg_target_xid", targetXid);
        i.putExtra("arg_user_name", userName);
        i.putExtra("arg_user_auth", userRole);
        i.putExtra("arg_user_thumb_url", thumbnailUrl);
        i.putExtra("arg_is_admin", isAdmin);
        i.putExtra("arg_my_user_auth", myUserAuth);
        i.putExtra("arg_is_block_user", isBlock);
        ((Activity) ctx).startActivityForResult(i, requestCode);
    }

    /**
     * isBlock goes under arg_is_block here, while goOpenChatUserSettings uses arg_is_block_user,
     * so the two keys cannot be swapped.
     */
    public static void goOpenChatDeclare(Context ctx, boolean isBlock, String threadKey, String xid) {
        Intent i = new Intent(ctx, OpenChatDeclareActivity.class);
        i.putExtra("arg_is_block", isBlock);
        i.putExtra("arg_thread_key", threadKey);
        i.putExtra("arg_target_xid", xid);

        ctx.startActivity(i);
    }

    public static void goMyCommmunityList(Context ctx) {
        Intent i = new Intent(ctx, MyCommunityActivity.class);
        ctx.startActivity(i);
    }

    /**
     * Unlike goWebviewActivity, there is no null check: a null url still opens
     * OpenWebViewActivity, with a null arg_link_url extra.
     */
    public static void goOpenWebView(Context ctx, String url) {
        Intent i = new Intent(ctx, OpenWebViewActivity.class);
        i.putExtra("arg_link_url", url);
        ctx.startActivity(i);
    }

    public static void goBlackList(Context ctx, String threadKey, boolean isAdmin) {
        Intent i = new Intent(ctx, BlackListActivity.class);
        i.putExtra("arg_thread_key", threadKey);
        i.putExtra("arg_is_admin", isAdmin);
        ctx.startActivity(i);
    }

    /**
     * isEnterChat here uses the arg_is_enter_chat literal, like goFriendProfile. ctx must be an
     * Activity because the result is awaited.
     */
    public static void goOpenChatFriendProfile(Context ctx, String friendId, boolean isEnterChat, boolean isAdmin, String threadKey, int requestCode) {
        Intent i = new Intent(ctx, OpenChatFriendProfileActivity.class);
        i.putExtra("arg_friend_id", friendId);
        i.putExtra("arg_is_enter_chat", isEnterChat);
        i.putExtra("arg_is_admin", isAdmin);
        i.putExtra("arg_thread_key", threadKey);

        ((Activity) ctx).startActivityForResult(i, requestCode);
    }

    /**
     * The path goes under arg_file_path, the key goTranslateResult also writes. The preview's
     * answer comes back under requestCode.
     */
    public static void goSendImagePreview(Context ctx, String imageUrl, int requestCode) {
        Intent i = new Intent(ctx, SendImagePreviewActivity.class);
        i.putExtra("arg_file_path", imageUrl);
        ((Activity) ctx).startActivityForResult(i, requestCode);
    }

    /**
     * Same key and result handling as goSendImagePreview, for the video preview screen.
     */
    public static void goSendVideoPreview(Context ctx, String videoUrl, int requestCode) {
        Intent i = new Intent(ctx, SendVideoPreviewActivity.class);
        i.putExtra("arg_file_path", videoUrl);
        ((Activity) ctx).startActivityForResult(i, requestCode);
    }

    /**
     * Waits for the agreement screen's result. ctx must be an Activity or the cast throws.
     */
    public static void goSignUpAgreement(Context ctx, int requestCode) {
        Intent i = new Intent(ctx, SignUpAgreementActivity.class);
        ((Activity) ctx).startActivityForResult(i, requestCode);
    }

    public static void goCreateVoiceChat(Context ctx) {
        Intent i = new Intent(ctx, CreateVoiceChatActivity.class);
        ctx.startActivity(i);
    }

    /**
     * Takes an Activity, so no cast is needed. The xid list is stored with
     * putStringArrayListExtra, which keeps its list-of-strings type for the reader; a null list is
     * stored as null.
     */
    public static void goSelectVoiceChatFriend(Activity activity, ArrayList<String> xids, String alias, int requestCode) {
        Intent i = new Intent(activity, SelectVoiceChatFriendActivity.class);
        i.putStringArrayListExtra("arg_selected_xid", xids);
        i.putExtra("arg_alias", alias);
        activity.startActivityForResult(i, requestCode);
    }

    public static void goWalletCertEmail(Context ctx) {
        Intent i = new Intent(ctx, WalletEmailCertActivity.class);
        ctx.startActivity(i);
    }

    public static void goCheckPermission(Context ctx) {
        Intent i = new Intent(ctx, PermissionActivity.class);
        ctx.startActivity(i);
    }

    /**
     * Passes the channel name and code as two String extras, unchecked.
     */
    public static void goCommaChannelCategory(Context ctx, String channel_name, String channelCode) {
        Intent i = new Intent(ctx, CommaChannelCategoryActivity.class);
        i.putExtra("arg_comma_channel_name", channel_name);
        i.putExtra("arg_comma_channel_code", channelCode);
        ctx.startActivity(i);
    }
}
