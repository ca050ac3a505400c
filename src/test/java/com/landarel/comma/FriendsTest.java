package com.landarel.comma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.landarel.comma.activity.pay.QRCodeScannerActivity;
import com.landarel.comma.service.BackgroundService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Friend jobs, each from the app's start against the stand-in server; a second member stands in for the friend. */
public class FriendsTest extends AppTest {
    /**
     * Static because Robolectric creates the provider instance itself, and that instance reads
     * this list. It is cleared before each test.
     */
    private static final List<String[]> CONTACTS = new ArrayList<>();

    @Before
    public void setUpPhone() {
        CONTACTS.clear();
        // Registering under the contacts authority sends the app's ContactsContract queries to
        // Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void contactSyncFillsFriendGroups() {
        String[] friend = newAccount(), abroad = newAccount();
        // Moving this member to another nation number puts them in the foreign group.
        server.state.account(abroad[0]).nation_number = "81";
        CONTACTS.add(new String[]{"1", "Ann From Contacts", friend[2]});
        // This number belongs to no member.
        CONTACTS.add(new String[]{"2", "Bob Not On Comma", "01099990000"});
        CONTACTS.add(new String[]{"3", "Ken From Contacts", abroad[2]});
        String[] me = newAccount();
        RecyclerView list = friendList(main(me));
        // The sync runs in BackgroundService, which Robolectric only records, so the recorded jobs
        // are run on every poll.
        waitFor(() -> { runServices(); return rowAfter(list, "Local friends 1", "Ann From Contacts"); });
        assertTrue(rowAfter(list, "Foreign friends 1", "Ken From Contacts"));
        assertTrue(friendsOf(me).contains(xidIn(friend)));
        // The contacts header counts all three address book entries, Bob included.
        assertTrue(rowAfter(list, "Contacts 3", "Ann From Contacts"));
        assertNotNull(row(list, "Bob Not On Comma"));
    }

