/*
 * Turns requests from open chat community screens into observable repository results. Each
 * operation pairs a private MutableLiveData trigger with a final LiveData result that the
 * constructor builds through Transformations.switchMap. A set…Value method wraps its arguments in
 * a small holder, or passes a String or File as is, and pushes it into the trigger. The switchMap
 * function then hands those values to the matching OpenCommunityRepository call, and that call's
 * LiveData feeds the result returned by the get… method. A request reaches the repository only
 * while that getter's LiveData has an active observer, so screens must observe the getter as well
 * as call the setter.
 */
package com.landarel.comma.lifecycle;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.landarel.comma.data.Resource;
import com.landarel.comma.data.openchat.ChatCategoryItem;
import com.landarel.comma.data.openchat.CommunityEventData;
import com.landarel.comma.data.openchat.CommunityMemberListData;
import com.landarel.comma.data.openchat.CommunityNoticeDetailData;
import com.landarel.comma.data.openchat.DetailCommunityData;
import com.landarel.comma.data.openchat.LikeUserData;
import com.landarel.comma.data.openchat.ListCommunityNoticeCommentData;
import com.landarel.comma.data.openchat.ListCommunityNoticeData;
import com.landarel.comma.data.openchat.MediaInfoItem;
import com.landarel.comma.data.openchat.MyCommunityData;
import com.landarel.comma.data.openchat.NewOpenCommunityData;
import com.landarel.comma.data.openchat.OpenChatMemberInfo;
import com.landarel.comma.data.openchat.OpenCommunityListData;
import com.landarel.comma.data.openchat.UploadCommunityImageData;
import com.landarel.comma.repository.OpenCommunityRepository;

import java.io.File;
import java.util.List;

/**
 * 오픈 채팅방 앱 내의 각 view에서 hold 하기 위한 ViewModel
 */

public class OpenCommunityViewModel extends AndroidViewModel {
    /**
     * Input side of each pair: every MutableLiveData from here down only carries the arguments of
     * the next request, and its value is read only by the switchMap built in the constructor. This
     * one is typed Void because the category list needs no argument, so the setter pushes null
     * just to fire a request.
     */
    private MutableLiveData<Void> mListCommunityCategoryId = new MutableLiveData<>();
    /**
     * The String is handed unchanged to communityEventReward when the trigger fires.
     */
    private MutableLiveData<String> mCommunityEventRewardId = new MutableLiveData<>();
    /**
     * Setting the same String twice still produces two listMyOpenCommunity requests, because
     * LiveData delivers every setValue call, even an equal value, and switchMap does not filter
     * repeats.
     */
    private MutableLiveData<String> mListMyOpenCommunityId = new MutableLiveData<>();       // 내가 가입한 오픈채팅방 리스트
    /**
     * The String is handed unchanged to listNewCommunity.
     */
    private MutableLiveData<String> mListNewOpenCommunityId = new MutableLiveData<>();

    /**
     * Category, search text, sort and page travel together, so one setValue call starts exactly
     * one listCommunity request carrying all four.
     */
    private MutableLiveData<ListCommunityAuthId> mListCommunityId = new MutableLiveData<>();

    /**
     * The holder keeps the nine values in the same order as the registCommunity parameters.
     */
    private MutableLiveData<RegistCommunityAuthId> mRegistCommunityId = new MutableLiveData<>();        // 오픈 채팅방 생성
    /**
     * Room key for detailCommunity, passed as is.
     */
    private MutableLiveData<String> mDetailCommunityId = new MutableLiveData<>();

    private MutableLiveData<String> mJoinCommunityId = new MutableLiveData<>();             // 오픈 채팅방 가입

    /**
     * Same holder shape as the kick trigger (thread key plus member list), but a separate trigger,
     * so inviting and kicking never fire each other.
     */
    private MutableLiveData<InviteMemberAuthId> mInviteCommunityId = new MutableLiveData<>();

    /**
     * Carries the File object itself rather than a path; uploadCommunityImage receives that File
     * unchanged.
     */
    private MutableLiveData<File> mUploadCommunityImageId = new MutableLiveData<>();

    /**
     * String passed as is to outCommunity.
     */
    private MutableLiveData<String> mOutCommunityId = new MutableLiveData<>();

    /**
     * String passed as is to listCommunityMember.
     */
    private MutableLiveData<String> mListCommunityMemberId = new MutableLiveData<>();

    private MutableLiveData<KickMemberAuthId> mKickCommunityId = new MutableLiveData<>();

    private MutableLiveData<ListNoticeAuthId> mListCommunityNoticeId = new MutableLiveData<>();

    private MutableLiveData<RegistCommunityNoticeAuthId> mRegistCommunityNoticeId = new MutableLiveData<>();

    private MutableLiveData<UpdateNoticeAuthId> mUpdateCommunityNoticeId = new MutableLiveData<>();

    private MutableLiveData<DeleteNoticeAuthId> mDeleteCommunityNoticeId = new MutableLiveData<>();

    private MutableLiveData<DetailCommunityNoticeAuthId> mDetailCommunityNoticeId = new MutableLiveData<>();

    /**
     * Same holder type as the notice detail trigger, but a separate MutableLiveData, so loading a
     * notice's detail does not reload its comments; each must be set on its own.
     */
    private MutableLiveData<DetailCommunityNoticeAuthId> mListCommunityNoticeCommentId = new MutableLiveData<>();

    private MutableLiveData<RegistNoticeCommentAuthId> mRegistCommunityNoticeCommentId = new MutableLiveData<>();

    private MutableLiveData<RegistCommunityFileAuthId> mRegistCommunityFileId = new MutableLiveData<>();

    private MutableLiveData<ListCommunityFileAuthId> mListCommunityFileId = new MutableLiveData<>();

    private MutableLiveData<DeleteCommunityFileAuthId> mDeleteCommunityFileId = new MutableLiveData<>();

    private MutableLiveData<RegistCommunityReportAuthId> mRegistCommunityReportId = new MutableLiveData<>();

    private MutableLiveData<UpdateCommunityUserAuthId> mUpdateCommunityUserAuthId = new MutableLiveData<>();

