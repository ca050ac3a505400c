/*
 * Wraps each open-community server endpoint as a method that returns LiveData of a Resource for
 * callers to observe. Every public method creates an anonymous BoundNetworkResult subclass over
 * the shared executors. Its createCall fills a request object from the method's arguments and
 * passes it to the matching RetrofitOpenCommunity method. Its processResponse turns the raw
 * ApiResponse into the value callers receive: either the body's data field, or null for actions
 * whose reply carries no payload. asLiveData then returns that stream to the caller. A single
 * lazily created instance holds the two shared collaborators, and the repository keeps no other
 * state, so it imposes no order on calls.
 */
package com.landarel.comma.repository;

import androidx.lifecycle.LiveData;

import com.landarel.comma.AppExecutors;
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
import com.landarel.comma.network.request.CancelCommunityBlackListRequest;
import com.landarel.comma.network.request.CommunityBlackListRequest;
import com.landarel.comma.network.request.CommunityEventRequest;
import com.landarel.comma.network.request.CommunityNoticeDetailRequest;
import com.landarel.comma.network.request.DeleteCommunityFileRequest;
import com.landarel.comma.network.request.DeleteCommunityNoticeRequest;
import com.landarel.comma.network.request.DeleteNoticeCommentRequest;
import com.landarel.comma.network.request.DetailCommunityRequest;
import com.landarel.comma.network.request.InviteCommunityRequest;
import com.landarel.comma.network.request.JoinCommunityRequest;
import com.landarel.comma.network.request.KickCommunityRequest;
import com.landarel.comma.network.request.LikeCommunityNoticeRequest;
import com.landarel.comma.network.request.LikeCommunityRequest;
import com.landarel.comma.network.request.ListCommunityFileRequest;
import com.landarel.comma.network.request.ListCommunityMemberRequest;
import com.landarel.comma.network.request.ListCommunityNoticeRequest;
import com.landarel.comma.network.request.ListCommunityRequest;
import com.landarel.comma.network.request.ListLikeCommunityNoticeRequest;
import com.landarel.comma.network.request.MyCommunityRequest;
import com.landarel.comma.network.request.NewOpenCommunityListRequest;
import com.landarel.comma.network.request.OutCommunityRequest;
import com.landarel.comma.network.request.RegistCommunityFileRequest;
import com.landarel.comma.network.request.RegistCommunityNoticeCommentRequest;
import com.landarel.comma.network.request.RegistCommunityNoticeRequest;
import com.landarel.comma.network.request.RegistCommunityReportRequest;
import com.landarel.comma.network.request.RegistCommunityRequest;
import com.landarel.comma.network.request.UpdateCommunityNoticeRequest;
import com.landarel.comma.network.request.UpdateCommunityNoticeViewRequest;
import com.landarel.comma.network.request.UpdateCommunityRequest;
import com.landarel.comma.network.request.UpdateCommunityUserAuthRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.ChatCategoryResponse;
import com.landarel.comma.network.response.CommunityBlackListResponse;
import com.landarel.comma.network.response.CommunityEventResponse;
import com.landarel.comma.network.response.CommunityNoticeDetailResponse;
import com.landarel.comma.network.response.DetailCommunityResponse;
import com.landarel.comma.network.response.ListCommunityFileResponse;
import com.landarel.comma.network.response.ListCommunityMemberResponse;
import com.landarel.comma.network.response.ListCommunityNoticeCommentResponse;
import com.landarel.comma.network.response.ListCommunityNoticeResponse;
import com.landarel.comma.network.response.ListLikeCommunityNoticeResponse;
import com.landarel.comma.network.response.ListOpenCommunityResponse;
import com.landarel.comma.network.response.MyCommunityResponse;
import com.landarel.comma.network.response.NewOpenCommunityResponse;
import com.landarel.comma.network.response.UploadCommunityImageResponse;
import com.landarel.comma.network.retrofit.RetrofitOpenCommunity;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Nothing here caches or reuses earlier results, so each call of a method builds a new
 * BoundNetworkResult and returns a new LiveData, even when the arguments match an earlier call.
 */
