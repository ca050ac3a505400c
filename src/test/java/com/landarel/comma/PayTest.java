package com.landarel.comma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.landarel.comma.activity.mall.MallInfoFragment;
import com.landarel.comma.activity.mall.MallPointChangeFragment;
import com.landarel.comma.activity.pay.GiftShopPopularFragment;
import com.landarel.comma.activity.pay.remit.CCodeRemitViewPagerFragment;
import com.landarel.comma.activity.pay.remit.FriendRemitViewPagerFragment;
import com.landarel.comma.activity.webview.CommaWebViewActivity;
import com.landarel.comma.custom.MallConfirmDialog;
import com.landarel.comma.custom.TravelConfirmDialog;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.service.BackgroundService;
import com.landarel.comma.view.dialog.FriendNoWalletDialog;
import com.landarel.comma.view.dialog.NoWalletDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import server.State;

/** Pay and wallet jobs, each from the app's start (the CommaPay tab) against the stand-in server. */
public class PayTest extends AppTest {
    /**
     * Six digits keyed on the pad in every test. A member without a PIN gets this one on first
     * use.
     */
    private static final String PIN = "135790";
    /**
     * The ten keys of the pad. Their labels are shuffled, so a digit is found by its label, not by
     * its id.
     */
    private static final int[] KEYS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};

    private State.Account me;
    private View pay;

    @Test
    public void createWallet() {
        openPayTab(member(false));
        pay.findViewById(R.id.btn_wallet).performClick();
        // Without a wallet, the wallet button answers with NoWalletDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoWalletDialog);
        pay.findViewById(R.id.create_wallet).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        next().findViewById(R.id.btn_agree).performClick();
        Activity password = next();
        ((EditText) password.findViewById(R.id.password_edit)).setText("stock#123");
        ((EditText) password.findViewById(R.id.password_confirm_edit)).setText("stock#123");
        password.findViewById(R.id.btn_confirm).performClick();
        waitFor(password::isFinishing);
        assertTrue(me.wallet.startsWith("0x"));
        assertEquals("stock#123", me.stockPass);
    }

    @Test
    public void mergeExchangeAccountAfterEmailCode() {
        State.Account m = member(false);
        // An exchange account under the same e-mail makes wallet creation ask to merge, through a
        // code sent to that e-mail.
        server.state.addExchangeAccount(m.user_email);
        openPayTab(m);
        pay.findViewById(R.id.create_wallet).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.okButton) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        Activity cert = next();
        cert.findViewById(R.id.btn_sms_request).performClick();
        waitFor(() -> cert.findViewById(R.id.btn_auth_confirm).isEnabled());
        ((EditText) cert.findViewById(R.id.edit_cert_num)).setText(server.state.sentTo(m.user_email));
        cert.findViewById(R.id.btn_auth_confirm).performClick();
        waitFor(cert::isFinishing);
        assertTrue(me.wallet.startsWith("0x"));
    }

    @Test
    public void walletBalancesAndUsageHistory() {
        openPayTab(member(true));
        server.state.deposit(me.user_xid, 50);
        pay.findViewById(R.id.btn_wallet).performClick();
        Activity home = next();
        // The balance shows as 50, while the usage row below shows + 50.0.
        waitFor(() -> text(home, R.id.usdt).equals("50"));
        assertEquals("0", text(home, R.id.cm_pay));
        home.findViewById(R.id.usdt_container).performClick();
        row(next().findViewById(R.id.list), R.id.usdt, "+ 50.0");
    }

    @Test
    public void chargeCompWithUsdt() {
        openPayTab(member(true));
        server.state.deposit(me.user_xid, 100);
        card(R.id.cm_pay).findViewById(R.id.charge).performClick();
        Activity charge = next();
        waitFor(() -> text(charge, R.id.remain_usdt).contains("100"));
        EditText amount = charge.findViewById(R.id.comma_pay_edit);
        amount.setText("100");
        assertFalse("100 COMP and their 1% fee are more than 100 USDT", charge.findViewById(R.id.change_btn).isEnabled());
        amount.setText("50");
        charge.findViewById(R.id.change_btn).performClick();
        assetsPassword(charge);
        // After a charge the app moves on to the usage history.
        assertEquals("UsageHistoryActivity", next().getClass().getSimpleName());
        assertEquals(50.0, me.comp, 0);
        // 100 USDT less 50 COMP and its 1% fee: 100 − 50 × 1.01 = 49.5.
        assertEquals(49.5, me.usdt, 1e-9);
    }

    @Test
    public void sendCompToFriend() {
        State.Account m = member(true), friend = member(true), other = member(true);
        m.comp = 100;
        befriend(m, friend);
        befriend(m, other);
        openPayTab(m);
        card(R.id.cm_pay).findViewById(R.id.remit).performClick();
        View friends = fragmentView(next(), FriendRemitViewPagerFragment.class);
        row(friends.findViewById(R.id.recycler_view), R.id.text_name, other.user_name).performClick();
        ((EditText) friends.findViewById(R.id.edit_search)).setText(friend.user_name);
        friends.findViewById(R.id.btn_ok).performClick();
        // other was selected before the search. Once the search hides that row, OK starts nothing.
        assertNull("a friend the search hides is not sent to", shadowOf(app).getNextStartedActivity());
        row(friends.findViewById(R.id.recycler_view), R.id.text_name, friend.user_name).performClick();
        friends.findViewById(R.id.btn_ok).performClick();
        Activity send = next();
        waitFor(() -> text(send, R.id.text_comma_pay).contains("100"));
        ((EditText) send.findViewById(R.id.edit_exchange_amount)).setText("30");
        // The fee is 1% of the amount: 30 × 0.01 = 0.3.
        assertEquals("0.3", text(send, R.id.fee));
        send.findViewById(R.id.btn_send).performClick();
        assetsPassword(send);
        assertEquals("ChattingDetailActivity", next().getClass().getSimpleName());
        assertEquals(30.0, friend.comp, 0);
        // 100 − (30 + 0.3) = 69.7. The friend gets the 30 without the fee.
        assertEquals("30 COMP and the 1% fee shown", 69.7, me.comp, 1e-9);
    }

    @Test
    public void sendCompByCCodeAfterUnknownCode() {
        State.Account m = member(true), other = member(true);
        m.comp = 100;
        openPayTab(m);
        card(R.id.cm_pay).findViewById(R.id.remit).performClick();
        Activity remit = next();
        remit.findViewById(R.id.text_c_code).performClick();
        View byCode = fragmentView(remit, CCodeRemitViewPagerFragment.class);
        EditText code = byCode.findViewById(R.id.c_code_edit);
        // Takes whichever of the two eight-digit codes differs from other's, so it never names
        // other's wallet.
        code.setText(other.c_code.equals("00000000") ? "11111111" : "00000000");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FriendNoWalletDialog);
        ShadowDialog.getLatestDialog().dismiss();
        code.setText(other.c_code);
        waitFor(() -> byCode.findViewById(R.id.profile_container).isShown());
        ((EditText) byCode.findViewById(R.id.comma_pay_edit)).setText("20");
        byCode.findViewById(R.id.btn_ok).performClick();
        assetsPassword(remit);
        assertEquals("ChattingDetailActivity", next().getClass().getSimpleName());
        assertEquals(20.0, other.comp, 0);
    }

    @Test
    public void exchangeCompToUsdt() {
        openPayTab(member(true));
        me.comp = 100;
        card(R.id.cm_pay).findViewById(R.id.exchange).performClick();
        Activity exchange = next();
        waitFor(() -> text(exchange, R.id.remain_comp).contains("100"));
        ((EditText) exchange.findViewById(R.id.usdt_edit)).setText("40");
        exchange.findViewById(R.id.change_btn).performClick();
        assetsPassword(exchange);
        assertEquals("UsageHistoryActivity", next().getClass().getSimpleName());
        assertEquals(40.0, me.usdt, 0);
        assertEquals(59.6, me.comp, 1e-9);
    }

    @Test
    public void showUsdtAddressAndSendOnExchangeSite() {
        openPayTab(member(true));
        View usdt = card(R.id.usdt);
        usdt.findViewById(R.id.my_address).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertEquals(me.wallet, ((TextView) qr.findViewById(R.id.wallet_address)).getText().toString());
        qr.findViewById(R.id.address_container).performClick();
        // Pressing the address copies it to the clipboard exactly as shown.
        assertEquals(me.wallet, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        qr.findViewById(R.id.cancel).performClick();
        usdt.findViewById(R.id.send).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.bitbangex.com/", web.getDataString());
    }

    @Test
    public void buyAndSendCmcoinThenListTransactions() {
        State.Account m = member(true), friend = member(true);
        m.comma_point = "5000";
        befriend(m, friend);
        openPayTab(m);
        View coin = card(R.id.transactions);
        coin.findViewById(R.id.exchange).performClick();
        Activity exchange = next();
        // The screen shows the balance with a thousands separator.
        waitFor(() -> text(exchange, R.id.text_remain_comma_pay).equals("5,000"));
        ((EditText) exchange.findViewById(R.id.edit_trans_cmcoin)).setText("35");
        // Each cmcoin costs 100 points here: 35 × 100 = 3,500, and with the 35 fee 5,000 − 3,535 =
        // 1,465.
        assertEquals("3,500 points and their 1% fee (35) off 5,000", "1,465", text(exchange, R.id.text_after_commapay));
        exchange.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
        assetsPassword(exchange);
        waitFor(() -> server.state.shop.cmcoin(m.user_xid) == 35);
        // The stored balance has no thousands separator, unlike the screen.
        assertEquals("what was shown is taken, a whole balance", "1465", m.comma_point);

        coin.findViewById(R.id.detail).performClick();
        Activity send = next();
        // The send screen's friend picker reads the local friend list, which fills only when the
        // background sync service runs, so the services are run on every poll.
        waitFor(() -> { runServices(); return !FriendManager.getInstance().loadAllFriendList().isEmpty(); });
        send.findViewById(R.id.text_select_friend).performClick();
        Intent pick = waitForIntent();
        Activity friends = start(pick);
        row(friends.findViewById(R.id.recycler_view), R.id.text_name, friend.user_name).performClick();
        friends.findViewById(R.id.btn_ok).performClick();
        // Returns the picker's result to the send screen, which then fills in the friend's wallet.
        shadowOf(send).receiveResult(pick, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        waitFor(() -> text(send, R.id.edit_target_wallet).equals(friend.wallet));
        ((EditText) send.findViewById(R.id.edit_send_cmc)).setText("10");
        // 10 cmcoin plus its 1% fee of 0.1 is what leaves the wallet.
        assertEquals("10.1", text(send, R.id.text_total_cmc));
        send.findViewById(R.id.btn_send).performClick();
        assetsPassword(send);
        waitFor(send::isFinishing);
        assertEquals(10, server.state.shop.cmcoin(friend.user_xid), 0);
        // 35 bought and 10.1 sent leave 24.9. The friend receives the 10 without the fee.
        assertEquals(24.9, server.state.shop.cmcoin(m.user_xid), 1e-9);

        coin.findViewById(R.id.transactions).performClick();
        // The history row shows the amount sent with its fee.
        row(next().findViewById(R.id.recycler_view), R.id.text_cmcoin, "-10.1");
    }

    @Test
    public void payAffiliatedStoreFromStoreList() {
        State.Account owner = member(false), m = member(false);
        m.comma_point = "1000";
        String name = "Cafe " + owner.c_code;
        server.state.shop.addFranchise(owner.user_email, name, "Gangnam", "0212345678", 0.001, 0.001);
        openPayTab(m);
        pay.findViewById(R.id.btn_franchise).performClick();
        View row = row(next().findViewById(R.id.recycler_view), R.id.tv_name, name);
        // The distance matches 0.001° north and 0.001° east near the equator: about 111 m each
        // way, and √2 × 111 ≈ 157 m.
        assertEquals("Gangnam (157m)", ((TextView) row.findViewById(R.id.tv_location)).getText().toString());
        row.performClick();
        Activity detail = next();
        waitFor(() -> detail.findViewById(R.id.rl_progress).getVisibility() == View.GONE);
        detail.findViewById(R.id.btn_pay).performClick();
        Activity store = next();
        assertEquals(name, text(store, R.id.text_franchise));
        ((EditText) store.findViewById(R.id.edit_pay_amount)).setText("300");
        store.findViewById(R.id.btn_payment).performClick();
        assetsPassword(store);
        waitFor(store::isFinishing);
        // The 300 paid leaves 700 of the 1000 and is credited to the store's owner.
        assertEquals("700", me.comma_point);
        assertEquals("300", owner.comma_point);
    }

    /** The scanner's camera can't run here: the test hands the scanner what it would read off the friend's QR code (their xid). */
    @Test
    public void giftPointsToMemberByQr() {
        State.Account m = member(false), friend = member(false);
        m.comma_point = "500";
        openPayTab(m);
        pay.findViewById(R.id.btn_qr_pay).performClick();
        ((ZXingScannerView.ResultHandler) next()).handleResult(new Result(friend.user_xid, null, null, BarcodeFormat.QR_CODE));
        Activity gift = next();
        assertEquals("To " + friend.user_name, text(gift, R.id.text_receiver));
        waitFor(() -> text(gift, R.id.text_comma_pay).equals("500"));
        EditText amount = gift.findViewById(R.id.edit_exchange_amount);
        amount.setText("800");
        gift.findViewById(R.id.btn_send).performClick();
        // 800 is over the 500 balance: a dialog shows and no password pad starts.
        assertTrue("more than the balance is refused", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        amount.setText("200");
        gift.findViewById(R.id.btn_send).performClick();
        assetsPassword(gift);
        waitFor(gift::isFinishing);
        assertEquals("300", me.comma_point);
        assertEquals("200", friend.comma_point);
    }

    @Test
    public void buyGiftCardWithPoints() {
        openPayTab(member(false));
        me.comma_point = "10000";
        // The c_code suffix makes the goods name unique, and searching by c_code finds only this
        // test's goods.
        String name = "Americano " + me.c_code;
        server.state.shop.addGoods("Comma Coffee", name, 4500);
        pay.findViewById(R.id.btn_gift_shop).performClick();
        View popular = fragmentView(next(), GiftShopPopularFragment.class);
        ((EditText) popular.findViewById(R.id.edit_search)).setText(me.c_code);
        popular.findViewById(R.id.img_search).performClick();
        row(popular.findViewById(R.id.recycler_view_item), R.id.tv_name, name).performClick();
        Activity detail = next();
        waitFor(() -> text(detail, R.id.text_goods).equals(name));
        // The receiver's number defaults to the buyer's own phone.
        assertEquals(me.user_phone, text(detail, R.id.edit_received_num));
        detail.findViewById(R.id.btn_buy).performClick();
        assetsPassword(detail);
        waitFor(() -> server.state.shop.giftsTo(me.user_phone).contains(name));
        // 10000 − 4500 = 5500.
        assertEquals("5500", me.comma_point);
    }

    @Test
    public void convertPointsToMallPointsThenEnterMallAndTravel() {
        State.Account m = member(false);
        m.comma_point = "1000";
        openPayTab(m);
        pay.findViewById(R.id.btn_mall).performClick();
        Activity mall = next();
        mall.findViewById(R.id.btn_mall_translation).performClick();
        View change = fragmentView(mall, MallPointChangeFragment.class);
        EditText input = change.findViewById(R.id.edit_input);
        input.setText("1001");
        change.findViewById(R.id.btn_point_change).performClick();
        // 1001 is one more than the 1000 balance.
        assertTrue("more than the balance is refused", ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        input.setText("300");
        change.findViewById(R.id.btn_point_change).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        // Checked once the result dialog shows, by which time 300 of the 1000 points are mall
        // points.
        assertEquals(300, server.state.shop.mallPoint(m.user_xid));
        assertEquals("700", me.comma_point);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        fragmentView(mall, MallInfoFragment.class).findViewById(R.id.btn_go_mall).performClick();
        // The first mall entry shows its terms. After agreeing, the app opens this URL in its web
        // view.
        assertEquals(webUrl("mall"), consent(MallConfirmDialog.class));
        // The page names the member with the 300 mall points converted above.
        assertTrue(page(webUrl("mall")).contains(m.user_name + ": 300 mall points"));

        pay.findViewById(R.id.btn_travel).performClick();
        assertEquals(webUrl("trip"), consent(TravelConfirmDialog.class));
        pay.findViewById(R.id.btn_travel).performClick();
        assertEquals("agreed once, travel opens at once", webUrl("trip"), waitForIntent().getStringExtra(CommaWebViewActivity.WEBVIEW_URL));
        // The 700 Comma Pay points are what is left after the mall conversion.
        assertTrue(page(webUrl("trip")).contains(m.user_name + ": 700 Comma Pay points"));
    }

    /** Agrees to all in the terms dialog the app shows; the web page the app then opens. */
    private String consent(Class<? extends Dialog> type) {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()));
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.text_btn_select_all).performClick();
        terms.findViewById(R.id.text_btn_confirm).performClick();
        return waitForIntent().getStringExtra(CommaWebViewActivity.WEBVIEW_URL);
    }

    private String webUrl(String page) {
        return CommaConst.getWebviewServerUrl() + "/cms/view/" + page + "?user_xid=" + me.user_xid;
    }

    /** Runs the assets-password pad the caller started: sets the PIN when the member has none yet, else keys it, and hands the result back. */
    private void assetsPassword(Activity caller) {
        Intent request = waitForIntent();
        // Read before the pad runs, because once the pad sets the PIN, authPwd is no longer empty.
        boolean set = me.authPwd.isEmpty();
        Activity pad = start(request);
        // When setting a PIN, waits for the first guide text before keying.
        if (set) waitFor(() -> text(pad, R.id.text_message).equals(pad.getString(R.string.password_input_guide_1)));
        // Setting a PIN takes two rounds, entry and confirmation; keying an existing one takes
        // one.
        for (int round = set ? 2 : 1; round > 0; round--) {
            // the keypad is shuffled: press the key showing each digit
            for (char c : PIN.toCharArray()) for (int id : KEYS) if (text(pad, id).equals(String.valueOf(c))) pad.findViewById(id).performClick();
            // Runs 300 ms of the main looper's delayed work, so the pad has handled the round
            // before the next round reads its keys.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        waitFor(pad::isFinishing);
        // Hands the pad's result to the caller as Android would, which is what lets the payment go
        // on.
        shadowOf(caller).receiveResult(request, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
    }

    private Intent waitForIntent() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the one seen is kept in the array to be
        // returned.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A new member with e-mail log-in; with a pay wallet when asked. */
    private static State.Account member(boolean wallet) {
        State.Account m = server.state.account(newAccount()[0]);
        // A 0x address of 40 hex digits, zero-padded from nanoTime, so each member's wallet
        // differs.
        if (wallet) m.wallet = String.format("0x%040x", System.nanoTime());
        return m;
    }

    /** Logs the member (who allowed what the app asks for) in from the app's start and opens the CommaPay tab once it is loaded. */
    private void openPayTab(State.Account m) {
        me = m;
        // Granted up front so that no permission prompt stands between log-in and the tab.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login(m.user_email, m.password);
        Activity main = next();
        main.findViewById(R.id.btn_tab_5).performClick();
        pay = main.findViewById(R.id.fragmentCommapay);
        // The tab is used only once its progress view is gone.
        waitFor(() -> pay.findViewById(R.id.rl_progress).getVisibility() == View.GONE);
    }

    /** The wallet card (page of the pay tab's pager) holding a view, brought to the front as a swipe would. */
    private View card(int viewId) {
        ViewPager pager = pay.findViewById(R.id.view_pager);
        // Pages forward one page at a time until the view has been created on some page.
        for (int i = 0; pay.findViewById(viewId) == null; i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View v = pay.findViewById(viewId);
        // Climbs from the view to the pager's direct child, which is the card page that holds it.
        for (ViewParent p = v.getParent(); p != pager; p = p.getParent()) v = (View) p;
        return v;
    }

    /** The row of a list whose text view shows the text, once the list shows it. */
    private View row(View list, int textId, String text) {
        RecyclerView rv = (RecyclerView) list;
        View[] row = new View[1];
        waitFor(() -> {
            // Lets the list's pending work run before each scan.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView t = rv.getChildAt(i).findViewById(textId);
                // Scanning goes on after a match, so with repeated text the last row wins.
                if (t != null && t.getText().toString().equals(text)) row[0] = rv.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The view of an activity's fragment of a type, once it is shown. */
    private View fragmentView(Activity a, Class<?> type) {
        View[] view = new View[1];
        waitFor(() -> {
            // If several fragments are of the type, the last one listed is used.
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) view[0] = f.getView();
            return view[0] != null;
        });
        return view[0];
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Starts the services the app asked for (the friend-list sync), as Android would. */
    private void runServices() {
        // Drains every started service. Only BackgroundService is built and run; the rest are
        // dropped.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(BackgroundService.class.getName())) {
                // Flags 0 and start id 1, as for the first start of the service.
                Robolectric.buildService(BackgroundService.class, i).create().startCommand(0, 1);
            }
        }
    }

    /** Makes friend a friend of m through the main API, as m's phone would. */
    private static void befriend(State.Account m, State.Account friend) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + server.address() + "/api/friend/add_friend?friend_xid=" + friend.user_xid).openConnection();
            c.setRequestMethod("POST");
            // Basic auth with the member's e-mail and password, encoded as UTF-8 and then Base64.
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((m.user_email + ":" + m.password).getBytes(StandardCharsets.UTF_8)));
            // Reading the response sends the request. An error status makes getInputStream throw,
            // which fails the test.
            c.getInputStream().readAllBytes();
        } catch (java.io.IOException e) {
            // Wrapped as an AssertionError so a failed call fails the test without a checked
            // exception in the signature.
            throw new AssertionError(e);
        }
    }
}
