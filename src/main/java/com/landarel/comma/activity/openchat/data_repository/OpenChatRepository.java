/*
 * Keeps the draft settings of one open chat in a single shared instance: category, image file,
 * name, description, tag, link, two flags and a list of member ids, each read and written through
 * its own accessor. init puts every field back to its starting value and empties the members, so a
 * new draft does not inherit the previous one. Two static helpers convert between an alias, image
 * and tag triple and its JSON text.
 */
package com.landarel.comma.activity.openchat.data_repository;

import com.landarel.comma.data.openchat.ChatCategoryItem;
import com.landarel.comma.data.openchat.OpenChatAliasData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenChatRepository {

    /**
     * Created lazily by getInstance with double-checked locking; volatile keeps the unlocked null
     * check from seeing a half-built instance.
     */
    private static volatile OpenChatRepository sInstance;
    private ChatCategoryItem categoryItem;
    private File community_image;
    private String community_name = "";
    private String community_description = "";
    private String community_tag = "";
    private String community_link = "";
    private boolean frined_alert = false;
    private boolean comma_profile = false;

    /**
     * Filled by addMember; init and clearMember empty this same list rather than replacing it, so
     * a reference taken from getMembers stays current.
     */
    private List<String> members = new ArrayList<>();

    public static OpenChatRepository getInstance() {
        if (sInstance == null) {
            synchronized (OpenChatRepository.class) {
                if (sInstance == null) {
                    sInstance = new OpenChatRepository();
                }
            }
        }
        return sInstance;
    }

    public void init() {
        categoryItem = null;
        community_image = null;
        community_name = "";
        community_description = "";
        community_tag = "";
        community_link = "";
        frined_alert = false;
        comma_profile = false;
        clearMember();
    }

    public ChatCategoryItem getCategoryItem() {
        return categoryItem;
    }

    public void setCategoryItem(ChatCategoryItem categoryItem) {
        this.categoryItem = categoryItem;
    }

    public File getCommunity_image() {
        return community_image;
    }

    public void setCommunity_image(File community_image) {
        this.community_image = community_image;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getCommunity_description() {
        return community_description;
    }

    public void setCommunity_description(String community_description) {
        this.community_description = community_description;
    }

    public String getCommunity_tag() {
        return community_tag;
    }

    public void setCommunity_tag(String community_tag) {
        this.community_tag = community_tag;
    }

    public String getCommunity_link() {
        return community_link;
    }

    public void setCommunity_link(String community_link) {
        this.community_link = community_link;
    }

    public boolean isFrined_alert() {
        return frined_alert;
    }

    public void setFrined_alert(boolean frined_alert) {
        this.frined_alert = frined_alert;
    }

    public boolean isComma_profile() {
        return comma_profile;
    }

    public void setComma_profile(boolean comma_profile) {
        this.comma_profile = comma_profile;
    }

    public void clearMember() {
        this.members.clear();
    }

    /**
     * There is no duplicate check, so adding the same id twice keeps both entries.
     */
    public void addMember(String user_xid) {
        this.members.add(user_xid);
    }

    public List<String> getMembers() {
        return this.members;
    }

    /**
     * Builds an object with keys thread_alias, thread_image and thread_tag and returns its text;
     * on a JSONException it prints the trace and returns an empty string instead of throwing.
     */
    public static String makeOpenCommunityInfo(String alias, String image, String tag) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("thread_alias", alias);
            jsonObject.put("thread_image", image);
            jsonObject.put("thread_tag", tag);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reverse of makeOpenCommunityInfo: parses the text as a JSON object and hands it to
     * OpenChatAliasData.parse; when either step throws a JSONException the result is null, so
     * callers must check it.
     */
    public static OpenChatAliasData parseToOpenChatAlias(String open_community) {
        OpenChatAliasData model;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(open_community);
            model = OpenChatAliasData.parse(jsonObject);
        } catch (JSONException e) {
            model = null;
        }

        return model;
    }
}
