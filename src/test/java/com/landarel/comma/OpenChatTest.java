package com.landarel.comma;

import static com.landarel.comma.VoiceChatTest.call;
import static com.landarel.comma.VoiceChatTest.friendOf;
import static com.landarel.comma.VoiceChatTest.signedIn;
import static com.landarel.comma.VoiceChatTest.name;
import static com.landarel.comma.VoiceChatTest.openFirstChat;
import static com.landarel.comma.VoiceChatTest.xid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Open chat jobs, each from the app's start against the stand-in server. */
@Config(qualifiers = "h4000dp")
public class OpenChatTest extends AppTest {

    @Test
    public void browseSearchAndListMyOpenChats() {
        String[] owner = newAccount(), me = newAccount();
        String hiking = "Hiking " + System.nanoTime(), food = "Food " + System.nanoTime();
        openChat(owner, hiking, "01");
        call(me, "POST", "/api/community/join_community", "{\"thread_key\":\"" + openChat(owner, food, "02") + "\"}");
        Activity home = openCommunityHome(me);
        waitFor(() -> find(home.findViewById(R.id.recyclerView), food) != null);
        waitFor(() -> find(home.findViewById(R.id.view_pager), hiking) != null);

        home.findViewById(R.id.btn_top_search).performClick();
        Activity search = next();
        ((EditText) search.findViewById(R.id.edit_search)).setText(hiking.toLowerCase());
        search.findViewById(R.id.img_search).performClick();
        View found = search.findViewById(R.id.search_recycler_view);
        // first everything, then only what matches
        waitFor(() -> find(found, hiking) != null && find(found, food) == null);

        home.findViewById(R.id.btn_my_community_all).performClick();
        Activity mine = next();
        waitFor(() -> find(mine.findViewById(R.id.search_recycler_view), food) != null);
        assertEquals(null, find(mine.findViewById(R.id.search_recycler_view), hiking));
    }

    @Test
    public void createOpenChatInvitingAFriend() {
        String[] friend = newAccount(), me = friendOf(friend);
        String title = "Book club " + System.nanoTime();
        Activity home = openCommunityHome(me);
        home.findViewById(R.id.btn_create_open_chat).performClick();
        Activity category = next();
        RecyclerView categories = category.findViewById(R.id.recycler_view);
        waitFor(() -> categories.getChildCount() > 0);
        categories.getChildAt(2).performClick();
        category.findViewById(R.id.btn_confirm).performClick();
        Activity step1 = next();
        ((EditText) step1.findViewById(R.id.edit_chat_name)).setText(title);
        step1.findViewById(R.id.btn_confirm).performClick();
        Activity step2 = next();
        ((EditText) step2.findViewById(R.id.edit_explan)).setText("We read a book a month.");
        ((EditText) step2.findViewById(R.id.edit_tag)).setText("books reading");
        step2.findViewById(R.id.btn_confirm).performClick();
        Activity step3 = next();
        step3.findViewById(R.id.btn_confirm).performClick();
        Activity step4 = next();
        step4.findViewById(R.id.btn_join_member).performClick();
        Activity select = next();
        VoiceChatTest.click(this, select.findViewById(R.id.recycler_view), name(friend));
        select.findViewById(R.id.setting_ok).performClick();
        step4.findViewById(R.id.btn_confirm).performClick();
        Activity room = next();
        assertEquals("OpenChattingDetailActivity", room.getClass().getSimpleName());
        String friends = call(friend, "POST", "/api/community/list_my_open_community", "{}");
        assertTrue(friends, friends.contains(title) && friends.contains("\"user_auth\":\"member\""));
        String found = call(friend, "POST", "/api/community/list_community", "{\"search_text\":\"reading\",\"category_type\":\"03\"}");
        assertTrue(found, found.contains(title) && found.contains("We read a book a month."));
    }

    @Test
    public void joinOpenChatFromASharedLink() {
        String[] owner = newAccount(), me = newAccount();
        String title = "Jazz " + System.nanoTime(), threadKey = openChat(owner, title, "04");
        signedIn(this, me);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("comma://openchat?thread_key=" + threadKey));
        link.setClassName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        start(link);
        Activity info = next();
        TextView name = info.findViewById(R.id.text_community_name), likes = info.findViewById(R.id.text_like_count);
        waitFor(() -> title.equals(name.getText().toString()));
        info.findViewById(R.id.btn_like).performClick();
        waitFor(() -> "1".equals(likes.getText().toString()));

