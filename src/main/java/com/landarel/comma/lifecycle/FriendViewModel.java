/*
 * Exposes friend, partner-friend, news and channel requests as pairs of a private MutableLiveData
 * trigger and a public result stream of Resource values. A caller invokes a set method, which
 * wraps its arguments in one of the small inner holder classes and posts it to its trigger.
 * Transformations.switchMap turns each new trigger value into a call on FriendRepository and
 * forwards the LiveData that call returns to the matching get stream. No trigger or result is
 * shared between request kinds, so each kind runs independently of the others. The repository is
 * asked only while the get stream has an active observer; a value posted earlier is applied when
 * an observer attaches, and of several values posted before that, only the latest is applied.
 */
package com.landarel.comma.lifecycle;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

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
import com.landarel.comma.repository.FriendRepository;

import java.util.ArrayList;

/**
 * As an AndroidViewModel, one instance outlives configuration changes of the owner it is scoped
 * to. Every trigger and result field below is created once per instance and never replaced.
 */
public class FriendViewModel extends AndroidViewModel {

    /**
     * Set once in the constructor from FriendRepository.getInstance() and used by every switchMap
     * function below; nothing reassigns it afterwards.
     */
    private FriendRepository mFriendRepository;

    /**
     * Trigger with no payload. setFriendListValue posts null, and LiveData dispatches on every
     * setValue whatever the value, so each null posted starts a fresh friendList() request.
     */
    private MutableLiveData<Void> mFriendListId = new MutableLiveData<>();
    /**
     * Stays empty until the trigger has a value and an observer is attached; afterwards it carries
     * the Resource values of the latest request only.
     */
    private final LiveData<Resource<FriendList>> mFriendList;

    /**
     * Holds the raw friend id string, unlike the other argument-carrying triggers, which wrap
     * their arguments in holder objects.
     */
    private MutableLiveData<String> mFriendInfoId = new MutableLiveData<>();
    private final LiveData<Resource<Friend>> mFriendInfo;

    /**
     * Payload-free trigger like mFriendListId; each null posted re-reads the friend configuration.
     */
    private MutableLiveData<Void> mGetFriendConfigId = new MutableLiveData<>();
    private final LiveData<Resource<FriendConfig>> mGetFriendConfig;

    /**
     * Carries both configuration flags in one holder, so they reach the repository together in a
     * single request.
     */
    private MutableLiveData<FriendConfigId> mSetFriendConfigId = new MutableLiveData<>();
    private final LiveData<Resource<Void>> mSetFriendConfig;

    /**
     * Carries the page number. Posting a new page replaces the earlier request, so only the latest
     * page's result reaches observers.
     */
    private MutableLiveData<Integer> mListHideFriendId = new MutableLiveData<>();
    private final LiveData<Resource<ListHideFriend>> mListHideFriend;

    /**
     * Same paging rule as the hidden-friend trigger, but for the rejected list.
     */
    private MutableLiveData<Integer> mListRejectFriendId = new MutableLiveData<>();
    private final LiveData<Resource<ListRejectFriend>> mListRejectFriend;

    private MutableLiveData<SetHideFriendId> mSetHideFriendId = new MutableLiveData<>();
    private final LiveData<Resource<Void>> mSetHideFriend;

    private MutableLiveData<SetRejectFriendId> mSetRejectFriendId = new MutableLiveData<>();
    private final LiveData<Resource<Void>> mSetRejectFriend;

    /**
     * Add and delete use the same FriendInfoId holder but separate triggers, so a pending add is
     * not cancelled by a later delete, or the reverse.
     */
    private MutableLiveData<FriendInfoId> mAddFriendId = new MutableLiveData<>();
    private final LiveData<Resource<Void>> mAddFriend;

    private MutableLiveData<FriendInfoId> mDeleteFriendId = new MutableLiveData<>();
    private final LiveData<Resource<Void>> mDeleteFriend;

    private MutableLiveData<Void> mListCommaFriendId = new MutableLiveData<>();
    private final LiveData<Resource<ListCommaFriend>> mListCommaFriend;

