/*
 * Uploads files to the server through RetrofitUpload: a single profile image, and a KYC form made
 * of text fields plus any number of photos. Both methods build an anonymous BoundNetworkResult
 * whose createCall turns local files into OkHttp multipart parts and whose processResponse picks
 * the result out of the response. Only the profile upload returns data; the KYC upload yields a
 * null payload.
 */
package com.landarel.comma.repository;

import androidx.lifecycle.LiveData;

import com.landarel.comma.AppExecutors;
import com.landarel.comma.data.PhotoResource;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.UploadProfile;
import com.landarel.comma.network.request.UploadProfileRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.UploadProfileResponse;
import com.landarel.comma.network.retrofit.RetrofitUpload;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadRepository {
    private static volatile UploadRepository sInstance = null;

    /**
     * Lazily creates the shared instance using double-checked locking on the volatile field above.
     */
    public static UploadRepository getInstance() {
        if (sInstance == null) {
            synchronized ((UploadRepository.class)) {
                if (sInstance == null) {
                    sInstance = new UploadRepository();
                }
            }
        }

        return sInstance;
    }

    // 데이터를 처리하는 부분이며, Executor에서 처리를 한다.
    private final AppExecutors mAppExecutors;
    // 쿼리를 처리하는 부분
    private final RetrofitUpload mRetrofitUpload;

    public UploadRepository() {
        mAppExecutors = AppExecutors.getInstance();
        mRetrofitUpload = RetrofitUpload.getInstance();
    }

    public LiveData<Resource<UploadProfile>> uploadProfile(File file) {
        return new BoundNetworkResult<UploadProfile, UploadProfileResponse>(mAppExecutors) {
            @Override
            protected UploadProfile processResponse(ApiResponse<UploadProfileResponse> post) {
                return post.body.data;
            }

            @Override
            protected LiveData<ApiResponse<UploadProfileResponse>> createCall() {
                UploadProfileRequest request = new UploadProfileRequest();

                // The file is wrapped as a request body typed multipart/form-data and then put in
                // a form part named image, with the file's own name as its filename.
                RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                request.image = MultipartBody.Part.createFormData("image", file.getName(), reqFile);

                LiveData<ApiResponse<UploadProfileResponse>> response
                        = mRetrofitUpload.uploadProfile(request);
                return response;
            }
        }.asLiveData();
    }

    /**
     * Sends every field in one multipart body built here rather than in a request object, so the
     * part names written below are what the server sees.
     */
    public LiveData<Resource<Void>> uploadKycCertification(String nationCode,
                                                          String userName,
                                                          String idCardNumber,
                                                          String question,
                                                          List<PhotoResource> images) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> post) {
                return null;
            }

            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("user_name", userName);
                // nationCode goes out as nation_number, and idCardNumber below goes out as
                // private_number.
                builder.addFormDataPart("nation_number", nationCode);
                builder.addFormDataPart("private_number", idCardNumber);
                builder.addFormDataPart("question", question);
                // Each photo becomes its own part under the repeated name image[], read from
                // PhotoResource.path; an empty list sends the text fields alone.
                for (int i = 0; i < images.size(); i++) {
                    File file = new File(images.get(i).path);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("image[]", file.getName(), requestFile);
                }

                LiveData<ApiResponse<APIBaseResponse>> response
                        = mRetrofitUpload.uploadKycCertification(builder.build());
                return response;
            }
        }.asLiveData();
    }
}
