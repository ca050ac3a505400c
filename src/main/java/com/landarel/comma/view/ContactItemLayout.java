/*
 * Inflates the contact-list-item layout into this LinearLayout, sets a click listener on the
 * invite button, and keeps the ContactRequest passed to setData.
 */
package com.landarel.comma.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.landarel.comma.R;
import com.landarel.comma.databinding.LayoutContactListItemBinding;
import com.landarel.comma.network.request.ContactRequest;

public class ContactItemLayout extends LinearLayout {
    private LayoutContactListItemBinding mBinding;
    private Context mContext;
    private ContactRequest mData;

    public ContactItemLayout(Context context) {
        super(context);
        initView(context);
    }

    public ContactItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContactItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        // attachToRoot is false, so the returned view is the inflated root that bind expects; it
        // is added explicitly two lines below.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_contact_list_item, this, false);
        mBinding = DataBindingUtil.bind(v);
        addView(v);
        // Runs after binding because the listener goes on mBinding.btnInvite, which is null until
        // bind returns.
        setUIEventListener();
    }

    private void setUIEventListener(){
        mBinding.btnInvite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public void setData(ContactRequest data){
        mData = data;
    }
}
