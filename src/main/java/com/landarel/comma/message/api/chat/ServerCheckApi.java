/*
 * Checks whether the server is alive with a single call and parses the JSON reply into a
 * ServerCheckModel. getBaseUrl picks a local server address when CommaConst.LOCAL_SERVER is
 * non-null and a fixed remote address otherwise. execute only starts the call, and parseResult
 * reads the body only when the status is 0.
 */
package com.landarel.comma.message.api.chat;

import com.landarel.comma.CommaConst;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.squareup.okhttp.ResponseBody;
import com.landarel.comma.message.api.ApiBase;
import com.landarel.comma.message.api.ApiInterface;
import com.landarel.comma.message.model.ServerCheckModel;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;

public class ServerCheckApi extends ApiBase<ServerCheckModel> {

    public ServerCheckApi(Activity activity, kr.co.welsalor.base.api.ApiBase.ApiCallBack callBack) {
        super(activity, 1, callBack);
    }

    @Override
    protected String getBaseUrl() {
        return CommaConst.LOCAL_SERVER != null ? CommaConst.LOCAL_SERVER_URL : "https://storage.example";
    }

    public void execute(Context context){
        apiExecute();
    }

    @Override
    protected Call<ResponseBody> createCall(ApiInterface restApi) {
        return restApi.serverLiveCheck();
    }

    @Override
    protected ServerCheckModel parseResult(Context context, int statusCode, String body) throws JSONException  {
        Log.e("@@@DEBUG", "result :: " + body);
        if(statusCode == 0) {
            JSONObject json = new JSONObject(body);
            ServerCheckModel info = new ServerCheckModel();
            // If ServerCheckModel.parse throws, the stack trace is printed and the empty model
            // created above is returned instead of null.
            try {
                info = ServerCheckModel.parse(json);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return info;
        }
        // A non-zero status returns null, so callers can tell a failed check from a parsed one.
        return null;
    }

    @Override
    protected boolean isFailParams() {
        return false;
    }

}
