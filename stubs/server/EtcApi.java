// Stands in for the app's servers on this machine: the operator's notices, FAQ and the members' 1:1 inquiries (/api/etc/...).
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.arr;
import static server.StandInServer.obj;

public final class EtcApi {
    private EtcApi() {
    }

    /** Inquiry categories; QNA_009 (bug report) is the one the app lets attach a file to. */
    static final String[][] QNA_CATEGORIES = {{"QNA_001", "Account"}, {"QNA_002", "Chat"}, {"QNA_003", "Translation"},
            {"QNA_004", "CommaPay"}, {"QNA_009", "Bug report"}};

    /** What the operator posts (notices, FAQ) and the inquiries members send. */
    public static final class Board {
        private final State st;
        final List<JsonObject> notices = new ArrayList<>(), faqs = new ArrayList<>(), qnas = new ArrayList<>();
        final Map<String, String> categories = new LinkedHashMap<>();
        /** "xid:faq_idx" -> the member's "was this helpful" answer. */
        final Map<String, String> help = new HashMap<>();

        Board(State st) {
            this.st = st;
        }

        /** Posts a notice; its page is served at notice_detail_url. */
        public void postNotice(String title, String html) {
            synchronized (st) {
                String idx = st.next(), page = "/view/notice/" + idx;
                st.files.put(page, StandInServer.page(title, html).getBytes(StandardCharsets.UTF_8));
                st.fileTypes.put(page, "text/html; charset=UTF-8");
                notices.add(0, obj("notice_idx", idx, "notice_title", title, "notice_contents", html, "reg_date", State.date(State.now()),
                        "notice_thumb_url", "", "notice_detail_url", st.base + page));
            }
        }

        /** Adds a question to a FAQ category; favorites are also listed on top. */
        public String postFaq(String categoryCode, String categoryTitle, String question, String answer, boolean favorite) {
            synchronized (st) {
                String idx = st.next();
                categories.put(categoryCode, categoryTitle);
                faqs.add(obj("faq_idx", idx, "faq_category", categoryCode, "faq_question", question, "faq_answer", answer,
                        "favorite", favorite));
                return idx;
            }
        }

        /** How a member rated a FAQ entry: "Y", "N" or null when not yet. */
        public String helpOf(String xid, String faqIdx) {
            synchronized (st) {
                return help.get(xid + ":" + faqIdx);
            }
        }

        JsonObject faq(JsonObject f, String xid) {
            return obj("faq_idx", f.get("faq_idx"), "faq_category", f.get("faq_category"), "faq_question", f.get("faq_question"),
                    "faq_answer", f.get("faq_answer"), "help_yn", help.containsKey(xid + ":" + f.get("faq_idx").getAsString()) ? "Y" : "N");
        }
    }

    static JsonObject notice(Board b, String idx) {
        for (JsonObject n : b.notices) if (n.get("notice_idx").getAsString().equals(idx)) return n;
        throw new StandInServer.Fail(1008, "This notice does not exist.");
    }

    static void register(StandInServer s) {
        State st = s.state;
        Board b = st.board;

        s.on("POST /api/etc/notice", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : b.notices) {
                JsonObject item = n.deepCopy();
                item.remove("notice_contents");
                list.add(item);
            }
            return obj("list", arr(list));
        });
        s.on("POST /api/etc/notice_view", r -> {
            JsonObject n = notice(b, r.s("notice_idx"));
            return obj("notice_idx", n.get("notice_idx"), "notice_contents", n.get("notice_contents"), "reg_date", n.get("reg_date"),
                    "notice_title", n.get("notice_title"));
        });

        s.on("POST /api/etc/list_faq", r -> {
            String xid = MainApi.me(st, r).user_xid;
            List<JsonObject> favorites = new ArrayList<>(), categories = new ArrayList<>();
            for (JsonObject f : b.faqs) if (f.get("favorite").getAsBoolean()) favorites.add(b.faq(f, xid));
            for (Map.Entry<String, String> c : b.categories.entrySet()) {
                List<JsonObject> inCategory = new ArrayList<>();
                for (JsonObject f : b.faqs) if (f.get("faq_category").getAsString().equals(c.getKey())) inCategory.add(b.faq(f, xid));
                categories.add(obj("category_code", c.getKey(), "category_title", c.getValue(), "category_faq_list", arr(inCategory)));
            }
            return obj("favorite_list", arr(favorites), "faq_list", arr(categories));
        });
        s.on("POST /api/etc/update_faq_help_yn", r -> {
            String xid = MainApi.me(st, r).user_xid, idx = r.s("faq_idx");
            boolean known = false;
            for (JsonObject f : b.faqs) known |= f.get("faq_idx").getAsString().equals(idx);
            if (!known) throw new StandInServer.Fail(1008, "This question does not exist.");
            b.help.put(xid + ":" + idx, r.s("help_yn"));
            return null;
        });

        s.on("POST /api/etc/list_qna_category", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String[] c : QNA_CATEGORIES) list.add(obj("qna_category", c[0], "qna_text", c[1]));
            return arr(list);
        });
        s.on("POST /api/etc/insert_qna", r -> {
            State.Account me = MainApi.me(st, r);
            boolean known = false;
            for (String[] c : QNA_CATEGORIES) known |= c[0].equals(r.s("qna_category"));
            if (!known) throw new StandInServer.Fail(1012, "Please choose the type of inquiry.");
            if (r.s("qna_title").trim().isEmpty() || r.s("qna_body").trim().isEmpty()) throw new StandInServer.Fail(1012, "Please enter a title and a message.");
            b.qnas.add(0, obj("qna_idx", st.next(), "qna_category", r.s("qna_category"), "qna_title", r.s("qna_title"), "qna_body", r.s("qna_body"),
                    "user_xid", me.user_xid, "user_name", r.s("user_name"), "qna_answer", "", "qna_answer_date", "", "reg_date", State.date(State.now())));
            return null;
        });
        s.on("POST /api/etc/list_qna", r -> {
            String xid = MainApi.me(st, r).user_xid;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject q : b.qnas) if (q.get("user_xid").getAsString().equals(xid)) mine.add(q);
            return arr(mine);
        });
    }
}
