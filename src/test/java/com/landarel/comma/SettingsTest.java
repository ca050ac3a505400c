package com.landarel.comma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.RemoteMessage;
import com.landarel.comma.common.PushSoundManager;
import com.landarel.comma.data.SoundInfoData;
import com.landarel.comma.fcm.FireBaseMessagingService;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Sha256Util;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Locale;

import javax.imageio.ImageIO;

import server.State;

/** Profile and settings jobs, each from the app's start against the stand-in server. */
public class SettingsTest extends AppTest {
    /**
     * The keypad shuffles which digit each key shows, so these ids are only the set of keys to
     * search; typePin finds a digit by the text on a key, never by its index here.
     */
    private static final int[] KEYS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
    private String[] me;
    /**
     * Taken when the test instance is made, before changeAppLanguage switches the app to Japanese;
     * restoreLocale puts it back so later tests see the same locale.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void viewMyProfile() {
        me = newAccount();
        account().user_profile_img = "face.png";
        Activity profile = myProfile(loggedIn());
        assertEquals("MyProfileActivity", profile.getClass().getSimpleName());
        Activity photo = open(profile, R.id.img_profile);
        assertEquals("PhotoViewerActivity", photo.getClass().getSimpleName());
        assertEquals("http://" + server.address() + "/picture/face.png", photo.getIntent().getStringExtra("arg_photo_url"));
    }

    @Test
    public void editProfileNameStatusInviteCodeAndQr() {
        String[] inviter = newAccount();
        me = newAccount();
        Activity main = loggedIn();
        Activity profile = open(myProfile(main), R.id.text_manage_profile);

        submit(open(profile, R.id.img_edit_name), R.id.edit_user_name, "Renamed Member");
        submit(open(profile, R.id.layout_state_msg), R.id.edit_state_message, "On holiday");
        // The inviter's own code from the server, so the entry is one the server accepts.
        String code = server.state.account(inviter[0]).c_code;
        submit(open(profile, R.id.layout_invite_code), R.id.edit_invite_code, code);
        profile.findViewById(R.id.text_my_qrcode).performClick();
        assertNotNull(((ImageView) next().findViewById(R.id.img_qrcode)).getDrawable());

        Activity shown = open(myProfile(main), R.id.text_manage_profile);
        assertEquals("Renamed Member", text(shown.findViewById(R.id.text_name)));
        assertEquals("On holiday", text(shown.findViewById(R.id.text_state_msg)));
        assertEquals(code, text(shown.findViewById(R.id.text_invite_code)));
        assertEquals("Renamed Member", account().user_name);
        assertEquals("On holiday", account().user_status_msg);
        assertEquals(code, account().invite_code);
    }

    @Test
    public void profilePhotoFromGalleryIsCroppedAndUploaded() throws Exception {
        me = newAccount();
        Activity profile = open(myProfile(loggedIn()), R.id.text_manage_profile);
        // Granted before the tap so no permission prompt stands in the way of the picker dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.img_edit_profile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery).performClick();
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        File picture = new File(app.getCacheDir(), "holiday.png");
        // A 64 by 48 PNG in the cache dir serves as the picture the gallery returns.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Activity crop = next();
        shadowOf(crop).clickMenuItem(R.id.menu_crop);
        // The crop screen's result goes back to the profile, which then uploads.
        returnResult(profile, crop);
        // The upload runs in the background; the stored profile image is empty until it completes.
        waitFor(() -> !Preferences.getLoginUserInfo().user_profile_img.isEmpty());
        assertEquals(account().user_profile_img, Preferences.getLoginUserInfo().user_profile_img);
        // The app shows the thumbnail URL of the stored file name.
        assertTrue(account().user_profile_img_url.endsWith("/picture_thumb/" + account().user_profile_img));
    }

    @Test
    public void setBirthdayAndGender() {
        Activity info = open(menu(loggedIn(), 1), R.id.text_add_info);
        info.findViewById(R.id.text_year).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 is May and the stored birthday is expected as
        // "1990-05-15".
        picker.updateDate(1990, 4, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date callback posted by the dialog before the gender and OK clicks.
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.text_woman).performClick();
        info.findViewById(R.id.setting_ok).performClick();
        waitFor(info::isFinishing);
        assertEquals("1990-05-15", account().user_birthday);
        assertEquals("W", account().user_gender);
    }

    @Test
    public void changeAppLanguage() {
        Activity languages = open(menu(loggedIn(), 1), R.id.text_app_language);
        // Row 3 is expected to be Japanese; choosing it restarts the main screen.
        item(languages.findViewById(R.id.recycler_view), 3).performClick();
        Activity main = next();
        assertEquals("MainActivity", main.getClass().getSimpleName());
        assertEquals("ja", Preferences.getAppLanguage());
        assertEquals("ja", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void notificationsFollowAlarmSwitchAndPushSound() {
        Activity settings = menu(loggedIn(), 1);
        settings.findViewById(R.id.btn_push_sound).performClick();
        pick(2);
        SoundInfoData sound = PushSoundManager.getInstance(app).getSoundList().get(2);
        assertEquals(sound.getSoundName(), text(settings.findViewById(R.id.text_push_sound)));
        // The notification is looked up by the thread key as tag and id 0.
        Notification n = chatPush("room-1");
        assertEquals(sound.getSoundChannelId(), n.getChannelId());
        assertEquals(sound.getSoundUri(), notifications().getNotificationChannel(n.getChannelId()).getSound());

        settings.findViewById(R.id.btn_alarm).performClick();
        assertFalse(settings.findViewById(R.id.btn_alarm).isSelected());
        n = chatPush("room-1");
        // With the alarm off, pushes go to the minimal channel, which carries no sound.
        assertEquals(app.getString(R.string.min_notification_channel_id), n.getChannelId());
        assertNull(notifications().getNotificationChannel(n.getChannelId()).getSound());
    }

    @Test
    public void appLockAsksForPinOnStart() {
        Activity lock = open(menu(loggedIn(), 1), R.id.text_lock);
        Activity pad = open(lock, R.id.iv_app_pass_switch);
        typePin(pad, "2580");
        typePin(pad, "2580");
        assertTrue(pad.isFinishing());
        // Both entries must match before the pad finishes; its result is handed back so the lock
        // screen can turn the switch on.
        returnResult(lock, pad);
        assertTrue(Preferences.getAppLockUse());
        Activity change = open(lock, R.id.layout_chage_password);
        change.findViewById(R.id.btn_close).performClick();
        returnResult(lock, change);
        assertTrue("closing the change leaves the lock on", Preferences.getAppLockUse());

        // A fresh start shows the main screen first and then the lock pad over it.
        launch();
        assertEquals("MainActivity", next().getClass().getSimpleName());
        pad = next();
        assertEquals("AppPasswordActivity", pad.getClass().getSimpleName());
        typePin(pad, "1111");
        assertFalse(pad.isFinishing());
        assertEquals("비밀번호가 일치하지 않습니다.", ShadowToast.getTextOfLatestToast());
        typePin(pad, "2580");
        assertTrue(pad.isFinishing());
        // A correct PIN finishes the pad with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
    }

    @Test
    public void setAndChangeAssetsPassword() {
        Activity assets = menu(loggedIn(), 2);
        Activity pad = open(assets, R.id.layout_assets_password);
        typePin(pad, "135790");
        typePin(pad, "135790");
        waitFor(pad::isFinishing);
        // The server keeps the SHA-256 of the PIN from Sha256Util, so hashes are compared.
        assertEquals(Sha256Util.encoding("135790"), account().authPwd);
        returnResult(assets, pad);

        Activity change = open(assets, R.id.layout_assets_password);
        // A wrong current password brings up a MaterialDialog; after OK the pad stays open for
        // another try.
        typePin(change, "000000");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(change.isFinishing());
        typePin(change, "135790");
        // Only once the guide switches to the change prompt is the next PIN taken as the new
        // password, typed twice.
        waitFor(() -> text(change.findViewById(R.id.text_message)).equals(change.getString(R.string.password_input_guide_change_1)));
        typePin(change, "246801");
        typePin(change, "246801");
        waitFor(change::isFinishing);
        assertEquals(Sha256Util.encoding("246801"), account().authPwd);
    }

    @Test
    public void resetAssetsPasswordByEmailThenTryFingerprint() throws Exception {
        me = newAccount();
        // An existing password makes the screen offer the reset path.
        account().authPwd = Sha256Util.encoding("111111");
        Activity assets = menu(loggedIn(), 2);
        Activity mail = open(open(assets, R.id.text_guide), R.id.btn_start);
        mail.findViewById(R.id.btn_request).performClick();
        waitFor(() -> text(mail.findViewById(R.id.btn_request)).equals(mail.getString(R.string.re_pass_btn_next)));
        // Opening the link mailed to this account stands for the member confirming it; the next
        // press of the same button then opens the pad.
        new java.net.URL(server.state.sentTo(me[0])).openStream().close();
        Activity pad = open(mail, R.id.btn_request);
        typePin(pad, "975310");
        typePin(pad, "975310");
        waitFor(pad::isFinishing);
        assertEquals(Sha256Util.encoding("975310"), account().authPwd);

        // fingerprint: the new password is asked first; this host has no fingerprint hardware, so the switch stays off
        assets.findViewById(R.id.iv_switch).performClick();
        // The dialog may appear before its button is in place.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text_use) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_use).performClick();
        pad = next();
        typePin(pad, "975310");
        waitFor(pad::isFinishing);
        returnResult(assets, pad);
        // The toast text is compared exactly as the app shows it.
        assertEquals("지문을 사용할 수 없는 디바이스 입니다.", ShadowToast.getTextOfLatestToast());
        // There is no fingerprint hardware here, so the switch stays off.
        assertFalse(Preferences.getUseFingerPrintAuth());
    }

    @Test
    public void chatBackgroundColorShowsInChatRoom() {
        Activity main = loggedIn();
        Activity colors = open(open(menu(main, 1), R.id.text_chat_background), R.id.text_default_back);
        colors.findViewById(R.id.layout_third).performClick();
        colors.findViewById(R.id.setting_ok).performClick();
        assertTrue(colors.isFinishing());

        Activity chat = open(myProfile(main), R.id.text_chat_me);
        assertEquals("ChattingDetailActivity", chat.getClass().getSimpleName());
        // layout_third is the third colour, index 2 for getChattingBackgroundColor.
        assertEquals(AppContext.getChattingBackgroundColor(2), ((ColorDrawable) chat.findViewById(R.id.img_bg).getBackground()).getColor());
    }

    @Test
    public void readNoticeTermsAndVersion() {
        // The nano time keeps the title unique among notices already on the board.
        String title = "Service update " + System.nanoTime();
        server.state.board.postNotice(title, "<p>New stickers are here.</p>");
        Activity settings = menu(loggedIn(), 1);
        RecyclerView list = open(settings, R.id.text_notice).findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View row = item(list, 0);
        assertTrue(text(row.findViewById(R.id.text_title)).contains(title));
        row.performClick();
        WebView web = next().findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://" + server.address() + "/view/notice/"));

        WebView terms = open(settings, R.id.text_terms).findViewById(R.id.web_view);
        waitFor(() -> shadowOf(terms).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(terms).getLastLoadDataWithBaseURL().data.contains("Terms of service"));

        // A newer server version makes the update button show; the finally puts back 4.7.9, the
        // version the app reports as current, so other tests see no update.
        server.state.appVersion = "4.8.0";
        try {
            Activity version = open(settings, R.id.layout_version);
            waitFor(() -> version.findViewById(R.id.btn_update).getVisibility() == View.VISIBLE);
            assertEquals("4.7.9", text(version.findViewById(R.id.text_current_version)));
            assertEquals("4.8.0", text(version.findViewById(R.id.text_latest_version)));
        } finally {
            server.state.appVersion = "4.7.9";
        }
    }

    @Test
    public void customerSupportFaqInquiryAndMyQna() {
        // Unique so the category list below can be expected to hold exactly this one question.
        String question = "How do I change my name " + System.nanoTime() + "?";
        String faq = server.state.board.postFaq("FAQ_PROFILE", "Profile", question, "Settings, then Profile.", true);
        Activity main = loggedIn();
        main.findViewById(R.id.btn_tab_5).performClick();
        main.findViewById(R.id.fragmentCommapay).findViewById(R.id.btn_bug_report).performClick();
        Activity inquiry = next();

        item(shownList(inquiry), 0).findViewById(R.id.text_yes).performClick();
        // Marking the FAQ helpful reaches the server as "Y" for this member.
        waitFor(() -> "Y".equals(server.state.board.helpOf(account().user_xid, faq)));
        item(shownList(inquiry), 1).performClick();
        RecyclerView category = next().findViewById(R.id.recycler_view);
        waitFor(() -> category.getAdapter().getItemCount() == 1);
        assertTrue(text(item(category, 0).findViewById(R.id.text_title)).contains(question));

        tab(inquiry, 1);
        View form = inquiry.findViewById(R.id.fragment_container);
        // Clicking the type before the form has loaded and the progress is hidden would find no
        // types to pick.
        waitFor(() -> form.findViewById(R.id.layout_type) != null && inquiry.findViewById(R.id.layout_progress).getVisibility() == View.GONE);
        form.findViewById(R.id.layout_type).performClick();
        pick(0);
        ((EditText) form.findViewById(R.id.edit_subject)).setText("Cannot send photos");
        ((EditText) form.findViewById(R.id.edit_content)).setText("The upload never ends.");
        form.findViewById(R.id.btn_send).performClick();
        // The subject clears once the server has taken the inquiry.
        waitFor(() -> text(form.findViewById(R.id.edit_subject)).isEmpty());

        tab(inquiry, 2);
        RecyclerView qna = shownList(inquiry);
        // JUnit makes a new instance per test, so me starts null and loggedIn makes a new member
        // whose only question is the one just sent.
        assertEquals(1, qna.getAdapter().getItemCount());
        assertTrue(text(item(qna, 0).findViewById(R.id.text_title)).contains("Cannot send photos"));
    }

    // --- the app's own navigation ---

    private State.Account account() {
        return server.state.account(me[0]);
    }

    /** Logs in as me (a new member unless already made; the main screen's permissions granted) and waits until the main screen has stored the translation languages. */
    private Activity loggedIn() {
        if (me == null) me = newAccount();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        login(me[0], me[1]);
        Activity main = next();
        // Later steps read the server's account; the translation languages the main screen stores
        // mark that it has finished starting.
        waitFor(() -> !account().targetLang.isEmpty());
        return main;
    }

