/*
 * Shows a friend's name, status message and profile image, and lets the user add or remove that
 * friend's channel on the API server. The register button picks its request from isRegistered. A
 * successful add sets it true, calls the listener's forceUpdate and closes the dialog, while a
 * successful delete only clears it. Both requests are built on each tap from the friend's
 * franchise_xid and sent asynchronously through a newly created Retrofit client. Failures are
 * ignored and leave the dialog as it was.
 */
package com.landarel.comma.custom.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.activity.channel.ChannelRegisterListener;
import com.landarel.comma.data.Friend;
import com.landarel.comma.databinding.DialogCommaChannelRegisterBinding;
import com.landarel.comma.network.RetrofitCreator;
import com.landarel.comma.network.request.AddCommaFriendRequest;
import com.landarel.comma.network.request.DeleteCommaFriendRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.utils.AppContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class CommaChannelRegisterDialog extends BaseDialog<DialogCommaChannelRegisterBinding> {
    private Context context;
    private ChannelRegisterListener registerListener;
    private String title;
    private String content;
    private String profileUrl;
    private String xid;
    /**
     * Starts false for every new dialog, so the first tap always sends an add request; it flips
     * only when a response succeeds.
     */
    private boolean isRegistered = false;

    /**
     * Copies the display fields out of friend at construction, so friend must be non-null and
     * later reassignments of its fields are not shown.
     */
    public CommaChannelRegisterDialog(@NonNull Context context, Friend friend,  ChannelRegisterListener registerListener) {
        super(context);
        this.context = context;

        this.title = friend.user_name;
        this.content = friend.user_status_msg;
        this.xid = friend.franchise_xid;
        this.profileUrl = friend.user_profile_img_url;
        this.registerListener = registerListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comma_channel_register;
    }

    @Override
    protected void initializeUIComponent() {
    }

    @Override
    protected void initView() {
        mBinding.titleTextView.setText(title);
        mBinding.statusMsgTextView.setText(content);
        AppContext.setImageWithGlide(profileUrl, mBinding.profileImageView);
    }

    @Override
    protected void setUIEventListener() {
        mBinding.cancelButton.setOnClickListener( view -> {
            dismiss();
        });

        mBinding.registerButton.setOnClickListener( view -> {
            // A successful add also dismisses the dialog, so the delete branch is taken only if
            // this same instance is shown again after an add.
            if(!isRegistered) addCommaChannel();
            else deleteCommaChannel();
        });
    }

    private void addCommaChannel() {

        AddCommaFriendRequest request = new AddCommaFriendRequest();
        request.franchise_xid = xid;

        addCommaChannel(request, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Non-2xx responses fall through silently and leave isRegistered unchanged, so the
                // next tap sends the add again.
                if(response.isSuccessful()) {
                    isRegistered = true;
                    registerListener.forceUpdate();
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }

    private void deleteCommaChannel() {
        DeleteCommaFriendRequest request = new DeleteCommaFriendRequest();
        request.franchise_xid = xid;

        deleteCommaChannel(request, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if(response.isSuccessful()) {
                    isRegistered = false;
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }

    /**
     * Builds a new Retrofit client and API proxy on every call and then enqueues the request; the
     * callback runs later, when the response or failure arrives.
     */
    void addCommaChannel( AddCommaFriendRequest request, Callback callback ) {
        RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl()).create( CommaChannelApi.class )
                .addCommaFriend( request )
                .enqueue( callback );
    }

    void deleteCommaChannel( DeleteCommaFriendRequest request, Callback callback ) {
        RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl()).create( CommaChannelApi.class )
                .deleteCommaFriend( request )
                .enqueue( callback );
    }

    /**
     * Retrofit service definition; both endpoints POST the request object as the body and wrap the
     * result in ApiResponse.
     */
    public interface CommaChannelApi {
        @POST("/api/friend/add_comma_friend")
        Call<ApiResponse<APIBaseResponse>> addCommaFriend(@Body AddCommaFriendRequest request);

        @POST("/api/friend/remove_comma_friend")
        Call<ApiResponse<APIBaseResponse>> deleteCommaFriend(@Body DeleteCommaFriendRequest request);
    }
}