public class OpenCommunityRepository {
  /**
   * volatile is what makes the double-checked locking in getInstance work. Without it, a thread
   * could read a non-null reference before the constructor's field writes are visible to it, and
   * then use a partly built repository.
   */
  private static volatile OpenCommunityRepository sInstance;

  /**
   * Read once from the AppExecutors singleton when the repository is built. It is then passed to
   * every BoundNetworkResult below, so all requests made through this class share the same
   * executor set.
   */
  private final AppExecutors mAppExecutors = AppExecutors.getInstance();
  /**
   * The single Retrofit-backed API object that every createCall below calls into. Each repository
   * method maps to one of its methods, in nearly every case of the same name;
   * updateCommunityNotice is the one that calls a differently named method.
   */
  private final RetrofitOpenCommunity mRetrofitOpenCommunity = RetrofitOpenCommunity.getInstance();

  /**
   * The first null check skips the lock once the instance exists. The second check, inside the
   * lock, stops a duplicate. Example: threads A and B both see null and race for the lock. A wins
   * and creates the instance. When B enters, it finds sInstance set and returns A's object, so
   * only one repository is ever built.
   */
  public static OpenCommunityRepository getInstance() {
    if (sInstance == null) {
      synchronized (OpenCommunityRepository.class) {
        if (sInstance == null) {
          sInstance = new OpenCommunityRepository();
        }
      }
    }
    return sInstance;
  }

  /**
   * Takes no arguments, so createCall builds no request object. The category list comes back as
   * the response's data field, passed on as it is.
   */
  public LiveData<Resource<List<ChatCategoryItem>>> listCommunityCategory() {

    return new BoundNetworkResult<List<ChatCategoryItem>, ChatCategoryResponse>(mAppExecutors) {
      @Override
      protected List<ChatCategoryItem> processResponse(ApiResponse<ChatCategoryResponse> response) {
        // Reads body.data without a check, so this relies on being handed a response whose body is
        // present.
        return response.body.data;
      }

      @Override
      protected LiveData<ApiResponse<ChatCategoryResponse>> createCall() {
        return mRetrofitOpenCommunity.listCommunityCategory();
      }
    }.asLiveData();
  }


  /**
   * category_type is copied into a CommunityEventRequest without any check of its value, so
   * whatever string the caller passes, null included, is what the request carries.
   */
  public LiveData<Resource<CommunityEventData>> communityEventReward(String category_type) {
    return new BoundNetworkResult<CommunityEventData, CommunityEventResponse>(mAppExecutors) {
      @Override
      protected CommunityEventData processResponse(ApiResponse<CommunityEventResponse> response) {
        return response.body.data;
      }

      @Override
      protected LiveData<ApiResponse<CommunityEventResponse>> createCall() {
        // The request is built inside createCall rather than in the outer method. It is therefore
        // created only when createCall is invoked, and it reads the captured argument at that
        // moment.
        CommunityEventRequest request = new CommunityEventRequest();
        request.category_type = category_type;
        return mRetrofitOpenCommunity.communityEventReward(request);
      }
    }.asLiveData();
  }

  /**
   * sort is forwarded as an opaque string. Nothing in this method validates or maps it, so the
   * accepted values are whatever the server endpoint understands.
   */
  public LiveData<Resource<MyCommunityData>> listMyOpenCommunity(String sort) {
    return new BoundNetworkResult<MyCommunityData, MyCommunityResponse>(mAppExecutors) {
      @Override
      protected MyCommunityData processResponse(ApiResponse<MyCommunityResponse> response) {
        return response.body.data;
      }

      @Override
      protected LiveData<ApiResponse<MyCommunityResponse>> createCall() {
        MyCommunityRequest request = new MyCommunityRequest();
        request.sort = sort;
        return mRetrofitOpenCommunity.listMyOpenCommunity(request);
      }
    }.asLiveData();
  }

