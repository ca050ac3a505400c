// Stands in for the app's servers on this machine: the main API (/api/...): start-up, accounts, friends, translation, uploads and the other main-screen calls.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static server.StandInServer.arr;
import static server.StandInServer.obj;

final class MainApi {
    private MainApi() {
    }

    static final String[][] TERMS = {
            {"terms", "<h3>Terms of service</h3><p>Comma stand-in terms of service.</p>"},
            {"privacy", "<h3>Privacy policy</h3><p>Comma stand-in privacy policy.</p>"},
            {"location", "<h3>Location terms</h3><p>Comma stand-in location terms.</p>"}};

    /** The account of the request's Authorization: Basic base64(email:password), or base64(snsId:) for SNS accounts. */
    static State.Account me(State st, StandInServer.Req r) {
        String[] id = r.basic();
        State.Account a = id == null ? null : id[1].isEmpty()
                ? st.find(x -> !x.join.equals("A") && x.snsId.equals(id[0]), true)
                : st.find(x -> x.join.equals("A") && x.user_email.equalsIgnoreCase(id[0]) && x.password.equals(id[1]), true);
        if (a == null) throw new StandInServer.Fail(9001, "Please log in again.");
        return a;
    }

    static State.Account other(State st, String xid) {
        State.Account a = st.byXid(xid);
        if (a == null) throw new StandInServer.Fail(1008, "No such member.");
        return a;
    }

    static JsonObject smsResult(String message) {
        return obj("title", "", "message", message, "message_red", "", "next_time", State.RESEND_SECONDS);
    }

    static StandInServer.Fail taken() {
        return new StandInServer.Fail(1003, "This e-mail address is already in use.");
    }

