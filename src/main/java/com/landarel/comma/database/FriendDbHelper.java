/*
 * Stores a cached friend list in a local SQLite table and reads it back in several filtered,
 * sorted views. Each public load, search and remove method fetches a database from the helper and
 * delegates to a select or delete method that takes that database, turning each cursor row into a
 * Friend. Saving goes through addFriendList, which checks every incoming friend by USER_XID and
 * then updates or inserts it, all inside one transaction. Every list query shares one ordering:
 * Hangul names first, then Latin names, then anything else, each group sorted by Android's
 * localized collation.
 */
package com.landarel.comma.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.landarel.comma.data.Friend;

import java.util.ArrayList;

/**
 * 데이터 베이스 관리
 */
public class FriendDbHelper extends SQLiteOpenHelper {

    // static variable
    private static final int DATABASE_VERSION = 2;
    // Database Name
    private static final String DATABASE_NAME = "comma_friend";
    // Table Name
    private static final String TABLE_FRIEND_LIST_NAME = "FRIEND_LIST_TABLE";
    private static final String TABLE_SAVE_TRANS_LIST = "SAVE_TRANS_TABLE";

    /**
     * Column names of the friend table. The selectors read cursor columns by position in the order
     * each projection lists them, so index 0 is USER_XID and index 8 is USER_C_CODE.
     */
    private static final String KEY_FRIEND_LIST_USER_XID = "USER_XID";
    private static final String KEY_FRIEND_LIST_USER_NAME = "USER_NAME";
    private static final String KEY_FRIEND_LIST_USER_HP = "USER_HP";
    private static final String KEY_FRIEND_LIST_USER_PROFILE_IMAGE = "USER_PROFILE_IMAGE";
    private static final String KEY_FRIEND_LIST_USER_STATE_MESSAGE = "USER_STATE_MESSAGE";
    private static final String KEY_FRIEND_LIST_USER_FAVORITE_YN = "USER_FAVORITE_YN";
    private static final String KEY_FRIEND_LiST_USER_NATION_CODE = "USER_NATION_CODE";
    private static final String KEY_FRIEND_LIST_USER_PROFILE_BACK_IMAGE = "USER_PROFILE_BACK_IMAGE";
    private static final String KEY_FRIEND_LiST_USER_C_CODE = "USER_C_CODE";

    // Table Create Statements for FRIEND_LIST
    private static final String CREATE_TABLE_FRIEND = "CREATE TABLE IF NOT EXISTS "
            + TABLE_FRIEND_LIST_NAME + " ("
            + "\n"
            + "  " + KEY_FRIEND_LIST_USER_XID + " char(32) PRIMARY KEY UNIQUE NOT NULL,\n"
            + "  " + KEY_FRIEND_LIST_USER_NAME + " char(50),\n"
            + "  " + KEY_FRIEND_LIST_USER_HP + " text,\n"
            + "  " + KEY_FRIEND_LIST_USER_PROFILE_IMAGE + " text,\n"
            + "  " + KEY_FRIEND_LIST_USER_STATE_MESSAGE + " text,\n"
            + "  " + KEY_FRIEND_LIST_USER_FAVORITE_YN + " text,\n"
            + "  " + KEY_FRIEND_LiST_USER_NATION_CODE + " text,\n"
            + "  " + KEY_FRIEND_LIST_USER_PROFILE_BACK_IMAGE + " text,\n"
            + "  " + KEY_FRIEND_LiST_USER_C_CODE + " text\n"
            + ");";

