// Stands in for the app's servers on this machine: CommaPay points, CM coin (/api/token), affiliated stores, the Giftishow gift-card shop and the mall/trip terms of the main API.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.arr;
import static server.StandInServer.obj;

public final class PointApi {
    private PointApi() {
    }

    /** Comma Pay points one CM coin costs, the fee (percent) on CM coin sends and exchanges, the least CM coins one exchange buys. */
    static final long QUOTE = 100, KRW_QUOTE = 10, FEE_RATIO = 1, CM_COIN_MIN = 1;

    /** The stores, gift cards, CM coin wallets and mall points kept beside the accounts. */
    public static final class Shop {
        private final State st;
        final List<JsonObject> franchises = new ArrayList<>(), goods = new ArrayList<>();
        final Map<String, Double> cmcoin = new HashMap<>();
        final Map<String, Long> mallPoints = new HashMap<>();
        final Map<String, List<JsonObject>> transactions = new HashMap<>();
        final Map<String, double[]> places = new HashMap<>();
        final Set<String> favorites = new HashSet<>(), mallTerms = new HashSet<>(), tripTerms = new HashSet<>();
        final Map<String, List<String>> gifts = new HashMap<>();

        Shop(State st) {
            this.st = st;
        }

        /** Registers an account as the owner of an affiliated store at a place; returns the store's franchise_xid. */
        public String addFranchise(String ownerEmail, String name, String area, String tel, double lat, double lng) {
            synchronized (st) {
                String xid = "F" + st.next(), page = "/view/franchise/" + xid;
                st.account(ownerEmail).franchise_xid = xid;
                st.files.put(page, StandInServer.page(name, "").getBytes(StandardCharsets.UTF_8));
                st.fileTypes.put(page, "text/html; charset=UTF-8");
                franchises.add(obj("franchise_xid", xid, "franchise_name", name, "franchise_site_url", st.base + page, "franchise_thumb_url", "",
                        "saving_rate", "1", "address", area, "franchise_tel", tel, "recommend_area", area, "owner", st.account(ownerEmail).user_xid));
                places.put(xid, new double[]{lat, lng});
                return xid;
            }
        }

        /** Puts a gift card of a brand on sale for a price in points; returns its goods_id. */
        public String addGoods(String brand, String name, long price) {
            synchronized (st) {
                String id = "G" + st.next(), end = State.fmt("yyyy-MM-dd", State.now() + 90L * 24 * 3600 * 1000);
                goods.add(obj("goods_id", id, "category1", "", "category2", "", "affiliate", brand, "desc", name + " (" + brand + ")",
                        "goods_nm", name, "goods_img", "", "sale_price", String.valueOf(price), "sale_vat", "0", "total_price", String.valueOf(price),
                        "period_end", end, "limit_date", "90", "end_date", end));
                return id;
            }
        }

        public double cmcoin(String xid) {
            synchronized (st) {
                return cmcoin.getOrDefault(xid, 0.0);
            }
        }

        public long mallPoint(String xid) {
            synchronized (st) {
                return mallPoints.getOrDefault(xid, 0L);
            }
        }

        /** The names of the gift cards sent to a phone number. */
        public List<String> giftsTo(String phone) {
            synchronized (st) {
                return new ArrayList<>(gifts.getOrDefault(phone, new ArrayList<>()));
            }
        }

        void record(String xid, double cm, double points, String state, String memo) {
            transactions.computeIfAbsent(xid, k -> new ArrayList<>()).add(0, obj("txid", "0x" + st.code(64, "0123456789abcdef"),
                    "cm_coin", num(cm), "comma_point", num(points), "reg_date", State.date(State.now()), "state", state, "memo", memo));
        }

        JsonObject transactions(String xid) {
            List<JsonObject> list = transactions.getOrDefault(xid, new ArrayList<>());
            return obj("total_count", String.valueOf(list.size()), "list", arr(list));
        }