    @Test
    public void addFriendByPhoneNumber() {
        String[] friend = newAccount(), closed = newAccount(), me = newAccount();
        // "N" makes the server refuse friend requests to this member.
        server.state.account(closed[0]).allowYn = "N";
        main(me).findViewById(R.id.btn_top_add).performClick();
        next().findViewById(R.id.text_find_id_num).performClick();
        Activity find = next();
        RecyclerView results = find.findViewById(R.id.recycler_view);
        ((EditText) find.findViewById(R.id.edit_search)).setText(friend[2]);
        find.findViewById(R.id.img_search).performClick();
        waitFor(() -> row(results, name(friend)) != null);
        row(results, name(friend)).findViewById(R.id.img_add).performClick();
        waitFor(() -> friendsOf(me).contains(xidIn(friend)));

        // a member who does not accept friend requests is refused with the server's word
        ((EditText) find.findViewById(R.id.edit_search)).setText(closed[0]);
        find.findViewById(R.id.img_search).performClick();
        waitFor(() -> row(results, name(closed)) != null);
        row(results, name(closed)).findViewById(R.id.img_add).performClick();
        waitFor(() -> "This member does not accept friend requests.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(friendsOf(me).contains(xidIn(closed)));
    }

    @Test
    public void addFriendByQrCodeAndShowMine() throws Exception {
        String[] friend = newAccount(), me = newAccount();
        main(me).findViewById(R.id.btn_top_add).performClick();
        next().findViewById(R.id.text_qr_code).performClick();
        QRCodeScannerActivity scanner = (QRCodeScannerActivity) next();
        // there is no camera here: the scanner hands the app the text it read
        scanner.handleResult(new Result(xid(friend), null, null, BarcodeFormat.QR_CODE));
        waitFor(() -> "Friend added.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(friendsOf(me).contains(xidIn(friend)));

        scanner.findViewById(R.id.ll_btn_my_qr).performClick();
        // The shown QR code is decoded with ZXing and must carry my xid, the same text the scanner
        // hands over above.
        Bitmap qr = ((BitmapDrawable) ((ImageView) next().findViewById(R.id.img_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(xid(me), new QRCodeReader().decode(image).getText());
    }

    @Test
    public void inviteHubRecommendsAndShares() {
        String[] fan = newAccount(), me = newAccount();
        // fan adds me, which puts fan among the members recommended to me.
        addFriend(fan, me);
        main(me).findViewById(R.id.btn_top_add).performClick();
        Activity invite = next();
        RecyclerView list = invite.findViewById(R.id.recycler_view);
        waitFor(() -> row(list, name(fan)) != null);
        row(list, name(fan)).findViewById(R.id.img_add).performClick();
        // Once added, the recommended member leaves the list.
        waitFor(() -> row(list, name(fan)) == null);
        assertTrue(friendsOf(me).contains(xidIn(fan)));

        invite.findViewById(R.id.text_invite).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("My Comma code: " + server.state.account(me[0]).c_code));
    }

    @Test
    public void recommendedTabsAndAddFromProfile() {
        String[] fan = newAccount(), abroad = newAccount(), me = newAccount();
        server.state.account(abroad[0]).nation_number = "81";
        addFriend(fan, me);
        addFriend(abroad, me);
        row(friendList(main(me)), "New").performClick();
        Activity recm = next();
        RecyclerView list = recm.findViewById(R.id.recycler_view);
        // the first tab recommends members from other countries only
        waitFor(() -> row(list, name(abroad)) != null);
        assertNull(row(list, name(fan)));
        ((ViewGroup) recm.findViewById(R.id.layout_category)).getChildAt(1).findViewById(R.id.text_category).performClick();
        waitFor(() -> row(list, name(fan)) != null);
        assertNotNull(row(list, name(abroad)));

        row(list, name(fan)).performClick();
        Activity profile = next();
        // both layouts show until the profile has loaded: then only the not-a-friend one
        waitFor(() -> profile.findViewById(R.id.layout_is_friend).getVisibility() == View.INVISIBLE);
        profile.findViewById(R.id.text_add_friend).performClick();
        waitFor(() -> profile.findViewById(R.id.layout_is_friend).getVisibility() == View.VISIBLE);
        assertTrue(friendsOf(me).contains(xidIn(fan)));
    }

    @Test
    public void friendProfileSetsFavourite() {
        String[] friend = newAccount(), me = newAccount();
        RecyclerView list = friendList(mainWithFriends(me, friend));
        row(list, name(friend)).performClick();
        Activity profile = next();
        waitFor(() -> name(friend).equals(text(profile, R.id.text_name)));
        profile.findViewById(R.id.img_favorite).performClick();
        // The match only holds while user_xid is the first field of the favourite's entry and that
        // favourite comes first.
        waitFor(() -> postAs(me, "/api/friend/list_friend", "{}").contains("\"favorite_friend\":[{\"user_xid\":\"" + xid(friend)));
        waitFor(() -> { runServices(); return rowAfter(list, "Favorites 1", name(friend)); });
    }

    @Test
    public void hideAndBlockThenManageInSettings() {
        String[] hidden = newAccount(), blocked = newAccount(), me = newAccount();
        Activity main = mainWithFriends(me, hidden, blocked);
        row(friendList(main), name(hidden)).performLongClick();
        chooseInDialog("Hide");
        row(friendList(main), name(blocked)).performLongClick();
        chooseInDialog("Block");
        waitFor(() -> !friendsOf(me).contains(xidIn(hidden)) && !friendsOf(me).contains(xidIn(blocked)));

        Activity settings = friendSettings(main);
        waitFor(() -> "1 friends".equals(text(settings, R.id.text_hide_friend_cnt)) && "1 friends".equals(text(settings, R.id.text_block_friend_cnt)));
        settings.findViewById(R.id.btn_manage_hide_friend).performClick();
        manage(next(), hidden, "Unhide");
        assertTrue(friendsOf(me).contains(xidIn(hidden)));
        settings.findViewById(R.id.btn_manage_block_friend).performClick();
        manage(next(), blocked, "Delete friend");
        assertFalse(postAs(me, "/api/friend/list_reject_friend", "{}").contains(xidIn(blocked)));
        assertFalse(friendsOf(me).contains(xidIn(blocked)));
    }

    @Test
    public void friendSettingsSaveAndSyncNow() {
        String[] friend = newAccount(), me = newAccount();
        Activity main = main(me);
        Activity settings = friendSettings(main);
        View auto = settings.findViewById(R.id.btn_add_friend_auto), accept = settings.findViewById(R.id.btn_accept_add_friend);
        // Both settings start switched on.
        waitFor(() -> auto.isSelected() && accept.isSelected());
        accept.performClick();
        waitFor(() -> "N".equals(server.state.account(me[0]).allowYn));
        auto.performClick();
        waitFor(() -> "N".equals(server.state.account(me[0]).auto_sync));

        // with auto-add off, syncing the address book adds no one
        CONTACTS.add(new String[]{"1", "Ann From Contacts", friend[2]});
        settings.findViewById(R.id.btn_sync).performClick();
        // The progress hiding marks the end of the sync.
        waitFor(() -> settings.findViewById(R.id.rl_progress).getVisibility() == View.GONE);
        assertFalse(friendsOf(me).contains(xidIn(friend)));

        auto.performClick();
        waitFor(() -> "Y".equals(server.state.account(me[0]).auto_sync));
        settings.findViewById(R.id.btn_sync).performClick();
        waitFor(() -> !text(settings, R.id.text_sync_time).isEmpty());
        assertTrue(friendsOf(me).contains(xidIn(friend)));
    }

    @Test
    public void searchMyFriends() {
        String[] ann = newAccount(), bob = newAccount(), me = newAccount();
        Activity main = mainWithFriends(me, ann, bob);
        main.findViewById(R.id.btn_top_search).performClick();
        Activity search = next();
        RecyclerView found = search.findViewById(R.id.recycler_view);
        assertNotNull(row(found, name(ann)));
        assertNotNull(row(found, name(bob)));
        ((EditText) search.findViewById(R.id.edit_search)).setText(name(bob).toUpperCase());
        assertEquals(1, found.getAdapter().getItemCount());
        assertNotNull(row(found, name(bob)));
    }

    /** Logs in as the member and reaches the main screen. */
    private Activity main(String[] account) {
        login(account[0], account[1]);
        return next();
    }

    /** Logs in as a member who has these friends on the server, once the main screen lists them. */
    private Activity mainWithFriends(String[] me, String[]... friends) {
        for (String[] f : friends) addFriend(me, f);
        Activity main = main(me);
        // The header counts the friends. Two friends, for example, give "Local friends 2".
        waitFor(() -> { runServices(); return row(friendList(main), "Local friends " + friends.length) != null; });
        return main;
    }

    private static RecyclerView friendList(Activity main) { return main.findViewById(R.id.fragmentFriend).findViewById(R.id.recycler_view); }

    /** Opens Friend settings from the friends tab's settings menu. */
    private Activity friendSettings(Activity main) {
        main.findViewById(R.id.btn_top_set).performClick();
        chooseInDialog("Friend settings");
        return next();
    }

    /** On the hidden or blocked friends screen, applies a manage action to the friend and waits for the list to drop them. */
    private void manage(Activity screen, String[] friend, String action) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> row(list, name(friend)) != null);
        row(list, name(friend)).findViewById(R.id.text_manage).performClick();
        chooseInDialog(action);
        waitFor(() -> row(list, name(friend)) == null);
    }

    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    private void chooseInDialog(String item) { row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), item).performClick(); }

