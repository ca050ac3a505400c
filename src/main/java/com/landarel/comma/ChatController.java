/*
 * Keeps chat screen state in one lazily created shared instance: a list of friends to invite, a
 * flag telling whether that list was non-empty when last replaced, the id of a selected friend and
 * a selection flag. Callers reach it through getInstance, and initialize puts every field back to
 * the constructor's defaults.
 */
package com.landarel.comma;

import com.landarel.comma.data.Friend;

import java.util.ArrayList;

public class ChatController{

    /**
     * volatile lets the double-checked creation in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile ChatController mInstance;

    private ArrayList<Friend> mInviteFriend;
    private boolean mEnableInviteFriend;
    private String mSelectFriendXid;
    private boolean mIsSelectFriend;


    public static ChatController getInstance() {

        if(mInstance == null) {
            synchronized (ChatController.class) {
                if (mInstance == null) {
                    mInstance = new ChatController();
                    mInstance.initialize();
                }

            }
        }
        return mInstance;
    }

    public ChatController(){
        mInviteFriend = new ArrayList<>();
        mEnableInviteFriend = false;
        mSelectFriendXid = "";
        mIsSelectFriend = false;
    }


    public void initialize()
    {
        mInviteFriend.clear();
        mEnableInviteFriend = false;
        mSelectFriendXid = "";
        mIsSelectFriend = false;
    }

    /**
     * Copies the elements into the held list, so later changes to the argument do not reach it.
     * The enable flag is recomputed from the size only here, and addInviteFriendData leaves it
     * unchanged.
     */
    public void setInviteFriendData(ArrayList<Friend> friend)
    {
        mInviteFriend.clear();
        mInviteFriend.addAll(friend);


        if(mInviteFriend.size() > 0)
            mEnableInviteFriend = true;
        else
            mEnableInviteFriend = false;
    }

    public void addInviteFriendData(Friend friend)
    {
        mInviteFriend.add(friend);
    }

    /**
     * Returns the held list itself, so changes made by the caller alter the shared state.
     */
    public ArrayList<Friend> getInviteFriendData()
    {
        return mInviteFriend;
    }

    public boolean isEnableInviteFriend()
    {
        return mEnableInviteFriend;
    }

    public void setSelectFriendXid(String selectFriendXid)
    {
        mSelectFriendXid = selectFriendXid;
    }

    public String getSelectFriendXid()
    {
        return mSelectFriendXid;
    }

    public void setSelectFriend(boolean isSelect)
    {
        mIsSelectFriend = isSelect;
    }

    public boolean isSelectFriend()
    {
        return mIsSelectFriend;
    }
}
