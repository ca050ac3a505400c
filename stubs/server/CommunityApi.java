// Stands in for the app's servers on this machine: the open chat (community) part of the main API (/api/community/...).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.MainApi.me;
import static server.StandInServer.arr;
import static server.StandInServer.obj;

final class CommunityApi {
    private CommunityApi() {
    }

    static final String[][] CATEGORIES = {
            {"01", "일상", "Daily life"}, {"02", "여행", "Travel"}, {"03", "언어교환", "Language exchange"},
            {"04", "취미", "Hobbies"}, {"05", "게임", "Games"}, {"06", "비즈니스", "Business"}};
    static final int PAGE = 20;

    static State.Community community(State st, String threadKey) {
        State.Community c = st.communities.get(threadKey);
        if (c == null) throw new StandInServer.Fail(1008, "This open chat does not exist.");
        return c;
    }

    static String auth(State.Community c, State.Account me) {
        return c.auth.getOrDefault(me.user_xid, "");
    }

    static void requireManager(State.Community c, State.Account me) {
        if (!auth(c, me).matches("master|manager")) throw new StandInServer.Fail(1016, "Only the owner or a manager can do this.");
    }

    static State.Notice notice(State st, String idx) {
        for (State.Community c : st.communities.values()) for (State.Notice n : c.notices) if (n.idx.equals(idx)) return n;
        throw new StandInServer.Fail(1008, "This notice does not exist.");
    }

    static State.Community ownerOf(State st, State.Notice n) {
        for (State.Community c : st.communities.values()) if (c.notices.contains(n)) return c;
        return null;
    }

    static JsonObject info(State.Community c) {
        return obj("thread_key", c.threadKey, "community_name", c.name, "community_description", c.description,
                "community_image", c.image, "community_member", String.valueOf(c.auth.size()), "reg_date", State.date(c.regDate));
    }

    static JsonObject member(State st, String xid, String auth) {
        State.Account a = st.byXid(xid);
        return obj("user_xid", xid, "user_name", a == null ? "" : a.user_name, "user_profile_img", a == null ? "" : a.user_profile_img_url, "user_auth", auth);
    }

    static JsonObject noticeItem(State.Notice n, String threadKey) {
        return obj("notice_idx", n.idx, "thread_key", threadKey, "notice_title", n.title, "notice_contents", n.contents,
                "notice_yn", n.noticeYn, "view_count", String.valueOf(n.views), "reg_date", State.date(n.regDate));
    }

