/*
 * Shows the media files of one chat thread in a three-column grid and lets the user open them in a
 * photo viewer or delete them. On creation the thread key, file type and admin flag are read from
 * the launching intent, then the grid is filled by a background DataMakeTask. Deletion runs one
 * request at a time through a shared list of file indexes and a cursor, mDeleteFileIndexList and
 * mDeleteListIndex; each success callback advances the cursor and sends the next request until the
 * list is used up, then the grid is reloaded. A second, view-model driven path follows the same
 * cursor pattern and reloads through the view model's file list.
 */
package com.landarel.comma.activity.openchat.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.friend.PhotoViewerListActivity;
import com.landarel.comma.activity.openchat.data_repository.MediaRepository;
import com.landarel.comma.activity.openchat.task.DataMakeTask;
import com.landarel.comma.activity.openchat.task.OnDataMakeTaskListener;
import com.landarel.comma.custom.SelectAlertDialog;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.MediaInfoItem;
import com.landarel.comma.databinding.ActivityOpenChatGalleryBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.DeleteMessageApi;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity holding the gallery grid, the select mode and the sequential delete state; the adapter
 * and view holder below are inner classes so they can read mIsAdmin and start activities from this
 * context.
 */
public class OpenChatGalleryActivity extends BaseActivity<ActivityOpenChatGalleryBinding> {

    public static final String ARG_THREAD_KEY = "arg_thread_key";
    public static final String ARG_FILE_TYPE = "arg_file_type";
    public static final String ARG_IS_ADMIN = "arg_is_admin";

    /**
     * Only one load task is kept; loadData cancels the previous one before starting a new one.
     */
    private DataMakeTask mDataMakeTask;
    private RecyclerViewAdapter mAdapter;
    /**
     * Shared with the adapter through setIsSelectMode; in select mode taps toggle a check instead
     * of opening the viewer.
     */
    private boolean mSelectMode = false;
    /**
     * Set while a progress overlay is shown; while true the back button does nothing, so the
     * screen cannot be left in the middle of a delete chain.
     */
    private boolean mIsLock = false;

    private OpenCommunityViewModel mOpenCommunityViewModel;
    private String mThreadKey;
    private String mFileType;
    private boolean mIsAdmin = false;

    /**
     * Indexes queued for deletion, filled from the adapter when a delete dialog is confirmed and
     * read by the delete callbacks.
     */
    private List<String> mDeleteFileIndexList = new ArrayList<>();
    /**
     * Cursor into mDeleteFileIndexList; the item at this position is the one whose delete request
     * is in flight.
     */
    private int mDeleteListIndex = 0;


    @Override
    protected void initView() {
        // Missing extras leave the thread key and file type as null; present extras without these
        // keys give "" and false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
            mFileType = getIntent().getExtras().getString(ARG_FILE_TYPE, "");
            mIsAdmin = getIntent().getExtras().getBoolean(ARG_IS_ADMIN, false);
        }

        // Runs after the extras are read, because loadData, started from initializeUIComponent,
        // already passes mThreadKey to the task.
        initObserve();
        initializeUIComponent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_chat_gallery;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setUIEventListener() {
        // Back is ignored while mIsLock is true.
        mBinding.imgBack.setOnClickListener(v -> {
            if (mIsLock) return;
            finish();
        });

        // Turning select mode off only hides the checks; each item's isSelect flag stays set and
        // shows again when select mode returns.
        mBinding.btnCheck.setOnClickListener(v -> {
            mSelectMode = !mSelectMode;
            mAdapter.setIsSelectMode(mSelectMode);
        });

        // Outside select mode an admin gets the delete-all dialog, only if the grid has items,
        // while other users are moved into select mode; inside select mode the delete dialog opens
        // only when at least one item is checked, so the dialogs never start with an empty queue.
        mBinding.btnDelete.setOnClickListener(v -> {
            if (!mSelectMode) {
                if (mIsAdmin) {
                    if (mAdapter.getItemCount() > 0) {
                        showDeleteAllData();
                    }
                } else {
                    mSelectMode = true;
                    mAdapter.setIsSelectMode(true);
                }
            } else {
                if (mAdapter.getSelectDataFileIndex().size() > 0) {
                    showDeleteSelectData();
                }
            }
        });
    }

