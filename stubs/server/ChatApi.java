// Stands in for the app's servers on this machine: chat REST (/talk/threads...), voice-chat speaking/reserve, and call set-up (/call/...).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static server.StandInServer.arr;
import static server.StandInServer.obj;

final class ChatApi {
    private ChatApi() {
    }

    static final int VOICE_LIMIT = 50;

    /** The caller of a chat REST request (same credentials as the main API). */
    static State.Account me(State st, StandInServer.Req r) {
        try {
            return MainApi.me(st, r);
        } catch (StandInServer.Fail f) {
            throw new StandInServer.Fail(401, f.getMessage());
        }
    }

    static State.Room room(State st, String threadKey) {
        State.Room room = st.rooms.get(threadKey);
        if (room == null) throw new StandInServer.Fail(404, "No such thread.");
        return room;
    }

    static State.Member join(State.Room room, State.Account a, String owner) {
        State.Member m = room.member(a.user_xid);
        if (m == null) {
            m = new State.Member();
            m.xid = a.user_xid;
            m.readSeq = m.joinSeq = room.lastSeq;
            room.members.add(m);
        }
        m.nickName = a.user_name;
        m.profileImageUrl = a.user_profile_img_url;
        if (owner != null) m.isOwner = owner;
        return m;
    }

    static State.Room create(State st, State.Account me, List<String> with, int type, String alias) {
        State.Room room = new State.Room();
        room.threadKey = "T" + st.next() + st.code(8, "abcdefghijklmnopqrstuvwxyz0123456789");
        room.threadType = type;
        room.isDirect = type == 1 ? "Y" : "N";
        room.alias = alias;
        join(room, me, "Y");
        for (String xid : with) {
            State.Account a = st.byXid(xid);
            if (a != null) join(room, a, null);
        }
        st.rooms.put(room.threadKey, room);
        return room;
    }

    /** The app's ThreadData JSON as one member sees it. */
    static JsonObject thread(State.Room room, String xid) {
        State.Member me = room.member(xid);
        int unread = 0;
        for (State.Msg m : room.msgs) {
            if (me != null && m.type == 1 && m.seq > me.readSeq && !m.xid.equals(xid)) unread++;
        }
        return obj("threadKey", room.threadKey, "isDirect", room.isDirect, "threadType", room.threadType, "alias", room.alias,
                "lastMessage", room.lastMessage, "lastSeq", room.lastSeq, "unReadCount", unread, "joinMemberCount", room.members.size(),
                "messageCount", room.msgs.size(), "callState", "", "regDate", State.iso(room.regDate), "updateDate", State.iso(room.updateDate),
                "lastDate", State.iso(room.lastDate), "alarm", me == null ? "Y" : me.alarm, "deleteYn", "N", "members", arr(room.members));
    }

    /** Stores a member's message in the room and returns it (the caller pushes it). */
    static State.Msg post(State.Room room, String xid, String nickName, int category, String message, String preview) {
        State.Msg m = new State.Msg();
        m.seq = ++room.lastSeq;
        m.xid = xid;
        m.nickName = nickName;
        m.type = 1;
        m.category = category;
        m.message = message;
        room.msgs.add(m);
        room.lastMessage = preview;
        room.updateDate = room.lastDate = m.sendDate;
        return m;
    }

    /** Stores a SYSTEM message (type 1 invite, 2 join, 3 leave, 4 kick, 7/8 manager added/removed) and pushes it. */
    static void system(Channel ch, State.Room room, int type, State.Account by, State.Account target, List<State.Account> invited) {
        JsonObject o = obj("type", type, "useDatabase", true, "threadKey", room.threadKey, "xid", by.user_xid, "nickName", by.user_name,
                "profileImage", by.user_profile_img_url, "extraValue", "");
        if (target != null) {
            o.addProperty("targetXid", target.user_xid);
            o.addProperty("targetNickName", target.user_name);
        }
        if (invited != null) {
            List<String> xids = new ArrayList<>();
            List<JsonObject> members = new ArrayList<>();
            for (State.Account a : invited) {
                xids.add(a.user_xid);
                members.add(obj("xid", a.user_xid, "nickName", a.user_name, "extraValue", "", "profileImage", a.user_profile_img_url));
            }
            o.add("xids", arr(xids));
            o.add("members", arr(members));
        }
        State.Msg m = new State.Msg();
        m.seq = ++room.lastSeq;
        m.xid = "0";
        m.type = 2;
        m.message = o.toString();
        m.nickName = "";
        room.msgs.add(m);
        room.updateDate = m.sendDate;
        ch.message(room, m, null);
    }

