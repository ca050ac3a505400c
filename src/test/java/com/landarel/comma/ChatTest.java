package com.landarel.comma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Preferences;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.imageio.ImageIO;

/** Chat jobs, each from the app's start against the stand-in server; other members act on the server directly. */
public class ChatTest extends AppTest {

    /** A phone whose member has allowed what the app asks for, with an empty friend store. */
    @Before
    public void setUpPhone() {
        // FriendManager is one store for the whole process, so it is emptied before each test.
        FriendManager.getInstance().removeFriendAll();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void chatListShowsRoomsAndUnreadBadge() {
        String[] me = newAccount(), peer = newAccount();
        String key = direct(peer, me);
        say(peer, key, "hello", "en");
        say(peer, key, "are you there?", "en");
        Activity main = chatsTab(me);
        View room = at(tab(main, R.id.fragmentChat, R.id.recycler_view), 0);
        assertEquals(name(peer), text(room, R.id.text_name));
        assertEquals("are you there?", text(room, R.id.text_msg));
        // The two unread messages show as 2 on both the room and the footer total.
        assertEquals("2", text(room, R.id.tv_un_read_count));
        assertEquals("2", text(main.findViewById(R.id.mainFooter), R.id.tv_un_read_count));
    }

    @Test
    public void startOneToOneChatWithFriend() {
        String[] me = newAccount(), peer = newAccount();
        befriend(me, peer);
        assertEquals(name(peer), text(startChat(me, 1), R.id.text_title));
        assertEquals("Y", thread(peer, key(peer)).get("isDirect").getAsString());
    }

    @Test
    public void startGroupChatWithTwoFriends() {
        String[] me = newAccount(), a = newAccount(), b = newAccount();
        befriend(me, a);
        befriend(me, b);
        startChat(me, 2);
        JsonObject thread = thread(b, key(b));
        assertEquals("N", thread.get("isDirect").getAsString());
        // Three members: me and the two picked friends.
        assertEquals(3, thread.get("joinMemberCount").getAsInt());
    }

    @Test
    public void chatWithMyself() {
        String[] me = newAccount();
        login(me[0], me[1]);
        // Row 0 of the friends tab opens my own profile, which holds the chat-with-me button.
        Activity profile = open(at(tab(next(), R.id.fragmentFriend, R.id.recycler_view), 0));
        Activity chat = open(profile.findViewById(R.id.text_chat_me));
        assertEquals(app.getString(R.string.chatting_to_me), text(chat, R.id.text_title));
        assertEquals(key(me), Preferences.getMyChat());
    }

    @Test
    public void dictateAndReceiveMessagesWithReadMarksAndLinkPreview() throws IOException {
        String[] me = newAccount(), peer = newAccount();
        String key = direct(peer, me);
        say(peer, key, "hello", "en");
        Activity chat = openRoom(me);
        RecyclerView msgs = chat.findViewById(R.id.recycler_view);
        assertEquals("hello", text(at(msgs, 0), R.id.text_input));
        // voice dictation: the app asks the speech recognizer, which hands back what was said
        chat.findViewById(R.id.btn_mic).performClick();
        Intent recognizer = nextIntent();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
        // The recognizer is not run; its result comes back as the RESULT_OK intent it would
        // return.
        shadowOf(chat).receiveResult(recognizer, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("hi, how are you?"))));
        assertEquals("hi, how are you?", ((EditText) chat.findViewById(R.id.edit_message)).getText().toString());
        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> messages(peer, key).size() == 2);
        assertEquals("hi, how are you?", body(messages(peer, key), 1));
        // One of the two members has not read my message yet.
        waitFor(() -> "1".equals(text(at(msgs, 1), R.id.text_remain_count)));
        // the peer reads and answers with a link: the read mark goes, and the linked page's preview shows
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", ex -> {
            // og:title is the tag whose content the preview shows as the site name.
            byte[] page = "<html><head><meta property=\"og:title\" content=\"Comma News\"></head></html>".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "text/html");
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        site.start();
        try {
            say(peer, key, "http://127.0.0.1:" + site.getAddress().getPort() + "/news", "en");
            waitFor(() -> row(msgs, 2) != null && "Comma News".equals(text(row(msgs, 2), R.id.text_site_name)));
            // By posting, the peer read my message, so no unread count is left.
            assertEquals("", text(at(msgs, 1), R.id.text_remain_count));
        } finally {
            site.stop(0);
        }
    }

    @Test
    public void sendPhotoViewAndDownloadItThenSendAFile() throws IOException {
        String[] me = newAccount(), peer = newAccount();
        String key = direct(peer, me);
        Activity chat = openRoom(me);
        File photo = photo();
        chat.findViewById(R.id.img_attach).performClick();
        chat.findViewById(R.id.text_image).performClick();
        Intent picker = nextIntent();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker is not run; the photo's file uri comes back as its result.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> messages(peer, key).size() == 1);
        JsonObject sent = JsonParser.parseString(messages(peer, key).get(0).getAsJsonObject().get("message").getAsString()).getAsJsonObject();
        // 64 is the width of the image photo() draws.
        assertEquals(64, sent.getAsJsonObject("data").get("width").getAsInt());
        // the photo shows in the room; tapping it opens the viewer, which downloads it
        Activity viewer = open(at(chat.findViewById(R.id.recycler_view), 0).findViewById(R.id.layout_img_root));
        viewer.findViewById(R.id.iv_download).performClick();
        // The download runs in a service that Robolectric only records, so services are run on
        // every poll until the toast shows.
        waitFor(() -> { runServices(); return "저장되었습니다.".equals(ShadowToast.getTextOfLatestToast()); });
        // Keeps only what follows the last "/", e.g. ".../files/a1.jpg" gives "a1.jpg", the name
        // the copy is saved under.
        String name = sent.getAsJsonObject("data").get("url").getAsString().replaceAll(".*/", "");
        // The saved copy has as many bytes as the photo that was sent.
        assertEquals(photo.length(), new File(FileCommon.getExternalPath(app, name)).length());
        // a document picked from the files goes as a file message, once confirmed
        File notes = Files.write(new File(app.getCacheDir(), "notes.pdf").toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8)).toFile();
        chat.findViewById(R.id.text_file).performClick();
        shadowOf(chat).receiveResult(nextIntent(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> messages(peer, key).size() == 2);
        assertEquals(5, messages(peer, key).get(1).getAsJsonObject().get("category").getAsInt());
    }

    @Test
    public void sendAnEmoticonFromThePanel() throws IOException {
        String[] me = newAccount(), peer = newAccount();
        String key = direct(peer, me);
        Activity chat = openRoom(me);
        RecyclerView emoticons = chat.findViewById(R.id.emojiRecyclerView);
        // the panel shows the member's set once the server has handed it over
        waitFor(() -> { chat.findViewById(R.id.img_emoji).performClick(); return emoticons.getAdapter().getItemCount() > 0; });
        at(emoticons, 2).performClick();
        // the room joins its channel once its messages have loaded
        waitFor(() -> chat.findViewById(R.id.rl_progress).getVisibility() == View.GONE);
        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> messages(peer, key).size() == 1);
        JMessage sent = MessageBodyController.parseStringMessage(messages(peer, key).get(0).getAsJsonObject().get("message").getAsString());
        assertEquals("2", sent.getMsgType());
        assertEquals("image/png", new URL(sent.getExtra()).openConnection().getContentType());
    }

    @Test
    public void setMyLanguageThenTranslateAMessageIntoIt() {
        String[] me = newAccount(), peer = newAccount();
        say(peer, direct(peer, me), "Guten Tag", "de");
        Activity chat = openRoom(me);
        // Waiting here keeps the first-run setting from reaching the server after "ja" and
        // replacing it.
        waitFor(() -> !server.state.account(me[0]).targetLang.isEmpty()); // the app's first-run language setting is in
        Activity langs = open(open(chat.findViewById(R.id.img_more)).findViewById(R.id.text_setting_trans_lang));
        waitFor(() -> !text(langs, R.id.text_my_lang).isEmpty());
        Activity list = open(langs.findViewById(R.id.btn_my_lang));
        ((EditText) list.findViewById(R.id.edit_search)).setText("Japanese");
        at(list.findViewById(R.id.recycler_view), 0).performClick();
        waitFor(() -> "ja".equals(server.state.account(me[0]).targetLang));
        // in the room, opened again, the message is translated into my language
        RecyclerView msgs = start(chat.getIntent()).findViewById(R.id.recycler_view);
        at(msgs, 0).findViewById(R.id.textTranslateButton).performClick();
        waitFor(() -> "[ja] Guten Tag".equals(text(row(msgs, 0), R.id.text_trans)));
    }

    @Test
    public void copyShareForwardAndDeleteMessages() {
        String[] me = newAccount(), peer = newAccount(), other = newAccount();
        befriend(me, other);
        String key = direct(peer, me);
        say(peer, key, "see you at 7", "en");
        Activity chat = openRoom(me);
        RecyclerView msgs = chat.findViewById(R.id.recycler_view);
        // Bubble menu entries as used here: 0 copies, 1 forwards, 2 shares, 3 deletes.
        bubble(msgs, 0, 0);
        assertEquals("see you at 7", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        bubble(msgs, 0, 2);
        // Sharing goes through a chooser, so the text is in the intent it wraps.
        assertEquals("see you at 7", ((Intent) nextIntent().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // forward to a friend: it arrives in our 1:1 room
        awaitFriends(1);
        bubble(msgs, 0, 1);
        Intent passing = nextIntent();
        Activity pass = start(passing);
        at(pass.findViewById(R.id.recycler_view), 0).performClick();
        pass.findViewById(R.id.setting_ok).performClick();
        waitFor(pass::isFinishing);
        // Without this the room never hears the picker's choice.
        giveBack(chat, passing, pass);
        // Forwarding makes a new 1:1 room, the friend's first and only thread.
        waitFor(() -> threads(other).size() == 1 && messages(other, key(other)).size() == 1);
        assertEquals("see you at 7", body(messages(other, key(other)), 0));
        // delete my own message: it shows as deleted
        ((EditText) chat.findViewById(R.id.edit_message)).setText("typo");
        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> messages(peer, key).size() == 2);
        bubble(msgs, 1, 3);
        waitFor(() -> row(msgs, 1).findViewById(R.id.layout_me_root) != null);
    }

    @Test
    public void groupRoomSettingsRenameInviteMembersLeave() {
        String[] me = newAccount(), a = newAccount(), b = newAccount(), c = newAccount();
        befriend(me, c);
        // The group is made on the server with a and b; c, my friend, is the one invited later.
        String key = JsonParser.parseString(call(me, "POST", "/talk/threads/group", "{\"withXids\":[\"" + xid(a) + "\",\"" + xid(b) + "\"]}"))
                .getAsJsonObject().get("threadKey").getAsString();
        Activity chat = openRoom(me);
        awaitFriends(1);
        Activity settings = open(chat.findViewById(R.id.img_more));
        Activity rename = open(settings.findViewById(R.id.btn_change_room_name));
        ((EditText) rename.findViewById(R.id.edit_chat_name)).setText("Weekend trip");
        rename.findViewById(R.id.setting_ok).performClick();
        waitFor(() -> thread(a, key).get("alias").getAsString().contains("Weekend trip"));
        settings.findViewById(R.id.text_invite_friend).performClick();
        Intent inviting = nextIntent();
        Activity invite = start(inviting);
        at(invite.findViewById(R.id.recycler_view), 0).performClick();
        invite.findViewById(R.id.btn_invite).performClick();
        giveBack(settings, inviting, invite);
        // Four members: me, a, b and the invited c.
        waitFor(() -> thread(a, key).get("joinMemberCount").getAsInt() == 4);
        RecyclerView members = open(settings.findViewById(R.id.text_chat_member)).findViewById(R.id.recycler_view);
        waitFor(() -> members.getAdapter().getItemCount() == 4);
        settings.findViewById(R.id.text_leave_chatting).performClick();
        // Leaving finishes the settings screen. Its result, handed back, makes the room close too.
        giveBack(chat, settings.getIntent(), settings);
        waitFor(() -> thread(a, key).get("joinMemberCount").getAsInt() == 3);
        waitFor(chat::isFinishing);
    }

    @Test
    public void searchChatRoomsByNameOrMessage() {
        String[] me = newAccount(), a = newAccount(), b = newAccount();
        say(a, direct(a, me), "lunch?", "en");
        say(b, direct(b, me), "meeting moved to 3", "en");
        Activity search = open(tab(chatsTab(me), R.id.fragmentChat, R.id.btn_top_search));
        RecyclerView rooms = search.findViewById(R.id.recycler_view);
        waitFor(() -> rooms.getAdapter().getItemCount() == 2);
        ((EditText) search.findViewById(R.id.edit_search)).setText("MEETING");
        assertEquals(1, rooms.getAdapter().getItemCount());
        assertEquals(name(b), text(row(rooms, 0), R.id.text_name));
        ((EditText) search.findViewById(R.id.edit_search)).setText(name(a));
        assertEquals(1, rooms.getAdapter().getItemCount());
        assertEquals(name(a), text(open(row(rooms, 0)), R.id.text_title));
    }

    @Test
    public void shareAPhotoFromAnotherAppToAFriend() throws IOException {
        String[] me = newAccount(), friend = newAccount();
        befriend(me, friend);
        login(me[0], me[1]);
        next();
        awaitFriends(1);
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo()));
        // Resolving the share intent finds the app's own share screen. Naming that class makes the
        // intent explicit for start().
        Activity in = start(share.setClassName(app, app.getPackageManager().resolveActivity(share, 0).activityInfo.name));
        at(in.findViewById(R.id.recycler_view), 0).performClick();
        in.findViewById(R.id.setting_ok).performClick();
        waitFor(() -> threads(friend).size() == 1 && messages(friend, key(friend)).size() == 1);
        assertEquals(2, messages(friend, key(friend)).get(0).getAsJsonObject().get("category").getAsInt());
        waitFor(in::isFinishing);
    }

    // --- the app's screens ---

    private Activity chatsTab(String[] me) {
        login(me[0], me[1]);
        Activity main = next();
        main.findViewById(R.id.btn_tab_2).performClick();
        return main;
    }

    private Activity openRoom(String[] me) {
        return open(at(tab(chatsTab(me), R.id.fragmentChat, R.id.recycler_view), 0));
    }

    /** Chats tab "+", picks all my friends, OK: the room it opens. */
    private Activity startChat(String[] me, int friends) {
        Activity main = chatsTab(me);
        awaitFriends(friends);
        Activity select = open(tab(main, R.id.fragmentChat, R.id.btn_top_add));
        for (int i = 0; i < friends; i++) at(select.findViewById(R.id.recycler_view), i).performClick();
        return open(select.findViewById(R.id.setting_ok));
    }

    /** Long-presses a message and picks an entry of its bubble menu. */
    private void bubble(RecyclerView msgs, int message, int entry) {
        at(msgs, message).findViewById(R.id.text_input).performLongClick();
        at(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), entry).performClick();
    }

    private File photo() throws IOException {
        File photo = new File(app.getCacheDir(), "holiday.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        return photo;
    }

    private Activity open(View v) {
        v.performClick();
        return next();
    }

    /** The next intent the app starts: for its own screen, or for another app (a picker, a recognizer, a chooser). */
    private Intent nextIntent() {
        Intent[] i = new Intent[1];
        // Each call takes one recorded start, so calls in a row give the starts in order.
        waitFor(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null);
        return i[0];
    }

    /** Hands a finished screen's result to the screen that started it, as Android does. */
    private static void giveBack(Activity parent, Intent started, Activity child) {
        // Robolectric does not pass a finished screen's result back to its parent, so this does it
        // by hand.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Waits for the app to keep my friends in its store (its background service fetches them). */
    private void awaitFriends(int count) {
        // Friends are fetched by a service, which is run here on every poll. The count must match
        // exactly, which is why setUpPhone empties the store.
        waitFor(() -> { runServices(); return FriendManager.getInstance().loadAllFriendList().size() == count; });
    }

    /** Runs the services the app has started (Robolectric only records them). */
    private void runServices() {
        // Drains every recorded start, including any that a service just run has started itself.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            try {
                // No flags, start id 1.
                Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A view of a main screen tab's fragment (the tabs have views with the same ids). */
    static <T extends View> T tab(Activity main, int fragment, int id) {
        // Searching the fragment's own view finds that tab's view. A lookup over the whole
        // activity would find the first view with that id.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(fragment).getView().findViewById(id);
    }

    /** The view of an adapter position after a layout pass, or null. */
    static View row(RecyclerView rv, int position) {
        // Robolectric lays nothing out by itself, so this forces a 1080x1920 pass. Rows past that
        // height stay null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private View at(RecyclerView rv, int position) {
        waitFor(() -> row(rv, position) != null);
        return row(rv, position);
    }

    static String text(Object parent, int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) (parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id))).getText().toString();
    }

    // --- other members, acting on the server directly as their phones would ---

    static String xid(String[] who) {
        // An account is {login, password}, and the server's state is looked up by login.
        return server.state.account(who[0]).user_xid;
    }

    static String name(String[] who) {
        return server.state.account(who[0]).user_name;
    }

    private static void befriend(String[] me, String[] friend) {
        call(me, "POST", "/api/friend/add_friend", "{\"friend_xid\":\"" + xid(friend) + "\"}");
    }

    static String direct(String[] from, String[] to) {
        return JsonParser.parseString(call(from, "POST", "/talk/threads/direct", "{\"withXid\":\"" + xid(to) + "\",\"type\":\"1\"}"))
                .getAsJsonObject().get("threadKey").getAsString();
    }

    static void say(String[] who, String key, String text, String lang) {
        JsonObject m = new JsonObject();
        m.addProperty("category", "1");
        m.addProperty("previewText", text);
        m.addProperty("message", MessageBodyController.normalTextMessage(text, "0", "", "", "", "", "", lang, name(who), "", "", "82"));
        call(who, "POST", "/talk/threads/" + key + "/messages", m.toString());
    }

    private static JsonArray threads(String[] who) {
        return JsonParser.parseString(call(who, "GET", "/talk/threads", null)).getAsJsonArray();
    }

    private static String key(String[] who) {
        // Takes the member's first thread, so it is meant for members with one room.
        return threads(who).get(0).getAsJsonObject().get("threadKey").getAsString();
    }

    private static JsonObject thread(String[] who, String key) {
        return JsonParser.parseString(call(who, "GET", "/talk/threads/" + key, null)).getAsJsonObject();
    }

    private static JsonArray messages(String[] who, String key) {
        // Paging back from the highest possible seq returns every message, up to 100. Index 0 is
        // the earliest.
        return JsonParser.parseString(call(who, "GET", "/talk/threads/" + key + "/messages/prev?seq=" + Integer.MAX_VALUE + "&size=100", null)).getAsJsonArray();
    }

    private static String body(JsonArray messages, int i) {
        return MessageBodyController.parseStringMessage(messages.get(i).getAsJsonObject().get("message").getAsString()).getText();
    }

    static String call(String[] who, String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + server.address() + path).openConnection();
            c.setRequestMethod(method);
            // Basic auth carries the account's login and password.
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((who[0] + ":" + who[1]).getBytes(StandardCharsets.UTF_8)));
            c.setRequestProperty("Content-Type", "application/json");
            // Output is enabled only with a body, because HttpURLConnection turns a GET into a
            // POST once output is on.
            c.setDoOutput(json != null);
            if (json != null) c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            // getInputStream throws IOException on an error status, so a failed request fails the
            // test as an AssertionError.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
