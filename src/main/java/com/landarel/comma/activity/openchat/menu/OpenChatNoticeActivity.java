/*
 * Shows the notices of one open chat thread and, for admins, lets them show or hide, edit, delete
 * or add notices. The admin flag and thread key come from intent extras in initView, which then
 * registers observers on the view model's list, update and delete results and builds the adapter.
 * onResume asks the view model for the list, and the answer arrives through the list observer,
 * which fills or clears the adapter. The adapter's click handlers pass the clicked item's
 * notice_idx back to the activity's request methods or to Navigator screens. A successful delete
 * requests the list again.
 */
package com.landarel.comma.activity.openchat.menu;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.ListCommunityNoticeData;
import com.landarel.comma.data.openchat.OpenChatNoticeItem;
import com.landarel.comma.databinding.ActivityOpenChatNoticeBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 공지사항 화면
 */
public class OpenChatNoticeActivity extends BaseActivity<ActivityOpenChatNoticeBinding> {

    /**
     * Intent extra key for a boolean; when absent the screen behaves as a non-admin view.
     */
    public static final String ARG_IS_ADMIN = "arg_is_admin";
    /**
     * Intent extra key for the thread whose notices are listed and changed; defaults to an empty
     * string when absent.
     */
    public static final String ARG_THREAD_KEY = "arg_thread_key";

    private boolean mIsAdmin = false;
    String mThreadKey = "";
    private String mMemberType = "";

    private OpenCommunityViewModel mOpenCommunityViewModel;

