/*
 * Edits the logged-in user's birthday and gender. initView loads the stored user and splits the
 * birthday on "-"; when it yields exactly three parts, those parts fill the year, month and day
 * fields, otherwise today's date is shown. The date picker rewrites mBirthDay, and the two gender
 * views behave as a single choice. Saving happens from the OK button, or from back when something
 * changed. It sends both values to the view model. On success the stored user is updated and the
 * screen finishes; on error mEditFailed is set, so the next back press leaves without retrying.
 */
package com.landarel.comma.activity.setting;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivitySettingAdditionalInfoBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.Preferences;

import java.util.Calendar;

public class SettingAdditionalInfoActivity extends BaseActivity<ActivitySettingAdditionalInfoBinding> implements DatePickerDialog.OnDateSetListener {

    /**
     * Only supplies today's date as the fallback when the stored birthday does not split into
     * three parts.
     */
    private Calendar mCalendar = Calendar.getInstance();

    private UserViewModel mUserViewModel;
    /**
     * Starts as the stored birthday; onDateSet replaces it with unpadded "year-month-day", e.g.
     * 1990-3-7.
     */
    private String mBirthDay;
    /**
     * Set from the current selection at request time and written to the stored user on success.
     */
    private String mUserGender;

    /**
     * Text of the three date fields; parsed back to integers to seed the picker's initial date.
     */
    String mDay;
    String mMonth;
    String mYear;
    /**
     * Set after a failed save so onBackPressed stops retrying and just leaves.
     */
    private boolean mEditFailed;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_additional_info;
    }

    @Override
    protected void initializeUIComponent() {
    }

    @Override
    protected void initView() {
        initObserve();

        User user = Preferences.getLoginUserInfo();
        mBirthDay = user.user_birthday;
        mUserGender = user.user_gender;
        String[] splitStr = user.user_birthday.split("-");
        mYear = String.valueOf(mCalendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so January (0) is shown as 1.
        mMonth = String.valueOf(mCalendar.get(Calendar.MONTH) + 1);
        mDay = String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH));

        if (splitStr.length == 3) {
            mYear = splitStr[0];
            mMonth = splitStr[1];
            mDay = splitStr[2];
        }

        mBinding.textYear.setText(mYear);
        mBinding.textMonth.setText(mMonth);
        mBinding.textDay.setText(mDay);

        // If the stored gender is neither M nor W (case-insensitive), neither option starts
        // selected.
        mBinding.textMan.setSelected("M".equalsIgnoreCase(user.user_gender));
        mBinding.textWoman.setSelected("W".equalsIgnoreCase(user.user_gender));
    }

    @Override
    protected void setUIEventListener() {
        mBinding.settingOk.setOnClickListener(view -> requestUserAdditionalInfo());
        mBinding.textYear.setOnClickListener(mDateClickListener);
        mBinding.textMonth.setOnClickListener(mDateClickListener);
        mBinding.textDay.setOnClickListener(mDateClickListener);
        mBinding.textMan.setOnClickListener(view -> {
            mBinding.textMan.setSelected(true);
            mBinding.textWoman.setSelected(false);
        });
        mBinding.textWoman.setOnClickListener(view -> {
            mBinding.textMan.setSelected(false);
            mBinding.textWoman.setSelected(true);
        });
    }

    /**
     * DatePickerDialog months are zero-based, so the shown month is reduced by one; "03" parses to
     * 3 and opens on index 2. It uses Holo spinners with the calendar hidden and a transparent
     * window background.
     */
    private View.OnClickListener mDateClickListener = v -> {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, this, Integer.parseInt(mYear), Integer.parseInt(mMonth) - 1, Integer.parseInt(mDay));
        Window window = datePickerDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.show();
    };

    /**
     * Leaves at once if a save already failed or nothing differs from the stored user; otherwise
     * it saves, and the success observer finishes. With neither option selected, gender counts as
     * "W".
     */
    @Override
    public void onBackPressed() {
        User user = Preferences.getLoginUserInfo();
        String gender = mBinding.textMan.isSelected() ? "M" : "W";
        if (mEditFailed || (mBirthDay.equals(user.user_birthday) && gender.equals(user.user_gender))) {
            super.onBackPressed();
            return;
        }
        requestUserAdditionalInfo();
    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getEditUserInfo().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                // Guard against a null emission before any request has run.
                if (voidResource == null) {
                    return;
                }

                if (voidResource.status == Status.SUCCESS) {
                    // The stored user is changed only after the server confirms, using the values
                    // captured when the request was sent.
                    User loginUser = Preferences.getLoginUserInfo();
                    loginUser.user_birthday = mBirthDay;
                    loginUser.user_gender = mUserGender;
                    Preferences.setLoginUserInfo(loginUser);
                    finish();
                } else if (voidResource.status == Status.ERROR) {
                    mEditFailed = true;
                    showAlertDialog(voidResource.message);
                }
            }
        });
    }

    private void requestUserAdditionalInfo() {
        boolean selected = mBinding.textMan.isSelected();
        // Saved so the success observer can copy the same gender that was sent.
        mUserGender = selected ? "M" : "W";
        mUserViewModel.setEditUserInfoValue(mBirthDay, selected ? "M" : "W");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Picker months are zero-based: month 2 with day 7 in 1990 shows 3 and stores "1990-3-7".
        int currentMonth = month + 1;
        mBinding.textYear.setText(String.valueOf(year));
        mBinding.textMonth.setText(String.valueOf(currentMonth));
        mBinding.textDay.setText(String.valueOf(dayOfMonth));
        mBirthDay = year + "-" + currentMonth + "-" + dayOfMonth;
    }
}
