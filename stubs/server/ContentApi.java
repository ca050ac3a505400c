// Stands in for the app's servers on this machine: Comma friends and channels (business accounts) with their news, the reward,
// gift-box, ticket-event and referral-point calls, and image text detection.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.arr;
import static server.StandInServer.esc;
import static server.StandInServer.obj;
import static server.StandInServer.page;
import static server.StandInServer.pageOf;

public final class ContentApi {
    /** Points (TOKTOK) a member earns for each friend who signs up with the member's invite code. */
    static final int REFERRAL_POINTS = 1000;
    /** The ticket event gives one ticket, then again only after this many seconds. */
    static final int TICKET_EVENT_SECONDS = 3600;

    private ContentApi() {
    }

    /** The state of this area; a test sets up businesses, news, rewards and the text shown in pictures through it. */
    public static final class Content {
        private final State st;
        /** The text printed in any picture the phone sends: there is no OCR engine here, so a test says what the picture shows. */
        public volatile String printedText = "";
        final Map<String, Business> businesses = new LinkedHashMap<>();
        final Map<String, News> news = new LinkedHashMap<>();
        final Map<String, Set<String>> follows = new HashMap<>();
        final Map<String, List<Achievement>> achievements = new HashMap<>();
        final Map<String, Integer> tickets = new HashMap<>();
        final Map<String, Long> ticketEventAt = new HashMap<>();
        /** The ad messages an ad service holds for the members (AdList JSON); no ad service runs here, so none are held. */
        final List<JsonObject> ads = new ArrayList<>();

        Content(State st) {
            this.st = st;
        }

        /** Registers a business account as a Comma friend (lang "") or a Comma Channel for users of a language ("ja"); its franchise_xid. */
        public String addBusiness(String name, String category, String lang, String statusMsg) {
            synchronized (st) {
                State.Account a = new State.Account();
                a.user_xid = String.valueOf(10000000 + st.accounts.size() + 1);
                a.user_name = name;
                a.user_status_msg = statusMsg;
                a.franchise_xid = "F" + st.next();
                st.accounts.add(a);
                businesses.put(a.franchise_xid, new Business(a, category, lang));
                return a.franchise_xid;
            }
        }

        /** A business posts news; its franchise_news_idx. */
        public String postNews(String franchiseXid, String text) {
            synchronized (st) {
                News n = new News(st.next(), businesses.get(franchiseXid), text);
                news.put(n.idx, n);
                return n.idx;
            }
        }

        /** A member reaches an achievement: its points and tickets are credited now and shown in a reward pop-up. */
        public void achieve(String xid, String title, int toktok, int ticket) {
            synchronized (st) {
                Achievement h = new Achievement(st.next(), title, toktok, ticket);
                achievements.computeIfAbsent(xid, k -> new ArrayList<>()).add(h);
                credit(st.byXid(xid), toktok, ticket);
            }
        }

        public int tickets(String xid) {
            synchronized (st) {
                return tickets.getOrDefault(xid, 0);
            }
        }

        public boolean follows(String xid, String franchiseXid) {
            synchronized (st) {
                return follows.getOrDefault(xid, new LinkedHashSet<>()).contains(franchiseXid);
            }
        }

        public List<String> comments(String newsIdx) {
            synchronized (st) {
                List<String> out = new ArrayList<>();
                for (String[] c : news.get(newsIdx).comments) out.add(c[1]);
                return out;
            }
        }

        void credit(State.Account a, int toktok, int ticket) {
            a.comma_point = PointApi.num(PointApi.points(a) + toktok);
            tickets.merge(a.user_xid, ticket, Integer::sum);
        }
    }

    static final class Business {
        final State.Account account;
        final String category, lang;

        Business(State.Account account, String category, String lang) {
            this.account = account;
            this.category = category;
            this.lang = lang;
        }
    }

    static final class News {
        final String idx;
        final Business by;
        final String text;
        final long regDate = State.now();
        final Set<String> likes = new LinkedHashSet<>();
        final List<String[]> comments = new ArrayList<>();

        News(String idx, Business by, String text) {
            this.idx = idx;
            this.by = by;
            this.text = text;
        }
    }

    static final class Achievement {
        final String id, title;
        final int toktok, ticket;
        boolean shown, bonusTaken;

        Achievement(String id, String title, int toktok, int ticket) {
            this.id = id;
            this.title = title;
            this.toktok = toktok;
            this.ticket = ticket;
        }
    }

    /** A member entered the invite code (c_code) of the member who invited them: the inviter earns the referral points. */
    static void invited(State st, State.Account a, String inviteCode) {
        State.Account by = inviteCode.isEmpty() ? null : st.find(x -> x != a && x.c_code.equals(inviteCode), false);
        if (by != null) st.content.achieve(by.user_xid, "A friend joined with your invite code", REFERRAL_POINTS, 0);
    }