    private MutableLiveData<LikeCommunityAuthId> mLikeCommunityId = new MutableLiveData<>();

    private MutableLiveData<LikeCommunityNoticeAuthId> mLikeCommunityNoticeId = new MutableLiveData<>();

    private MutableLiveData<UpdateCommunityAuthId> mUpdateCommunityId = new MutableLiveData<>();

    /**
     * String passed as is to listCommunityBlackList.
     */
    private MutableLiveData<String> mListCommunityBlackListId = new MutableLiveData<>();

    private MutableLiveData<CancelCommunityBlackListAuthId> mCancelCommunityBlackListId = new MutableLiveData<>();

    private MutableLiveData<DeleteCommunityNoticeCommentAuth> mDeleteCommunityNoticeCommentId = new MutableLiveData<>();

    /**
     * String passed as is to listLikeCommunityNotice.
     */
    private MutableLiveData<String> mListLikeCommunityNoticeId = new MutableLiveData<>();

    /**
     * Holds a title and contents edit; the notice flag update goes through
     * mUpdateCommunityNoticeId instead.
     */
    private MutableLiveData<UpdateCommunityNoticeContentsAuthId> mUpdateCommunityNoticeContentsId = new MutableLiveData<>();

    /**
     * Assigned once in the constructor and read by the switchMap functions each time a trigger
     * fires; nothing replaces it afterwards.
     */
    private OpenCommunityRepository mOpenCommunityRepository;

    /**
     * Output side: each final LiveData is the switchMap result for the trigger of the matching
     * name, created once and returned as is by its getter. Because the object never changes, an
     * observer that attaches later at once receives the latest Resource it already holds.
     */
    private final LiveData<Resource<List<ChatCategoryItem>>> mListCommunityCategory;
    private final LiveData<Resource<CommunityEventData>> mCommunityEventReward;             // 오픈 채팅방 이벤트 .
    private final LiveData<Resource<MyCommunityData>> mListMyOpenCommunity;     // 내가 가입한 오픈채팅방 리스트
    /**
     * Result of listNewCommunity for the String most recently set on its trigger.
     */
    private final LiveData<Resource<NewOpenCommunityData>> mListNewOpenCommunity;

    /**
     * Emits only the page most recently requested: a new page replaces the previous source, so a
     * screen that shows several pages must keep the earlier ones itself.
     */
    private final LiveData<Resource<OpenCommunityListData>> mListCommunity;

    private final LiveData<Resource<Void>> mRegistCommunity;                // 오픈채팅방 생성 서버 연결

    /**
     * Emits detailCommunity results for the latest room key set.
     */
    private final LiveData<Resource<DetailCommunityData>> mDetailCommunity;

    private final LiveData<Resource<Void>> mJoinCommunity;                  // 오픈채팅방 입장 서버 연결

    /**
     * Void payload: observers learn only what Resource itself reports about the invite call.
     */
    private final LiveData<Resource<Void>> mInviteCommunity;

    /**
     * Emits the UploadCommunityImageData from the latest File upload.
     */
    private final LiveData<Resource<UploadCommunityImageData>> mUploadCommunityImage;

    private final LiveData<Resource<Void>> mOutCommunity;

    /**
     * Emits the member list for the latest room key set.
     */
    private final LiveData<Resource<CommunityMemberListData>> mListCommunityMember;

    private final LiveData<Resource<Void>> mKickCommunity;

    /**
     * Emits the notice list for the latest thread key and member type pair.
     */
    private final LiveData<Resource<ListCommunityNoticeData>> mListCommunityNotice;

    private final LiveData<Resource<Void>> mRegistCommunityNotice;

    private final LiveData<Resource<Void>> mUpdateCommunityNotice;

    private final LiveData<Resource<Void>> mDeleteCommunityNotice;

    /**
     * Emits detail for the latest thread key and notice index pair.
     */
    private final LiveData<Resource<CommunityNoticeDetailData>> mDetailCommunityNotice;

    private final LiveData<Resource<ListCommunityNoticeCommentData>> mListCommunityNoticeComment;

    private final LiveData<Resource<Void>> mRegistCommunityNoticeComment;

    private final LiveData<Resource<Void>> mRegistCommunityFile;

    /**
     * The payload is a plain List of MediaInfoItem rather than a wrapper object.
     */
    private final LiveData<Resource<List<MediaInfoItem>>> mListCommunityFile;

    private final LiveData<Resource<Void>> mDeleteCommunityFile;

    private final LiveData<Resource<Void>> mRegistCommunityReport;

    private final LiveData<Resource<Void>> mUpdateCommunityUserAuth;

    private final LiveData<Resource<Void>> mLikeCommunity;

    private final LiveData<Resource<Void>> mLikeCommunityNotice;

    private final LiveData<Resource<Void>> mUpdateCommunity;

    /**
     * Emits the blacklisted members of the latest room key set.
     */
    private final LiveData<Resource<List<OpenChatMemberInfo>>> mListCommunityBlackList;

    private final LiveData<Resource<Void>> mCancelCommunityBlackList;

    private final LiveData<Resource<Void>> mDeleteCommunityNoticeComment;

    /**
     * Emits LikeUserData for the latest String set on mListLikeCommunityNoticeId.
     */
    private final LiveData<Resource<LikeUserData>> mListLikeCommunityNotice;

    private final LiveData<Resource<Void>> mUpdateCommunityNoticeContents;