    /**
     * Subscribes to the view model's file list and file-delete results, bound to this activity's
     * lifecycle.
     */
    private void initObserve() {
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);

        // A successful but empty or null list clears the grid and shows the empty layout; an error
        // only shows the empty layout and leaves the current items in the adapter.
        mOpenCommunityViewModel.getListCommunityFile().observe(this, new Observer<Resource<List<MediaInfoItem>>>() {
            @Override
            public void onChanged(Resource<List<MediaInfoItem>> listResource) {
                if (listResource.status == Status.SUCCESS) {
                    if (listResource.data != null && listResource.data.size() > 0) {
                        mBinding.layoutEmpty.setVisibility(View.GONE);
                        mAdapter.setData(listResource.data);
                    } else {
                        mAdapter.clear();
                        mBinding.layoutEmpty.setVisibility(View.VISIBLE);
                    }
                } else if (listResource.status == Status.ERROR) {
                    mBinding.layoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        });

        // Each successful delete result moves the cursor on and requests the next queued index;
        // after the last one, or on the first error, the overlay is hidden, the lock released and
        // the file list requested again from the view model.
        mOpenCommunityViewModel.getDeleteCommunityFile().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> finishResource) {
                if (finishResource.status == Status.SUCCESS) {
                  // With a queue of three indexes the cursor goes 0 to 1 and 2, sending two more
                  // requests; after the third success it becomes 3, which is not less than the
                  // size, so the chain ends.
                  mDeleteListIndex = mDeleteListIndex + 1;

                  if (mDeleteFileIndexList.size() > mDeleteListIndex) {
                      requestDeleteCommunityFileAll(mThreadKey, mDeleteFileIndexList.get(mDeleteListIndex));
                  } else {
                      hideDialog();
                      mIsLock = false;
                      requestListCommunityFile(mThreadKey, mFileType);
                  }
                } else if (finishResource.status == Status.ERROR) {
                    hideDialog();
                    showAlertDialog(finishResource.message);
                    mIsLock = false;
                    requestListCommunityFile(mThreadKey, mFileType);
                }
            }
        });
    }


    @Override
    protected void initializeUIComponent() {
        // The adapter is attached before loadData so the task's result callback has an adapter to
        // fill.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        loadData();
    }

    /**
     * Runs the DataMakeTask for this thread and switches between grid and empty layout from its
     * callbacks; used on start and after a message-delete chain ends.
     */
    private void loadData() {
        if (mDataMakeTask != null) {
            mDataMakeTask.cancel(true);
        }

        // The fourth argument is the fixed type string "media".
        mDataMakeTask = new DataMakeTask(this, mThreadKey, Integer.MAX_VALUE, "media");
        mDataMakeTask.setResultListener(new OnDataMakeTaskListener() {
            @Override
            public void onMakeResult(List<MediaInfoItem> items) {
                mAdapter.setData(items);

                if (items != null && items.size() > 0) {
                    mBinding.layoutEmpty.setVisibility(View.GONE);
                    mBinding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    mBinding.layoutEmpty.setVisibility(View.VISIBLE);
                    mBinding.recyclerView.setVisibility(View.GONE);
                }
            }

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
        // The task is cancelled on destroy so its callbacks do not touch the binding of a finished
        // activity.
        if (mDataMakeTask != null && !mDataMakeTask.isCancelled()) {
            mDataMakeTask.cancel(true);
            mDataMakeTask = null;
        }
    }

    /**
     * Keeps its own copy of the items; select flags live on the MediaInfoItem objects themselves,
     * so toggling a check changes the shared item.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private List<MediaInfoItem> mItems = new ArrayList<>();
        private boolean mIsSelectMode = false;

        /**
         * Copies the given items into the adapter's own list, replacing what was there, and
         * redraws every cell.
         */
        public void setData(List<MediaInfoItem> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }

        /**
         * Redraws all cells so each one shows or hides its check mark.
         */
        public void setIsSelectMode(boolean isSelectMode) {
            mIsSelectMode = isSelectMode;
            notifyDataSetChanged();
        }

        /**
         * Collects the community_file_idx of every item in grid order, duplicates included, for
         * the delete-all queue.
         */
        public List<String> getAllDataFileIndex() {
            List<String> fileIndexList = new ArrayList<>();

            for (MediaInfoItem mediaInfoItem : mItems) {
                fileIndexList.add(mediaInfoItem.community_file_idx);
            }

            return fileIndexList;
        }

        /**
         * Same as above but keeps only items whose isSelect is true, in grid order.
         */
        public List<String> getSelectDataFileIndex() {
            List<String> fileIndexList = new ArrayList<>();

            for (MediaInfoItem mediaInfoItem : mItems) {
                if (mediaInfoItem.isSelect) {
                    fileIndexList.add(mediaInfoItem.community_file_idx);
                }
            }

            return fileIndexList;
        }




        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_items_communify_file, parent, false);
            final ItemViewHolder holder = new ItemViewHolder(itemView);
            // The listener is set once per holder and reads the current adapter position at click
            // time, so it stays right after the view is rebound to another item.
            holder.itemView.setOnClickListener(v -> {
                if (mIsSelectMode) {
                    // Only the user's own items, or any item for an admin, can be checked; others
                    // show a guide toast instead.
                    if (mItems.get(holder.getAdapterPosition()).isMe || mIsAdmin) {
                        mItems.get(holder.getAdapterPosition()).isSelect = !mItems.get(holder.getAdapterPosition()).isSelect;
                        notifyDataSetChanged();
                    } else {
                        Toast.makeText(OpenChatGalleryActivity.this, getString(R.string.open_chat_media_delete_guide_msg_1), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String fileType = mItems.get(holder.getAdapterPosition()).file_type;

                    // The repository is reset and filled with the full current list before the
                    // viewer starts, and the tapped position is passed along with it.
                    MediaRepository.getInstance().init();
                    MediaRepository.getInstance().addAllMediaInfoList(mItems);

                    if ("image".equals(fileType)) {
                        String imagePath = mItems.get(holder.getAdapterPosition()).file_path;
                        PhotoViewerListActivity.startActivity(OpenChatGalleryActivity.this,
                                imagePath,
                                true,
                                0, 0, 0L, "JPEG",
                                holder.getAdapterPosition()
                        );
                    } else if ("mov".equals(fileType)) {
                        // Videos open with their thumbnail path, not the file path; items of any
                        // other type open nothing.
                        String imagePath = mItems.get(holder.getAdapterPosition()).file_thumb_path;

                        PhotoViewerListActivity.startActivity(OpenChatGalleryActivity.this,
                                imagePath,
                                true,
                                0, 0, 0L, "JPEG",
                                holder.getAdapterPosition()
                                );
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {
            MediaInfoItem mediaInfoItem = mItems.get(position);

            // Images load from file_path, videos from file_thumb_path with the play overlay shown;
            // any other type falls back to file_path without the overlay.
            if ("image".equals(mediaInfoItem.file_type)) {
                AppContext.setImageWithGlide(mediaInfoItem.file_path, holder.ivBGImage);

                holder.layoutPlay.setVisibility(View.GONE);
            } else if ("mov".equals(mediaInfoItem.file_type)) {
                AppContext.setImageWithGlide(mediaInfoItem.file_thumb_path, holder.ivBGImage);

                holder.layoutPlay.setVisibility(View.VISIBLE);
            } else { // 혹시 없을때
                AppContext.setImageWithGlide(mediaInfoItem.file_path, holder.ivBGImage);

                holder.layoutPlay.setVisibility(View.GONE);
            }

            // The check is INVISIBLE rather than GONE outside select mode, so the cell layout
            // keeps its place.
            if (mIsSelectMode) {
                holder.ivCheck.setVisibility(View.VISIBLE);
                holder.ivCheck.setSelected(mediaInfoItem.isSelect);
            } else {
                holder.ivCheck.setVisibility(View.INVISIBLE);
                holder.ivCheck.setSelected(false);
            }

            if (mediaInfoItem.isMe) {
                holder.ivMe.setVisibility(View.VISIBLE);
            } else {
                holder.ivMe.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    /**
     * Looks up the cell's views once when the holder is created so binding does not repeat the
     * lookups.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCheck;
        ImageView ivBGImage;
        LinearLayout layoutPlay;
        ImageView ivTime;
        ImageView ivMe;

        public ItemViewHolder(View itemView) {
            super(itemView);

            ivCheck = itemView.findViewById(R.id.iv_check);
            ivBGImage = itemView.findViewById(R.id.iv_image);
            layoutPlay = itemView.findViewById(R.id.layout_play);
            ivTime = itemView.findViewById(R.id.img_play);
            ivMe = itemView.findViewById(R.id.iv_me);
        }
    }



    /**
     * Asks the view model for the thread's file list again; the result arrives through the list
     * observer in initObserve.
     */
    private void requestListCommunityFile(String threadKey, String fileType) {
        mOpenCommunityViewModel.setListCommunityFileValue(threadKey, fileType);
    }

    /**
     * On the right button, index 1, every item in the grid is queued and the first delete request
     * is sent with the logged-in user's id.
     */
    private void showDeleteAllData() {
        String title = getString(R.string.open_chat_media_btn_all_delete);
        String content = getString(R.string.open_chat_media_delete_msg_1);

        SelectAlertDialog dialog = new SelectAlertDialog(this, title, content, new SelectAlertDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                if (index == 1) {
                    mDeleteFileIndexList.clear();
                    mDeleteFileIndexList.addAll(mAdapter.getAllDataFileIndex());
                    mDeleteListIndex = 0;

                    // The queue holds at least one entry here, since this dialog only opens when
                    // the grid is not empty.
                    requestDeleteMessage(mThreadKey, mDeleteFileIndexList.get(mDeleteListIndex), Preferences.getLoginUserInfo().user_xid);
                }
            }
        });
        dialog.isHtml(true);
        dialog.setLeftButtonText(getString(R.string.open_chat_media_btn_cancel));
        dialog.setRightButtonText(getString(R.string.open_chat_media_btn_all_delete2));
        dialog.setIsVisibleCancel(false);
        dialog.show();
    }

    /**
     * Same flow as showDeleteAllData but queues only the checked items.
     */
    private void showDeleteSelectData() {
        String title = getString(R.string.open_chat_media_btn_delete);
        String content = getString(R.string.open_chat_media_delete_msg_2);

        SelectAlertDialog dialog = new SelectAlertDialog(this, title, content, new SelectAlertDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                if (index == 1) {
                    mDeleteFileIndexList.clear();
                    mDeleteFileIndexList.addAll(mAdapter.getSelectDataFileIndex());
                    mDeleteListIndex = 0;

                    // The queue holds at least one entry when the selection is unchanged since the
                    // delete button checked it.
                    requestDeleteMessage(mThreadKey, mDeleteFileIndexList.get(mDeleteListIndex), Preferences.getLoginUserInfo().user_xid);
                }
            }
        });
        dialog.isHtml(true);
        dialog.setLeftButtonText(getString(R.string.open_chat_media_btn_cancel));
        dialog.setRightButtonText(getString(R.string.open_chat_media_btn_delete2));
        dialog.setIsVisibleCancel(false);
        dialog.show();
    }

    /**
     * Shows the overlay and lock, then lets the delete-result observer continue the chain.
     */
    private void requestDeleteCommunityFileAll(String threadKey, String fileIndex) {
        showDialog();
        mOpenCommunityViewModel.setDeleteCommunityFileValue(threadKey, fileIndex);
    }

    /**
     * The progress overlay and the back-button lock are always set and cleared together through
     * these two methods.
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
     * Sends one delete request for the index at the cursor; each success calls this method again
     * for the next index, so requests run strictly one after another rather than in parallel.
     */
    private void requestDeleteMessage(String threadKey, String msgIndex, String userXid) {
        DeleteMessageApi deleteMessageApi = new DeleteMessageApi(this, threadKey, msgIndex, userXid, Preferences.getAppLanguage());
        deleteMessageApi.request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void object) {
                // Same cursor rule as the view-model path: for a queue of two, the second success
                // makes the cursor 2 and ends the chain with a fresh loadData.
                mDeleteListIndex = mDeleteListIndex + 1;

                if (mDeleteFileIndexList.size() > mDeleteListIndex) {
                    requestDeleteMessage(mThreadKey, mDeleteFileIndexList.get(mDeleteListIndex), Preferences.getLoginUserInfo().user_xid);
                } else {
                    hideDialog();
                    mIsLock = false;
                    loadData();
                }
            }

            @Override
            public void onFailure(int errorCode, byte[] responseBody, Throwable error) {
                // A failure stops the chain at the current index; the remaining indexes are not
                // sent, and the grid is reloaded to show what was actually deleted.
                hideDialog();
                mIsLock = false;
                loadData();
            }
        });
    }
}