    /** Friends tab: my own row (the USER row type, 11). */
    private Activity myProfile(Activity main) {
        RecyclerView friends = main.findViewById(R.id.fragmentFriend).findViewById(R.id.recycler_view);
        int mine = 0;
        while (friends.getAdapter().getItemViewType(mine) != 11) mine++;
        item(friends, mine).performClick();
        return next();
    }

    /** Clicks a view and starts the screen it opens. */
    private Activity open(Activity from, int view) {
        from.findViewById(view).performClick();
        return next();
    }

    /** Friends tab, settings button, then an entry of its menu: 1 settings, 2 assets (payment) password. */
    private Activity menu(Activity main, int entry) {
        main.findViewById(R.id.fragmentFriend).findViewById(R.id.btn_top_set).performClick();
        pick(entry);
        return next();
    }

    /** A tab of the support screen: 0 FAQ, 1 inquiry, 2 my Q&A. */
    private void tab(Activity inquiry, int index) {
        ((ViewGroup) inquiry.findViewById(R.id.layout_category)).getChildAt(index).findViewById(R.id.text_category).performClick();
        // Lets the tab's fragment swap finish before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list the support screen's tab shows, once it has rows. */
    private RecyclerView shownList(Activity inquiry) {
        RecyclerView[] list = new RecyclerView[1];
        // A one-slot array because the lambda cannot assign a local variable.
        waitFor(() -> (list[0] = inquiry.findViewById(R.id.fragment_container).findViewById(R.id.recycler_view)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0);
        return list[0];
    }

    /** Types a text on an edit screen, presses OK and waits for the server to take it. */
    private void submit(Activity screen, int field, String value) {
        ((EditText) screen.findViewById(field)).setText(value);
        screen.findViewById(R.id.text_ok).performClick();
        // The screen finishes only after the server accepts the value.
        waitFor(screen::isFinishing);
    }

    /** Clicks an entry of the list dialog showing. */
    private void pick(int position) {
        item(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), position).performClick();
    }

    /** A list row, once the list has laid it out. */
    private View item(RecyclerView list, int position) {
        waitFor(() -> {
            // Lists do not lay out here on their own, so each poll measures and lays the list out
            // at 1080 by 4000 until the wanted row is bound, since the adapter may fill only
            // later.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types digits on a keypad whose keys show shuffled digits, and lets its delayed check run. */
    private void typePin(Activity pad, String pin) {
        for (char digit : pin.toCharArray()) {
            for (int key : KEYS) if (text(pad.findViewById(key)).equals(String.valueOf(digit))) pad.findViewById(key).performClick();
        }
        // Advancing the clock by 300 ms lets the check the pad posts with a delay run; without it
        // a finished PIN is never compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Hands a finished screen's result back to the one that started it for a result. */
    private void returnResult(Activity caller, Activity called) {
        // Results are not handed back automatically; the called screen's own intent is passed as
        // the request, with its result code and data.
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A chat message push as FCM delivers it: the notification it leaves. */
    private Notification chatPush(String threadKey) {
        Bundle data = new Bundle();
        data.putString("message", "Hello");
        data.putString("nickName", "Friend");
        data.putString("threadKey", threadKey);
        data.putString("xid", "10000001");
        Robolectric.setupService(FireBaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        return shadowOf(notifications()).getNotification(threadKey, 0);
    }

    private NotificationManager notifications() {
        return app.getSystemService(NotificationManager.class);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