        JsonObject franchise(String xid) {
            for (JsonObject f : franchises) if (f.get("franchise_xid").getAsString().equals(xid)) return f;
            return null;
        }

        JsonObject goods(String id) {
            for (JsonObject g : goods) if (g.get("goods_id").getAsString().equals(id)) return g;
            throw new StandInServer.Fail(1008, "This gift card is not on sale.");
        }
    }

    static double points(State.Account a) {
        return Double.parseDouble(a.comma_point);
    }

    /** An amount as the app reads it: to 8 decimal places, without trailing zeros. */
    static String num(double amount) {
        return BigDecimal.valueOf(amount).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Takes points from an account, refused when it has fewer. */
    static void spend(State.Account a, double amount) {
        if (amount <= 0) throw new StandInServer.Fail(1011, "Please enter the amount.");
        if (amount > points(a)) throw new StandInServer.Fail(1012, "You do not have enough Comma Pay.");
        a.comma_point = num(points(a) - amount);
    }

    /** The fee on an amount, as the app shows it. */
    static double fee(double amount) {
        return amount * FEE_RATIO / 100;
    }

    static long amount(StandInServer.Req r, String k) {
        return (long) r.d(k);
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(h));
    }

    static void register(StandInServer s) {
        State st = s.state;
        Shop shop = st.shop;

        s.on("POST /api/point/info_v2", r -> {
            State.Account me = MainApi.me(st, r);
            return obj("comma_point", num(points(me)), "cm_coin", num(shop.cmcoin(me.user_xid)), "exchange_use_yn", "Y",
                    "exchange_toast_message", "", "banner_list_count", 0, "banner_list", new JsonArray(), "balance_confirm_yn", "Y",
                    "balance_confirm_message", "", "balance_confirm_simple_message", "");
        });
        s.on("POST /api/point/point_gift", r -> {
            State.Account me = MainApi.me(st, r), to = MainApi.other(st, r.s("target_xid"));
            if (to == me) throw new StandInServer.Fail(1014, "You cannot send points to yourself.");
            spend(me, amount(r, "point_amount"));
            to.comma_point = num(points(to) + amount(r, "point_amount"));
            return obj("target_xid", to.user_xid, "point_amount", String.valueOf(amount(r, "point_amount")));
        });
        s.on("POST /api/point/payment_point", r -> {
            State.Account me = MainApi.me(st, r);
            JsonObject f = shop.franchise(r.s("franchise_xid"));
            if (f == null) throw new StandInServer.Fail(1008, "No such store.");
            spend(me, amount(r, "point_amount"));
            State.Account owner = st.byXid(f.get("owner").getAsString());
            owner.comma_point = num(points(owner) + amount(r, "point_amount"));
            return null;
        });
        s.on("POST /api/point/translate_commamall_point", r -> {
            State.Account me = MainApi.me(st, r);
            spend(me, amount(r, "mall_point"));
            shop.mallPoints.merge(me.user_xid, amount(r, "mall_point"), Long::sum);
            return null;
        });

        s.on("POST /api/token/get_quote", r -> {
            State.Account me = MainApi.me(st, r);
            return obj("coin_name", "CMcoin", "comma_point", num(points(me)), "cm_coin", num(shop.cmcoin(me.user_xid)),
                    "wallet_addr", me.wallet, "translate_fees_ratio", String.valueOf(FEE_RATIO), "one_cmcoin_commapay_quote", String.valueOf(QUOTE),
                    "one_cmcoin_krw_quote", String.valueOf(KRW_QUOTE), "exchange_use_yn", "Y", "exchange_toast_message", "",
                    "balance_confirm_yn", "Y", "balance_confirm_message", "", "balance_confirm_simple_message", "",
                    "translate_comma_point_min", String.valueOf(QUOTE * CM_COIN_MIN), "translate_cm_coin_min", String.valueOf(CM_COIN_MIN));
        });
        // buys CM coins with Comma Pay points, the fee on top
        s.on("POST /api/token/translate_cmcoin", r -> {
            State.Account me = MainApi.me(st, r);
            long cm = amount(r, "cm_coin");
            double cost = cm * QUOTE + fee(cm * QUOTE);
            if (cm < CM_COIN_MIN) throw new StandInServer.Fail(1011, "You need at least " + CM_COIN_MIN + " CM coins to exchange.");
            spend(me, cost);
            shop.cmcoin.merge(me.user_xid, (double) cm, Double::sum);
            shop.record(me.user_xid, cm, -cost, "Exchanged", "");
            return shop.transactions(me.user_xid);
        });
        // sends CM coins to a wallet address, the fee on top; a member's wallet gets them, any other address is outside
        s.on("POST /api/token/send_cmcoin", r -> {
            State.Account me = MainApi.me(st, r);
            long cm = amount(r, "cm_coin");
            double total = cm + fee(cm);
            String to = r.s("target_wallet_addr");
            if (cm <= 0 || to.isEmpty()) throw new StandInServer.Fail(1011, "Please check the amount and the address.");
            if (total > shop.cmcoin(me.user_xid)) throw new StandInServer.Fail(1012, "You do not have enough CM coins.");
            shop.cmcoin.merge(me.user_xid, -total, Double::sum);
            shop.record(me.user_xid, -total, 0, "Sent", r.s("memo"));
            State.Account target = st.find(x -> x.wallet.equals(to), false);
            if (target != null) {
                shop.cmcoin.merge(target.user_xid, (double) cm, Double::sum);
                shop.record(target.user_xid, cm, 0, "Received", r.s("memo"));
            }
            return shop.transactions(me.user_xid);
        });
        s.on("POST /api/token/list_transaction", r -> shop.transactions(MainApi.me(st, r).user_xid));

        s.on("POST /api/user/search_info", r -> {
            MainApi.me(st, r);
            String q = r.s("search_text");
            JsonObject f = shop.franchise(q);
            State.Account a = f != null ? st.byXid(f.get("owner").getAsString()) : st.find(x -> x.user_xid.equals(q), false);
            if (a == null) throw new StandInServer.Fail(1008, "No such member.");
            if (f == null) f = shop.franchise(a.franchise_xid);
            return obj("user_grade", a.user_grade, "user_xid", a.user_xid, "user_name", a.user_name, "user_profile_img", a.user_profile_img,
                    "user_profile_img_url", a.user_profile_img_url, "user_background_img", a.user_background_img,
                    "user_background_img_url", a.user_background_img_url, "franchise_xid", f == null ? "" : f.get("franchise_xid").getAsString(),
                    "franchise_name", f == null ? "" : f.get("franchise_name").getAsString(), "franchise_tel", f == null ? "" : f.get("franchise_tel").getAsString(),
                    "c_code", a.c_code, "c_card_number", a.c_card_number);
        });

        s.on("POST /api/franchise/lists", r -> {
            State.Account me = MainApi.me(st, r);
            double lat = r.d("point_x"), lng = r.d("point_y");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : shop.franchises) {
                String xid = f.get("franchise_xid").getAsString();
                boolean fav = shop.favorites.contains(me.user_xid + ":" + xid);
                if (!r.s("recommend_area").isEmpty() && !r.s("recommend_area").equals(f.get("recommend_area").getAsString())) continue;
                if (r.s("like_yn").equals("Y") && !fav) continue;
                double[] p = shop.places.get(xid);
                JsonObject o = f.deepCopy();
                o.remove("owner");
                o.remove("recommend_area");
                o.addProperty("distance", String.valueOf(Math.round(distance(lat, lng, p[0], p[1]))));
                o.addProperty("favorite_yn", fav ? "Y" : "N");
                out.add(o);
            }
            out.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
            return obj("total_count", String.valueOf(out.size()), "list", arr(StandInServer.pageOf(out, r.i("page", 1), 20)), "banner_list", new JsonArray());
        });
        // the distinct values of a store field ("recommend_area", "category_code") to filter by
        s.on("POST /api/franchise/list_code_data", r -> {
            MainApi.me(st, r);
            Set<String> values = new LinkedHashSet<>();
            for (JsonObject f : shop.franchises) if (f.has(r.s("code"))) values.add(f.get(r.s("code")).getAsString());
            List<JsonObject> out = new ArrayList<>();
            for (String v : values) out.add(obj("code_value", v, "text_value", v));
            return obj("list", arr(out));
        });
        s.on("POST /api/franchise/set_favorite_franchise", r -> {
            State.Account me = MainApi.me(st, r);
            if (shop.franchise(r.s("franchise_xid")) == null) throw new StandInServer.Fail(1008, "No such store.");
            if (r.s("favorite_yn").equals("Y")) shop.favorites.add(me.user_xid + ":" + r.s("franchise_xid"));
            else shop.favorites.remove(me.user_xid + ":" + r.s("franchise_xid"));
            return null;
        });

