/*
 * Final step of open-chat creation: shows a summary read from OpenChatRepository and, on confirm,
 * runs a chain of requests. If an image file was chosen it is uploaded first, and the returned URL
 * replaces mCommunityImageUrl. Next a group thread is created through ThreadsGroupApi and its key
 * and member xids are kept. Then the community is registered through the view model, and picked
 * members are invited if there are any. Each step starts from the previous step's success observer
 * or callback. View-model errors show an alert and hide the progress overlay, while mIsLock, set
 * when thread creation starts, blocks back navigation.
 */
package com.landarel.comma.activity.openchat.chat;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.landarel.comma.ChatManager;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.UploadCommunityImageData;
import com.landarel.comma.databinding.ActivityCreateOpenChatStep4Binding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ThreadsGroupApi;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateOpenChatStep4Activity extends BaseActivity<ActivityCreateOpenChatStep4Binding>
{
    /**
     * Its LiveData results drive the upload, registration and invite steps.
     */
    private OpenCommunityViewModel mOpenCommunityViewModel;

    /**
     * Filled from the created thread and reused for registration, invitation and opening the chat
     * detail.
     */
    private String mThreadKey = "";
    /**
     * Holds the category background URL when no file is chosen, or the uploaded image's URL; it is
     * sent both in the thread info and in the registration.
     */
    private String mCommunityImageUrl = "";
    /**
     * Xids of the created thread's members as returned by the server; these, not the repository
     * list, go into the registration.
     */
    private List<String> mMembers = new ArrayList<>();

    /**
     * True between showDialog and hideDialog; checked by both back paths.
     */
    private boolean mIsLock = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_open_chat_step4;
    }

    @Override
    protected void initView() {
        // Picked members start empty each time this screen is created; their count is shown in
        // onResume.
        OpenChatRepository.getInstance().clearMember();

        mBinding.btnConfirm.setSelected(true);

        // Observers are attached before any request can deliver a result.
        initObserve();
        initializeUIComponent();
    }

    @Override
    protected void initializeUIComponent() {
        mMembers.clear();

        String title = OpenChatRepository.getInstance().getCommunity_name();
        // For a category item with text_value "A" and text_value_en "B" this yields "A(B)".
        String category = OpenChatRepository.getInstance().getCategoryItem().text_value + "(" + OpenChatRepository.getInstance().getCategoryItem().text_value_en + ")";
        String introduce = OpenChatRepository.getInstance().getCommunity_description();
        String hashtag = OpenChatRepository.getInstance().getCommunity_tag();
        String link = OpenChatRepository.getInstance().getCommunity_link();
        File imageFile = OpenChatRepository.getInstance().getCommunity_image();

        if(imageFile != null) {
            AppContext.setImageWithGlideFile(imageFile, mBinding.ivThumbImage);
        } else {
            /* Without a chosen image the category's background image is used */
            mCommunityImageUrl = OpenChatRepository.getInstance().getCategoryItem().background_image_url;
            AppContext.setImageWithGlide(mCommunityImageUrl, mBinding.ivThumbImage);
        }

        mBinding.textCommunityName.setText(title);
        mBinding.textCategory.setText(category);
        mBinding.textIntroduce.setText(introduce);
        mBinding.textHashTag.setText(hashtag);
        mBinding.textLink.setText(link);
    }

    @Override
    protected void setUIEventListener() {
        // The empty listener makes the overlay consume taps, so the views beneath cannot be used
        // while it is visible.
        mBinding.rlProgress.setOnClickListener((View.OnClickListener) view -> {
        });

        mBinding.imgBack.setOnClickListener((View.OnClickListener)view -> {
            // Back is ignored while a request is in progress.
            if(mIsLock == false)
                finish();
        });

        mBinding.btnConfirm.setOnClickListener((View.OnClickListener)view -> {
            if(view.isSelected()) {
                if(OpenChatRepository.getInstance().getCommunity_image() != null) {
                    /* Upload the chosen image first, then create the community */
                    requestUploadImage(OpenChatRepository.getInstance().getCommunity_image());

                } else {
                    createOpenCommunity();
                }
            }
        });

        mBinding.btnJoinMember.setOnClickListener((View.OnClickListener)view -> Navigator.goSelectChatFriend(this, true));
    }

    private void createOpenCommunity()
    {
        // The repository's member list is copied into an array; an empty list is sent as null
        // rather than a zero-length array.
        int size = OpenChatRepository.getInstance().getMembers().size();

        if(size > 0) {
            String[] members = new String[size];
            for (int i = 0; i < size; i++)
                members[i] = OpenChatRepository.getInstance().getMembers().get(i);

            requestCreateGroupThread(members, OpenChatRepository.getInstance().getCommunity_name(), OpenChatRepository.getInstance().getCommunity_tag());
        } else {
            requestCreateGroupThread(null, OpenChatRepository.getInstance().getCommunity_name(), OpenChatRepository.getInstance().getCommunity_tag());
        }
    }

    @Override
    protected void onResume()
    {
        // Refreshed on every resume, so the count is current after returning from the friend
        // picker; any exception is only printed.
        super.onResume();

        try {
            int size = OpenChatRepository.getInstance().getMembers().size();
            mBinding.textUserCount.setText(String.valueOf(size));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initObserve()
    {
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);

        mOpenCommunityViewModel.getRegistCommunity().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(@Nullable Resource<Void> resource) {
                // Registration success invites members when the repository holds any; otherwise it
                // goes straight to the chat detail with the new thread key.
                if(resource.status == Status.SUCCESS) {
                    if(OpenChatRepository.getInstance().getMembers().size() > 0) {
                        requestInviteMember(mThreadKey, OpenChatRepository.getInstance().getMembers());
                    } else {
                        CommaApplication.clearOpenChatActivity();
                        Navigator.goOpenChattingDetail(CreateOpenChatStep4Activity.this, mThreadKey, true);
                        finish();
                    }

                } else if(resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                    hideDialog();
                }
            }
        });

        // Upload success stores the server URL before creating the thread, so the thread info and
        // the registration carry the uploaded image.
        mOpenCommunityViewModel.getUploadCommunityImage().observe(this, new Observer<Resource<UploadCommunityImageData>>() {
            @Override
            public void onChanged(@Nullable Resource<UploadCommunityImageData> resource) {
                if(resource.status == Status.SUCCESS) {
                    mCommunityImageUrl = resource.data.url;

                    createOpenCommunity();

                } else if(resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                    hideDialog();
                }
            }
        });

        mOpenCommunityViewModel.getInviteCommunity().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(@Nullable Resource<Void> resource) {
                // Invitation is the last step; the flow's activities are cleared and the new chat
                // opens.
                if(resource.status == Status.SUCCESS) {
                    CommaApplication.clearOpenChatActivity();
                    Navigator.goOpenChattingDetail(CreateOpenChatStep4Activity.this, mThreadKey, true);
                    finish();

                } else if(resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                    hideDialog();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called; back only finishes when unlocked.
        if(mIsLock == false)
            finish();
    }

    private void requestRegistCommunity()
    {
        // Flags are sent as "Y"/"N"; for example, friend alert on and profile option off give "Y"
        // and "N".
        mOpenCommunityViewModel.setRegistCommunityValue(
                mThreadKey
                , OpenChatRepository.getInstance().getCategoryItem().code_value
                , OpenChatRepository.getInstance().getCommunity_name()
                , mMembers
                , OpenChatRepository.getInstance().getCommunity_tag()
                , OpenChatRepository.getInstance().getCommunity_description()
                , OpenChatRepository.getInstance().isFrined_alert()? "Y" : "N"
                , OpenChatRepository.getInstance().isComma_profile()? "Y" : "N"
                , mCommunityImageUrl);
    }

    private void requestUploadImage(File file) {
        mOpenCommunityViewModel.setUploadCommunityImageValue(file);

    }

    private void requestInviteMember(String threadKey, List<String> members)
    {
        mOpenCommunityViewModel.setInviteCommunityValue(threadKey, members);
    }

    private void requestCreateGroupThread(String[] members, String title, String hashtag) {
        // The overlay and lock are turned on here, once the thread request is about to be sent.
        this.showDialog();
        String user_xid = Preferences.getLoginUserInfo().user_xid;

        /* Spaces between tags become '#' separators */
        if(hashtag != null)
            hashtag = hashtag.replace(" ", "#");

        /* Community info (title, image url, tags) sent with the group thread */
        String jsonString = OpenChatRepository.makeOpenCommunityInfo(title, mCommunityImageUrl, hashtag);

        new ThreadsGroupApi(this, user_xid, members, 2, jsonString).request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData item) {
                // On success the thread becomes ChatManager's selected thread, and its key and
                // member xids are stored before registration starts.
                if (item != null) {
                    ChatManager.getInstance().setSelectThreadData(item);

                    mThreadKey = item.getThreadKey();

                    // Cleared first, so the list holds exactly the members the server returned.
                    mMembers.clear();
                    for(ThreadMember member : item.getMembers())
                        mMembers.add(member.getXid());

                    requestRegistCommunity();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                // Failure only hides the overlay; no alert is shown.
                hideDialog();
            }
        });
    }

    private void showDialog()
    {
        mIsLock = true;
        mBinding.rlProgress.setVisibility(View.VISIBLE);
    }

    private void hideDialog()
    {
        mIsLock = false;
        mBinding.rlProgress.setVisibility(View.GONE);
    }
}
