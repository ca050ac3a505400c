/*
 * Lets the user pick one of six preset chat background colors and saves the choice. Setup reads
 * the stored background type and, only when it is the color type, restores the saved position by
 * calling the matching check method. Each of the six row click handlers calls its own check
 * method, which shows only that row's check mark and records the index in mSelectPosition. The
 * confirm button saves the color type, the index and an empty path, returns RESULT_OK and closes,
 * but does nothing until a row has been chosen.
 */
package com.landarel.comma.activity.chatting;

import android.text.TextUtils;
import android.view.View;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityDefaultBackgroundBinding;
import com.landarel.comma.utils.Preferences;

public class DefaultBackgroundActivity extends BaseActivity<ActivityDefaultBackgroundBinding>{

    /**
     * Index 0 to 5 of the chosen color row, or -1 while nothing is chosen; the confirm handler
     * will not save while it is -1.
     */
    private int mSelectPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_default_background;
    }

    @Override
    protected void initializeUIComponent() {

        String backType = Preferences.getChatBackgroundType();

        // The isEmpty check keeps a null type away from equals; any type other than the color type
        // leaves every mark as the layout defines it and the selection at -1.
        if(!TextUtils.isEmpty(backType) && backType.equals("type_chat_bg_color")) {
            int pos = Preferences.getChatBackgroundColorPosition();


            // A stored position outside 0 to 5 matches no case, so nothing is marked and the user
            // must pick a row before confirming can save.
            switch (pos) {
                case 0:
                    checkFirst();
                    break;
                case 1:
                    checkSecond();
                    break;
                case 2:
                    checkThird();
                    break;
                case 3:
                    checkForth();
                    break;
                case 4:
                    checkFifth();
                    break;
                case 5:
                    checkSixth();
                    break;
            }
        }
    }

    @Override
    protected void initView() {
        // initView only delegates here, so the saved selection is restored whenever the base class
        // runs initView.
        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {

        // Row listeners map one to one onto indices: the first row selects 0 and so on up to the
        // sixth row, which selects 5.
        mBinding.layoutFirst.setOnClickListener(v->{

            checkFirst();

        });

        mBinding.layoutSecond.setOnClickListener(v->{
            checkSecond();
        });

        mBinding.layoutThird.setOnClickListener(v->{
            checkThird();
        });;

        mBinding.layoutForth.setOnClickListener(v->{
            checkForth();
        });

        mBinding.layoutFifth.setOnClickListener(v->{
            checkFifth();
        });

        mBinding.layoutSixth.setOnClickListener(v->{
            checkSixth();
        });

        mBinding.settingOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Guards against saving before any row, restored or clicked, has set an index.
                if (mSelectPosition != -1) {

                    Preferences.setChatBackgroundType("type_chat_bg_color");
                    Preferences.setChatBackgroundColorPosition(mSelectPosition);
                    // The stored background path is blanked, so only the color type and position
                    // describe the saved background.
                    Preferences.setChatBackgrounPath("");
                    // RESULT_OK tells the launching screen a background was saved; leaving by back
                    // without confirming returns the default cancelled result.
                    setResult(RESULT_OK);
                    finish();
                }

            }
        });
    }

    /**
     * All six check methods follow one pattern: the matching mark is made VISIBLE and the other
     * five INVISIBLE, so exactly one mark shows, and then the index is stored. INVISIBLE rather
     * than GONE keeps each mark's space, so the rows do not shift.
     */
    private void checkFirst() {
        mBinding.chkFirst.setVisibility(View.VISIBLE);
        mBinding.chkSecond.setVisibility(View.INVISIBLE);
        mBinding.chkThird.setVisibility(View.INVISIBLE);
        mBinding.chkForth.setVisibility(View.INVISIBLE);
        mBinding.chkFifth.setVisibility(View.INVISIBLE);
        mBinding.chkSixth.setVisibility(View.INVISIBLE);

        mSelectPosition = 0;
    }

    private void checkSecond() {
        mBinding.chkFirst.setVisibility(View.INVISIBLE);
        mBinding.chkSecond.setVisibility(View.VISIBLE);
        mBinding.chkThird.setVisibility(View.INVISIBLE);
        mBinding.chkForth.setVisibility(View.INVISIBLE);
        mBinding.chkFifth.setVisibility(View.INVISIBLE);
        mBinding.chkSixth.setVisibility(View.INVISIBLE);

        mSelectPosition = 1;
    }

    private void checkThird() {
        mBinding.chkFirst.setVisibility(View.INVISIBLE);
        mBinding.chkSecond.setVisibility(View.INVISIBLE);
        mBinding.chkThird.setVisibility(View.VISIBLE);
        mBinding.chkForth.setVisibility(View.INVISIBLE);
        mBinding.chkFifth.setVisibility(View.INVISIBLE);
        mBinding.chkSixth.setVisibility(View.INVISIBLE);

        mSelectPosition = 2;
    }

    private void checkForth() {
        mBinding.chkFirst.setVisibility(View.INVISIBLE);
        mBinding.chkSecond.setVisibility(View.INVISIBLE);
        mBinding.chkThird.setVisibility(View.INVISIBLE);
        mBinding.chkForth.setVisibility(View.VISIBLE);
        mBinding.chkFifth.setVisibility(View.INVISIBLE);
        mBinding.chkSixth.setVisibility(View.INVISIBLE);

        mSelectPosition = 3;
    }

    private void checkFifth() {
        mBinding.chkFirst.setVisibility(View.INVISIBLE);
        mBinding.chkSecond.setVisibility(View.INVISIBLE);
        mBinding.chkThird.setVisibility(View.INVISIBLE);
        mBinding.chkForth.setVisibility(View.INVISIBLE);
        mBinding.chkFifth.setVisibility(View.VISIBLE);
        mBinding.chkSixth.setVisibility(View.INVISIBLE);

        mSelectPosition = 4;
    }

    private void checkSixth() {
        mBinding.chkFirst.setVisibility(View.INVISIBLE);
        mBinding.chkSecond.setVisibility(View.INVISIBLE);
        mBinding.chkThird.setVisibility(View.INVISIBLE);
        mBinding.chkForth.setVisibility(View.INVISIBLE);
        mBinding.chkFifth.setVisibility(View.INVISIBLE);
        mBinding.chkSixth.setVisibility(View.VISIBLE);

        mSelectPosition = 5;
    }
}
