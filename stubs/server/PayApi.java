// Stands in for the app's servers on this machine: the pay (wallet) server: inner login, wallet address, COMP/USDT balances, transfer, charge, exchange, e-mail check.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.arr;
import static server.StandInServer.obj;

final class PayApi {
    private PayApi() {
    }

    /** Fee on charge (USDT to COMP) and exchange (COMP to USDT), as the app shows it; 1 COMP = 1 USDT. */
    static final double FEE = 0.01;

    /** The account of the Authorization: Bearer token handed out by /api/auth/comma. */
    static State.Account me(State st, StandInServer.Req r) {
        String h = r.header("Authorization");
        String xid = h.startsWith("Bearer ") ? st.payTokens.get(h.substring(7).trim()) : null;
        if (xid == null) throw new StandInServer.Fail(401, "Please log in again.");
        return st.byXid(xid);
    }

    static State.Account wallet(State st, StandInServer.Req r) {
        State.Account me = me(st, r);
        if (me.wallet.isEmpty()) throw new StandInServer.Fail(404, "You have no wallet yet.");
        return me;
    }

    static JsonObject history(String type, double quantity, double fee) {
        return obj("type", type, "time", State.date(State.now()), "quantity", quantity, "fee", fee);
    }

    static JsonElement between(List<JsonObject> list, StandInServer.Req r) {
        String from = r.s("startDate"), to = r.s("endDate");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            String day = o.get("time").getAsString().substring(0, 10);
            if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) out.add(o);
        }
        return arr(out);
    }

    static void newWallet(State st, State.Account a) {
        a.wallet = "0x" + st.code(40, "0123456789abcdef");
    }

    static void register(StandInServer s) {
        State st = s.state;

        s.on("POST /api/auth/comma", r -> {
            State.Account a = st.find(x -> x.user_xid.equals(r.s("xid")) && x.user_email.equalsIgnoreCase(r.s("principal")), false);
            if (a == null) throw new StandInServer.Fail(401, "Unknown member.");
            String token = st.code(32, "abcdefghijklmnopqrstuvwxyz0123456789");
            st.payTokens.put(token, a.user_xid);
            return obj("apiToken", token);
        });
        s.on("GET /api/coin/address", r -> obj("payAddress", me(st, r).wallet));
        s.on("POST /api/coin/address", r -> {
            State.Account me = me(st, r);
            if (!me.wallet.isEmpty()) throw new StandInServer.Fail(409, "You already have a wallet.");
            if (r.s("stockPass").isEmpty() || !r.s("stockPass").equals(r.s("stockRePass"))) throw new StandInServer.Fail(400, "The passwords do not match.");
            me.stockPass = r.s("stockPass");
            newWallet(st, me);
            return null;
        });
        s.on("POST /api/coin/auth/check", r -> st.exchangeAccounts.contains(me(st, r).user_email));
        s.on("POST /api/verification/email", r -> {
            State.Account me = me(st, r);
            String uuid = st.code(32, "0123456789abcdef");
            st.walletMails.put(uuid, new String[]{me.user_xid, st.issueCode(me.user_email, "wallet e-mail code"), "N"});
            return obj("uuid", uuid);
        });
        s.on("GET /api/verification/email", r -> {
            String[] v = st.walletMails.get(r.s("uuid"));
            if (v == null || !v[0].equals(me(st, r).user_xid)) throw new StandInServer.Fail(404, "The request has expired.");
            if (v[1].equals(r.s("code"))) v[2] = "Y";
            return v[2].equals("Y");
        });
        s.on("POST /api/coin/address/merge", r -> {
            State.Account me = me(st, r);
            boolean checked = false;
            for (String[] v : st.walletMails.values()) checked |= v[0].equals(me.user_xid) && v[2].equals("Y");
            if (!checked || !st.exchangeAccounts.contains(me.user_email)) throw new StandInServer.Fail(403, "Please verify your exchange e-mail first.");
            if (me.wallet.isEmpty()) newWallet(st, me);
            return true;
        });
        s.on("GET /api/coin/asset", r -> {
            State.Account me = wallet(st, r);
            List<JsonObject> out = new ArrayList<>();
            out.add(obj("symbol", "USDT", "balance", me.usdt));
            out.add(obj("symbol", "COMP", "balance", me.comp));
            return arr(out);
        });
        s.on("POST /api/coin/charge", r -> {
            State.Account me = wallet(st, r);
            double comp = r.d("commaPay"), fee = comp * FEE;
            if (comp <= 0 || comp + fee > me.usdt) throw new StandInServer.Fail(400, "Not enough USDT.");
            me.usdt -= comp + fee;
            me.comp += comp;
            me.charges.add(obj("time", State.date(State.now()), "symbol", "COMP", "quantity", comp, "address", me.wallet, "fee", fee, "need", comp + fee));
            me.usdtHistory.add(history("out", comp, fee));
            me.compHistory.add(history("in", comp, 0));
            return true;
        });
        s.on("GET /api/coin/charge", r -> arr(wallet(st, r).charges));
        s.on("POST /api/coin/exchange", r -> {
            State.Account me = wallet(st, r);
            double usdt = r.d("usdt"), fee = usdt * FEE;
            if (usdt <= 0 || usdt + fee > me.comp) throw new StandInServer.Fail(400, "Not enough COMP.");
            me.comp -= usdt + fee;
            me.usdt += usdt;
            me.exchanges.add(obj("time", State.date(State.now()), "symbol", "USDT", "quantity", usdt, "address", me.wallet, "fee", fee, "need", usdt + fee));
            me.compHistory.add(history("out", usdt, fee));
            me.usdtHistory.add(history("in", usdt, 0));
            return true;
        });
        s.on("GET /api/coin/exchange", r -> between(wallet(st, r).exchanges, r));
        s.on("POST /api/coin/transfer", r -> {
            State.Account me = wallet(st, r);
            double amount = r.d("commaPay"), fee = amount * FEE;
            List<State.Account> targets = new ArrayList<>();
            for (JsonElement e : r.o().getAsJsonArray("targets")) {
                State.Account t = st.byXid(e.getAsJsonObject().get("xid").getAsString());
                if (t == null || t.wallet.isEmpty()) throw new StandInServer.Fail(404, "The receiver has no wallet.");
                targets.add(t);
            }
            if (amount <= 0 || targets.isEmpty() || (amount + fee) * targets.size() > me.comp) throw new StandInServer.Fail(400, "Not enough COMP.");
            for (State.Account t : targets) {
                me.comp -= amount + fee;
                t.comp += amount;
                String time = State.date(State.now());
                me.transfers.add(obj("type", "out", "from", me.user_name, "to", t.user_name, "code", t.c_code, "time", time, "quantity", amount, "fee", fee));
                t.transfers.add(obj("type", "in", "from", me.user_name, "to", t.user_name, "code", me.c_code, "time", time, "quantity", amount, "fee", 0.0));
                me.compHistory.add(history("out", amount, fee));
                t.compHistory.add(history("in", amount, 0));
            }
            return true;
        });
        s.on("GET /api/coin/transfer", r -> between(wallet(st, r).transfers, r));
        s.on("GET /api/coin/comp/history", r -> between(wallet(st, r).compHistory, r));
        s.on("GET /api/coin/usdt/history", r -> between(wallet(st, r).usdtHistory, r));
        s.on("GET /api/coin/friends", r -> {
            State.Account me = me(st, r);
            List<JsonObject> out = new ArrayList<>();
            for (String xid : me.friends.keySet()) {
                State.Account f = st.byXid(xid);
                if (f == null || f.user_status.equals("D")) continue;
                out.add(obj("userXid", me.user_xid, "friendUserXid", f.user_xid, "friendUserProfileImg", f.user_profile_img_url,
                        "friendUserName", f.user_name, "friendPayAddress", f.wallet, "friendBackgroundImg", f.user_background_img_url,
                        "friendCommaCode", f.c_code, "friendNation", f.nation_number, "friendUserEmail", f.user_email));
            }
            return arr(out);
        });
        s.on("GET /api/coin/code", r -> {
            me(st, r);
            State.Account f = st.find(x -> x.c_code.equals(r.s("code")), false);
            if (f == null) throw new StandInServer.Fail(404, "No member has this comma code.");
            return obj("userXid", f.user_xid, "userProfileImg", f.user_profile_img_url, "userNation", f.nation_number,
                    "userName", f.user_name, "userEmail", f.user_email, "userCommaCode", f.c_code);
        });
    }
}