    static void markRead(Channel ch, State.Room room, String xid, int seq) {
        State.Member m = room == null ? null : room.member(xid);
        if (m == null || seq <= m.readSeq) return;
        m.readSeq = Math.min(seq, room.lastSeq);
        ch.toRoom(room, null, Channel.S_READ_SEQ, room.threadKey, xid, m.readSeq);
    }

    static List<State.Account> invite(State st, Channel ch, State.Room room, State.Account me, List<String> xids) {
        List<State.Account> added = new ArrayList<>();
        for (String xid : xids) {
            State.Account a = st.byXid(xid);
            if (a != null && room.member(xid) == null) {
                join(room, a, null);
                added.add(a);
            }
        }
        if (!added.isEmpty()) system(ch, room, 1, me, null, added);
        return added;
    }

    static List<JsonObject> messages(State.Room room, int after, int upTo, int limit) {
        List<JsonObject> out = new ArrayList<>();
        for (State.Msg m : room.msgs) if (m.seq > after && m.seq <= upTo) out.add(StandInServer.GSON.toJsonTree(m).getAsJsonObject());
        return out.size() > limit ? out.subList(out.size() - limit, out.size()) : out;
    }

    static void register(StandInServer s) {
        State st = s.state;
        Channel ch = s.channel;

        s.on("GET /talk/threads", r -> {
            State.Account me = me(st, r);
            List<State.Room> mine = new ArrayList<>();
            for (State.Room room : st.rooms.values()) if (room.member(me.user_xid) != null) mine.add(room);
            mine.sort((a, b) -> Long.compare(b.updateDate, a.updateDate));
            List<JsonObject> out = new ArrayList<>();
            for (State.Room room : mine) out.add(thread(room, me.user_xid));
            return arr(out);
        });
        s.on("GET /talk/threads/*", r -> thread(room(st, r.param(0)), me(st, r).user_xid));
        s.on("POST /talk/threads/direct", r -> {
            State.Account me = me(st, r);
            String with = r.s("withXid");
            MainApi.other(st, with);
            for (State.Room room : st.rooms.values()) {
                if (room.isDirect.equals("Y") && room.pair.equals(direct(me.user_xid, with))) {
                    join(room, me, null);
                    if (!with.equals(me.user_xid)) join(room, st.byXid(with), null);
                    return thread(room, me.user_xid);
                }
            }
            State.Room room = create(st, me, Arrays.asList(with), 1, "");
            room.pair = direct(me.user_xid, with);
            return thread(room, me.user_xid);
        });
        s.on("POST /talk/threads/group", r -> thread(create(st, me(st, r), r.list("withXids"), 2, r.s("alias")), me(st, r).user_xid));
        s.on("POST /talk/threads/*", r -> {
            State.Room room = room(st, r.param(0));
            if (room.member(me(st, r).user_xid) == null) throw new StandInServer.Fail(403, "Not a member of this thread.");
            room.alias = r.s("alias");
            return null;
        });
        s.on("GET /talk/threads/*/members", r -> arr(room(st, r.param(0)).members));
        s.on("GET /talk/threads/*/messages/prev", r -> arr(messages(room(st, r.param(0)), 0, r.i("seq", Integer.MAX_VALUE), r.i("size", 100))));
        s.on("GET /talk/threads/*/messages", r -> arr(messages(room(st, r.param(0)), r.i("seq", 0), Integer.MAX_VALUE, Integer.MAX_VALUE)));
        s.on("GET /talk/threads/*/messages/*", r -> {
            State.Room room = room(st, r.param(0));
            State.Member m = room.member(r.param(1));
            return arr(messages(room, Math.max(r.i("seq", 0), m == null ? 0 : m.joinSeq), Integer.MAX_VALUE, Integer.MAX_VALUE));
        });
        s.on("POST /talk/threads/*/messages", r -> {
            State.Account me = me(st, r);
            State.Room room = room(st, r.param(0));
            if (room.member(me.user_xid) == null) throw new StandInServer.Fail(403, "Not a member of this thread.");
            State.Msg m = post(room, me.user_xid, me.user_name, r.i("category", 1), r.s("message"), r.s("previewText"));
            ch.message(room, m, null);
            markRead(ch, room, me.user_xid, m.seq);
            return null;
        });
        s.on("POST /talk/threads/*/join", r -> {
            State.Room room = room(st, r.param(0));
            State.Account me = r.s("xid").isEmpty() ? me(st, r) : MainApi.other(st, r.s("xid"));
            if (room.threadType == 4 && room.member(me.user_xid) == null && room.members.size() >= VOICE_LIMIT) {
                throw new StandInServer.Fail(403, "This room is full.");
            }
            if (room.member(me.user_xid) == null) {
                join(room, me, null);
                system(ch, room, 2, me, null, null);
            }
            return null;
        });
        s.on("POST /talk/threads/*/out", r -> {
            State.Account me = me(st, r);
            State.Room room = room(st, r.param(0));
            if (room.members.remove(room.member(me.user_xid))) system(ch, room, 3, me, null, null);
            return null;
        });
        s.on("POST /talk/threads/invite", r -> {
            State.Account me = me(st, r);
            State.Room room = room(st, r.s("threadKey"));
            if (room.member(me.user_xid) == null) throw new StandInServer.Fail(403, "Not a member of this thread.");
            invite(st, ch, room, me, r.list("inviteXid"));
            return null;
        });
        s.on("POST /talk/threads/kick", r -> {
            State.Account me = me(st, r), target = MainApi.other(st, r.s("kickXid"));
            State.Room room = room(st, r.s("threadKey"));
            if (room.member(target.user_xid) == null) return null;
            system(ch, room, 4, me, target, null);
            room.members.remove(room.member(target.user_xid));
            return null;
        });
        for (String[] op : new String[][]{{"add_manager", "7"}, {"remove_manager", "8"}}) {
            s.on("POST /talk/threads/" + op[0], r -> {
                State.Room room = room(st, r.s("threadKey"));
                system(ch, room, Integer.parseInt(op[1]), me(st, r), MainApi.other(st, r.s("targetXid")), null);
                return null;
            });
        }
        // delete / hide / show one message: the stored type changes and members are told by NOTIFY 21 / 23 / 24
        for (Object[] op : new Object[][]{{"delete_messages", 21, (short) -1}, {"hide_messages", 23, (short) -2}, {"show_messages", 24, (short) 1}}) {
            s.on("POST /talk/threads/*/" + op[0] + "/*/*", r -> {
                State.Room room = room(st, r.param(0));
                me(st, r);
                int seq = Integer.parseInt(r.param(1));
                for (State.Msg m : room.msgs) {
                    if (m.seq == seq) {
                        // an open chat's owner and managers may delete anyone's message (its gallery's "delete all")
                        State.Community c = st.communities.get(room.threadKey);
                        boolean manager = c != null && String.valueOf(c.auth.get(r.param(2))).matches("master|manager");
                        if ((Integer) op[1] == 21 && !m.xid.equals(r.param(2)) && !manager) throw new StandInServer.Fail(403, "Only the sender can delete a message.");
                        m.type = (Short) op[2];
                        ch.toRoom(room, null, Channel.NOTIFY, op[1], "", obj("seq", seq, "threadKey", room.threadKey).toString());
                    }
                }
                return null;
            });
        }

        // voice chat rooms (thread type 4)
        s.on("POST /talk/threads/voice/group", r -> {
            State.Account me = me(st, r);
            if (r.list("withXids").size() + 1 > VOICE_LIMIT) return obj("code", 5000, "message", "A voice chat room holds up to " + VOICE_LIMIT + " people.");
            return obj("code", 200, "message", "", "info", thread(create(st, me, r.list("withXids"), 4, r.s("alias")), me.user_xid));
        });
        s.on("POST /talk/threads/voice/invite", r -> {
            State.Account me = me(st, r);
            State.Room room = room(st, r.s("threadKey"));
            if (room.members.size() + r.list("inviteXid").size() > VOICE_LIMIT) return obj("code", 5000, "message", "A voice chat room holds up to " + VOICE_LIMIT + " people.");
            invite(st, ch, room, me, r.list("inviteXid"));
            return obj("code", 200, "message", "");
        });
        s.on("GET /talk/threads/*/link", r -> {
            State.Room room = st.rooms.get(r.param(0));
            return room == null ? obj("code", 1002, "message", "No link for this room.", "link", "")
                    : obj("code", 200, "message", "", "link", "comma://openchat?thread_key=" + room.threadKey);
        });
        s.on("GET /talk/threads/*/speaking/status", r -> {
            State.Room room = st.rooms.get(r.param(0));
            return room == null ? obj("code", 1000, "message", "No such room.")
                    : obj("code", 200, "message", "", "speaker", room.speaker, "reserve", room.reserve);
        });
        s.on("POST /talk/threads/*/speaking/*/reserve", r -> {
            State.Room room = st.rooms.get(r.param(0));
            String xid = r.param(1);
            if (room == null || room.member(xid) == null) return obj("code", 1000, "message", "No such room or member.");
            if (!room.reserve.isEmpty() && !room.reserve.equals(xid)) return obj("code", 1001, "message", "Someone has already reserved.");
            room.reserve = xid;
            ch.toRoom(room, null, Channel.RESERVED, room.threadKey, xid);
            return obj("code", 200, "message", "");
        });
        s.on("POST /talk/threads/*/speaking/*/reserve/cancel", r -> {
            State.Room room = st.rooms.get(r.param(0));
            String xid = r.param(1);
            if (room == null || !room.reserve.equals(xid)) return obj("code", 1000, "message", "No reservation.");
            room.reserve = "";
            ch.toRoom(room, null, Channel.RESERVATION_CANCELED, room.threadKey, xid);
            return obj("code", 200, "message", "");
        });

        // calls: the room is told to the callee by NOTIFY 1, its end by NOTIFY 2 (cancelled) or 3 (rejected)
        s.on("POST /call/*", r -> {
            String roomId = "R" + st.next() + st.code(8, "abcdefghijklmnopqrstuvwxyz0123456789");
            JsonObject call = obj("roomId", roomId, "memberIds", r.o().get("memberIds"), "ownerId", r.s("ownerId"),
                    "ownerNickname", r.s("nickName"), "createDate", State.iso(State.now()), "threadKey", r.param(0),
                    "callType", r.s("callType"), "liveMinute", 0, "liveSecond", 0, "joinedCount", 0, "connected", false);
            st.calls.put(roomId, call);
            String content = obj("offer", r.s("ownerId"), "nickName", r.s("nickName"), "roomId", roomId, "callType", r.s("callType")).toString();
            for (String xid : r.list("memberIds")) ch.toUser(xid, Channel.NOTIFY, 1, r.s("nickName") + " is calling", content);
            return call;
        });
        for (String[] op : new String[][]{{"cancel", "2"}, {"denied", "3"}}) {
            s.on("POST /call/" + op[0], r -> {
                JsonObject call = st.calls.remove(r.s("roomId"));
                if (call == null) return null;
                String content = obj("offer", call.get("ownerId"), "nickName", call.get("ownerNickname"), "roomId", call.get("roomId"),
                        "callType", call.get("callType")).toString();
                List<String> people = new ArrayList<>();
                people.add(call.get("ownerId").getAsString());
                for (com.google.gson.JsonElement e : call.getAsJsonArray("memberIds")) people.add(e.getAsString());
                for (String xid : people) {
                    if (!xid.equals(r.s("memberId"))) ch.toUser(xid, Channel.NOTIFY, Integer.parseInt(op[1]), r.s("message"), content);
                }
                return null;
            });
        }
    }

    /** The key that identifies the one direct room of two members. */
    static String direct(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }
}
