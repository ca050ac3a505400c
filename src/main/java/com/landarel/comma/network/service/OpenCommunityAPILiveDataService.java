/*
 * Declares the open-community endpoints for Retrofit, which builds the implementation and sends
 * each method as a POST to its path under /api/community. Every method returns
 * LiveData<ApiResponse<T>>, so the Retrofit instance needs a call adapter factory that yields that
 * type. Arguments marked @Body are serialized by the instance's converter, and
 * listCommunityCategory, the one method without an argument, sends an empty body. Create, join,
 * leave, kick, invite and the notice and comment changes all return the shared APIBaseResponse
 * type rather than a dedicated response. listCommunityNoticeComment takes the same
 * CommunityNoticeDetailRequest as detailCommunityNotice, so one request object can load both a
 * notice and its comments.
 */
package com.landarel.comma.network.service;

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

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface OpenCommunityAPILiveDataService {
    //카테고리 리스트
    @POST("/api/community/list_community_category")
    LiveData<ApiResponse<ChatCategoryResponse>> listCommunityCategory();


    //새공개방 유효리스트
    @POST("/api/community/list_new_community")
    LiveData<ApiResponse<NewOpenCommunityResponse>> listNewCommunity(@Body NewOpenCommunityListRequest request);

    //공개방 리스트
    @POST("/api/community/list_community")
    LiveData<ApiResponse<ListOpenCommunityResponse>> listCommunity(@Body ListCommunityRequest request);

    //공개방 회원목록
    @POST("/api/community/list_community_member")
    LiveData<ApiResponse<ListCommunityMemberResponse>> listCommunityMember(@Body ListCommunityMemberRequest item);

    //공개방 이벤트 적용
    @POST("/api/community/community_event_reward")
    LiveData<ApiResponse<CommunityEventResponse>> communityEventReward(@Body CommunityEventRequest item);

    //공개방 생성
    @POST("/api/community/regist_community")
    LiveData<ApiResponse<APIBaseResponse>> registCommunity(@Body RegistCommunityRequest request);

    //공개방 퇴장
    @POST("/api/community/out_community")
    LiveData<ApiResponse<APIBaseResponse>> outCommunity(@Body OutCommunityRequest request);

    //공개방 참가
    @POST("/api/community/join_community")
    LiveData<ApiResponse<APIBaseResponse>> joinCommunity(@Body JoinCommunityRequest request);

    //공개방 신고 등록
    @POST("/api/community/regist_community_report")
    LiveData<ApiResponse<APIBaseResponse>> registCommunityReport(@Body RegistCommunityReportRequest item);

    //블랙리스트 메뉴리스트
    @POST("/api/community/list_community_blacklist")
    LiveData<ApiResponse<CommunityBlackListResponse>> listCommunityBlackList(@Body CommunityBlackListRequest item);

    //블랙리스트 해제
    @POST("/api/community/cancel_community_blacklist")
    LiveData<ApiResponse<APIBaseResponse>> cancelCommunityBlackList(@Body CancelCommunityBlackListRequest item);

    //공개방 강퇴
    @POST("/api/community/kick_community")
    LiveData<ApiResponse<APIBaseResponse>> kickCommunity(@Body KickCommunityRequest item);

    //공개방 생성,참가내역 리스트
    @POST("/api/community/list_my_open_community")
    LiveData<ApiResponse<MyCommunityResponse>> listMyOpenCommunity(@Body MyCommunityRequest item);

    //이미지 업로드
    @Multipart
    @POST("/api/community/upload_community_image")
    LiveData<ApiResponse<UploadCommunityImageResponse>> uploadCommunityImage(@Part MultipartBody.Part part);

    //공개방 거절,차단 해제
    @POST("/api/community/update_community_user_auth")
    LiveData<ApiResponse<APIBaseResponse>> updateCommunityUserAuth(@Body UpdateCommunityUserAuthRequest item);

    //공개방 초대
    @POST("/api/community/invite_community")
    LiveData<ApiResponse<APIBaseResponse>> inviteCommunity(@Body InviteCommunityRequest item);

    //공개방 수정
    @POST("/api/community/update_community")
    LiveData<ApiResponse<APIBaseResponse>> updateCommunity(@Body UpdateCommunityRequest item);

    //좋아요
    @POST("/api/community/like_community")
    LiveData<ApiResponse<APIBaseResponse>> likeCommunity(@Body LikeCommunityRequest item);

    //공개방 파일 등록
    @POST("/api/community/regist_community_file")
    LiveData<ApiResponse<APIBaseResponse>> registCommunityFile(@Body RegistCommunityFileRequest item);

    //공개방 파일 리스트
    @POST("/api/community/list_community_file")
    LiveData<ApiResponse<ListCommunityFileResponse>> listCommunityFile(@Body ListCommunityFileRequest item);

    //공개방 파일 삭제
    @POST("/api/community/delete_community_file")
    LiveData<ApiResponse<APIBaseResponse>> deleteCommunityFile(@Body DeleteCommunityFileRequest item);

    //공개방 상세정보
    @POST("/api/community/detail_community")
    LiveData<ApiResponse<DetailCommunityResponse>> detailCommunity(@Body DetailCommunityRequest item);



    //공개방 공지작성
    @POST("/api/community/regist_community_notice")
    LiveData<ApiResponse<APIBaseResponse>> registCommunityNotice(@Body RegistCommunityNoticeRequest item);

    //공개방 공지수정
    @POST("/api/community/update_community_notice")
    LiveData<ApiResponse<APIBaseResponse>> updateCommunityNotice(@Body UpdateCommunityNoticeRequest item);

    //공개방 공지삭제
    @POST("/api/community/delete_community_notice")
    LiveData<ApiResponse<APIBaseResponse>> deleteCommunityNotice(@Body DeleteCommunityNoticeRequest item);

    //공개방 공지 조회
    @POST("/api/community/update_community_notice_view")
    LiveData<ApiResponse<APIBaseResponse>> upldateCommunityNoticeView(@Body UpdateCommunityNoticeViewRequest item);

    //공개방 공지 상세
    @POST("/api/community/detail_community_notice")
    LiveData<ApiResponse<CommunityNoticeDetailResponse>> detailCommunityNotice(@Body CommunityNoticeDetailRequest item);

    //공개방 공지 리스트
    @POST("/api/community/list_community_notice")
    LiveData<ApiResponse<ListCommunityNoticeResponse>> listCommunityNotice(@Body ListCommunityNoticeRequest item);

    //공개방 공지 좋아요
    @POST("/api/community/like_community_notice")
    LiveData<ApiResponse<APIBaseResponse>> likeCommunityNotice(@Body LikeCommunityNoticeRequest item);

    //공개방 공지 댓글 삭제
    @POST("/api/community/delete_community_notice_comment")
    LiveData<ApiResponse<APIBaseResponse>> deleteCommunityNoticeComment(@Body DeleteNoticeCommentRequest item);

    //공개방 공지 좋아요 리스트
    @POST("/api/community/list_like_community_notice")
    LiveData<ApiResponse<ListLikeCommunityNoticeResponse>> listLikeCommunityNotice(@Body ListLikeCommunityNoticeRequest item);


    //공개방 공지 댓글 추가
    @POST("/api/community/regist_community_notice_comment")
    LiveData<ApiResponse<APIBaseResponse>> registCommunityNoticeComment(@Body RegistCommunityNoticeCommentRequest item);

    //공개방 공지 댓글, 대댓글 리스트
    @POST("/api/community/list_community_notice_comment")
    LiveData<ApiResponse<ListCommunityNoticeCommentResponse>> listCommunityNoticeComment(@Body CommunityNoticeDetailRequest item);

}