    /**
     * Add, delete and info for partner friends all carry CommaFriendInfo. Each has its own trigger
     * and switchMap, so none of the three replaces another's request.
     */
    private MutableLiveData<CommaFriendInfo> mAddCommaFriendId = new MutableLiveData<>();
    private final LiveData<Resource<Void>> mAddCommaFriend;

    private MutableLiveData<CommaFriendInfo> mDeleteCommaFriendId = new MutableLiveData<>();
    private final LiveData<Resource<Void>> mDeleteCommaFriend;

    private MutableLiveData<CommaFriendInfo> mCommaFriendInfoId = new MutableLiveData<>();
    private final LiveData<Resource<Friend>> mCommaFriendInfo;

    /**
     * Type and page travel together, so asking for another page of the same type is a new value
     * and starts a new request.
     */
    private MutableLiveData<RecmCommaListAuth> mListRecommandFriendId = new MutableLiveData<>();
    private final LiveData<Resource<ListRecommandFriend>> mListRecommandFriend;

    private MutableLiveData<FindFriendId> mFindFriendId = new MutableLiveData<>();
    private final LiveData<Resource<FindFriend>> mFindFriend;

    private MutableLiveData<FavoriteFriendId> mFavoriteFriendId = new MutableLiveData<>();
    private final LiveData<Resource<Void>> mFavoriteFriend;

    private MutableLiveData<Void> mListCommaFriendCategoryId = new MutableLiveData<>();
    /**
     * The result is a plain ArrayList inside Resource rather than a wrapper type; the channel
     * category list below uses the same shape.
     */
    private final LiveData<Resource<ArrayList<ListCommaFriendCategory>>> mListCommaFriendCategory;

    private MutableLiveData<ListRecommendCommaFriendId> mListRecommendCommaFriendId = new MutableLiveData<>();
    private final LiveData<Resource<ListRecommendCommaFriend>> mListRecommendCommaFriend;

    /**
     * The news list and comment list triggers share the CommaFriendId holder. The news list fills
     * franchise_xid and page, while the comment list fills only frachise_news_idx.
     */
    private MutableLiveData<CommaFriendId> mListCommaFriendNewsId = new MutableLiveData<>();
    private final LiveData<Resource<FranchiseNewsData>> mListCommaFriendNews;

    private MutableLiveData<CommaFriendId> mListCommaFriendNewsCommentId = new MutableLiveData<>();
    private final LiveData<Resource<CommentData>> mListCommaFriendNewsComment;

    private MutableLiveData<NewsCommentId> mInsertNewsCommentId = new MutableLiveData<>();
    private final LiveData<Resource<Void>> mInsertNewsComment;

    private MutableLiveData<NewsCommentFavoriteId> mInsertNewsCommentFavoriteId = new MutableLiveData<>();
    private final LiveData<Resource<Void>> mInsertNewsCommentFavorite;

    /**
     * The category list and channel list triggers take the same CommaChannelInfo holder through
     * separate triggers, so requesting one does not cancel the other.
     */
    private MutableLiveData<CommaChannelInfo> mListCommaChannelCategoryId = new MutableLiveData<>();
    private final LiveData<Resource<ArrayList<ListCommaFriendCategory>>> mCommaChannelCategoryList;

    private MutableLiveData<CommaChannelInfo> mListCommaChannelId = new MutableLiveData<>();
    private final LiveData<Resource<ListCommaFriend>> mCommaChannelList;

    /**
     * The detail trigger needs both language and category code, hence its own two-field holder.
     */
    private MutableLiveData<CommaChannelCategoryInfo> mListCommaChannelCategoryDetailId = new MutableLiveData<>();
    private final LiveData<Resource<ListCommaFriend>> mCommaChannelCategoryDetailList;

