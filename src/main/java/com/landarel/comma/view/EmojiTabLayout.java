/*
 * Tab view for one emoji: inflates the emoji-tab layout, loads the Emoji's url into the thumbnail
 * with Glide, and reports clicks on the root, with the tab's position, to an OnItemClickListener.
 */
package com.landarel.comma.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.landarel.comma.R;
import com.landarel.comma.data.Emoji;
import com.landarel.comma.databinding.LayoutEmojiTabBinding;
import com.landarel.comma.listener.OnItemClickListener;
import com.landarel.comma.utils.AppContext;

public class EmojiTabLayout extends LinearLayout {
    private Context mContext;
    private int mPosition = 0;
    private Emoji mData;
    private LayoutEmojiTabBinding mBinding;
    private OnItemClickListener mListener;

    public EmojiTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public EmojiTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmojiTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.layout_emoji_tab, this, false);
        mBinding = DataBindingUtil.bind(v);
        addView(v);
        // The listener is not null-checked, so setOnItemClickListener must be called before the
        // tab can be tapped; the reported position is whatever setData stored, 0 before then.
        mBinding.layoutRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(view, mPosition);
            }
        });
    }

    public void setData(int position, Emoji data){
        mPosition = position;
        mData = data;
        AppContext.getInstance();
        AppContext.setImageWithGlide(mData.url, mBinding.imgThumb);
        // The root view carries the Emoji as its tag, so the click handler's view argument lets a
        // listener read the item without looking up the position.
        mBinding.layoutRoot.setTag(mData);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
}
