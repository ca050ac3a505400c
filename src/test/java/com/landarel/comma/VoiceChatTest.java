package com.landarel.comma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.utils.Preferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

/**
 * Voice chat jobs, each from the app's start against the stand-in server; also the helpers OpenChatTest shares.
 * On a tall screen: the layouts stack all their views, so the lists get room to show their rows.
 */
@Config(qualifiers = "h4000dp")
public class VoiceChatTest extends AppTest {

    /** The device's media engine: every sound the app plays is there (Robolectric has none). */
    @Before
    public void mediaEngine() {
        // ShadowMediaPlayer fails on a data source it has no MediaInfo for, so every source gets a
        // default one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void createVoiceChatRoomWithAFriend() {
        // The friend comes first so that the new member can be created already holding them as a
        // friend.
        String[] friend = newAccount(), me = friendOf(friend);
        Activity main = signedIn(this, me);
        main.findViewById(R.id.btn_voice_chat).performClick();
        Activity create = next();
        ((EditText) create.findViewById(R.id.editChatName)).setText("Talk together");
        create.findViewById(R.id.textNext).performClick();
        Activity select = next();
        click(this, select.findViewById(R.id.recycler_view), name(friend));
        select.findViewById(R.id.setting_ok).performClick();
        Activity room = next();
        assertEquals("VoiceChattingDetailActivity", room.getClass().getSimpleName());
        // The friend's own list shows the room only if the server created it with them; type 4
        // matches the type voiceRoom posts.
        String threads = call(friend, "GET", "/talk/threads", null);
        assertTrue(threads, threads.contains("\"threadType\":4") && threads.contains("Talk together"));
    }