    public FriendViewModel(Application application) {
        super(application);
        // Field initializers ran right after super(application), so every trigger is already
        // non-null when it is handed to switchMap below.
        mFriendRepository = FriendRepository.getInstance();

        // switchMap returns a MediatorLiveData. While that mediator has an active observer, it
        // calls apply once per new trigger value, stops forwarding the LiveData of the previous
        // request, and forwards the one returned now.
        mFriendList = Transformations.switchMap(mFriendListId, new Function<Void, LiveData<Resource<FriendList>>>() {
            @Override
            public LiveData<Resource<FriendList>> apply(Void input) {
                // The Void input is ignored; its arrival alone means a refresh was asked for.
                return mFriendRepository.friendList();
            }
        });

        mFriendInfo = Transformations.switchMap(mFriendInfoId, new Function<String, LiveData<Resource<Friend>>>() {
            @Override
            public LiveData<Resource<Friend>> apply(String input) {
                // input is the id given to setFriendInfoValue, passed through unchanged.
                return mFriendRepository.friendInfo(input);
            }
        });

        mGetFriendConfig = Transformations.switchMap(mGetFriendConfigId, new Function<Void, LiveData<Resource<FriendConfig>>>() {
            @Override
            public LiveData<Resource<FriendConfig>> apply(Void input) {
                // The null input is ignored, as in the friend list mapping.
                return mFriendRepository.getFriendConfig();
            }
        });

        mSetFriendConfig = Transformations.switchMap(mSetFriendConfigId, new Function<FriendConfigId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(FriendConfigId input) {
                // The holder is never null here because setFriendConfigValue always builds a new
                // one; its two strings are passed in constructor order.
                return mFriendRepository.setFriendConfig(input.auto_sync, input.allow_yn);
            }
        });

        mListHideFriend = Transformations.switchMap(mListHideFriendId, new Function<Integer, LiveData<Resource<ListHideFriend>>>() {
            @Override
            public LiveData<Resource<ListHideFriend>> apply(Integer input) {
                // The Integer comes from setListHideFriendValue, which takes a primitive int, so
                // the boxed input is never null.
                return mFriendRepository.listHideFriend(input);
            }
        });

        mListRejectFriend = Transformations.switchMap(mListRejectFriendId, new Function<Integer, LiveData<Resource<ListRejectFriend>>>() {
            @Override
            public LiveData<Resource<ListRejectFriend>> apply(Integer input) {
                // Same as the hidden list: the page comes from a primitive-int setter and is never
                // null.
                return mFriendRepository.listRejectFriend(input);
            }
        });