    private static String xid(String[] account) { return server.state.account(account[0]).user_xid; }

    private static String name(String[] account) { return server.state.account(account[0]).user_name; }

    /** The member's friend list on the server (JSON). */
    private static String friendsOf(String[] account) { return postAs(account, "/api/friend/list_friend", "{}"); }

    /** How a member's xid appears in a friend list. */
    private static String xidIn(String[] account) { return "\"user_xid\":\"" + xid(account) + "\""; }

    /** who adds whom as a friend, from who's phone. */
    private static void addFriend(String[] who, String[] whom) {
        postAs(who, "/api/friend/add_friend", "{\"friend_xid\":\"" + xid(whom) + "\"}");
    }

    /** A main API call signed in as the member, as that member's phone would make it. */
    private static String postAs(String[] account, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + server.address() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // The member's email and password go as HTTP Basic credentials.
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((account[0] + ":" + account[1]).getBytes(StandardCharsets.UTF_8)));
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            // An error status makes getInputStream throw, which fails the test through the
            // AssertionError below.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the background jobs the app has started (Robolectric only records them). */
    private void runServices() {
        // Drains the whole queue. Started services other than BackgroundService are dropped.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(BackgroundService.class.getName())) {
                // The start flags are 0 and the start id is 1.
                Robolectric.buildService(BackgroundService.class, i).create().startCommand(0, 1);
            }
        }
    }

    /** Whether the row right after the header row shows text. */
    private static boolean rowAfter(RecyclerView list, String header, String text) {
        List<View> rows = rows(list);
        // Only the first row holding the header counts, and a header in the last row gives false.
        for (int i = 0; i + 1 < rows.size(); i++) {
            if (find(rows.get(i), header) != null) return find(rows.get(i + 1), text) != null;
        }
        return false;
    }

    /** The list's first row showing text, or null. */
    private static View row(RecyclerView list, String text) {
        for (View r : rows(list)) if (find(r, text) != null) return r;
        return null;
    }

    /** Every row of the list as its adapter binds it (the screen here is too small to lay them all out). */
    @SuppressWarnings("unchecked")
    private static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            // Every call makes new holders, so a row found earlier is a different view from one
            // found later. Clicking a row runs the listeners the adapter bound for that position.
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            // Gives each bound row a parent, as a laid-out row would have.
            new FrameLayout(list.getContext()).addView(h.itemView);
            rows.add(h.itemView);
        }
        return rows;
    }

    /** The visible view under v whose text is exactly text, or null. */
    private static TextView find(View v, String text) {
        // Unlike ContentTest's find, this checks each view's own visibility, not isShown, and it
        // skips a hidden subtree entirely.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        TextView t = null;
        for (int i = 0; v instanceof ViewGroup && t == null && i < ((ViewGroup) v).getChildCount(); i++) t = find(((ViewGroup) v).getChildAt(i), text);
        return t;
    }

    /** The phone's address book: {id, name, number} rows. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            // MatrixCursor throws when a row's length differs from the projection's. The app's
            // query must therefore ask for exactly three columns, in id, name, number order.
            // Selection and sort are ignored.
            for (String[] row : CONTACTS) c.addRow(row);
            return c;
        }
        /**
         * Writes and type lookups do nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
