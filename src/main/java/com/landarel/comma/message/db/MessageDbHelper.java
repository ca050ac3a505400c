/*
 * Keeps a local SQLite store of chat threads, their members and their messages in three tables,
 * and maps rows to and from the ThreadData, ThreadMember and MessageData models. Thread reads take
 * each thread row and then run a separate member query for that thread. Message reads pull windows
 * of rows by thread key and SEQ, and move rows whose SEQ is -1 to the end of the returned list.
 * Most writes wrap their statements in a transaction so grouped inserts or deletes commit
 * together. An outgoing message is inserted through addSendMessage, which returns its IDX, and
 * updateMessageStatus(long, int) later finds the row by that IDX to give it a SEQ and the complete
 * state.
 */
package com.landarel.comma.message.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.message.model.ThreadMember;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageDbHelper extends SQLiteOpenHelper {

    private final static String DATABASE_NAME = "message_db";
    /**
     * Any change to this number makes SQLiteOpenHelper call onUpgrade, which drops and recreates
     * all three tables, so every locally stored thread, member and message is lost.
     */
    private final static int DATABASE_VERSION = 8;

    private final static String TABLE_THREAD_NAME = "THREAD_TABLE";
    private final static String KEY_THREAD_THREAD_KEY = "THREAD_KEY";
    private final static String KEY_THREAD_JOIN_MEMBER_COUNT = "JOIN_MEMBER_COUNT";
    private final static String KEY_THREAD_UNREAD_COUNT = "UNREAD_COUNT";
    private final static String KEY_THREAD_IS_DIRECT = "IS_DIRECT";
    private final static String KEY_THREAD_LAST_MESSAGE = "LAST_MESSAGE";
    private final static String KEY_THREAD_REG_DATE = "REG_DATE";
    private final static String KEY_THREAD_UPDATE_DATE = "UPDATE_DATE";
    private final static String KEY_THREAD_ALARM = "ALARM";
    private final static String KEY_THREAD_LAST_SEQ = "LAST_SEQ";
    private final static String KEY_THREAD_ALIAS = "ALIAS";

    /**
     * Member rows are keyed by thread plus XID and have no alarm column; the alarm flag is kept
     * only on the thread row.
     */
    private final static String TABLE_THREAD_MEMBER_NAME = "THREAD_MEMBER_TABLE";
    private final static String KEY_MEMBER_XID = "XID";
    private final static String KEY_MEMBER_JOIN_DATE = "JOIN_DATE";
    private final static String KEY_MEMBER_READ_SEQ = "READ_SEQ";
    private final static String KEY_MEMBER_IS_OWNER = "IS_OWNER";
    private final static String KEY_MEMBER_NICK_NAME = "NICK_NAME";
    private final static String KEY_MEMBER_PROFILE_IMAGE_URL = "PROFILE_IMAGE_URL";
    private final static String KEY_MEMBER_EXTRA_VALUE = "EXTRA_VALUE";

    private final static String TABLE_MESSAGE_NAME = "MESSAGE_TABLE";
    private final static String KEY_MESSAGE_NICK_NAME = "NICK_NAME";
    private final static String KEY_MESSAGE_MESSAGE_TYPE = "MESSAGE_TYPE";
    private final static String KEY_MESSAGE_CATEGORY = "CATEGORY";
    private final static String KEY_MESSAGE_MESSAGE = "MESSAGE";
    private final static String KEY_MESSAGE_SEND_DATE = "SEND_DATE";

    /**
     * IDX is the auto-increment row id. addMessage returns it and updateMessageStatus(long, int)
     * matches on it, while most other message updates match on THREAD_KEY plus SEQ instead.
     */
    private final static String KEY_MESSAGE_IDX = "IDX";
    private final static String KEY_MESSAGE_THREAD_KEY = "THREAD_KEY";
    private final static String KEY_MESSAGE_SEQ = "SEQ";
    private final static String KEY_MESSAGE_XID = "XID";
    private final static String KEY_MESSAGE_STATE = "STATE";

    /**
     * Link-preview columns that exist only on MESSAGE_TABLE; updateSiteInfo fills them and the
     * message loaders read them back.
     */
    private final static String KEY_SITE_NAME = "SITE_NAME";
    private final static String KEY_SITE_DESC = "SITE_DESC";
    private final static String KEY_SITE_LOAD = "SITE_LOAD";
    private final static String KEY_SITE_IMAGE = "SITE_IMAGE";

    /**
     * DELETE_YN is a real column only in MESSAGE_TABLE; the thread queries select a literal 'N'
     * under this name so ThreadData still receives a value.
     */
    private final static String KEY_DELETE_YN = "DELETE_YN";

    /**
     * Values stored in the STATE column; updateMessageStatus(long, int) writes
     * SEND_STATE_COMPLETE, and addSendMessage sets SEND_STATE_SENDING on the model before
     * inserting it.
     */
    public final static int SEND_STATE_COMPLETE = 1;
    public final static int SEND_STATE_SENDING = 2;
    public final static int SEND_STATE_FAIL = 3;

    public MessageDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs when the database has no schema yet and again at the end of onUpgrade; every statement
     * uses IF NOT EXISTS, so running it against existing tables does nothing.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {

        // THREAD_KEY is the primary key, so saveThreadData's replace overwrites an existing thread
        // instead of adding a duplicate. REG_DATE and UPDATE_DATE hold epoch milliseconds from
        // Date.getTime(), which the loaders turn back into Date with getLong.
        String sql = "CREATE TABLE IF NOT EXISTS THREAD_TABLE (\n"
                + "  THREAD_KEY char(32) PRIMARY KEY UNIQUE NOT NULL,\n"
                + "  JOIN_MEMBER_COUNT text,\n"
                + "  UNREAD_COUNT integer,\n"
                + "  IS_DIRECT integer,\n"
                + "  LAST_MESSAGE text,\n"
                + "  REG_DATE double DEFAULT(0),\n"
                + "  UPDATE_DATE double DEFAULT(0),\n"
                + "  ALARM char(1) DEFAULT('N'),\n"
                + "  LAST_SEQ integer DEFAULT(0),\n"
                + "  ALIAS text\n"
                + ");";

        database.execSQL(sql);

        // The composite key allows one row per member per thread, so replacing a member with the
        // same THREAD_KEY and XID overwrites that member's row.
        sql = "CREATE TABLE IF NOT EXISTS THREAD_MEMBER_TABLE (\n"
                + "  THREAD_KEY char(32) NOT NULL,\n"
                + "  XID text NOT NULL,\n"
                + "  JOIN_DATE double,\n"
                + "  READ_SEQ integer DEFAULT(0),\n"
                + "  IS_OWNER char(1) DEFAULT('N'),\n"
                + "  NICK_NAME text,\n"
                + "  PROFILE_IMAGE_URL text,\n"
                + "  EXTRA_VALUE text,\n"
                + "  PRIMARY KEY(THREAD_KEY, XID)\n"
                + ");";

        database.execSQL(sql);

        // IDX is an INTEGER PRIMARY KEY, so it is the rowid that insertOrThrow returns, and
        // AUTOINCREMENT stops deleted ids from being handed out again. Nothing makes THREAD_KEY
        // plus SEQ unique, so SEQ can repeat within a thread, for example several rows at -1, and
        // an update matching on those two columns changes every such row.
        sql = "CREATE TABLE IF NOT EXISTS MESSAGE_TABLE (\n"
                + "  IDX integer PRIMARY KEY AUTOINCREMENT NOT NULL,\n"
                + "  THREAD_KEY char(32) NOT NULL,\n"
                + "  NICK_NAME  char(50),\n"
                + "  SEQ integer NOT NULL DEFAULT(0),\n"
                + "  XID text NOT NULL,\n"
                + "  MESSAGE_TYPE integer NOT NULL,\n"
                + "  CATEGORY integer DEFAULT(0),\n"
                + "  STATE integer NOT NULL DEFAULT(0),\n"
                + "  MESSAGE text,\n"
                + "  SEND_DATE double,\n"
                + "  TRAN text,\n"
                + "  DELETE_YN char(1) DEFAULT('N'),\n"
                + "  SITE_NAME DEFAULT(''),\n"
                + "  SITE_DESC DEFAULT(''),\n"
                + "  SITE_LOAD char(1) DEFAULT('N'),\n"
                + "  SITE_IMAGE DEFAULT(''),\n"
                + "  UNIQUE (IDX)\n"
                + ");";

        database.execSQL(sql);

        // Both indexes start with THREAD_KEY, the column every message query filters on; the
        // second also covers SEQ, which those queries range over and sort by.
        sql = "CREATE INDEX IF NOT EXISTS IX_SEARCH_THREAD ON MESSAGE_TABLE (THREAD_KEY COLLATE  RTRIM ASC);";

        database.execSQL(sql);

        sql = "CREATE INDEX IF NOT EXISTS IX_THREAD_KEY ON MESSAGE_TABLE (THREAD_KEY COLLATE  RTRIM ASC, SEQ COLLATE  RTRIM ASC);";

        database.execSQL(sql);
    }

    /**
     * Ignores oldVersion and newVersion: any version change drops all three tables and rebuilds
     * them empty through onCreate, with no data carried over.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        String sql = "DROP TABLE IF EXISTS THREAD_TABLE";
        database.execSQL(sql);

        sql = "DROP TABLE IF EXISTS THREAD_MEMBER_TABLE";
        database.execSQL(sql);

        sql = "DROP TABLE IF EXISTS MESSAGE_TABLE";
        database.execSQL(sql);

        onCreate(database);
    }

    /**
     * Returns every thread row, in whatever order SQLite yields since there is no ORDER BY, each
     * with its members loaded by one further query on the same connection. An empty table gives an
     * empty list, not null.
     */
    public List<ThreadData> loadThreadData() {

        List<ThreadData> datas = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        // The getters below read columns by position, so the order of this projection must stay in
        // step with indexes 0 to 10.
        Cursor cursor = db.query(TABLE_THREAD_NAME, new String[]{
                KEY_THREAD_THREAD_KEY, KEY_THREAD_JOIN_MEMBER_COUNT,
                KEY_THREAD_UNREAD_COUNT, KEY_THREAD_IS_DIRECT,
                KEY_THREAD_LAST_MESSAGE, KEY_THREAD_REG_DATE,
                KEY_THREAD_UPDATE_DATE, KEY_THREAD_ALARM, KEY_THREAD_LAST_SEQ,
                KEY_THREAD_ALIAS, "'N' AS " + KEY_DELETE_YN}, null, null, null, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    ThreadData data = new ThreadData();
                    data.setThreadKey(cursor.getString(0));
                    data.setJoinMemberCount(cursor.getInt(1));
                    data.setUnReadCount(cursor.getInt(2));
                    data.setIsDirect(cursor.getString(3));
                    data.setLastMessage(cursor.getString(4));
                    // Dates were stored as milliseconds, so a column left at its DEFAULT(0) comes
                    // back as the epoch instant rather than null.
                    data.setRegDate(new Date(cursor.getLong(5)));
                    data.setUpdateDate(new Date(cursor.getLong(6)));
                    data.setAlarm(cursor.getString(7));
                    data.setLastSeq(cursor.getInt(8));
                    data.setAlias(cursor.getString(9));
                    data.setDeleteYn(cursor.getString(10));

                    // Passing the already open database reuses this connection rather than
                    // fetching a new one for each thread.
                    List<ThreadMember> members = loadThreadMember(db, data.getThreadKey());
                    data.setMembers(members);

                    datas.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return datas;
    }

    /**
     * Same row mapping as loadThreadData, for a single key. Returns null when no thread row
     * matches, and otherwise a ThreadData with its members attached.
     */
    public ThreadData getThreadData(String threadKey) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_THREAD_NAME, new String[]{
                        KEY_THREAD_THREAD_KEY, KEY_THREAD_JOIN_MEMBER_COUNT,
                        KEY_THREAD_UNREAD_COUNT, KEY_THREAD_IS_DIRECT,
                        KEY_THREAD_LAST_MESSAGE, KEY_THREAD_REG_DATE,
                        KEY_THREAD_UPDATE_DATE, KEY_THREAD_ALARM, KEY_THREAD_LAST_SEQ,
                        KEY_THREAD_ALIAS, "'N' AS " + KEY_DELETE_YN}, KEY_THREAD_THREAD_KEY + "= ?",
                new String[]{threadKey}, null, null, null, null);

        if (cursor != null) {

            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }

            ThreadData data = new ThreadData();
            data.setThreadKey(cursor.getString(0));
            data.setJoinMemberCount(cursor.getInt(1));
            data.setUnReadCount(cursor.getInt(2));
            data.setIsDirect(cursor.getString(3));
            data.setLastMessage(cursor.getString(4));
            data.setRegDate(new Date(cursor.getLong(5)));
            data.setUpdateDate(new Date(cursor.getLong(6)));
            data.setAlarm(cursor.getString(7));
            data.setLastSeq(cursor.getInt(8));
            data.setAlias(cursor.getString(9));
            data.setDeleteYn(cursor.getString(10));

            List<ThreadMember> members = loadThreadMember(db, data.getThreadKey());
            data.setMembers(members);

            cursor.close();
            return data;
        }
        return null;
    }

    /**
     * Convenience overload that opens the readable database itself; loadThreadData and
     * getThreadData call the two-argument form to reuse their own connection.
     */
    public List<ThreadMember> loadThreadMember(String threadKey) {
        SQLiteDatabase db = this.getReadableDatabase();
        return loadThreadMember(db, threadKey);
    }

    /**
     * Returns an empty list, never null, when the thread has no member rows. The member's alarm is
     * not set here because the member table has no such column.
     */
    public List<ThreadMember> loadThreadMember(SQLiteDatabase db, String threadKey) {
        List<ThreadMember> datas = new ArrayList<>();

        Cursor cursor = db
                .query(TABLE_THREAD_MEMBER_NAME, new String[]{KEY_MEMBER_XID,
                                KEY_MEMBER_JOIN_DATE, KEY_MEMBER_READ_SEQ, KEY_MEMBER_IS_OWNER,
                                KEY_MEMBER_NICK_NAME, KEY_MEMBER_PROFILE_IMAGE_URL, KEY_MEMBER_EXTRA_VALUE},
                        KEY_THREAD_THREAD_KEY + "= ?", new String[]{threadKey}, null,
                        null, null, null);

        if (cursor != null) {

            if (cursor.getCount() > 0) {

                if (cursor.moveToFirst()) {
                    do {
                        ThreadMember member = new ThreadMember();
                        member.setXid(cursor.getString(0));
                        member.setJoinDate(new Date(cursor.getLong(1)));
                        member.setReadSeq(cursor.getInt(2));
                        member.setIsOwner(cursor.getString(3));
                        member.setNickName(cursor.getString(4));
                        member.setProfileImageUrl(cursor.getString(5));
                        member.setExtraValue(cursor.getString(6));
                        datas.add(member);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        }

        return datas;
    }

    /**
     * Loads at most the 100 highest-SEQ messages at or below lastSeq, returned in ascending order,
     * with any SEQ -1 rows moved to the end.
     */
    public List<MessageData> loadMessageData(String threadKey, int lastSeq) {
        List<MessageData> datas = new ArrayList<>();

        // The inner query keeps the 100 highest SEQ values not above lastSeq, and the outer query
        // flips them to ascending. Example: a thread holding SEQ 1 to 250 with lastSeq 200 yields
        // 101 to 200 in that order. Rows whose MESSAGE is one space are left out, and so are rows
        // whose MESSAGE is NULL, since NULL <> ' ' is not true in SQL. lastSeq is an int, so
        // concatenating it only inserts digits.
        String sql = "SELECT SEQ,XID,MESSAGE_TYPE,CATEGORY,MESSAGE,SEND_DATE,STATE,NICK_NAME,TRAN,SITE_NAME,SITE_DESC,SITE_LOAD,SITE_IMAGE " +
                "FROM " +
                "(SELECT * FROM MESSAGE_TABLE " +
                "WHERE THREAD_KEY = ? AND SEQ <= " +
                lastSeq + " " +
                "AND MESSAGE <> ' ' " +
                "ORDER BY SEQ DESC LIMIT 100) " +
                "ORDER BY SEQ ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf turns a null threadKey into the text "null", so the query searches for
        // that literal rather than failing.
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(threadKey)});

        // SEQ 가 -1 인값은 별도리스트에 담았다가 마지막에 addAll 로 추가해서 반환
        List<MessageData> errorSendDatas = new ArrayList<>();

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        MessageData data = new MessageData();
                        data.setSeq(cursor.getInt(0));
                        data.setXid(cursor.getString(1));
                        data.setType((short) cursor.getInt(2));
                        data.setCategory(cursor.getInt(3));
                        data.setMessage(cursor.getString(4));
                        data.setSendDate(cursor.getLong(5));
                        data.setState(cursor.getInt(6));
                        data.setNickName(cursor.getString(7));
                        data.setTran(cursor.getString(8));
                        data.setSiteName(cursor.getString(9));
                        data.setSiteDesc(cursor.getString(10));
                        data.setSiteLoad(cursor.getString(11));
                        data.setSiteImage(cursor.getString(12));

                        // Because -1 sorts below every positive SEQ, such rows only fall inside
                        // the 100-row window when fewer than 100 rows with higher SEQ qualify;
                        // once there, they end up after all other rows.
                        if (cursor.getInt(0) == -1) {
                            errorSendDatas.add(data);
                        } else {
                            datas.add(data);
                        }
                    } while (cursor.moveToNext());
                }
                int size = datas.size();
                // Inserting at index size is the same as appending, so the result is normal rows
                // in SEQ order followed by the -1 rows in their read order.
                datas.addAll(size, errorSendDatas);
            }
            cursor.close();
        }

        return datas;
    }

    /**
     * Differs from loadMessageData in three ways: the bound is strict (SEQ < lastSeq), there is no
     * row limit, and the result runs newest first. Example: SEQ 1 to 250 with lastSeq 200 gives
     * 199 down to 1.
     */
    public List<MessageData> loadMessageMediaData(String threadKey, int lastSeq) {
        List<MessageData> datas = new ArrayList<>();

        String sql = "SELECT SEQ,XID,MESSAGE_TYPE,CATEGORY,MESSAGE,SEND_DATE,STATE,NICK_NAME,TRAN,SITE_NAME,SITE_DESC,SITE_LOAD,SITE_IMAGE " +
                "FROM " +
                "(SELECT * FROM MESSAGE_TABLE " +
                "WHERE THREAD_KEY = ? AND SEQ < " +
                lastSeq + " " +
                "AND MESSAGE <> ' ' " +
                "ORDER BY SEQ DESC /*LIMIT 100*/) " +
                "ORDER BY SEQ DESC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(threadKey)});

        // SEQ 가 -1 인값은 별도리스트에 담았다가 마지막에 addAll 로 추가해서 반환
        List<MessageData> errorSendDatas = new ArrayList<>();

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        MessageData data = new MessageData();
                        data.setSeq(cursor.getInt(0));
                        data.setXid(cursor.getString(1));
                        data.setType((short) cursor.getInt(2));
                        data.setCategory(cursor.getInt(3));
                        data.setMessage(cursor.getString(4));
                        data.setSendDate(cursor.getLong(5));
                        data.setState(cursor.getInt(6));
                        data.setNickName(cursor.getString(7));
                        data.setTran(cursor.getString(8));
                        data.setSiteName(cursor.getString(9));
                        data.setSiteDesc(cursor.getString(10));
                        data.setSiteLoad(cursor.getString(11));
                        data.setSiteImage(cursor.getString(12));

                        // In this descending list -1 rows already sort near the end; moving them
                        // keeps them after every other row, including any row with a SEQ below -1.
                        if (cursor.getInt(0) == -1) {
                            errorSendDatas.add(data);
                        } else {
                            datas.add(data);
                        }
                    } while (cursor.moveToNext());
                }
                int size = datas.size();
                datas.addAll(size, errorSendDatas);
            }
            cursor.close();
        }

        return datas;
    }

    /**
     * Like loadMessageMediaData, it uses a strict SEQ < lastSeq and no limit, but it returns rows
     * in ascending order. Rows at -1, which would otherwise come first, are moved to the end: SEQ
     * -1, 5 and 7 with lastSeq 10 come back as 5, 7, -1.
     */
    public List<MessageData> loadMessageLinkData(String threadKey, int lastSeq) {
        List<MessageData> datas = new ArrayList<>();

        String sql = "SELECT SEQ,XID,MESSAGE_TYPE,CATEGORY,MESSAGE,SEND_DATE,STATE,NICK_NAME,TRAN,SITE_NAME,SITE_DESC,SITE_LOAD,SITE_IMAGE " +
                "FROM " +
                "(SELECT * FROM MESSAGE_TABLE " +
                "WHERE THREAD_KEY = ? AND SEQ < " +
                lastSeq + " " +
                "AND MESSAGE <> ' ' " +
                "ORDER BY SEQ DESC /*LIMIT 100*/) " +
                "ORDER BY SEQ ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(threadKey)});

        // SEQ 가 -1 인값은 별도리스트에 담았다가 마지막에 addAll 로 추가해서 반환
        List<MessageData> errorSendDatas = new ArrayList<>();

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        MessageData data = new MessageData();
                        data.setSeq(cursor.getInt(0));
                        data.setXid(cursor.getString(1));
                        data.setType((short) cursor.getInt(2));
                        data.setCategory(cursor.getInt(3));
                        data.setMessage(cursor.getString(4));
                        data.setSendDate(cursor.getLong(5));
                        data.setState(cursor.getInt(6));
                        data.setNickName(cursor.getString(7));
                        data.setTran(cursor.getString(8));
                        data.setSiteName(cursor.getString(9));
                        data.setSiteDesc(cursor.getString(10));
                        data.setSiteLoad(cursor.getString(11));
                        data.setSiteImage(cursor.getString(12));

                        if (cursor.getInt(0) == -1) {
                            errorSendDatas.add(data);
                        } else {
                            datas.add(data);
                        }
                    } while (cursor.moveToNext());
                }
                int size = datas.size();
                datas.addAll(size, errorSendDatas);
            }
            cursor.close();
        }

        return datas;
    }

    /**
     * Changes the MESSAGE text of MESSAGE_TABLE rows matching the thread key and seq; it does not
     * touch THREAD_TABLE, whose LAST_MESSAGE is set by updateThreadNewMessage. Every row sharing
     * that key and seq is changed.
     */
    public void updateThreadLastMessage(String threadKey, int seq, String message) {

        ContentValues values = new ContentValues();
        values.put(KEY_MESSAGE_MESSAGE, message);

        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_MESSAGE_NAME, values, KEY_THREAD_THREAD_KEY + "= ? AND " + KEY_MESSAGE_SEQ + " = " + seq, new String[]{threadKey});
    }

    /**
     * Deletes every message of the thread except rows whose SEQ equals lastSeq; with lastSeq 42,
     * only SEQ 42 rows remain. The value is bound as text, and SQLite compares it as a number
     * because SEQ has integer affinity. Thread and member rows are untouched.
     */
    public void removeMessageData(String threadKey, int lastSeq) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        String where = KEY_THREAD_THREAD_KEY + "= ?"
                + " AND "
                + KEY_MESSAGE_SEQ + " <> ?";
        db.delete(TABLE_MESSAGE_NAME, where, new String[]{threadKey, String.valueOf(lastSeq)});

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Empties the thread's messages but keeps its thread and member rows, unlike removeThread.
     */
    public void removeThreadMessage(String threadKey) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        String where = KEY_THREAD_THREAD_KEY + "= ?";
        db.delete(TABLE_MESSAGE_NAME, where, new String[]{threadKey});

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns the lowest-SEQ message of the thread, skipping only SEQ equal to Integer.MAX_VALUE,
     * or null when none is left. Unlike the list loaders it does not skip single-space messages,
     * so a SEQ -1 row would be picked first. TRAN and the site columns are not read, so those
     * fields stay unset.
     */
    public MessageData getFirstMessageData(String threadKey) {
        String sql = "SELECT SEQ,XID,MESSAGE_TYPE,CATEGORY,MESSAGE,SEND_DATE,STATE, NICK_NAME "
                + "FROM MESSAGE_TABLE WHERE THREAD_KEY = ?"
                + " AND SEQ <> 2147483647"
                + " ORDER BY SEQ ASC LIMIT 1";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(threadKey)});

        MessageData data = null;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    data = new MessageData();
                    data.setSeq(cursor.getInt(0));
                    data.setXid(cursor.getString(1));
                    data.setType((short) cursor.getInt(2));
                    data.setCategory(cursor.getInt(3));
                    data.setMessage(cursor.getString(4));
                    data.setSendDate(cursor.getLong(5));
                    data.setState(cursor.getInt(6));
                    data.setNickName(cursor.getString(7));
                }
            }
            cursor.close();
        }

        return data;
    }

    /**
     * Mirror of getFirstMessageData that takes the highest SEQ, again skipping only
     * Integer.MAX_VALUE; it returns null when the thread has no other rows.
     */
    public MessageData getLastMessageData(String threadKey) {
        String sql = "SELECT SEQ,XID,MESSAGE_TYPE,CATEGORY,MESSAGE,SEND_DATE,STATE, NICK_NAME "
                + "FROM MESSAGE_TABLE WHERE THREAD_KEY = ?"
                + " AND SEQ <> 2147483647"
                + " ORDER BY SEQ DESC LIMIT 1";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(threadKey)});

        MessageData data = null;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    data = new MessageData();
                    data.setSeq(cursor.getInt(0));
                    data.setXid(cursor.getString(1));
                    data.setType((short) cursor.getInt(2));
                    data.setCategory(cursor.getInt(3));
                    data.setMessage(cursor.getString(4));
                    data.setSendDate(cursor.getLong(5));
                    data.setState(cursor.getInt(6));
                    data.setNickName(cursor.getString(7));
                }
            }
            cursor.close();
        }

        return data;
    }

    /**
     * The thread's alarm is copied from the member whose XID equals xid and defaults to "Y" when
     * no member matches. The thread row and every listed member are written in one transaction.
     * Members not in the list keep their existing rows, because only replaces are issued and
     * nothing is deleted.
     */
    public void saveThreadData(ThreadData data, String xid) {
        String alarm = "Y";
        for (ThreadMember userMember : data.getMembers()) {
            if (userMember.getXid().equals(xid)) {
                alarm = userMember.getAlarm();
                break;
            }
        }

        ContentValues values = new ContentValues();
        values.put(KEY_THREAD_THREAD_KEY, data.getThreadKey());
        values.put(KEY_THREAD_JOIN_MEMBER_COUNT, data.getJoinMemberCount());
        values.put(KEY_THREAD_UNREAD_COUNT, data.getUnReadCount());
        values.put(KEY_THREAD_IS_DIRECT, data.getIsDirect());
        values.put(KEY_THREAD_LAST_MESSAGE, data.getLastMessage());
        // A null date makes getTime throw; the catch stores an empty string for that column
        // instead of abandoning the save.
        try {
            values.put(KEY_THREAD_REG_DATE, data.getRegDate().getTime());
        } catch (Exception e) {
            e.printStackTrace();
            values.put(KEY_THREAD_REG_DATE, "");
        }

        try {
            values.put(KEY_THREAD_UPDATE_DATE, data.getUpdateDate().getTime());
        } catch (Exception e) {
            e.printStackTrace();
            values.put(KEY_THREAD_UPDATE_DATE, "");
        }

        values.put(KEY_THREAD_ALARM, alarm);
        values.put(KEY_THREAD_LAST_SEQ, data.getLastSeq());
        values.put(KEY_THREAD_ALIAS, data.getAlias());

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        // replace removes any existing row with this THREAD_KEY before inserting, so the stored
        // thread is fully rewritten from these values.
        db.replace(TABLE_THREAD_NAME, null, values);

        for (ThreadMember threadMember : data.getMembers()) {
            ContentValues memberValues = new ContentValues();
            memberValues.put(KEY_THREAD_THREAD_KEY, data.getThreadKey());
            memberValues.put(KEY_MEMBER_XID, threadMember.getXid());
            memberValues.put(KEY_MEMBER_JOIN_DATE, threadMember.getJoinDate().getTime());
            memberValues.put(KEY_MEMBER_READ_SEQ, threadMember.getReadSeq());
            memberValues.put(KEY_MEMBER_IS_OWNER, threadMember.getIsOwner());
            memberValues.put(KEY_MEMBER_NICK_NAME, threadMember.getNickName());
            memberValues.put(KEY_MEMBER_PROFILE_IMAGE_URL, threadMember.getProfileImageUrl());
            memberValues.put(KEY_MEMBER_EXTRA_VALUE, threadMember.getExtraValue());

            // Keyed on THREAD_KEY plus XID, so saving the same thread again updates members in
            // place instead of duplicating them.
            db.replace(TABLE_THREAD_MEMBER_NAME, null, memberValues);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Sets UPDATE_DATE to the current time in milliseconds along with the message and SEQ. A key
     * with no thread row changes nothing, because this only updates and never inserts.
     */
    public void updateThreadNewMessage(String threadKey, String lastMessage, int lastSeq) {
        ContentValues values = new ContentValues();
        values.put(KEY_THREAD_LAST_MESSAGE, lastMessage);
        values.put(KEY_THREAD_UPDATE_DATE, new Date().getTime());
        values.put(KEY_THREAD_LAST_SEQ, lastSeq);

        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_THREAD_NAME, values, KEY_THREAD_THREAD_KEY + "= ?", new String[]{threadKey});
    }

    /**
     * Same as updateThreadNewMessage but leaves LAST_MESSAGE unchanged.
     */
    public void updateThreadLastSeq(String threadKey, int lastSeq) {
        ContentValues values = new ContentValues();
        values.put(KEY_THREAD_UPDATE_DATE, new Date().getTime());
        values.put(KEY_THREAD_LAST_SEQ, lastSeq);

        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_THREAD_NAME, values, KEY_THREAD_THREAD_KEY + "= ?", new String[]{threadKey});
    }

    /**
     * Deletes the thread's messages, then its members, then the thread row, inside one transaction
     * so the three deletes commit together.
     */
    public void removeThread(String threadKey) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        String whereMessage = KEY_THREAD_THREAD_KEY + "= ?";
        db.delete(TABLE_MESSAGE_NAME, whereMessage,
                new String[]{threadKey});

        String whereMember = KEY_THREAD_THREAD_KEY + "= ?";
        db.delete(TABLE_THREAD_MEMBER_NAME, whereMember,
                new String[]{threadKey});

        String where = KEY_THREAD_THREAD_KEY + "= ?";
        db.delete(TABLE_THREAD_NAME, where,
                new String[]{threadKey});

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * A null where clause deletes every row, so all three tables are emptied in one transaction.
     */
    public void removeThreadAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        db.delete(TABLE_MESSAGE_NAME, null, new String[]{});

        db.delete(TABLE_THREAD_MEMBER_NAME, null, new String[]{});

        db.delete(TABLE_THREAD_NAME, null, new String[]{});

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Single insert wrapped in its own transaction; addMessage expects the caller to supply the
     * database and the transaction.
     */
    public void appendMessage(String threadKey, MessageData data) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        addMessage(db, threadKey, data);

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * All inserts share one transaction, so they commit together with one commit instead of one
     * per message.
     */
    public void appendMessages(String threadKey, List<MessageData> datas) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        for (MessageData data : datas) {
            addMessage(db, threadKey, data);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Sets the model's state to SEND_STATE_SENDING before inserting, then returns the new row's
     * IDX so the caller can pass it to updateMessageStatus(long, int) once the message has a SEQ.
     */
    public long addSendMessage(String threadKey, MessageData data) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        data.setState(SEND_STATE_SENDING);
        long idx = addMessage(db, threadKey, data);

        db.setTransactionSuccessful();
        db.endTransaction();

        return idx;
    }

    /**
     * Stores link-preview data and sets SITE_LOAD to "Y", replacing the 'N' default that new rows
     * get. seq arrives as a String and is bound as given.
     */
    public void updateSiteInfo(String threadKey, String seq, String siteName, String siteDesc, String siteImage) {
        ContentValues values = new ContentValues();
        values.put(KEY_SITE_NAME, siteName);
        values.put(KEY_SITE_DESC, siteDesc);
        values.put(KEY_SITE_LOAD, "Y");
        values.put(KEY_SITE_IMAGE, siteImage);

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        String where = KEY_THREAD_THREAD_KEY + " = ? AND " + KEY_MESSAGE_SEQ + " = ?";
        db.update(TABLE_MESSAGE_NAME, values, where, new String[]{threadKey, String.valueOf(seq)});

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Writes the TRAN column of every row matching thread and seq; the list loaders read it back
     * into MessageData.
     */
    public void updateMessageTranslation(String threadKey, int seq, String tran) {
        ContentValues values = new ContentValues();
        values.put("TRAN", tran);

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        String where = KEY_THREAD_THREAD_KEY + " = ? AND " + KEY_MESSAGE_SEQ + " = ?";
        db.update(TABLE_MESSAGE_NAME, values, where, new String[]{threadKey, String.valueOf(seq)});

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Finds the row by the IDX that addSendMessage returned, gives it lastSeq as its SEQ and sets
     * STATE to SEND_STATE_COMPLETE. messageIdx is a long, so concatenating it into the clause adds
     * only digits.
     */
    public void updateMessageStatus(long messageIdx, int lastSeq) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        ContentValues values = new ContentValues(2);
        values.put(KEY_MESSAGE_SEQ, lastSeq);
        values.put(KEY_MESSAGE_STATE, SEND_STATE_COMPLETE);

        db.update(TABLE_MESSAGE_NAME, values, KEY_MESSAGE_IDX + " = " + messageIdx, null);

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Matches rows by thread and seq and writes state into both the STATE and MESSAGE_TYPE
     * columns.
     */
    public void updateMessageStatus(String threadKey, int seq, int state) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        ContentValues values = new ContentValues();
        values.put(KEY_MESSAGE_STATE, state);
        values.put(KEY_MESSAGE_MESSAGE_TYPE, state);

        String where = KEY_THREAD_THREAD_KEY + " = ? AND " + KEY_MESSAGE_SEQ + " = ?";
        db.update(TABLE_MESSAGE_NAME, values, where, new String[]{threadKey, String.valueOf(seq)});

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    // 채팅메시지 > 삭제
    public void updateMessageDelete(String deleteYn, String threadKey, int seq) {

        // Only sets the DELETE_YN flag; the row stays in the table, and the loaders neither read
        // nor filter this column, so isMessageDelete is how the flag is checked.
        ContentValues values = new ContentValues();
        values.put(KEY_DELETE_YN, deleteYn);

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        String where = KEY_THREAD_THREAD_KEY + " = ? AND " + KEY_MESSAGE_SEQ + " = ?";
        db.update(TABLE_MESSAGE_NAME, values, where, new String[]{threadKey, String.valueOf(seq)});

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Sets READ_SEQ for one member of one thread; when no member row matches, nothing is written.
     */
    public void updateThreadMemberReadSeq(String threadKey, String XID, int readSeq) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        ContentValues values = new ContentValues(1);
        values.put(KEY_MEMBER_READ_SEQ, readSeq);

        String where = KEY_THREAD_THREAD_KEY + " = ? AND " + KEY_MEMBER_XID + " = ?";
        db.update(TABLE_THREAD_MEMBER_NAME, values, where, new String[]{threadKey, XID});

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Inserts one message using the caller's database and transaction. SEQ comes from the model,
     * so the same thread and SEQ can be inserted twice. The site columns and DELETE_YN are not set
     * and take their table defaults, '' and 'N'.
     */
    public long addMessage(SQLiteDatabase db, String threadKey, MessageData item) {
        ContentValues values = new ContentValues();
        values.put(KEY_MESSAGE_THREAD_KEY, threadKey);
        values.put(KEY_MESSAGE_SEQ, item.getSeq());
        values.put(KEY_MESSAGE_XID, item.getXid());
        values.put(KEY_MESSAGE_MESSAGE_TYPE, item.getType());
        values.put(KEY_MESSAGE_CATEGORY, item.getCategory());
        values.put(KEY_MESSAGE_MESSAGE, item.getMessage());
        values.put(KEY_MESSAGE_SEND_DATE, item.getSendDate());
        values.put(KEY_MESSAGE_STATE, item.getType());
        values.put(KEY_MESSAGE_NICK_NAME, item.getNickName());
        values.put("TRAN", item.getTran());

        // Logs the send date at error level on every insert, including each message of a batch.
        Log.e("@@@MSGDB", "sendDate : " + String.valueOf(item.getSendDate()));

        // insertOrThrow throws SQLException instead of returning -1 when the insert fails; on
        // success the returned row id is the new IDX.
        return db.insertOrThrow(TABLE_MESSAGE_NAME, null, values);
    }

    // 메시지 삭제여부
    public boolean isMessageDelete(String threadKey, int seq) {
        // Returns true only when DELETE_YN is exactly "Y". A missing row, NULL, any other value or
        // an exception while querying all give false. If several rows share the thread and seq,
        // only the first one read is checked.
        boolean isDelete = false;

        String sql = "SELECT "
                + KEY_THREAD_THREAD_KEY + ","
                + KEY_MESSAGE_SEQ + ","
                + KEY_DELETE_YN
                + " FROM " + TABLE_MESSAGE_NAME
                + " WHERE " + KEY_THREAD_THREAD_KEY + " = ? "
                + "AND " + KEY_MESSAGE_SEQ + " = " + seq;

        SQLiteDatabase db = this.getReadableDatabase();
        try {
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(threadKey)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String isDeleteYn = cursor.getString(2);

                    if (isDeleteYn != null && isDeleteYn.equals("Y")) {
                        isDelete = true;
                    }
                }

                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isDelete;
    }
}
