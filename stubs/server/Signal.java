// Stands in for the app's servers on this machine: the WebRTC signalling WebSocket that relays JOINED/OFFER/ANSWER/CANDIDATE/END frames between the peers of a call room.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class Signal extends WebSocketServer {
    /** Each socket's member id and room, set by its JOIN frame. */
    private final Map<WebSocket, String[]> peers = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    Signal(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
    }

    void startAndWait() {
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String text) {
        JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
        String type = msg.get("type").getAsString();
        if (type.equals("JOIN")) {
            JsonObject body = JsonParser.parseString(msg.get("body").getAsString()).getAsJsonObject();
            peers.put(conn, new String[]{body.get("memberId").getAsString(), body.get("roomId").getAsString()});
            return;
        }
        String[] me = peers.get(conn);
        if (me == null) return;
        JsonObject out = new JsonObject();
        out.addProperty("type", type);
        out.addProperty("sender", me[0]);
        if (msg.has("body")) out.add("body", msg.get("body"));
        String target = msg.has("target") ? msg.get("target").getAsString() : null;
        for (WebSocket peer : others(conn)) {
            if (target == null || target.equals(peers.get(peer)[0])) peer.send(out.toString());
        }
    }

    private List<WebSocket> others(WebSocket conn) {
        List<WebSocket> out = new ArrayList<>();
        String room = peers.get(conn)[1];
        for (Map.Entry<WebSocket, String[]> e : peers.entrySet()) {
            if (e.getKey() != conn && e.getValue()[1].equals(room) && e.getKey().isOpen()) out.add(e.getKey());
        }
        return out;
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String[] me = peers.get(conn);
        if (me == null) return;
        JsonObject out = new JsonObject();
        out.addProperty("type", "PEER_CLOSE");
        out.addProperty("sender", me[0]);
        for (WebSocket peer : others(conn)) peer.send(out.toString());
        peers.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        StandInServer.log("signal: " + ex);
    }
}
