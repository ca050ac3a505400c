/*
 * Gives the app one shared entry point to the friend table, and each method forwards directly to
 * the FriendDbHelper it owns. init must run before getInstance, which throws otherwise. init keeps
 * only the application context, so no shorter-lived Context is held by the singleton.
 */
package com.landarel.comma.database;

import android.content.Context;

import com.landarel.comma.data.Friend;

import java.util.ArrayList;

public class FriendManager {

    private FriendDbHelper friendDbHelper;

    /**
     * volatile, together with the double-checked lock in init, makes other threads see a fully
     * built instance.
     */
    private static volatile FriendManager singletonInstance;


    public static FriendManager getInstance() {
        if (singletonInstance == null) {
            // Thrown when getInstance is called before init; nothing creates the instance lazily
            // here.
            throw new NullPointerException("manager init error");
        }

        return singletonInstance;
    }

    public static FriendManager init(Context context) {

        if (singletonInstance == null) {
            synchronized (FriendManager.class) {
                // The second check stops two threads that both passed the outer check from each
                // building an instance.
                if (singletonInstance == null) {

                    Context appContext = context.getApplicationContext();
                    singletonInstance = new FriendManager(appContext);
                }
            }
        }

        return singletonInstance;
    }

    /**
     * A public constructor, so callers can also build separate instances with their own helper,
     * outside the singleton.
     */
    public FriendManager(Context context) {
        friendDbHelper = new FriendDbHelper(context);
    }

    /**
     * Closes the helper's database. The singleton reference stays set, so getInstance still
     * returns this object afterwards.
     */
    public void release() {
        friendDbHelper.close();
    }


    /**
     * Upserts by USER_XID in one transaction; see addFriendList.
     */
    public void saveFriend(ArrayList<Friend> friends) {
        friendDbHelper.addFriendList(friends);
    }

    public void removeFriend(String user_xid) {
        friendDbHelper.removeFriend(user_xid);
    }

    public void removeFriendAll() {
        friendDbHelper.removeFriendAll();
    }

    public ArrayList<Friend> loadAllFriendList() {
        return friendDbHelper.loadFriendListAll();
    }

    public ArrayList<Friend> loadNationFriendList(String nationCode) {
        ArrayList<Friend> result = friendDbHelper.loadFriendList(nationCode);
        return result;
    }

    public ArrayList<Friend> loadForeignerFriendList(String nationCode) {
        ArrayList<Friend> result = friendDbHelper.loadFriendOhterList(nationCode);
        return result;
    }

    public ArrayList<Friend> loadFavoriteFriendList() {
        ArrayList<Friend> result = friendDbHelper.loadFavoriteList();
        return result;
    }

    public String searchUserName(String user_xid) {
        String result = friendDbHelper.searchUserName(user_xid);
        return result;
    }

    public Friend searchFriend(String user_xid){
        Friend friend = friendDbHelper.searchFriend(user_xid);

        return friend;
    }

    public void updateFavorite(String userXid, String yn){
        friendDbHelper.updateFavoriteYN(userXid,yn);
    }

    public void updateUserName(String userphone, String userName){
        friendDbHelper.updateUserName(userphone,userName);
    }
}
