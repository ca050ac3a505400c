/*
 * Exposes the friend, hidden and rejected friend, recommendation, channel and franchise news
 * endpoints of RetrofitFriend as LiveData<Resource<...>> streams. Each public method builds a new
 * anonymous BoundNetworkResult on the shared AppExecutors. Its createCall packs the method's
 * arguments into a request object and passes it to the matching RetrofitFriend method. Its
 * processResponse either returns the response body's data field or, for write operations, returns
 * null. The class keeps no per-call state: its only instance fields are the two collaborators set
 * in the constructor. getInstance lazily creates one shared instance using double-checked locking.
 */
package com.landarel.comma.repository;

import androidx.lifecycle.LiveData;

import com.landarel.comma.AppExecutors;
import com.landarel.comma.data.CommentData;
import com.landarel.comma.data.FindFriend;
import com.landarel.comma.data.FranchiseNewsData;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.FriendConfig;
import com.landarel.comma.data.FriendList;
import com.landarel.comma.data.ListCommaFriend;
import com.landarel.comma.data.ListCommaFriendCategory;
import com.landarel.comma.data.ListHideFriend;
import com.landarel.comma.data.ListRecommandFriend;
import com.landarel.comma.data.ListRecommendCommaFriend;
import com.landarel.comma.data.ListRejectFriend;
import com.landarel.comma.data.Resource;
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
import com.landarel.comma.network.retrofit.RetrofitFriend;

import java.util.ArrayList;

public class FriendRepository {

    /**
     * Declared volatile so a thread that skips the lock in getInstance sees a fully constructed
     * repository, not a partly initialised one, once the reference is non-null.
     */
    private static volatile FriendRepository sInstance = null;

