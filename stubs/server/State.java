// Stands in for the app's servers on this machine: the one in-memory state (accounts, friends, chat rooms, open chats, wallets, files) all stand-in endpoints share.
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

public class State {
    static final int RESEND_SECONDS = 30;
    static final int DAILY_SENDS = 5;

    /** Server check (GET /app/new_server.json): when set, server_active is "N" and check_time is shown. */
    public volatile boolean maintenance;
    public volatile String checkTime = "";
    /** App version (POST /api/app/version): a newer version than 4.7.9 makes the app offer (or with forceUpdate, force) an update. */
    public volatile String appVersion = "4.7.9";
    public volatile boolean forceUpdate;
    public volatile String noticeUrl = "";
    public volatile String exchangeUrl = "";

    String base;
    final Random random = new Random();
    final List<Account> accounts = new ArrayList<>();
    /** Last verification code, temporary password or confirm link sent to each phone number or e-mail address. */
    final Map<String, String> sent = new HashMap<>();
    final Map<String, List<Long>> sendLog = new HashMap<>();
    final Set<String> verified = new LinkedHashSet<>();
    final Map<String, String[]> emailConfirms = new HashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, Community> communities = new LinkedHashMap<>();
    final Map<String, JsonObject> calls = new HashMap<>();
    final Map<String, String> payTokens = new HashMap<>();
    final Map<String, String[]> walletMails = new HashMap<>();
    final Set<String> exchangeAccounts = new LinkedHashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    /** The image URLs of the one emoticon set every member owns. */
    final List<String> emoticons = new ArrayList<>();
    /** Notices, FAQ and 1:1 inquiries (EtcApi). */
    public final EtcApi.Board board = new EtcApi.Board(this);
    /** Stores, gift cards, CM coin wallets and mall points (PointApi). */
    public final PointApi.Shop shop = new PointApi.Shop(this);
    /** Comma friends and channels, their news, rewards, tickets and referrals (ContentApi). */
    public final ContentApi.Content content = new ContentApi.Content(this);
    int seq;

    /** The code (or temporary password, or e-mail confirm link) last sent to a phone number or e-mail address, as a user would read it. */
    public synchronized String sentTo(String phoneOrEmail) {
        return sent.get(phoneOrEmail);
    }

    public synchronized Account account(String xidOrEmail) {
        for (Account a : accounts) if (a.user_xid.equals(xidOrEmail) || a.user_email.equalsIgnoreCase(xidOrEmail)) return a;
        return null;
    }

    /** Gives an account the US dollars (USDT) an outside deposit would bring to its wallet. */
    public synchronized void deposit(String xid, double usdt) {
        Account a = account(xid);
        a.usdt += usdt;
        a.usdtHistory.add(PayApi.history("in", usdt, 0));
    }

    /** Registers an e-mail address as an account on the exchange, so the app can merge that wallet. */
    public synchronized void addExchangeAccount(String email) {
        exchangeAccounts.add(email);
    }

    String next() {
        return String.valueOf(++seq);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String iso(long ms) {
        return fmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ms);
    }

    static String date(long ms) {
        return fmt("yyyy-MM-dd HH:mm:ss", ms);
    }

