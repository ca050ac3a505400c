/*
 * Gives callers the friend, comma-friend, friend-news and comma-channel server operations as
 * LiveData of ApiResponse, with one public method per operation. Each method passes its argument,
 * or nothing, to the method of the same name on one FriendLiveDataClient. It returns that client's
 * LiveData unchanged, so this class adds no conversion, caching or error handling of its own.
 * getInstance builds one shared instance on first use, so every caller that goes through it uses
 * the same client. Results reach a caller only by observing the returned LiveData.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.network.request.AddCommaFriendRequest;
import com.landarel.comma.network.request.AddFriendRequest;
import com.landarel.comma.network.request.CommaChannelCategoryRequest;
import com.landarel.comma.network.request.CommaChannelRequest;
import com.landarel.comma.network.request.CommaFriendInfoRequest;
import com.landarel.comma.network.request.DeleteCommaFriendRequest;
import com.landarel.comma.network.request.DeleteFriendRequest;
import com.landarel.comma.network.request.FavoriteFriendRequest;
import com.landarel.comma.network.request.FindFriendRequest;
import com.landarel.comma.network.request.FranchiseNewsCommentRequest;
import com.landarel.comma.network.request.FranchiseNewsRequest;
import com.landarel.comma.network.request.FriendConfigRequest;
import com.landarel.comma.network.request.FriendInfoRequest;
import com.landarel.comma.network.request.ListHideFriendRequest;
import com.landarel.comma.network.request.ListRecommandFriendRequest;
import com.landarel.comma.network.request.ListRecommendCommaFriendRequest;
import com.landarel.comma.network.request.ListRejectFriendRequest;
import com.landarel.comma.network.request.NewsCommentLikeRequest;
import com.landarel.comma.network.request.NewsCommentRegistRequest;
import com.landarel.comma.network.request.SetHideFriendRequest;
import com.landarel.comma.network.request.SetRejectFriendRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.CommaFriendInfoResponse;
import com.landarel.comma.network.response.CommentListResponse;
import com.landarel.comma.network.response.FindFriendResponse;
import com.landarel.comma.network.response.FranchiseNewsResponse;
import com.landarel.comma.network.response.FriendConfigResponse;
import com.landarel.comma.network.response.FriendInfoResponse;
import com.landarel.comma.network.response.FriendListResponse;
import com.landarel.comma.network.response.ListCommaFriendCategoryResponse;
import com.landarel.comma.network.response.ListCommaFriendResponse;
import com.landarel.comma.network.response.ListHideFriendResponse;
import com.landarel.comma.network.response.ListRecommandFriendResponse;
import com.landarel.comma.network.response.ListRecommendCommaFriendResponse;
import com.landarel.comma.network.response.ListRejectFriendResponse;

public class RetrofitFriend {

    /**
     * Null until the first getInstance call; after that it holds the one instance that getInstance
     * hands out.
     */
    private static RetrofitFriend mInstance;

    /**
     * Created once in the constructor and never replaced; every public method below delegates to
     * it, and this class keeps no other state.
     */
    private FriendLiveDataClient mFriendClient;

    /**
     * The constructor is public, so code that calls it directly gets its own client, separate from
     * the shared one from getInstance.
     */
    public RetrofitFriend() {
        mFriendClient = new FriendLiveDataClient();
    }

    public static RetrofitFriend getInstance() {
        // This unlocked first check lets every call after initialization return without taking the
        // class lock.
        if (mInstance == null) {
            synchronized (RetrofitFriend.class) {
                // Checked again under the lock because two threads can both pass the first check;
                // only the first to enter creates the instance, and the second finds it already
                // set.
                if (mInstance == null) {
                    mInstance = new RetrofitFriend();
                }
            }
        }
        return mInstance;
    }

    /**
     * Takes no argument, unlike friendInfo, so the caller passes nothing to choose what the list
     * contains.
     */
    public LiveData<ApiResponse<FriendListResponse>> friendList() {
        return mFriendClient.friendList();
    }

    public LiveData<ApiResponse<FriendInfoResponse>> friendInfo(FriendInfoRequest data) {
        return mFriendClient.friendInfo(data);
    }

    public LiveData<ApiResponse<FriendConfigResponse>> getFriendConfig() {
        return mFriendClient.getFriendConfig();
    }

    /**
     * Returns the generic APIBaseResponse type that every set, add and delete method here returns,
     * not FriendConfigResponse; to read the configuration back, call getFriendConfig.
     */
    public LiveData<ApiResponse<APIBaseResponse>> setFriendConfig(FriendConfigRequest data) {
        return mFriendClient.setFriendConfig(data);
    }

    /**
     * listHideFriend and setHideFriend, like listRejectFriend and setRejectFriend, take separate
     * request types, so a list request object cannot be passed to the matching set call.
     */
    public LiveData<ApiResponse<ListHideFriendResponse>> listHideFriend(ListHideFriendRequest data) {
        return mFriendClient.listHideFriend(data);
    }

    public LiveData<ApiResponse<ListRejectFriendResponse>> listRejectFriend(ListRejectFriendRequest data) {
        return mFriendClient.listRejectFriend(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> setHideFriend(SetHideFriendRequest data) {
        return mFriendClient.setHideFriend(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> setRejectFriend(SetRejectFriendRequest data) {
        return mFriendClient.setRejectFriend(data);
    }

    /**
     * deleteFriend and deleteCommaFriend take different request types and call different client
     * methods, so one cannot stand in for the other.
     */
    public LiveData<ApiResponse<APIBaseResponse>> deleteFriend(DeleteFriendRequest data){
        return mFriendClient.deleteFriend(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> addFriend(AddFriendRequest data) {
        return mFriendClient.addFriend(data);
    }

    /**
     * Takes no argument; its result type ListCommaFriendResponse is also returned by
     * listCommaChannel and listCommaChannelCategoryDetail, so code that reads one of these three
     * results can read the others.
     */
    public LiveData<ApiResponse<ListCommaFriendResponse>> listCommaFriend() {
        return mFriendClient.listCommaFriend();
    }

    public LiveData<ApiResponse<APIBaseResponse>> addCommaFriend(AddCommaFriendRequest data) {
        return mFriendClient.addCommaFriend(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> deleteCommaFriend(DeleteCommaFriendRequest data) {
        return mFriendClient.deleteCommaFriend(data);
    }

    public LiveData<ApiResponse<CommaFriendInfoResponse>> commaFriendInfo(CommaFriendInfoRequest data) {
        return mFriendClient.commaFriendInfo(data);
    }

    /**
     * listRecommandFriend and listRecommendCommaFriend are separate methods with separate request
     * and response types and separate client calls.
     */
    public LiveData<ApiResponse<ListRecommandFriendResponse>> listRecommandFriend(ListRecommandFriendRequest data) {
        return mFriendClient.listRecommandFriend(data);
    }

    public LiveData<ApiResponse<FindFriendResponse>> findFriend(FindFriendRequest data) {
        return mFriendClient.findFriend(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> setFavoriteFriend(FavoriteFriendRequest data) {
        return mFriendClient.setFavoriteFriend(data);
    }

    /**
     * Takes no argument, while listCommaChannelCategory returns the same
     * ListCommaFriendCategoryResponse type for a given CommaChannelRequest.
     */
    public LiveData<ApiResponse<ListCommaFriendCategoryResponse>> listCommaFriendCategory() {
        return mFriendClient.listCommaFriendCategory();
    }

    public LiveData<ApiResponse<ListRecommendCommaFriendResponse>> listRecommendCommaFriend(ListRecommendCommaFriendRequest data) {
        return mFriendClient.listRecommendCommaFriend(data);
    }

    /**
     * Both the request and the response here are Franchise types; the comment list after it takes
     * FranchiseNewsCommentRequest and returns CommentListResponse.
     */
    public LiveData<ApiResponse<FranchiseNewsResponse>> listCommaFriendNews(FranchiseNewsRequest data) {
        return mFriendClient.listCommaFriendNews(data);
    }

    public LiveData<ApiResponse<CommentListResponse>> listFriendNewsComment(FranchiseNewsCommentRequest data) {
        return mFriendClient.listFriendNewsComment(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> setFriendNewsComment(NewsCommentRegistRequest data) {
        return mFriendClient.setFriendNewsComment(data);
    }

    /**
     * Takes a NewsCommentLikeRequest, not the FavoriteFriendRequest that setFavoriteFriend takes,
     * so the two favorite calls cannot share a request object.
     */
    public LiveData<ApiResponse<APIBaseResponse>> setFavoriteFriendNews(NewsCommentLikeRequest data) {
        return mFriendClient.setFavoriteFriendNews(data);
    }

    /**
     * This method and listCommaChannel take the same CommaChannelRequest type, so one request
     * object can be passed to both; listCommaChannelCategoryDetail takes
     * CommaChannelCategoryRequest instead.
     */
    public LiveData<ApiResponse<ListCommaFriendCategoryResponse>> listCommaChannelCategory(CommaChannelRequest data) {
        return mFriendClient.listCommaChannelCategory(data);
    }

    public LiveData<ApiResponse<ListCommaFriendResponse>> listCommaChannel(CommaChannelRequest data) {
        return mFriendClient.listCommaChannel(data);
    }

    public LiveData<ApiResponse<ListCommaFriendResponse>> listCommaChannelCategoryDetail(CommaChannelCategoryRequest data) {
        return mFriendClient.listCommaChannelCategoryDetail(data);
    }
}
