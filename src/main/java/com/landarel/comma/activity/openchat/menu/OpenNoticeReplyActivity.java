/*
 * Shows the comments under one open-chat community notice and lets the user post, delete and
 * translate them. Intent extras supply the thread key, the notice index, an admin flag and an
 * optional translation language; initView reads them, registers LiveData observers on two view
 * models and then builds the adapter. Each request only calls a view model setter, and the
 * observers handle the results: a successful post or delete fetches the list again, and a list
 * result replaces the adapter contents. Translating one comment relies on mListPositionIndex,
 * which a row's translate tap sets and the translation observer clears. The inner adapter holds
 * the comment list and reads the activity's fields to decide which rows show delete and translate
 * links.
 */
package com.landarel.comma.activity.openchat.menu;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.common.CountryInfoData;
import com.landarel.comma.custom.CountryListDialog;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.CommentItem;
import com.landarel.comma.data.openchat.ListCommunityNoticeCommentData;
import com.landarel.comma.databinding.ActivityOpenNoticeReplyBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.DateUtils;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OpenNoticeReplyActivity extends BaseActivity<ActivityOpenNoticeReplyBinding> {
    /**
     * Keys for the intent extras read in initView: the thread key, notice index and language code
     * are strings, the admin flag is a boolean and the flag resource is an int.
     */
    public static final String ARG_THREAD_KEY = "arg_thread_key";
    public static final String ARG_NOTICE_IDX = "arg_notice_idx";
    public static final String ARG_IS_ADMIN = "arg_is_admin";
    public static final String ARG_TRANSLATION_FLAG_RESOURCE = "arg_translation_flag_resource";
    public static final String ARG_TRANSLATION_CODE = "arg_translation_code";

    private RecyclerViewAdapter mAdapter;
    private OpenCommunityViewModel mOpenCommunityViewModel;
    /**
     * mNoticeIdx keeps the string from the intent and is parsed with Integer.parseInt at every
     * list or post request, so an empty or non-numeric extra throws NumberFormatException there;
     * delete requests pass it on as the raw string.
     */
    private String mThreadKey, mNoticeIdx;
    /**
     * -1 means no flag chosen; the value is only put on the flag button when a translation code is
     * also present.
     */
    private int mTranslationFlagResource = -1;
    private TranslationViewModel mTranslationViewModel;
    private String mTranslationLanguageCode = "";
    private boolean mUseTranslation = false;
    /**
     * Adapter row whose translation is pending; -1 means none. A row's translate tap sets it and
     * the translation observer resets it on success or error.
     */
    private int mListPositionIndex = -1;
    private boolean mIsAdmin = false;
    /**
     * Compared with each comment's user_xid so non-admin users see delete only on their own
     * comments; it stays empty if the login info cannot be read.
     */
    private String mLoginUserXid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_notice_reply;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the bubble check is repeated and the comment
        // list is fetched again each time.
        transUItodayVisibleSetting();
        requestCommentList(mThreadKey, Integer.parseInt(mNoticeIdx));
    }

    @Override
    protected void initView() {
        if(getIntent() != null) {
            if(getIntent().getExtras() != null) {
                mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
                mNoticeIdx = getIntent().getExtras().getString(ARG_NOTICE_IDX, "");
                mIsAdmin = getIntent().getExtras().getBoolean(ARG_IS_ADMIN, false);
                mTranslationFlagResource = getIntent().getExtras().getInt(ARG_TRANSLATION_FLAG_RESOURCE, -1);
                mTranslationLanguageCode = getIntent().getExtras().getString(ARG_TRANSLATION_CODE, "");
                // A non-empty language code turns translation on and shows its flag; otherwise the
                // flag button is hidden and no row shows a translate link.
                if(!TextUtils.isEmpty(mTranslationLanguageCode)) {
                    mUseTranslation = true;
                    mBinding.btnLanguageFlag.setImageResource(mTranslationFlagResource);
                    mBinding.btnLanguageFlag.setVisibility(View.VISIBLE);
                }
                else {
                    mUseTranslation = false;
                    mBinding.btnLanguageFlag.setVisibility(View.GONE);
                }
            }
        }

        // The view models are obtained in initObserve, which must run before onResume calls
        // requestCommentList on them.
        initObserve();
        initializeUIComponent();
    }

    private void initObserve() {
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);
        mTranslationViewModel = ViewModelProvider.obtainTranslationViewModel(this);

        mOpenCommunityViewModel.getListCommunityNoticeComment().observe(this, new Observer<Resource<ListCommunityNoticeCommentData>>() {
            @Override
            public void onChanged(Resource<ListCommunityNoticeCommentData> listCommunityNoticeCommentDataResource) {
                // For a non-empty list this hides the empty text, shows the count, replaces the
                // adapter data and scrolls to the last item; a null or empty list clears the
                // adapter and shows the empty text instead.
                if(listCommunityNoticeCommentDataResource.status == Status.SUCCESS) {
                    if(listCommunityNoticeCommentDataResource.data != null &&
                            listCommunityNoticeCommentDataResource.data.comment_list != null &&
                            listCommunityNoticeCommentDataResource.data.comment_list.size() > 0) {

                        mBinding.textEmpty.setVisibility(View.GONE);
                        int replyCount = listCommunityNoticeCommentDataResource.data.comment_list.size();
                        mBinding.textReplyCount.setText(String.valueOf(replyCount));
                        mAdapter.setData(listCommunityNoticeCommentDataResource.data.comment_list);
                        mBinding.recyclerView.scrollToPosition(mAdapter.getItemCount()-1);
                    }
                    else {
                        mAdapter.clear();
                        mBinding.textEmpty.setVisibility(View.VISIBLE);
                    }
                }
                else if(listCommunityNoticeCommentDataResource.status == Status.ERROR) {
                    showAlertDialog(listCommunityNoticeCommentDataResource.message);
                    mAdapter.clear();
                    mBinding.textEmpty.setVisibility(View.VISIBLE);
                }
            }
        });

        mOpenCommunityViewModel.getRegistCommunityNoticeComment().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                // After a successful post the whole list is requested again instead of adding the
                // new comment locally.
                if(resource.status == Status.SUCCESS) {
                    requestCommentList(mThreadKey, Integer.parseInt(mNoticeIdx));
                }
                else if(resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });

        mOpenCommunityViewModel.getDeleteCommunityComment().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if(resource.status == Status.SUCCESS) {
                    // A successful delete also reloads the full list, which removes the deleted
                    // row.
                    requestCommentList(mThreadKey, Integer.parseInt(mNoticeIdx));
                }
                else if(resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });

        mTranslationViewModel.getGoogleTranslateValue().observe(this, new Observer<Resource<GoogleTranslate>>() {
            @Override
            public void onChanged(Resource<GoogleTranslate> translateResource) {
                if(translateResource.status == Status.SUCCESS) {
                    if(translateResource.data != null) {
                        // The translated text goes to the stored row, and the index is reset
                        // afterwards so that a later result with no new tap is not written to an
                        // old row.
                        if(mListPositionIndex != -1) {
                            mAdapter.setTransComment(mListPositionIndex, translateResource.data.text);
                        }
                        mListPositionIndex = -1;
                    }
                }
                else if(translateResource.status == Status.ERROR) {
                    mListPositionIndex = -1;
                }
            }
        });
    }

    // Shows the translation hint bubble at most once per day
    private void transUItodayVisibleSetting() {
        // The stored value is the time in milliseconds when the bubble was last shown, and 0 means
        // never. Example: if it was shown at 9:00 today, a resume at 15:00 on the same date keeps
        // it hidden; on the next day it shows again and the stored time is updated.
        long levelupDate = Preferences.getOpenChatNoticeReplyTransBubbleUI();
        if(levelupDate != 0) {
            if(!DateUtils.hasSameDate(levelupDate, System.currentTimeMillis())) {
                Preferences.setOpenChatNoticeReplyTransBubbleUI(System.currentTimeMillis());
                mBinding.layoutTransBubble.setVisibility(View.VISIBLE);
            }
            else {
                mBinding.layoutTransBubble.setVisibility(View.GONE);
            }
        }
        else {
            Preferences.setOpenChatNoticeReplyTransBubbleUI(System.currentTimeMillis());
            mBinding.layoutTransBubble.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setUIEventListener() {
        // Tapping the language button hides the hint bubble before opening the language picker.
        mBinding.btnLanguage.setOnClickListener(v -> {
            mBinding.layoutTransBubble.setVisibility(View.GONE);
            showTranslationDialog();
        });

        mBinding.imgBack.setOnClickListener(v -> {
            finish();
        });

        mBinding.btnSend.setOnClickListener(v -> {
            String comment = mBinding.editReply.getText().toString();
            // Empty input sends nothing; the field is cleared as soon as the request is made,
            // before the server answers.
            if(!TextUtils.isEmpty(comment)) {
                requestNoticeComment(mThreadKey, Integer.parseInt(mNoticeIdx), comment);
                mBinding.editReply.setText("");
            }
        });
    }

    @Override
    protected void initializeUIComponent() {
        try {
            // If login info is missing, the exception is caught and logged and mLoginUserXid stays
            // "".
            mLoginUserXid = Preferences.getLoginUserInfo().user_xid;
        }catch (Exception e) {e.printStackTrace();}

        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void requestCommentList(String threadKey, int noticeIdx) {
        mOpenCommunityViewModel.setListCommunityNoticeCommentValue(threadKey, noticeIdx);
    }

    public void requestNoticeComment(String threadKey, int noticeIdx, String comment) {
        mOpenCommunityViewModel.setReigstCommunityNoticeCommentValue(threadKey, noticeIdx, comment);
    }

    public void requestDeleteComment(String noticeIdx, String commentIdx) {
        mOpenCommunityViewModel.setDeleteCommunityNoticeCommentValue(noticeIdx, commentIdx);
    }

    private void requestTranslation(String text, String languageCode) {
        // Only the target language code is given; the source language argument is an empty string.
        mTranslationViewModel.setGoogleTranslateValue(text, "", languageCode);
    }

    class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        /**
         * The adapter owns this list; setData clears it and copies in the elements of the given
         * list.
         */
        private List<CommentItem> mItems = new ArrayList<>();

        public void setData(List<CommentItem> itemList) {
            mItems.clear();
            mItems.addAll(itemList);
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }

        /**
         * Replaces the row's comment text with the translation and sets isTrans, which hides that
         * row's translate link on the next bind. An out-of-range position is caught and logged,
         * and the whole list is redrawn either way.
         */
        public void setTransComment(int position, String comment) {
            try {
                mItems.get(position).comment = comment;
                mItems.get(position).isTrans = true;
            }catch (Exception e) {e.printStackTrace();}

            notifyDataSetChanged();
        }

        /**
         * Runs after a new language is chosen so translate links show again on every row. Text
         * already translated stays in comment, so translating it again starts from the translated
         * text.
         */
        public void initTrans() {
            for(int i=0;i<mItems.size();i++) {
                mItems.get(i).isTrans = false;
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_items_open_notice_reply, parent, false);
            ItemViewHolder holder = new ItemViewHolder(itemView);

            // Listeners are set once per holder and read getAdapterPosition at click time, so they
            // act on whatever item the recycled holder currently shows.
            holder.textDelete.setOnClickListener(v -> {
                CommentItem info = mItems.get(holder.getAdapterPosition());
                if(info != null) {
                    showAlertDeleteReply(mNoticeIdx, info.comment_idx);
                }
            });

            holder.textTrans.setOnClickListener(v -> {
                // The row is stored before the request is sent so that the translation observer
                // knows which item to update.
                mListPositionIndex = holder.getAdapterPosition();
                requestTranslation(mItems.get(holder.getAdapterPosition()).comment, mTranslationLanguageCode);
            });

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            CommentItem item = mItems.get(position);

            holder.textUserName.setText(item.user_name);
            holder.textRegDate.setText(item.reg_date);
            holder.textReply.setText(item.comment);

            AppContext.getInstance().setImageWithGlide(item.user_profile_img, holder.ivUserImage);

            // An admin gets the delete link on every comment; other users only on comments whose
            // user_xid equals the logged-in user's.
            if(mIsAdmin) {
                holder.textDelete.setVisibility(View.VISIBLE);
            }
            else {
                if(mLoginUserXid.equals(item.user_xid)) {
                    holder.textDelete.setVisibility(View.VISIBLE);
                }
                else {
                    holder.textDelete.setVisibility(View.GONE);
                }
            }

            // The translate label is rebuilt with underline, bold and italic spans covering its
            // full length on every bind.
            String transValue = getString(R.string.translate);
            SpannableString span = new SpannableString(transValue);
            span.setSpan(new UnderlineSpan(), 0, span.length(), 0);
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length() ,0);
            span.setSpan(new StyleSpan(Typeface.ITALIC), 0, span.length() ,0);
            holder.textTrans.setText(span);

            // The translate link shows only while a language is chosen and the row has not been
            // translated yet.
            if(mUseTranslation) {
                if(!item.isTrans) {
                    holder.textTrans.setVisibility(View.VISIBLE);
                }
                else {
                    holder.textTrans.setVisibility(View.GONE);
                }
            }
            else {
                holder.textTrans.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    /**
     * Caches the row's views once so that binding does not look them up again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        CornerRoundImageView ivUserImage;
        TextView textUserName;
        TextView textRegDate;
        TextView textReply, textDelete, textTrans;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            ivUserImage = itemView.findViewById(R.id.iv_user_image);
            textUserName = itemView.findViewById(R.id.text_user_name);
            textRegDate = itemView.findViewById(R.id.text_reg_date);
            textReply = itemView.findViewById(R.id.text_reply);
            textDelete = itemView.findViewById(R.id.text_delete);
            textTrans = itemView.findViewById(R.id.text_trans);
        }
    }

    /**
     * Asks for confirmation before deleting. The dialog cannot be cancelled by back or an outside
     * tap, only the positive button sends the delete request, and the negative callback does
     * nothing.
     */
    public void showAlertDeleteReply(String noticeIdx, String commentIdx) {
        MaterialDialog alertDialog = new MaterialDialog.Builder(this)
                .content(getString(R.string.open_chat_notice_delete_msg))
                .positiveColorRes(R.color.color_00a3b2)
                .positiveText(R.string.msg_delete)
                .negativeText(R.string.common_cancel)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        requestDeleteComment(noticeIdx, commentIdx);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }

    private void showTranslationDialog() {
        // With the app language "ko" the picker lists Korean country names (type 0), and with any
        // other language English names (type 1).
        final String appLanugeCode = Preferences.getAppLanguage();
        CountryListDialog dlg = new CountryListDialog(OpenNoticeReplyActivity.this,
                getString(R.string.my_language), mTranslationLanguageCode, new CountryListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(CountryListDialog dlg, CountryInfoData info) {
                String language;
                if(appLanugeCode.equals("ko")) {
                    language = info.getCountryNameKr();
                }
                else {
                    language = info.getCountryNameEn();
                }

                // Choosing a country finds the flag drawable by its image file name, stores the
                // language code, turns translation on and resets every row's translated flag so
                // the links reappear.
                mTranslationFlagResource = Utils.getResourceImageToFileName(OpenNoticeReplyActivity.this, info.getImageFileName());
                mTranslationLanguageCode = info.getCode();

                mBinding.btnLanguageFlag.setImageResource(mTranslationFlagResource);
                mBinding.btnLanguageFlag.setVisibility(View.VISIBLE);
                mUseTranslation = true;
                mAdapter.initTrans();
            }
        });
        if(appLanugeCode.equals("ko")) {
            dlg.setVisibleLanguageType(0);
        }
        else {
            dlg.setVisibleLanguageType(1);
        }
        dlg.show();
    }
}