    @Test
    public void talkInVoiceChatTakingTurns() throws Exception {
        String[] friend = newAccount(), me = friendOf(friend);
        String friendXid = xid(friend), threadKey = voiceRoom(friend, me);
        // the friend's phone holds the floor
        try (Phone phone = new Phone(friendXid)) {
            // Frames from the phone reach the app asynchronously, so each screen change below is
            // awaited rather than asserted at once.
            phone.send(8, threadKey, friendXid, "SPEAKING");
            Activity voice = openFirstChat(this, signedIn(this, me));
            TextView speaker = voice.findViewById(R.id.speaker_username), reserved = voice.findViewById(R.id.reserved_username);
            waitFor(() -> name(friend).equals(speaker.getText().toString()));

            // a raised hand reserves the next turn
            voice.findViewById(R.id.hands_up_btn).performClick();
            waitFor(() -> name(me).equals(reserved.getText().toString()));
            assertTrue(call(me, "GET", "/talk/threads/" + threadKey + "/speaking/status", null).contains("\"reserve\":\"" + xid(me) + "\""));

            // the friend's words, said in Korean, are read out translated
            call(friend, "POST", "/talk/threads/" + threadKey + "/messages", "{\"category\":7,\"previewText\":\"안녕\",\"message\":"
                    + JSONObject.quote(new JSONObject().put("text", "안녕").put("senderLangCode", "ko").put("tranText", "").toString()) + "}");
            waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null && spoken() != null);
            // The expected reply has the form "[target] text", here into en, and it is what gets
            // spoken.
            assertEquals("[en] 안녕", spoken());
            phone.send(8, threadKey, friendXid, "END_OF_SPEAKING");
            // My turn starts only after the app shows the floor as free again.
            waitFor(() -> speaker.getText().length() == 0);

            // my turn: what the recogniser hears goes out with its translation
            voice.findViewById(R.id.record).performClick();
            // The recogniser is created after the click, and triggerOnResults needs it to have
            // received a listening intent.
            waitFor(() -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null
                    && shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent() != null);
            Bundle heard = new Bundle();
            heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("good morning")));
            shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
            String messages = "/talk/threads/" + threadKey + "/messages";
            waitFor(() -> call(friend, "GET", messages, null).contains("good morning"));
            JSONArray all = new JSONArray(call(friend, "GET", messages, null));
            // The newest message is mine, and its message field is itself a JSON string.
            JSONObject said = new JSONObject(all.getJSONObject(all.length() - 1).getString("message"));
            assertEquals("good morning", said.getString("text"));
            assertEquals("[ko] good morning", said.getString("tranText"));
            // labelled with the language it was spoken in and the one it was translated into
            assertEquals(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE),
                    said.getString("senderLangCode"));
            // ko matches the senderLangCode of the friend's earlier message.
            assertEquals("ko", said.getString("tranLangCode"));
        }
    }

    @Test
    public void shareTheRoomLinkAndInviteAFriend() {
        // The second friend stays out of the room, so they are the one who can be invited.
        String[] first = newAccount(), second = newAccount(), me = friendOf(first, second);
        String threadKey = voiceRoom(me, first);
        Activity voice = openFirstChat(this, signedIn(this, me));

        voice.findViewById(R.id.img_more).performClick();
        TextView link = voice.findViewById(R.id.text_link);
        waitFor(() -> link.length() > 0);
        voice.findViewById(R.id.btn_link).performClick();
        // Item 0 must be the copy choice, as the clipboard check below shows.
        pick(this, ShadowDialog.getLatestDialog(), 0);
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("comma://openchat?thread_key=" + threadKey, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        voice.findViewById(R.id.btn_translation_language).performClick();
        Activity settings = next();
        settings.findViewById(R.id.text_invite_friend).performClick();
        Activity invite = next();
        click(this, invite.findViewById(R.id.recycler_view), name(second));
        invite.findViewById(R.id.btn_invite).performClick();
        // Robolectric does not pass results back by itself.
        returnResult(settings, invite);
        waitFor(() -> call(second, "GET", "/talk/threads", null).contains(threadKey));
    }

    private static String spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    /** A voice chat room the owner made with the others through the chat server: its thread key. */
    private static String voiceRoom(String[] owner, String[]... others) {
        StringBuilder xids = new StringBuilder();
        // For example, two others give "x1","x2", which goes between the brackets.
        for (String[] o : others) xids.append(xids.length() == 0 ? "" : ",").append('"').append(xid(o)).append('"');
        String room = call(owner, "POST", "/talk/threads/voice/group", "{\"withXids\":[" + xids + "],\"type\":4,\"alias\":"
                + JSONObject.quote(OpenChatRepository.makeOpenCommunityInfo("Morning talk", "", "")) + "}");
        // If no threadKey appears, replaceAll returns the whole reply unchanged. Because . stops
        // at a newline, the reply must be one line, and with several keys the greedy .* keeps the
        // last one.
        return room.replaceAll(".*\"threadKey\":\"([^\"]*)\".*", "$1");
    }

    /** Another member's phone on the chat channel. */
    private static final class Phone implements AutoCloseable {
        final Socket socket;

        Phone(String xid) throws IOException {
            // The channel listens one port above HTTP: for example, an address ending in :8080
            // gives 8081.
            socket = new Socket("127.0.0.1", Integer.parseInt(server.address().split(":")[1]) + 1);
            // This first frame, carrying the xid and a display name, goes out before any other
            // frame.
            send(1, xid, "Friend");
        }

        /**
         * A frame is a 4-byte big-endian length, then the type byte, then each field as a 4-byte
         * length and its UTF-8 bytes. For example, send(1, "ab") writes length 7, then 01,
         * 00000002, 61 62.
         */
        void send(int type, String... fields) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(frame);
            out.writeByte(type);
            for (String f : fields) {
                byte[] b = f.getBytes(StandardCharsets.UTF_8);
                out.writeInt(b.length);
                out.write(b);
            }
            // The frame is built in a buffer first, so its size is known for the length prefix.
            DataOutputStream sock = new DataOutputStream(socket.getOutputStream());
            sock.writeInt(frame.size());
            sock.write(frame.toByteArray());
            sock.flush();
        }

        public void close() throws IOException {
            socket.close();
        }
    }

    // helpers shared with OpenChatTest

    /** A member who consented to the app's permissions (and holds its install-time ones), logged in from the app's start, friends synced. */
    static Activity signedIn(AppTest host, String[] account) {
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH);
        host.login(account[0], account[1]);
        Activity main = host.next();
        // Android runs the services the app starts; Robolectric leaves that to its host
        for (Intent i; (i = shadowOf(host.app).getNextStartedService()) != null; ) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> c = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
                Robolectric.buildService(c, i).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        // Callers rely on the friends being loaded before they look for names.
        host.waitFor(() -> Preferences.getFriendListCache() != null);
        return main;
    }

    /** Opens the first room of the main screen's Chats tab. */
    static Activity openFirstChat(AppTest host, Activity main) {
        main.findViewById(R.id.btn_tab_2).performClick();
        RecyclerView chats = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragmentChat).getView().findViewById(R.id.recycler_view);
        host.waitFor(() -> chats.getChildCount() > 0);
        // Tests here hold a single room, so the first row is it.
        chats.getChildAt(0).performClick();
        return host.next();
    }

    /** Clicks the row of a list that shows the text. */
    static void click(AppTest host, RecyclerView list, String text) {
        View[] row = new View[1];
        host.waitFor(() -> {
            // The array lets the lambda keep a match, and the check repeats until the rows are
            // bound. If several rows match, the last one wins.
            for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), text) != null) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        row[0].performClick();
    }

    /** The view under root showing the text, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Picks an item of a list dialog. */
    static void pick(AppTest host, Dialog dialog, int item) {
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // getChildAt counts only rows that are laid out, which is why the screen is tall.
        host.waitFor(() -> list.getChildCount() > item);
        list.getChildAt(item).performClick();
    }

    /** Hands a finished screen's result back to the screen that started it for one. */
    static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** A new member holding the given ones as friends. */
    static String[] friendOf(String[]... friends) {
        String[] me = newAccount();
        // Only the new member adds the others as friends.
        for (String[] f : friends) call(me, "POST", "/api/friend/add_friend", "{\"friend_xid\":\"" + xid(f) + "\"}");
        return me;
    }

    static String name(String[] account) {
        // The first four characters and everything from the '@' are dropped: for example,
        // "abcd12@x" gives "Member 12".
        return "Member " + account[0].substring(4, account[0].indexOf('@'));
    }

    static String xid(String[] account) {
        return call(account, "POST", "/api/user/info", "{}").replaceAll(".*\"user_xid\":\"([^\"]*)\".*", "$1");
    }

    /** A server call as the member's own phone would make it. */
    static String call(String[] account, String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + server.address() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((account[0] + ":" + account[1]).getBytes(StandardCharsets.UTF_8)));
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            // A non-2xx reply makes getInputStream throw, so any failing call fails the test.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
