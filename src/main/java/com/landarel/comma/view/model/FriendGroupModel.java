/*
 * Holds one entry of a grouped list: a group title and subtitle, a group index, an item count, two
 * flags, and optional Friend, ContactRequest and User payloads. Plain getters and setters are the
 * only access, and nothing links the flags to the payloads, so callers choose which payload to
 * fill.
 */
package com.landarel.comma.view.model;

import com.landarel.comma.data.Friend;
import com.landarel.comma.data.User;
import com.landarel.comma.network.request.ContactRequest;

public class FriendGroupModel {

    /**
     * These type codes are public static ints that this class never reads, so they mean something
     * only to callers that compare against them.
     */
    public static int TYPE_LOGIN_USER = 1;
    public static int TYPE_OVERSEA = 1;
    public static int TYPE_OVERSEA_RECOMM = 2;
    public static int TYPE_COMMA = 3;
    public static int TYPE_LOCAL_CONTACT = 4;
    public static int TYPE_COMMA_RECOMMAND = 5;

    /**
     * A new entry returns false, zero and empty strings rather than null until its setters run.
     */
    private boolean isContactTitle = false;
    private int itemCount = 0;
    private String group_title = "";
    private String sub_title = "";
    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    private long group_idx = 0;

    /**
     * Both payloads start null and stay null until set, as does the User field further down.
     */
    private Friend friendModel = null;
    private ContactRequest contactModel = null;
    private boolean isFriends = false;

    public String getGroup_title() {
        return group_title;
    }

    public void setGroup_title(String group_title) {
        this.group_title = group_title;
    }




    public long getGroup_idx() {
        return group_idx;
    }

    public void setGroup_idx(long group_idx) {
        this.group_idx = group_idx;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public boolean isContactTitle() {
        return isContactTitle;
    }

    public void setContactTitle(boolean contactTitle) {
        isContactTitle = contactTitle;
    }

    public boolean isFriends() {
        return isFriends;
    }

    public void setFriends(boolean friends) {
        isFriends = friends;
    }

    public Friend getFriendModel() {
        return friendModel;
    }

    public void setFriendModel(Friend friendModel) {
        this.friendModel = friendModel;
    }

    public ContactRequest getContactModel() {
        return contactModel;
    }

    public void setContactModel(ContactRequest contactModel) {
        this.contactModel = contactModel;
    }


    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }


}