    /**
     * Builds every trigger-to-result link once. switchMap only registers the mapping, so no
     * repository call happens while the constructor runs.
     */
    public OpenCommunityViewModel(Application application) {
        super(application);
        // Set before any switchMap is built, so the field is already assigned whenever an apply
        // function later reads it.
        mOpenCommunityRepository = OpenCommunityRepository.getInstance();

        // apply ignores its Void argument, so every setValue on the trigger, including null,
        // starts a fresh listCommunityCategory request. switchMap then stops listening to the
        // previous request's LiveData, so a slow earlier response cannot reach observers once a
        // newer request has started.
        mListCommunityCategory = Transformations.switchMap(mListCommunityCategoryId, new Function<Void, LiveData<Resource<List<ChatCategoryItem>>>>() {
            @Override
            public LiveData<Resource<List<ChatCategoryItem>>> apply(Void id) {
                return mOpenCommunityRepository.listCommunityCategory();
            }
        });

        mCommunityEventReward = Transformations.switchMap(mCommunityEventRewardId, new Function<String, LiveData<Resource<CommunityEventData>>>() {
            @Override
            public LiveData<Resource<CommunityEventData>> apply(String input) {
                // Whatever String the screen set, including null, is forwarded unchanged; nothing
                // here checks it.
                return mOpenCommunityRepository.communityEventReward(input);
            }
        });

        mListMyOpenCommunity = Transformations.switchMap(mListMyOpenCommunityId, new Function<String, LiveData<Resource<MyCommunityData>>>() {
            @Override
            public LiveData<Resource<MyCommunityData>> apply(String id) {
                return mOpenCommunityRepository.listMyOpenCommunity(id);
            }
        });

        mListNewOpenCommunity = Transformations.switchMap(mListNewOpenCommunityId, new Function<String, LiveData<Resource<NewOpenCommunityData>>>() {
            @Override
            public LiveData<Resource<NewOpenCommunityData>> apply(String input) {
                return mOpenCommunityRepository.listNewCommunity(input);
            }
        });

        mListCommunity = Transformations.switchMap(mListCommunityId, new Function<ListCommunityAuthId, LiveData<Resource<OpenCommunityListData>>>() {
            @Override
            public LiveData<Resource<OpenCommunityListData>> apply(ListCommunityAuthId id) {
                // Unpacks the holder positionally. For example, setListCommunityValue(c, s, o, 2)
                // reaches listCommunity(c, s, o, 2); a later call with page 3 swaps the source,
                // and the page-2 data stops flowing to observers.
                return mOpenCommunityRepository.listCommunity(id.category_type, id.search_text, id.sort, id.page);
            }
        });

        mRegistCommunity = Transformations.switchMap(mRegistCommunityId, new Function<RegistCommunityAuthId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(RegistCommunityAuthId id) {
                // Nine positional arguments, eight of them Strings (community_member is a List). A
                // reordering mistake here still compiles and sends values into the wrong request
                // fields.
                return mOpenCommunityRepository.registCommunity(id.thread_key, id.category_type, id.community_name, id.community_member,
                        id.community_tag, id.community_description, id.search_yn, id.only_comma_profile_yn, id.community_image);
            }
        });

        mDetailCommunity = Transformations.switchMap(mDetailCommunityId, new Function<String, LiveData<Resource<DetailCommunityData>>>() {
            @Override
            public LiveData<Resource<DetailCommunityData>> apply(String input) {
                return mOpenCommunityRepository.detailCommunity(input);
            }
        });