    static String fmt(String pattern, long ms) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    String code(int digits, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    /** Sends a fresh code to a phone or e-mail address. */
    String issueCode(String target, String what) {
        throttle(target, what);
        String code = code(6, "0123456789");
        sent.put(target, code);
        StandInServer.log(what + " for " + target + ": " + code);
        return code;
    }

    /** Counts a send to a phone or e-mail: refused with 8000 inside the resend interval while what was sent is unused, 8003 past the daily limit. */
    void throttle(String target, String what) {
        List<Long> log = sendLog.computeIfAbsent(what + ":" + target, k -> new ArrayList<>());
        long now = now();
        log.removeIf(t -> t < now - 24 * 3600 * 1000L);
        if (sent.containsKey(target) && !log.isEmpty() && now - log.get(log.size() - 1) < RESEND_SECONDS * 1000L) {
            int wait = (int) (RESEND_SECONDS - (now - log.get(log.size() - 1)) / 1000);
            throw new StandInServer.Fail(8000, "Please try again later.", StandInServer.obj("title", "Too many requests",
                    "message", "You can request a new " + what + " after", "message_red", wait + " seconds", "next_time", wait));
        }
        if (log.size() >= DAILY_SENDS) {
            throw new StandInServer.Fail(8003, "Daily limit reached.", StandInServer.obj("title", "Daily limit reached",
                    "message", "", "message_red", "You can request up to " + DAILY_SENDS + " per day.", "next_time", -1));
        }
        log.add(now);
    }

    /** The newest account matching, deleted (D) accounts only when asked for. */
    Account find(java.util.function.Predicate<Account> p, boolean withDeleted) {
        for (int i = accounts.size() - 1; i >= 0; i--) {
            Account a = accounts.get(i);
            if ((withDeleted || !"D".equals(a.user_status)) && p.test(a)) return a;
        }
        return null;
    }

    Account byXid(String xid) {
        return find(a -> a.user_xid.equals(xid), true);
    }

    Account byPhone(String phone) {
        return find(a -> a.user_phone.equals(phone), false);
    }

    String profileUrl(String file) {
        return file == null || file.isEmpty() ? "" : file.startsWith("http") ? file : base + "/picture_thumb/" + file;
    }

    String putFile(String dir, String name, byte[] data, String type) {
        String stored = next() + "_" + (name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put("/" + dir + "/" + stored, data);
        fileTypes.put("/" + dir + "/" + stored, type == null ? "application/octet-stream" : type);
        return stored;
    }

    synchronized byte[] file(String path) {
        return files.get(path);
    }

    synchronized String fileType(String path) {
        return fileTypes.get(path);
    }

    /** A member account; its public fields are the app's User JSON. */
    public static class Account {
        public String user_xid, user_email = "", nation_number = "", user_phone = "", user_profile_img = "",
                user_profile_img_url = "", user_background_img = "", user_background_img_url = "", user_name = "",
                user_status_msg = "", user_birthday = "", user_gender = "", c_code = "", c_card_number = "", lang_code = "",
                user_grade = "1", invite_code = "", franchise_xid = "", comma_point = "0", user_email_confirm = "N",
                last_notice_idx = "0", auto_sync = "Y", user_event_yn = "N", user_status = "Y", question = "", answer = "";
        public transient String password = "", join = "A", snsId = "", pushToken = "", selfLang = "", targetLang = "",
                allowYn = "Y", authPwd = "", syncDate = "", kycName = "", kycNumber = "", kycQuestion = "", wallet = "", stockPass = "";
        public transient boolean emailConfirmed;
        public transient double comp, usdt;
        transient int kycImages, authPwdFails;
        transient final Map<String, Rel> friends = new LinkedHashMap<>();
        transient final List<JsonObject> transfers = new ArrayList<>(), compHistory = new ArrayList<>(),
                usdtHistory = new ArrayList<>(), charges = new ArrayList<>(), exchanges = new ArrayList<>();
    }

    /** How an account holds another as a friend. */
    static class Rel {
        String name = "";
        boolean favorite, hidden, rejected;
        long added = now();
    }

    /** A chat room (thread) with its members and messages. */
    static class Room {
        String threadKey, isDirect = "N", alias = "", lastMessage = "", pair = "";
        int threadType, lastSeq;
        long regDate = now(), updateDate = regDate, lastDate = regDate;
        String speaker = "", reserve = "";
        final List<Member> members = new ArrayList<>();
        final List<Msg> msgs = new ArrayList<>();

        Member member(String xid) {
            for (Member m : members) if (m.xid.equals(xid)) return m;
            return null;
        }
    }

    /** A room member; its fields are the app's ThreadMember JSON. */
    static class Member {
        String xid, nickName, profileImageUrl, isOwner = "N", joinDate = iso(now()), extraValue = "", alarm = "Y";
        int readSeq;
        transient int joinSeq;
    }

    /** A stored message; its fields are the app's MessageData JSON. */
    static class Msg {
        Integer seq;
        String xid, message, nickName;
        short type;
        int category;
        long sendDate = now();
    }

    /** An open chat (community) registered on the main API for a chat room. */
    static class Community {
        String threadKey, category = "", name = "", image = "", tag = "", description = "", searchYn = "Y", onlyCommaProfileYn = "N";
        long regDate = now();
        final Map<String, String> auth = new LinkedHashMap<>();
        final Set<String> likes = new LinkedHashSet<>();
        final List<String> blacklist = new ArrayList<>();
        final List<JsonObject> reports = new ArrayList<>();
        final List<Notice> notices = new ArrayList<>();
        final List<JsonObject> files = new ArrayList<>();
    }

    static class Notice {
        String idx, title, contents, noticeYn = "N", writer;
        int views;
        long regDate = now();
        final Set<String> likes = new LinkedHashSet<>();
        final List<JsonObject> comments = new ArrayList<>();
    }
}
