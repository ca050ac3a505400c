/*
 * Shows recommended friends in two tabs: the first sets the request type to "foreign" and the
 * second to an empty string. Each request sends the type and the current page to FriendViewModel,
 * and the LiveData observer either replaces the adapter contents or appends to them. Position 0 of
 * the adapter is always a blank Friend that is drawn as a header showing the friend count.
 * Scrolling to the end loads the next page, but only on the second tab. A phone shake, read from
 * the accelerometer, reloads only the first tab. After a friend is added, the list reloads from
 * page 1; the fields mType, mPage, mIsMore, mTotalCount and mIsShakeDataLoad are shared between
 * the listeners and the observer.
 */
package com.landarel.comma.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.ListRecommandFriend;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityRecmFriendListBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class RecmFriendListActivity extends BaseActivity<ActivityRecmFriendListBinding> implements SensorEventListener {
    private int mSelectTabPosition = 0;
    /**
     * The first tab sets "foreign" and the second sets "". The value decides whether scroll paging
     * runs (only for ""), whether a shake reloads (only for a non-empty type), and whether the
     * header shows its guide message.
     */
    private String mType = "foreign";

    private FriendViewModel mFriendViewModel;
    /***********************************************
     * 센서 변수
     ************************************************/
    private static final float SHAKE_THRESHOLD_GRAVITY = 3f;
    /**
     * Window in milliseconds after an accepted shake. Inside it, a new shake is dropped only while
     * the earlier shake's load is still pending.
     */
    private static final int SHAKE_SKIP_TIME = 500;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private boolean mIsGyroscope = true;
    /**
     * Wall-clock time in milliseconds of the last shake that started a request.
     */
    private long mShakeTime;
    /**
     * Set when a shake starts a request and cleared by the list observer on success or error, so
     * one slow load is not stacked with repeat shakes.
     */
    private boolean mIsShakeDataLoad = false;


    private LinearLayoutManager mLayoutManager;

    /**
     * 1-based page number sent with every request. It is rolled back on error and reset by
     * initPagingInfo.
     */
    private int mPage = 1;
    /**
     * True while a next-page request is in flight. It tells the observer to append instead of
     * replace, and it blocks duplicate scroll requests.
     */
    private boolean mIsMore = false;
    /**
     * Total friend count from the last successful response. Scroll paging compares it with the
     * number of rows loaded.
     */
    private int mTotalCount = 0;

    private RecyclerViewAdapter mAdapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RecmFriendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // initObserve must run first because it sets mFriendViewModel, which
        // requestRecommandFriend uses. initializeUIComponent creates mAdapter, which the observer
        // fills.
        initObserve();
        initializeUIComponent();

        requestRecommandFriend(mType);
    }

    @Override
    protected void setUIEventListener() {
        // A click listener that does nothing still makes the overlay consume taps, so rows
        // underneath can't be pressed while loading.
        mBinding.layoutProgress.setOnClickListener( (View view) -> {});


        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.
                        getLayoutManager()).findLastCompletelyVisibleItemPosition();
                // This holds the last index, which equals the number of friend rows because of the
                // header. Example: total 45, header plus 20 friends gives 21 items, so itemCount
                // is 20. When row 20 is fully visible and 45 > 20, page 2 is requested.
                int itemCount = recyclerView.getAdapter().getItemCount() - 1;

                if (lastVisibleItemPosition == itemCount) {
                    if (mTotalCount > itemCount) {
                        // Paging runs only on the second tab. mIsMore stays true until the
                        // observer answers, so further scroll callbacks don't re-request.
                        if (mType.equals("") && !mIsMore) {
                            mIsMore = true;

                            mPage++;
                            requestRecommandFriend(mType);
                        }
                    }
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recm_friend_list;
    }

    @Override
    protected void initializeUIComponent() {
        mSensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // Records whether both an accelerometer and a gyroscope exist. Only the accelerometer is
        // registered for shake detection.
        if (mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
                && mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null) {
            mIsGyroscope = true;
        } else {
            mIsGyroscope = false;
        }


        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);


        // Builds the two tabs. The TextView's tag carries the tab index, and the inflated root
        // view carries the selected state. Tab 0 starts selected, which matches the initial mType
        // of "foreign".
        for (int i = 0; i < 2; i++) {
            View view = LayoutInflater.from(RecmFriendListActivity.this).inflate(R.layout.recm_comma_friend_tabs_item, null);
            TextView textCategory = (TextView) view.findViewById(R.id.text_category);
            textCategory.setText((i == 0) ? getString(R.string.recm_type_1) : getString(R.string.recm_type_2));
            textCategory.setTag(i);
            textCategory.setOnClickListener((View v) -> {
                int pos = (int) v.getTag();
                mSelectTabPosition = pos;
                // Every tab is deselected before the clicked one is selected, so exactly one tab
                // shows as selected.
                unSelectAllCategory();
                view.setSelected(true);


                if (pos == 0) {
                    // Paging is reset before the type changes, so the new request asks for page 1
                    // and the observer (with mIsMore false) replaces the list instead of
                    // appending.
                    initPagingInfo();
                    mType = "foreign";
                    requestRecommandFriend(mType);
                } else {
                    initPagingInfo();
                    mType = "";
                    requestRecommandFriend(mType);
                }
            });


            mBinding.layoutCategory.addView(view);
            if (i == 0) {
                view.setSelected(true);
            }
        }
    }

    /**
     * Clears the selected state of every child in the tab container.
     */
    private void unSelectAllCategory() {
        int childCount = mBinding.layoutCategory.getChildCount();
        for (int i = 0; i < childCount; i++) {
            mBinding.layoutCategory.getChildAt(i).setSelected(false);
        }
    }


    private void initObserve() {
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);
        // Only SUCCESS and ERROR are handled here; other states leave the UI unchanged. Both
        // handled states hide the progress overlay that requestRecommandFriend showed.
        mFriendViewModel.getListRecommandFriend().observe(this, new Observer<Resource<ListRecommandFriend>>() {
            @Override
            public void onChanged(Resource<ListRecommandFriend> listRecommandFriendResource) {
                if (listRecommandFriendResource.status == Status.SUCCESS) {
                    if (listRecommandFriendResource.data != null) {
                        mTotalCount = listRecommandFriendResource.data.total_count;

                        // A fresh load (tab switch, shake, initial load or reload after adding)
                        // rebuilds the whole list. A paging load appends to it.
                        if (!mIsMore) {
                            mAdapter.clear();

                            ArrayList<Friend> list = new ArrayList<>();
                            // This blank Friend takes position 0, which onBindViewHolder draws as
                            // the header. Even an empty response therefore leaves one item with a
                            // count of 0.
                            Friend item = new Friend();
                            list.add(item);
                            if (listRecommandFriendResource.data.list != null && listRecommandFriendResource.data.list.size() > 0) {
                                list.addAll(listRecommandFriendResource.data.list);
                            }
                            mAdapter.setData(list);

                            mIsShakeDataLoad = false;
                            mIsMore = false;
                        } else {
                            // Appends only a non-empty page. mIsShakeDataLoad is cleared only
                            // here, while mIsMore is always cleared.
                            if (listRecommandFriendResource.data.list != null && listRecommandFriendResource.data.list.size() > 0) {
                                mAdapter.addItems(listRecommandFriendResource.data.list);
                                mIsShakeDataLoad = false;
                            }

                            mIsMore = false;
                        }
                    }



                    mBinding.layoutProgress.setVisibility(View.GONE);
                } else if (listRecommandFriendResource.status == Status.ERROR) {
                    // Undoes the scroll's page increment so the next scroll retries the same page.
                    // Example: page 3 fails, mPage goes back to 2, and the next scroll increments
                    // it to 3 again. mPage never drops below 1.
                    if (mPage > 1) {
                        mPage--;
                    }
                    mIsShakeDataLoad = false;
                    mIsMore = false;

                    mBinding.layoutProgress.setVisibility(View.GONE);
                }
            }
        });

        mFriendViewModel.getAddFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> addFriend) {
                if (addFriend.status == Status.SUCCESS) {
                    // After a successful add, this starts the background service with argument 10,
                    // then reloads the current type from page 1 so the list reflects the change.
                    CommaApplication.startBackgroundService(RecmFriendListActivity.this, 10);
                    initPagingInfo();
                    requestRecommandFriend(mType);
                } else if (addFriend.status == Status.ERROR) {
                }
            }
        });
    }

    /**
     * Restores the state for a first-page load. It must run before a request that should replace
     * the list.
     */
    private void initPagingInfo() {
        mPage = 1;
        mIsMore = false;
        mTotalCount = 0;
    }


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];

            // Each axis is divided by Earth gravity to get g units, then the vector length is
            // taken. Example: (0, 0, 9.81) gives 1 g, while (20, 20, 9.81) gives about 3.0 g, just
            // below the threshold.
            float gX = x / SensorManager.GRAVITY_EARTH;
            float gY = y / SensorManager.GRAVITY_EARTH;
            float gZ = z / SensorManager.GRAVITY_EARTH;
            float gForce = (float) Math.sqrt((gX * gX + gY * gY + gZ * gZ));

            if (gForce > SHAKE_THRESHOLD_GRAVITY) {
                long shakeTime = System.currentTimeMillis();
                // A shake within 500 ms of the last accepted one is ignored only while its load is
                // still pending. Once the observer clears the flag, a shake is accepted even
                // inside the window.
                if (mShakeTime + SHAKE_SKIP_TIME > shakeTime) {
                    if (mIsShakeDataLoad) {
                        return;
                    }
                }

                // The second tab ("") never reloads on shake.
                if (mType.equals("")) {
                    return;
                }

                // The load is marked pending before the request. The request reuses mPage, which
                // paging never changes on the first tab. Because mIsMore is false, the observer
                // replaces the list.
                mIsShakeDataLoad = true;
                mShakeTime = shakeTime;

                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(1000);
                requestRecommandFriend(mType);
                Log.e("@@@SHAKE", "onSensorChanged shake 발생");
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mSensorManager != null) {
            // The listener is registered only while the activity is resumed and is removed in
            // onPause, so sensor events stop in the background. The null check covers the case
            // where initializeUIComponent has not set the manager.
            mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }


    /**
     * Shows the overlay, then passes type and mPage to the ViewModel. The result arrives through
     * the observer in initObserve, which hides the overlay.
     */
    private void requestRecommandFriend(String type) {
        mBinding.layoutProgress.setVisibility(View.VISIBLE);
        mFriendViewModel.setListRecommandFriendValue(type, mPage);
    }

    private void requestAddFriend(String userXid) {
        mFriendViewModel.setAddFriend(userXid);
    }


    /**
     * Holds the Friend rows with the header placeholder at index 0. setData replaces the rows and
     * addItems appends a page; each change redraws the whole list.
     */
    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private ArrayList<Friend> mItems;

        public RecyclerViewAdapter() {
            mItems = new ArrayList<>();
        }

        /**
         * Copies the given items into a new list instead of keeping a reference to the caller's
         * list.
         */
        public RecyclerViewAdapter(ArrayList<Friend> items) {
            mItems = new ArrayList<>();
            mItems.clear();
            mItems.addAll(items);
        }

        public void addItems(ArrayList<Friend> items) {
            mItems.addAll(items);
            notifyDataSetChanged();
        }


        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_friend_item, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // The header shows the list size minus the placeholder. For example, 21 items show
            // "20". The guide message is visible only on the "foreign" tab.
            if (position == 0) {
                holder.layoutGroup.setVisibility(View.VISIBLE);
                holder.textGroupType.setText(R.string.recommend_friend);
                String personnel = String.valueOf(mItems.size() - 1);
                holder.textGroupCount.setText(personnel);
                holder.layoutContent.setVisibility(View.GONE);

                if (mType.equals("foreign")) {
                    holder.textGuideMsg.setVisibility(View.VISIBLE);
                } else {
                    holder.textGuideMsg.setVisibility(View.GONE);
                }
            } else {
                holder.layoutGroup.setVisibility(View.GONE);
                holder.layoutContent.setVisibility(View.VISIBLE);

                // A flag is shown only when the friend's nation number differs from the logged-in
                // user's. It is read from the asset flag/<nation_number>.jpg. On IOException, such
                // as a missing asset, the flag is hidden with INVISIBLE, which keeps its layout
                // space.
                String userNationNum = Preferences.getLoginUserInfo().nation_number;
                String nationNumber = mItems.get(position).nation_number;
                if (!userNationNum.equals(nationNumber)) {
                    try {
                        InputStream is = RecmFriendListActivity.this.getResources().getAssets().open("flag/" + nationNumber + ".jpg");
                        Drawable d = Drawable.createFromStream(is, null);
                        holder.imgNation.setImageDrawable(d);
                        is.close();
                        holder.imgNation.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        holder.imgNation.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.imgNation.setVisibility(View.INVISIBLE);
                }

                AppContext.setImageWithGlide(mItems.get(position).user_profile_img_url, holder.imgThumb);
                holder.textName.setText(mItems.get(position).friend_name);
                holder.textMsg.setText(mItems.get(position).user_status_msg);

                // The bound Friend is stored as the view's tag, so the listener reads the item
                // that is currently bound. Listeners are set again on every bind because row views
                // are recycled.
                holder.imgAdd.setTag(mItems.get(position));
                holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Friend fnd = (Friend) view.getTag();
                        if (fnd != null) {
                            requestAddFriend(fnd.user_xid);
                        }
                    }
                });


                // The whole row opens the friend's profile by user_xid. The activity is stored in
                // CommaApplication.mPrevisuActivity before navigating.
                holder.itemView.setTag(mItems.get(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Friend fnd = (Friend) view.getTag();

                        if (fnd != null) {
                           CommaApplication.mPrevisuActivity = RecmFriendListActivity.this;
                            Navigator.goFriendProfile(RecmFriendListActivity.this, fnd.user_xid);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public void setData(ArrayList<Friend> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * One layout serves both the header and the friend rows. onBindViewHolder switches between
     * layoutGroup and layoutContent by position.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        View layoutGroup;
        TextView textGroupType;
        ImageView imgNation;
        TextView textGroupCount;

        View layoutContent;
        TextView textGuideMsg;
        ImageView imgThumb;
        TextView textName;
        TextView textMsg;
        ImageView imgAdd;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutContent = itemView.findViewById(R.id.layout_content);
            textGuideMsg = (TextView) itemView.findViewById(R.id.text_guide_msg);
            layoutGroup = itemView.findViewById(R.id.layout_group);
            textGroupType = itemView.findViewById(R.id.text_group_type);
            imgNation = itemView.findViewById(R.id.img_nation);
            textGroupCount = itemView.findViewById(R.id.text_group_count);

            imgThumb = (ImageView) itemView.findViewById(R.id.img_thumb);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textMsg = (TextView) itemView.findViewById(R.id.text_msg);
            imgAdd = (ImageView) itemView.findViewById(R.id.img_add);

        }
    }

}
