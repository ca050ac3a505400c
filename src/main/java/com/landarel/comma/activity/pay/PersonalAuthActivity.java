/*
 * Collects identity verification data (country from a wheel picker, name, ID card number, a reason
 * and exactly three photos) and uploads it through UploadViewModel. After an upload succeeds it
 * reloads the user through UserViewModel, stores the user and sends them to the main screen when
 * the status is "Y" or "C", or to an account error screen otherwise. mIsLock is set while an
 * upload is running and blocks the back button, which otherwise signs the user out and returns to
 * the intro screen. Picked photos live in an inner adapter that keeps them ahead of an "add"
 * placeholder item. The adapter also decides whether the request button is selected, and only a
 * selected button submits.
 */
package com.landarel.comma.activity.pay;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.data.PopupListenerFactory;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.NumberCodeData;
import com.landarel.comma.data.PhotoResource;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityPersonalAuthBinding;
import com.landarel.comma.lifecycle.UploadViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Glide4Engine;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.NumberCode;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.Preferences;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalAuthActivity extends BaseActivity<ActivityPersonalAuthBinding> {

    /**
     * Request code for the storage permission prompt, matched in onRequestPermissionsResult.
     */
    private final static int IMAGE_PERMISSION = 2000;
    private final static String[] IMAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Request code for the Matisse picker, matched in onActivityResult.
     */
    public static final int REQUET_CODE_GALLERY = 1005;

    private UploadViewModel mUploadViewModel;
    private UserViewModel mUserViewModel;

    private PhotoRecyclerViewAdapter mAdapter;

    /**
     * Dialing code of the chosen country with '+' removed; empty until a country is picked and
     * checked again before submitting.
     */
    private String mNationCode = "";
    /**
     * Wheel position of the last chosen country, passed back to the picker so it reopens at the
     * same entry.
     */
    private int mNationCodePositionIndex = 0;
    /**
     * True from the start of an upload until its result arrives; while true the back button does
     * nothing.
     */
    private boolean mIsLock = false;

    @Override
    protected void initView() {
        initObserve();
        initializeUIComponent();
    }

    private void initObserve() {
        mUploadViewModel = ViewModelProvider.obtainUploadViewModel(this);
        mUploadViewModel.getUploadCertification().observe(PersonalAuthActivity.this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                // On success the progress overlay stays visible, because a user info reload starts
                // next and its observer hides the overlay on error or leaves the screen.
                if (resource.status == Status.SUCCESS) {
                    mIsLock = false;
                    Toast.makeText(PersonalAuthActivity.this, getResources().getString(R.string.personal_auth_ok), Toast.LENGTH_SHORT).show();
                    requestUserInfo();
                } else if (resource.status == Status.ERROR) {
                    // Unlocks so the user can retry or go back after the error dialog.
                    mIsLock = false;
                    mBinding.layoutProgress.setVisibility(View.GONE);
                    showAlertDialog(resource.message);
                }
            }
        });

        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getUserInfo().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> resource) {
                if (resource.status == Status.SUCCESS) {
                    User user = resource.data;
                    if (user != null) {

                        // The user is saved first and the status is then read back from
                        // Preferences, so the routing below sees the stored value.
                        Preferences.setLoginUserInfo(user);
                        String userStatus = Preferences.getLoginUserInfo().user_status;

                        // Both branches clear the activity stack and finish this screen, so the
                        // user cannot go back to the form after it was handled.
                        if ("Y".equals(userStatus) || "C".equals(userStatus)) {
                            CommaApplication.clearActivity();
                            Navigator.goMain(PersonalAuthActivity.this);
                            finish();
                        } else {
                            CommaApplication.clearActivity();
                            Navigator.goAccountError(PersonalAuthActivity.this, userStatus);
                            finish();
                        }
                    }
                } else if (resource.status == Status.ERROR) {
                    mBinding.layoutProgress.setVisibility(View.GONE);
                    showAlertDialog(resource.message);
                }
            }
        });

    }


    @Override
    public void onBackPressed() {
        // While an upload is running (mIsLock) the press is ignored. Otherwise the stored login,
        // tokens and alert settings are reset, every activity is cleared and the intro screen
        // opens.
        if (!mIsLock) {
            Preferences.setLoginUserInfo(null);
            Preferences.setAuthorization("");
            Preferences.setLoginType("");
            Preferences.setApiToken("");
            Preferences.setCommaPayChargeAlert(false);
            Preferences.setNoticeVisibleTime(0);
            Preferences.setCmcoinLastSendDateTime(null);
            CommaApplication.clearActivity();
            Navigator.goIntro(this);
            finish();
        }
    }


    @Override
    protected void setUIEventListener() {

        // Same sign-out steps as the back button, but this button does not check mIsLock.
        mBinding.imgBack1.setOnClickListener(view -> {

            Preferences.setLoginUserInfo(null);
            Preferences.setAuthorization("");
            Preferences.setLoginType("");
            Preferences.setApiToken("");
            Preferences.setCommaPayChargeAlert(false);
            Preferences.setNoticeVisibleTime(0);
            Preferences.setCmcoinLastSendDateTime(null);
            CommaApplication.clearActivity();
            Navigator.goIntro(this);
            finish();
        });

        // An empty listener makes the overlay clickable, so taps on it do not reach the form
        // underneath while the progress is shown.
        mBinding.layoutProgress.setOnClickListener(view -> {

        });

        mBinding.textUserCountry.setOnClickListener(view -> {
            try {

                // Opens the country wheel at the last picked index; the result is handled by
                // mNationCodePickerListener.
                showBottomWheelPopup(NumberCode.getIntance().getmTitleArray(), mNationCodePositionIndex, mNationCodePickerListener);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mBinding.btnRequest.setOnClickListener(view -> {

            CommonUtils.hideKeypad(this, mBinding.etUserName);

            // checkUploadImage selects the button only when exactly three photos are listed, so
            // until then taps only hide the keypad.
            if (!view.isSelected())
                return;

            String userCountry = mBinding.textUserCountry.getText().toString();
            String userName = mBinding.etUserName.getText().toString();
            String idCardNumber = mBinding.etUserIdcardNumber.getText().toString();
            String editReason = mBinding.editReason.getText().toString();
            int count = mAdapter.getCurrentFileCount();

            // Fields are checked in order and only the first empty one gets a toast. The country
            // needs both display text and a stored code, since a failed lookup clears both.
            if (TextUtils.isEmpty(userCountry) || TextUtils.isEmpty(mNationCode)) {
                Toast.makeText(this, getResources().getString(R.string.personal_auth_text_country_placeholder), Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(userName)) {
                Toast.makeText(this, getResources().getString(R.string.personal_auth_text_name_placeholder), Toast.LENGTH_SHORT).show();
                mBinding.etUserName.requestFocus();
            } else if (TextUtils.isEmpty(idCardNumber)) {
                Toast.makeText(this, getResources().getString(R.string.personal_auth_text_id_card_placeholder), Toast.LENGTH_SHORT).show();
                mBinding.etUserIdcardNumber.requestFocus();
            } else if (TextUtils.isEmpty(editReason)) {
                Toast.makeText(this, getResources().getString(R.string.text_personal_reason_validation), Toast.LENGTH_SHORT).show();
            } else if (count == 0) {
                Toast.makeText(this, getResources().getString(R.string.personal_auth_text_validation_image), Toast.LENGTH_SHORT).show();
            } else {
                requestUploadData();
            }
        });
    }

    @Override
    protected void initializeUIComponent() {
        User user = Preferences.getLoginUserInfo();
        if (user != null) {
            mBinding.textUserXid.setText(user.user_xid);
        }

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(PersonalAuthActivity.this, RecyclerView.HORIZONTAL, false));
        mBinding.recyclerView.addItemDecoration(new SpacesItemDecoration(12));

        mAdapter = new PhotoRecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**********************************************************************************************
     * Function Part
     **********************************************************************************************/

    private void requestUploadData() {
        // Sets the lock before showing progress so the back button cannot sign out while the
        // request is running.
        mIsLock = true;
        mBinding.layoutProgress.setVisibility(View.VISIBLE);
        String userName = mBinding.etUserName.getText().toString();
        String idCardNumber = mBinding.etUserIdcardNumber.getText().toString();
        String countryCode = mNationCode;
        String reason = mBinding.editReason.getText().toString();

        Log.e("@@@TAG", "adapter size : " + mAdapter.getListData().size());
        // getListData leaves out the add placeholder, so only picked photos are uploaded.
        mUploadViewModel.setUploadCertification(countryCode, userName, idCardNumber, reason, mAdapter.getListData());
    }

    private void requestUserInfo() {
        mUserViewModel.setUserInfoValue();
    }

    /**********************************************************************************************
     * Function Part of Photo
     **********************************************************************************************/
    private void requestPhotoPicker() {
        // Up to three images per pick; the Uris come back in onActivityResult under
        // REQUET_CODE_GALLERY.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(3)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(REQUET_CODE_GALLERY);
    }

    private void checkUploadImage() {
        // Selected only at three or more listed photos. Because getListData returns at most three,
        // that means exactly three.
        if (mAdapter.getListData().size() < 3) {
            mBinding.btnRequest.setSelected(false);
        } else {
            mBinding.btnRequest.setSelected(true);
        }
    }


    /**
     * item resource image adapter
     */
    private class PhotoRecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * Photos beyond this count are neither shown nor uploaded.
         */
        private final int MAX_FILE_COUNT = 3;

        /**
         * Picked photos in pick order, followed by a single type-0 add placeholder that starts at
         * index 0.
         */
        private List<PhotoResource> mItems;
        /**
         * Number of real photos in mItems; it is also the placeholder's index while fewer than
         * three photos exist.
         */
        private int mCurrentFileCount;

        public PhotoRecyclerViewAdapter() {
            mItems = new ArrayList<>();
            mCurrentFileCount = 0;

            PhotoResource photoResource = new PhotoResource();
            photoResource.type = 0;

            mItems.add(photoResource);
        }

        public int getCurrentFileCount() {
            return mCurrentFileCount;
        }

        public void setData(List<PhotoResource> items) {
            mItems.clear();
            mItems.addAll(items);
            this.notifyDataSetChanged();
        }

        /**
         * Inserts before the placeholder so the placeholder stays last. The caller must call
         * notifyDataSetChanged afterwards, since this method does not.
         */
        public void addData(PhotoResource item) {
            mItems.add(mCurrentFileCount, item);
            mCurrentFileCount++;
        }

        public void clear() {
            mItems.clear();
            this.notifyDataSetChanged();
        }

        public List<PhotoResource> getListData() {
            List<PhotoResource> selectedItems = new ArrayList<>();
            // Example: with two photos mItems is [p1, p2, add] and the loop copies the first two.
            // With four photos, [p1..p4, add] gives only p1 to p3.
            if (mCurrentFileCount < MAX_FILE_COUNT) {
                for (int i = 0; i < mItems.size() - 1; i++) {
                    selectedItems.add(mItems.get(i));
                }
            } else {
                for (int i = 0; i < MAX_FILE_COUNT; i++) {
                    selectedItems.add(mItems.get(i));
                }
            }
            return selectedItems;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_resource_item, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
            final PhotoResource item = mItems.get(position);

            // Type 0 is the add placeholder and shows the add layout; any other type is loaded
            // from its file path.
            if (item.type == 0) {
                holder.layoutImageAdd.setVisibility(View.VISIBLE);
                holder.layoutImage.setVisibility(View.GONE);
            } else {
                holder.layoutImageAdd.setVisibility(View.GONE);
                holder.layoutImage.setVisibility(View.VISIBLE);
                File file = new File(item.path);
                AppContext.setImageWithGlideFile(file, holder.imageResource);
            }

            holder.btnDelete.setOnClickListener(view -> {
                // Uses the position captured at bind time; the full rebind after removal refreshes
                // the positions before the next tap.
                mItems.remove(position);
                mCurrentFileCount--;

                this.notifyDataSetChanged();

                checkUploadImage();
            });

            holder.layoutImageAdd.setOnClickListener(view -> {
                requestPhotoImage();
            });
        }

        @Override
        public int getItemCount() {
            // Caps the visible rows at three. With three photos, [p1, p2, p3, add] shows only the
            // photos, so the add tile disappears until one is deleted.
            if (mItems.size() < getMaxFileCount()) {
                return mItems.size();
            } else {
                return getMaxFileCount();
            }
        }

        private void requestPhotoImage() {
            // The picker opens right away when both storage permissions are already held;
            // otherwise it opens from onRequestPermissionsResult after they are granted.
            if (PermissionUtils.haveToRequestPermission(PersonalAuthActivity.this, IMAGE_PERMISSIONS)) {
                ActivityCompat.requestPermissions(PersonalAuthActivity.this, IMAGE_PERMISSIONS, IMAGE_PERMISSION);
            } else {
                requestPhotoPicker();
            }
        }

        private int getMaxFileCount() {
            return MAX_FILE_COUNT;
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layoutImageAdd;
        RelativeLayout layoutImage;
        CornerRoundImageView imageResource;
        ImageView btnDelete;

        public ItemViewHolder(View itemView) {
            super(itemView);

            layoutImageAdd = (RelativeLayout) itemView.findViewById(R.id.layout_image_add);
            layoutImage = (RelativeLayout) itemView.findViewById(R.id.layout_image);
            imageResource = (CornerRoundImageView) itemView.findViewById(R.id.image_resource);
            btnDelete = (ImageView) itemView.findViewById(R.id.btn_delete);
        }
    }

    /**
     * horizontal space of recyclerview
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Adds a right gap after every item, including the last; the value is in pixels, so
            // the 12 passed in means 12 px.
            outRect.right = space;
        }
    }

    /**
     * request permission for photo
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case IMAGE_PERMISSION:
                // If the user refuses, nothing happens and the add tile can be tapped again to ask
                // once more.
                if (PermissionUtils.haveGrantedPermission(this, IMAGE_PERMISSIONS)) {
                    requestPhotoPicker();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Number Code Picker Listener
     */
    private PopupListenerFactory.BaseInputWheelListener mNationCodePickerListener = new PopupListenerFactory.BaseInputWheelListener() {
        @Override
        public void onClick(int wheelIndex, int positionIndex) {
            // Only the first wheel carries the country list; other wheel indexes are ignored.
            if (wheelIndex == 0) {
                mNationCodePositionIndex = positionIndex;

                try {
                    String countryName = ((NumberCodeData) NumberCode.getIntance().getDataList().get(positionIndex)).getName();
                    // The '+' is removed from the dialing code, so "+1" is stored as "1".
                    mNationCode = ((NumberCodeData) NumberCode.getIntance().getDataList().get(positionIndex)).getNumCode().replace("+", "");

                    mBinding.textUserCountry.setText(countryName);

                } catch (Exception e) {
                    e.printStackTrace();
                    // On a failed lookup both the code and the label are cleared, so the submit
                    // check later asks for a country again.
                    mNationCode = "";
                    mBinding.textUserCountry.setText("");
                }
            }
        }

        @Override
        public void onClick(int wheelIndex, int positionIndex, int middle) {

        }
    };

    /**
     * get image result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUET_CODE_GALLERY:
                if (resultCode == RESULT_OK) {
                    List<Uri> selectedImage = Matisse.obtainResult(data);
                    if (selectedImage != null) {
                        // Each Uri becomes a type-1 item with its resolved file path, which
                        // onBindViewHolder uses to load the image.
                        for (Uri uri : selectedImage) {

                            PhotoResource photoResource = new PhotoResource();
                            photoResource.type = 1;
                            photoResource.patUri = uri;
                            photoResource.path = CommonUtils.getImageMediaPath(this, uri);

                            mAdapter.addData(photoResource);
                        }
                    }

                    // One refresh after all additions, since addData itself does not notify.
                    mAdapter.notifyDataSetChanged();
                }
                // Runs even when the picker was cancelled, so the button state always matches the
                // current list.
                checkUploadImage();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_auth;
    }
}
