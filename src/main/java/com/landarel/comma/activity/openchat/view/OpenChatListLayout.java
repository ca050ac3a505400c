/*
 * Renders one open community as a list row: setData fills the background image, name, description
 * and member count from an OpenCommunityInfoData, and decides whether a bold, italic, underlined
 * translate link is shown. Tapping the row opens the community by its thread key. Tapping the link
 * does not translate anything itself; it only reports the row's index to an OnTransButtonListener.
 * The owner pushes translated text back through setTranslationData, which also writes it into the
 * data object, so a later rebind keeps the translation. setVisibileTransButton must be called
 * before setData, because setData reads the flag it sets.
 */
package com.landarel.comma.activity.openchat.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.landarel.comma.R;
import com.landarel.comma.data.openchat.OpenCommunityInfoData;
import com.landarel.comma.databinding.LayoutOpenChatListBinding;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;

public class OpenChatListLayout extends LinearLayout {

    private Context mContext;
    private LayoutOpenChatListBinding mBinding;

    private OpenCommunityInfoData mData;
    private boolean mUseTranslation = false;

    /**
     * Index passed to the translate listener; it stays -1 until setLayoutIndex is called.
     */
    private int mIndex = -1;

    private OnTransButtonListener mOnTransButtonListener;

    public OpenChatListLayout(Context context) {
        super(context);
        initViews(context);
    }

    public OpenChatListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OpenChatListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public void setOnTransButtonListener(OnTransButtonListener onTransButtonListener) {
        mOnTransButtonListener = onTransButtonListener;
    }

    private void initViews(Context context) {
        mContext = context;
        // Inflated with attachToRoot false and then added by hand, so the bound layout becomes
        // this LinearLayout's only child.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_open_chat_list, this, false);
        mBinding = DataBindingUtil.bind(rootView);
        addView(rootView);

        setUIEventListener();
    }

    private void setUIEventListener() {
        mBinding.layoutRoot.setOnClickListener(view -> {
            // Reads mData at tap time, so a reused row opens whichever community was bound to it
            // last.
            Navigator.goCommunityInfo(mContext, mData.thread_key);
        });

        mBinding.textTrans.setOnClickListener(view -> {
            if (mOnTransButtonListener != null) {
                mOnTransButtonListener.onTransButton(mIndex);
            }
        });
    }

    public void setLayoutIndex(int index) {
        mIndex = index;
    }

    public void setData(OpenCommunityInfoData data) {
        mData = data;
        AppContext.setImageWithGlide(data.community_image, mBinding.ivBackgroundImage);
        mBinding.textName.setText(mData.community_name);
        mBinding.textIntroduce.setText(mData.community_description);
        // The member count arrives as a string and is parsed into the format argument, so
        // community_member must hold a decimal integer; for "25" the resource string is formatted
        // with 25.
        String memberText = String.format(mContext.getString(R.string.opencommunity_join_members),
                Integer.parseInt(mData.community_member));
        mBinding.textInfo.setText(memberText);

        // 번역
        String trans = mContext.getString(R.string.translate);
        SpannableString sString = new SpannableString(trans);
        sString.setSpan(new UnderlineSpan(), 0, sString.length(), 0);
        sString.setSpan(new StyleSpan(Typeface.BOLD), 0, sString.length(), 0);
        sString.setSpan(new StyleSpan(Typeface.ITALIC), 0, sString.length(), 0);
        mBinding.textTrans.setText(sString);

        // The link shows only when translation is enabled and this item has not been translated
        // yet; isTrans being true hides it, so each item is translated at most once.
        if (mUseTranslation) {
            if (mData.isTrans) {
                mBinding.textTrans.setVisibility(GONE);
            } else {
                mBinding.textTrans.setVisibility(VISIBLE);
            }
        } else {
            mBinding.textTrans.setVisibility(GONE);
        }
    }

    /**
     * Unlike setData, this shows the link without checking isTrans, so calling it after setData
     * can reveal the link on an item that is already translated.
     */
    public void setVisibileTransButton(boolean useTranslation) {
        mUseTranslation = useTranslation;
        if (useTranslation) {
            mBinding.textTrans.setVisibility(VISIBLE);
        } else {
            mBinding.textTrans.setVisibility(GONE);
        }
    }

    public String getCommName() {
        return mBinding.textName.getText().toString();
    }

    public String getCommDescription() {
        return mBinding.textIntroduce.getText().toString();
    }

    /**
     * Requires setData to have run, since it writes into mData; a type other than "name" or
     * "introduce" changes no text but still marks the item translated and hides the link.
     */
    public void setTranslationData(String type, String result) {
        mData.isTrans = true;
        if ("name".equals(type)) {
            mData.community_name = result;
            mBinding.textName.setText(result);
        } else if ("introduce".equals(type)) {
            mData.community_description = result;
            mBinding.textIntroduce.setText(result);
        }

        mBinding.textTrans.setVisibility(GONE);
    }

    public interface OnTransButtonListener {
        void onTransButton(int index);
    }
}
