/*
 * Holds the currently open chat thread's state in one shared instance, and offers static helpers
 * that derive a room's display name, profile image and alarm flag from its member list. Selecting
 * a thread empties the per-member map, so members are added again through addChatMember after
 * setSelectThreadData. Display names prefer a room name saved in Preferences, then a name found
 * through FriendManager, then the member's own nickname.
 */
package com.landarel.comma;

import android.text.TextUtils;
import android.util.Log;

import com.landarel.comma.database.FriendManager;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.utils.Preferences;

import java.util.HashMap;
import java.util.List;

public class ChatManager {

    // singleton implementation
    private static volatile ChatManager singletonInstance;

    private boolean mIsDirect;
    private HashMap<String, ThreadMember> mChatMemberMap;
    private ThreadMember mThreadMember;
    private ThreadData mThreadData;

    /*
       get the shared chat room information holder
     */
    public static ChatManager getInstance()
    {
        // Double-checked locking on the volatile field creates a single instance even when several
        // threads call at once; init follows the same steps, so either method may be called first.
        if(singletonInstance == null)
        {
            synchronized (ChatManager.class){
                if(singletonInstance == null)
                    singletonInstance = new ChatManager();
            }
        }

        return singletonInstance;
    }

    /*
       create the shared chat room information holder if needed
     */
    public static ChatManager init()
    {
        if(singletonInstance == null)
        {
            synchronized (ChatManager.class){
                if(singletonInstance == null)
                    singletonInstance = new ChatManager();
            }
        }

        return singletonInstance;
    }

    /*
      constructor
     */
    public ChatManager()
    {
        mIsDirect = false;
        mChatMemberMap = new HashMap<>();
    }

    /*
     set selected thread
     */
    public void setSelectThreadData(ThreadData threadData)
    {
        // Entries in the map describe the previous thread's members, so they are dropped before
        // the new thread is stored; a null thread is stored as is.
        mChatMemberMap.clear();

        mThreadData = threadData;
    }

    /*
     get selected thread
     */
    public ThreadData getSelectThreadData()
    {
        return mThreadData;
    }

    /*
     set is Direct mode in chat
     */
    public void setIsDirect(boolean isDirect)
    {
        mIsDirect = isDirect;
    }

    /*
    is Direct mode in chat
     */
    public boolean isDirect()
    {
        return mIsDirect;
    }

    /*
      set ThreadMember
     */
    public void setThreadMemberInfo(ThreadMember threadMember)
    {
        mThreadMember = threadMember;
    }

    /* get ThreadMember
     */
    public ThreadMember getThreadMember()
    {
        return mThreadMember;
    }

    /*
    clear Chat Member map
    */
    public void clearChatMembers()
    {
        mChatMemberMap.clear();
    }

    /*
    add Chat Member to map
     */
    public void addChatMember(String memberXid, ThreadMember threadMember)
    {
        mChatMemberMap.put(memberXid, threadMember);
    }

    /*
    get Chat Member Information
     */
    public ThreadMember getChatMemberInfo(String memberXid)
    {
        // Returns null for an unknown id, and also for an id that was added with a null member.
        if(mChatMemberMap.containsKey(memberXid))
            return mChatMemberMap.get(memberXid);

        return null;
    }

    /**
     * When the saved name is null or empty, the fallback joins the names of all members, because
     * no member is skipped in getMembersName.
     */
    public static String getChattingName(String pid,List<ThreadMember> members){

        String savedChattingRoomName = Preferences.getChattingRoomName(pid);
        String chattingName = "";
        if(!TextUtils.isEmpty(savedChattingRoomName)){					 //saved room name
            chattingName = savedChattingRoomName;

        } else {														 //members name of room
            chattingName = getMembersName(members);
        }

        return chattingName;
    }

    /**
     * Unlike getChattingName, the fallback names only members whose xid differs from mXid.
     */
    public static String getChatting1To1Name(String pid,List<ThreadMember> members, String mXid){

        String savedChattingRoomName = Preferences.getChattingRoomName(pid);
        String chattingName = "";
        if(!TextUtils.isEmpty(savedChattingRoomName)){
            chattingName = savedChattingRoomName;
        } else {
            chattingName = get1To1MembersName(members,mXid);
        }

        return chattingName;
    }

    /**
     * Returns the image URL of the first member whose xid differs from mXid. An empty list, or one
     * where every member matches, yields an empty string.
     */
    public static String getChattingProfileImg(List<ThreadMember> members, String mXid) {

        String profileImg = "";
        for(int i = 0; i < members.size(); i ++){
            if (!members.get(i).getXid().equals(mXid)) {
                profileImg = members.get(i).getProfileImageUrl();
                Log.e("@@@KYD8022","profile : "+profileImg);
                return profileImg;
            }
        }
        return profileImg;
    }

    private static String getMembersName(List<ThreadMember> members){

        String chattingName = "";
        // Names are joined with commas and no spaces. For example, if member A is a known friend
        // named Ann and member B is unknown with the nickname Bo, the result is "Ann,Bo".
        for(int i = 0; i < members.size(); i ++){

            if(i == 0) {
                chattingName = FriendManager.getInstance().searchUserName(members.get(i).getXid());
                if(TextUtils.isEmpty(chattingName)){
                    chattingName = members.get(i).getNickName();
                }

            } else {

                String nickName = FriendManager.getInstance().searchUserName(members.get(i).getXid());
                if (!TextUtils.isEmpty(nickName)) {
                    chattingName += "," + nickName;
                } else {
                    chattingName += "," + members.get(i).getNickName();
                }

            }

        }

        return chattingName;
    }

    private static String get1To1MembersName(List<ThreadMember> members,String mXid){

        String chattingName = "";
        // The loop does not stop at a match, so when several members differ from mXid the last
        // one's name is returned. An empty list, or one holding only mXid, gives an empty string.
        for(int i = 0; i < members.size(); i ++){

            // mXid must not be null, since equals is called on it.
            if(!mXid.equals(members.get(i).getXid())) {
                chattingName = FriendManager.getInstance().searchUserName(members.get(i).getXid());
                if(TextUtils.isEmpty(chattingName)){
                    chattingName = members.get(i).getNickName();
                }

            }

        }

        return chattingName;
    }

    /**
     * Returns true only when the first member whose xid matches mXid has the alarm value "Y". A
     * missing member, or any other value, gives false.
     */
    public static boolean getAlarmSetting(List<ThreadMember> members, String mXid){

        boolean isAlarm = false;
        for(int i = 0; i < members.size(); i ++){

            if(members.get(i).getXid().equals(mXid)){
                // The matched member's getAlarm result must not be null, since equals is called on
                // it.
                if(members.get(i).getAlarm().equals("Y"))
                    isAlarm = true;
                else
                    isAlarm = false;

                break;
            }

        }

        return isAlarm;
    }
}
