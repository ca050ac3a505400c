/*
 * Lets the user enter how many comma points to convert into mall points and shows the remaining
 * balance live, based on the stored user's comma_point in Preferences. The convert button checks
 * that the amount is positive and no larger than that balance, then hands it to the hosting
 * MallActivity. The activity runs the request and refreshes the stored user. Tapping around the
 * input hides the keypad, and tapping the input box shows it.
 */
package com.landarel.comma.activity.mall;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.databinding.FragmentMallPointChangeBinding;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Preferences;

public class MallPointChangeFragment extends BaseFragment<FragmentMallPointChangeBinding> {

    public static MallPointChangeFragment getInstance() {
        MallPointChangeFragment fragment = new MallPointChangeFragment();
        return fragment;
    }

    // layout method
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_point_change;
    }

    @Override
    protected void initView() {
        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        ((FragmentMallPointChangeBinding) mBinding).btnPointChange.setOnClickListener(v -> {
            // Input and balance are both parsed as longs. With a balance of "5000", input "3000"
            // gives a refill of 2000, which is at least 0, so 3000 is requested. Input "6000"
            // gives -1000 and the mall_point_change_error alert. Input "0" or an empty field gives
            // mall_point_change_error1.
            String inputText = ((FragmentMallPointChangeBinding) mBinding).editInput.getText().toString();
            if (TextUtils.isEmpty(inputText) == false) {
                long pay = Long.parseLong(inputText);
                long point = Long.parseLong(Preferences.getLoginUserInfo().comma_point);
                long refill = point - pay;
                if (pay > 0) {
                    if (refill >= 0) {
                        requestTranslateMallPoint(pay);
                    } else {
                        showAlertDialog(getString(R.string.mall_point_change_error));
                    }
                } else {
                    showAlertDialog(getString(R.string.mall_point_change_error1));
                }

            } else {
                showAlertDialog(getString(R.string.mall_point_change_error1));
            }
        });

        ((FragmentMallPointChangeBinding) mBinding).layoutRoot.setOnClickListener(v -> CommonUtils.hideKeypad(getActivity(), ((FragmentMallPointChangeBinding) mBinding).editInput));


        ((FragmentMallPointChangeBinding) mBinding).layoutInput.setOnClickListener(v -> {
            ((FragmentMallPointChangeBinding) mBinding).editInput.requestFocus();
            // Focus is requested first so the shown keypad types into editInput.
            CommonUtils.showKeypad(getActivity(), ((FragmentMallPointChangeBinding) mBinding).editInput);
        });

        ((FragmentMallPointChangeBinding) mBinding).layoutParent.setOnClickListener(v -> CommonUtils.hideKeypad(getActivity(), ((FragmentMallPointChangeBinding) mBinding).editInput));
        ((FragmentMallPointChangeBinding) mBinding).scrollView.setOnClickListener(v -> CommonUtils.hideKeypad(getActivity(), ((FragmentMallPointChangeBinding) mBinding).editInput));

        ((FragmentMallPointChangeBinding) mBinding).editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remaining balance is recomputed on every edit. With a balance of 5000 and
                // input 1200, the remaining 3800 is formatted with comma_won into mall_text_5, and
                // the amount shows "- " plus the formatted 1200.
                if (TextUtils.isEmpty(s) == false && "0".equals(s) == false) {
                    long pay = Long.parseLong(s.toString());
                    long point = Long.parseLong(Preferences.getLoginUserInfo().comma_point);
                    long refill = point - pay;

                    String remainText = String.format(getString(R.string.mall_text_5), CommonUtils.comma_won(String.valueOf(refill)));
                    ((FragmentMallPointChangeBinding) mBinding).textCommaPay.setText(remainText);
                    // A parsed amount of zero shows plain "0" rather than "- 0".
                    if (pay == 0) {
                        ((FragmentMallPointChangeBinding) mBinding).textCommaPayAmount.setText("0");
                    } else {
                        ((FragmentMallPointChangeBinding) mBinding).textCommaPayAmount.setText("- " + CommonUtils.comma_won(String.valueOf(pay)));
                    }
                } else {
                    // With empty input, the full stored balance is shown and the amount is reset
                    // to "0".
                    String remainText = String.format(getString(R.string.mall_text_5), CommonUtils.comma_won(Preferences.getLoginUserInfo().comma_point));
                    ((FragmentMallPointChangeBinding) mBinding).textCommaPay.setText(remainText);
                    ((FragmentMallPointChangeBinding) mBinding).textCommaPayAmount.setText("0");
                }
            }
        });
    }

    @Override
    protected void initializeUIComponent() {
        ((FragmentMallPointChangeBinding) mBinding).textDesc.setText(Html.fromHtml(getString(R.string.mall_text_3)));
        // Before anything is typed, the remaining balance equals the full stored comma_point;
        // initView calls this once.
        String remainText = String.format(getString(R.string.mall_text_5), CommonUtils.comma_won(Preferences.getLoginUserInfo().comma_point));
        ((FragmentMallPointChangeBinding) mBinding).textCommaPay.setText(remainText);
    }

    private void requestTranslateMallPoint(long point) {
        ((MallActivity) getActivity()).requestTranslateMallPoint(point);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keypad is hidden when the view is torn down, for example when MallActivity replaces
        // this fragment with the info tab.
        CommonUtils.hideKeypad(getActivity(), ((FragmentMallPointChangeBinding) mBinding).editInput);
    }
}
