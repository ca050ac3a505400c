/*
 * Collapsible contact group: tapping the title bar shows or hides a RecyclerView of contacts, and
 * each row offers an SMS invite. setData keeps the full list in mContactAllList and shows at most
 * LOAD_COUNT rows. moreData appends the next page while the group is open, using mCurrentCount and
 * mTotalCount as the cursor. ContactThread fetches a list through CommonUtils.getContactList and
 * replaces the adapter's rows on the UI thread.
 */
package com.landarel.comma.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.databinding.LayoutGroupViewBinding;
import com.landarel.comma.network.request.ContactRequest;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;

public class GroupContactListLayout extends LinearLayout {
    private static final int LOAD_COUNT = 30;
    private Context mContext;
    private LayoutGroupViewBinding mBinding;
    private LinearLayoutManager mLayoutManager;
    private RecyclerViewAdapter mAdapter;
    /**
     * Starts open, which matches the arrow visibility set in initView.
     */
    private boolean mIsOpen = true;
    private int mTotalCount = 0;
    private int mCurrentCount = 0;
    /**
     * Held only while moreData copies and appends a page, so a re-entrant call in that window adds
     * nothing.
     */
    private boolean mScrollLock = false;

    public GroupContactListLayout(Context context) {
        super(context);
        initView(context);
    }

