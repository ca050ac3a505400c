/*
 * Shows the links shared in one chat thread as preview cards and fills in missing previews by
 * fetching each page's Open Graph tags, one page at a time. DataMakeTask builds the link items for
 * mThreadKey. Items whose siteLoad is false are queued in mRequestUrlList and walked in order by
 * jsonThreadStart. Each JsoupAsyncTask stores its result through MessageThreadManager and then
 * triggers a list reload. In edit mode, selected cards are deleted with one request per index,
 * sent one after another and sharing mDeleteListIndex as the cursor. A long press on a loaded card
 * offers copy, forward or share, and a forwarded link is handed back to the caller as the activity
 * result.
 */
package com.landarel.comma.activity.openchat.menu;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.chatting.PassMessageActivity;
import com.landarel.comma.activity.openchat.task.DataMakeTask;
import com.landarel.comma.activity.openchat.task.OnDataMakeTaskListener;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.custom.SelectAlertDialog;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.MediaInfoItem;
import com.landarel.comma.databinding.ActivityOpenChatLinkBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.DeleteMessageApi;
import com.landarel.comma.message.manager.MessageThreadManager;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The delete button is shown only when the caller passes ARG_IS_ADMIN as true. Back presses are
 * ignored while a deletion chain holds mIsLock.
 */
public class OpenChatLinkActivity extends BaseActivity<ActivityOpenChatLinkBinding> {

    /**
     * Keys for the intent extras read in initView. If an extra is missing, the thread key stays
     * empty and the admin flag stays false.
     */
    public static final String ARG_THREAD_KEY = "arg_thread_key";
    public static final String ARG_IS_ADMIN = "arg_is_admin";
    /**
     * Matched in onActivityResult to recognise the result coming back from PassMessageActivity.
     */
    public static final int REQUEST_CODE_PASS_MESSAGE = 6002;