        info.findViewById(R.id.btn_join).performClick();
        Activity room = next();
        assertEquals("OpenChattingDetailActivity", room.getClass().getSimpleName());
        String members = call(owner, "POST", "/api/community/list_community_member", "{\"thread_key\":\"" + threadKey + "\"}");
        assertTrue(members, members.contains(name(me)));
        assertTrue(call(owner, "GET", "/talk/threads/" + threadKey + "/members", null).contains(name(me)));
    }

    @Test
    public void chatInAnOpenChatThenLikeAndLeave() throws Exception {
        String[] owner = newAccount(), me = newAccount();
        String threadKey = openChat(owner, "Games " + System.nanoTime(), "05", me), messages = "/talk/threads/" + threadKey + "/messages";
        System.out.println("threads: " + call(me, "GET", "/talk/threads", null));
        Activity room = openFirstChat(this, signedIn(this, me));
        ((EditText) room.findViewById(R.id.edit_message)).setText("Hello everyone");
        room.findViewById(R.id.btn_send).performClick();
        waitFor(() -> call(owner, "GET", messages, null).contains("Hello everyone"));
        System.out.println("messages: " + call(owner, "GET", messages, null));

        call(owner, "POST", messages, "{\"category\":1,\"previewText\":\"Welcome!\",\"message\":"
                + JSONObject.quote(new JSONObject().put("text", "Welcome!").put("msgType", "0").put("senderLangCode", "en").put("tranText", "").toString()) + "}");
        View list = room.findViewById(R.id.recycler_view);
        try { waitFor(() -> find(list, "Welcome!") != null); } catch (AssertionError e) { dump(room.getWindow().getDecorView(), ""); throw e; }

        room.findViewById(R.id.btn_more).performClick();
        room.findViewById(R.id.layout_like).performClick();
        String detail = "{\"thread_key\":\"" + threadKey + "\"}";
        waitFor(() -> call(owner, "POST", "/api/community/detail_community", detail).contains("\"community_like\":\"1\""));

        room.findViewById(R.id.btn_chat_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();
        waitFor(() -> !call(owner, "POST", "/api/community/list_community_member", detail).contains(name(me)));
        waitFor(() -> !call(owner, "GET", "/talk/threads/" + threadKey + "/members", null).contains(name(me)));
    }

    /** The open-chat home, reached by a member from the main screen's open chat button. */
    private Activity openCommunityHome(String[] account) {
        Activity main = signedIn(this, account);
        main.findViewById(R.id.btn_floating_open_chat).performClick();
        return next();
    }

    /** An open chat the owner made through the servers as the app makes one (chat room, then community): its thread key. */
    static String openChat(String[] owner, String name, String category, String[]... members) {
        StringBuilder xids = new StringBuilder();
        for (String[] m : members) xids.append(xids.length() == 0 ? "" : ",").append('"').append(xid(m)).append('"');
        String room = call(owner, "POST", "/talk/threads/group", "{\"xid\":\"" + xid(owner) + "\",\"withXids\":[" + xids + "],\"type\":2,\"alias\":"
                + JSONObject.quote(OpenChatRepository.makeOpenCommunityInfo(name, "", "talk")) + "}");
        String threadKey = room.replaceAll(".*\"threadKey\":\"([^\"]*)\".*", "$1");
        call(owner, "POST", "/api/community/regist_community", "{\"thread_key\":\"" + threadKey + "\",\"category_type\":\"" + category
                + "\",\"community_name\":\"" + name + "\",\"community_member\":[" + xids + "],\"community_tag\":\"talk\","
                + "\"community_description\":\"About " + name + "\",\"search_yn\":\"Y\",\"only_comma_profile_yn\":\"N\",\"community_image\":\"\"}");
        return threadKey;
    }

    static void dump(View v, String indent) {
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " h=" + v.getHeight() + " vis=" + v.getVisibility());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    static void texts(View root) {
        if (root instanceof TextView) System.out.println("TEXT " + root.getResources().getResourceEntryName(root.getId()) + " vis=" + root.getVisibility() + ": " + ((TextView) root).getText());
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts(((ViewGroup) root).getChildAt(i));
        if (root instanceof RecyclerView) System.out.println("TEXT items " + ((RecyclerView) root).getAdapter().getItemCount() + " h=" + root.getHeight());
    }

    /** The view under root showing the text, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