        mSetHideFriend = Transformations.switchMap(mSetHideFriendId, new Function<SetHideFriendId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(SetHideFriendId input) {
                // friend_xid and hide_yn are forwarded in the order the setter received them.
                return mFriendRepository.setHideFriend(input.friend_xid, input.hide_yn);
            }
        });

        mSetRejectFriend = Transformations.switchMap(mSetRejectFriendId, new Function<SetRejectFriendId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(SetRejectFriendId input) {
                return mFriendRepository.setRejectFriend(input.friend_xid, input.reject_yn);
            }
        });

        mAddFriend = Transformations.switchMap(mAddFriendId, new Function<FriendInfoId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(FriendInfoId input) {
                // Reads the single field of FriendInfoId, which setAddFriend always fills.
                return mFriendRepository.addFriend(input.friend_xid);
            }
        });

        mDeleteFriend = Transformations.switchMap(mDeleteFriendId, new Function<FriendInfoId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(FriendInfoId input) {
                return mFriendRepository.deleteFriend(input.friend_xid);
            }
        });

        mListCommaFriend = Transformations.switchMap(mListCommaFriendId, new Function<Void, LiveData<Resource<ListCommaFriend>>>() {
            @Override
            public LiveData<Resource<ListCommaFriend>> apply(Void input) {
                // Void trigger again; the input is ignored and each post refetches the list.
                return mFriendRepository.listCommaFriend();
            }
        });

        mAddCommaFriend = Transformations.switchMap(mAddCommaFriendId, new Function<CommaFriendInfo, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(CommaFriendInfo input) {
                // Only franchise_xid is sent, and the same field drives the delete and info
                // mappings below.
                return mFriendRepository.addCommaFriend(input.franchise_xid);
            }
        });

        mDeleteCommaFriend = Transformations.switchMap(mDeleteCommaFriendId, new Function<CommaFriendInfo, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(CommaFriendInfo input) {
                return mFriendRepository.deleteCommaFriend(input.franchise_xid);
            }
        });

        mCommaFriendInfo = Transformations.switchMap(mCommaFriendInfoId, new Function<CommaFriendInfo, LiveData<Resource<Friend>>>() {
            @Override
            public LiveData<Resource<Friend>> apply(CommaFriendInfo input) {
                return mFriendRepository.commaFriendInfo(input.franchise_xid);
            }
        });

        mListRecommandFriend = Transformations.switchMap(mListRecommandFriendId, new Function<RecmCommaListAuth, LiveData<Resource<ListRecommandFriend>>>() {
            @Override
            public LiveData<Resource<ListRecommandFriend>> apply(RecmCommaListAuth input) {
                // page is 1 when the one-argument setter was used, and the caller's value
                // otherwise.
                return mFriendRepository.listRecommandFriend(input.type, input.page);
            }
        });

        mFindFriend = Transformations.switchMap(mFindFriendId, new Function<FindFriendId, LiveData<Resource<FindFriend>>>() {
            @Override
            public LiveData<Resource<FindFriend>> apply(FindFriendId input) {
                // The search text is passed through as given. No trimming or empty check happens
                // here, so an empty string still issues a request.
                return mFriendRepository.findFriend(input.find_text);
            }
        });

        mFavoriteFriend = Transformations.switchMap(mFavoriteFriendId, new Function<FavoriteFriendId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(FavoriteFriendId input) {
                // The favorite flag string is forwarded as the caller supplied it, without
                // validation.
                return mFriendRepository.setFavoriteFriend(input.friend_xid, input.favorite_yn);
            }
        });

        mListCommaFriendCategory = Transformations.switchMap(mListCommaFriendCategoryId, new Function<Void, LiveData<Resource<ArrayList<ListCommaFriendCategory>>>>() {
            @Override
            public LiveData<Resource<ArrayList<ListCommaFriendCategory>>> apply(Void input) {
                return mFriendRepository.listCommaFriendCategory();
            }
        });

        mListRecommendCommaFriend = Transformations.switchMap(mListRecommendCommaFriendId, new Function<ListRecommendCommaFriendId, LiveData<Resource<ListRecommendCommaFriend>>>() {
            @Override
            public LiveData<Resource<ListRecommendCommaFriend>> apply(ListRecommendCommaFriendId input) {
                // code_value is the category code chosen by the caller of
                // setListRecommendCommaFriend.
                return mFriendRepository.listRecommendCommaFriend(input.code_value);
            }
        });

        mListCommaFriendNews = Transformations.switchMap(mListCommaFriendNewsId, new Function<CommaFriendId, LiveData<Resource<FranchiseNewsData>>>() {
            @Override
            public LiveData<Resource<FranchiseNewsData>> apply(CommaFriendId input) {
                // Reads only the two fields filled by CommaFriendId(franchiseXid, newsPage);
                // frachise_news_idx stays null on this holder.
                return mFriendRepository.listCommaFriendNews(input.franchise_xid, input.page);
            }
        });

        mListCommaFriendNewsComment = Transformations.switchMap(mListCommaFriendNewsCommentId, new Function<CommaFriendId, LiveData<Resource<CommentData>>>() {
            @Override
            public LiveData<Resource<CommentData>> apply(CommaFriendId input) {
                // Reads the field set by the one-argument CommaFriendId constructor; franchise_xid
                // and page stay null and 0 on this holder.
                return mFriendRepository.listFriendNewsComment(input.frachise_news_idx);
            }
        });

        mInsertNewsComment = Transformations.switchMap(mInsertNewsCommentId, new Function<NewsCommentId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(NewsCommentId input) {
                // Both the news index and the comment text come from setInsertNewsCommentValue in
                // that order.
                return mFriendRepository.setFriendNewsComment(input.franchise_news_idx, input.news_comment);
            }
        });

        mInsertNewsCommentFavorite = Transformations.switchMap(mInsertNewsCommentFavoriteId, new Function<NewsCommentFavoriteId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(NewsCommentFavoriteId input) {
                // The values come from setInsertNewsFavoriteValue: a news index and a favorite
                // flag.
                return mFriendRepository.setFavoriteFriendNews(input.franchise_news_idx, input.favorite_yn);
            }
        });

        mCommaChannelCategoryList = Transformations.switchMap(mListCommaChannelCategoryId, new Function<CommaChannelInfo, LiveData<Resource<ArrayList<ListCommaFriendCategory>>>>() {
            @Override
            public LiveData<Resource<ArrayList<ListCommaFriendCategory>>> apply(CommaChannelInfo input) {
                // The language code alone selects which category list the repository returns.
                return mFriendRepository.listCommaChannelCategory(input.lang_code);
            }
        });

        mCommaChannelList = Transformations.switchMap(mListCommaChannelId, new Function<CommaChannelInfo, LiveData<Resource<ListCommaFriend>>>() {
            @Override
            public LiveData<Resource<ListCommaFriend>> apply(CommaChannelInfo input) {
                // Same holder type as the category list, but a different repository call and
                // result type.
                return mFriendRepository.listCommaChannel(input.lang_code);
            }
        });

        mCommaChannelCategoryDetailList = Transformations.switchMap(mListCommaChannelCategoryDetailId, new Function<CommaChannelCategoryInfo, LiveData<Resource<ListCommaFriend>>>() {
            @Override
            public LiveData<Resource<ListCommaFriend>> apply(CommaChannelCategoryInfo input) {
                // Language first, then category code, matching the CommaChannelCategoryInfo
                // constructor order.
                return mFriendRepository.listCommaChannelCategoryDetail(input.lang_code, input.code_value);
            }
        });
    }

    /***
     * 친구 리스트
     * */
    public void setFriendListValue() {
        // setValue notifies observers synchronously and must be called on the main thread. Posting
        // null again repeats the request.
        mFriendListId.setValue(null);
    }

    /**
     * Returns the same instance on every call, so several observers share one result, and a late
     * observer receives the last Resource already delivered.
     */
    public LiveData<Resource<FriendList>> getFriendList() {
        return mFriendList;
    }

    /***
     * 친구 정보 얻기
     * */
    public void setFriendInfoValue(String friend_xid) {
        // Posting the same id twice still dispatches twice, because MutableLiveData does not
        // compare values.
        mFriendInfoId.setValue(friend_xid);
    }

    public LiveData<Resource<Friend>> getFriendInfo() {
        return mFriendInfo;
    }

    /**
     * 친구 설정 정보 얻기
     * */
    public void setGetFrinedConfigValue() {
        // Starts a configuration read; the result arrives on getFrinedConfig, not on
        // getSetFrindConfig.
        mGetFriendConfigId.setValue(null);
    }

    public LiveData<Resource<FriendConfig>> getFrinedConfig() {
        return mGetFriendConfig;
    }

    /**
     * 친구 설정 정보 수정
     * */
    public void setFriendConfigValue(String auto_sync, String allow_yn) {
        // Each call builds a new holder, so two calls with equal strings still produce two
        // requests.
        mSetFriendConfigId.setValue(new FriendConfigId(auto_sync, allow_yn));
    }

    /**
     * Returns the result of the last configuration write; a new observer receives that earlier
     * result again, since LiveData replays its latest value.
     */
    public LiveData<Resource<Void>> getSetFrindConfig() {
        return mSetFriendConfig;
    }

    /***
     *  숨긴 친구 리스트
     * */
    public void setListHideFriendValue(int page) {
        // For example, posting 1 and then 2 before the first result arrives leaves only page 2's
        // request feeding observers.
        mListHideFriendId.setValue(page);
    }

    public LiveData<Resource<ListHideFriend>> getListHideFriend() {
        return mListHideFriend;
    }

    /**
     * 차단 친구 리스트
     * */
    public void setListRejectFriendValue(int page) {
        mListRejectFriendId.setValue(page);
    }

    public LiveData<Resource<ListRejectFriend>> getListRejectFriend() {
        return mListRejectFriend;
    }

    /**
     * 친구 숨김 설정
     * */
    public void setHideFriendValue(String friend_xid, String hide_yn) {
        // The result arrives on getHideFriend; the hidden list itself is refreshed only by a
        // separate setListHideFriendValue call.
        mSetHideFriendId.setValue(new SetHideFriendId(friend_xid, hide_yn));
    }

    public LiveData<Resource<Void>> getHideFriend() {
        return mSetHideFriend;
    }

    /**
     * 친구 차단 설정
     * */
    public void setRejectFriendValue(String friend_xid, String reject_yn) {
        // Works like setHideFriendValue but through its own trigger, so a hide and a reject can be
        // in flight together.
        mSetRejectFriendId.setValue(new SetRejectFriendId(friend_xid, reject_yn));
    }

    public LiveData<Resource<Void>> getRejectFriend() {
        return mSetRejectFriend;
    }

    /***
     * 친구 추가
     * */
    public void setAddFriend(String friend_xid) {
        // Wraps the id in a fresh FriendInfoId on each call.
        mAddFriendId.setValue(new FriendInfoId(friend_xid));
    }

    /**
     * An observer that subscribes again later, for example after its view is recreated, receives
     * the last add result again, since LiveData replays its latest value to new observers.
     */
    public LiveData<Resource<Void>> getAddFriend() {
        return mAddFriend;
    }

    /**
     * 친구 삭제
     * */
    public void deleteFriendValue(String friend_xid) {
        // Uses a separate trigger from setAddFriend, so a delete does not cancel a pending add.
        mDeleteFriendId.setValue(new FriendInfoId(friend_xid));
    }

    public LiveData<Resource<Void>> getDeleteFriend() {
        return mDeleteFriend;
    }

    /***
     * 콤마 프렌드 리스트
     * */
    public void setListCommaFriendValue() {
        // Posts null as a refresh signal, like setFriendListValue.
        mListCommaFriendId.setValue(null);
    }

    public LiveData<Resource<ListCommaFriend>> getListCommaFriend() {
        return mListCommaFriend;
    }

    /***
     * 콤마 프렌드 추가
     * */
    public void setAddCommaFriendValue(String franchise_xid) {
        // The result of the add arrives on getAddCommaFriend; the partner list is not refreshed by
        // this call.
        mAddCommaFriendId.setValue(new CommaFriendInfo(franchise_xid));
    }

    public LiveData<Resource<Void>> getAddCommaFriend() {
        return mAddCommaFriend;
    }

    /***
     * 콤마 프렌드 삭제
     * */
    public void setDeleteCommaFriendValue(String franchise_xid) {
        // Independent of the add trigger, so both can be pending at once.
        mDeleteCommaFriendId.setValue(new CommaFriendInfo(franchise_xid));
    }

    public LiveData<Resource<Void>> getDeleteCommaFriend() {
        return mDeleteCommaFriend;
    }

    /***
     * 콤마 프렌드 정보 얻기
     * */
    public void setCommaFriendInfoValue(String franchise_xid) {
        // Returns a Friend result, the same type as getFriendInfo, but keyed by a franchise id.
        mCommaFriendInfoId.setValue(new CommaFriendInfo(franchise_xid));
    }

    public LiveData<Resource<Friend>> getCommaFriendInfo() {
        return mCommaFriendInfo;
    }

    /***
     * 친구 추가 화면 추천 리스트
     * */
    public void setListRecommandFriendValue(String type) {
        // Equivalent to the two-argument form with page 1; for example, type "a" posts a
        // RecmCommaListAuth with type "a" and page 1.
        mListRecommandFriendId.setValue(new RecmCommaListAuth(type, 1));
    }

    /**
     * Posting page 2 and then page 3 in quick succession leaves only page 3's result reaching
     * observers, because switchMap drops the earlier source.
     */
    public void setListRecommandFriendValue(String type, int page) {
        mListRecommandFriendId.setValue(new RecmCommaListAuth(type, page));
    }

    public LiveData<Resource<ListRecommandFriend>> getListRecommandFriend() {
        return mListRecommandFriend;
    }

    /***
     * 친구 검색
     * */
    public void setFindFriendValue(String find_text) {
        // Each keystroke-driven call replaces the previous search, so only the newest text's
        // result is delivered.
        mFindFriendId.setValue(new FindFriendId(find_text));
    }

    public LiveData<Resource<FindFriend>> getFindFriend() {
        return mFindFriend;
    }

    /***
     * 친구 즐겨찾기 설정
     * */
    public void setFavoriteFriendValue(String friend_xid, String favorite_yn) {
        // Posts a new FavoriteFriendId each time; the result arrives on getFavoriteFriend.
        mFavoriteFriendId.setValue(new FavoriteFriendId(friend_xid, favorite_yn));
    }

    public LiveData<Resource<Void>> getFavoriteFriend() {
        return mFavoriteFriend;
    }

    /***
     * 콤마 친구 카테고리 리스트
     * */
    public void setListCommaFriendCategory() {
        // Payload-free refresh of the category list, posting null like the other Void triggers.
        mListCommaFriendCategoryId.setValue(null);
    }

    public LiveData<Resource<ArrayList<ListCommaFriendCategory>>> getListCommaFriendCategory() {
        return mListCommaFriendCategory;
    }

    /***
     * 카테고리 상세 추천프렌즈 리스트
     * */
    public void setListRecommendCommaFriend(String code_value) {
        // The code_value chooses the category whose recommendations are requested.
        mListRecommendCommaFriendId.setValue(new ListRecommendCommaFriendId(code_value));
    }

    public LiveData<Resource<ListRecommendCommaFriend>> getListRecommendCommaFriend() {
        return mListRecommendCommaFriend;
    }

    /***
     * 프렌드 뉴스 리스트
     * */
    public void setListCommaFriendNewsValue(String franchise_xid, int page) {
        // Builds the two-argument CommaFriendId, which leaves frachise_news_idx null.
        mListCommaFriendNewsId.setValue(new CommaFriendId(franchise_xid, page));
    }

    public LiveData<Resource<FranchiseNewsData>> getListCommaFriendNews() {
        return mListCommaFriendNews;
    }

    /**
     * 프렌드 뉴스 좋아요
     * */
    public void setInsertNewsFavoriteValue(String franchise_news_idx, String favorite_yn) {
        // Feeds the NewsCommentFavorite trigger, so its result appears on
        // getInsertNewsCommentFavorite.
        mInsertNewsCommentFavoriteId.setValue(new NewsCommentFavoriteId(franchise_news_idx, favorite_yn));
    }

    public LiveData<Resource<Void>> getInsertNewsCommentFavorite() {
        return mInsertNewsCommentFavorite;
    }


    /**
     * 프렌드 뉴스 코멘트 리스트
     * */
    public void setListCommaFriendNewsCommentValue(String frachise_news_idx) {
        // Uses the one-argument CommaFriendId constructor, so franchise_xid stays null and page 0.
        mListCommaFriendNewsCommentId.setValue(new CommaFriendId(frachise_news_idx));
    }

    public LiveData<Resource<CommentData>> getListCommaFriendNewsComment() {
        return mListCommaFriendNewsComment;
    }

    /***
     * 프렌드 뉴스 코멘트 등록
     * */
    public void setInsertNewsCommentValue(String franchise_news_idx, String news_comment) {
        // The comment text is forwarded without length or empty checks.
        mInsertNewsCommentId.setValue(new NewsCommentId(franchise_news_idx, news_comment));
    }

    public LiveData<Resource<Void>> getInsertNewsComment() {
        return mInsertNewsComment;
    }

    /***
     * 콤마 채널 카테고리 리스트
     * */
    public void setListCommaChannelCategory(String lang_code) {
        // Results appear on getListCommaChannelCategory, which is backed by
        // mCommaChannelCategoryList.
        mListCommaChannelCategoryId.setValue(new CommaChannelInfo(lang_code));
    }

    public LiveData<Resource<ArrayList<ListCommaFriendCategory>>> getListCommaChannelCategory() {
        return mCommaChannelCategoryList;
    }

    /***
     * 콤마 채널 리스트
     * */
    public void setListCommaChannelValue(String lang_code) {
        // Same holder as the category request but a separate trigger, so the two do not cancel
        // each other.
        mListCommaChannelId.setValue(new CommaChannelInfo(lang_code));
    }

    public LiveData<Resource<ListCommaFriend>> getListCommaChannel() {
        return mCommaChannelList;
    }

    /***
     * 콤마 채널 카테고리 상세 리스트
     * */
    public void setListCommaChannelCategoryDetailValue(String lang_code, String code_value) {
        // Both arguments are wrapped together, so changing either one starts a new detail request.
        mListCommaChannelCategoryDetailId.setValue(new CommaChannelCategoryInfo(lang_code, code_value));
    }

    public LiveData<Resource<ListCommaFriend>> getListCommaChannelCategoryDetail() {
        return mCommaChannelCategoryDetailList;
    }

    /**
     * Non-static inner holder, so each instance keeps a reference to the enclosing view model. Its
     * public mutable fields are read directly by the switchMap function.
     */
    class FriendConfigId {
        public FriendConfigId(String autoSync, String allowYn) {
            auto_sync = autoSync;
            allow_yn = allowYn;
        }
        public String auto_sync;
        public String allow_yn;
    }

    /**
     * Pairs a friend id with its hide flag for the setHideFriend request.
     */
    class SetHideFriendId {
        public SetHideFriendId(String friendXid, String hideYn) {
            friend_xid = friendXid;
            hide_yn = hideYn;
        }
        public String friend_xid;
        public String hide_yn;
    }


    /**
     * Same shape as SetHideFriendId but carries the reject flag.
     */
    class SetRejectFriendId {
        public SetRejectFriendId(String friendXid, String rejectYn) {
            friend_xid = friendXid;
            reject_yn = rejectYn;
        }
        public String friend_xid;
        public String reject_yn;
    }

    /**
     * Single-id holder used by both the add and the delete triggers.
     */
    class FriendInfoId {
        public FriendInfoId(String friendXid) {
            friend_xid = friendXid;
        }
        public String friend_xid;
    }

    /**
     * Single franchise id holder used by the add, delete and info triggers for partner friends.
     */
    class CommaFriendInfo {
        public CommaFriendInfo(String franchiseXid) {
            franchise_xid = franchiseXid;
        }
        public String franchise_xid;
    }

    /**
     * The page comes from the caller, or is 1 when the one-argument setter was used.
     */
    class RecmCommaListAuth {
        public RecmCommaListAuth(String listType, int listPage) {
            type = listType;
            page = listPage;
        }

        public String type;
        public int page;
    }

    /**
     * Wraps the search text so the trigger carries an object, like most other triggers.
     */
    class FindFriendId {
        public FindFriendId(String findText) {
            find_text = findText;
        }
        public String find_text;
    }

    /**
     * Pairs a friend id with its favorite flag.
     */
    class FavoriteFriendId {
        public FavoriteFriendId(String friendXid, String favoriteYn) {
            friend_xid = friendXid;
            favorite_yn = favoriteYn;
        }
        public String friend_xid;
        public String favorite_yn;
    }

    /**
     * Wraps the category code passed to setListRecommendCommaFriend.
     */
    class ListRecommendCommaFriendId {
        public ListRecommendCommaFriendId(String codeValue) {
            code_value = codeValue;
        }
        public String code_value;
    }

    /**
     * Serves two triggers through two constructors. Whichever constructor is used leaves the
     * other's fields at their defaults: null strings and page 0.
     */
    class CommaFriendId {
        public CommaFriendId(String franchiseXid, int newsPage) {
            franchise_xid = franchiseXid;
            page = newsPage;
        }

        /**
         * The parameter has the same name as the field, hence the this qualifier.
         */
        public CommaFriendId(String frachise_news_idx) {
            this.frachise_news_idx = frachise_news_idx;
        }

        public String franchise_xid;
        public String frachise_news_idx;
        public int page;
    }

    /**
     * Pairs a news index with the comment text to post.
     */
    class NewsCommentId {
        public NewsCommentId(String franchiseNewsIdx, String newsComment) {
            franchise_news_idx = franchiseNewsIdx;
            news_comment = newsComment;
        }
        public String franchise_news_idx;
        public String news_comment;
    }

    /**
     * Pairs a news index with its favorite flag for setFavoriteFriendNews.
     */
    class NewsCommentFavoriteId {
        public NewsCommentFavoriteId(String franchiseNewsIdx, String favoriteYn) {
            franchise_news_idx = franchiseNewsIdx;
            favorite_yn = favoriteYn;
        }
        public String franchise_news_idx;
        public String favorite_yn;
    }

    /**
     * Carries only a language code, shared by the channel category and channel list triggers.
     */
    class CommaChannelInfo {
        public CommaChannelInfo(String langCode) {
            lang_code = langCode;
        }
        public String lang_code;
    }

    /**
     * Adds a category code to the language code for the channel detail request.
     */
    class CommaChannelCategoryInfo{
        public CommaChannelCategoryInfo(String langCode, String codeValue) {
            lang_code = langCode;
            code_value = codeValue;
        }
        public String lang_code;
        public String code_value;
    }
}