    static void register(StandInServer s) {
        State st = s.state;

        // start-up gates
        s.on("GET /app/new_server.json", r -> obj("server_active", st.maintenance ? "N" : "Y", "check_time", st.checkTime));
        s.on("POST /api/app/version", r -> obj("platform", r.s("user_platform"), "version", st.appVersion,
                "force_yn", st.forceUpdate ? "Y" : "N", "notice_yn", st.noticeUrl.isEmpty() ? "N" : "Y",
                "notice_url", st.noticeUrl, "exchange_url", st.exchangeUrl));
        for (String[] t : TERMS) {
            s.on("POST /api/etc/" + t[0], r -> obj("policy_date", r.s("policy_date").isEmpty() ? "2021-07-07" : r.s("policy_date"), "policy_contents", t[1]));
        }

        // phone verification
        StandInServer.Handler sms = r -> {
            st.issueCode(r.s("user_phone"), "SMS code");
            return smsResult("A verification code was sent to " + r.s("user_phone") + ".");
        };
        s.on("POST /api/common/request_sms_number", sms);
        s.on("POST /api/common/request_sms_number_v2", sms);
        s.on("POST /api/common/request_sms_number_regist", sms);
        s.on("POST /api/common/check_sms_number", r -> {
            checkCode(st, r.s("user_phone"), r.s("auth_number"));
            State.Account a = st.byPhone(r.s("user_phone"));
            if (a != null) throw new StandInServer.Fail(1001, "This phone number is already registered.", joinData(a));
            st.verified.add(r.s("user_phone"));
            return obj("user_join", "", "user_email", "", "title", "", "message", "", "message_red", "");
        });
        s.on("POST /api/common/check_sms_number_v2", r -> {
            checkCode(st, r.s("user_phone"), r.s("auth_number"));
            State.Account a = st.byPhone(r.s("user_phone"));
            if (a != null && !a.join.equals("A")) throw new StandInServer.Fail(1007, "This phone number belongs to an SNS account.", joinData(a));
            st.verified.add(r.s("user_phone"));
            return a == null ? obj("user_join", "", "user_email", "") : joinData(a);
        });

        // e-mail verification
        s.on("POST /api/common/request_email_number", r -> {
            st.issueCode(r.s("auth_target"), "e-mail code");
            return null;
        });
        s.on("POST /api/common/check_email_number", r -> {
            checkCode(st, r.s("auth_target"), r.s("auth_number"));
            st.verified.add(r.s("auth_target").toLowerCase());
            return null;
        });
        StandInServer.Handler confirmMail = r -> {
            State.Account me = me(st, r);
            String email = r.s("user_email");
            if (email.isEmpty()) throw new StandInServer.Fail(1012, "Please enter your e-mail address.");
            if (r.s("type").equals("user_email") && takenEmail(st, email, me)) throw taken();
            st.throttle(email, "e-mail confirm link");
            String key = st.code(24, "abcdefghijklmnopqrstuvwxyz0123456789");
            st.emailConfirms.put(key, new String[]{me.user_xid, email, r.s("type")});
            me.emailConfirmed = false;
            st.sent.put(email, st.base + "/api/user/confirm_email?key=" + key);
            StandInServer.log("e-mail confirm link for " + email + ": " + st.sent.get(email));
            return r.path.endsWith("_v2") ? obj("next_time", State.RESEND_SECONDS, "title", "", "message", "", "message_red", "") : null;
        };
        s.on("POST /api/user/request_user_email_comfirm", confirmMail);
        s.on("POST /api/user/request_user_email_comfirm_v2", confirmMail);
        // the link in the confirm mail
        s.on("GET /api/user/confirm_email", StandInServer.Kind.RAW, r -> {
            String[] c = st.emailConfirms.remove(r.s("key"));
            if (c == null) throw new StandInServer.Fail(404, "This link has expired.");
            State.Account a = st.byXid(c[0]);
            a.emailConfirmed = true;
            if (c[2].equals("user_email")) {
                a.user_email = c[1];
                a.user_email_confirm = "Y";
            }
            return obj("message", "Your e-mail address is confirmed.");
        });
        s.on("POST /api/user/check_user_email_confirm", r -> obj("confirm_yn", me(st, r).emailConfirmed ? "Y" : "N"));

        // sign-up, login, account
        s.on("POST /api/user/check_user_email", r -> {
            if (takenEmail(st, r.s("user_email"), null)) throw taken();
            return null;
        });
        s.on("POST /api/user/regist_v2", r -> {
            String join = r.s("user_join").isEmpty() ? "A" : r.s("user_join");
            if (st.byPhone(r.s("user_phone")) != null) throw new StandInServer.Fail(1001, "This phone number is already registered.");
            if (!st.verified.contains(r.s("user_phone"))) throw new StandInServer.Fail(1005, "Please verify your phone number first.");
            if (join.equals("A") && (r.s("user_email").isEmpty() || r.s("user_pwd").isEmpty())) throw new StandInServer.Fail(1012, "Please enter your e-mail and password.");
            if (!r.s("user_email").isEmpty() && takenEmail(st, r.s("user_email"), null)) throw taken();
            if (!join.equals("A") && st.find(x -> x.join.equals(join) && x.snsId.equals(r.s("user_sns_id")), false) != null) {
                throw new StandInServer.Fail(1004, "This SNS account is already registered.");
            }
            State.Account a = new State.Account();
            a.user_xid = String.valueOf(10000000 + st.accounts.size() + 1);
            a.join = join;
            a.snsId = r.s("user_sns_id");
            a.password = r.s("user_pwd");
            a.user_email = r.s("user_email");
            a.user_email_confirm = a.user_email.isEmpty() ? "N" : "Y";
            a.nation_number = r.s("nation_number");
            a.user_phone = r.s("user_phone");
            a.user_profile_img = r.s("user_profile_img");
            a.user_profile_img_url = st.profileUrl(a.user_profile_img);
            a.user_name = r.s("user_name");
            a.user_birthday = r.s("user_birthday");
            a.user_gender = r.s("user_gender");
            a.lang_code = r.s("lang_code");
            a.pushToken = r.s("user_registration_id");
            a.c_code = st.code(8, "0123456789");
            a.invite_code = r.s("invite_code");
            st.verified.remove(a.user_phone);
            st.accounts.add(a);
            ContentApi.invited(st, a, r.s("invite_code"));
            StandInServer.log("registered " + a.user_xid + " " + a.user_email + " " + a.user_phone);
            return a;
        });
        s.on("POST /api/user/login_v2", r -> {
            if (r.basic() == null) throw new StandInServer.Fail(1006, "Please enter your e-mail and password.");
            State.Account a;
            try {
                a = me(st, r);
            } catch (StandInServer.Fail f) {
                throw new StandInServer.Fail(1006, "The e-mail address or password is incorrect.");
            }
            a.pushToken = r.s("user_registration_id");
            return a;
        });
        s.on("POST /api/user/info", r -> me(st, r));
        s.on("POST /api/user/sns_check_v3", r -> obj("regist_yn",
                st.find(x -> x.join.equals(r.s("user_join")) && x.snsId.equals(r.s("user_sns_id")), false) != null ? "Y" : "N"));
        s.on("POST /api/user/find_id", r -> {
            State.Account a = st.byPhone(r.s("user_phone"));
            if (a == null) throw new StandInServer.Fail(1008, "No account is registered with this phone number.");
            if (!a.join.equals("A")) throw new StandInServer.Fail(1007, "This phone number belongs to an SNS account.", joinData(a));
            st.throttle(a.user_phone, "ID");
            st.sent.put(a.user_phone, a.user_email);
            StandInServer.log("ID sent to " + a.user_phone + ": " + a.user_email);
            return new StandInServer.Reply("Your ID was sent to " + a.user_phone + " by SMS.");
        });
        StandInServer.Handler findPwd = r -> {
            boolean byMail = r.s("type").equals("email");
            String target = r.s("search_text");
            State.Account a = byMail ? st.find(x -> x.user_email.equalsIgnoreCase(target), false) : st.byPhone(target);
            if (a == null) throw new StandInServer.Fail(1008, "No account was found.");
            if (!a.join.equals("A")) throw new StandInServer.Fail(1007, "This account signs in with SNS.", joinData(a));
            st.throttle(target, "temporary password");
            a.password = st.code(10, "abcdefghijkmnpqrstuvwxyz23456789");
            st.sent.put(target, a.password);
            StandInServer.log("temporary password for " + target + ": " + a.password);
            return r.path.endsWith("_v3") ? obj("next_time", State.RESEND_SECONDS, "title", "", "message", "", "message_red", "") : null;
        };
        s.on("POST /api/user/find_pwd_v2", findPwd);
        s.on("POST /api/user/find_pwd_v3", findPwd);
        s.on("POST /api/user/edit_user_email", r -> {
            State.Account me = me(st, r);
            String email = r.s("user_email");
            if (takenEmail(st, email, me)) throw taken();
            if (!st.verified.remove(email.toLowerCase())) throw new StandInServer.Fail(1002, "Please verify this e-mail address first.");
            me.user_email = email;
            me.user_email_confirm = "Y";
            return null;
        });
        s.on("POST /api/user/check_pwd", r -> {
            checkPwd(me(st, r), r.s("user_pwd"));
            return null;
        });
        s.on("POST /api/user/edit_user_pwd", r -> {
            State.Account me = me(st, r);
            checkPwd(me, r.s("user_pwd"));
            if (r.s("new_user_pwd").isEmpty() || !r.s("new_user_pwd").equals(r.s("check_user_pwd"))) {
                throw new StandInServer.Fail(1013, "The new passwords do not match.");
            }
            me.password = r.s("new_user_pwd");
            return null;
        });
        s.on("POST /api/user/edit_user_status_msg", r -> {
            me(st, r).user_status_msg = r.s("user_status_msg");
            return null;
        });
        s.on("POST /api/user/edit_user_name", r -> {
            me(st, r).user_name = r.s("user_name");
            return null;
        });
        // the code of the member who invited me (their c_code), entered once
        s.on("POST /api/user/edit_invite_code", r -> {
            State.Account me = me(st, r);
            String code = r.s("invite_code");
            if (!me.invite_code.isEmpty()) throw new StandInServer.Fail(1016, "You have already entered an invite code.");
            if (st.find(x -> x != me && x.c_code.equals(code), false) == null) throw new StandInServer.Fail(1008, "No member has this invite code.");
            me.invite_code = code;
            ContentApi.invited(st, me, code);
            return null;
        });
        s.on("POST /api/user/edit_user_info", r -> {
            State.Account me = me(st, r);
            // a date column: "1990-5-9" is kept as 1990-05-09
            String[] ymd = r.s("user_birthday").split("-");
            me.user_birthday = ymd.length == 3 ? String.format("%s-%02d-%02d", ymd[0], Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])) : r.s("user_birthday");
            me.user_gender = r.s("user_gender");
            return null;
        });
        s.on("POST /api/user/edit_user_profile_img", r -> {
            State.Account me = me(st, r);
            me.user_profile_img = r.s("user_profile_img");
            me.user_profile_img_url = st.profileUrl(me.user_profile_img);
            return null;
        });
        s.on("POST /api/user/edit_user_background_img", r -> {
            State.Account me = me(st, r);
            me.user_background_img = r.s("user_background_img");
            me.user_background_img_url = st.profileUrl(me.user_background_img);
            return null;
        });
        s.on("POST /api/user/logout", r -> {
            me(st, r).pushToken = "";
            return null;
        });
        s.on("POST /api/user/delete", r -> {
            State.Account me = me(st, r);
            me.user_status = "D";
            me.pushToken = "";
            for (State.Account a : st.accounts) a.friends.remove(me.user_xid);
            return null;
        });

        // identity check (KYC): N = to do, R = under review, C = certified, F = rejected
        s.on("POST /api/user/request_kyc_certification", r -> {
            State.Account me = me(st, r);
            me.kycName = r.s("user_name");
            me.kycNumber = r.s("private_number");
            me.kycQuestion = r.s("question");
            me.kycImages = 0;
            for (StandInServer.Part p : r.parts().values()) if (p.filename != null) me.kycImages++;
            if (me.kycImages == 0) throw new StandInServer.Fail(1012, "Please attach a photo of your ID card.");
            if (me.user_status.equals("N") || me.user_status.equals("F")) me.user_status = "R";
            return null;
        });
        s.on("POST /api/user/check_kyc_certification", r -> {
            State.Account me = me(st, r);
            String status = me.user_status.matches("[CRF]") ? me.user_status : "N";
            return obj("status", status, "redirect_url", "/view/kyc?user_xid=" + me.user_xid);
        });

        // assets (payment) password; 1010 = locked after too many wrong tries
        s.on("POST /api/user/get_user_auth_pwd", r -> obj("user_auth_pwd_yn", me(st, r).authPwd.isEmpty() ? "N" : "Y"));
        s.on("POST /api/user/edit_user_auth_pwd", r -> {
            State.Account me = me(st, r);
            // set in clear, checked as its SHA-256 (hex)
            me.authPwd = sha256(r.s("user_auth_pwd"));
            me.authPwdFails = 0;
            return null;
        });
        s.on("POST /api/user/check_auth_pwd", r -> {
            State.Account me = me(st, r);
            if (me.authPwdFails >= 5) throw new StandInServer.Fail(1010, "Too many wrong tries. Please set your password again.");
            if (me.authPwd.isEmpty() || !me.authPwd.equals(r.s("user_auth_pwd"))) {
                me.authPwdFails++;
                throw new StandInServer.Fail(me.authPwdFails >= 5 ? 1010 : 1009, "The password is incorrect.");
            }
            me.authPwdFails = 0;
            return null;
        });

        // main screen on arrival
        s.on("POST /api/user/upload_contact", r -> {
            State.Account me = me(st, r);
            if (!me.auto_sync.equals("Y")) return null;
            for (JsonElement e : r.json().isJsonArray() ? r.json().getAsJsonArray() : new JsonArray()) {
                JsonObject c = e.getAsJsonObject();
                String phone = c.has("phone_number") ? c.get("phone_number").getAsString() : "";
                State.Account a = st.find(x -> samePhone(x.user_phone, phone), false);
                if (a != null && a != me && !me.friends.containsKey(a.user_xid)) {
                    State.Rel rel = new State.Rel();
                    rel.name = c.has("contact_name") ? c.get("contact_name").getAsString() : a.user_name;
                    me.friends.put(a.user_xid, rel);
                }
            }
            me.syncDate = State.date(State.now());
            return null;
        });
        s.on("GET /api/user/translate_language", r -> {
            State.Account me = me(st, r);
            return obj("self_lang", me.selfLang, "target_lang", me.targetLang);
        });
        s.on("POST /api/user/translate_language", r -> {
            State.Account me = me(st, r);
            me.selfLang = r.s("self_lang");
            me.targetLang = r.s("target_lang");
            return null;
        });
        // no notices or pending exchanges are run on this stand-in
        s.on("POST /api/etc/message", r -> obj("list", new JsonArray()));
        s.on("POST /api/token/list_translate_status", r -> obj("list", new JsonArray()));
        // the app has no shop: every member owns the one emoticon set the server hands out, its images placeholders of one solid shape each
        s.on("POST /api/chat/my_emoticon", r -> {
            me(st, r);
            if (st.emoticons.isEmpty()) {
                int[] colors = {0x1bb1ee, 0x4cd964, 0xff9500, 0xaf52de, 0xff3b30, 0xffcc00, 0x00a3b2, 0x8d6e63};
                for (int i = 1; i <= 8; i++) {
                    BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
                    java.awt.Graphics2D g = image.createGraphics();
                    g.setColor(new java.awt.Color(colors[i - 1]));
                    g.fillOval(4, 4, 56, 56);
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(image, "png", png);
                    st.emoticons.add(st.base + "/emoticon/" + st.putFile("emoticon", "comma_" + i + ".png", png.toByteArray(), "image/png"));
                }
            }
            return arr(List.of(obj("url", st.emoticons.get(0), "items", arr(st.emoticons))));
        });

        // friends
        s.on("POST /api/friend/list_friend", r -> {
            State.Account me = me(st, r);
            List<JsonObject> fresh = new ArrayList<>(), birthday = new ArrayList<>(), favorite = new ArrayList<>();
            List<JsonObject> national = new ArrayList<>(), foreign = new ArrayList<>();
            String today = State.fmt("-MM-dd", State.now());
            for (Map.Entry<String, State.Rel> e : me.friends.entrySet()) {
                State.Account a = st.byXid(e.getKey());
                State.Rel rel = e.getValue();
                if (a == null || rel.hidden || rel.rejected || a.user_status.equals("D")) continue;
                JsonObject f = friend(a, rel);
                if (State.now() - rel.added < 24 * 3600 * 1000L) fresh.add(f);
                if (a.user_birthday.endsWith(today)) birthday.add(f);
                if (rel.favorite) favorite.add(f);
                (a.nation_number.equals(me.nation_number) ? national : foreign).add(f);
            }
            return obj("new_friend", arr(fresh), "birthday_friend", arr(birthday), "favorite_friend", arr(favorite),
                    "foreign_friend", arr(foreign), "national_friend", arr(national));
        });
        s.on("POST /api/friend/info", r -> friend(other(st, r.s("friend_xid")), me(st, r).friends.get(r.s("friend_xid"))));
        s.on("POST /api/friend/find_friend", r -> {
            State.Account me = me(st, r);
            String q = r.s("find_text").trim();
            List<JsonObject> found = new ArrayList<>();
            for (State.Account a : st.accounts) {
                if (a != me && !q.isEmpty() && !a.user_status.equals("D") && (a.user_email.equalsIgnoreCase(q) || a.c_code.equals(q) || samePhone(a.user_phone, q))) {
                    found.add(friend(a, me.friends.get(a.user_xid)));
                }
            }
            return obj("list", arr(found));
        });
        s.on("POST /api/friend/add_friend", r -> {
            State.Account me = me(st, r), a = other(st, r.s("friend_xid"));
            if (a == me) throw new StandInServer.Fail(1014, "You cannot add yourself.");
            if (a.allowYn.equals("N")) throw new StandInServer.Fail(1015, "This member does not accept friend requests.");
            State.Rel rel = me.friends.computeIfAbsent(a.user_xid, k -> new State.Rel());
            rel.name = a.user_name;
            rel.hidden = rel.rejected = false;
            return null;
        });
        s.on("POST /api/friend/delete_friend", r -> {
            me(st, r).friends.remove(r.s("friend_xid"));
            return null;
        });
        s.on("POST /api/friend/set_hide_friend", r -> {
            rel(st, r).hidden = r.s("hide_yn").equals("Y");
            return null;
        });
        s.on("POST /api/friend/set_reject_friend", r -> {
            rel(st, r).rejected = r.s("reject_yn").equals("Y");
            return null;
        });
        s.on("POST /api/friend/set_favorite_friend", r -> {
            rel(st, r).favorite = r.s("favorite_yn").equals("Y");
            return null;
        });
        s.on("POST /api/friend/list_hide_friend", r -> friendsWhere(st, me(st, r), true));
        s.on("POST /api/friend/list_reject_friend", r -> friendsWhere(st, me(st, r), false));
        s.on("POST /api/friend/list_recommand_friend", r -> {
            State.Account me = me(st, r);
            List<JsonObject> list = new ArrayList<>();
            for (State.Account a : st.accounts) {
                // "foreign": members from other countries only
                if (r.s("type").equals("foreign") && a.nation_number.equals(me.nation_number)) continue;
                if (a != me && a.friends.containsKey(me.user_xid) && !me.friends.containsKey(a.user_xid) && !a.user_status.equals("D")) list.add(friend(a, null));
            }
            return obj("total_count", list.size(), "list", arr(list));
        });
        s.on("POST /api/friend/set_friend_config", r -> {
            State.Account me = me(st, r);
            if (!r.s("auto_sync").isEmpty()) me.auto_sync = r.s("auto_sync");
            if (!r.s("allow_yn").isEmpty()) me.allowYn = r.s("allow_yn");
            return null;
        });
        s.on("POST /api/friend/get_friend_config", r -> {
            State.Account me = me(st, r);
            int hidden = 0, rejected = 0;
            for (State.Rel rel : me.friends.values()) {
                if (rel.hidden) hidden++;
                if (rel.rejected) rejected++;
            }
            return obj("auto_sync", me.auto_sync, "sync_date", me.syncDate, "allow_yn", me.allowYn,
                    "reject_friends_count", String.valueOf(rejected), "hide_friends_count", String.valueOf(hidden));
        });

        // translation: there is no translation engine here, so the text comes back marked with the target language
        s.on("POST /api/translate/google_translate", r -> translate(r.s("text"), r.s("source"), r.s("target")));
        s.on("POST /api/translate/multi_google_translate", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String target : r.list("target")) out.add(translate(r.s("text"), r.s("source"), target));
            return arr(out);
        });

        // uploads
        s.on("POST /api/upload/profile", r -> {
            me(st, r);
            return upload(st, r, "image");
        });
        s.on("POST /api/upload/message_file", StandInServer.Kind.RAW, r -> {
            StandInServer.Part p = part(r, "file");
            String name = st.putFile("files", p.filename, p.data, p.type);
            int[] size = imageSize(p.data);
            return obj("url", st.base + "/files/" + name, "thumbUrl", st.base + "/files/" + name, "name", p.filename,
                    "type", p.type == null ? "" : p.type, "width", size[0], "height", size[1], "size", p.data.length);
        });
    }

    static void checkCode(State st, String target, String code) {
        if (code.isEmpty() || !code.equals(st.sent.get(target))) throw new StandInServer.Fail(1002, "The verification code is incorrect.");
        st.sent.remove(target);
    }

    static void checkPwd(State.Account me, String pwd) {
        if (!me.password.equals(pwd)) throw new StandInServer.Fail(1009, "The password is incorrect.");
    }

    static String sha256(String text) throws java.security.NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        for (byte x : java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static boolean takenEmail(State st, String email, State.Account except) {
        return st.find(x -> x != except && x.user_email.equalsIgnoreCase(email), false) != null;
    }

    static JsonObject joinData(State.Account a) {
        return obj("user_join", a.join, "user_email", a.user_email, "title", "", "message", "", "message_red", "");
    }

    /** Phone numbers match when their digits agree, ignoring separators, leading zeros and a country code. */
    static boolean samePhone(String a, String b) {
        String x = a.replaceAll("\\D", "").replaceFirst("^0+", ""), y = b.replaceAll("\\D", "").replaceFirst("^0+", "");
        if (x.length() < 7 || y.length() < 7) return false;
        return x.endsWith(y) || y.endsWith(x);
    }

    static State.Rel rel(State st, StandInServer.Req r) {
        State.Rel rel = me(st, r).friends.get(r.s("friend_xid"));
        if (rel == null) throw new StandInServer.Fail(1008, "This member is not your friend.");
        return rel;
    }

    static JsonObject friendsWhere(State st, State.Account me, boolean hidden) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, State.Rel> e : me.friends.entrySet()) {
            if (hidden ? e.getValue().hidden : e.getValue().rejected) list.add(friend(st.byXid(e.getKey()), e.getValue()));
        }
        return obj("total_count", list.size(), "list", arr(list));
    }

    /** The app's Friend JSON for an account as the caller holds it (rel null: not a friend). */
    static JsonObject friend(State.Account a, State.Rel rel) {
        String yn = rel == null ? "N" : "Y";
        return obj("user_xid", a.user_xid, "user_name", a.user_name, "nation_number", a.nation_number, "user_phone", a.user_phone,
                "user_profile_img", a.user_profile_img, "user_background_img", a.user_background_img,
                "user_profile_img_url", a.user_profile_img_url, "user_background_img_url", a.user_background_img_url,
                "user_status_msg", a.user_status_msg, "favorite_flag", rel != null && rel.favorite ? "Y" : "N", "friend_yn", yn,
                "franchise_xid", a.franchise_xid, "franchise_news_url", "", "friend_name", rel == null ? a.user_name : rel.name,
                "is_friend", yn, "franchise_owner_name", "", "franchise_tel", "", "address", "", "wallet_addr", a.wallet,
                "c_code", a.c_code, "is_use", a.user_status.equals("D") ? "N" : "Y");
    }

    static JsonObject translate(String text, String source, String target) {
        return obj("source", source, "input", text, "text", "[" + target + "] " + text, "model", "stand-in", "target", target);
    }

    static StandInServer.Part part(StandInServer.Req r, String name) {
        StandInServer.Part p = r.parts().get(name);
        if (p == null || p.filename == null) throw new StandInServer.Fail(400, "No file was sent.");
        return p;
    }

    /** Stores an uploaded picture under /picture/ and /picture_thumb/ and answers the app's UploadProfile JSON. */
    static JsonObject upload(State st, StandInServer.Req r, String partName) {
        StandInServer.Part p = part(r, partName);
        String name = st.putFile("picture", p.filename, p.data, p.type);
        st.files.put("/picture_thumb/" + name, p.data);
        st.fileTypes.put("/picture_thumb/" + name, st.fileTypes.get("/picture/" + name));
        int dot = name.lastIndexOf('.');
        return obj("url", st.base + "/picture/" + name, "thumb_url", st.base + "/picture_thumb/" + name, "file_name", name,
                "file_type", "image", "file_ext", dot < 0 ? "" : name.substring(dot + 1), "file_size", (double) p.data.length,
                "image_type", p.type == null ? "" : p.type);
    }

    static int[] imageSize(byte[] data) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            if (img != null) return new int[]{img.getWidth(), img.getHeight()};
        } catch (Exception ignored) {
        }
        return new int[]{0, 0};
    }
}