    /**
     * Returns the shared repository and creates it on the first call; later calls return the same
     * object.
     */
    public static FriendRepository getInstance() {
        // This first check has no lock, so calls made after creation avoid synchronizing.
        if (sInstance == null) {
            synchronized (FriendRepository.class) {
                // Second check inside the lock. Two threads can both pass the outer check; only
                // the first to enter the block creates the instance, and the second then finds it
                // already set.
                if (sInstance == null) {
                    sInstance = new FriendRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * Only passed into each BoundNetworkResult this class creates; no method here uses it
     * directly.
     */
    private final AppExecutors mAppExecutors;
    /**
     * The network client behind every request; each createCall below delegates to exactly one of
     * its methods.
     */
    private final RetrofitFriend mRetrofitFriend;

    /**
     * Looks up both collaborators once; because the fields are final, an instance never swaps them
     * afterwards.
     */
    public FriendRepository() {
        mAppExecutors = AppExecutors.getInstance();
        mRetrofitFriend = RetrofitFriend.getInstance();
    }

    /**
     * Sets the pattern for every method below: a new anonymous BoundNetworkResult is made on each
     * call, asLiveData() returns its stream, and the two overrides supply the request and the
     * unwrapping. Calling friendList twice therefore creates two separate BoundNetworkResult
     * objects and two separate streams.
     */
    public LiveData<Resource<FriendList>> friendList() {
        return new BoundNetworkResult<FriendList, FriendListResponse>(mAppExecutors) {

            @Override
            protected LiveData<ApiResponse<FriendListResponse>> createCall() {
                // This endpoint takes no arguments, so no request object is built.
                return mRetrofitFriend.friendList();
            }

            @Override
            protected FriendList processResponse(ApiResponse<FriendListResponse> apiResponse) {
                // Returns the data field of the body as the result; this step expects body to be
                // non-null whenever it runs.
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * The caller's friendId is sent as the request's friend_xid.
     */
    public LiveData<Resource<Friend>> friendInfo(String friendId) {
        return new BoundNetworkResult<Friend, FriendInfoResponse>(mAppExecutors) {

            @Override
            protected LiveData<ApiResponse<FriendInfoResponse>> createCall() {
                // The request is built inside createCall rather than in the outer method. friendId
                // is captured by the anonymous class, which Java allows only for effectively final
                // variables, so the value is fixed when friendInfo is called.
                FriendInfoRequest friendInfoRequest = new FriendInfoRequest();
                friendInfoRequest.friend_xid = friendId;
                return mRetrofitFriend.friendInfo(friendInfoRequest);
            }

            @Override
            protected Friend processResponse(ApiResponse<FriendInfoResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * The read half of the config pair: it returns the FriendConfig held in the body's data field.
     */
    public LiveData<Resource<FriendConfig>> getFriendConfig() {
        return new BoundNetworkResult<FriendConfig, FriendConfigResponse>(mAppExecutors) {

            @Override
            protected LiveData<ApiResponse<FriendConfigResponse>> createCall() {
                return mRetrofitFriend.getFriendConfig();
            }

            @Override
            protected FriendConfig processResponse(ApiResponse<FriendConfigResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * Both flags are copied into FriendConfigRequest unchanged; a null argument becomes a null
     * field.
     */
    public LiveData<Resource<Void>> setFriendConfig(String auto_sync, String allow_yn) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                FriendConfigRequest friendConfigRequest = new FriendConfigRequest();
                friendConfigRequest.auto_sync = auto_sync;
                friendConfigRequest.allow_yn = allow_yn;
                return mRetrofitFriend.setFriendConfig(friendConfigRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> apiResponse) {
                // Nothing is read from the response here, so any data the server returns for this
                // write is discarded and null is the result value.
                return null;
            }
        }.asLiveData();
    }

    /**
     * page is forwarded unchanged with no range check, so zero or negative values reach the server
     * as given.
     */
    public LiveData<Resource<ListHideFriend>> listHideFriend(int page) {
        return new BoundNetworkResult<ListHideFriend, ListHideFriendResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<ListHideFriendResponse>> createCall() {
                ListHideFriendRequest listHideFriendRequest = new ListHideFriendRequest();
                listHideFriendRequest.page = page;
                return mRetrofitFriend.listHideFriend(listHideFriendRequest);
            }

            @Override
            protected ListHideFriend processResponse(ApiResponse<ListHideFriendResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * Same shape as listHideFriend, but it calls the reject-list endpoint and unwraps a
     * ListRejectFriend.
     */
    public LiveData<Resource<ListRejectFriend>> listRejectFriend(int page) {
        return new BoundNetworkResult<ListRejectFriend, ListRejectFriendResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<ListRejectFriendResponse>> createCall() {
                ListRejectFriendRequest listRejectFriendRequest = new ListRejectFriendRequest();
                listRejectFriendRequest.page = page;
                return mRetrofitFriend.listRejectFriend(listRejectFriendRequest);
            }

            @Override
            protected ListRejectFriend processResponse(ApiResponse<ListRejectFriendResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * friend_xid selects the friend and hide_yn is sent verbatim. Hiding and unhiding go through
     * this one call, distinguished only by that flag.
     */
    public LiveData<Resource<Void>> setHideFriend(String friend_xid, String hide_yn) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                SetHideFriendRequest setHideFriendRequest = new SetHideFriendRequest();
                setHideFriendRequest.friend_xid = friend_xid;
                setHideFriendRequest.hide_yn = hide_yn;
                return mRetrofitFriend.setHideFriend(setHideFriendRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> apiResponse) {
                return null;
            }
        }.asLiveData();
    }

    /**
     * Mirrors setHideFriend with reject_yn, using a separate request class and endpoint.
     */
    public LiveData<Resource<Void>> setRejectFriend(String friend_xid, String reject_yn) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                SetRejectFriendRequest setRejectFriendRequest = new SetRejectFriendRequest();
                setRejectFriendRequest.friend_xid = friend_xid;
                setRejectFriendRequest.reject_yn = reject_yn;
                return mRetrofitFriend.setRejectFriend(setRejectFriendRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> apiResponse) {
                return null;
            }
        }.asLiveData();
    }

    /**
     * Sends only friend_xid. As with the other write methods, the result type is Void and the body
     * is not unwrapped.
     */
    public LiveData<Resource<Void>> addFriend(String friend_xid) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                AddFriendRequest addFriendRequest = new AddFriendRequest();
                addFriendRequest.friend_xid = friend_xid;
                return mRetrofitFriend.addFriend(addFriendRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> apiResponse) {
                return null;
            }
        }.asLiveData();
    }

    /**
     * Counterpart of addFriend: it builds a DeleteFriendRequest with the same single friend_xid
     * field.
     */
    public LiveData<Resource<Void>> deleteFriend(String friend_xid) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                DeleteFriendRequest deleteFriendRequest = new DeleteFriendRequest();
                deleteFriendRequest.friend_xid = friend_xid;
                return mRetrofitFriend.deleteFriend(deleteFriendRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> apiResponse) {
                return null;
            }
        }.asLiveData();
    }

    /**
     * Takes no arguments. Its ListCommaFriendResponse type is also used by listCommaChannel and
     * listCommaChannelCategoryDetail, so all three return the same ListCommaFriend shape.
     */
    public LiveData<Resource<ListCommaFriend>> listCommaFriend() {
        return new BoundNetworkResult<ListCommaFriend, ListCommaFriendResponse>(mAppExecutors) {

            @Override
            protected LiveData<ApiResponse<ListCommaFriendResponse>> createCall() {
                return mRetrofitFriend.listCommaFriend();
            }

            @Override
            protected ListCommaFriend processResponse(ApiResponse<ListCommaFriendResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * Keyed by franchise_xid rather than friend_xid. Comma friend add and delete identify a
     * franchise, not a user.
     */
    public LiveData<Resource<Void>> addCommaFriend(String franchise_xid) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {

            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                AddCommaFriendRequest addCommaFriendRequest = new AddCommaFriendRequest();
                addCommaFriendRequest.franchise_xid = franchise_xid;
                return mRetrofitFriend.addCommaFriend(addCommaFriendRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> apiResponse) {
                return null;
            }
        }.asLiveData();
    }

    /**
     * Counterpart of addCommaFriend, taking the same franchise_xid key.
     */
    public LiveData<Resource<Void>> deleteCommaFriend(String franchise_xid) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {

            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                DeleteCommaFriendRequest deleteCommaFriendRequest = new DeleteCommaFriendRequest();
                deleteCommaFriendRequest.franchise_xid = franchise_xid;
                return mRetrofitFriend.deleteCommaFriend(deleteCommaFriendRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> apiResponse) {
                return null;
            }
        }.asLiveData();
    }

    /**
     * Returns Friend, the same model as friendInfo, so user and franchise lookups produce one type
     * even though the response wrappers differ.
     */
    public LiveData<Resource<Friend>> commaFriendInfo(String franchise_xid) {
        return new BoundNetworkResult<Friend, CommaFriendInfoResponse>(mAppExecutors) {

            @Override
            protected LiveData<ApiResponse<CommaFriendInfoResponse>> createCall() {
                CommaFriendInfoRequest commaFriendInfoRequest = new CommaFriendInfoRequest();
                commaFriendInfoRequest.franchise_xid = franchise_xid;
                return mRetrofitFriend.commaFriendInfo(commaFriendInfoRequest);
            }

            @Override
            protected Friend processResponse(ApiResponse<CommaFriendInfoResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * Sends both type and page unchanged. Neither is validated here, so an empty or null type is
     * forwarded as is.
     */
    public LiveData<Resource<ListRecommandFriend>> listRecommandFriend(String type, int page) {
        return new BoundNetworkResult<ListRecommandFriend, ListRecommandFriendResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<ListRecommandFriendResponse>> createCall() {
                ListRecommandFriendRequest listRecommandFriendRequest = new ListRecommandFriendRequest();
                listRecommandFriendRequest.type = type;
                listRecommandFriendRequest.page = page;
                return mRetrofitFriend.listRecommandFriend(listRecommandFriendRequest);
            }

            @Override
            protected ListRecommandFriend processResponse(ApiResponse<ListRecommandFriendResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * find_text is not trimmed or checked for emptiness, so an empty query still produces a
     * request.
     */
    public LiveData<Resource<FindFriend>> findFriend(String find_text) {
        return new BoundNetworkResult<FindFriend, FindFriendResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<FindFriendResponse>> createCall() {
                FindFriendRequest findFriendRequest = new FindFriendRequest();
                findFriendRequest.find_text = find_text;
                return mRetrofitFriend.findFriend(findFriendRequest);
            }

            @Override
            protected FindFriend processResponse(ApiResponse<FindFriendResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * favorite_yn is sent verbatim; marking and unmarking a favourite both use this call.
     */
    public LiveData<Resource<Void>> setFavoriteFriend(String friend_xid, String favorite_yn) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {

            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                FavoriteFriendRequest favoriteFriendRequest = new FavoriteFriendRequest();
                favoriteFriendRequest.friend_xid = friend_xid;
                favoriteFriendRequest.favorite_yn = favorite_yn;
                return mRetrofitFriend.setFavoriteFriend(favoriteFriendRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> apiResponse) {
                return null;
            }
        }.asLiveData();
    }

    /**
     * The body's data field is already an ArrayList, so it is returned as the result without
     * conversion.
     */
    public LiveData<Resource<ArrayList<ListCommaFriendCategory>>> listCommaFriendCategory() {
        return new BoundNetworkResult<ArrayList<ListCommaFriendCategory>, ListCommaFriendCategoryResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<ListCommaFriendCategoryResponse>> createCall() {
                return mRetrofitFriend.listCommaFriendCategory();
            }

            @Override
            protected ArrayList<ListCommaFriendCategory> processResponse(ApiResponse<ListCommaFriendCategoryResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * code_value is the only request field; it comes from the caller unchanged.
     */
    public LiveData<Resource<ListRecommendCommaFriend>> listRecommendCommaFriend(String code_value) {
        return new BoundNetworkResult<ListRecommendCommaFriend, ListRecommendCommaFriendResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<ListRecommendCommaFriendResponse>> createCall() {
                ListRecommendCommaFriendRequest listRecommendCommaFriendRequest = new ListRecommendCommaFriendRequest();
                listRecommendCommaFriendRequest.code_value = code_value;
                return mRetrofitFriend.listRecommendCommaFriend(listRecommendCommaFriendRequest);
            }

            @Override
            protected ListRecommendCommaFriend processResponse(ApiResponse<ListRecommendCommaFriendResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * The parameter frachise_xid is stored in the request's franchise_xid field, and page is
     * forwarded without checks.
     */
    public LiveData<Resource<FranchiseNewsData>> listCommaFriendNews(String frachise_xid, int page) {
        return new BoundNetworkResult<FranchiseNewsData, FranchiseNewsResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<FranchiseNewsResponse>> createCall() {
                FranchiseNewsRequest franchiseNewsRequest = new FranchiseNewsRequest();
                franchiseNewsRequest.franchise_xid = frachise_xid;
                franchiseNewsRequest.page = page;
                return mRetrofitFriend.listCommaFriendNews(franchiseNewsRequest);
            }

            @Override
            protected FranchiseNewsData processResponse(ApiResponse<FranchiseNewsResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * frachise_news_idx is sent as franchise_news_idx to fetch that news item's comments as
     * CommentData.
     */
    public LiveData<Resource<CommentData>> listFriendNewsComment(String frachise_news_idx) {
        return new BoundNetworkResult<CommentData, CommentListResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<CommentListResponse>> createCall() {
                FranchiseNewsCommentRequest franchiseNewsCommentRequest = new FranchiseNewsCommentRequest();
                franchiseNewsCommentRequest.franchise_news_idx = frachise_news_idx;
                return mRetrofitFriend.listFriendNewsComment(franchiseNewsCommentRequest);
            }

            @Override
            protected CommentData processResponse(ApiResponse<CommentListResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * The caller's comment text goes into the request's news_comment field, next to the news
     * index.
     */
    public LiveData<Resource<Void>> setFriendNewsComment(String frachise_news_idx, String comment) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                NewsCommentRegistRequest newsCommentRegistRequest = new NewsCommentRegistRequest();
                newsCommentRegistRequest.franchise_news_idx = frachise_news_idx;
                newsCommentRegistRequest.news_comment = comment;
                return mRetrofitFriend.setFriendNewsComment(newsCommentRegistRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> apiResponse) {
                return null;
            }
        }.asLiveData();
    }

    /**
     * This call builds a NewsCommentLikeRequest, sending favorite_yn for the news index given.
     */
    public LiveData<Resource<Void>> setFavoriteFriendNews(String frachise_news_idx, String favorite_yn) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {

            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                NewsCommentLikeRequest newsCommentLikeRequest = new NewsCommentLikeRequest();
                newsCommentLikeRequest.franchise_news_idx = frachise_news_idx;
                newsCommentLikeRequest.favorite_yn = favorite_yn;
                return mRetrofitFriend.setFavoriteFriendNews(newsCommentLikeRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> apiResponse) {
                return null;
            }
        }.asLiveData();
    }

    /**
     * Returns the same result and response types as listCommaFriendCategory, but sends lang_code
     * in a CommaChannelRequest and calls the channel endpoint.
     */
    public LiveData<Resource<ArrayList<ListCommaFriendCategory>>> listCommaChannelCategory(String langCode) {
        return new BoundNetworkResult<ArrayList<ListCommaFriendCategory>, ListCommaFriendCategoryResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<ListCommaFriendCategoryResponse>> createCall() {

                CommaChannelRequest commaChannelRequest = new CommaChannelRequest();
                commaChannelRequest.lang_code = langCode;

                return mRetrofitFriend.listCommaChannelCategory(commaChannelRequest);
            }

            @Override
            protected ArrayList<ListCommaFriendCategory> processResponse(ApiResponse<ListCommaFriendCategoryResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * Reuses the CommaChannelRequest shape from listCommaChannelCategory and returns the same
     * ListCommaFriend model as listCommaFriend.
     */
    public LiveData<Resource<ListCommaFriend>> listCommaChannel(String langCode) {
        return new BoundNetworkResult<ListCommaFriend, ListCommaFriendResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<ListCommaFriendResponse>> createCall() {

                CommaChannelRequest commaChannelRequest = new CommaChannelRequest();
                commaChannelRequest.lang_code = langCode;

                return mRetrofitFriend.listCommaChannel(commaChannelRequest);
            }

            @Override
            protected ListCommaFriend processResponse(ApiResponse<ListCommaFriendResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * Like listCommaChannel, but uses CommaChannelCategoryRequest to send both lang_code and
     * code_value, so the channel list is requested for one category.
     */
    public LiveData<Resource<ListCommaFriend>> listCommaChannelCategoryDetail(String langCode, String codeValue) {
        return new BoundNetworkResult<ListCommaFriend, ListCommaFriendResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<ListCommaFriendResponse>> createCall() {

                CommaChannelCategoryRequest commaChannelCategoryRequest = new CommaChannelCategoryRequest();
                commaChannelCategoryRequest.lang_code = langCode;
                commaChannelCategoryRequest.code_value = codeValue;

                return mRetrofitFriend.listCommaChannelCategoryDetail(commaChannelCategoryRequest);
            }

            @Override
            protected ListCommaFriend processResponse(ApiResponse<ListCommaFriendResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }
}