    private RecyclerViewAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_chat_notice;
    }

    @Override
    protected void initView() {
        // Without extras the defaults stay as they are: non-admin and an empty thread key.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mIsAdmin = getIntent().getExtras().getBoolean(ARG_IS_ADMIN, false);
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
        }

        if (mIsAdmin) {
            mMemberType = "manager";        // 관리자
        } else {
            mMemberType = "member";         // 일반
        }

        // Observers are registered before the adapter exists, but LiveData only delivers to an
        // observer once the activity is started, so mAdapter is set by the time onChanged runs.
        initObserve();
        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(v -> finish());

        // Only reachable for admins, since initializeUIComponent hides this button otherwise.
        mBinding.btnAdd.setOnClickListener(v -> Navigator.goRegistNotice(this, mThreadKey));
    }

    private void initObserve() {
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);

        mOpenCommunityViewModel.getListCommunityNotice().observe(this, new Observer<Resource<ListCommunityNoticeData>>() {
            @Override
            public void onChanged(Resource<ListCommunityNoticeData> listCommunityNoticeDataResource) {
                // Statuses other than SUCCESS and ERROR are ignored, so the current rows stay on
                // screen until a result arrives.
                if (listCommunityNoticeDataResource.status == Status.SUCCESS) {
                    // A null payload, a null list and an empty list are all treated the same: rows
                    // are cleared and the empty-data layout is shown.
                    if (listCommunityNoticeDataResource.data == null
                            || listCommunityNoticeDataResource.data.community_notice_list == null
                            || listCommunityNoticeDataResource.data.community_notice_list.size() <= 0) {
                        mAdapter.clear();
                        mBinding.layoutEmptyData.setVisibility(View.VISIBLE);
                    } else {
                        mAdapter.setData(listCommunityNoticeDataResource.data.community_notice_list);
                        mBinding.layoutEmptyData.setVisibility(View.GONE);
                    }
                } else if (listCommunityNoticeDataResource.status == Status.ERROR) {
                    mAdapter.clear();
                    mBinding.layoutEmptyData.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only failures are handled here. The toggle button's selected state was already flipped
        // locally before the request, and the list is not reloaded.
        mOpenCommunityViewModel.getUpdateCommunityNotice().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                if (voidResource.status == Status.ERROR) {
                    showAlertDialog(voidResource.message);
                }
            }
        });

        mOpenCommunityViewModel.getDeleteCommunityNotice().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                // After a delete the whole list is requested again with an empty timestamp, so the
                // removed row disappears.
                if (voidResource.status == Status.SUCCESS) {
                    requestListNotice(mThreadKey, "");
                } else if (voidResource.status == Status.ERROR) {
                    showAlertDialog(voidResource.message);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requesting here rather than once at creation reloads the list each time the user comes
        // back, for example from the register, edit or detail screens.
        requestListNotice(mThreadKey, "");
    }

    @Override
    protected void initializeUIComponent() {
        if (mIsAdmin) {
            mBinding.btnAdd.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnAdd.setVisibility(View.GONE);
        }

        // Spacing between rows; see RecyclerVerticalDecoration for how the first and last rows
        // differ.
        RecyclerVerticalDecoration recyclerVerticalDecoration = new RecyclerVerticalDecoration(getResources().getDimensionPixelSize(R.dimen.width_33));
        mBinding.recyclerView.addItemDecoration(recyclerVerticalDecoration);

        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Every call in this class passes an empty timestamp.
     */
    private void requestListNotice(String threadKey, String timeStamp) {
        mOpenCommunityViewModel.setListCommunityNoticeValue(threadKey, timeStamp);
    }

    /**
     * isOpen is "Y" or "N", as built from the toggle button's selected state in the adapter.
     */
    private void requestUpdateCommunityNotice(String threadKey, String noticeIdx, String isOpen) {
        mOpenCommunityViewModel.setUpdateCommunityNoticeValue(threadKey, noticeIdx, isOpen);
    }

    final void requestDeleteCommunityNotice(String threadKey, String noticeIdx) {
        mOpenCommunityViewModel.setDeleteCommunityNoticeValue(threadKey, noticeIdx);
    }

    class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * The adapter's own list. setData copies the given elements into it, so it does not keep
         * the caller's list.
         */
        private List<OpenChatNoticeItem> mItems;

        RecyclerViewAdapter() {
            mItems = new ArrayList<>();
        }

        public void setData(List<OpenChatNoticeItem> openChatMenuAddItems) {
            mItems.clear();
            mItems.addAll(openChatMenuAddItems);

            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();

            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_items_open_chat_notice, viewGroup,
                            false);
            ItemViewHolder holder = new ItemViewHolder(view);

            // Listeners are attached once per holder and read the holder's current adapter
            // position at click time. A recycled holder therefore acts on the row it is bound to
            // now. NO_POSITION (a row being removed or not yet laid out) makes the click a no-op.
            holder.btnIsOpen.setOnClickListener(v -> {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The selection is flipped first and the flag is derived from the new state. For
                // example, a hidden notice (unselected) becomes selected and sends "Y".
                v.setSelected(!v.isSelected());

                OpenChatNoticeItem item = mItems.get(holder.getAdapterPosition());
                String isOpen = v.isSelected() ? "Y" : "N";
                requestUpdateCommunityNotice(mThreadKey, item.notice_idx, isOpen);
            });

            holder.itemView.setOnClickListener(v -> {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                OpenChatNoticeItem item = mItems.get(holder.getAdapterPosition());
                Navigator.goOpenNoticeDetail(OpenChatNoticeActivity.this, mThreadKey, item.notice_idx, mIsAdmin);
            });

            // The item is looked up when the delete button is pressed, so the confirmation
            // callback deletes that notice even if the list is refreshed while the dialog is open.
            holder.btnDelete.setOnClickListener(v -> {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                final OpenChatNoticeItem item = mItems.get(holder.getAdapterPosition());
                showAlertDialog(
                        getString(R.string.open_chat_notice_delete_msg),
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                requestDeleteCommunityNotice(mThreadKey, item.notice_idx);
                            }
                        });
            });

            holder.btnEdit.setOnClickListener(v -> {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                OpenChatNoticeItem item = mItems.get(holder.getAdapterPosition());
                // A null element in the list opens no edit screen.
                if (item != null) {
                    Navigator.goEditNotice(OpenChatNoticeActivity.this, mThreadKey, true, item.notice_idx, item.notice_title, item.notice_contents);
                }
            });

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            OpenChatNoticeItem item = mItems.get(position);

            // Admin rows show the toggle selected when notice_yn is "Y". Non-admin rows reset it
            // to unselected so a recycled view does not keep an earlier row's state.
            if (mIsAdmin) {
                holder.layoutAdmin.setVisibility(View.VISIBLE);
                holder.btnIsOpen.setSelected("Y".equals(item.notice_yn));
            } else {
                holder.layoutAdmin.setVisibility(View.GONE);
                holder.btnIsOpen.setSelected(false);
            }

            holder.textTitle.setText(item.notice_title);

            // The label, a space, then the count. For example, a view_count of 12 yields the label
            // followed by " 12".
            holder.textViewCount.setText(getString(R.string.open_chat_notice_view_count) + " " + item.view_count);

            holder.textRegDate.setText(item.reg_date);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView textTitle;
        TextView textRegDate;
        TextView textViewCount;
        LinearLayout layoutAdmin;
        ImageView btnIsOpen;
        TextView btnDelete;
        TextView btnEdit;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            textTitle = itemView.findViewById(R.id.text_title);
            textRegDate = itemView.findViewById(R.id.text_reg_date);
            textViewCount = itemView.findViewById(R.id.text_view_count);
            layoutAdmin = itemView.findViewById(R.id.layout_admin);
            btnIsOpen = itemView.findViewById(R.id.btn_is_open);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            btnEdit = itemView.findViewById(R.id.btn_edit);
        }
    }


    /**
     * Sets only the bottom offset of each row.
     */
    class RecyclerVerticalDecoration extends RecyclerView.ItemDecoration {

        private final int divHeight;

        public RecyclerVerticalDecoration(int divHeight) {
            this.divHeight = divHeight;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // The first row gets width_36 and the others 0, but any row that is not last is then
            // overwritten with divHeight. With three rows, positions 0 and 1 get divHeight and
            // position 2 gets 0. With a single row, position 0 is also last, so it keeps width_36.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.width_36);
            } else {
                outRect.bottom = 0;
            }

            // 마지막말고, divHeight 만큼의 여백을 생성한다.
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = divHeight;
            }
        }
    }

}
