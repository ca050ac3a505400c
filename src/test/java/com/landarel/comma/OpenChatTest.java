package com.landarel.comma;

import static com.landarel.comma.VoiceChatTest.call;
import static com.landarel.comma.VoiceChatTest.click;
import static com.landarel.comma.VoiceChatTest.find;
import static com.landarel.comma.VoiceChatTest.friendOf;
import static com.landarel.comma.VoiceChatTest.name;
import static com.landarel.comma.VoiceChatTest.openFirstChat;
import static com.landarel.comma.VoiceChatTest.signedIn;
import static com.landarel.comma.VoiceChatTest.xid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.message.model.SenderInfo;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Preferences;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Open chat jobs, each from the app's start against the stand-in server (on a tall screen, as VoiceChatTest). */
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
        // first everything, then only what matches, then a word nothing has
        waitFor(() -> find(found, hiking) != null && find(found, food) == null);
        ((EditText) search.findViewById(R.id.edit_search)).setText("nothing like it " + System.nanoTime());
        search.findViewById(R.id.img_search).performClick();
        waitFor(() -> search.findViewById(R.id.text_empty).isShown());
        assertEquals("No open chats found.", ((TextView) search.findViewById(R.id.text_empty)).getText().toString());

        home.findViewById(R.id.btn_my_community_all).performClick();
        Activity mine = next();
        waitFor(() -> find(mine.findViewById(R.id.search_recycler_view), food) != null);
        assertEquals(null, find(mine.findViewById(R.id.search_recycler_view), hiking));

        // the reward ranking and its past events list their rows
        home.findViewById(R.id.btn_reward).performClick();
        Activity rank = next();
        waitFor(() -> ((RecyclerView) rank.findViewById(R.id.recycler_view)).getChildCount() > 0);
        rank.findViewById(R.id.btn_after_event).performClick();
        Activity past = next();
        waitFor(() -> ((RecyclerView) past.findViewById(R.id.recyclerView)).getChildCount() > 0);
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
        // a link under five characters can't be confirmed
        step3.findViewById(R.id.btn_confirm).performClick();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        ((EditText) step3.findViewById(R.id.edit_link)).setText("books.example");
        step3.findViewById(R.id.btn_confirm).performClick();
        Activity step4 = next();
        step4.findViewById(R.id.btn_join_member).performClick();
        Activity select = next();
        click(this, select.findViewById(R.id.recycler_view), name(friend));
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
        Activity info = followLink(threadKey);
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
    public void aKickedMemberCannotJoinAgain() {
        String[] owner = newAccount(), me = newAccount();
        String threadKey = openChat(owner, "Chess " + System.nanoTime(), "05", me), key = "{\"thread_key\":\"" + threadKey + "\"}";
        call(owner, "POST", "/api/community/kick_community", "{\"thread_key\":\"" + threadKey + "\",\"community_member\":[\"" + xid(me) + "\"]}");
        signedIn(this, me);
        Activity info = followLink(threadKey);
        waitFor(() -> ((TextView) info.findViewById(R.id.text_community_name)).length() > 0);
        info.findViewById(R.id.btn_join).performClick();
        waitFor(() -> info.findViewById(R.id.layout_fail_data).getVisibility() == View.VISIBLE);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertTrue(!call(owner, "POST", "/api/community/list_community_member", key).contains(name(me)));
    }

    /** Opens an open chat's shared link as Android would: the screen its intent filter names, then the one that starts. */
    private Activity followLink(String threadKey) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("comma://openchat?thread_key=" + threadKey));
        link.setClassName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        start(link);
        return next();
    }

    @Test
    public void chatInAnOpenChatThenLikeAndLeave() throws Exception {
        String[] owner = newAccount(), me = newAccount();
        String threadKey = openChat(owner, "Games " + System.nanoTime(), "05", me), messages = "/talk/threads/" + threadKey + "/messages";
        Activity room = openRoom(me);
        // an emoticon first (the message rows hold views of the input bar's ids), then a text
        RecyclerView emoticons = room.findViewById(R.id.emojiRecyclerView);
        waitFor(() -> { room.findViewById(R.id.img_emoji).performClick(); return emoticons.getAdapter().getItemCount() > 0; });
        waitFor(() -> ChatTest.row(emoticons, 0) != null);
        ChatTest.row(emoticons, 0).performClick();
        room.findViewById(R.id.btn_send).performClick();
        waitFor(() -> call(owner, "GET", messages, null).contains("\\\"msgType\\\":\\\"2\\\""));
        ((EditText) room.findViewById(R.id.edit_message)).setText("Hello everyone");
        room.findViewById(R.id.btn_send).performClick();
        waitFor(() -> call(owner, "GET", messages, null).contains("Hello everyone"));

        call(owner, "POST", messages, "{\"category\":1,\"previewText\":\"Welcome!\",\"message\":"
                + JSONObject.quote(new JSONObject().put("text", "Welcome!").put("msgType", "0").put("senderLangCode", "en").put("tranText", "").toString()) + "}");
        View list = room.findViewById(R.id.recycler_view);
        waitFor(() -> find(list, "Welcome!") != null);

        room.findViewById(R.id.btn_more).performClick();
        room.findViewById(R.id.layout_like).performClick();
        String detail = "{\"thread_key\":\"" + threadKey + "\"}";
        waitFor(() -> call(owner, "POST", "/api/community/detail_community", detail).contains("\"community_like\":\"1\""));

        room.findViewById(R.id.btn_chat_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();
        waitFor(() -> !call(owner, "POST", "/api/community/list_community_member", detail).contains(name(me)));
        waitFor(() -> !call(owner, "GET", "/talk/threads/" + threadKey + "/members", null).contains(name(me)));
    }

    @Test
    public void writeEditLikeAndCommentANotice() {
        String[] me = newAccount();
        String threadKey = openChat(me, "Cooking " + System.nanoTime(), "06");
        Activity room = openRoom(me);
        room.findViewById(R.id.btn_chat_notice).performClick();
        Activity notices = next();
        notices.findViewById(R.id.btn_add).performClick();
        Activity write = next();
        ((EditText) write.findViewById(R.id.edit_title)).setText("Meeting on Friday");
        ((EditText) write.findViewById(R.id.edit_content)).setText("We meet at six.");
        write.findViewById(R.id.btn_confirm).performClick();
        waitFor(write::isFinishing);

        // the list, opened again, shows it; its edit button rewrites it
        room.findViewById(R.id.btn_chat_notice).performClick();
        Activity list = next();
        waitFor(() -> find(list.findViewById(R.id.recyclerView), "Meeting on Friday") != null);
        list.findViewById(R.id.btn_edit).performClick();
        Activity edit = next();
        ((EditText) edit.findViewById(R.id.edit_content)).setText("We meet at seven.");
        edit.findViewById(R.id.btn_confirm).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(edit::isFinishing);

        ((View) find(list.findViewById(R.id.recyclerView), "Meeting on Friday").getParent()).performClick();
        Activity detail = next();
        TextView contents = detail.findViewById(R.id.text_contents);
        waitFor(() -> "We meet at seven.".equals(contents.getText().toString()));
        detail.findViewById(R.id.iv_heart).performClick();
        waitFor(() -> detail.findViewById(R.id.iv_heart).isSelected());
        detail.findViewById(R.id.layout_reply).performClick();
        Activity replies = next();
        ((EditText) replies.findViewById(R.id.edit_reply)).setText("I'll be there");
        replies.findViewById(R.id.btn_send).performClick();
        waitFor(() -> find(replies.findViewById(R.id.recyclerView), "I'll be there") != null);

        String idx = call(me, "POST", "/api/community/list_community_notice", "{\"thread_key\":\"" + threadKey + "\"}").replaceAll(".*\"notice_idx\":\"([^\"]*)\".*", "$1");
        String saved = call(me, "POST", "/api/community/detail_community_notice", "{\"thread_key\":\"" + threadKey + "\",\"notice_idx\":" + idx + "}");
        assertTrue(saved, saved.contains("\"notice_like\":\"1\"") && saved.contains("\"comment_count\":\"1\""));
    }

    @Test
    public void galleryAndSharedLinksOfAnOpenChat() throws Exception {
        String[] member = newAccount(), me = newAccount();
        String threadKey = openChat(me, "Travel " + System.nanoTime(), "02", member), messages = "/talk/threads/" + threadKey + "/messages";
        SenderInfo sender = new SenderInfo("en", name(member), member[2], "", "82");
        String photo = MessageBodyController.imageMessage("", "beach.jpg", "image", "http://" + server.address() + "/picture/beach.jpg", "", 10, 10, 100L, sender);
        call(member, "POST", messages, "{\"category\":2,\"previewText\":\"photo\",\"message\":" + JSONObject.quote(photo) + "}");
        String text = MessageBodyController.normalTextMessage("Menu at https://example.com/menu", "0", "", "", "", "", "en", sender, "", "");
        call(member, "POST", messages, "{\"category\":1,\"previewText\":\"menu\",\"message\":" + JSONObject.quote(text) + "}");

        Activity room = openRoom(me);
        waitFor(() -> find(room.findViewById(R.id.recycler_view), "Menu at https://example.com/menu") != null);
        room.findViewById(R.id.btn_chat_link).performClick();
        Activity links = next();
        waitFor(() -> find(links.findViewById(R.id.recyclerView), "example.com/menu") != null);

        room.findViewById(R.id.btn_chat_album).performClick();
        Activity gallery = next();
        RecyclerView media = gallery.findViewById(R.id.recycler_view);
        waitFor(() -> media.getChildCount() == 1);
        // the owner clears the gallery: the photo's message is deleted for everyone
        gallery.findViewById(R.id.btn_delete).performClick();
        assertEquals("Do you want to delete all photos and videos?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();
        waitFor(() -> call(member, "GET", messages, null).contains("\"type\":-1"));
    }

    @Test
    public void moderateMembersOfAnOpenChat() {
        String[] helper = newAccount(), troll = newAccount(), me = newAccount();
        String threadKey = openChat(me, "Photos " + System.nanoTime(), "04", helper, troll), key = "{\"thread_key\":\"" + threadKey + "\"}";
        Activity room = openRoom(me);
        room.findViewById(R.id.btn_chat_member).performClick();
        Activity members = next();
        RecyclerView list = members.findViewById(R.id.recyclerView);

        // a member made manager
        click(this, list, name(helper));
        Activity helperSettings = next();
        helperSettings.findViewById(R.id.btn_user_auth).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();
        waitFor(helperSettings::isFinishing);

        // another reported, then kicked out onto the blacklist
        click(this, list, name(troll));
        Activity trollSettings = next();
        trollSettings.findViewById(R.id.btn_declare).performClick();
        Activity report = next();
        report.findViewById(R.id.btn_type2).performClick();
        report.findViewById(R.id.btn_agree).performClick();
        report.findViewById(R.id.btn_confirm).performClick();
        waitFor(report::isFinishing);
        assertEquals(app.getString(R.string.success_send), ShadowToast.getTextOfLatestToast());
        trollSettings.findViewById(R.id.btn_depurgee).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();
        Activity blacklist = next();
        RecyclerView blocked = blacklist.findViewById(R.id.recyclerView);
        waitFor(() -> find(blocked, name(troll)) != null);
        String now = call(me, "POST", "/api/community/list_community_member", key);
        assertTrue(now, now.contains(name(helper) + "\",\"user_profile_img\":\"\",\"user_auth\":\"manager\"") && !now.contains(name(troll)));
        assertTrue(!call(me, "GET", "/talk/threads/" + threadKey + "/members", null).contains(name(troll)));
        assertTrue(call(troll, "POST", "/api/community/join_community", key).contains("\"code\":\"1018\""));

        // and let back in
        blocked.getChildAt(0).findViewById(R.id.text_user_auth).performClick();
        waitFor(() -> !call(me, "POST", "/api/community/list_community_blacklist", key).contains(name(troll)));
    }

    @Test
    public void editOpenChatInfoAndAlarm() {
        String[] me = newAccount();
        String old = "Drawing " + System.nanoTime(), renamed = "Sketching " + System.nanoTime(), threadKey = openChat(me, old, "04");
        Activity room = openRoom(me);
        boolean alarm = Preferences.getChatAlarm(threadKey);
        room.findViewById(R.id.btn_chat_alarm).performClick();
        assertEquals(!alarm, Preferences.getChatAlarm(threadKey));

        room.findViewById(R.id.btn_home).performClick();
        Activity edit = next();
        EditText name = edit.findViewById(R.id.edit_chat_name);
        waitFor(() -> old.equals(name.getText().toString()));
        assertEquals("talk#meet", ((EditText) edit.findViewById(R.id.edit_tag)).getText().toString());
        name.setText(renamed);
        ((EditText) edit.findViewById(R.id.edit_explan)).setText("Pencils only.");
        // no longer found by search
        edit.findViewById(R.id.btn_search_enable).performClick();
        edit.findViewById(R.id.btn_confirm).performClick();
        String key = "{\"thread_key\":\"" + threadKey + "\"}";
        waitFor(() -> call(me, "POST", "/api/community/detail_community", key).contains("\"community_name\":\"" + renamed + "\""));
        String detail = call(me, "POST", "/api/community/detail_community", key);
        assertTrue(detail, detail.contains("\"community_description\":\"Pencils only.\"") && detail.contains("\"search_yn\":\"N\"")
                && detail.contains("\"tag_list\":[\"talk\",\"#meet\"]"));
        assertTrue(call(me, "GET", "/talk/threads/" + threadKey, null).contains(renamed));
        assertTrue(!call(me, "POST", "/api/community/list_community", "{\"search_text\":\"" + renamed + "\"}").contains(threadKey));
    }

    /** A member's open chat, opened from the main screen's Chats tab once it has loaded the room's details (and the member's rights). */
    private Activity openRoom(String[] account) {
        Activity room = openFirstChat(this, signedIn(this, account));
        waitFor(() -> ((TextView) room.findViewById(R.id.text_chat_title)).length() > 0);
        return room;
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
                + "\",\"community_name\":\"" + name + "\",\"community_member\":[" + xids + "],\"community_tag\":\"talk#meet\","
                + "\"community_description\":\"About " + name + "\",\"search_yn\":\"Y\",\"only_comma_profile_yn\":\"N\",\"community_image\":\"\"}");
        return threadKey;
    }
}
