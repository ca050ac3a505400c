package com.landarel.comma;

import static com.landarel.comma.ChatTest.direct;
import static com.landarel.comma.ChatTest.name;
import static com.landarel.comma.ChatTest.row;
import static com.landarel.comma.ChatTest.say;
import static com.landarel.comma.ChatTest.tab;
import static com.landarel.comma.ChatTest.text;
import static com.landarel.comma.ChatTest.xid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landarel.comma.fcm.FireBaseMessagingService;
import com.landarel.comma.message.MessageConst;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 1:1 voice and video calls, placed from a chat room or received by push, against the stand-in server. The other phone is played
 * directly on the server's signalling WebSocket and chat channel; no media flows (WebRTC stand-in), but offers and answers are made.
 */
public class CallTest extends AppTest {

    /** A phone whose member has allowed what the app asks for, and that can play ring tones. */
    @Before
    public void setUpPhone() {
        // Robolectric's media player needs media info for each source it is given. Every source
        // gets 1000 ms of length and no prepare delay, so ring tones can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void voiceCallIsAnsweredThenHungUp() throws Exception {
        String[] me = newAccount(), peer = newAccount();
        answeredThenHungUp(me, peer, callFromRoom(me, peer), R.id.text_timer, R.id.img_call_off);
    }

    @Test
    public void videoCallToAFriendWithNoMessagesYetIsAnsweredThenHungUp() throws Exception {
        String[] me = newAccount(), peer = newAccount();
        ChatTest.call(me, "POST", "/api/friend/add_friend", "{\"friend_xid\":\"" + xid(peer) + "\"}");
        RecyclerView friends = tab(VoiceChatTest.signedIn(this, me), R.id.fragmentFriend, R.id.recycler_view);
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < friends.getAdapter().getItemCount(); i++) {
                View r = row(friends, i);
                if (r != null && VoiceChatTest.find(r, name(peer)) != null) row[0] = r;
            }
            return row[0] != null;
        });
        open(row[0]).findViewById(R.id.text_video_call).performClick();
        // With no room yet, the tap opens the room screen first. The call screen is the activity
        // started after it.
        assertEquals("ChattingDetailActivity", next().getClass().getSimpleName());
        answeredThenHungUp(me, peer, next(), R.id.tv_timer_sec, R.id.btn_video_cancel);
    }

    @Test
    public void declinedCallClosesTheCallersScreen() {
        String[] me = newAccount(), peer = newAccount();
        Activity call = callFromRoom(me, peer);
        ChatTest.call(peer, "POST", "/call/denied", "{\"roomId\":\"" + call.getIntent().getStringExtra("arg_roomId") + "\",\"memberId\":\"" + xid(peer) + "\"}");
        waitFor(call::isFinishing);
    }

    @Test
    public void callInARoomThePeerHasLeftStartsNothing() {
        String[] me = newAccount(), peer = newAccount();
        // The peer's "bye" gives the room a row in my chats list. The peer then leaves, so a call
        // in that room has no one to reach.
        String key = direct(peer, me);
        say(peer, key, "bye", "en");
        ChatTest.call(peer, "POST", "/talk/threads/" + key + "/out", null);
        firstCallChoice(me).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void incomingCallIsAccepted() throws Exception {
        String[] me = newAccount(), peer = newAccount();
        login(me[0], me[1]);
        next();
        String roomId = ring(peer, me, direct(peer, me));
        Activity waiting = next();
        waitFor(() -> name(peer).equals(text(waiting, R.id.tv_user_name)));
        // The caller's socket joins the call room before the app accepts, so it is already there
        // when the app arrives.
        try (SignalPeer caller = new SignalPeer(peer, roomId)) {
            Activity call = open(waiting.findViewById(R.id.btn_accept));
            // the caller, in the room first, offers when the app joins; the app answers and the call runs
            waitFor(() -> caller.last("JOINED") != null);
            caller.send("OFFER", xid(me), "{\"type\":\"offer\",\"sdp\":\"v=0\"}");
            waitFor(() -> caller.last("ANSWER") != null);
            // The timer reads mm:ss, e.g. "00:01", only once the call runs.
            waitFor(() -> text(call, R.id.text_timer).matches("\\d\\d:\\d\\d"));
        }
    }

    @Test
    public void incomingCallIsRejected() throws Exception {
        String[] me = newAccount(), peer = newAccount();
        login(me[0], me[1]);
        next();
        try (ChannelPeer caller = new ChannelPeer(peer)) {
            // The caller must be CONNECTED on its channel before the ring, or the rejection's
            // NOTIFY would have no connection to reach.
            waitFor(() -> caller.connected);
            ring(peer, me, direct(peer, me));
            Activity waiting = next();
            waiting.findViewById(R.id.btn_reject).performClick();
            // A NOTIFY of type 3 reaching the caller is the proof of the rejection.
            waitFor(() -> caller.notified.contains(3));
            waitFor(waiting::isFinishing);
        }
    }

    /** From a 1:1 room with a message of the peer's, places a voice call to the peer: the call screen. */
    private Activity callFromRoom(String[] me, String[] peer) {
        // Without a message from the peer, the room would not show in my chats list.
        say(peer, direct(peer, me), "call me", "en");
        return open(firstCallChoice(me));
    }

    /** Logs in, opens the first room of the chats tab once its messages show and taps its call button: the dialog's first choice. */
    private View firstCallChoice(String[] me) {
        login(me[0], me[1]);
        Activity main = next();
        main.findViewById(R.id.btn_tab_2).performClick();
        Activity chat = open(at(tab(main, R.id.fragmentChat, R.id.recycler_view), 0));
        at(chat.findViewById(R.id.recycler_view), 0);
        chat.findViewById(R.id.text_call).performClick();
        return at(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 0);
    }

    /** The peer answers the app's offer in the call room; then the app hangs up. */
    private void answeredThenHungUp(String[] me, String[] peer, Activity call, int timer, int hangUp) throws Exception {
        try (SignalPeer callee = new SignalPeer(peer, call.getIntent().getStringExtra("arg_roomId"))) {
            // the callee's JOINED makes the app offer once both are in the room
            waitFor(() -> { if (callee.last("OFFER") == null) callee.send("JOINED", null, null); return callee.last("OFFER") != null; });
            assertTrue(callee.last("OFFER").get("body").getAsString().contains("sdp"));
            callee.send("ANSWER", xid(me), "{\"type\":\"answer\",\"sdp\":\"v=0\"}");
            waitFor(() -> text(call, timer).matches("\\d\\d:\\d\\d"));
            call.findViewById(hangUp).performClick();
            // The peer's END frame and the screen closing are awaited together.
            waitFor(() -> callee.last("END") != null && call.isFinishing());
        }
    }

    /** The peer calls me in our room: the server makes the call room, and FCM brings me its push. */
    private static String ring(String[] from, String[] to, String key) {
        String roomId = JsonParser.parseString(ChatTest.call(from, "POST", "/call/" + key, "{\"ownerId\":\"" + xid(from) + "\",\"memberIds\":[\""
                + xid(to) + "\"],\"callType\":\"Audio\",\"nickName\":\"" + name(from) + "\"}")).getAsJsonObject().get("roomId").getAsString();
        // FCM delivers nothing here, so the push is handed straight to the app's messaging
        // service, carrying the call room just made.
        Robolectric.buildService(FireBaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("comma@fcm.googleapis.com")
                .addData("notifyType", "1").addData("offer", xid(from)).addData("roomId", roomId).addData("callType", "Audio").build());
        return roomId;
    }

    private Activity open(View v) {
        v.performClick();
        return next();
    }

    private View at(RecyclerView rv, int position) {
        waitFor(() -> row(rv, position) != null);
        return row(rv, position);
    }

    /** A member's signalling WebSocket in a call room, as the other phone's call screen holds it: the frames it gets. */
    private static final class SignalPeer extends WebSocketClient implements AutoCloseable {
        /**
         * onMessage adds frames on the client's thread while the test thread reads them, hence a
         * copy-on-write list.
         */
        final List<JsonObject> got = new CopyOnWriteArrayList<>();

        SignalPeer(String[] who, String roomId) throws InterruptedException {
            super(URI.create(MessageConst.getSignalWsUrl("")));
            connectBlocking();
            send("JOIN", null, "{\"memberId\":\"" + xid(who) + "\",\"roomId\":\"" + roomId + "\"}");
        }

        void send(String type, String target, String body) {
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            if (target != null) o.addProperty("target", target);
            if (body != null) o.addProperty("body", body);
            send(o.toString());
        }

        /**
         * Returns the latest frame of that type, or null if none has come.
         */
        JsonObject last(String type) {
            JsonObject found = null;
            for (JsonObject o : got) if (o.get("type").getAsString().equals(type)) found = o;
            return found;
        }

        @Override public void onOpen(ServerHandshake handshake) { }
        @Override public void onMessage(String message) { got.add(JsonParser.parseString(message).getAsJsonObject()); }
        @Override public void onClose(int code, String reason, boolean remote) { }
        @Override public void onError(Exception e) { }
    }

    /** A member's chat channel connection, as that member's phone holds it: the NOTIFY types it gets. */
    private static final class ChannelPeer implements AutoCloseable {
        /**
         * The socket connects as the object is made, and the constructor throws IOException if the
         * channel can't be reached.
         */
        final Socket socket = new Socket(MessageConst.getChannelIp(), MessageConst.getChannelPort());
        final List<Integer> notified = new CopyOnWriteArrayList<>();
        /**
         * Set by the reader thread and polled by the test thread, hence volatile.
         */
        volatile boolean connected;

        ChannelPeer(String[] who) throws IOException {
            byte[] x = xid(who).getBytes(StandardCharsets.UTF_8), n = name(who).getBytes(StandardCharsets.UTF_8);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            // The length excludes its own 4 bytes: one type byte, two 4-byte lengths and both
            // strings. A 6-byte xid and a 4-byte name give 19.
            out.writeInt(9 + x.length + n.length);
            out.writeByte(1); // CONNECT xid nickName
            out.writeInt(x.length);
            out.write(x);
            out.writeInt(n.length);
            out.write(n);
            Thread t = new Thread(() -> {
                try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                    while (true) {
                        // Each frame is a 4-byte big-endian length, then that many bytes, the
                        // first being the type.
                        byte[] f = new byte[in.readInt()];
                        in.readFully(f);
                        if (f[0] == 2) connected = true; // CONNECTED
                        // The NOTIFY type is the big-endian int in bytes 1 to 4, the same order
                        // DataOutputStream writes.
                        if (f[0] == 8) notified.add(ByteBuffer.wrap(f, 1, 4).getInt()); // NOTIFY type, message, content
                    }
                } catch (IOException ignored) {
                }
            });
            // The thread is a daemon, so a reader blocked on readInt never keeps the JVM alive.
            // Closing the socket makes readInt throw, which ends the loop.
            t.setDaemon(true);
            t.start();
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
