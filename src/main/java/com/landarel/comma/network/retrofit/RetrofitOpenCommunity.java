/*
 * Gives callers the open-community server operations as LiveData of ApiResponse: categories,
 * listing, creation, membership, notices with their comments and likes, files, reports, blacklist
 * and user rights. Each method passes its argument to the method of the same name on one
 * OpenCommunityDataClient and returns that LiveData unchanged. getInstance creates one shared
 * instance on first use, so callers that use it share that client. uploadCommunityImage is the one
 * method that takes an OkHttp MultipartBody.Part instead of a request object.
 * listCommunityCategory is the one method that takes no argument.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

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

import okhttp3.MultipartBody;

public class RetrofitOpenCommunity {

    /**
     * Null until the first getInstance call; after that it holds the shared instance.
     */
    private static RetrofitOpenCommunity mInstance;

    /**
     * Set once in the constructor; every method in this class delegates to it.
     */
    private OpenCommunityDataClient mOpenCommunityClient;

    /**
     * Public, so direct construction yields an instance with its own client, separate from the one
     * getInstance shares.
     */
    public RetrofitOpenCommunity() {
        mOpenCommunityClient = new OpenCommunityDataClient();
    }

    public static RetrofitOpenCommunity getInstance() {
        if (mInstance == null) {
            // The lock object is RetrofitGiftShow.class, the same monitor that
            // RetrofitGiftShow.getInstance uses, so the first-time creation of either singleton
            // waits while the other holds that lock.
            synchronized (RetrofitGiftShow.class) {
                // This second null check under the lock stops a thread that was waiting on it from
                // building another instance after the first thread has finished.
                if (mInstance == null) {
                    mInstance = new RetrofitOpenCommunity();
                }
            }
        }

        return mInstance;
    }

    /**
     * Returns ChatCategoryResponse for the community categories; this is the only method here with
     * no argument.
     */
    public LiveData<ApiResponse<ChatCategoryResponse>> listCommunityCategory(){
        return mOpenCommunityClient.listCommunityCategory();
    }

    public LiveData<ApiResponse<CommunityEventResponse>> communityEventReward(CommunityEventRequest data){
        return mOpenCommunityClient.communityEventReward(data);
    }

    /**
     * listMyOpenCommunity, listNewCommunity and listCommunity each take their own request type and
     * return their own response type, so a handler written for one result type does not accept the
     * others.
     */
    public LiveData<ApiResponse<MyCommunityResponse>> listMyOpenCommunity(MyCommunityRequest data){
        return mOpenCommunityClient.listMyOpenCommunity(data);
    }

    public LiveData<ApiResponse<NewOpenCommunityResponse>> listNewCommunity(NewOpenCommunityListRequest data){
        return mOpenCommunityClient.listNewCommunity(data);
    }

    public LiveData<ApiResponse<ListOpenCommunityResponse>> listCommunity(ListCommunityRequest data){
        return mOpenCommunityClient.listCommunity(data);
    }

    /**
     * Returns only APIBaseResponse, so no DetailCommunityResponse comes back from creation;
     * detailCommunity is the call typed to return one.
     */
    public LiveData<ApiResponse<APIBaseResponse>> registCommunity(RegistCommunityRequest data){
        return mOpenCommunityClient.registCommunity(data);
    }

    public LiveData<ApiResponse<DetailCommunityResponse>> detailCommunity(DetailCommunityRequest data){
        return mOpenCommunityClient.detailCommunity(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> joinCommunity(JoinCommunityRequest data){
        return mOpenCommunityClient.joinCommunity(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> inviteCommunity(InviteCommunityRequest data){
        return mOpenCommunityClient.inviteCommunity(data);
    }

    /**
     * The Part goes on exactly as the caller built it; this class sets no form field name or media
     * type on it.
     */
    public LiveData<ApiResponse<UploadCommunityImageResponse>> uploadCommunityImage(MultipartBody.Part data){
        return mOpenCommunityClient.uploadCommunityImage(data);
    }

    /**
     * outCommunity and kickCommunity take different request types and both return APIBaseResponse.
     */
    public LiveData<ApiResponse<APIBaseResponse>> outCommunity(OutCommunityRequest data){
        return mOpenCommunityClient.outCommunity(data);
    }

    public LiveData<ApiResponse<ListCommunityMemberResponse>> listCommunityMember(ListCommunityMemberRequest data){
        return mOpenCommunityClient.listCommunityMember(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> kickCommunity(KickCommunityRequest data){
        return mOpenCommunityClient.kickCommunity(data);
    }

    public LiveData<ApiResponse<ListCommunityNoticeResponse>> listCommunityNotice(ListCommunityNoticeRequest data){
        return mOpenCommunityClient.listCommunityNotice(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> registCommunityNotice(RegistCommunityNoticeRequest data){
        return mOpenCommunityClient.registCommunityNotice(data);
    }

    /**
     * Takes UpdateCommunityNoticeViewRequest and returns only APIBaseResponse, so no updated
     * notice data comes back here.
     */
    public LiveData<ApiResponse<APIBaseResponse>> upldateCommunityNoticeView(UpdateCommunityNoticeViewRequest data){
        return mOpenCommunityClient.upldateCommunityNoticeView(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> deleteCommunityNotice(DeleteCommunityNoticeRequest data){
        return mOpenCommunityClient.deleteCommunityNotice(data);
    }

    /**
     * detailCommunityNotice and listCommunityNoticeComment take the same
     * CommunityNoticeDetailRequest type, so one request object built for a notice can be passed to
     * both to load the notice and its comments.
     */
    public LiveData<ApiResponse<CommunityNoticeDetailResponse>> detailCommunityNotice(CommunityNoticeDetailRequest data){
        return mOpenCommunityClient.detailCommunityNotice(data);
    }

    public LiveData<ApiResponse<ListCommunityNoticeCommentResponse>> listCommunityNoticeComment(CommunityNoticeDetailRequest data){
        return mOpenCommunityClient.listCommunityNoticeComment(data);
    }

    /**
     * registCommunityNoticeComment and deleteCommunityNoticeComment, which takes
     * DeleteNoticeCommentRequest, both return APIBaseResponse; listCommunityNoticeComment is the
     * call typed to return comments.
     */
    public LiveData<ApiResponse<APIBaseResponse>> registCommunityNoticeComment(RegistCommunityNoticeCommentRequest data){
        return mOpenCommunityClient.registCommunityNoticeComment(data);
    }

    /**
     * Takes a RegistCommunityFileRequest object, not a MultipartBody.Part as uploadCommunityImage
     * does.
     */
    public LiveData<ApiResponse<APIBaseResponse>> registCommunityFile(RegistCommunityFileRequest data){
        return mOpenCommunityClient.registCommunityFile(data);
    }

    public LiveData<ApiResponse<ListCommunityFileResponse>> listCommunityFile(ListCommunityFileRequest data){
        return mOpenCommunityClient.listCommunityFile(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> deleteCommunityFile(DeleteCommunityFileRequest data){
        return mOpenCommunityClient.deleteCommunityFile(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> registCommunityReport(RegistCommunityReportRequest data){
        return mOpenCommunityClient.registCommunityReport(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> updateCommunityUserAuth(UpdateCommunityUserAuthRequest data){
        return mOpenCommunityClient.updateCommunityUserAuth(data);
    }

    /**
     * likeCommunity and likeCommunityNotice take separate request types; listLikeCommunityNotice
     * is the call typed to return ListLikeCommunityNoticeResponse.
     */
    public LiveData<ApiResponse<APIBaseResponse>> likeCommunity(LikeCommunityRequest data){
        return mOpenCommunityClient.likeCommunity(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> likeCommunityNotice(LikeCommunityNoticeRequest data){
        return mOpenCommunityClient.likeCommunityNotice(data);
    }

    /**
     * Takes UpdateCommunityRequest; notice contents are changed through
     * updateCommunityNoticeContents, which has its own request type.
     */
    public LiveData<ApiResponse<APIBaseResponse>> updateCommunity(UpdateCommunityRequest data){
        return mOpenCommunityClient.updateCommunity(data);
    }

    /**
     * Returns CommunityBlackListResponse; cancelCommunityBlackList takes its own
     * CancelCommunityBlackListRequest and returns APIBaseResponse.
     */
    public LiveData<ApiResponse<CommunityBlackListResponse>> listCommunityBlackList(CommunityBlackListRequest data){
        return mOpenCommunityClient.listCommunityBlackList(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> cancelCommunityBlackList(CancelCommunityBlackListRequest data){
        return mOpenCommunityClient.cancelCommunityBlackList(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> deleteCommunityNoticeComment(DeleteNoticeCommentRequest data) {
        return mOpenCommunityClient.deleteCommunityNoticeComment(data);
    }

    public LiveData<ApiResponse<ListLikeCommunityNoticeResponse>> listLikeCommunityNotice(ListLikeCommunityNoticeRequest data) {
        return mOpenCommunityClient.listLikeCommunityNotice(data);
    }

    /**
     * Takes UpdateCommunityNoticeRequest, while upldateCommunityNoticeView takes
     * UpdateCommunityNoticeViewRequest; these are separate types and separate client calls.
     */
    public LiveData<ApiResponse<APIBaseResponse>> updateCommunityNoticeContents(UpdateCommunityNoticeRequest data){
        return mOpenCommunityClient.updateCommunityNoticeContents(data);
    }

}
