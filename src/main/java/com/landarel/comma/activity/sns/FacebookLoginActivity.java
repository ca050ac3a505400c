package com.landarel.comma.activity.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Signs in with Facebook and returns the account to the caller as arg_sns_* extras.
 */
public class FacebookLoginActivity extends AppCompatActivity {
    private CallbackManager mCallbackManager;

    /**
     * fromActivity must be an Activity because of the cast. The result comes back to it under
     * requestCode.
     */
    public static void startActivity(Context fromActivity, int requestCode) {
        Intent intent = new Intent(fromActivity, FacebookLoginActivity.class);
        ((Activity) fromActivity).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback manager has to exist before login starts, since onActivityResult forwards
        // the SDK's result to it.
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                requestMe(loginResult);
            }

            @Override
            public void onCancel() {
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onError(FacebookException error) {
                Log.e("@@@TAG", "facebook login error " + error);
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // Login starts as soon as the screen is created. This activity sets no layout and only
        // waits for the result.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    private void requestMe(LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (JSONObject object, GraphResponse response) -> {
            // A null object means the profile request failed, and the caller gets RESULT_CANCELED.
            if (object == null) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            JSONObject picture = object.optJSONObject("picture");
            JSONObject pictureData = picture != null ? picture.optJSONObject("data") : null;

            Intent intent = new Intent();
            intent.putExtra("arg_sns_user_name", object.optString("name"));
            intent.putExtra("arg_sns_user_email", object.optString("email"));
            intent.putExtra("arg_sns_id", object.optString("id"));
            // optString gives an empty string for any missing field. The picture URL is also empty
            // when picture.data is absent.
            intent.putExtra("arg_sns_userr_profile_img", pictureData != null ? pictureData.optString("url") : "");
            setResult(RESULT_OK, intent);
            finish();
        });
        Bundle parameters = new Bundle();
        // Email comes back only with the "email" permission granted above. picture.type(large)
        // nests the URL under picture.data.url.
        parameters.putString("fields", "id,name,email,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK's login result is delivered here; once the callback manager has consumed it,
        // super is skipped.
        if (mCallbackManager.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
