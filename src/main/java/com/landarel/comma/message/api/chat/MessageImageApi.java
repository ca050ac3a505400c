/*
 * Uploads an image file to the message file server as a multipart request and turns the server's
 * JSON reply into a FileInfoModel. A caller invokes one of the execute overloads, which store the
 * file and an optional media type in fields before calling apiExecute. createCall later reads
 * those fields to build the request body, so they must be set before it runs. parseResult builds a
 * model only for a zero status with a non-empty body.
 */
package com.landarel.comma.message.api.chat;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.landarel.comma.CommaConst;
import com.landarel.comma.data.FileInfoModel;
import com.landarel.comma.message.api.ApiBase;
import com.landarel.comma.message.api.ApiInterface;
import com.landarel.comma.utils.Preferences;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;

public class MessageImageApi extends ApiBase<FileInfoModel> {

    /**
     * Set by execute and read by createCall; each execute call overwrites the file from the
     * previous call.
     */
    private File mImageFile;
    private String mType;

    public MessageImageApi(Activity activity, kr.co.welsalor.base.api.ApiBase.ApiCallBack callBack) {
        super(activity, 1, callBack);
    }

    @Override
    protected String getBaseUrl() {
        return CommaConst.getMessageFileServer();
    }

    public void execute(Context context, File file) {
        setHeader(Preferences.getAuthorization(), "", "");

        // Cleared so that a type left by an earlier typed call is not reused; a null type makes
        // the body carry no content type.
        mType = null;

        mImageFile = file;
        apiExecute();
    }

    public void execute(Context context, File file, String type) {
        setHeader(Preferences.getAuthorization(), "", "");

        mType = type;
        mImageFile = file;
        apiExecute();
    }

    @Override
    protected Call<ResponseBody> createCall(ApiInterface restApi) {

        // With mType null the MediaType argument is null, so OkHttp creates the file body without
        // a content type.
        mReqeustBody = RequestBody.create(mType == null ? null : MediaType.parse(mType), mImageFile);
        String name = (mImageFile).getName();

        // The part key carries the file name into the multipart Content-Disposition header
        HashMap<String, RequestBody> requestBodyMap = new HashMap<>();
        // For a file named photo.jpg the key becomes file"; filename="photo.jpg, which when
        // wrapped as name="..." yields name="file"; filename="photo.jpg".
        requestBodyMap.put("file\"; filename=\"" + name, mReqeustBody);

        return restApi.messageImage(requestBodyMap);
    }

    @Override
    protected FileInfoModel parseResult(Context context, int statusCode, String body) throws JSONException {
        // Any other status, a null body or an empty body yields null.
        if (statusCode == 0 && body != null && !body.equals("")) {

            Log.e("@@@TAG", "" + body);

            JSONObject json = new JSONObject(body);
            FileInfoModel fileInfoModel = new FileInfoModel();
            fileInfoModel = FileInfoModel.parse(json);
            return fileInfoModel;

        }

        return null;
    }

    @Override
    protected boolean isFailParams() {
        return false;
    }


}