        s.on("POST /api/giftishow/sale_list", r -> {
            MainApi.me(st, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : shop.goods) {
                if (g.get("goods_nm").getAsString().contains(r.s("search")) || g.get("affiliate").getAsString().contains(r.s("search"))) out.add(g);
            }
            return arr(out);
        });
        s.on("POST /api/giftishow/affiliate_list", r -> {
            MainApi.me(st, r);
            Set<String> brands = new LinkedHashSet<>();
            for (JsonObject g : shop.goods) brands.add(g.get("affiliate").getAsString());
            List<JsonObject> out = new ArrayList<>();
            for (String b : brands) out.add(obj("name", b, "image_url", ""));
            return arr(out);
        });
        s.on("POST /api/giftishow/sale_detail", r -> {
            MainApi.me(st, r);
            return shop.goods(r.s("goods_id"));
        });
        // pays the card with points and sends it to the phone number
        s.on("POST /api/giftishow/purchase", r -> {
            State.Account me = MainApi.me(st, r);
            JsonObject g = shop.goods(r.s("goods_id"));
            if (r.s("user_phone").isEmpty()) throw new StandInServer.Fail(1011, "Please enter the phone number to receive it.");
            spend(me, g.get("total_price").getAsLong());
            shop.gifts.computeIfAbsent(r.s("user_phone"), k -> new ArrayList<>()).add(g.get("goods_nm").getAsString());
            return obj("result", obj("code", "0000", "reason", "OK"), "value", obj("mdn", r.s("user_phone"), "tr_id", "T" + st.next(), "ctr_id", "C" + st.next()));
        });

