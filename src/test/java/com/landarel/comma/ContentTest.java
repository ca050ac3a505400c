package com.landarel.comma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.RemoteMessage;
import com.landarel.comma.activity.webview.CommaWebViewActivity;
import com.landarel.comma.fcm.FireBaseMessagingService;
import com.landarel.comma.message.db.MessageDbHelper;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.MessageData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.ContentApi;
import server.State;

/** Translation tools, channels and contents, rewards and push jobs, each from the app's start against the stand-in server. */
// a tall screen, so that the lists below the screens' stacked controls get room to show their rows
@Config(qualifiers = "h4000dp")
public class ContentTest extends AppTest {
    /**
     * The server's content store, filled directly by each test before the app asks for it.
     */
    private final ContentApi.Content content = server.state.content;

    @Before
    public void grantPermissions() {
        // Granting these up front lets the screens find the permissions already held, so no
        // runtime permission request stands between a click and the next screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void faceToFaceInterpreterTranslatesWhatOneSideSays() {
        Activity talk = translateTab(R.id.btn_1on1);
        TextView top = talk.findViewById(R.id.text_top_trans), bottom = talk.findViewById(R.id.text_bottom_trans);
        // Waits until the screen has put some text in the bottom pane before the voice button is
        // pressed.
        waitFor(() -> bottom.length() > 0);
        talk.findViewById(R.id.img_top_trans_voice).performClick();
        // The recognizer's first result is taken as the spoken text. The server's translation
        // prefixes the target language, so "Where is the station?" comes back as "[en] Where is
        // the station?".
        answer(talk, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Where is the station?"))));
        waitFor(() -> bottom.getText().toString().equals("[en] Where is the station?"));
        assertEquals("Where is the station?", top.getText().toString());
    }

    @Test
    public void pictureTextIsTranslatedAndKeptInHistory() throws Exception {
        // Whatever picture is sent, the server's text recognition answers with this text.
        content.printedText = "출구";
        File picked = new File(app.getCacheDir(), "sign.png");
        // The picture only has to be a readable PNG. A new TYPE_INT_RGB image is all black, 64 by
        // 48 pixels.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picked);
        Activity camera = translateTab(R.id.btn_image);
        answer(camera, new Intent().setData(Uri.fromFile(picked)));
        Activity crop = next();
        shadowOf(crop).clickMenuItem(R.id.menu_crop);
        // Pressing crop finishes the crop screen with its result set.
        assertTrue(crop.isFinishing());
        // Robolectric does not pass a finished screen's result back on its own, so the crop result
        // is handed to the camera screen by hand, against the request the camera screen started.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Activity result = next();
        assertEquals("출구", ((TextView) result.findViewById(R.id.edit_source_text)).getText().toString());
        waitFor(() -> ((TextView) result.findViewById(R.id.edit_trans_text)).getText().toString().equals("[en] 출구"));
        result.findViewById(R.id.btn_save).performClick();
        Activity history = next();
        waitFor(() -> find(history.getWindow().getDecorView(), "[en] 출구") != null);
    }

    @Test
    public void studyRoomTranslatesPhrasesIntoTheChosenLanguageAndOpensTheDictionary() {
        Activity main = loggedInMain();
        main.findViewById(R.id.btn_tab_3).performClick();
        main.findViewById(R.id.btn_multi).performClick();
        // The dictionary button opens a fixed outside address in the app's web view, not a server
        // page.
        assertEquals("http://m.endic.naver.com/main.nhn", next().getIntent().getStringExtra(CommaWebViewActivity.WEBVIEW_URL));
        main.findViewById(R.id.btn_study).performClick();
        Activity study = next();
        say(study, "Thank you");
        waitFor(() -> find(study.getWindow().getDecorView(), "[en] Thank you") != null);
        study.findViewById(R.id.img_more).performClick();
        Activity settings = next();
        settings.findViewById(R.id.ll_btn_target).performClick();
        pickLanguage("Japanese");
        // Finishing the settings screen does not drive the study screen's lifecycle here. Pausing
        // and resuming it by hand makes it run its resume with the new target language in place.
        settings.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(study);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(study);
        say(study, "Good night");
        waitFor(() -> find(study.getWindow().getDecorView(), "[ja] Good night") != null);
        // Changing the language keeps the line translated before.
        assertNotNull(find(study.getWindow().getDecorView(), "[en] Thank you"));
    }

    @Test
    public void japaneseUsersAddAChannelFromTheChannelTab() {
        // The arguments are name, category, language and description. The returned id is what
        // follows() checks against.
        String channel = content.addBusiness("Tokyo Ramen", "Food", "ja", "Best ramen in town");
        // With no language set, this business must stay off the channel tab.
        content.addBusiness("Seoul Cafe", "Food", "", "Not for the channel tab");
        // A fresh member with no invite code. The result is {email, password, phone, number}.
        String[] me = register("81", "");
        login(me[0], me[1]);
        Activity main = next();
        main.findViewById(R.id.btn_tab_4).performClick();
        View tab = main.findViewById(R.id.fragmentCMChannel);
        waitFor(() -> tab.isShown() && find(tab, "Tokyo Ramen") != null);
        assertNull(find(tab, "Seoul Cafe"));
        // The row's add button opens a dialog, and the add only happens through that dialog's
        // register button.
        dialogAfter(row(find(tab, "Tokyo Ramen")).findViewById(R.id.add_channel_image_button)).findViewById(R.id.register_button).performClick();
        // An added channel drops out of the list of channels not yet added.
        waitFor(() -> find(tab, "Tokyo Ramen") == null);
        assertTrue(content.follows(server.state.account(me[0]).user_xid, channel));
        RecyclerView list = tab.findViewById(R.id.comma_channel_list_view);
        // findViewById only reaches laid-out rows, so the list is scrolled first to bring the
        // added-channels row in.
        list.scrollToPosition(1);
        waitFor(() -> tab.findViewById(R.id.added_channel_view) != null);
        tab.findViewById(R.id.added_channel_view).performClick();
        // Opening the added channels makes the list three items long, and the added channel shows
        // once the third is scrolled in.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        waitFor(() -> find(tab, "Tokyo Ramen") != null);
        // a category opens the channels in it not added yet
        content.addBusiness("Osaka Udon", "Food", "ja", "Thick noodles");
        // The category row sits at the top of the list.
        list.scrollToPosition(0);
        waitFor(() -> find(tab, "Food") != null);
        clickRow(tab, "Food");
        Activity category = next();
        assertEquals("Food", ((TextView) category.findViewById(R.id.text_title)).getText().toString());
        waitFor(() -> find(category.getWindow().getDecorView(), "Osaka Udon") != null);
    }

    @Test
    public void otherUsersSeeTheContentsTab() {
        // `server` is static and lives across tests, so the nanoTime suffix keeps this headline
        // from matching news another test posted.
        String news = "Home team wins " + System.nanoTime();
        content.postNews(content.addBusiness("Daily Sports", "Sports", "", "Scores"), news);
        Activity main = loggedInMain();
        main.findViewById(R.id.btn_tab_4).performClick();
        View tab = main.findViewById(R.id.fragmentContents);
        waitFor(() -> tab.isShown() && tab.findViewById(R.id.web_view) != null);
        // For this member the fourth tab button shows the contents page, and the channel tab stays
        // hidden.
        assertFalse(main.findViewById(R.id.fragmentCMChannel).isShown());
        // Robolectric's WebView loads nothing. The last URL it was given is fetched separately by
        // page() to check what the server would show.
        String url = shadowOf((WebView) tab.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("http://" + server.address() + "/view/contents_ranking", url);
        assertTrue(page(url).contains(news));
    }

    @Test
    public void commaFriendIsAddedAndItsNewsLikedAndCommented() {
        String shop = content.addBusiness("Corner Bakery", "Food", "", "Fresh bread daily");
        String news = content.postNews(shop, "Croissants are half price today");
        Activity main = loggedInMain();
        String xid = me(main).user_xid;
        View list = main.findViewById(R.id.fragmentFriend);
        waitFor(() -> find(list, getString(R.string.comma_g)) != null);
        clickRow(list, getString(R.string.comma_g));
        Activity friends = next();
        waitFor(() -> find(friends.findViewById(R.id.recycler_view_horizontal), "Corner Bakery") != null);
        row(find(friends.findViewById(R.id.recycler_view_horizontal), "Corner Bakery")).findViewById(R.id.layout_add).performClick();
        // The my-comma count reads "1" once the add has gone through.
        waitFor(() -> "1".equals(((TextView) friends.findViewById(R.id.text_my_comma_count)).getText().toString()));
        assertTrue(content.follows(xid, shop));
        clickRow(friends.findViewById(R.id.my_comma_recycler_view), "Corner Bakery");
        Activity profile = next();
        waitFor(() -> find(profile.getWindow().getDecorView(), "Croissants are half price today") != null);
        // The friend button is selected once the profile shows the business as followed.
        waitFor(() -> profile.findViewById(R.id.text_friend).isSelected());
        profile.findViewById(R.id.img_like).performClick();
        clickRow(profile.findViewById(R.id.list_containcer), "Croissants are half price today");
        Activity detail = next();
        ((EditText) detail.findViewById(R.id.edit_comment)).setText("I'll take two");
        detail.findViewById(R.id.btn_regist).performClick();
        waitFor(() -> find(detail.findViewById(R.id.list_containcer), "I'll take two") != null);
        assertEquals(Arrays.asList("I'll take two"), content.comments(news));
        // One tap on like makes the count 1.
        assertEquals(getString(R.string.franchise_like, "1"), ((TextView) detail.findViewById(R.id.text_like)).getText().toString());
        // the reward ads' "more": the ad service holds none for this member
        friends.findViewById(R.id.text_reward_more).performClick();
        Activity ads = next();
        // With no ads for this member, the screen loads and leaves no dialog on show.
        waitFor(() -> !ads.findViewById(R.id.rl_progress).isShown());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void referredFriendsAndOfferWallOnFreeCharge() {
        Activity main = loggedInMain();
        // Registering with my c_code makes the new member my referral. friend[3] is the number in
        // the name "Member <number>".
        String[] friend = register("82", me(main).c_code);
        main.findViewById(R.id.btn_tab_5).performClick();
        main.findViewById(R.id.btn_charge).performClick();
        Activity charge = next();
        waitFor(() -> find(charge.getWindow().getDecorView(), "Member " + friend[3]) != null);
        assertEquals(getString(R.string.friend_count, "1"), ((TextView) charge.findViewById(R.id.text_friend_count)).getText().toString());
        // The test expects 1000 on the pay count after one referral.
        assertEquals(getString(R.string.toktok_count, "1000"), ((TextView) charge.findViewById(R.id.text_commapay_count)).getText().toString());
        // the offer wall: its entries are listed, but the ad network serves no offers here
        charge.findViewById(R.id.text_free_charge).performClick();
        waitFor(() -> find(charge.getWindow().getDecorView(), "무료충전소 1") != null);
        clickRow(charge.getWindow().getDecorView(), "무료충전소 1");
        // No offers are served, so clicking an entry starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rewardPopUpOffersTheAdMobBonus() {
        Activity main = loggedInMain();
        String xid = me(main).user_xid;
        // The arguments after the title are points and tickets. The points reach the account at
        // once, as the assertion below checks.
        content.achieve(xid, "Seven days in a row", 100, 2);
        push("title", "Comma", "body", "You have a new reward");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Seven days in a row") != null);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("100", server.state.account(xid).comma_point);
        assertEquals("2", ((TextView) reward.findViewById(R.id.text_reward_ticket_cnt)).getText().toString());
        // the bonus needs an AdMob rewarded video: the request goes out, but no ad can load here
        reward.findViewById(R.id.btn_receive).performClick();
        // The progress stays shown because the rewarded video never loads.
        assertTrue(reward.findViewById(R.id.layout_progress).isShown());
        // The ticket count stays at the 2 from achieve(), so the bonus is not granted without the
        // ad.
        assertEquals(2, content.tickets(xid));
    }

    @Test
    public void giftBoxBonusIsReceivedOnce() {
        Activity main = loggedInMain();
        String xid = me(main).user_xid;
        content.achieve(xid, "First friend added", 0, 3);
        main.findViewById(R.id.btn_message).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        waitFor(() -> find(box.findViewById(R.id.container), "First friend added") != null);
        // The first receive opens a second dialog, and its receive button claims the bonus.
        box.findViewById(R.id.btn_receive).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_receive).performClick();
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), getString(R.string.admob_dialog_ticket_count, 3)) != null);
        // 6 is the 3 tickets from achieve() plus the 3 bonus tickets shown in the dialog.
        assertEquals(6, content.tickets(xid));
        main.findViewById(R.id.btn_message).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Opening the box again shows it empty, so a received bonus cannot be claimed twice.
        waitFor(() -> again.findViewById(R.id.layoutEmpty).isShown());
        assertNull(find(again.findViewById(R.id.container), "First friend added"));
    }

    @Test
    public void ticketEventGivesATicketThenMakesYouWait() {
        Activity main = loggedInMain();
        String xid = me(main).user_xid;
        Dialog got = dialogAfter(main.findViewById(R.id.btn_present));
        assertEquals(getString(R.string.dialog_event_count, 1), ((TextView) got.findViewById(R.id.text_content)).getText().toString());
        // A second press right after the first is refused with a wait message, and the server
        // keeps one ticket.
        Dialog refused = dialogAfter(main.findViewById(R.id.btn_present));
        assertNotNull(find(refused.getWindow().getDecorView(), "Your next gift ticket is ready in 60 minutes."));
        assertEquals(1, content.tickets(xid));
    }

    @Test
    public void chatPushPostsANotificationThatOpensTheRoom() {
        loggedInMain();
        // A chat push. The notification text is "nickName : message".
        push("notifyType", "0", "message", "See you at six", "nickName", "Ann", "threadKey", "T42", "xid", "10000001", "badge", "1");
        Notification n = notification();
        assertEquals("Ann : See you at six", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        // The short class name may keep part of the package, so everything up to the last dot is
        // cut off.
        assertEquals("SplashActivity", open.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The thread key rides on the notification's intent under push_thread_key.
        assertEquals("T42", open.getStringExtra("push_thread_key"));
    }

    @Test
    public void marketingPushOpensTheEventsPage() {
        Activity main = loggedInMain();
        String xid = me(main).user_xid;
        push("title", "Spring event", "body", "Tap to join", "push_type", "1", "action_type", "E", "redirect_url", "");
        Notification n = notification();
        assertEquals("Spring event", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification opens a screen that passes on to the main screen, and that one then
        // opens the events page.
        start(shadowOf(n.contentIntent).getSavedIntent());
        assertEquals("MainActivity", next().getClass().getSimpleName());
        Activity events = next();
        String url = events.getIntent().getStringExtra(CommaWebViewActivity.WEBVIEW_URL);
        assertEquals("http://" + server.address() + "/view/event_home_android?user_xid=" + xid, url);
        // the page offers a reward's bonus through the app's AdMob bridge
        content.achieve(xid, "Weekly quiz", 0, 1);
        // (?s) lets the dots match across lines, and \d+ stands for the reward's id. A page
        // holding `Weekly quiz <button onclick="comma.requestGoogleAdmob('17')">` matches.
        assertTrue(page(url).matches("(?s).*Weekly quiz <button onclick=\"comma.requestGoogleAdmob\\('\\d+'\\)\">.*"));
    }

    @Test
    public void callPushOpensTheIncomingCallScreen() {
        String[] caller = newAccount();
        String callerXid = server.state.account(caller[0]).user_xid;
        loggedInMain();
        // the phone's ringtone, as the media player finds it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        // The offer field carries the caller's xid, and the ringing screen shows that member's
        // name.
        push("notifyType", "1", "offer", callerXid, "roomId", "R7", "callType", "Audio");
        Activity ringing = next();
        assertEquals("CallWaitingActivity", ringing.getClass().getSimpleName());
        waitFor(() -> find(ringing.getWindow().getDecorView(), server.state.account(caller[0]).user_name) != null);
    }

    @Test
    public void deleteAndHidePushesMarkStoredMessages() {
        loggedInMain();
        // Rows are written straight into the app's own message database.
        MessageDbHelper db = new MessageDbHelper(app);
        // two messages of a room as the app keeps them
        for (int seq = 1; seq <= 2; seq++) {
            MessageData m = new MessageData();
            m.setSeq(seq);
            m.setXid("10000001");
            m.setMessage("message " + seq);
            m.setType((short) ThreadController.MessageType.MESSAGE_TYPE_USER.getValue());
            db.appendMessage("T9", m);
        }
        // The test expects push 21 to leave seq 1 at type -1, and push 23 to leave seq 2 at type
        // -2.
        push("notifyType", "21", "threadKey", "T9", "seq", "1");
        push("notifyType", "23", "threadKey", "T9", "seq", "2");
        assertEquals(-1, (int) db.loadMessageData("T9", 2).get(0).getType());
        assertEquals(-2, (int) db.loadMessageData("T9", 2).get(1).getType());
    }

    /** Registers a member of a country, optionally with the invite code of the member who invited them: {email, password, phone, number}. */
    private static String[] register(String nation, String inviteCode) {
        // n is the last eight digits of nanoTime, which keeps the email and phone apart between
        // members. For example, 123456789012345 gives n = 89012345 and phone 01089012345. A
        // remainder below 10000000 gives fewer digits.
        String n = String.valueOf(System.nanoTime() % 100000000L), phone = "010" + n;
        // The SMS steps must come before registration. The code to confirm is read back from what
        // the server recorded as sent to the phone.
        post("/api/common/request_sms_number_regist", "{\"nation_number\":\"" + nation + "\",\"user_phone\":\"" + phone + "\"}");
        post("/api/common/check_sms_number", "{\"nation_number\":\"" + nation + "\",\"user_phone\":\"" + phone + "\",\"auth_number\":\""
                + server.state.sentTo(phone) + "\"}");
        post("/api/user/regist_v2", "{\"user_join\":\"A\",\"user_email\":\"user" + n + "@example.com\",\"user_pwd\":\"pw" + n + "\",\"nation_number\":\""
                + nation + "\",\"user_phone\":\"" + phone + "\",\"user_name\":\"Member " + n + "\",\"invite_code\":\"" + inviteCode + "\"}");
        // Index order is what callers rely on: email, password, phone, number.
        return new String[]{"user" + n + "@example.com", "pw" + n, phone, n};
    }

    private Activity translateTab(int button) {
        Activity main = loggedInMain();
        main.findViewById(R.id.btn_tab_3).performClick();
        main.findViewById(button).performClick();
        return next();
    }

    /** The logged-in member of the main screen, as the server holds it. */
    private State.Account me(Activity main) {
        // The email shown on the main screen is the key into the server's accounts.
        return server.state.account(((TextView) main.findViewById(R.id.text_email)).getText().toString());
    }

    /** Answers the screen's request for a result (speech recognizer, gallery) as the other app would. */
    private void answer(Activity screen, Intent result) {
        // Takes the request the screen started for a result.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The same request also sits in the application's queue of started activities. It is taken
        // off here so later reads of that queue start after it.
        shadowOf(app).getNextStartedActivity();
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, result);
    }

    private void say(Activity study, String text) {
        ((EditText) study.findViewById(R.id.edit_message)).setText(text);
        study.findViewById(R.id.btn_send).performClick();
    }

    /** Picks a language in the open language list by its English name. */
    private void pickLanguage(String name) {
        Dialog list = ShadowDialog.getLatestDialog();
        ((EditText) list.findViewById(R.id.edit_search)).setText(name);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The search must narrow the list to exactly one row before it is picked.
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        list.findViewById(R.id.text_done).performClick();
    }

    /** Clicks the view and waits for the dialog it opens. */
    private Dialog dialogAfter(View button) {
        Dialog before = ShadowDialog.getLatestDialog();
        button.performClick();
        // Compares by identity with the dialog shown before the click, so any newly shown dialog
        // counts, even one of the same kind.
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /** Delivers a data message (key, value, ...) to the app's messaging service as FCM would. */
    private void push(String... kv) {
        Map<String, String> data = new HashMap<>();
        // Pairs are read two at a time. A later duplicate key overwrites an earlier one, and an
        // odd count throws.
        for (int i = 0; i < kv.length; i += 2) data.put(kv[i], kv[i + 1]);
        // A new service is built for every push.
        FireBaseMessagingService service = Robolectric.buildService(FireBaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("comma@fcm.googleapis.com").setData(data).build());
        // Goes through waitFor once with a condition already true, so the caller checks only after
        // whatever waitFor runs between checks.
        waitFor(() -> true);
    }

    private Notification notification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted, and a second one fails the test.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        return shadowOf(nm).getAllNotifications().get(0);
    }

    private String getString(int id, Object... args) {
        return app.getString(id, args);
    }

    /** The list row holding the view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Clicks the last list row (or other clickable view) holding the shown text: a row below the list header of the same title. */
    private static void clickRow(View root, String text) {
        List<TextView> all = findAll(root, text, new ArrayList<>());
        // Tree order puts a list header before the rows below it. Reversing makes the row with the
        // same title win over its header.
        Collections.reverse(all);
        for (TextView t : all) {
            View v = t;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to click holds " + text);
    }

    private static List<TextView> findAll(View v, String text, List<TextView> out) {
        // Only shown views count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findAll(((ViewGroup) v).getChildAt(i), text, out);
        return out;
    }

    /** The first shown view whose text is exactly text, or null. */
    private static TextView find(View v, String text) {
        List<TextView> all = findAll(v, text, new ArrayList<>());
        return all.isEmpty() ? null : all.get(0);
    }
}
