// Stands in for the app's servers on this machine: the chat TCP channel (length-prefixed binary packets; READY/CONNECT, thread seq, read seq, messages, system, notify, speaking).
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Channel {
    // client -> server
    static final int CONNECT = 1, MESSAGE = 3, REQUEST_THREAD_SEQ = 4, READ_SEQ = 5, SPEAKER = 8; // PING (2) needs no answer
    // server -> client
    static final int READY = 1, CONNECTED = 2, SEND_CALLBACK = 3, S_MESSAGE = 4, SYSTEM = 5, THREAD_SEQ = 6, S_READ_SEQ = 7,
            NOTIFY = 8, SPEAKING = 10, END_OF_SPEAKING = 11, RESERVED = 12, RESERVATION_CANCELED = 13;

    private final StandInServer server;
    private final ServerSocket socket;
    private final List<Conn> conns = new ArrayList<>();

    /** One client connection; xid is known after CONNECT. */
    final class Conn {
        final Socket socket;
        final OutputStream out;
        String xid, nickName;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        /** Writes one frame (int32 length + payload) with a single write. */
        synchronized void send(Object... fields) {
            try {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                DataOutputStream d = new DataOutputStream(buf);
                d.writeInt(0);
                d.writeByte((Integer) fields[0]);
                for (int i = 1; i < fields.length; i++) {
                    Object f = fields[i];
                    if (f instanceof Integer) d.writeInt((Integer) f);
                    else if (f instanceof Long) d.writeLong((Long) f);
                    else {
                        byte[] b = String.valueOf(f).getBytes(StandardCharsets.UTF_8);
                        d.writeInt(b.length);
                        d.write(b);
                    }
                }
                byte[] frame = buf.toByteArray();
                int len = frame.length - 4;
                frame[0] = (byte) (len >>> 24);
                frame[1] = (byte) (len >>> 16);
                frame[2] = (byte) (len >>> 8);
                frame[3] = (byte) len;
                out.write(frame);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    Channel(StandInServer server, int port) throws IOException {
        this.server = server;
        socket = new ServerSocket(port, 50, InetAddress.getByName(StandInServer.HOST));
        Thread t = new Thread(this::accept, "stand-in channel");
        t.setDaemon(true);
        t.start();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        synchronized (server.state) {
            for (Conn c : conns) c.close();
            conns.clear();
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                s.setTcpNoDelay(true);
                Conn c = new Conn(s);
                Thread t = new Thread(() -> read(c), "stand-in channel client");
                t.setDaemon(true);
                t.start();
            } catch (IOException ignored) {
            }
        }
    }

    private void read(Conn c) {
        synchronized (server.state) {
            conns.add(c);
        }
        c.send(READY);
        try (DataInputStream in = new DataInputStream(c.socket.getInputStream())) {
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                if (frame.length == 0) continue;
                DataInputStream p = new DataInputStream(new java.io.ByteArrayInputStream(frame, 1, frame.length - 1));
                synchronized (server.state) {
                    try {
                        handle(c, frame[0], p);
                    } catch (RuntimeException e) {
                        StandInServer.log("channel: bad packet " + frame[0] + ": " + e);
                    }
                }
            }
        } catch (IOException e) {
            c.close();
        } finally {
            synchronized (server.state) {
                conns.remove(c);
            }
        }
    }

    private static String str(DataInputStream p) throws IOException {
        byte[] b = new byte[p.readInt()];
        p.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    private void handle(Conn c, int type, DataInputStream p) throws IOException {
        State st = server.state;
        if (type == CONNECT) {
            c.xid = str(p);
            c.nickName = str(p);
            c.send(CONNECTED);
            return;
        }
        if (c.xid == null) return;
        if (type == REQUEST_THREAD_SEQ) {
            State.Room room = st.rooms.get(str(p));
            if (room != null) c.send(THREAD_SEQ, room.threadKey, room.lastSeq);
        } else if (type == READ_SEQ) {
            int seq = p.readInt();
            ChatApi.markRead(this, st.rooms.get(str(p)), c.xid, seq);
        } else if (type == MESSAGE) {
            int tempSeq = p.readInt();
            JsonObject m = JsonParser.parseString(str(p)).getAsJsonObject();
            State.Room room = st.rooms.get(m.get("threadKey").getAsString());
            if (room == null || room.member(c.xid) == null) return;
            State.Msg msg = ChatApi.post(room, c.xid, c.nickName, m.get("category").getAsInt(), m.get("message").getAsString(), m.get("previewText").getAsString());
            c.send(SEND_CALLBACK, tempSeq, msg.seq);
            message(room, msg, c);
            ChatApi.markRead(this, room, c.xid, msg.seq);
        } else if (type == SPEAKER) {
            State.Room room = st.rooms.get(str(p));
            String xid = str(p);
            if (room == null) return;
            boolean speaking = str(p).equals("SPEAKING");
            room.speaker = speaking ? xid : "";
            if (speaking && room.reserve.equals(xid)) room.reserve = "";
            // the speaker is told too: the app starts listening to its own speech on it
            toRoom(room, null, speaking ? SPEAKING : END_OF_SPEAKING, room.threadKey, xid);
        }
    }

    /** Sends a packet to every connection of the room's members, except one. */
    void toRoom(State.Room room, Conn except, Object... packet) {
        for (Conn c : new ArrayList<>(conns)) {
            if (c != except && c.xid != null && room.member(c.xid) != null) c.send(packet);
        }
    }

    void toUser(String xid, Object... packet) {
        for (Conn c : new ArrayList<>(conns)) if (xid.equals(c.xid)) c.send(packet);
    }

    void message(State.Room room, State.Msg m, Conn except) {
        if (m.type == 2) toRoom(room, except, SYSTEM, room.threadKey, m.seq, m.message, m.sendDate);
        else toRoom(room, except, S_MESSAGE, room.threadKey, m.xid, m.seq, m.category, m.message, m.nickName, "", m.sendDate);
    }
}
