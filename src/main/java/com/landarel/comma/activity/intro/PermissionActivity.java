/*
 * Shows a permission notice with six expandable explanation rows and an agree button that requests
 * five runtime permissions at once. If all are granted, the current location is stored in
 * CommaApplication, the notice is marked as shown and the intro screen opens. If any is refused,
 * the stored location is blanked and the screen simply closes. Both outcomes come from a single
 * check, either right on the button tap or in the permission callback.
 */
package com.landarel.comma.activity.intro;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityPermissionBinding;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.Preferences;

public class PermissionActivity extends BaseActivity<ActivityPermissionBinding> {

    private static final int PERMISSION_REQUEST_CODE = 2000;
    /**
     * Requested together under PERMISSION_REQUEST_CODE; only five entries, even though six rows
     * are shown.
     */
    private static final String[] PERMISSIONS = {
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Each row's open or closed state is kept only as which of these two instances its arrow
     * shows; the click handlers compare by reference.
     */
    Drawable rightArrowDrawable;
    Drawable downArrowDrawable;

    private String mLat = "";
    private String mLng = "";

    @Override
    protected void initView() {
        rightArrowDrawable = ContextCompat.getDrawable(this, R.drawable.agreement_arrow_right);
        downArrowDrawable = ContextCompat.getDrawable(this, R.drawable.agreement_arrow_down);

        // Every row starts collapsed, which the click handlers' reference test relies on.
        mBinding.telephoneArrowImageView.setImageDrawable(rightArrowDrawable);
        mBinding.storageArrowImageView.setImageDrawable(rightArrowDrawable);
        mBinding.contactArrowImageView.setImageDrawable(rightArrowDrawable);
        mBinding.cameraArrowImageView.setImageDrawable(rightArrowDrawable);
        mBinding.mikeArrowImageView.setImageDrawable(rightArrowDrawable);
        mBinding.gpsArrowImageView.setImageDrawable(rightArrowDrawable);
    }

    @Override
    protected void setUIEventListener() {
        // Each row toggles the same way: a right arrow turns down and shows the text, and anything
        // else turns back right and hides it.
        mBinding.telephoneButton.setOnClickListener(v -> {
            if(mBinding.telephoneArrowImageView.getDrawable() == rightArrowDrawable) {
                mBinding.telephoneArrowImageView.setImageDrawable(downArrowDrawable);
                mBinding.telephoneContentTextView.setVisibility(View.VISIBLE);
            }else{
                mBinding.telephoneArrowImageView.setImageDrawable(rightArrowDrawable);
                mBinding.telephoneContentTextView.setVisibility(View.GONE);
            }
        });
        mBinding.storageButton.setOnClickListener(v -> {
            if(mBinding.storageArrowImageView.getDrawable() == rightArrowDrawable) {
                mBinding.storageArrowImageView.setImageDrawable(downArrowDrawable);
                mBinding.storageContentTextView.setVisibility(View.VISIBLE);
            }else{
                mBinding.storageArrowImageView.setImageDrawable(rightArrowDrawable);
                mBinding.storageContentTextView.setVisibility(View.GONE);
            }
        });
        mBinding.contactButton.setOnClickListener(v -> {
            if(mBinding.contactArrowImageView.getDrawable() == rightArrowDrawable) {
                mBinding.contactArrowImageView.setImageDrawable(downArrowDrawable);
                mBinding.contactContentTextView.setVisibility(View.VISIBLE);
            }else{
                mBinding.contactArrowImageView.setImageDrawable(rightArrowDrawable);
                mBinding.contactContentTextView.setVisibility(View.GONE);
            }
        });
        mBinding.cameraButton.setOnClickListener(v -> {
            if(mBinding.cameraArrowImageView.getDrawable() == rightArrowDrawable) {
                mBinding.cameraArrowImageView.setImageDrawable(downArrowDrawable);
                mBinding.cameraContentTextView.setVisibility(View.VISIBLE);
            }else{
                mBinding.cameraArrowImageView.setImageDrawable(rightArrowDrawable);
                mBinding.cameraContentTextView.setVisibility(View.GONE);
            }
        });
        mBinding.mikeButton.setOnClickListener(v -> {
            if(mBinding.mikeArrowImageView.getDrawable() == rightArrowDrawable) {
                mBinding.mikeArrowImageView.setImageDrawable(downArrowDrawable);
                mBinding.mikeContentTextView.setVisibility(View.VISIBLE);
            }else{
                mBinding.mikeArrowImageView.setImageDrawable(rightArrowDrawable);
                mBinding.mikeContentTextView.setVisibility(View.GONE);
            }
        });
        mBinding.gpsButton.setOnClickListener(v -> {
            if(mBinding.gpsArrowImageView.getDrawable() == rightArrowDrawable) {
                mBinding.gpsArrowImageView.setImageDrawable(downArrowDrawable);
                mBinding.gpsContentTextView.setVisibility(View.VISIBLE);
            }else{
                mBinding.gpsArrowImageView.setImageDrawable(rightArrowDrawable);
                mBinding.gpsContentTextView.setVisibility(View.GONE);
            }
        });

        mBinding.agreeNextButton.setOnClickListener(v -> {
            // Asks the system only while some permission still needs requesting; otherwise goes
            // straight to the granted path.
            if(PermissionUtils.haveToRequestPermission(PermissionActivity.this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(PermissionActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
            }else {
                grantedPermission();
            }
        });
    }

    @Override
    protected void initializeUIComponent() {
    }

    /**
     * Blanks the shared coordinates and closes without setting the permission notice flag.
     */
    private void deniedPermission() {
        CommaApplication.LAT = "";
        CommaApplication.LNG = "";
        finish();
    }

    private void grantedPermission() {
        // The coordinates are stored as strings, so latitude 37.5 becomes "37.5" in
        // CommaApplication.LAT for requestLogin to send later.
        LatLng myLatLng = AppContext.getMyLocation();
        CommaApplication.LAT = String.valueOf(myLatLng.latitude);
        CommaApplication.LNG = String.valueOf(myLatLng.longitude);
        Preferences.setPermissionNotice(true);

        // The intro starts first, and this screen finishes 500 ms later on the current thread's
        // looper.
        Navigator.goIntro(PermissionActivity.this);
        new Handler(Looper.myLooper()).postDelayed(() -> {
            finish();
        }, 500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == PERMISSION_REQUEST_CODE) {
            // Rechecks all five permissions through PermissionUtils instead of reading
            // grantResults, so a single refusal takes the denied path.
            if(PermissionUtils.haveGrantedPermission(PermissionActivity.this, PERMISSIONS)) {
                grantedPermission();
            }else {
                deniedPermission();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }
}