    public GroupContactListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroupContactListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.layout_group_view, this, false);
        mBinding = DataBindingUtil.bind(v);
        addView(v);

        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new RecyclerViewAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.imgArrowOpen.setVisibility(VISIBLE);
        mBinding.imgArrowClose.setVisibility(INVISIBLE);

        mBinding.layoutTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mIsOpen = !mIsOpen;
                if(mIsOpen){
                    mBinding.imgArrowOpen.setVisibility(VISIBLE);
                    mBinding.imgArrowClose.setVisibility(INVISIBLE);
                    mBinding.recyclerView.setVisibility(VISIBLE);
                }else {
                    mBinding.imgArrowOpen.setVisibility(INVISIBLE);
                    mBinding.imgArrowClose.setVisibility(VISIBLE);
                    mBinding.recyclerView.setVisibility(GONE);
                }
            }
        });
        // Field initializers run right after super() and before initView, so contactList and
        // mContactAllList are already allocated here.
        contactList.clear();

    }

    public void setTitle(String title){
        mBinding.textTitle.setText(title);
    }

    public void setData(ArrayList<ContactRequest> list){
        mContactAllList.clear();
        mContactAllList.addAll(list);
        mTotalCount = mContactAllList.size();

        ArrayList<ContactRequest> listData = new ArrayList<>();
        // An empty list leaves the adapter untouched, so mCurrentCount then equals whatever rows
        // the adapter already held. Example: 75 contacts give mTotalCount 75, rows 0 to 29 are
        // shown, and mCurrentCount is 30.
        if(mContactAllList.size() > 0){
            if(mContactAllList.size() > LOAD_COUNT){
                for(int i = 0; i < 30; i++){
                    listData.add(mContactAllList.get(i));
                }
            }else{
                listData.addAll(mContactAllList);
            }

            mAdapter.setData(listData);
        }
        mCurrentCount = mAdapter.getItemCount();
    }

    private ArrayList<ContactRequest> mContactAllList = new ArrayList<>();
    public void moreData(){
        // Returns at once while collapsed; paging resumes from the same cursor after the group is
        // reopened.
        if(!mIsOpen) return ;

        if(mCurrentCount < mTotalCount){
            if(!mScrollLock) {
                mScrollLock = true;
                int nLeftCount = mTotalCount - mCurrentCount;

                ArrayList<ContactRequest> listData = new ArrayList<>();
                // Continuing with 75 contacts: from 30, 45 remain, so rows 30 to 59 are copied and
                // mCurrentCount becomes 60; the next call copies the last 15 and reaches 75, after
                // which calls do nothing.
                if(nLeftCount > LOAD_COUNT){
                    for(int i = mCurrentCount; i < mCurrentCount + LOAD_COUNT; i++){
                        listData.add(mContactAllList.get(i));
                    }
                }else{
                    for(int i = mCurrentCount; i < mCurrentCount + nLeftCount; i++){
                        listData.add(mContactAllList.get(i));
                    }
                }
                // posStart is the old item count, which is where the adapter appends, so the
                // inserted-range notice lines up with the new rows.
                mAdapter.addData(listData, mCurrentCount,mCurrentCount + LOAD_COUNT);
                mScrollLock = false;
                mCurrentCount = mAdapter.getItemCount();
                Log.e("@@@TAG", "moreData");
            }
        }

    }


    class ContactThread extends Thread
    {
        @Override
        public void run()
        {

            // Runs off the UI thread; the result is shown only after a 10-second sleep.
            contactList = CommonUtils.getContactList(mContext);
            try{
                Thread.sleep(10000);
            }catch (Exception e){
                e.printStackTrace();
            }

            ((Activity)mContext).runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Adapter changes must happen on the UI thread, hence runOnUiThread, which
                    // also needs mContext to be an Activity or the cast throws. This replaces the
                    // paged rows with the whole list and leaves the paging counters as they were.
                    mAdapter.setData(contactList);
                }
            });
        }
    }

    private ArrayList<ContactRequest> contactList = new ArrayList<>();

    private class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView textGroup;
        ImageView imgThumb;
        TextView textName;
        TextView textMsg;
        Button btnInvite;
        View viewUnder;

        /**
         * The shared friend-item row is reused here: the group header, message and divider are
         * hidden and the invite button is shown.
         */
        RecyclerViewHolder(View view){
            super(view);
            imgThumb = (ImageView)view.findViewById(R.id.img_thumb);
            textGroup = (TextView)view.findViewById(R.id.text_group);
            textGroup.setVisibility(View.GONE);
            textName = (TextView)view.findViewById(R.id.text_name);
            textMsg = (TextView)view.findViewById(R.id.text_msg);
            textMsg.setVisibility(View.GONE);
            btnInvite = (Button)view.findViewById(R.id.btn_invite);
            btnInvite.setVisibility(View.VISIBLE);
            viewUnder = (View)view.findViewById(R.id.view_under);
            viewUnder.setVisibility(View.GONE);
        }
    }


    private class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        /**
         * Rows currently displayed; they grow by pages through addData or are replaced as a whole
         * by setData.
         */
        private ArrayList<ContactRequest> mItems = new ArrayList();
        private Context mContext;

        public RecyclerViewAdapter(Context context) {
            mContext = context;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_friend_item,parent,false);
            return new RecyclerViewHolder(view);
        }

        public void setData(ArrayList<ContactRequest> list){
            mItems.clear();
            mItems.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Appends after the current items; the notice starts at posStart, so callers pass the size
         * before the append.
         */
        public void addData(ArrayList<ContactRequest> list, int posStart, int posEnd){
            mItems.addAll(list);
            notifyItemRangeInserted(posStart, list.size());
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            AppContext.getInstance();
            // Every contact gets the same default user icon.
            AppContext.setImageWithGlide(R.drawable.icon_user, holder.imgThumb);
            holder.textName.setText(mItems.get(position).contact_name);
            // The button carries its row's contact as a tag, so the click reads the contact bound
            // at click time rather than a captured position.
            holder.btnInvite.setTag(mItems.get(position));
            holder.btnInvite.setOnClickListener(new OnClickListener(){
                @Override
                public void onClick(View view) {
                    Toast.makeText(mContext, "onClick", Toast.LENGTH_SHORT).show();
                    // The invite text formats the logged-in user's c_code into invite_message.
                    String strSMS = String.format(mContext.getString(R.string.invite_message), Preferences.getLoginUserInfo().c_code);

                    try {
                        // ACTION_SENDTO with an sms: URI addresses the contact's phone_number and
                        // prefills sms_body; if startActivity fails, for example because no app
                        // can handle it, the exception is only printed.
                        Uri smsUri = Uri.parse("sms:" + ((ContactRequest) view.getTag()).phone_number);
                        Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
                        intent.putExtra("sms_body", strSMS);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

}