        // the mall and trip pages of the web view server, for the member the request names
        s.on("GET /cms/view/mall", r -> {
            State.Account me = MainApi.other(st, r.s("user_xid"));
            return StandInServer.page("Comma Mall", "<p>" + StandInServer.esc(me.user_name) + ": " + shop.mallPoint(me.user_xid) + " mall points</p>");
        });
        s.on("GET /cms/view/trip", r -> {
            State.Account me = MainApi.other(st, r.s("user_xid"));
            return StandInServer.page("Comma Trip", "<p>" + StandInServer.esc(me.user_name) + ": " + num(points(me)) + " Comma Pay points</p>");
        });
        s.on("POST /api/user/mall_terms_check", r -> obj("terms_yn", shop.mallTerms.contains(MainApi.me(st, r).user_xid) ? "Y" : "N"));
        s.on("POST /api/user/mall_terms_confirm", r -> {
            shop.mallTerms.add(MainApi.me(st, r).user_xid);
            return null;
        });
        s.on("POST /api/user/trip_terms_check", r -> obj("terms_yn", shop.tripTerms.contains(MainApi.me(st, r).user_xid) ? "Y" : "N"));
        s.on("POST /api/user/trip_terms_confirm", r -> {
            shop.tripTerms.add(MainApi.me(st, r).user_xid);
            return null;
        });
    }
}
