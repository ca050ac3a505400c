/*
 * Runs a Kakao sign-in and returns the signed-in user's profile to the caller as an activity
 * result. onCreate registers a callback on the shared Kakao Session and opens it at once.
 * onActivityResult forwards the login screen's result to the SDK, which reports back through
 * SessionCallback. On success, requestMe fetches the profile, puts the name, email, id and profile
 * image URL into result extras, and finishes. Failures finish with result code 0, while a closed
 * session restarts the login.
 */
package com.landarel.comma.activity.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kakao.auth.AuthType;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.callback.UnLinkResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;
import com.kakao.usermgmt.response.model.Profile;
import com.kakao.usermgmt.response.model.UserAccount;
import com.kakao.util.exception.KakaoException;
import com.landarel.comma.R;

@SuppressWarnings("deprecation")
public class SnsKakaoLoginActivity extends AppCompatActivity
{
    /**
     * The same instance is added to the Session in onCreate and removed in onDestroy, so removal
     * matches registration.
     */
    private final ISessionCallback   callback   = new SessionCallback();
    /**
     * Kept so onDestroy removes the callback from the same Session it was added to.
     */
    private Session                  session;
    private RelativeLayout           mRlRootLayout      = null;

    public static final void startActvity( Context fromActivity )
    {
        Intent intent = new Intent( fromActivity, SnsKakaoLoginActivity.class);
        fromActivity.startActivity( intent );
    }

    /**
     * The cast requires fromActivity to be an Activity. The caller then gets the profile extras
     * back in its own onActivityResult under nRequestCode.
     */
    public static final void startActvity( Context fromActivity, int nRequestCode)
    {
        Intent intent = new Intent( fromActivity, SnsKakaoLoginActivity.class);
        ((Activity) fromActivity).startActivityForResult( intent, nRequestCode);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_sns_kakao_login );

        // The callback is registered before the login opens, so the outcome of open() cannot
        // arrive unobserved.
        session = Session.getCurrentSession();
        session.addCallback( callback );

        requestKakaoLogin();

        initViews();
        setUIComponentListener();
    }

    private void initViews()
    {
        mRlRootLayout = (RelativeLayout) findViewById( R.id.rl_root_layout );
        // The listener does nothing on click, but setting it makes the root layout clickable.
        mRlRootLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick( View v ) {

            }
        });
    }

    private void requestKakaoLogin()
    {
        // Uses the KakaoTalk app login when the SDK reports it available, otherwise the Kakao
        // account login.
        if ( Session.getCurrentSession().getAuthCodeManager().isTalkLoginAvailable() )
        {
            Session.getCurrentSession().open( AuthType.KAKAO_TALK, this );
        }
        else
        {
            Session.getCurrentSession().open( AuthType.KAKAO_ACCOUNT, this);
        }
    }

    protected void requestMe()
    {
        // 유저의 정보를 받아오는 함수
        UserManagement.getInstance().me( new MeV2ResponseCallback()
        {
            @Override
            public void onSessionClosed( ErrorResult errorResult )
            {
                Log.e("@@@TAG", "onSessionClosed " + errorResult.getErrorMessage());
                // The activity stays open and the login starts over instead of returning a result.
                requestKakaoLogin();
            }

            @Override
            public void onSuccess( MeV2Response result )
            {
                // 사용자 정보 요청 결과에 대한 성공 콜백
                String userId = String.valueOf(result.getId());

                String nickName = "";
                String email = "";
                String user_thum_img = "";
                String user_profile_img = "";

                // Every field defaults to an empty string so a missing account leaves no nulls.
                // Only email is re-normalised after lookup, so the nickname and image URLs can
                // still be null.
                UserAccount kakaoAccount = result.getKakaoAccount();
                if (kakaoAccount != null) {
                    // 이메일
                    email = kakaoAccount.getEmail();
                    if(email == null)
                    {
                        email = "";
                    }

                    // 프로필 정보 조회
                    Profile profile = kakaoAccount.getProfile();
                    // RESULT_OK is only sent when both the account and its profile exist. An
                    // account without a profile falls through to result code 0 below. The
                    // thumbnail URL is logged but not returned.
                    if (profile != null) {
                        nickName 			= profile.getNickname();

                        user_thum_img 	= profile.getThumbnailImageUrl();
                        user_profile_img 	= profile.getProfileImageUrl();

                        Log.e("@@TAG", "nickName => " + nickName);
                        Log.e("@@TAG", "email    => " + email);
                        Log.e("@@TAG", "user_sns_id => " + userId);
                        Log.e("@@TAG", "user_thum_img => " + user_thum_img);
                        Log.e("@@TAG", "user_profile_img => " + user_profile_img);

                        Intent intent = new Intent();
                        intent.putExtra( "arg_sns_user_name", 			nickName	);
                        intent.putExtra( "arg_sns_user_email", 		email		);
                        intent.putExtra( "arg_sns_id", 			userId		);
                        intent.putExtra( "arg_sns_userr_profile_img", 	user_profile_img );

                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                }
                // Result code 0 is Activity.RESULT_CANCELED, which callers can read as "no
                // profile".
                setResult(0);
                finish();
            }

            @Override
            public void onFailure( ErrorResult errorResult )
            {
                // 사용자 정보 요청 실패 콜백
                String message = "failed to get user info. msg=" + errorResult;
                Log.e("@@@TAG", "requestMe " + message);
                setResult(0);
                finish();
            }
        } );
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // When the Kakao SDK recognises and consumes the login result, it reports the outcome
        // through SessionCallback, so the superclass is skipped.
        if ( Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data) )
        {
            return;
        }
        super.onActivityResult( requestCode, resultCode, data );
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Session is process-wide, so without this removal it would keep calling into a destroyed
        // activity.
        session.removeCallback( callback );
    }

    /**
     * Bridges SDK session events into this activity: success goes through the overridable
     * onSessionOpened, and failure ends with result code 0.
     */
    private class SessionCallback implements ISessionCallback
    {
        // 로그인에 성공한 상태
        @Override
        public void onSessionOpened()
        {
            SnsKakaoLoginActivity.this.onSessionOpened();
        }

        // 로그인에 실패한 상태
        @Override
        public void onSessionOpenFailed(KakaoException exception)
        {
            setResult(0);
            finish();
        }
    }

    /**
     * Protected hook; subclasses can replace or extend what happens once the session is open,
     * which by default is fetching the profile.
     */
    protected void onSessionOpened()
    {
        requestMe();
    }

    @Override
    public void onBackPressed()
    {
        // Back returns result code 0 rather than leaving the code unset.
        setResult(0);
        finish();
    }

    /**
     * Unlinks the app from the Kakao account. Success, a closed session and a not-signed-up state
     * all restart the login. Only a failure shows the error message and finishes with code 0.
     */
    private void unLinkKakao()
    {
        UserManagement.getInstance().requestUnlink( new UnLinkResponseCallback() {
            @Override
            public void onFailure(ErrorResult errorResult)
            {
                Toast.makeText( SnsKakaoLoginActivity.this, errorResult.getErrorMessage(), Toast.LENGTH_LONG ).show();
                setResult(0);
                finish();
            }

            @Override
            public void onSessionClosed(ErrorResult errorResult)
            {
                requestKakaoLogin();
            }

            @Override
            public void onNotSignedUp()
            {
                requestKakaoLogin();
            }

            @Override
            public void onSuccess(Long userId)
            {
                requestKakaoLogin();
            }
        });

    }

    private void setUIComponentListener()
    {
    }

}
