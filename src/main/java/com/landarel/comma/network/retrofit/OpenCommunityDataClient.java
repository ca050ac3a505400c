/*
 * Forwards open-community API calls to a Retrofit proxy of OpenCommunityAPILiveDataService:
 * categories, event rewards, community lists, creation, detail and editing, joining, inviting,
 * leaving and kicking, member lists and user auth, notices with their views, likes and comments,
 * files, reports, blacklists and image upload. The constructor builds the proxy once. Each method
 * then passes its argument straight through and returns the LiveData of ApiResponse that the proxy
 * produces, with no mapping or caching here. Write calls are mostly typed with APIBaseResponse
 * rather than a dedicated response class.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.CommaConst;
import com.landarel.comma.network.RetrofitCreator;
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
import com.landarel.comma.network.service.OpenCommunityAPILiveDataService;

import okhttp3.MultipartBody;
import retrofit2.Retrofit;

public class OpenCommunityDataClient {
    /**
     * Retrofit proxy created once in the constructor and used by every method below; no method
     * replaces it.
     */
    private OpenCommunityAPILiveDataService mService;

    public OpenCommunityDataClient() {
        // Retrofit can return LiveData from the service methods only if this Retrofit instance was
        // built with a call adapter for that type, and the base URL passed here stays fixed for
        // this client's lifetime.
        Retrofit retrofit = RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl());
        this.mService = retrofit.create(OpenCommunityAPILiveDataService.class);
    }

    /**
     * Takes no argument; the category list is typed as ChatCategoryResponse.
     */
    public LiveData<ApiResponse<ChatCategoryResponse>> listCommunityCategory() {
        return this.mService.listCommunityCategory();
    }
    /**
     * The event reward call has its own CommunityEventResponse rather than the generic
     * APIBaseResponse.
     */
    public LiveData<ApiResponse<CommunityEventResponse>> communityEventReward(CommunityEventRequest parameters) {
        return this.mService.communityEventReward(parameters);
    }
    /**
     * Each list call pairs its own request and response class: MyCommunityRequest with
     * MyCommunityResponse here, NewOpenCommunityListRequest with NewOpenCommunityResponse and
     * ListCommunityRequest with ListOpenCommunityResponse below.
     */
    public LiveData<ApiResponse<MyCommunityResponse>> listMyOpenCommunity(MyCommunityRequest parameters) {
        return this.mService.listMyOpenCommunity(parameters);
    }
    public LiveData<ApiResponse<NewOpenCommunityResponse>> listNewCommunity(NewOpenCommunityListRequest parameters) {
        return this.mService.listNewCommunity(parameters);
    }
    public LiveData<ApiResponse<ListOpenCommunityResponse>> listCommunity(ListCommunityRequest parameters) {
        return this.mService.listCommunity(parameters);
    }
    /**
     * Creation uses RegistCommunityRequest, while editing goes through updateCommunity with
     * UpdateCommunityRequest; both return APIBaseResponse.
     */
    public LiveData<ApiResponse<APIBaseResponse>> registCommunity(RegistCommunityRequest parameters) {
        return this.mService.registCommunity(parameters);
    }
    public LiveData<ApiResponse<DetailCommunityResponse>> detailCommunity(DetailCommunityRequest parameters){
        return this.mService.detailCommunity(parameters);
    }
    /**
     * Join, invite, leave and kick each take their own request class and all return
     * APIBaseResponse; the member list comes from listCommunityMember with
     * ListCommunityMemberResponse.
     */
    public LiveData<ApiResponse<APIBaseResponse>> joinCommunity(JoinCommunityRequest parameters){
        return this.mService.joinCommunity(parameters);
    }
    public LiveData<ApiResponse<APIBaseResponse>> inviteCommunity(InviteCommunityRequest parameters){
        return this.mService.inviteCommunity(parameters);
    }
    /**
     * Unlike the methods that take request objects, this one takes a MultipartBody.Part, so the
     * caller must build the part, for example with MultipartBody.Part.createFormData and a
     * RequestBody holding the image, before calling.
     */
    public LiveData<ApiResponse<UploadCommunityImageResponse>> uploadCommunityImage(MultipartBody.Part parameters){
        return this.mService.uploadCommunityImage(parameters);
    };
    public LiveData<ApiResponse<APIBaseResponse>> outCommunity(OutCommunityRequest parameters){
        return this.mService.outCommunity(parameters);
    }
    public LiveData<ApiResponse<ListCommunityMemberResponse>> listCommunityMember(ListCommunityMemberRequest parameters){
        return this.mService.listCommunityMember(parameters);
    }
    public LiveData<ApiResponse<APIBaseResponse>> kickCommunity(KickCommunityRequest parameters){
        return this.mService.kickCommunity(parameters);
    }
    /**
     * Notice calls split listing, creating, view update, deletion and detail across separate
     * request classes; only listing and detail have dedicated response types.
     */
    public LiveData<ApiResponse<ListCommunityNoticeResponse>> listCommunityNotice(ListCommunityNoticeRequest parameters){
        return this.mService.listCommunityNotice(parameters);
    }
    public LiveData<ApiResponse<APIBaseResponse>> registCommunityNotice(RegistCommunityNoticeRequest parameters){
        return this.mService.registCommunityNotice(parameters);
    }
    /**
     * upldateCommunityNoticeView keeps the same spelling as the service method it forwards to.
     */
    public LiveData<ApiResponse<APIBaseResponse>> upldateCommunityNoticeView(UpdateCommunityNoticeViewRequest parameters){
        return this.mService.upldateCommunityNoticeView(parameters);
    }
    public LiveData<ApiResponse<APIBaseResponse>> deleteCommunityNotice(DeleteCommunityNoticeRequest parameters ){
        return this.mService.deleteCommunityNotice(parameters);
    }
    public LiveData<ApiResponse<CommunityNoticeDetailResponse>> detailCommunityNotice(CommunityNoticeDetailRequest parameters ){
        return this.mService.detailCommunityNotice(parameters);
    }
    /**
     * Reuses CommunityNoticeDetailRequest from detailCommunityNotice, so the request built to open
     * a notice can be passed unchanged to load its comments.
     */
    public LiveData<ApiResponse<ListCommunityNoticeCommentResponse>> listCommunityNoticeComment (CommunityNoticeDetailRequest parameters ){
        return this.mService.listCommunityNoticeComment(parameters);
    }
    /**
     * Adding a comment returns APIBaseResponse; its counterpart deleteCommunityNoticeComment
     * further down takes DeleteNoticeCommentRequest.
     */
    public LiveData<ApiResponse<APIBaseResponse>> registCommunityNoticeComment (RegistCommunityNoticeCommentRequest parameters ){
        return this.mService.registCommunityNoticeComment(parameters);
    }
    /**
     * File registration takes a RegistCommunityFileRequest object; the only call here that sends a
     * MultipartBody.Part is uploadCommunityImage.
     */
    public LiveData<ApiResponse<APIBaseResponse>> registCommunityFile (RegistCommunityFileRequest parameters ){
        return this.mService.registCommunityFile(parameters);
    }
    /**
     * Listing returns ListCommunityFileResponse; deletion below returns only APIBaseResponse.
     */
    public LiveData<ApiResponse<ListCommunityFileResponse>> listCommunityFile (ListCommunityFileRequest parameters ){
        return this.mService.listCommunityFile(parameters);
    }
    public LiveData<ApiResponse<APIBaseResponse>> deleteCommunityFile (DeleteCommunityFileRequest parameters ){
        return this.mService.deleteCommunityFile(parameters);
    }
    /**
     * Report, user auth update and both like calls each return APIBaseResponse.
     */
    public LiveData<ApiResponse<APIBaseResponse>> registCommunityReport (RegistCommunityReportRequest parameters ){
        return this.mService.registCommunityReport(parameters);
    }
    public LiveData<ApiResponse<APIBaseResponse>> updateCommunityUserAuth (UpdateCommunityUserAuthRequest parameters ){
        return this.mService.updateCommunityUserAuth(parameters);
    }
    public LiveData<ApiResponse<APIBaseResponse>> likeCommunity (LikeCommunityRequest parameters ){
        return this.mService.likeCommunity(parameters);
    }
    public LiveData<ApiResponse<APIBaseResponse>> likeCommunityNotice (LikeCommunityNoticeRequest parameters ){
        return this.mService.likeCommunityNotice(parameters);
    }
    public LiveData<ApiResponse<APIBaseResponse>> updateCommunity (UpdateCommunityRequest parameters ){
        return this.mService.updateCommunity(parameters);
    }
    /**
     * The blacklist list has its own CommunityBlackListResponse, while cancelling an entry returns
     * APIBaseResponse.
     */
    public LiveData<ApiResponse<CommunityBlackListResponse>> listCommunityBlackList (CommunityBlackListRequest parameters ){
        return this.mService.listCommunityBlackList(parameters);
    }
    public LiveData<ApiResponse<APIBaseResponse>> cancelCommunityBlackList (CancelCommunityBlackListRequest parameters ){
        return this.mService.cancelCommunityBlackList(parameters);
    }
    public LiveData<ApiResponse<APIBaseResponse>> deleteCommunityNoticeComment (DeleteNoticeCommentRequest parameters ){
        return this.mService.deleteCommunityNoticeComment(parameters);
    }
    /**
     * Likes on notices are listed here with ListLikeCommunityNoticeResponse; the like itself is
     * sent through likeCommunityNotice.
     */
    public LiveData<ApiResponse<ListLikeCommunityNoticeResponse>> listLikeCommunityNotice (ListLikeCommunityNoticeRequest parameters ){
        return this.mService.listLikeCommunityNotice(parameters);
    }
    /**
     * The wrapper name differs from the service method it calls, updateCommunityNotice, so search
     * for that name when tracing this request to its endpoint definition.
     */
    public LiveData<ApiResponse<APIBaseResponse>> updateCommunityNoticeContents(UpdateCommunityNoticeRequest parameters){
        return this.mService.updateCommunityNotice(parameters);
    }
}
