/*
 * Wraps the friend, comma friend, friend news and comma channel calls behind one Retrofit service
 * on the main API server. Each method passes its request straight through. All methods but
 * friendListToService return LiveData; that one returns a raw Call that the caller must execute.
 * The delete, add, hide, reject and favorite calls yield only the base response, so updated lists
 * must come from the list methods.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.CommaConst;
import com.landarel.comma.network.RetrofitCreator;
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
import com.landarel.comma.network.service.FriendAPILiveDataService;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 친구 관련 라이브 데이터 retrofit client
 */
public class FriendLiveDataClient {

    /**
     * Created once in the constructor and read by every method; nothing reassigns it.
     */
    private FriendAPILiveDataService mService;

    public FriendLiveDataClient() {
        // The base URL is read once here, so a client built earlier keeps the old address.
        Retrofit retrofit = RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl());
        mService = retrofit.create(FriendAPILiveDataService.class);
    }

    public LiveData<ApiResponse<FriendListResponse>> friendList() {
        return mService.friendList();
    }

    /**
     * Yields the same FriendListResponse type as friendList, but as an unexecuted Retrofit Call
     * for code that runs the request itself; each Call can execute only once.
     */
    public Call<FriendListResponse> friendListToService() {
        return mService.friendListToService();
    }

    /**
     * Takes a FriendInfoRequest; commaFriendInfo uses its own request and response types instead.
     */
    public LiveData<ApiResponse<FriendInfoResponse>> friendInfo(FriendInfoRequest request) {
        return mService.friendInfo(request);
    }

    /**
     * Takes no argument; setFriendConfig sends a FriendConfigRequest and yields only the base
     * response.
     */
    public LiveData<ApiResponse<FriendConfigResponse>> getFriendConfig() {
        return mService.getFriendConfig();
    }


    // 친구 설정
    public LiveData<ApiResponse<APIBaseResponse>> setFriendConfig(FriendConfigRequest request) {
        return mService.setFriendConfig(request);
    }

    // 숨김친구 목록
    public LiveData<ApiResponse<ListHideFriendResponse>> listHideFriend(ListHideFriendRequest request) {
        // Returns ListHideFriendResponse; its counterpart setHideFriend returns just the base
        // response.
        return mService.listHideFriend(request);
    }

    // 숨김 해제
    public LiveData<ApiResponse<APIBaseResponse>> setHideFriend(SetHideFriendRequest request) {
        return mService.setHideFriend(request);
    }

    // 거부친구 목록
    public LiveData<ApiResponse<ListRejectFriendResponse>> listRejectFriend(ListRejectFriendRequest request) {
        return mService.listRejectFriend(request);
    }

    // 거부해제/숨김 해제
    public LiveData<ApiResponse<APIBaseResponse>> setRejectFriend(SetRejectFriendRequest request) {
        return mService.setRejectFriend(request);
    }

    // 친구 삭제
    public LiveData<ApiResponse<APIBaseResponse>> deleteFriend(DeleteFriendRequest request) {
        // Deletes through DeleteFriendRequest; deleteCommaFriend takes a different request type,
        // so the two kinds are removed through separate calls.
        return mService.deleteFriend(request);
    }

    // 수동 친구 추가
    public LiveData<ApiResponse<APIBaseResponse>> addFriend(AddFriendRequest request) {
        // Adds through AddFriendRequest; addCommaFriend is the separate path with its own request
        // type.
        return mService.addFriend(request);
    }

    /**
     * Takes no argument, unlike listRecommendCommaFriend, which takes a request object.
     */
    public LiveData<ApiResponse<ListCommaFriendResponse>> listCommaFriend() {
        return mService.listCommaFriend();
    }

    // 콤마친구 추가
    public LiveData<ApiResponse<APIBaseResponse>> addCommaFriend(AddCommaFriendRequest request) {
        return mService.addCommaFriend(request);
    }

    // 콤마친구 삭제
    public LiveData<ApiResponse<APIBaseResponse>> deleteCommaFriend(DeleteCommaFriendRequest request) {
        return mService.deleteCommaFriend(request);
    }

    // 콤마친구 상세
    public LiveData<ApiResponse<CommaFriendInfoResponse>> commaFriendInfo(CommaFriendInfoRequest request) {
        return mService.commaFriendInfo(request);
    }

    // 전화번호의 사용자 조회
    public LiveData<ApiResponse<ListRecommandFriendResponse>> listRecommandFriend(ListRecommandFriendRequest request) {
        // Takes a ListRecommandFriendRequest and returns its matching list type; findFriend is a
        // separate search that uses FindFriendRequest.
        return mService.listRecommandFriend(request);
    }

    public LiveData<ApiResponse<FindFriendResponse>> findFriend(FindFriendRequest request) {
        return mService.findFriend(request);
    }

    // 콤마친구 즐겨찾기
    public LiveData<ApiResponse<APIBaseResponse>> setFavoriteFriend(FavoriteFriendRequest request) {
        return mService.setFavoriteFriend(request);
    }

    /**
     * Takes no argument; listCommaChannelCategory returns the same response type but needs a
     * CommaChannelRequest.
     */
    public LiveData<ApiResponse<ListCommaFriendCategoryResponse>> listCommaFriendCategory() {
        return mService.listCommaFriendCategory();
    }


    // 추천 콤마친구 목록
    public LiveData<ApiResponse<ListRecommendCommaFriendResponse>> listRecommendCommaFriend(ListRecommendCommaFriendRequest request) {
        return mService.listRecommendCommaFriend(request);
    }

    // 콤마친구 소식 목록
    public LiveData<ApiResponse<FranchiseNewsResponse>> listCommaFriendNews(FranchiseNewsRequest request) {
        // Friend news reuses FranchiseNewsRequest and FranchiseNewsResponse, so any change to
        // those classes reaches this call too.
        return mService.listCommaFriendNews(request);
    }

    //콤마친구 소식 댓글 목록
    public LiveData<ApiResponse<CommentListResponse>> listFriendNewsComment(FranchiseNewsCommentRequest request) {
        // Comments are listed with FranchiseNewsCommentRequest but posted with
        // NewsCommentRegistRequest through setFriendNewsComment.
        return mService.listFriendNewsComment(request);
    }

    // 콤마친구 소식 댓글 등록
    public LiveData<ApiResponse<APIBaseResponse>> setFriendNewsComment(NewsCommentRegistRequest request) {
        return mService.setFriendNewsComment(request);
    }

    // 콤마친구 소식 좋아요
    public LiveData<ApiResponse<APIBaseResponse>> setFavoriteFriendNews(NewsCommentLikeRequest request) {
        // Uses NewsCommentLikeRequest and returns only the base response.
        return mService.setFavoriteFriendNews(request);
    }

    // comma 채널 컬러 칩
    public LiveData<ApiResponse<ListCommaFriendCategoryResponse>> listCommaChannelCategory(CommaChannelRequest request) {
        // Shares ListCommaFriendCategoryResponse with listCommaFriendCategory, so both calls
        // return the same response shape.
        return mService.listCommaChannelCategory(request);
    }

    // comma 채널
    public LiveData<ApiResponse<ListCommaFriendResponse>> listCommaChannel(CommaChannelRequest request) {
        // Yields ListCommaFriendResponse like listCommaFriend, but needs a CommaChannelRequest,
        // the same type that listCommaChannelCategory takes.
        return mService.listCommaChannel(request);
    }

    // comma 채널 카테고리 상세
    public LiveData<ApiResponse<ListCommaFriendResponse>> listCommaChannelCategoryDetail(CommaChannelCategoryRequest request) {
        // Also yields ListCommaFriendResponse, but takes the separate CommaChannelCategoryRequest
        // type.
        return mService.listCommaChannelCategoryDetail(request);
    }


}