  /**
   * Same shape as communityEventReward: one category_type string goes into a request, and the
   * response's data field is returned unchanged.
   */
  public LiveData<Resource<NewOpenCommunityData>> listNewCommunity(String category_type) {
    return new BoundNetworkResult<NewOpenCommunityData, NewOpenCommunityResponse>(mAppExecutors) {
      @Override
      protected NewOpenCommunityData processResponse(ApiResponse<NewOpenCommunityResponse> response) {
        return response.body.data;
      }

      @Override
      protected LiveData<ApiResponse<NewOpenCommunityResponse>> createCall() {
        NewOpenCommunityListRequest request = new NewOpenCommunityListRequest();
        request.category_type = category_type;
        return mRetrofitOpenCommunity.listNewCommunity(request);
      }
    }.asLiveData();
  }

  /**
   * All four filters go into one ListCommunityRequest. page is an int forwarded unchanged, so
   * paging is driven entirely by the caller. For example, loading a second page means calling
   * again with page 2 and the same other three arguments.
   */
  public LiveData<Resource<OpenCommunityListData>> listCommunity(String category_type, String search_text, String sort, int page) {
    return new BoundNetworkResult<OpenCommunityListData, ListOpenCommunityResponse>(mAppExecutors) {
      @Override
      protected OpenCommunityListData processResponse(ApiResponse<ListOpenCommunityResponse> response) {
        return response.body.data;
      }

      @Override
      protected LiveData<ApiResponse<ListOpenCommunityResponse>> createCall() {
        ListCommunityRequest request = new ListCommunityRequest();
        request.category_type = category_type;
        request.sort = sort;
        request.page = page;
        request.search_text = search_text;
        // The order of the field assignments above does not matter. Only the finished request
        // object is handed to Retrofit.
        return mRetrofitOpenCommunity.listCommunity(request);
      }
    }.asLiveData();
  }

  /**
   * Sends nine caller-supplied values in one request. community_member is assigned by reference,
   * not copied, so the request holds the very list the caller passed in.
   */
  public LiveData<Resource<Void>> registCommunity(String thread_key, String category_type,
                                                  String community_name, List<String> community_member,
                                                  String community_tag, String community_description,
                                                  String search_yn, String only_comma_profile_yn, String community_image) {
    // Declared with a Void result over APIBaseResponse because this call returns no payload to the
    // caller. Only whether the request succeeded reaches the caller.
    return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        RegistCommunityRequest request = new RegistCommunityRequest();
        request.thread_key = thread_key;
        request.category_type = category_type;
        request.community_name = community_name;
        request.community_member = community_member;
        request.community_tag = community_tag;
        request.community_description = community_description;
        request.search_yn = search_yn;
        request.only_comma_profile_yn = only_comma_profile_yn;
        request.community_image = community_image;
        return mRetrofitOpenCommunity.registCommunity(request);
      }

      // Returning null means the Resource produced for a successful call carries null as its
      // value.
      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * Fetches one community's details, identified only by thread_key. The response's data field is
   * returned as DetailCommunityData.
   */
  public LiveData<Resource<DetailCommunityData>> detailCommunity(String thread_key) {
    return new BoundNetworkResult<DetailCommunityData,
            DetailCommunityResponse>(mAppExecutors) {
      @Override
      protected DetailCommunityData processResponse(ApiResponse<DetailCommunityResponse> response) {
        return response.body.data;
      }

      @Override
      protected LiveData<ApiResponse<DetailCommunityResponse>> createCall() {
        DetailCommunityRequest request = new DetailCommunityRequest();
        request.thread_key = thread_key;
        return mRetrofitOpenCommunity.detailCommunity(request);
      }
    }.asLiveData();
  }