    private RecyclerViewAdapter mAdapter;
    private boolean mIsEditMode = false;
    private String mThreadKey = "";
    /**
     * Latest full link list for the thread, replaced whenever DataMakeTask or the list observer
     * delivers data.
     */
    private List<MediaInfoItem> mUrlList = new ArrayList<>();
    /**
     * Snapshot taken by makeUrlLinkList of the items still lacking a preview. The fetch chain
     * indexes into it with mCount.
     */
    private List<MediaInfoItem> mRequestUrlList = new ArrayList<>();
    private boolean mIsAdmin = false;
    private OpenCommunityViewModel mOpenCommunityViewModel;
    /**
     * Set by showDialog and cleared by hideDialog, so it is true only while a deletion is in
     * flight.
     */
    private boolean mIsLock = false;
    /**
     * Queue of community_file_idx values to delete. mDeleteListIndex points at the request
     * currently in flight and is advanced after each success.
     */
    private List<String> mDeleteFileIndexList = new ArrayList<>();
    private int mDeleteListIndex = 0;
    /**
     * Link chosen for forwarding. It is kept here until PassMessageActivity returns, because the
     * result arrives in a later callback.
     */
    private String mSelectPassLink = "";
    private HashMap<Integer, Integer> mRequestSeqMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_chat_link;
    }

    /**
     * Only one loading task is kept. loadData cancels the previous one before creating a
     * replacement.
     */
    private DataMakeTask mDataMakeTask;

    @Override
    protected void initView() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
            mIsAdmin = getIntent().getExtras().getBoolean(ARG_IS_ADMIN, false);
        }

        // INVISIBLE, rather than GONE, keeps the button's space in the header layout.
        if (mIsAdmin) {
            mBinding.btnDelete.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnDelete.setVisibility(View.INVISIBLE);
        }
        mUrlList.clear();
        mRequestSeqMap.clear();
        initObserve();
        initializeUIComponent();

        // Passing true makes the first result start the preview fetch chain.
        loadData(true);
    }

    /**
     * When flag is true, the result restarts the preview queue through makeUrlLinkList. When flag
     * is false, the result only refreshes the list. The fetch callbacks and the deletion path pass
     * false, so a reload does not restart a chain that is already running.
     */
    private void loadData(boolean flag) {
        if (mDataMakeTask != null) {
            mDataMakeTask.cancel(true);
        }
        mDataMakeTask = new DataMakeTask(this, mThreadKey, Integer.MAX_VALUE, "url");
        mDataMakeTask.setResultListener(new OnDataMakeTaskListener() {
            @Override
            public void onMakeResult(List<MediaInfoItem> urlItems) {
                // A null or empty result counts as empty, and the adapter is cleared so stale
                // cards do not stay on screen.
                if (urlItems != null && urlItems.size() > 0) {
                    mBinding.recyclerView.setVisibility(View.VISIBLE);
                    mBinding.layoutEmpty.setVisibility(View.GONE);
                    mUrlList.clear();
                    mUrlList.addAll(urlItems);
                    if (flag) {
                        makeUrlLinkList();
                    }
                    // setData copies the items into the adapter's own list, so later changes to
                    // mUrlList are not shown until the next setData.
                    mAdapter.setData(mUrlList);
                } else {
                    mBinding.recyclerView.setVisibility(View.GONE);
                    mUrlList.clear();
                    mAdapter.clear();
                    mBinding.layoutEmpty.setVisibility(View.VISIBLE);
                }
            }

            // Empty and error results switch to the empty layout but leave mUrlList and the
            // adapter contents untouched.
            @Override
            public void onMakeEmpty() {
                mBinding.layoutEmpty.setVisibility(View.VISIBLE);
                mBinding.recyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onMakeError() {
                mBinding.layoutEmpty.setVisibility(View.VISIBLE);
                mBinding.recyclerView.setVisibility(View.GONE);
            }
        });
        mDataMakeTask.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The running task is cancelled only if it is not already cancelled, and the reference is
        // cleared in that same branch.
        if (mDataMakeTask != null) {
            if (!mDataMakeTask.isCancelled()) {
                mDataMakeTask.cancel(true);
                mDataMakeTask = null;
            }
        }
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(v -> finish());

        mBinding.btnDelete.setOnClickListener(v -> {
            // Leaving edit mode clears every selection flag. unSelect does not notify the view
            // itself; the notifyDataSetChanged inside setEditMode redraws the checkmarks and
            // selection together.
            mIsEditMode = !mIsEditMode;
            if (!mIsEditMode) {
                mAdapter.unSelect();
                mBinding.btnLinkDelete.setVisibility(View.GONE);
            } else {
                mBinding.btnLinkDelete.setVisibility(View.VISIBLE);
            }
            mAdapter.setEditMode(mIsEditMode);
        });

        // Deletes only the selected cards, after confirmation.
        mBinding.btnLinkDelete.setOnClickListener(v -> {
            showDeleteSelectData();
        });
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while a deletion chain runs. The activity then stays open until
        // hideDialog clears the lock.
        if (mIsLock) return;
        finish();
    }

    @Override
    public void clickProgress(View v) {

    }

    /**
     * Registers two LiveData observers tied to this activity's lifecycle. The list observer
     * refills mUrlList and restarts the preview queue. The delete observer drives the delete-all
     * chain.
     */
    private void initObserve() {
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);
        mOpenCommunityViewModel.getListCommunityFile().observe(this, new Observer<Resource<List<MediaInfoItem>>>() {
            @Override
            public void onChanged(Resource<List<MediaInfoItem>> res) {
                // SUCCESS with items starts a fresh preview queue. SUCCESS without items, or
                // ERROR, empties both lists and shows the empty layout. Any other status is
                // ignored.
                if (res.status == Status.SUCCESS) {
                    if (res.data != null && res.data.size() > 0) {
                        mBinding.recyclerView.setVisibility(View.VISIBLE);
                        mBinding.layoutEmpty.setVisibility(View.GONE);
                        mUrlList.clear();
                        mUrlList.addAll(res.data);
                        makeUrlLinkList();
                    } else {
                        mBinding.recyclerView.setVisibility(View.GONE);
                        mUrlList.clear();
                        mAdapter.clear();
                        mBinding.layoutEmpty.setVisibility(View.VISIBLE);
                    }
                } else if (res.status == Status.ERROR) {
                    mUrlList.clear();
                    mAdapter.clear();
                    mBinding.recyclerView.setVisibility(View.GONE);
                    mBinding.layoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        });

        // Each success advances the cursor and sends the next index. For example, with
        // ["a","b","c"] the cursor goes to 1 and 2 while requests continue; at 3, size 3 is not
        // greater than 3, so the chain unlocks and reloads the list. An error stops the chain at
        // the failing index, shows the server message and reloads.
        mOpenCommunityViewModel.getDeleteCommunityFile().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> res) {
                if (res.status == Status.SUCCESS) {
                    mDeleteListIndex++;
                    if (mDeleteFileIndexList.size() > mDeleteListIndex) {
                        requestDeleteCommunityFileAll(mThreadKey, mDeleteFileIndexList.get(mDeleteListIndex));
                    } else {
                        hideDialog();
                        mIsLock = false;
                        requestListCommunityFile(mThreadKey, "url");
                    }
                } else if (res.status == Status.ERROR) {
                    hideDialog();
                    showAlertDialog(res.message);
                    mIsLock = false;
                    requestListCommunityFile(mThreadKey, "url");
                }
            }
        });
    }

    /**
     * The result is not returned here; it comes back through the getListCommunityFile observer.
     */
    private void requestListCommunityFile(String threadKey, String fileType) {
        mOpenCommunityViewModel.setListCommunityFileValue(threadKey, fileType);
    }

    @Override
    protected void initializeUIComponent() {
        // The same dimension is used for the horizontal and vertical gaps; see getItemOffsets for
        // how it is split.
        RecyclerWidthHeightDecoration itemDecoration = new RecyclerWidthHeightDecoration(
                getResources().getDimensionPixelSize(R.dimen.width_36), getResources().getDimensionPixelSize(R.dimen.width_36));
        mBinding.recyclerView.addItemDecoration(itemDecoration);
        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Collects the items without a preview, resets the counters and starts only the first fetch.
     * Each following fetch is started from the previous one's callback, so this chain runs one
     * request at a time. For example, five items with two unloaded give mTotalCount 2, the label
     * "0/2 Loading..." and a fetch of queue entry 0.
     */
    private void makeUrlLinkList() {
        mRequestUrlList.clear();
        for (MediaInfoItem item : mUrlList) {
            if (!item.siteLoad) mRequestUrlList.add(item);
        }
        mTotalCount = mRequestUrlList.size();
        mCount = 0;

        // With nothing to fetch, the progress label is hidden and no task is started.
        if (mTotalCount > 0) {
            mBinding.textSyncDataInfo.setText(mCount + "/" + mTotalCount + " Loading...");
            mBinding.textSyncDataInfo.setVisibility(View.VISIBLE);
            jsonThreadStart(mCount, mRequestUrlList.get(mCount).file_path, mRequestUrlList.get(mCount).seq);
        } else {
            mBinding.textSyncDataInfo.setVisibility(View.GONE);
        }
    }

    /**
     * mTotalCount is the queue length. mCount is both the number of finished fetches and the index
     * of the next queue entry to fetch.
     */
    private int mTotalCount = 0;
    private int mCount = 0;

    /**
     * Keeps the "done/total Loading..." label in step with the counters.
     */
    private synchronized void upateLoadingCount() {
        mBinding.textSyncDataInfo.setText(mCount + "/" + mTotalCount + " Loading...");
    }

    /**
     * Fetches one queued link. The callback increments mCount, updates the label and reloads the
     * list with flag false so the new preview appears. It then starts the next entry while mCount
     * is below mTotalCount. With a total of 2: after the first result mCount is 1 and entry 1 is
     * fetched; after the second, mCount is 2 and the label is hidden.
     */
    private void jsonThreadStart(int count, String linkUrl, int seq) {
        JsoupAsyncTask jsoupAsyncTask = new JsoupAsyncTask(linkUrl, String.valueOf(seq), count, new OnWebInfoListener() {
            @Override
            public void onWebInfoResult(int count, String siteName, String siteDesc, String siteImage) {
                mCount++;
                upateLoadingCount();
                loadData(false);
                // The bound is checked against mTotalCount, so get(mCount) stays within the queue
                // built by makeUrlLinkList.
                if (mTotalCount > mCount) {
                    jsonThreadStart(mCount, mRequestUrlList.get(mCount).file_path, mRequestUrlList.get(mCount).seq);
                } else {
                    mBinding.textSyncDataInfo.setVisibility(View.GONE);
                }
            }
        });
        jsoupAsyncTask.execute();
    }

    /**
     * Results are passed through fields rather than the return value. The empty-string defaults
     * are what gets reported when the fetch fails or the page has no Open Graph tags.
     */
    @SuppressLint("StaticFieldLeak")
    class JsoupAsyncTask extends AsyncTask {
        /**
         * this_url is the item's file_path. seq is the message sequence in string form, used as
         * the key for updateSiteInfo.
         */
        String this_url;
        String seq;
        int position;
        String siteName = "";
        String siteDesc = "";
        String siteImage = "";
        OnWebInfoListener mListener;

        JsoupAsyncTask(String url, String seq, int position, OnWebInfoListener listener) {
            this.this_url = url;
            this.seq = seq;
            this.position = position;
            this.mListener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] par1) {
            try {
                Document document = Jsoup.connect(this_url).get();
                // Open Graph tags supply the link preview title, image and description
                Elements meta = document.select("meta[property^=og:]");

                if (meta.size() > 0) {
                    // If a property appears more than once, the last matching tag wins. Tags other
                    // than og:title, og:image and og:description are ignored.
                    for (int i = 0; i < meta.size(); i++) {
                        Element ele = meta.get(i);
                        String property = ele.attr("property");
                        if ("og:title".equals(property)) {
                            siteName = ele.attr("content");
                        } else if ("og:image".equals(property)) {
                            siteImage = ele.attr("content");
                        } else if ("og:description".equals(property)) {
                            siteDesc = ele.attr("content");
                        }
                    }
                } else {
                    // No og: tags at all leaves all three values empty.
                    return null;
                }
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Runs on the main thread. The values are stored for mThreadKey and seq even when they are
         * empty, and only then is the listener called, which advances the fetch chain.
         */
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            MessageThreadManager.getInstance().updateSiteInfo(mThreadKey, seq, siteName, siteDesc, siteImage);
            mListener.onWebInfoResult(position, siteName, siteDesc, siteImage);
        }
    }

    /**
     * position is the queue index the task was started with; the activity's callback reads its own
     * mCount instead.
     */
    interface OnWebInfoListener {
        void onWebInfoResult(int position, String siteName, String text, String imgUrl);
    }

    /**
     * Button type 1 starts the deletion; type 0 and any other value do nothing. If no card is
     * selected, no request is sent. Deletion goes through DeleteMessageApi and uses the logged-in
     * user's id.
     */
    private void showDeleteSelectData() {
        String title = getString(R.string.open_chat_link_btn_delete);
        String text = getString(R.string.open_chat_link_delete_msg_1);
        SelectAlertDialog alertDialog = new SelectAlertDialog(this, title, text, new SelectAlertDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int type) {
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        mDeleteFileIndexList.clear();
                        mDeleteFileIndexList.addAll(mAdapter.getSelectDataFileIndex());
                        if (mDeleteFileIndexList.size() > 0) {
                            mIsEditMode = false;
                            mDeleteListIndex = 0;
                            requestDeleteMessage(mThreadKey, mDeleteFileIndexList.get(mDeleteListIndex), Preferences.getLoginUserInfo().user_xid);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        alertDialog.isHtml(true);
        alertDialog.setLeftButtonText(getString(R.string.common_cancel));
        alertDialog.setRightButtonText(getString(R.string.delete));
        alertDialog.setIsVisibleCancel(false);
        alertDialog.show();
    }

    /**
     * Same confirmation flow as showDeleteSelectData, but it queues the index of every displayed
     * card. It also sends its requests through the view model rather than DeleteMessageApi, so the
     * results arrive in the delete observer.
     */
    private void showDeleteAllData() {
        String title = getString(R.string.open_chat_link_btn_all_delete);
        String text = getString(R.string.open_chat_link_delete_msg_2);
        SelectAlertDialog alertDialog = new SelectAlertDialog(this, title, text, new SelectAlertDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int type) {
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        mDeleteFileIndexList.clear();
                        mDeleteFileIndexList.addAll(mAdapter.getAllDataFileIndex());
                        mDeleteListIndex = 0;
                        requestDeleteCommunityFileAll(mThreadKey, mDeleteFileIndexList.get(mDeleteListIndex));
                        break;
                    default:
                        break;
                }
            }
        });
        alertDialog.isHtml(true);
        alertDialog.setLeftButtonText(getString(R.string.common_cancel));
        alertDialog.setRightButtonText(getString(R.string.open_chat_link_btn_all_delete_2));
        alertDialog.setIsVisibleCancel(false);
        alertDialog.show();
    }

    /**
     * Shows the progress overlay and sets the back-press lock before posting the request. The
     * delete observer clears both when the chain ends or fails.
     */
    private void requestDeleteCommunityFileAll(String threadKey, String fileIndex) {
        showDialog();
        mOpenCommunityViewModel.setDeleteCommunityFileValue(threadKey, fileIndex);
    }

    /**
     * Caches the views of one grid_list_items_link row so binding does not look them up again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        CornerRoundImageView ivImage;
        ImageView ivCheck;
        TextView textTitle, textDesc, textLink, textDate;
        ProgressBar progressBar;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textDate = (TextView) itemView.findViewById(R.id.text_date);
            ivImage = (CornerRoundImageView) itemView.findViewById(R.id.iv_image);
            textTitle = (TextView) itemView.findViewById(R.id.text_title);
            textDesc = (TextView) itemView.findViewById(R.id.text_desc);
            textLink = (TextView) itemView.findViewById(R.id.text_url);
            ivCheck = itemView.findViewById(R.id.iv_check);
            progressBar = itemView.findViewById(R.id.progress);
        }
    }

    /**
     * Keeps its own copy of the items. mIsCheck is the edit-mode flag that shows the checkmarks.
     * Selection is stored on each item's isSelect field, so it lasts until unSelect or new data
     * replaces the items.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private List<MediaInfoItem> mItems = new ArrayList<>();
        private boolean mIsCheck = false;

        public void setData(List<MediaInfoItem> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }

        public void setEditMode(boolean isEditMode) {
            mIsCheck = isEditMode;
            notifyDataSetChanged();
        }

        /**
         * Only resets the flags. The caller must refresh the view, as setEditMode does.
         */
        public void unSelect() {
            for (int i = 0; i < mItems.size(); i++) {
                mItems.get(i).isSelect = false;
            }
        }

        /**
         * Returns community_file_idx for every displayed item, in display order, ready for the
         * delete-all chain.
         */
        public List<String> getAllDataFileIndex() {
            List<String> list = new ArrayList<>();
            for (MediaInfoItem item : mItems) {
                list.add(item.community_file_idx);
            }
            return list;
        }

        /**
         * Returns the indices of the selected items in display order. The list is empty when
         * nothing is selected.
         */
        public List<String> getSelectDataFileIndex() {
            List<String> list = new ArrayList<>();
            for (MediaInfoItem item : mItems) {
                if (item.isSelect) {
                    list.add(item.community_file_idx);
                }
            }
            return list;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The listeners are set once per holder and read getAdapterPosition at click time, so
            // they always act on the item currently bound. NO_POSITION, seen while a layout change
            // is pending, is ignored.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_list_items_link, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            holder.itemView.setOnClickListener(v -> {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // In edit mode a tap toggles the card's selection. Otherwise the tap opens the
                // link in the in-app web view, unless file_path is empty.
                if (mIsCheck) {
                    boolean flag = !mItems.get(holder.getAdapterPosition()).isSelect;
                    mItems.get(holder.getAdapterPosition()).isSelect = flag;
                    notifyDataSetChanged();
                } else {
                    if (TextUtils.isEmpty(mItems.get(holder.getAdapterPosition()).file_path)) return;
                    Navigator.goOpenWebView(OpenChatLinkActivity.this, mItems.get(holder.getAdapterPosition()).file_path);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return false;
                    // The menu is offered only after the preview has loaded and the link is not
                    // empty. Returning false otherwise leaves the long press unconsumed.
                    if (mItems.get(holder.getAdapterPosition()).siteLoad && !TextUtils.isEmpty(mItems.get(holder.getAdapterPosition()).file_path)) {
                        showLinkLongPressDialog(mItems.get(holder.getAdapterPosition()).file_path);
                        return true;
                    }
                    return false;
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // INVISIBLE keeps the checkmark's space in the row, so rows do not shift when edit
            // mode is toggled.
            if (mIsCheck) {
                holder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheck.setVisibility(View.INVISIBLE);
            }
            MediaInfoItem item = mItems.get(position);
            holder.ivCheck.setSelected(item.isSelect);

            // A card still waiting for its preview shows the spinner and blank text, so a recycled
            // view does not show the previous card's data.
            if (!item.siteLoad) {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.ivImage.setVisibility(View.INVISIBLE);
                holder.textTitle.setText("");
                holder.textDesc.setText("");
            } else {
                AppContext.setImageWithGlide(item.siteImage, holder.ivImage);
                holder.textTitle.setText(item.siteName);
                holder.textDesc.setText(item.siteDesc);

                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.ivImage.setVisibility(View.VISIBLE);
                AppContext.setImageWithGlide(item.siteImage, holder.ivImage);
                // A loaded preview with an empty title shows "Not Found Page", and an empty
                // description shows "-". This covers failed fetches, which store empty strings.
                if (TextUtils.isEmpty(item.siteName)) {
                    holder.textTitle.setText("Not Found Page");
                } else {
                    holder.textTitle.setText(item.siteName);
                }
                if (TextUtils.isEmpty(item.siteDesc)) {
                    holder.textDesc.setText("-");
                } else {
                    holder.textDesc.setText(item.siteDesc);
                }
            }
            String scheme = item.file_path.replace("http://", "")
                    .replace("https://", "");
            holder.textLink.setText(scheme);

        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    /**
     * Together with hideDialog, this is the only place that changes the back-press lock alongside
     * the progress overlay.
     */
    private void showDialog() {
        mIsLock = true;
        mBinding.rlProgress.setVisibility(View.VISIBLE);
    }

    private void hideDialog() {
        mIsLock = false;
        mBinding.rlProgress.setVisibility(View.GONE);
    }

    /**
     * The value of which is the item's position in the items array: 0 copies, 1 forwards and 2
     * opens the system share sheet.
     */
    private void showLinkLongPressDialog(final String link) {
        String title = getString(R.string.chat_bubble);
        String[] items = new String[]{
                getString(R.string.popup_copy),
                getString(R.string.msg_pass),
                getString(R.string.msg_share)
        };

        CommaListDialog dialog = new CommaListDialog(this, title, items, which -> {
            if (which == 0) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copy_text_link", link);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplication(), getString(R.string.text_copy_complete), Toast.LENGTH_LONG).show();
            } else if (which == 1) {
                // The link is stored before the activity starts, because onActivityResult reads it
                // when PassMessageActivity returns.
                mSelectPassLink = link;
                PassMessageActivity.startActivity(this, REQUEST_CODE_PASS_MESSAGE);
            } else if (which == 2) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, link);
                startActivity(Intent.createChooser(intent, getString(R.string.msg_share)));
            }
        });
        dialog.show();
    }

    class RecyclerWidthHeightDecoration extends RecyclerView.ItemDecoration {

        private final int divWidth;
        private final int divHeight;

        public RecyclerWidthHeightDecoration(int divWidth, int divHeight) {
            this.divWidth = divWidth;
            this.divHeight = divHeight;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each item gets the full gap below it and half of the gap on each side, so
            // neighbouring items are one full gap apart. If the dimension is 36 px, left and right
            // are 18 and bottom is 36; for an odd value, integer division drops the extra pixel.
            outRect.bottom = divHeight;
            outRect.left = divWidth / 2;
            outRect.right = divWidth / 2;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from PassMessageActivity matters. The stored link is added to that
        // result's intent as "link", and the same intent is returned to this activity's caller
        // before finishing.
        if (requestCode == REQUEST_CODE_PASS_MESSAGE) {
            if (resultCode == RESULT_OK) {
                data.putExtra("link", mSelectPassLink);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * Deletes one link per call and chains the rest from onSuccess, using the same cursor rule as
     * the delete observer. After the last index it unlocks and reloads with flag false. A failure
     * skips the remaining indices, unlocks and reloads. The app language is sent with each
     * request.
     */
    private void requestDeleteMessage(String threadKey, String communityFileIdx, String userXId) {
        String language = Preferences.getAppLanguage();
        new DeleteMessageApi(this, threadKey, communityFileIdx, userXId, language)
                .request(new BaseHttpRequest.APICallbackListener<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        mDeleteListIndex++;
                        if (mDeleteFileIndexList.size() > mDeleteListIndex) {
                            requestDeleteMessage(mThreadKey, mDeleteFileIndexList.get(mDeleteListIndex), Preferences.getLoginUserInfo().user_xid);
                        } else {
                            hideDialog();
                            mIsLock = false;
                            loadData(false);
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, byte[] errorResponse, Throwable throwable) {
                        hideDialog();
                        mIsLock = false;
                        loadData(false);
                    }
                });
    }
}