    static Business business(Content c, String franchiseXid) {
        Business b = c.businesses.get(franchiseXid);
        if (b == null) throw new StandInServer.Fail(1008, "No such Comma friend.");
        return b;
    }

    static Set<String> follows(Content c, State.Account me) {
        return c.follows.computeIfAbsent(me.user_xid, k -> new LinkedHashSet<>());
    }

    /** The app's Friend JSON for a business as the caller holds it. */
    static JsonObject friend(Content c, Business b, State.Account me) {
        JsonObject f = MainApi.friend(b.account, null);
        String yn = follows(c, me).contains(b.account.franchise_xid) ? "Y" : "N";
        f.addProperty("friend_yn", yn);
        f.addProperty("is_friend", yn);
        return f;
    }

    static Achievement achievement(Content c, State.Account me, String id) {
        for (Achievement h : c.achievements.getOrDefault(me.user_xid, new ArrayList<>())) if (h.id.equals(id)) return h;
        throw new StandInServer.Fail(1008, "No such reward.");
    }

    static void register(StandInServer s) {
        State st = s.state;
        Content c = st.content;

        // Comma friends (lang "") and Comma Channels ("ja"), by category
        s.on("POST /api/friend/list_comma_friend_category", r -> {
            List<JsonObject> out = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (Business b : c.businesses.values()) {
                if (b.lang.equals(r.s("lang_code")) && seen.add(b.category)) out.add(obj("code_value", b.category, "text_value", b.category, "icon_img", ""));
            }
            return arr(out);
        });
        s.on("POST /api/friend/list_comma_friend", r -> {
            State.Account me = MainApi.me(st, r);
            List<JsonObject> recommend = new ArrayList<>(), mine = new ArrayList<>();
            for (Business b : c.businesses.values()) {
                if (!b.lang.equals(r.s("lang_code")) || !r.s("code_value").isEmpty() && !b.category.equals(r.s("code_value"))) continue;
                (follows(c, me).contains(b.account.franchise_xid) ? mine : recommend).add(friend(c, b, me));
            }
            // no reward ads are run on this stand-in
            return obj("recommend_comma_friend", arr(recommend), "reward_ad", arr(new ArrayList<>()), "comma_friend", arr(mine));
        });
        s.on("POST /api/friend/list_recommend_comma_friend", r -> {
            State.Account me = MainApi.me(st, r);
            List<Business> in = new ArrayList<>();
            for (Business b : c.businesses.values()) {
                if (b.lang.isEmpty() && b.category.equals(r.s("code_value")) && !follows(c, me).contains(b.account.franchise_xid)) in.add(b);
            }
            List<JsonObject> recommend = new ArrayList<>(), rising = new ArrayList<>();
            for (Business b : in) recommend.add(recommended(b));
            // rising: the most followed first
            in.sort((x, y) -> followers(c, y) - followers(c, x));
            for (Business b : in) rising.add(recommended(b));
            return obj("recommend_comma_friend", arr(recommend), "rising_comma_friend", arr(rising));
        });
        s.on("POST /api/friend/comma_friend_info", r -> friend(c, business(c, r.s("franchise_xid")), MainApi.me(st, r)));
        s.on("POST /api/friend/add_comma_friend", r -> {
            State.Account me = MainApi.me(st, r);
            follows(c, me).add(business(c, r.s("franchise_xid")).account.franchise_xid);
            return null;
        });
        s.on("POST /api/friend/remove_comma_friend", r -> {
            State.Account me = MainApi.me(st, r);
            follows(c, me).remove(business(c, r.s("franchise_xid")).account.franchise_xid);
            return null;
        });
        s.on("POST /api/friend/list_comma_friend_news", r -> {
            State.Account me = MainApi.me(st, r);
            Business b = business(c, r.s("franchise_xid"));
            List<JsonObject> all = new ArrayList<>();
            for (News n : c.news.values()) if (n.by == b) all.add(0, news(n, me));
            return obj("total_count", all.size(), "list", arr(pageOf(all, r.i("page", 1), 10)));
        });
        s.on("POST /api/friend/list_friend_news_comment", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String[] cm : news(c, r.s("franchise_news_idx")).comments) {
                State.Account a = st.byXid(cm[0]);
                list.add(obj("user_name", a.user_name, "user_profile_img", a.user_profile_img, "user_profile_img_url", a.user_profile_img_url,
                        "news_comment", cm[1], "reg_date", cm[2]));
            }
            return obj("total_count", list.size(), "list", arr(list));
        });
        s.on("POST /api/friend/set_friend_news_comment", r -> {
            State.Account me = MainApi.me(st, r);
            if (r.s("news_comment").trim().isEmpty()) throw new StandInServer.Fail(1012, "Please enter a comment.");
            news(c, r.s("franchise_news_idx")).comments.add(new String[]{me.user_xid, r.s("news_comment"), State.date(State.now())});
            return null;
        });
        s.on("POST /api/friend/set_favorite_friend_news", r -> {
            State.Account me = MainApi.me(st, r);
            News n = news(c, r.s("franchise_news_idx"));
            if (r.s("favorite_yn").equals("Y")) n.likes.add(me.user_xid);
            else n.likes.remove(me.user_xid);
            return null;
        });

        // rewards: the pop-up of new achievements, their AdMob bonus, the gift box and the ticket event
        s.on("POST /api/user/list_user_reward", r -> {
            State.Account me = MainApi.me(st, r);
            List<Achievement> all = c.achievements.getOrDefault(me.user_xid, new ArrayList<>());
            List<JsonObject> fresh = new ArrayList<>();
            for (Achievement h : all) {
                if (h.shown) continue;
                h.shown = true;
                fresh.add(obj("achievements_title", h.title, "reward_toktok", String.valueOf(h.toktok), "reward_ticket", String.valueOf(h.ticket),
                        "reward_date", State.date(State.now())));
            }
            Achievement last = all.isEmpty() ? null : all.get(all.size() - 1);
            return obj("reward_list", arr(fresh), "admob_reward_yn", last == null || last.bonusTaken ? "Y" : "N",
                    "admob_reward_ticket", last == null ? "0" : String.valueOf(last.ticket), "achievements_id", last == null ? "" : last.id);
        });
        s.on("POST /api/message/list_giftbox", r -> {
            State.Account me = MainApi.me(st, r);
            // the bonuses not received yet, each once
            List<JsonObject> list = new ArrayList<>();
            for (Achievement h : c.achievements.getOrDefault(me.user_xid, new ArrayList<>())) {
                if (!h.bonusTaken) list.add(obj("achievements_id", h.id, "achievements_title", h.title, "is_reward", "N", "next_reg_date", 0,
                        "total_count", 1, "remaining_count", 1, "reward_ticket", h.ticket, "reward_toktok", h.toktok));
            }
            return obj("new_count", list.size(), "giftbox_list", arr(list), "event_type", "");
        });
        // an achievement's bonus once more with no ad watched, twice over after an AdMob video
        StandInServer.Handler bonus = r -> {
            State.Account me = MainApi.me(st, r);
            Achievement h = achievement(c, me, r.s("achievements_id"));
            if (h.bonusTaken) throw new StandInServer.Fail(1016, "You have already received this reward.");
            h.bonusTaken = true;
            int times = r.path.endsWith("/reward_admob") ? 2 : 1;
            c.credit(me, h.toktok * times, h.ticket * times);
            return obj("reward_toktok", h.toktok * times, "reward_ticket", h.ticket * times);
        };
        s.on("POST /api/admob/reward_admob", bonus);
        s.on("POST /api/admob/reward_no_admob", bonus);
        s.on("POST /api/events/next_reward_time", r -> obj("ticket_count", c.tickets(MainApi.me(st, r).user_xid), "next_reward_time", ticketWait(c, MainApi.me(st, r))));
        s.on("POST /api/events/reward_ticket", r -> {
            State.Account me = MainApi.me(st, r);
            long wait = ticketWait(c, me);
            if (wait > 0) throw new StandInServer.Fail(1017, "Your next gift ticket is ready in " + (wait + 59) / 60 + " minutes.");
            c.ticketEventAt.put(me.user_xid, State.now());
            c.credit(me, 0, 1);
            return obj("ticket_count", 1, "next_reward_time", TICKET_EVENT_SECONDS);
        });

        // the events page: the member's tickets and the bonuses not received yet, each offered through the app's AdMob bridge
        s.on("GET /view/event_home_android", r -> {
            State.Account me = MainApi.other(st, r.s("user_xid"));
            StringBuilder body = new StringBuilder("<p>" + esc(me.user_name) + ": " + c.tickets(me.user_xid) + " tickets</p>");
            for (Achievement h : c.achievements.getOrDefault(me.user_xid, new ArrayList<>())) {
                if (!h.bonusTaken) body.append("<p>").append(esc(h.title)).append(" <button onclick=\"comma.requestGoogleAdmob('")
                        .append(h.id).append("')\">Get the bonus</button></p>");
            }
            return page("Events", body);
        });
        // the Contents tab's pages: the Comma friends' news, newest first, the most liked first, or of the sports category
        for (String section : new String[]{"contents_ranking", "contents_now", "contents_sports", "contents"}) {
            s.on("GET /view/" + section, r -> {
                List<News> list = new ArrayList<>(c.news.values());
                Collections.reverse(list);
                if (section.equals("contents_ranking")) list.sort((x, y) -> y.likes.size() - x.likes.size());
                if (section.equals("contents_sports")) list.removeIf(n -> !n.by.category.equalsIgnoreCase("sports"));
                StringBuilder body = new StringBuilder();
                for (News n : list) {
                    body.append("<p><b>").append(esc(n.by.account.user_name)).append("</b> ").append(esc(n.text)).append(" (").append(n.likes.size()).append(" likes)</p>");
                }
                return page(section.equals("contents") ? "Contents" : "Contents " + section.substring(9), body);
            });
        }
        // the ad messages held for the member, a page at a time
        s.on("POST /api/ad/list_ad_message", r -> {
            MainApi.me(st, r);
            return obj("ad_list", arr(pageOf(c.ads, r.i("page", 1), 20)), "total_cnt", c.ads.size(), "page", Math.max(1, r.i("page", 1)));
        });

        // referral points: the friends who signed up with my invite code
        s.on("POST /api/point/recommand_friend_info", r -> {
            State.Account me = MainApi.me(st, r);
            List<JsonObject> list = new ArrayList<>();
            for (State.Account a : st.accounts) {
                if (me.c_code.isEmpty() || !me.c_code.equals(a.invite_code)) continue;
                list.add(obj("user_xid", a.user_xid, "invite_code", a.invite_code, "wallet_addr", a.wallet, "c_code", a.c_code, "user_name", a.user_name,
                        "user_phone", a.user_phone, "user_email", a.user_email, "user_gender", a.user_gender, "user_profile_img", a.user_profile_img,
                        "user_background_img", a.user_background_img, "user_profile_img_url", a.user_profile_img_url,
                        "user_background_img_url", a.user_background_img_url, "user_birthday", a.user_birthday, "user_status_msg", a.user_status_msg,
                        "user_grade", a.user_grade, "lang_code", a.lang_code, "nation_number", a.nation_number, "franchise_xid", a.franchise_xid,
                        "c_card_number", a.c_card_number, "comma_point", a.comma_point));
            }
            return obj("recommend_point", String.valueOf(list.size() * REFERRAL_POINTS), "recommend_count", list.size(), "recommend_list", arr(list));
        });

        // text in a picture: what a test says the picture shows, in the language its script tells
        s.on("POST /api/translate/google_ocr_text_detection", r -> {
            if (r.s("base64_image").isEmpty()) throw new StandInServer.Fail(400, "No image was sent.");
            String text = c.printedText;
            String locale = text.isEmpty() ? "" : text.matches("(?s).*[\\uAC00-\\uD7A3].*") ? "ko"
                    : text.matches("(?s).*[\\u3040-\\u30FF].*") ? "ja" : text.matches("(?s).*[\\u4E00-\\u9FFF].*") ? "zh-CN" : "en";
            return obj("locale", locale, "description", text);
        });
    }

    static News news(Content c, String idx) {
        News n = c.news.get(idx);
        if (n == null) throw new StandInServer.Fail(1008, "No such news.");
        return n;
    }

    static JsonObject news(News n, State.Account me) {
        State.Account b = n.by.account;
        return obj("franchise_news_idx", n.idx, "franchise_name", b.user_name, "news_title", "", "news_text", n.text,
                "franchise_thumb_url", b.user_profile_img_url, "news_image_url", "", "favorite_count", String.valueOf(n.likes.size()),
                "favorite_yn", n.likes.contains(me.user_xid) ? "Y" : "N", "comment_count", String.valueOf(n.comments.size()),
                "reg_date", State.date(n.regDate), "news_image_height", 0, "news_image_width", 0);
    }

    static JsonObject recommended(Business b) {
        State.Account a = b.account;
        return obj("franchise_xid", a.franchise_xid, "user_xid", a.user_xid, "user_email", a.user_email, "nation_number", a.nation_number,
                "user_phone", a.user_phone, "user_profile_img", a.user_profile_img, "user_background_img", a.user_background_img,
                "user_profile_img_url", a.user_profile_img_url, "user_background_img_url", a.user_background_img_url,
                "franchise_news_url", "", "friend_name", a.user_name, "user_status_msg", a.user_status_msg);
    }

    static int followers(Content c, Business b) {
        int n = 0;
        for (Set<String> f : c.follows.values()) if (f.contains(b.account.franchise_xid)) n++;
        return n;
    }

    static long ticketWait(Content c, State.Account me) {
        Long at = c.ticketEventAt.get(me.user_xid);
        return at == null ? 0 : Math.max(0, TICKET_EVENT_SECONDS - (State.now() - at) / 1000);
    }
}