  /**
   * Joins the community named by thread_key. As with every Void method here, the success result
   * carries no data.
   */
  public LiveData<Resource<Void>> joinCommunity(String thread_key) {
    return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        JoinCommunityRequest request = new JoinCommunityRequest();
        request.thread_key = thread_key;
        return mRetrofitOpenCommunity.joinCommunity(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * Adds the listed members to the community identified by thread_key. The list is assigned by
   * reference, the same way as in registCommunity.
   */
  public LiveData<Resource<Void>> inviteCommunity(String thread_key, List<String> community_member) {
    return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        InviteCommunityRequest request = new InviteCommunityRequest();
        request.thread_key = thread_key;
        request.community_member = community_member;
        return mRetrofitOpenCommunity.inviteCommunity(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * The only method here that sends a file rather than a plain request object. createCall builds a
   * multipart part from the File and passes that part to Retrofit.
   */
  public LiveData<Resource<UploadCommunityImageData>> uploadCommunityImage(File file) {
    return new BoundNetworkResult<UploadCommunityImageData, UploadCommunityImageResponse>(mAppExecutors) {
      @Override
      protected UploadCommunityImageData processResponse(ApiResponse<UploadCommunityImageResponse> response) {
        return response.body.data;
      }

      @Override
      protected LiveData<ApiResponse<UploadCommunityImageResponse>> createCall() {
        // The part is typed multipart/form-data rather than the file's own image type. okhttp
        // reads the file's bytes when the body is written, not on this line, so the file must
        // still exist when the request is actually sent.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named image, and the file name sent is only the last path segment. For
        // example, a file at /cache/pic_01.jpg is sent with the name pic_01.jpg.
        MultipartBody.Part multiparData = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        return mRetrofitOpenCommunity.uploadCommunityImage(multiparData);
      }
    }.asLiveData();
  }

  /**
   * Leaves the community identified by thread_key. Only that one key is sent.
   */
  public LiveData<Resource<Void>> outCommunity(String thread_key) {
    return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        OutCommunityRequest request = new OutCommunityRequest();
        request.thread_key = thread_key;
        return mRetrofitOpenCommunity.outCommunity(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * Returns the member list for one community. The whole data object is passed on, with no
   * filtering or sorting here.
   */
  public LiveData<Resource<CommunityMemberListData>> listCommunityMember(String thread_key) {
    return new BoundNetworkResult<CommunityMemberListData, ListCommunityMemberResponse>(mAppExecutors) {
      @Override
      protected CommunityMemberListData processResponse(ApiResponse<ListCommunityMemberResponse> response) {
        return response.body.data;
      }

      @Override
      protected LiveData<ApiResponse<ListCommunityMemberResponse>> createCall() {
        ListCommunityMemberRequest request = new ListCommunityMemberRequest();
        request.thread_key = thread_key;
        return mRetrofitOpenCommunity.listCommunityMember(request);
      }
    }.asLiveData();
  }

  /**
   * Same request shape as inviteCommunity, a thread_key plus a member list, but sent to a
   * different endpoint. The list is again assigned by reference.
   */
  public LiveData<Resource<Void>> kickCommunity(String thread_key, List<String> community_member) {
    return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        KickCommunityRequest request = new KickCommunityRequest();
        request.thread_key = thread_key;
        request.community_member = community_member;
        return mRetrofitOpenCommunity.kickCommunity(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * Besides thread_key, member_type is sent as an opaque string. What it changes in the returned
   * notice list is decided by the server, not here.
   */
  public LiveData<Resource<ListCommunityNoticeData>> listCommunityNotice(String thread_key, String member_type) {
    return new BoundNetworkResult<ListCommunityNoticeData, ListCommunityNoticeResponse>(mAppExecutors) {
      @Override
      protected ListCommunityNoticeData processResponse(ApiResponse<ListCommunityNoticeResponse> response) {
        return response.body.data;
      }

      @Override
      protected LiveData<ApiResponse<ListCommunityNoticeResponse>> createCall() {
        ListCommunityNoticeRequest request = new ListCommunityNoticeRequest();
        request.thread_key = thread_key;
        request.member_type = member_type;
        return mRetrofitOpenCommunity.listCommunityNotice(request);
      }
    }.asLiveData();
  }

  /**
   * Creates a notice from a title and contents. No length or emptiness checks are made before
   * sending.
   */
  public LiveData<Resource<Void>> registCommunityNotice(String thread_key, String notice_title, String notice_contents) {
    return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        RegistCommunityNoticeRequest request = new RegistCommunityNoticeRequest();
        request.thread_key = thread_key;
        request.notice_title = notice_title;
        request.notice_contents = notice_contents;
        return mRetrofitOpenCommunity.registCommunityNotice(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * noitce_idx fills the request's notice_idx field. The index is a String here, while
   * detailCommunityNotice takes an int, so a caller holding an int has to convert it to a String
   * first.
   */
  public LiveData<Resource<Void>> upldateCommunityNoticeView(String thread_key, String noitce_idx, String notice_yn) {
    return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        UpdateCommunityNoticeViewRequest request = new UpdateCommunityNoticeViewRequest();
        request.thread_key = thread_key;
        request.notice_idx = noitce_idx;
        request.notice_yn = notice_yn;
        return mRetrofitOpenCommunity.upldateCommunityNoticeView(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * notice_idx is a String here as well. The notice is identified by the pair of thread_key and
   * notice_idx.
   */
  public LiveData<Resource<Void>> deleteCommunityNotice(String thread_key, String notice_idx) {
    return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        DeleteCommunityNoticeRequest request = new DeleteCommunityNoticeRequest();
        request.thread_key = thread_key;
        request.notice_idx = notice_idx;
        return mRetrofitOpenCommunity.deleteCommunityNotice(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * notice_idx is an int in this method. The response's data field is returned as
   * CommunityNoticeDetailData.
   */
  public LiveData<Resource<CommunityNoticeDetailData>> detailCommunityNotice(String thread_key, int notice_idx) {
    return new BoundNetworkResult<CommunityNoticeDetailData, CommunityNoticeDetailResponse>(mAppExecutors) {
      @Override
      protected CommunityNoticeDetailData processResponse(ApiResponse<CommunityNoticeDetailResponse> response) {
        return response.body.data;
      }

      @Override
      protected LiveData<ApiResponse<CommunityNoticeDetailResponse>> createCall() {
        CommunityNoticeDetailRequest request = new CommunityNoticeDetailRequest();
        request.thread_key = thread_key;
        request.notice_idx = notice_idx;
        return mRetrofitOpenCommunity.detailCommunityNotice(request);
      }
    }.asLiveData();
  }

  /**
   * Uses CommunityNoticeDetailRequest, the same request type as detailCommunityNotice, so both
   * endpoints receive the same two fields. Only the Retrofit method and the response type differ.
   */
  public LiveData<Resource<ListCommunityNoticeCommentData>> listCommunityNoticeComment(String thread_key, int notice_idx) {
    return new BoundNetworkResult<ListCommunityNoticeCommentData,  ListCommunityNoticeCommentResponse>(mAppExecutors) {
      @Override
      protected ListCommunityNoticeCommentData processResponse(ApiResponse<ListCommunityNoticeCommentResponse> response) {
        return response.body.data;
      }

      @Override
      protected LiveData<ApiResponse<ListCommunityNoticeCommentResponse>> createCall() {
        CommunityNoticeDetailRequest request = new CommunityNoticeDetailRequest();
        request.thread_key = thread_key;
        request.notice_idx = notice_idx;
        return mRetrofitOpenCommunity.listCommunityNoticeComment(request);
      }
    }.asLiveData();
  }

  /**
   * notice_idx is an int here, matching detailCommunityNotice. The comment text is sent as given.
   */
  public LiveData<Resource<Void>> registCommunityNoticeComment(String thread_key , int notice_idx , String comment) {
    return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        RegistCommunityNoticeCommentRequest request = new RegistCommunityNoticeCommentRequest();
        request.thread_key = thread_key;
        request.notice_idx = notice_idx;
        request.comment = comment;
        return mRetrofitOpenCommunity.registCommunityNoticeComment(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * Registers file and thumbnail paths as plain strings. No bytes are uploaded here, unlike in
   * uploadCommunityImage, so the paths must already refer to stored files.
   */
  public LiveData<Resource<Void>> registCommunityFile(String thread_key, String file_type, String file_path, String file_thumb_path) {
    return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        RegistCommunityFileRequest request = new RegistCommunityFileRequest();
        request.thread_key = thread_key;
        request.file_type = file_type;
        request.file_path = file_path;
        request.file_thumb_path = file_thumb_path;
        return mRetrofitOpenCommunity.registCommunityFile(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * Filters the community's files by file_type and returns the response's data list unchanged.
   */
  public LiveData<Resource<List<MediaInfoItem>>> listCommunityFile(String thread_key, String file_type) {
    return new BoundNetworkResult<List<MediaInfoItem>, ListCommunityFileResponse>(mAppExecutors) {
      @Override
      protected List<MediaInfoItem> processResponse(ApiResponse<ListCommunityFileResponse> response) {
        return response.body.data;
      }

      @Override
      protected LiveData<ApiResponse<ListCommunityFileResponse>> createCall() {
        ListCommunityFileRequest request = new ListCommunityFileRequest();
        request.thread_key = thread_key;
        request.file_type = file_type;
        return mRetrofitOpenCommunity.listCommunityFile(request);
      }
    }.asLiveData();
  }

  /**
   * Deletes one file record, identified by thread_key and community_file_idx.
   */
  public LiveData<Resource<Void>> deleteCommunityFile(String thread_key, String community_file_idx) {
    return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        DeleteCommunityFileRequest request = new DeleteCommunityFileRequest();
        request.thread_key = thread_key;
        request.community_file_idx = community_file_idx;
        return mRetrofitOpenCommunity.deleteCommunityFile(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * Sends a report against target_xid within the community. report_type and report_text pass
   * through without checks.
   */
  public LiveData<Resource<Void>> registCommunityReport(String thread_key, String target_xid, String report_type, String report_text) {
    return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        RegistCommunityReportRequest request = new RegistCommunityReportRequest();
        request.thread_key = thread_key;
        request.target_xid = target_xid;
        request.report_type = report_type;
        request.report_text = report_text;
        return mRetrofitOpenCommunity.registCommunityReport(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * Changes the target user's user_auth inside one community. Any limit on who may change it is
   * applied by the server, not here.
   */
  public LiveData<Resource<Void>> updateCommunityUserAuth(String thread_key, String target_user_xid, String user_auth) {
    return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        UpdateCommunityUserAuthRequest request = new UpdateCommunityUserAuthRequest();
        request.thread_key = thread_key;
        request.target_user_xid = target_user_xid;
        request.user_auth = user_auth;
        return mRetrofitOpenCommunity.updateCommunityUserAuth(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * Sends like_yn with the community key. The same method both likes and unlikes, depending only
   * on the string the caller passes.
   */
  public LiveData<Resource<Void>> likeCommunity(String thread_key, String like_yn) {
    return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        LikeCommunityRequest request = new LikeCommunityRequest();
        request.thread_key = thread_key;
        request.like_yn = like_yn;
        return mRetrofitOpenCommunity.likeCommunity(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * Unlike most notice calls, no thread_key is sent. The notice is identified by notice_idx alone,
   * given as a String.
   */
  public LiveData<Resource<Void>> likeCommunityNotice(String notice_idx, String like_yn) {
    return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        LikeCommunityNoticeRequest request = new LikeCommunityNoticeRequest();
        request.notice_idx = notice_idx;
        request.like_yn = like_yn;
        return mRetrofitOpenCommunity.likeCommunityNotice(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * Sends the same editable fields as registCommunity, but without category_type and the member
   * list. The parameter only_comm_profile_yn fills the request's only_comma_profile_yn field.
   */
  public LiveData<Resource<Void>> updateCommunity(String threadKey, String community_name, String community_image, String community_description, String community_tag, String search_yn, String only_comm_profile_yn) {
    return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        UpdateCommunityRequest request = new UpdateCommunityRequest();
        // The parameter is threadKey here, not thread_key, but it fills the same thread_key
        // request field that the other methods use.
        request.thread_key = threadKey;
        request.community_name = community_name;
        request.community_image = community_image;
        request.community_description = community_description;
        request.community_tag = community_tag;
        request.search_yn = search_yn;
        request.only_comma_profile_yn = only_comm_profile_yn;
        return mRetrofitOpenCommunity.updateCommunity(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * Returns the community's blacklist as a list of OpenChatMemberInfo, taken directly from the
   * response's data field.
   */
  public LiveData<Resource<List<OpenChatMemberInfo>>> listCommunityBlackList(String thread_key) {
    return new BoundNetworkResult<List<OpenChatMemberInfo>, CommunityBlackListResponse>(mAppExecutors) {
      @Override
      protected List<OpenChatMemberInfo> processResponse(ApiResponse<CommunityBlackListResponse> response) {
        return response.body.data;
      }

      @Override
      protected LiveData<ApiResponse<CommunityBlackListResponse>> createCall() {
        CommunityBlackListRequest request = new CommunityBlackListRequest();
        request.thread_key = thread_key;
        return mRetrofitOpenCommunity.listCommunityBlackList(request);
      }
    }.asLiveData();
  }

  /**
   * Takes a single blacklist_member string, not a list, so removing several members takes one call
   * each.
   */
  public LiveData<Resource<Void>> cancelCommunityBlackList(String threadKey, String blacklist_member) {
    return new BoundNetworkResult<Void,  APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        CancelCommunityBlackListRequest request = new CancelCommunityBlackListRequest();
        request.thread_key = threadKey;
        request.blacklist_member = blacklist_member;
        return mRetrofitOpenCommunity.cancelCommunityBlackList(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * Sends no thread_key. The comment is located by notice_idx together with comment_idx, both
   * given as Strings.
   */
  public LiveData<Resource<Void>> deleteCommunityNoticeComment(String notice_idx, String comment_idx) {
    return new BoundNetworkResult<Void,  APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        DeleteNoticeCommentRequest request = new DeleteNoticeCommentRequest();
        request.notice_idx = notice_idx;
        request.comment_idx = comment_idx;
        return mRetrofitOpenCommunity.deleteCommunityNoticeComment(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }

  /**
   * Returns the users who liked a notice, located by notice_idx alone.
   */
  public LiveData<Resource<LikeUserData>> listLikeCommunityNotice(String notice_idx) {
    return new BoundNetworkResult<LikeUserData, ListLikeCommunityNoticeResponse>(mAppExecutors) {
      @Override
      protected LikeUserData processResponse(ApiResponse<ListLikeCommunityNoticeResponse> response) {
        return response.body.data;
      }

      @Override
      protected LiveData<ApiResponse<ListLikeCommunityNoticeResponse>> createCall() {
        ListLikeCommunityNoticeRequest request = new ListLikeCommunityNoticeRequest();
        request.notice_idx = notice_idx;
        return mRetrofitOpenCommunity.listLikeCommunityNotice(request);
      }
    }.asLiveData();
  }

  /**
   * The parameter order, notice_idx before thread_key, differs from registCommunityNotice, so
   * callers must take care not to swap the two Strings. This method calls the Retrofit method
   * updateCommunityNoticeContents.
   */
  public LiveData<Resource<Void>> updateCommunityNotice(String notice_idx, String thread_key, String notice_title , String notice_contents) {
    return new BoundNetworkResult<Void,  APIBaseResponse>(mAppExecutors) {
      @Override
      protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
        UpdateCommunityNoticeRequest request = new UpdateCommunityNoticeRequest();
        request.notice_idx = notice_idx;
        request.thread_key = thread_key;
        request.notice_title = notice_title;
        request.notice_contents = notice_contents;
        return mRetrofitOpenCommunity.updateCommunityNoticeContents(request);
      }

      @Override
      protected Void processResponse(ApiResponse<APIBaseResponse> response) {
        return null;
      }
    }.asLiveData();
  }
}
