/*
 * Runs a WebSocket signaling channel for peer connections: on open it sends a JOIN carrying the
 * room and member ids, starts a periodic ping, and turns each incoming JSON message into a
 * listener callback chosen by its type. Outgoing messages are JSON objects with a type, an
 * optional target and a body that is itself a JSON string, and incoming bodies are decoded the
 * same two-step way. The connected flag is set on open and cleared on close or error, while the
 * ping timer is started on open and cancelled on close. The listener should be set before
 * connecting, since every callback is skipped while it is null.
 */
package com.landarel.comma.video.rtc;

import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class XSignalSocketClient extends WebSocketClient {

    private final static String LOG = "webSocketClient";
    private final ObjectMapper objectMapper = new ObjectMapper();
    private final String roomId;
    private final String memberId;

    private XWebSocketClientEvent xWebSocketClientEventListener;
    private Timer pingTimer;
    /**
     * True only between onOpen and the next onClose or onError; a failed send also clears it,
     * because sendMessage routes its exceptions through onError.
     */
    private boolean isConnected = false;

    public XSignalSocketClient(URI serverUri, String roomId, String memberId) {
        super(serverUri);
        this.roomId = roomId;
        this.memberId = memberId;

        // 핑 송수신 간격 설정
        this.setConnectionLostTimeout(10);
        this.setReuseAddr(true);
        this.setTcpNoDelay(true);
    }

    public boolean isConnected() {
        return this.isConnected;
    }

    public void setWebSocketClientEventListener(XWebSocketClientEvent xWebSocketClientEvent) {
        this.xWebSocketClientEventListener = xWebSocketClientEvent;
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        Log.d(LOG, "websocket connected");
        isConnected = true;
        // JOIN goes out before the listener hears onConnected, so the server has the room and
        // member ids before anything the listener sends in response.
        joinMessage();
        if (this.xWebSocketClientEventListener != null) {
            this.xWebSocketClientEventListener.onConnected();
        }

        // Cancel a timer left from an earlier open so a reconnect on the same client does not
        // stack two ping schedules.
        if (pingTimer != null) pingTimer.cancel();
        pingTimer = new Timer();
        // First ping goes out 5000 ms after open, then one every 4000 ms, inside the 10 second
        // lost-connection window set in the constructor.
        pingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                sendPing();
            }
        }, 5000, 4000);

    }

    @Override
    public void onMessage(String s) {
        Log.d(LOG, "receive message :: " + s);
        TypeReference<HashMap<String, Object>> typeRef = new TypeReference<HashMap<String, Object>>() {
        };
        try {
            // Two-stage decode: the outer object holds type, sender and body, and body is a JSON
            // string that is parsed again into its own map. Messages without a type key are
            // ignored.
            HashMap<String, Object> msg = objectMapper.readValue(s, typeRef);
            if (msg.containsKey("type")) {
                String sender = msg.get("sender").toString();
                if(msg.containsKey("body")) {
                    String body = msg.get("body").toString();
                    onMessageHandler(msg.get("type").toString(), sender, objectMapper.readValue(body, typeRef));
                }else{
                    onMessageHandler(msg.get("type").toString(), sender, null);
                }
            }
        } catch (IOException e) {
            // Malformed outer or inner JSON lands here and is reported like a socket error, which
            // also clears the connected flag.
            this.onError(e);
        }
    }

    @Override
    public void onClose(int i, String s, boolean b) {
        // Stopping the timer here keeps pings from being sent on a closed socket.
        if (pingTimer != null) {
            pingTimer.cancel();
            pingTimer = null;
        }
        this.isConnected = false;
        Log.d(LOG, "websocket close connection " + s + " (" + i + ")");
        // 1000 is the WebSocket normal-closure code, so a deliberate close stays silent and only
        // abnormal closes reach the listener as a disconnect.
        if(i != 1000 && this.xWebSocketClientEventListener != null) {
            this.xWebSocketClientEventListener.onDisConnected();
        }
    }

    @Override
    public void onError(Exception e) {
        this.isConnected = false;
        Log.e(LOG, "websocket error", e);
        if (this.xWebSocketClientEventListener != null) {
            this.xWebSocketClientEventListener.onError();
        }
    }

    /**
     * Called from onOpen; the map of memberId and roomId is serialized and sent as the string
     * value of body.
     */
    public void joinMessage() {
        this.sendMessage(SignalMessageType.JOIN, new HashMap<String, Object>() {
            {
                put("memberId", memberId);
                put("roomId", roomId);
            }
        });
    }

    /**
     * Passing a null body means the outgoing JSON has only a type key.
     */
    public void sendConnected() {
        this.sendMessage(SignalMessageType.JOINED, null);
    }

    /**
     * 타겟 지정 없이 메세지를 전송한다
     *
     * @param type String
     * @param body Object
     */
    public void sendMessage(String type, Object body) {
        try {
            String message = this.objectMapper.writeValueAsString(new HashMap<String, Object>() {
                {
                    put("type", type);
                    if (body != null) {
                        // The body is encoded to a JSON string first and then embedded as a string
                        // value, matching the double decode in onMessage.
                        put("body", objectMapper.writeValueAsString(body));
                    }
                }
            });
            send(message);
        } catch (Exception e) {
            // Serialization or send failures are reported through onError instead of being thrown
            // to the caller.
            this.onError(e);
        }
    }

    /**
     * Same envelope as sendMessage plus a target key naming the receiving member; a null targetId
     * is still written under target.
     */
    public void sendMessageWithTargetId(String type, String targetId, Object body) {
        try {
            String message = this.objectMapper.writeValueAsString(new HashMap<String, Object>() {
                {
                    put("type", type);
                    put("target", targetId);
                    if (body != null) {
                        put("body", objectMapper.writeValueAsString(body));
                    }
                }
            });
            send(message);
        } catch (Exception e) {
            this.onError(e);
        }
    }

    /**
     * Dispatches on the exact type string; unknown types, JOIN among them, are dropped silently.
     * END, PEER_CLOSE and JOINED pass only the sender, and the listener's target parameter
     * receives that sender id.
     */
    private void onMessageHandler(String type, String sender, HashMap<String, Object> msg) {
        if (type.equals(SignalMessageType.OFFER)) {
            if (this.xWebSocketClientEventListener != null) {
                this.xWebSocketClientEventListener.onReceiveOffer(sender, msg);
            }
        } else if (type.equals(SignalMessageType.ANSWER)) {
            if (this.xWebSocketClientEventListener != null) {
                this.xWebSocketClientEventListener.onReceiveAnswer(sender, msg);
            }
        } else if (type.equals(SignalMessageType.CANDIDATE)) {
            if (this.xWebSocketClientEventListener != null) {
                this.xWebSocketClientEventListener.onReceiveCandidate(sender, msg);
            }
        } else if (type.equals(SignalMessageType.END)) {
            if (this.xWebSocketClientEventListener != null) {
                this.xWebSocketClientEventListener.onEnded(sender);
            }
        } else if (type.equals(SignalMessageType.PEER_CLOSE)) {
            if (this.xWebSocketClientEventListener != null) {
                this.xWebSocketClientEventListener.onPeerClose(sender);
            }
        } else if (type.equals(SignalMessageType.JOINED)) {
            if (this.xWebSocketClientEventListener != null) {
                this.xWebSocketClientEventListener.onMemberJoined(sender);
            }
        }
    }


    // ----- <INNER CLASS> -----

    public class SignalMessageType {
        public static final String JOIN = "JOIN";
        public static final String JOINED = "JOINED";
        public static final String OFFER = "OFFER";
        public static final String ANSWER = "ANSWER";
        public static final String CANDIDATE = "CANDIDATE";
        public static final String END = "END";
        public static final String PEER_CLOSE = "PEER_CLOSE";
    }

    /**
     * msg is the decoded body map, or null when the incoming message had no body.
     */
    public interface XWebSocketClientEvent {
        void onConnected();
        void onDisConnected();
        void onError();
        void onReceiveOffer(String target, HashMap<String, Object> msg);
        void onReceiveAnswer(String target, HashMap<String, Object> msg);
        void onReceiveCandidate(String target, HashMap<String, Object> msg);
        void onEnded(String target);
        void onPeerClose(String target);
        void onMemberJoined(String target);
    }
    // ----- </INNER CLASS> -----

}
