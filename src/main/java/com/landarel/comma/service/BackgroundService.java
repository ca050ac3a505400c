/*
 * Runs one of three background jobs, chosen by an integer extra in the start intent: uploading the
 * phone's contacts, fetching the friend list, or totaling unread chat counts for the launcher
 * badge. Each job starts an asynchronous network call and finishes its work in that call's
 * callback, writing results to Preferences, the friend database or the badge. A successful contact
 * upload chains into the friend-list fetch, so the sync time is stored before friends are
 * refreshed. The two Retrofit clients are fields created in onCreate and shared by the request
 * methods.
 */
package com.landarel.comma.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.data.Friend;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.TalkThreadsApi;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.network.request.ContactRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.FriendListResponse;
import com.landarel.comma.network.retrofit.FriendLiveDataClient;
import com.landarel.comma.network.retrofit.UserLiveDataClient;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BackgroundService extends Service {
    /**
     * Intent extra key holding the job code; the three constants below are the only codes acted
     * on.
     */
    public static final String SERVICE_JOB_FLAG = "service_job_flag";
    public static final int SERVICE_REQUEST_GET_FRIEND = 10;
    public static final int SERVICE_REQUEST_UPLOAD_CONTACT = 20;
    public static final int SERVICE_REQUEST_BADGE_COUNT = 30;

    private FriendLiveDataClient mFriendLiveDataClient;
    private UserLiveDataClient mUserLiveDataClient;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is used only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Clients are built once here; the request methods rebuild them only if they are null.
        mFriendLiveDataClient = new FriendLiveDataClient();
        mUserLiveDataClient = new UserLiveDataClient();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing intent or extras does nothing, and so does a code outside the three constants
        // (an absent extra reads as 0); each start runs at most one job.
        if (intent != null && intent.getExtras() != null) {
            int getJob = intent.getExtras().getInt(SERVICE_JOB_FLAG, 0);
            if (getJob == SERVICE_REQUEST_GET_FRIEND) {
                requestFriendList();
            } else if (getJob == SERVICE_REQUEST_UPLOAD_CONTACT) {
                requestUploadContact();
            } else if (getJob == SERVICE_REQUEST_BADGE_COUNT) {
                requestChatBadgeCount();
            }
        }

        // Returns the base Service restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    private void requestUploadContact() {
        if (mUserLiveDataClient == null) {
            mUserLiveDataClient = new UserLiveDataClient();
        }

        // Copies the device contacts read by CommonUtils into a fresh list that becomes the upload
        // body.
        ArrayList<ContactRequest> mContactRequestList = new ArrayList<>();
        mContactRequestList.addAll(CommonUtils.getContactList(getApplicationContext()));


        mUserLiveDataClient.uploadContactToService(mContactRequestList).enqueue(new Callback<APIBaseResponse>() {
            @Override
            public void onResponse(Call<APIBaseResponse> call, Response<APIBaseResponse> response) {
                ApiResponse<APIBaseResponse> res = new ApiResponse<>(response);
                // Only a successful response with a body records the sync time and triggers the
                // friend fetch; a network failure just logs.
                if (res.isSuccessful() && res.body != null) {
                    Preferences.setContactLastSyncTime(System.currentTimeMillis());

                    requestFriendList();
                }
            }

            @Override
            public void onFailure(Call<APIBaseResponse> call, Throwable t) {
                Log.e("@@@SERVICE_KYD", "[CONTACT UPLOAD FAIL!!!]");
            }
        });
    }

    private void requestFriendList() {
        if (mFriendLiveDataClient == null) {
            mFriendLiveDataClient = new FriendLiveDataClient();
        }

        mFriendLiveDataClient.friendListToService().enqueue(new Callback<FriendListResponse>() {
            @Override
            public void onResponse(Call<FriendListResponse> call, Response<FriendListResponse> response) {
                ApiResponse<FriendListResponse> res = new ApiResponse<>(response);
                // The raw data is cached even when one of the lists below is null, but the
                // database save needs both lists present.
                if (res.isSuccessful() && res.body != null && res.body.data != null) {
                    Preferences.setFrinedListCache(res.body.data);

                    if (res.body.data.national_friend != null && res.body.data.foreign_friend != null) {
                        int nSize = res.body.data.national_friend.size();
                        int fSize = res.body.data.foreign_friend.size();

                        // Merges national friends first, then foreign ones; for example, 2
                        // national and 3 foreign give 5 entries, with the foreign ones at indexes
                        // 2 to 4.
                        ArrayList<Friend> mFriendList = new ArrayList<>();

                        if (nSize > 0)
                            mFriendList.addAll(res.body.data.national_friend);

                        if (fSize > 0)
                            mFriendList.addAll(res.body.data.foreign_friend);

                        if (mFriendList.size() > 0) {
                            for (int i=0; i<mFriendList.size(); i++) {
                                Log.e("@@@SERVICE_KYD", "userName : " + mFriendList.get(i).user_name);
                                // Looks up the phone's own contact name for the friend's number; a
                                // non-empty match overwrites both user_name and friend_name, so
                                // local contact names replace the server's names.
                                String friendNickName = CommaApplication.getContactName(mFriendList.get(i).user_phone);
                                if (!TextUtils.isEmpty(friendNickName)) {
                                    mFriendList.get(i).user_name = friendNickName;
                                    mFriendList.get(i).friend_name = friendNickName;
                                }
                            }

                            // Saves only when the merged list is non-empty, then broadcasts the
                            // refresh action so listeners can reload; an empty result leaves the
                            // stored friends unchanged.
                            FriendManager.getInstance().saveFriend(mFriendList);

                            sendBroadcast(new Intent("com.landarel.comma.refresh_friend"));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FriendListResponse> call, Throwable t) {
                Log.e("@@@SERVICE_KYD", "[SERVICE FRIEND LIST FAILED!!!]");
            }
        });
    }

    private void requestChatBadgeCount() {  //메시지 badge count 요청
        TalkThreadsApi talkThreadsApi = new TalkThreadsApi(CommaApplication.getAppContext());
        talkThreadsApi.request(new BaseHttpRequest.APICallbackListener<List<ThreadData>>() {

            @Override
            public void onSuccess(List<ThreadData> threadDataList) {
                // Sums every thread's unread count; for example, threads with 2, 0 and 5 unread
                // give 7, which is stored and applied to the launcher icon. A null list changes
                // nothing.
                if (threadDataList != null) {
                    int totalUnReadCount = 0;
                    for (int idx = 0; idx < threadDataList.size(); idx++) {
                        int count = threadDataList.get(idx).getUnReadCount();
                        totalUnReadCount = totalUnReadCount + count;
                    }

                    Preferences.setPushBadgeCount(totalUnReadCount);
                    ShortcutBadger.applyCount(CommaApplication.getAppContext(), totalUnReadCount);
                }
            }

            // Failures are ignored, leaving the stored badge count and the icon as they were.
            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {

            }
        });
    }
}