        mJoinCommunity = Transformations.switchMap(mJoinCommunityId, new Function<String, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(String inputStr) {
                // The room key goes straight to joinCommunity; the Void result carries no room
                // data, so detail needs its own request.
                return mOpenCommunityRepository.joinCommunity(inputStr);
            }
        });

        mInviteCommunity = Transformations.switchMap(mInviteCommunityId, new Function<InviteMemberAuthId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(InviteMemberAuthId id) {
                // Passes the whole member list in one call, not one call per member.
                return mOpenCommunityRepository.inviteCommunity(id.thread_key, id.community_member);
            }
        });

        mUploadCommunityImage = Transformations.switchMap(mUploadCommunityImageId, new Function<File, LiveData<Resource<UploadCommunityImageData>>>() {
            @Override
            public LiveData<Resource<UploadCommunityImageData>> apply(File input) {
                // The File set by setUploadCommunityImageValue goes to the repository untouched.
                return mOpenCommunityRepository.uploadCommunityImage(input);
            }
        });

        mOutCommunity = Transformations.switchMap(mOutCommunityId, new Function<String, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(String input) {
                return mOpenCommunityRepository.outCommunity(input);
            }
        });

        mListCommunityMember = Transformations.switchMap(mListCommunityMemberId, new Function<String, LiveData<Resource<CommunityMemberListData>>>() {
            @Override
            public LiveData<Resource<CommunityMemberListData>> apply(String id) {
                return mOpenCommunityRepository.listCommunityMember(id);
            }
        });

        mKickCommunity = Transformations.switchMap(mKickCommunityId, new Function<KickMemberAuthId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(KickMemberAuthId id) {
                // Same arguments as the invite call, but routed to kickCommunity.
                return mOpenCommunityRepository.kickCommunity(id.thread_key, id.community_member);
            }
        });

        mListCommunityNotice = Transformations.switchMap(mListCommunityNoticeId, new Function<ListNoticeAuthId, LiveData<Resource<ListCommunityNoticeData>>>() {
            @Override
            public LiveData<Resource<ListCommunityNoticeData>> apply(ListNoticeAuthId id) {
                // member_type is forwarded alongside the thread key, unchanged.
                return mOpenCommunityRepository.listCommunityNotice(id.thread_key, id.member_type);
            }
        });

        mRegistCommunityNotice = Transformations.switchMap(mRegistCommunityNoticeId, new Function<RegistCommunityNoticeAuthId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(RegistCommunityNoticeAuthId id) {
                return mOpenCommunityRepository.registCommunityNotice(id.thread_key, id.notice_title, id.notice_contents);
            }
        });

        mUpdateCommunityNotice = Transformations.switchMap(mUpdateCommunityNoticeId, new Function<UpdateNoticeAuthId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(UpdateNoticeAuthId id) {
                // Calls upldateCommunityNoticeView with notice_yn; title and contents edits go
                // through updateCommunityNotice in a separate mapping.
                return mOpenCommunityRepository.upldateCommunityNoticeView(id.thread_key, id.notice_idx, id.notice_yn);
            }
        });

        mDeleteCommunityNotice = Transformations.switchMap(mDeleteCommunityNoticeId, new Function<DeleteNoticeAuthId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(DeleteNoticeAuthId id) {
                // notice_idx is a String here, unlike the int used by the detail and comment
                // holders.
                return mOpenCommunityRepository.deleteCommunityNotice(id.thread_key, id.notice_idx);
            }
        });

        mDetailCommunityNotice = Transformations.switchMap(mDetailCommunityNoticeId, new Function<DetailCommunityNoticeAuthId, LiveData<Resource<CommunityNoticeDetailData>>>() {
            @Override
            public LiveData<Resource<CommunityNoticeDetailData>> apply(DetailCommunityNoticeAuthId id) {
                // Reads the int notice_idx; the comment list mapping below reads the same holder
                // type from its own trigger.
                return mOpenCommunityRepository.detailCommunityNotice(id.thread_key, id.notice_idx);
            }
        });

        mListCommunityNoticeComment = Transformations.switchMap(mListCommunityNoticeCommentId, new Function<DetailCommunityNoticeAuthId, LiveData<Resource<ListCommunityNoticeCommentData>>>() {
            @Override
            public LiveData<Resource<ListCommunityNoticeCommentData>> apply(DetailCommunityNoticeAuthId id) {
                return mOpenCommunityRepository.listCommunityNoticeComment(id.thread_key, id.notice_idx);
            }
        });

        mRegistCommunityNoticeComment = Transformations.switchMap(mRegistCommunityNoticeCommentId, new Function<RegistNoticeCommentAuthId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(RegistNoticeCommentAuthId id) {
                // thread_key, the int notice_idx and the comment text go through in that order.
                return mOpenCommunityRepository.registCommunityNoticeComment(id.thread_key, id.notice_idx, id.comment);
            }
        });

        mRegistCommunityFile = Transformations.switchMap(mRegistCommunityFileId, new Function<RegistCommunityFileAuthId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(RegistCommunityFileAuthId id) {
                // Both paths are Strings handed on as given; unlike the image upload, no File
                // object is involved.
                return mOpenCommunityRepository.registCommunityFile(id.thread_key, id.file_type, id.file_path, id.file_thumb_path);
            }
        });

        mListCommunityFile = Transformations.switchMap(mListCommunityFileId, new Function<ListCommunityFileAuthId, LiveData<Resource<List<MediaInfoItem>>>>() {
            @Override
            public LiveData<Resource<List<MediaInfoItem>>> apply(ListCommunityFileAuthId id) {
                // The file type goes with the thread key, so each file type needs its own
                // setListCommunityFileValue call.
                return mOpenCommunityRepository.listCommunityFile(id.thread_key, id.file_type);
            }
        });

        mDeleteCommunityFile = Transformations.switchMap(mDeleteCommunityFileId, new Function<DeleteCommunityFileAuthId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(DeleteCommunityFileAuthId id) {
                // Identifies the file by thread key plus community_file_idx.
                return mOpenCommunityRepository.deleteCommunityFile(id.thread_key, id.community_file_idx);
            }
        });

        mRegistCommunityReport = Transformations.switchMap(mRegistCommunityReportId, new Function<RegistCommunityReportAuthId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(RegistCommunityReportAuthId id) {
                // Four Strings in thread, target, type, text order; swapping any two still
                // compiles.
                return mOpenCommunityRepository.registCommunityReport(id.thread_key, id.target_xid, id.report_type, id.report_text);
            }
        });

        mUpdateCommunityUserAuth = Transformations.switchMap(mUpdateCommunityUserAuthId, new Function<UpdateCommunityUserAuthId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(UpdateCommunityUserAuthId id) {
                // target_user_xid and user_auth are forwarded unchanged.
                return mOpenCommunityRepository.updateCommunityUserAuth(id.thread_key, id.target_user_xid, id.user_auth);
            }
        });

        mLikeCommunity = Transformations.switchMap(mLikeCommunityId, new Function<LikeCommunityAuthId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(LikeCommunityAuthId id) {
                // The like is keyed by thread_key, with like_yn forwarded as given.
                return mOpenCommunityRepository.likeCommunity(id.thread_key, id.like_yn);
            }
        });

        mLikeCommunityNotice = Transformations.switchMap(mLikeCommunityNoticeId, new Function<LikeCommunityNoticeAuthId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(LikeCommunityNoticeAuthId id) {
                // Keyed only by notice_idx; no thread key is sent for a notice like.
                return mOpenCommunityRepository.likeCommunityNotice(id.notice_idx, id.like_yn);
            }
        });

        mUpdateCommunity = Transformations.switchMap(mUpdateCommunityId, new Function<UpdateCommunityAuthId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(UpdateCommunityAuthId id) {
                // Order here is name, image, description, tag, search_yn, only_comma_profile_yn,
                // which differs from registCommunity, where tag and description come before the
                // flags and image is last.
                return mOpenCommunityRepository.updateCommunity(id.thread_key, id.community_name, id.community_image, id.community_description, id.community_tag, id.search_yn, id.only_comma_profile_yn);
            }
        });

        mListCommunityBlackList = Transformations.switchMap(mListCommunityBlackListId, new Function<String, LiveData<Resource<List<OpenChatMemberInfo>>>>() {
            @Override
            public LiveData<Resource<List<OpenChatMemberInfo>>> apply(String id) {
                return mOpenCommunityRepository.listCommunityBlackList(id);
            }
        });

        mCancelCommunityBlackList = Transformations.switchMap(mCancelCommunityBlackListId, new Function<CancelCommunityBlackListAuthId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(CancelCommunityBlackListAuthId id) {
                // Lifts one blacklisted member per call.
                return mOpenCommunityRepository.cancelCommunityBlackList(id.thread_key, id.blacklist_member);
            }
        });

        mDeleteCommunityNoticeComment = Transformations.switchMap(mDeleteCommunityNoticeCommentId, new Function<DeleteCommunityNoticeCommentAuth, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(DeleteCommunityNoticeCommentAuth auth) {
                // The parameter is named auth; only the notice and comment indexes are sent, with
                // no thread key.
                return mOpenCommunityRepository.deleteCommunityNoticeComment(auth.notice_idx, auth.comment_idx);
            }
        });

        mListLikeCommunityNotice = Transformations.switchMap(mListLikeCommunityNoticeId, new Function<String, LiveData<Resource<LikeUserData>>>() {
            @Override
            public LiveData<Resource<LikeUserData>> apply(String id) {
                return mOpenCommunityRepository.listLikeCommunityNotice(id);
            }
        });

        mUpdateCommunityNoticeContents = Transformations.switchMap(mUpdateCommunityNoticeContentsId, new Function<UpdateCommunityNoticeContentsAuthId, LiveData<Resource<Void>>>() {
            @Override
            public LiveData<Resource<Void>> apply(UpdateCommunityNoticeContentsAuthId id) {
                // notice_idx comes before thread_key in this repository call, matching the
                // holder's field order.
                return mOpenCommunityRepository.updateCommunityNotice(id.notice_idx, id.thread_key, id.notice_title, id.notice_contents);
            }
        });
    }

    /**
     * Value holder for the community list request. Like every holder below, it is a non-static
     * inner class, so each instance also keeps a reference to this ViewModel, and it is built by
     * the matching setter.
     */
    class ListCommunityAuthId {
        public String category_type;
        public String search_text;
        public String sort;
        /**
         * Stored as given, with no range check here, so 0 or a negative page reaches listCommunity
         * unchanged.
         */
        public int page;
        public ListCommunityAuthId(String category_type, String search_text, String sort, int page) {
            this.category_type = category_type;
            this.search_text = search_text;
            this.sort = sort;
            this.page = page;
        }
    }

    /**
     * Holds every field for creating a room; see the registCommunity mapping for the positional
     * order it must match.
     */
    class RegistCommunityAuthId {
        public String thread_key;
        public String category_type;
        public String community_name;
        /**
         * Stores the caller's List reference, not a copy. The request may run later, when the
         * result gains an observer, so changes made to that list before then are what get sent.
         */
        public List<String> community_member;
        public String community_tag;
        public String community_description;
        /**
         * These flags are Strings, not booleans; whatever text the caller passes is forwarded
         * unchanged.
         */
        public String search_yn;
        public String only_comma_profile_yn;
        /**
         * The image travels as a String here, not as the File used by the upload trigger.
         */
        public String community_image;
        public RegistCommunityAuthId(String thread_key, String category_type, String community_name,
                                     List<String> community_member, String community_tag, String community_description,
                                     String search_yn, String only_comma_profile_yn, String community_image) {
            this.thread_key = thread_key;
            this.category_type = category_type;
            this.community_name = community_name;
            this.community_member = community_member;
            this.community_tag = community_tag;
            this.community_description = community_description;
            this.search_yn = search_yn;
            this.only_comma_profile_yn = only_comma_profile_yn;
            this.community_image = community_image;
        }
    }

    /**
     * Thread key plus member list for an invite; like the create holder, it keeps the caller's
     * List reference.
     */
    class InviteMemberAuthId {
        public String thread_key;
        public List<String> community_member;
        public InviteMemberAuthId(String thread_key, List<String> community_member) {
            this.thread_key = thread_key;
            this.community_member = community_member;
        }
    }

    /**
     * Same fields as InviteMemberAuthId but a distinct type, so each trigger accepts only its own
     * holder.
     */
    class KickMemberAuthId {
        public String thread_key;
        public List<String> community_member;
        public KickMemberAuthId(String thread_key, List<String> community_member) {
            this.thread_key = thread_key;
            this.community_member = community_member;
        }
    }

    class RegistNoticeAuthId {
        public String thread_key;
        public String notice_title;
        public String notice_contents;
        public RegistNoticeAuthId(String thread_key, String notice_title, String notice_contents) {
            this.thread_key = thread_key;
            this.notice_title = notice_title;
            this.notice_contents = notice_contents;
        }
    }

    /**
     * Both fields are Strings, including notice_idx.
     */
    class DeleteNoticeAuthId {
        public String thread_key;
        public String notice_idx;
        public DeleteNoticeAuthId(String thread_key, String notice_idx) {
            this.thread_key = thread_key;
            this.notice_idx = notice_idx;
        }
    }

    /**
     * notice_yn is forwarded as text alongside the notice index.
     */
    class UpdateNoticeAuthId {
        public String thread_key;
        public String notice_idx;
        public String notice_yn;

        public UpdateNoticeAuthId(String thread_key, String notice_idx, String notice_yn) {
            this.thread_key = thread_key;
            this.notice_idx = notice_idx;
            this.notice_yn = notice_yn;
        }
    }

    /**
     * Pairs a thread key with a member_type for the notice list request.
     */
    class ListNoticeAuthId {
        public String thread_key;
        public String member_type;
        public ListNoticeAuthId(String thread_key, String member_type) {
            this.thread_key = thread_key;
            this.member_type = member_type;
        }
    }

    /**
     * Holder used by mRegistCommunityNoticeId for creating a notice with a title and contents.
     */
    class RegistCommunityNoticeAuthId {
        public String thread_key;
        public String notice_title;
        public String notice_contents;

        public RegistCommunityNoticeAuthId(String thread_key, String notice_title, String notice_contents) {
            this.thread_key = thread_key;
            this.notice_title = notice_title;
            this.notice_contents = notice_contents;
        }
    }

    /**
     * notice_idx is an int here, while the delete, update and like holders keep it as a String, so
     * callers must convert to match each setter.
     */
    class DetailCommunityNoticeAuthId {
        public String thread_key;
        public int notice_idx;
        public DetailCommunityNoticeAuthId(String thread_key, int notice_idx) {
            this.thread_key = thread_key;
            this.notice_idx = notice_idx;
        }
    }

    /**
     * Like the detail holder, it takes the notice index as an int.
     */
    class RegistNoticeCommentAuthId {
        public String thread_key;
        public int notice_idx;
        public String comment;
        public RegistNoticeCommentAuthId(String thread_key, int notice_idx, String comment) {
            this.thread_key = thread_key;
            this.notice_idx = notice_idx;
            this.comment = comment;
        }
    }

    /**
     * Thread key, file type and both paths for registering a file.
     */
    class RegistCommunityFileAuthId {
        public String thread_key;
        public String file_type;
        public String file_path;
        public String file_thumb_path;
        public RegistCommunityFileAuthId(String thread_key, String file_type, String file_path, String file_thumb_path) {
            this.thread_key = thread_key;
            this.file_type = file_type;
            this.file_path = file_path;
            this.file_thumb_path = file_thumb_path;
        }
    }

    /**
     * Thread key and file type for listing files.
     */
    class ListCommunityFileAuthId {
        public String thread_key;
        public String file_type;
        public ListCommunityFileAuthId(String thread_key, String file_type) {
            this.thread_key = thread_key;
            this.file_type = file_type;
        }
    }

    /**
     * Thread key and file index for deleting a file.
     */
    class DeleteCommunityFileAuthId {
        public String thread_key;
        public String community_file_idx;
        public DeleteCommunityFileAuthId(String thread_key, String community_file_idx) {
            this.thread_key = thread_key;
            this.community_file_idx = community_file_idx;
        }
    }

    /**
     * All four report fields are Strings in thread, target, type, text order.
     */
    class RegistCommunityReportAuthId {
        public String thread_key;
        public String target_xid;
        public String report_type;
        public String report_text;
        public RegistCommunityReportAuthId(String thread_key, String target_xid, String report_type, String report_text) {
            this.thread_key = thread_key;
            this.target_xid = target_xid;
            this.report_type = report_type;
            this.report_text = report_text;
        }
    }

    /**
     * Thread key, target user and the new auth value for a member's role change.
     */
    class UpdateCommunityUserAuthId {
        public String thread_key;
        public String target_user_xid;
        public String user_auth;
        public UpdateCommunityUserAuthId(String thread_key, String target_user_xid, String user_auth) {
            this.thread_key = thread_key;
            this.target_user_xid = target_user_xid;
            this.user_auth = user_auth;
        }
    }

    /**
     * like_yn is a String flag passed through as given.
     */
    class LikeCommunityAuthId {
        public String thread_key;
        public String like_yn;

        public LikeCommunityAuthId(String thread_key, String like_yn) {
            this.thread_key = thread_key;
            this.like_yn = like_yn;
        }
    }

    /**
     * Unlike the community like holder, it has no thread_key field.
     */
    class LikeCommunityNoticeAuthId {
        public String notice_idx;
        public String like_yn;

        public LikeCommunityNoticeAuthId(String notice_idx, String like_yn) {
            this.notice_idx = notice_idx;
            this.like_yn = like_yn;
        }
    }

    /**
     * Field and constructor order here is name, image, description, tag, then flags, and must stay
     * in step with the updateCommunity call in the constructor.
     */
    class UpdateCommunityAuthId {
        public String thread_key;
        public String community_name;
        public String community_image;
        public String community_description;
        public String community_tag;
        public String search_yn;
        public String only_comma_profile_yn;

        public UpdateCommunityAuthId(String thread_key, String community_name, String community_image, String community_description,
                                     String community_tag, String search_yn, String only_comma_profile_yn) {
            this.thread_key = thread_key;
            this.community_name = community_name;
            this.community_image = community_image;
            this.community_description = community_description;
            this.community_tag = community_tag;
            this.search_yn = search_yn;
            this.only_comma_profile_yn = only_comma_profile_yn;
        }
    }

    /**
     * One blacklisted member per holder, unlike the list-based invite and kick holders.
     */
    class CancelCommunityBlackListAuthId {
        public String thread_key;
        public String blacklist_member;

        public CancelCommunityBlackListAuthId(String thread_key, String blacklist_member) {
            this.thread_key = thread_key;
            this.blacklist_member = blacklist_member;
        }
    }

    /**
     * The only holder whose name lacks the Id suffix; it carries two String indexes and no thread
     * key.
     */
    class DeleteCommunityNoticeCommentAuth {
        public String notice_idx;
        public String comment_idx;

        public DeleteCommunityNoticeCommentAuth(String notice_idx, String comment_idx) {
            this.notice_idx = notice_idx;
            this.comment_idx = comment_idx;
        }
    }

    // 공지 게시글 제목 및 내용 수정
    class UpdateCommunityNoticeContentsAuthId {
        /**
         * notice_idx comes first, ahead of thread_key, in the fields, constructor and setter
         * alike; all four are Strings, so swapping the first two compiles.
         */
        public String notice_idx;
        public String thread_key;
        public String notice_title;
        public String notice_contents;

        public UpdateCommunityNoticeContentsAuthId(String notice_idx, String thread_key, String notice_title, String notice_contents) {
            this.notice_idx = notice_idx;
            this.thread_key = thread_key;
            this.notice_title = notice_title;
            this.notice_contents = notice_contents;
        }
    }

    // 오픈채팅방 카테고리 리스트 요청
    public void setListCommunityCategoryValue() {
        // null still counts as a new value, so each call re-runs the category request. Two calls
        // made before anyone observes getListCommunityCategory yield one request, because an
        // observer that attaches receives only the latest value.
        mListCommunityCategoryId.setValue(null);
    }

    public LiveData<Resource<List<ChatCategoryItem>>> getListCommunityCategory() {
        // The request behind the setter runs only while this LiveData has an active observer.
        return mListCommunityCategory;
    }

    // 오픈채팅 이벤트 요청
    public void setCommunityEventRewardValue(String id) {
        // MutableLiveData.setValue throws IllegalStateException when called off the main thread,
        // and the same holds for every setter below, since none of them uses postValue.
        mCommunityEventRewardId.setValue(id);
    }

    public LiveData<Resource<CommunityEventData>> getCommunityEventReward() {
        return mCommunityEventReward;
    }

    // 내가 가입한 오픈채팅방 리스트 요청
    public void setListMyOpenCommunityValue(String id) {
        mListMyOpenCommunityId.setValue(id);
    }

    public LiveData<Resource<MyCommunityData>> getListMyOpenCommunity() {
        return this.mListMyOpenCommunity;
    }

    public void setListNewOpenCommunityValue(String id) {
        mListNewOpenCommunityId.setValue(id);
    }

    public LiveData<Resource<NewOpenCommunityData>> getListNewOpenCommunity() {
        return this.mListNewOpenCommunity;
    }

    public void setListCommunityValue(String category_type, String search_text, String sort, int page) {
        // Always builds a fresh holder with all four values. For example, moving from page 1 to
        // page 2 means calling again with the same category, search text and sort and page 2.
        mListCommunityId.setValue(new ListCommunityAuthId(category_type, search_text, sort, page));
    }

    public LiveData<Resource<OpenCommunityListData>> getListCommunity() {
        return this.mListCommunity;
    }

    // 채팅방 생성
    public void setRegistCommunityValue(String thread_key, String category_type, String community_name, List<String> community_member,
                                        String community_tag, String community_description, String search_yn, String only_comma_profile_yn, String community_image) {
        // Arguments go into the holder in the same order they arrive, so the holder's constructor
        // order must match this parameter list.
        mRegistCommunityId.setValue(new RegistCommunityAuthId(thread_key, category_type, community_name, community_member, community_tag,
                community_description, search_yn, only_comma_profile_yn, community_image));
    }

    public LiveData<Resource<Void>> getRegistCommunity() {
        return this.mRegistCommunity;
    }

    public void setDetailCommunityValue(String id) {
        // The same key set again still triggers a new detail request.
        mDetailCommunityId.setValue(id);
    }

    public LiveData<Resource<DetailCommunityData>> getDetailCommunity() {
        return this.mDetailCommunity;
    }

    // 오픈채팅방 입장 요청
    public void setJoinCommunityValue(String id) {
        // Triggers a joinCommunity call once getJoinCommunity is observed; the outcome arrives
        // only there.
        mJoinCommunityId.setValue(id);
    }

    public LiveData<Resource<Void>> getJoinCommunity() {
        return this.mJoinCommunity;
    }

    public void setInviteCommunityValue(String thread_key, List<String> community_member) {
        // The list is stored by reference in the holder, so it should not be modified until the
        // request has run.
        mInviteCommunityId.setValue(new InviteMemberAuthId(thread_key, community_member));
    }

    public LiveData<Resource<Void>> getInviteCommunity() {
        return this.mInviteCommunity;
    }

    public void setUploadCommunityImageValue(File file) {
        // The File reaches uploadCommunityImage unchanged; this code reads nothing from it.
        mUploadCommunityImageId.setValue(file);
    }

    public LiveData<Resource<UploadCommunityImageData>> getUploadCommunityImage() {
        return this.mUploadCommunityImage;
    }

    public void setOutCommunityValue(String id) {
        // Leaving is triggered by the room key alone.
        this.mOutCommunityId.setValue(id);
    }

    public LiveData<Resource<Void>> getOutCommunity() {
        return this.mOutCommunity;
    }

    public void setListCommunityMemberValue(String id) {
        // Room key for the member list request.
        this.mListCommunityMemberId.setValue(id);
    }

    public LiveData<Resource<CommunityMemberListData>> getListCommunityMember() {
        return this.mListCommunityMember;
    }

    public void setKickCommunityValue(String thread_key, List<String> community_member) {
        // Same arguments as setInviteCommunityValue, but feeds the kick trigger.
        mKickCommunityId.setValue(new KickMemberAuthId(thread_key, community_member));
    }

    public LiveData<Resource<Void>> getKickCommunity() {
        return this.mKickCommunity;
    }

    public void setListCommunityNoticeValue(String thread_key, String member_type) {
        // Wraps the thread key and member_type for listCommunityNotice.
        mListCommunityNoticeId.setValue(new ListNoticeAuthId(thread_key, member_type));
    }

    public LiveData<Resource<ListCommunityNoticeData>> getListCommunityNotice() {
        return this.mListCommunityNotice;
    }

    public void setRegistCommunityNoticeValue(String thread_key, String notice_title, String notice_contents) {
        // Builds a RegistCommunityNoticeAuthId, the holder the notice creation trigger is typed
        // for.
        mRegistCommunityNoticeId.setValue(new RegistCommunityNoticeAuthId(thread_key, notice_title, notice_contents));
    }

    public LiveData<Resource<Void>> getRegistCommunityNotice() {
        return this.mRegistCommunityNotice;
    }

    public void setUpdateCommunityNoticeValue(String thread_key, String notice_idx, String notice_yn) {
        // notice_yn is passed through as given for upldateCommunityNoticeView.
        mUpdateCommunityNoticeId.setValue(new UpdateNoticeAuthId(thread_key, notice_idx, notice_yn));
    }

    public LiveData<Resource<Void>> getUpdateCommunityNotice() {
        return this.mUpdateCommunityNotice;
    }

    public void setDeleteCommunityNoticeValue(String thread_key, String notice_idx) {
        // notice_idx is a String here; contrast the int taken by the detail setter.
        mDeleteCommunityNoticeId.setValue(new DeleteNoticeAuthId(thread_key, notice_idx));
    }

    public LiveData<Resource<Void>> getDeleteCommunityNotice() {
        return this.mDeleteCommunityNotice;
    }

    public void setDetailCommunityNoticeValue(String thread_key, int notice_idx) {
        // Loads only the detail; the comment list needs setListCommunityNoticeCommentValue with
        // the same pair.
        mDetailCommunityNoticeId.setValue(new DetailCommunityNoticeAuthId(thread_key, notice_idx));
    }

    public LiveData<Resource<CommunityNoticeDetailData>> getDetailCommunityNotice() {
        return this.mDetailCommunityNotice;
    }

    public void setListCommunityNoticeCommentValue(String thread_key, int notice_idx) {
        // Reuses DetailCommunityNoticeAuthId but sets the comment trigger, so only the comment
        // list request fires.
        mListCommunityNoticeCommentId.setValue(new DetailCommunityNoticeAuthId(thread_key, notice_idx));
    }

    public LiveData<Resource<ListCommunityNoticeCommentData>> getListCommunityNoticeComment() {
        return this.mListCommunityNoticeComment;
    }

    public void setReigstCommunityNoticeCommentValue(String thread_key, int notice_idx, String comment) {
        // The method name is spelled setReigst…; callers must use it as spelled.
        mRegistCommunityNoticeCommentId.setValue(new RegistNoticeCommentAuthId(thread_key, notice_idx, comment));
    }

    public LiveData<Resource<Void>> getRegistCommunityNoticeComment() {
        return this.mRegistCommunityNoticeComment;
    }

    public void setRegistCommunityFileValue(String thread_key, String file_type, String file_path, String file_thumb_path) {
        // Wraps thread key, file type and both paths for registCommunityFile.
        mRegistCommunityFileId.setValue(new RegistCommunityFileAuthId(thread_key, file_type, file_path, file_thumb_path));
    }

    public LiveData<Resource<Void>> getRegistCommunityFile() {
        return this.mRegistCommunityFile;
    }

    public void setListCommunityFileValue(String thread_key, String file_type) {
        // Each call lists one file type for one thread.
        mListCommunityFileId.setValue(new ListCommunityFileAuthId(thread_key, file_type));
    }

    public LiveData<Resource<List<MediaInfoItem>>> getListCommunityFile() {
        return this.mListCommunityFile;
    }

    public void setDeleteCommunityFileValue(String thread_key, String community_file_idx) {
        // community_file_idx is a String; no conversion happens on the way to the repository.
        mDeleteCommunityFileId.setValue(new DeleteCommunityFileAuthId(thread_key, community_file_idx));
    }

    public LiveData<Resource<Void>> getDeleteCommunityFile() {
        return this.mDeleteCommunityFile;
    }

    public void setRegistCommunityReportValue(String thread_key, String target_xid, String report_type, String report_text) {
        // Report fields are forwarded in thread, target, type, text order.
        mRegistCommunityReportId.setValue(new RegistCommunityReportAuthId(thread_key, target_xid, report_type, report_text));
    }

    public LiveData<Resource<Void>> getRegistCommunityReport() {
        return this.mRegistCommunityReport;
    }

    public void setUpdateCommunityUserAuthValue(String thread_key, String target_user_xid, String user_auth) {
        // Role change for one target user per call.
        mUpdateCommunityUserAuthId.setValue(new UpdateCommunityUserAuthId(thread_key, target_user_xid, user_auth));
    }

    public LiveData<Resource<Void>> getUpdateCommunityUserAuth() {
        return this.mUpdateCommunityUserAuth;
    }

    public void setLikeCommunityValue(String thread_key, String like_yn) {
        // Same call shape for liking and unliking; only like_yn differs.
        mLikeCommunityId.setValue(new LikeCommunityAuthId(thread_key, like_yn));
    }

    public LiveData<Resource<Void>> getLikeCommunity() {
        return this.mLikeCommunity;
    }

    public void setLikeCommunityNoticeValue(String notice_idx, String like_yn) {
        // Notice likes are keyed by notice index alone.
        mLikeCommunityNoticeId.setValue(new LikeCommunityNoticeAuthId(notice_idx, like_yn));
    }

    public LiveData<Resource<Void>> getLikeCommunityNotice() {
        return this.mLikeCommunityNotice;
    }

    public void setUpdateCommunityValue(String thread_key, String community_name, String community_image, String community_description,
                                        String community_tag, String search_yn, String only_comma_profile_yn) {
        // Note the parameter order (name, image, description, tag) differs from
        // setRegistCommunityValue; all are Strings, so a mix-up compiles.
        mUpdateCommunityId.setValue(new UpdateCommunityAuthId(thread_key, community_name, community_image, community_description, community_tag,
                search_yn, only_comma_profile_yn));
    }

    public LiveData<Resource<Void>> getUpdateCommunity() {
        return this.mUpdateCommunity;
    }

    // 오픈채팅방 ID로 블랙리스트 조회
    public void setCommunityBlackListValue(String id) {
        // The setter name drops the List word that the matching getter getListCommunityBlackList
        // keeps.
        mListCommunityBlackListId.setValue(id);
    }

    public LiveData<Resource<List<OpenChatMemberInfo>>> getListCommunityBlackList() {
        return this.mListCommunityBlackList;
    }

    // 오픈채팅방 블랙리스트 해제
    public void setCancelCommunityBlackListValue(String thread_key, String blacklist_member) {
        // Removes one member from the blacklist per call.
        mCancelCommunityBlackListId.setValue(new CancelCommunityBlackListAuthId(thread_key, blacklist_member));
    }

    public LiveData<Resource<Void>> getCancelCommunityBlackList() {
        return this.mCancelCommunityBlackList;
    }

    public void setDeleteCommunityNoticeCommentValue(String noticeIdx, String commentIdx) {
        // Its result is read through getDeleteCommunityComment, whose name differs from the field
        // it returns.
        mDeleteCommunityNoticeCommentId.setValue(new DeleteCommunityNoticeCommentAuth(noticeIdx, commentIdx));
    }

    public LiveData<Resource<Void>> getDeleteCommunityComment() {
        return this.mDeleteCommunityNoticeComment;
    }

    public void setListLikeCommunityNotice(String id) {
        // The only setter without the Value suffix; it still just pushes the String into its
        // trigger.
        mListLikeCommunityNoticeId.setValue(id);
    }

    public LiveData<Resource<LikeUserData>> getListLikeCommunityNotice() {
        return this.mListLikeCommunityNotice;
    }

    public void setUpdateCommunityNoticeContentsValue(String notice_idx, String thread_key, String notice_title, String notice_contents) {
        // notice_idx comes before thread_key here, the reverse of most setters.
        mUpdateCommunityNoticeContentsId.setValue(new UpdateCommunityNoticeContentsAuthId(notice_idx, thread_key, notice_title, notice_contents));
    }

    public LiveData<Resource<Void>> getUpdateCommunityNoticeContents() {
        // Title and contents edits report through this LiveData, separately from
        // getUpdateCommunityNotice.
        return this.mUpdateCommunityNoticeContents;
    }
}