    /**
     * The version passed here decides when onUpgrade runs. Raising it above the version installed
     * on a device empties the friend table, as onUpgrade shows.
     */
    public FriendDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper calls this the first time the database file is created on a device, and
     * onUpgrade calls it again right after dropping the table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creating Table
        db.execSQL(CREATE_TABLE_FRIEND);
    }

    /**
     * An upward version change discards every cached friend row instead of migrating it. The table
     * stays empty until addFriendList fills it again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FRIEND_LIST_NAME);
        // Create tables again
        onCreate(db);
    }

    // public ------------------------------------
    // ----------------------------//

    /**
     * 친구 목록을 저장한다.
     */
    public void addFriendList(ArrayList<Friend> loadedFriendList) {

        // The existence check uses this db directly. insertFriend and updateFriend fetch the
        // database from the helper again, and the helper returns this same open instance, so all
        // of their writes join the transaction begun below.
        SQLiteDatabase db = this.getWritableDatabase();

        // One transaction makes the whole list commit together. Without it, each insert or update
        // would be committed on its own.
        db.beginTransaction();

        // An empty list commits an empty transaction and changes nothing. Rows for friends missing
        // from the list stay in the table; only removeFriend or removeFriendAll deletes rows.
        for (int i = 0; i < loadedFriendList.size(); i++) {
            String user_xid = loadedFriendList.get(i).user_xid;
            // Example: with row A stored and the list [A, B], A is updated in place with its
            // USER_XID kept, and B is inserted as a new row.
            boolean isExistAlready = isInsertFriend(db, user_xid);
            if (isExistAlready) {
                updateFriend(user_xid, loadedFriendList.get(i));
            } else {
                insertFriend(loadedFriendList.get(i));
            }
        }
        // Marking success before endTransaction is what makes endTransaction commit; otherwise
        // every change in the loop is rolled back.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns friends whose stored nation code equals nationCode, in the shared name ordering. The
     * list is empty, not null, when nothing matches.
     */
    public ArrayList<Friend> loadFriendList(String nationCode) {

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Friend> result = selectFriendList(db, nationCode);

        return result;
    }

    /**
     * The counterpart of loadFriendList: friends whose stored nation code differs from nationCode,
     * in the same ordering.
     */
    public ArrayList<Friend> loadFriendOhterList(String nationCode) {

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Friend> result = selectFriendOtherList(db, nationCode);

        return result;
    }

    /**
     * Every stored friend, regardless of nation code or favorite flag.
     */
    public ArrayList<Friend> loadFriendListAll() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Friend> result = selectFriendListAll(db);

        return result;
    }

    /**
     * Favorites are rows whose USER_FAVORITE_YN is exactly "Y". Any other stored value, including
     * "y" or NULL, is left out.
     */
    public ArrayList<Friend> loadFavoriteList() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Friend> result = selectFovoriteList(db, "Y");

        return result;
    }

    /**
     * Returns the stored name, or an empty string when no row has this XID.
     */
    public String searchUserName(String user_xid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String result = selectUserName(db, user_xid);

        return result;
    }

    /**
     * Returns null when no row has this XID, so callers must check before using the result.
     */
    public Friend searchFriend(String user_xid) {
        SQLiteDatabase db = this.getReadableDatabase();
        Friend result = selectFriend(db, user_xid);

        return result;
    }

    /**
     * 등록여부
     */
    public boolean isInsertFriend(SQLiteDatabase db, String user_xid) {
        // Reads full rows only to count them. USER_XID is the primary key, so at most one row can
        // match, and the result is true exactly when a row with this XID exists.
        ArrayList<Friend> friends = new ArrayList<Friend>();
        // build query
        Cursor c = db.query(TABLE_FRIEND_LIST_NAME, new String[]{
                        KEY_FRIEND_LIST_USER_XID, KEY_FRIEND_LIST_USER_NAME,
                        KEY_FRIEND_LIST_USER_HP, KEY_FRIEND_LIST_USER_PROFILE_IMAGE,
                        KEY_FRIEND_LIST_USER_STATE_MESSAGE, KEY_FRIEND_LIST_USER_FAVORITE_YN,
                        KEY_FRIEND_LiST_USER_NATION_CODE,
                        KEY_FRIEND_LIST_USER_PROFILE_BACK_IMAGE,
                        KEY_FRIEND_LiST_USER_C_CODE}, KEY_FRIEND_LIST_USER_XID + "= ?",
                new String[]{user_xid}, null, null, null, null);

        // A null cursor counts as no match, so the method returns false.
        if (c != null) {
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {

                    Friend holder = new Friend();
                    holder.user_xid = c.getString(0);
                    holder.user_name = c.getString(1);
                    holder.user_phone = c.getString(2);
                    holder.user_profile_img_url = c.getString(3);
                    holder.user_status_msg = c.getString(4);
                    holder.favorite_flag = c.getString(5);
                    holder.nation_number = c.getString(6);
                    holder.user_background_img_url = c.getString(7);
                    holder.cCode = c.getString(8);
                    friends.add(holder);
                } while (c.moveToNext());
            }

            c.close();
        }

        if (friends.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    //이름만 따오기
    public String selectUserName(SQLiteDatabase db, String user_xid) {

        // The same single-row lookup by XID as isInsertFriend, but only user_name of the first row
        // is used.
        ArrayList<Friend> friends = new ArrayList<Friend>();
        // build query
        Cursor c = db.query(TABLE_FRIEND_LIST_NAME, new String[]{
                        KEY_FRIEND_LIST_USER_XID, KEY_FRIEND_LIST_USER_NAME,
                        KEY_FRIEND_LIST_USER_HP, KEY_FRIEND_LIST_USER_PROFILE_IMAGE,
                        KEY_FRIEND_LIST_USER_STATE_MESSAGE, KEY_FRIEND_LIST_USER_FAVORITE_YN,
                        KEY_FRIEND_LiST_USER_NATION_CODE,
                        KEY_FRIEND_LIST_USER_PROFILE_BACK_IMAGE,
                        KEY_FRIEND_LiST_USER_C_CODE}, KEY_FRIEND_LIST_USER_XID + "= ?",
                new String[]{user_xid}, null, null, null, null);

        if (c != null) {
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {

                    Friend holder = new Friend();
                    holder.user_xid = c.getString(0);
                    holder.user_name = c.getString(1);
                    holder.user_phone = c.getString(2);
                    holder.user_profile_img_url = c.getString(3);
                    holder.user_status_msg = c.getString(4);
                    holder.favorite_flag = c.getString(5);
                    holder.nation_number = c.getString(6);
                    holder.user_background_img_url = c.getString(7);
                    holder.cCode = c.getString(8);
                    friends.add(holder);
                } while (c.moveToNext());
            }

            c.close();
        }

        if (friends.size() > 0) {
            // A row whose name column is NULL yields null here, not the empty string.
            return friends.get(0).user_name;
        } else {
            // A missing friend also gives the empty string, so callers can't tell it apart from a
            // friend stored with an empty name.
            return "";
        }
    }

    public Friend selectFriend(SQLiteDatabase db, String user_xid) {

        // This projection lists eight columns and leaves out USER_C_CODE, so cCode on the returned
        // Friend is never filled from the table.
        ArrayList<Friend> friends = new ArrayList<Friend>();
        // build query
        Cursor c = db.query(TABLE_FRIEND_LIST_NAME, new String[]{
                        KEY_FRIEND_LIST_USER_XID, KEY_FRIEND_LIST_USER_NAME,
                        KEY_FRIEND_LIST_USER_HP, KEY_FRIEND_LIST_USER_PROFILE_IMAGE,
                        KEY_FRIEND_LIST_USER_STATE_MESSAGE, KEY_FRIEND_LIST_USER_FAVORITE_YN,
                        KEY_FRIEND_LiST_USER_NATION_CODE,
                        KEY_FRIEND_LIST_USER_PROFILE_BACK_IMAGE}, KEY_FRIEND_LIST_USER_XID + "= ?",
                new String[]{user_xid}, null, null, null, null);

        if (c != null) {
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    Friend friend = new Friend();
                    friend.user_xid = c.getString(0);
                    friend.user_name = c.getString(1);
                    friend.user_phone = c.getString(2);
                    friend.user_profile_img_url = c.getString(3);
                    friend.user_status_msg = c.getString(4);
                    friend.favorite_flag = c.getString(5);
                    friend.nation_number = c.getString(6);
                    friend.user_background_img_url = c.getString(7);

                    friends.add(friend);
                } while (c.moveToNext());
            }

            c.close();
        }

        if (friends.size() > 0) {
            // The first match, which by the primary key is also the only one.
            return friends.get(0);
        } else {
            return null;
        }
    }

    public ArrayList<Friend> selectFriendList(SQLiteDatabase db, String nation_code) {

        // Selects rows whose USER_NATION_CODE equals nation_code; a NULL stored code never
        // matches. The ORDER BY puts names whose first character lies between ㄱ and 힣 (Hangul) in
        // group 1, names starting with A–Z or a–z in group 2, and everything else, including NULL
        // names, in group 3. It then sorts within each group by the LOCALIZED collation. Example:
        // 김, bob, Alice and 1st come back as 김, Alice, bob, 1st.
        ArrayList<Friend> friends = new ArrayList<Friend>();
        // build query
        Cursor c = db.query(TABLE_FRIEND_LIST_NAME, new String[]{
                        KEY_FRIEND_LIST_USER_XID, KEY_FRIEND_LIST_USER_NAME,
                        KEY_FRIEND_LIST_USER_HP, KEY_FRIEND_LIST_USER_PROFILE_IMAGE,
                        KEY_FRIEND_LIST_USER_STATE_MESSAGE, KEY_FRIEND_LIST_USER_FAVORITE_YN,
                        KEY_FRIEND_LiST_USER_NATION_CODE,
                        KEY_FRIEND_LIST_USER_PROFILE_BACK_IMAGE,
                        KEY_FRIEND_LiST_USER_C_CODE}, KEY_FRIEND_LiST_USER_NATION_CODE + "= ?",
                new String[]{nation_code}, null, null,
                "CASE WHEN substr(" + KEY_FRIEND_LIST_USER_NAME + " ,1, 1) BETWEEN 'ㄱ' AND '힣'" +
                        " THEN 1" +
                        " WHEN substr(" + KEY_FRIEND_LIST_USER_NAME + ", 1, 1) BETWEEN 'A' AND 'Z'" +
                        " THEN 2" +
                        " WHEN substr(" + KEY_FRIEND_LIST_USER_NAME + ", 1, 1) BETWEEN 'a' AND 'z'" +
                        " THEN 2" +
                        " ELSE 3 " +
                        " END, "
                        + KEY_FRIEND_LIST_USER_NAME +
                        " COLLATE LOCALIZED ASC", null);

        // Columns are read by position to match the projection order. Reordering the projection
        // without changing these indexes would put values into the wrong Friend fields.
        if (c != null) {
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    Friend holder = new Friend();
                    holder.user_xid = c.getString(0);
                    holder.user_name = c.getString(1);
                    holder.user_phone = c.getString(2);
                    holder.user_profile_img_url = c.getString(3);
                    holder.user_status_msg = c.getString(4);
                    holder.favorite_flag = c.getString(5);
                    holder.nation_number = c.getString(6);
                    holder.user_background_img_url = c.getString(7);
                    holder.cCode = c.getString(8);

                    friends.add(holder);
                } while (c.moveToNext());
            }

            c.close();
        }

        // Never null; the list is empty when nothing matches or the cursor is null.
        return friends;
    }

    public ArrayList<Friend> selectFriendOtherList(SQLiteDatabase db, String nation_code) {

        // Uses != against nation_code, with the same ordering as selectFriendList. NULL != x is
        // not true in SQL, so a friend with no stored nation code appears in neither this list nor
        // selectFriendList. It appears only in selectFriendListAll.
        ArrayList<Friend> friends = new ArrayList<Friend>();
        // build query
        Cursor c = db.query(TABLE_FRIEND_LIST_NAME, new String[]{
                        KEY_FRIEND_LIST_USER_XID, KEY_FRIEND_LIST_USER_NAME,
                        KEY_FRIEND_LIST_USER_HP, KEY_FRIEND_LIST_USER_PROFILE_IMAGE,
                        KEY_FRIEND_LIST_USER_STATE_MESSAGE, KEY_FRIEND_LIST_USER_FAVORITE_YN,
                        KEY_FRIEND_LiST_USER_NATION_CODE,
                        KEY_FRIEND_LIST_USER_PROFILE_BACK_IMAGE,
                        KEY_FRIEND_LiST_USER_C_CODE}, KEY_FRIEND_LiST_USER_NATION_CODE + "!= ?",
                new String[]{nation_code}, null, null,
                "CASE WHEN substr(" + KEY_FRIEND_LIST_USER_NAME + " ,1, 1) BETWEEN 'ㄱ' AND '힣'" +
                        " THEN 1" +
                        " WHEN substr(" + KEY_FRIEND_LIST_USER_NAME + ", 1, 1) BETWEEN 'A' AND 'Z'" +
                        " THEN 2" +
                        " WHEN substr(" + KEY_FRIEND_LIST_USER_NAME + ", 1, 1) BETWEEN 'a' AND 'z'" +
                        " THEN 2" +
                        " ELSE 3 " +
                        " END, "
                        + KEY_FRIEND_LIST_USER_NAME +
                        " COLLATE LOCALIZED ASC", null);

        if (c != null) {
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    Friend holder = new Friend();
                    holder.user_xid = c.getString(0);
                    holder.user_name = c.getString(1);
                    holder.user_phone = c.getString(2);
                    holder.user_profile_img_url = c.getString(3);
                    holder.user_status_msg = c.getString(4);
                    holder.favorite_flag = c.getString(5);
                    holder.nation_number = c.getString(6);
                    holder.user_background_img_url = c.getString(7);
                    holder.cCode = c.getString(8);

                    friends.add(holder);
                } while (c.moveToNext());
            }

            c.close();
        }

        return friends;
    }

    public ArrayList<Friend> selectFriendListAll(SQLiteDatabase db) {

        // There is no selection, so every row is returned. This uses the query overload without a
        // limit argument, and the ordering is the same as in the other list queries.
        ArrayList<Friend> friends = new ArrayList<Friend>();
        // build query
        Cursor c = db.query(TABLE_FRIEND_LIST_NAME, new String[]{
                        KEY_FRIEND_LIST_USER_XID, KEY_FRIEND_LIST_USER_NAME,
                        KEY_FRIEND_LIST_USER_HP, KEY_FRIEND_LIST_USER_PROFILE_IMAGE,
                        KEY_FRIEND_LIST_USER_STATE_MESSAGE, KEY_FRIEND_LIST_USER_FAVORITE_YN,
                        KEY_FRIEND_LiST_USER_NATION_CODE,
                        KEY_FRIEND_LIST_USER_PROFILE_BACK_IMAGE, KEY_FRIEND_LiST_USER_C_CODE},
                null, null,
                null, null,
                "CASE WHEN substr(" + KEY_FRIEND_LIST_USER_NAME + " ,1, 1) BETWEEN 'ㄱ' AND '힣'" +
                        " THEN 1" +
                        " WHEN substr(" + KEY_FRIEND_LIST_USER_NAME + ", 1, 1) BETWEEN 'A' AND 'Z'" +
                        " THEN 2" +
                        " WHEN substr(" + KEY_FRIEND_LIST_USER_NAME + ", 1, 1) BETWEEN 'a' AND 'z'" +
                        " THEN 2" +
                        " ELSE 3 " +
                        " END, "
                        + KEY_FRIEND_LIST_USER_NAME +
                        " COLLATE LOCALIZED ASC");

        // The same positional mapping as in the other selectors; all nine columns are present
        // here.
        if (c != null) {
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    Friend holder = new Friend();
                    holder.user_xid = c.getString(0);
                    holder.user_name = c.getString(1);
                    holder.user_phone = c.getString(2);
                    holder.user_profile_img_url = c.getString(3);
                    holder.user_status_msg = c.getString(4);
                    holder.favorite_flag = c.getString(5);
                    holder.nation_number = c.getString(6);
                    holder.user_background_img_url = c.getString(7);
                    holder.cCode = c.getString(8);

                    friends.add(holder);
                } while (c.moveToNext());
            }

            c.close();
        }

        return friends;
    }

    public ArrayList<Friend> selectFovoriteList(SQLiteDatabase db, String fovoriteYn) {

        // Filters on an exact, case-sensitive match of fovoriteYn. loadFavoriteList passes "Y".
        ArrayList<Friend> friends = new ArrayList<Friend>();
        // build query
        Cursor c = db.query(TABLE_FRIEND_LIST_NAME, new String[]{
                        KEY_FRIEND_LIST_USER_XID, KEY_FRIEND_LIST_USER_NAME,
                        KEY_FRIEND_LIST_USER_HP, KEY_FRIEND_LIST_USER_PROFILE_IMAGE,
                        KEY_FRIEND_LIST_USER_STATE_MESSAGE, KEY_FRIEND_LIST_USER_FAVORITE_YN,
                        KEY_FRIEND_LiST_USER_NATION_CODE,
                        KEY_FRIEND_LIST_USER_PROFILE_BACK_IMAGE,
                        KEY_FRIEND_LiST_USER_C_CODE}, KEY_FRIEND_LIST_USER_FAVORITE_YN + "= ?",
                new String[]{fovoriteYn}, null, null,
                "CASE WHEN substr(" + KEY_FRIEND_LIST_USER_NAME + " ,1, 1) BETWEEN 'ㄱ' AND '힣'" +
                        " THEN 1" +
                        " WHEN substr(" + KEY_FRIEND_LIST_USER_NAME + ", 1, 1) BETWEEN 'A' AND 'Z'" +
                        " THEN 2" +
                        " WHEN substr(" + KEY_FRIEND_LIST_USER_NAME + ", 1, 1) BETWEEN 'a' AND 'z'" +
                        " THEN 2" +
                        " ELSE 3 " +
                        " END, "
                        + KEY_FRIEND_LIST_USER_NAME +
                        " COLLATE LOCALIZED ASC", null);

        if (c != null) {
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    Friend holder = new Friend();
                    holder.user_xid = c.getString(0);
                    holder.user_name = c.getString(1);
                    holder.user_phone = c.getString(2);
                    holder.user_profile_img_url = c.getString(3);
                    holder.user_status_msg = c.getString(4);
                    holder.favorite_flag = c.getString(5);
                    holder.nation_number = c.getString(6);
                    holder.user_background_img_url = c.getString(7);
                    holder.cCode = c.getString(8);

                    friends.add(holder);
                } while (c.moveToNext());
            }

            c.close();
        }

        return friends;
    }

    /**
     * 친구 한명을 삭제한다.
     */
    public void removeFriend(String user_xid) {

        // Deletes the row with this XID; an unknown XID deletes nothing. The transaction wraps
        // this single delete statement.
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();

        db.delete(TABLE_FRIEND_LIST_NAME, KEY_FRIEND_LIST_USER_XID + "= ?",
                new String[]{user_xid});

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * 친구 리스트 전체를 삭제한다.
     */
    public void removeFriendAll() {

        // A null where clause deletes every row but keeps the table, so later inserts need no
        // re-creation.
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();

        db.delete(TABLE_FRIEND_LIST_NAME, null, null);

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Writes all nine columns, including the key. db.insert returns the new row ID, or -1 when the
     * insert fails. It fails, for example, when user_xid is null or already stored, which breaks
     * the NOT NULL or primary key constraint. addFriendList ignores this return value.
     */
    public long insertFriend(Friend friend) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_FRIEND_LIST_USER_XID, friend.user_xid);
        contentValues.put(KEY_FRIEND_LIST_USER_NAME, friend.user_name);
        contentValues.put(KEY_FRIEND_LIST_USER_HP, friend.user_phone);
        contentValues.put(KEY_FRIEND_LIST_USER_PROFILE_IMAGE, friend.user_profile_img_url);
        contentValues.put(KEY_FRIEND_LIST_USER_STATE_MESSAGE, friend.user_status_msg);
        contentValues.put(KEY_FRIEND_LIST_USER_FAVORITE_YN, friend.favorite_flag);
        contentValues.put(KEY_FRIEND_LiST_USER_NATION_CODE, friend.nation_number);
        contentValues.put(KEY_FRIEND_LIST_USER_PROFILE_BACK_IMAGE, friend.user_background_img_url);
        contentValues.put(KEY_FRIEND_LiST_USER_C_CODE, friend.cCode);

        SQLiteDatabase db = this.getWritableDatabase();
        return db.insert(TABLE_FRIEND_LIST_NAME, null, contentValues);
    }

    /**
     * Replaces every column except USER_XID with the Friend's values, so null fields in friend
     * overwrite stored values with NULL. The row is found by the user_xid argument, not by
     * friend.user_xid.
     */
    public void updateFriend(String user_xid, Friend friend) {

        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_FRIEND_LIST_USER_NAME, friend.user_name);
        contentValues.put(KEY_FRIEND_LIST_USER_HP, friend.user_phone);
        contentValues.put(KEY_FRIEND_LIST_USER_PROFILE_IMAGE, friend.user_profile_img_url);
        contentValues.put(KEY_FRIEND_LIST_USER_STATE_MESSAGE, friend.user_status_msg);
        contentValues.put(KEY_FRIEND_LIST_USER_FAVORITE_YN, friend.favorite_flag);
        contentValues.put(KEY_FRIEND_LiST_USER_NATION_CODE, friend.nation_number);
        contentValues.put(KEY_FRIEND_LIST_USER_PROFILE_BACK_IMAGE, friend.user_background_img_url);
        contentValues.put(KEY_FRIEND_LiST_USER_C_CODE, friend.cCode);
        SQLiteDatabase db = this.getWritableDatabase();
        // update row
        db.update(TABLE_FRIEND_LIST_NAME, contentValues,
                KEY_FRIEND_LIST_USER_XID + "= ?",
                new String[]{user_xid});
    }

    /**
     * Changes only the favorite flag. loadFavoriteList includes this friend only when yn is
     * exactly "Y". An unknown XID updates no row.
     */
    public void updateFavoriteYN(String userXid, String yn) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_FRIEND_LIST_USER_FAVORITE_YN, yn);
        SQLiteDatabase db = this.getWritableDatabase();

        db.update(TABLE_FRIEND_LIST_NAME, contentValues,
                KEY_FRIEND_LIST_USER_XID + "= ?",
                new String[]{userXid});
    }

    /**
     * Matches on USER_HP, not USER_XID. Every row that shares this phone number is renamed, and no
     * row is changed when none has it.
     */
    public void updateUserName(String userphone, String userName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_FRIEND_LIST_USER_NAME, userName);
        SQLiteDatabase db = this.getWritableDatabase();

        db.update(TABLE_FRIEND_LIST_NAME, contentValues,
                KEY_FRIEND_LIST_USER_HP + "= ?",
                new String[]{userphone});
    }

}