    static void register(StandInServer s) {
        State st = s.state;

        s.on("POST /api/community/list_community_category", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String[] c : CATEGORIES) list.add(obj("code_value", c[0], "text_value", c[1], "text_value_en", c[2], "background_image_url", ""));
            return arr(list);
        });
        s.on("POST /api/community/list_new_community", r -> {
            List<JsonObject> list = new ArrayList<>();
            List<State.Community> all = new ArrayList<>(st.communities.values());
            for (int i = all.size() - 1; i >= 0 && list.size() < 10; i--) {
                State.Community c = all.get(i);
                if (c.searchYn.equals("Y") && (r.s("category_type").isEmpty() || c.category.equals(r.s("category_type")))) list.add(info(c));
            }
            return obj("new_community_list", arr(list), "category_type", r.s("category_type"));
        });
        // no category events (with their rewards) are run on this stand-in
        s.on("POST /api/community/community_event_reward", r -> obj("event", null));
        s.on("POST /api/community/list_community", r -> {
            String q = r.s("search_text").toLowerCase();
            List<State.Community> found = new ArrayList<>();
            for (State.Community c : st.communities.values()) {
                if (c.searchYn.equals("Y") && (r.s("category_type").isEmpty() || c.category.equals(r.s("category_type")))
                        && (c.name + " " + c.tag + " " + c.description).toLowerCase().contains(q)) found.add(c);
            }
            found.sort((a, b) -> r.s("sort").equals("popular") ? b.auth.size() - a.auth.size()
                    : r.s("sort").equals("like") ? b.likes.size() - a.likes.size() : Long.compare(b.regDate, a.regDate));
            List<JsonObject> page = new ArrayList<>();
            for (State.Community c : StandInServer.pageOf(found, r.i("page", 1), PAGE)) page.add(info(c));
            return obj("total_count", found.size(), "community_list", arr(page), "category_type", r.s("category_type"));
        });
        s.on("POST /api/community/list_my_open_community", r -> {
            State.Account me = me(st, r);
            List<JsonObject> list = new ArrayList<>();
            for (State.Community c : st.communities.values()) {
                if (c.auth.containsKey(me.user_xid)) {
                    JsonObject o = info(c);
                    o.addProperty("is_owner", auth(c, me).equals("master") ? "Y" : "N");
                    o.addProperty("user_auth", auth(c, me));
                    list.add(o);
                }
            }
            return obj("my_community_list", arr(list), "category_type", "");
        });
        s.on("POST /api/community/detail_community", r -> {
            State.Account me = me(st, r);
            State.Community c = community(st, r.s("thread_key"));
            List<JsonObject> notices = new ArrayList<>();
            for (State.Notice n : c.notices) if (n.noticeYn.equals("Y")) notices.add(noticeItem(n, c.threadKey));
            int media = 0, urls = 0;
            for (JsonObject f : c.files) {
                if (f.get("file_type").getAsString().equals("url")) urls++;
                else media++;
            }
            List<String> tags = new ArrayList<>();
            // each tag keeps its "#": the app joins the list as it is
            for (String t : c.tag.split("(?=#)")) if (!t.isEmpty()) tags.add(t);
            return obj("thread_key", c.threadKey, "community_name", c.name, "community_image", c.image,
                    "community_link", "comma://openchat?thread_key=" + c.threadKey, "community_description", c.description,
                    "community_member", String.valueOf(c.auth.size()), "community_like", String.valueOf(c.likes.size()),
                    "only_comma_profile_yn", c.onlyCommaProfileYn, "search_yn", c.searchYn, "reg_date", State.date(c.regDate),
                    "notice_list", arr(notices), "tag_list", arr(tags), "user_auth", auth(c, me), "media_count", String.valueOf(media),
                    "url_count", String.valueOf(urls), "is_like", c.likes.contains(me.user_xid) ? "Y" : "N",
                    "blacklist_yn", c.blacklist.contains(me.user_xid) ? "Y" : "N");
        });
        s.on("POST /api/community/list_community_member", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, String> e : community(st, r.s("thread_key")).auth.entrySet()) list.add(member(st, e.getKey(), e.getValue()));
            return obj("community_member_list", arr(list));
        });

        // membership
        s.on("POST /api/community/regist_community", r -> {
            State.Account me = me(st, r);
            if (st.communities.containsKey(r.s("thread_key"))) throw new StandInServer.Fail(1017, "This open chat is already registered.");
            State.Community c = new State.Community();
            c.threadKey = r.s("thread_key");
            edit(c, r);
            c.category = r.s("category_type");
            c.auth.put(me.user_xid, "master");
            for (String xid : r.list("community_member")) c.auth.putIfAbsent(xid, "member");
            st.communities.put(c.threadKey, c);
            return null;
        });
        s.on("POST /api/community/update_community", r -> {
            State.Community c = community(st, r.s("thread_key"));
            requireManager(c, me(st, r));
            edit(c, r);
            return null;
        });
        s.on("POST /api/community/join_community", r -> {
            State.Account me = me(st, r);
            State.Community c = community(st, r.s("thread_key"));
            if (c.blacklist.contains(me.user_xid)) throw new StandInServer.Fail(1018, "You cannot join this open chat.");
            c.auth.putIfAbsent(me.user_xid, "member");
            return null;
        });
        s.on("POST /api/community/invite_community", r -> {
            State.Community c = community(st, r.s("thread_key"));
            if (!c.auth.containsKey(me(st, r).user_xid)) throw new StandInServer.Fail(1016, "You are not a member of this open chat.");
            for (String xid : r.list("community_member")) if (!c.blacklist.contains(xid)) c.auth.putIfAbsent(xid, "member");
            return null;
        });
        s.on("POST /api/community/out_community", r -> {
            community(st, r.s("thread_key")).auth.remove(me(st, r).user_xid);
            return null;
        });
        s.on("POST /api/community/kick_community", r -> {
            State.Community c = community(st, r.s("thread_key"));
            requireManager(c, me(st, r));
            for (String xid : r.list("community_member")) {
                if ("master".equals(c.auth.get(xid))) continue;
                c.auth.remove(xid);
                if (!c.blacklist.contains(xid)) c.blacklist.add(xid);
            }
            return null;
        });
        s.on("POST /api/community/list_community_blacklist", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String xid : community(st, r.s("thread_key")).blacklist) list.add(member(st, xid, ""));
            return arr(list);
        });
        s.on("POST /api/community/cancel_community_blacklist", r -> {
            State.Community c = community(st, r.s("thread_key"));
            requireManager(c, me(st, r));
            c.blacklist.remove(r.s("blacklist_member"));
            return null;
        });
        s.on("POST /api/community/update_community_user_auth", r -> {
            State.Community c = community(st, r.s("thread_key"));
            if (!auth(c, me(st, r)).equals("master")) throw new StandInServer.Fail(1016, "Only the owner can do this.");
            if (!c.auth.containsKey(r.s("target_user_xid"))) throw new StandInServer.Fail(1008, "This member is not in the open chat.");
            c.auth.put(r.s("target_user_xid"), r.s("user_auth"));
            return null;
        });
        s.on("POST /api/community/like_community", r -> {
            State.Community c = community(st, r.s("thread_key"));
            if (r.s("like_yn").equals("Y")) c.likes.add(me(st, r).user_xid);
            else c.likes.remove(me(st, r).user_xid);
            return null;
        });
        s.on("POST /api/community/regist_community_report", r -> {
            community(st, r.s("thread_key")).reports.add(obj("reporter", me(st, r).user_xid, "target_xid", r.s("target_xid"),
                    "report_type", r.s("report_type"), "report_text", r.s("report_text")));
            return null;
        });
        s.on("POST /api/community/upload_community_image", r -> {
            me(st, r);
            return MainApi.upload(st, r, "image");
        });

        // shared files and links
        s.on("POST /api/community/regist_community_file", r -> {
            State.Account me = me(st, r);
            State.Community c = community(st, r.s("thread_key"));
            long now = State.now();
            c.files.add(obj("community_file_idx", st.next(), "thread_key", c.threadKey, "user_xid", me.user_xid,
                    "file_type", r.s("file_type"), "file_path", r.s("file_path"), "file_thumb_path", r.s("file_thumb_path"),
                    "expire_date", State.date(now + 30L * 24 * 3600 * 1000), "use_flag", "Y", "reg_date", State.date(now)));
            return null;
        });
        s.on("POST /api/community/list_community_file", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : community(st, r.s("thread_key")).files) {
                if (r.s("file_type").isEmpty() || f.get("file_type").getAsString().equals(r.s("file_type"))) list.add(f);
            }
            return arr(list);
        });
        s.on("POST /api/community/delete_community_file", r -> {
            State.Account me = me(st, r);
            State.Community c = community(st, r.s("thread_key"));
            boolean manager = auth(c, me).matches("master|manager");
            c.files.removeIf(f -> f.get("community_file_idx").getAsString().equals(r.s("community_file_idx"))
                    && (manager || f.get("user_xid").getAsString().equals(me.user_xid)));
            return null;
        });

        // notices, their likes and comments
        s.on("POST /api/community/regist_community_notice", r -> {
            State.Account me = me(st, r);
            State.Community c = community(st, r.s("thread_key"));
            requireManager(c, me);
            State.Notice n = new State.Notice();
            n.idx = st.next();
            n.title = r.s("notice_title");
            n.contents = r.s("notice_contents");
            n.writer = me.user_xid;
            c.notices.add(0, n);
            return null;
        });
        s.on("POST /api/community/update_community_notice", r -> {
            State.Notice n = notice(st, r.s("notice_idx"));
            requireManager(ownerOf(st, n), me(st, r));
            n.title = r.s("notice_title");
            n.contents = r.s("notice_contents");
            return null;
        });
        s.on("POST /api/community/update_community_notice_view", r -> {
            State.Notice n = notice(st, r.s("notice_idx"));
            requireManager(ownerOf(st, n), me(st, r));
            n.noticeYn = r.s("notice_yn");
            return null;
        });
        s.on("POST /api/community/delete_community_notice", r -> {
            State.Notice n = notice(st, r.s("notice_idx"));
            State.Community c = ownerOf(st, n);
            requireManager(c, me(st, r));
            c.notices.remove(n);
            return null;
        });
        s.on("POST /api/community/list_community_notice", r -> {
            List<JsonObject> list = new ArrayList<>();
            State.Community c = community(st, r.s("thread_key"));
            for (State.Notice n : c.notices) list.add(noticeItem(n, c.threadKey));
            return obj("community_notice_list", arr(list));
        });
        s.on("POST /api/community/detail_community_notice", r -> {
            State.Account me = me(st, r);
            State.Notice n = notice(st, r.s("notice_idx"));
            n.views++;
            State.Account w = st.byXid(n.writer);
            JsonObject o = noticeItem(n, ownerOf(st, n).threadKey);
            o.addProperty("notice_like", String.valueOf(n.likes.size()));
            o.addProperty("comment_count", String.valueOf(n.comments.size()));
            o.addProperty("user_name", w == null ? "" : w.user_name);
            o.addProperty("user_profile_img", w == null ? "" : w.user_profile_img_url);
            o.addProperty("my_notice_like_yn", n.likes.contains(me.user_xid) ? "Y" : "N");
            return obj("community_notice_detail", o);
        });
        s.on("POST /api/community/like_community_notice", r -> {
            State.Notice n = notice(st, r.s("notice_idx"));
            if (r.s("like_yn").equals("Y")) n.likes.add(me(st, r).user_xid);
            else n.likes.remove(me(st, r).user_xid);
            return null;
        });
        s.on("POST /api/community/list_like_community_notice", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String xid : notice(st, r.s("notice_idx")).likes) {
                State.Account a = st.byXid(xid);
                if (a != null) list.add(obj("user_xid", xid, "user_name", a.user_name, "user_profile_img_url", a.user_profile_img_url, "user_status_msg", a.user_status_msg));
            }
            return obj("like_user_list", arr(list));
        });
        s.on("POST /api/community/regist_community_notice_comment", r -> {
            State.Account me = me(st, r);
            State.Notice n = notice(st, r.s("notice_idx"));
            n.comments.add(obj("comment_idx", st.next(), "notice_idx", n.idx, "user_xid", me.user_xid, "user_name", me.user_name,
                    "user_profile_img", me.user_profile_img_url, "comment", r.s("comment"), "reg_date", State.date(State.now())));
            return null;
        });
        s.on("POST /api/community/list_community_notice_comment", r -> {
            State.Notice n = notice(st, r.s("notice_idx"));
            return obj("total_count", n.comments.size(), "comment_list", arr(n.comments));
        });
        s.on("POST /api/community/delete_community_notice_comment", r -> {
            State.Account me = me(st, r);
            State.Notice n = notice(st, r.s("notice_idx"));
            boolean manager = auth(ownerOf(st, n), me).matches("master|manager");
            n.comments.removeIf(c -> c.get("comment_idx").getAsString().equals(r.s("comment_idx"))
                    && (manager || c.get("user_xid").getAsString().equals(me.user_xid)));
            return null;
        });
    }

    private static void edit(State.Community c, StandInServer.Req r) {
        c.name = or(r, "community_name", c.name);
        c.image = or(r, "community_image", c.image);
        c.tag = or(r, "community_tag", c.tag);
        c.description = or(r, "community_description", c.description);
        c.searchYn = or(r, "search_yn", c.searchYn);
        c.onlyCommaProfileYn = or(r, "only_comma_profile_yn", c.onlyCommaProfileYn);
    }

    private static String or(StandInServer.Req r, String key, String old) {
        return r.o().has(key) ? r.s(key) : old;
    }
}
