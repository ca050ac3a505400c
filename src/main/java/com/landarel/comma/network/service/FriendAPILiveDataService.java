/*
 * Declares the friend endpoints as a Retrofit interface: Retrofit generates the implementation,
 * sends each method as a POST to its path, serializes any @Body argument with the instance's
 * converter, and sends an empty body for methods without one. All but one method return
 * LiveData<ApiResponse<T>>, which Retrofit's built-in adapters cannot produce, so the Retrofit
 * instance that creates this must carry a call adapter factory for that type. Several methods
 * share a path and differ only in what they send: list_comma_friend serves three methods (no body,
 * CommaChannelRequest, CommaChannelCategoryRequest) and list_comma_friend_category serves two.
 */
package com.landarel.comma.network.service;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*프렌드*/
public interface FriendAPILiveDataService {
    //친구리스트
    @POST("/api/friend/list_friend")
    LiveData<ApiResponse<FriendListResponse>> friendList();

    /**
     * Posts to the same path as friendList but returns a plain Retrofit Call of the bare
     * FriendListResponse, not wrapped in ApiResponse, so it needs neither the LiveData adapter nor
     * an observer. The caller runs it with execute(), which blocks and so must stay off the main
     * thread, or with enqueue(). A Call runs only once, so a retry needs clone(). A non-2xx reply
     * still yields a Response whose body() is null, while network failures throw from execute() or
     * reach onFailure.
     */
    @POST("/api/friend/list_friend")
    Call<FriendListResponse> friendListToService();

    //컨텍되지 않은 추천친구
    @POST("/api/friend/list_recommand_friend")
    LiveData<ApiResponse<ListRecommandFriendResponse>> listRecommandFriend(@Body ListRecommandFriendRequest item);

    //콤마 친구
    @POST("/api/friend/list_comma_friend")
    LiveData<ApiResponse<ListCommaFriendResponse>> listCommaFriend();

    //회원님이 좋아할만한 콤마 추천 친구
    @POST("/api/friend/list_recommend_comma_friend")
    LiveData<ApiResponse<ListRecommendCommaFriendResponse>> listRecommendCommaFriend(@Body ListRecommendCommaFriendRequest item);

    //거절한친구 목록
    @POST("/api/friend/list_reject_friend")
    LiveData<ApiResponse<ListRejectFriendResponse>> listRejectFriend(@Body ListRejectFriendRequest item);

    //숨은친구 목록
    @POST("/api/friend/list_hide_friend")
    LiveData<ApiResponse<ListHideFriendResponse>> listHideFriend(@Body ListHideFriendRequest item);

    //콤마 친구 정보
    @POST("/api/friend/comma_friend_info")
    LiveData<ApiResponse<CommaFriendInfoResponse>> commaFriendInfo(@Body CommaFriendInfoRequest item);

    //친구구분 목록
    @POST("/api/friend/list_comma_friend_category")
    LiveData<ApiResponse<ListCommaFriendCategoryResponse>> listCommaFriendCategory();

    //콤마 채널
    @POST("/api/friend/list_comma_friend")
    LiveData<ApiResponse<ListCommaFriendResponse>> listCommaChannel(@Body CommaChannelRequest item);

    //콤마 채널 목록
    @POST("/api/friend/list_comma_friend_category")
    LiveData<ApiResponse<ListCommaFriendCategoryResponse>> listCommaChannelCategory(@Body CommaChannelRequest item);

    //콤마 채널 목록 상세
    @POST("/api/friend/list_comma_friend")
    LiveData<ApiResponse<ListCommaFriendResponse>> listCommaChannelCategoryDetail(@Body CommaChannelCategoryRequest item);

    //친구소식
    @POST("/api/friend/list_comma_friend_news")
    LiveData<ApiResponse<FranchiseNewsResponse>> listCommaFriendNews(@Body FranchiseNewsRequest item);

    //친구 정보
    @POST("/api/friend/info")
    LiveData<ApiResponse<FriendInfoResponse>> friendInfo(@Body FriendInfoRequest item);

    //친구아이디 찾기
    @POST("/api/friend/find_friend")
    LiveData<ApiResponse<FindFriendResponse>> findFriend(@Body FindFriendRequest item);

    //숨은친구 설정
    @POST("/api/friend/set_hide_friend")
    LiveData<ApiResponse<APIBaseResponse>> setHideFriend(@Body SetHideFriendRequest item);

    //거절친구 설정
    @POST("/api/friend/set_reject_friend")
    LiveData<ApiResponse<APIBaseResponse>> setRejectFriend(@Body SetRejectFriendRequest item);

    //친구소식 댓글 목록
    @POST("/api/friend/list_friend_news_comment")
    LiveData<ApiResponse<CommentListResponse>> listFriendNewsComment(@Body FranchiseNewsCommentRequest item);

    //친구소식 댓글 등록
    @POST("/api/friend/set_friend_news_comment")
    LiveData<ApiResponse<APIBaseResponse>> setFriendNewsComment(@Body NewsCommentRegistRequest request);

    //친구소식 좋아요
    @POST("api/friend/set_favorite_friend_news")
    LiveData<ApiResponse<APIBaseResponse>> setFavoriteFriendNews(@Body NewsCommentLikeRequest item);

    //친구 추가
    @POST("/api/friend/add_friend")
    LiveData<ApiResponse<APIBaseResponse>> addFriend(@Body AddFriendRequest item);

    //친구 삭제
    @POST("/api/friend/delete_friend")
    LiveData<ApiResponse<APIBaseResponse>> deleteFriend(@Body DeleteFriendRequest item);

    //콤마 친구 추가
    @POST("/api/friend/add_comma_friend")
    LiveData<ApiResponse<APIBaseResponse>> addCommaFriend(@Body AddCommaFriendRequest request);

    //콤마 친구 삭제
    @POST("/api/friend/remove_comma_friend")
    LiveData<ApiResponse<APIBaseResponse>> deleteCommaFriend(@Body DeleteCommaFriendRequest request);

    //즐겨찾기
    @POST("/api/friend/set_favorite_friend")
    LiveData<ApiResponse<APIBaseResponse>> setFavoriteFriend(@Body FavoriteFriendRequest item);


    //환경설정 - 친구
    @POST("/api/friend/set_friend_config")
    LiveData<ApiResponse<APIBaseResponse>> setFriendConfig(@Body FriendConfigRequest item);

    //환경설정 - 친구
    @POST("/api/friend/get_friend_config")
    LiveData<ApiResponse<FriendConfigResponse>> getFriendConfig();
}
