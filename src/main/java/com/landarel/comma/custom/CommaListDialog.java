/*
 * Dialog that shows a string array as a tappable vertical list. Tapping a row reports its index to
 * the listener, passes the row's current text to an optional TranslationListener, and closes the
 * dialog. When the dialog is built with a target language code, initView also sends one
 * translation request per item. As each answer arrives, that entry in mContents is overwritten and
 * the row is redrawn. The adapter reads mContents and mDotBadgeIndex at bind time, so a row's text
 * and red dot reflect whatever those fields hold when it is bound.
 */
package com.landarel.comma.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.databinding.DialogCommaListBinding;
import com.landarel.comma.network.RetrofitCreator;
import com.landarel.comma.network.request.GoogleTranslateRequest;
import com.landarel.comma.network.response.GoogleTranslateResponse;
import com.landarel.comma.network.service.TranslationAPIService;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CommaListDialog extends BaseDialog<DialogCommaListBinding> {
    private OnItemClickListener mListener;
    String mTitle;
    private LinearLayoutManager mLayoutManager;
    private RecyclerViewAdapter mAdapter;
    String[] mContents;
    /**
     * Index of the row that shows the red dot; -1 means no row shows it.
     */
    private int mDotBadgeIndex = -1;

    /**
     * Only rows bound after this call pick up the change, because nothing here refreshes the
     * adapter.
     */
    public void setDotBadgeIndex(int dotBadgeIndex) {
        mDotBadgeIndex = dotBadgeIndex;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * onItemClick has a default that forwards to onClick. That leaves onClick as the single
     * abstract method, so callers can pass a lambda that takes the row index.
     */
    public interface OnSelectDialogListener extends OnItemClickListener {
        void onClick(int index);

        @Override
        default void onItemClick(int position) {
            onClick(position);
        }
    }

    /**
     * The title is a string resource id, resolved through the dialog's own context.
     */
    public CommaListDialog(@NonNull Context context, int title, String[] contents, OnItemClickListener listener) {
        super(context);
        mTitle = getContext().getResources().getString(title);
        mContents = contents;
        mListener = listener;
    }

    public CommaListDialog(@NonNull Context context, String title, String[] contents, OnItemClickListener listener) {
        super(context);
        mTitle = title;
        mContents = contents;
        mListener = listener;
    }

    public interface TranslationListener {
        void setTranslationItemText(String itemText);
    }

    /**
     * A null or empty value means no translation is requested.
     */
    private String mTransLangCode = "";
    TranslationListener mTranslationListener = null;
    /**
     * The caller's array is written to in place as translations arrive, because mContents holds
     * the same reference.
     */
    public CommaListDialog(@NonNull Context context, String title, String[] contents, OnItemClickListener listener, String transLangCode, TranslationListener translationListener) {
        super(context);
        mTitle = title;
        mContents = contents;
        mListener = listener;
        mTransLangCode = transLangCode;
        mTranslationListener = translationListener;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mBinding.recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        if (!TextUtils.isEmpty(mTransLangCode))
            requestTranslation();

        mBinding.textTitle.setText(mTitle);
        mBinding.textCancel.setOnClickListener(view -> dismiss());
    }

    /**
     * Sends one asynchronous request per item, and the answers may arrive in any order. A failed
     * or unsuccessful response leaves the original text. E.g. three items give three calls; if
     * only the second succeeds, only mContents[1] changes and only row 1 is redrawn.
     */
    private void requestTranslation() {
        for (int i = 0; i < mContents.length; i++) {
            GoogleTranslateRequest request = new GoogleTranslateRequest();
            request.text = mContents[i];
            request.source = "";
            request.target = mTransLangCode;
            // A per-iteration copy of i, so the callback, which runs later, keeps this item's
            // index; the lambda also needs an effectively final variable.
            int index = i;
            requestTranslation(request, new Callback() {
                @Override
                public void onFailure(@NotNull Call call, @NotNull Throwable t) {

                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) {
                    if (response.isSuccessful()) {
                        // Because the Callback is raw, the body arrives as Object and has to be
                        // cast to the response type.
                        GoogleTranslateResponse res = (GoogleTranslateResponse) response.body();
                        mContents[index] = res.data.text;
                        mAdapter.notifyItemChanged(index);
                    }
                }
            });
        }
    }

    /**
     * Builds a Retrofit instance and service on every call and enqueues the request, so the
     * callback runs after this method returns.
     */
    public static void requestTranslation(GoogleTranslateRequest body, Callback callback) {

        Retrofit retrofit = RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl());

        TranslationAPIService service = retrofit.create(TranslationAPIService.class);

        Call<GoogleTranslateResponse> call = service.googleTranslate(body);

        call.enqueue(callback);
    }

    @Override
    protected void setUIEventListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comma_list;
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textContent;
        ImageView ivDotRed;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textContent = itemView.findViewById(R.id.text_content);
            ivDotRed = itemView.findViewById(R.id.iv_red_dot);
        }
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        public RecyclerViewAdapter() {

        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comma_list_dialog_item, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.textContent.setText(mContents[position]);

            // With -1, or with any index outside the list, every row hides the dot.
            if (mDotBadgeIndex != -1) {
                if (position == mDotBadgeIndex)
                    holder.ivDotRed.setVisibility(View.VISIBLE);
                else
                    holder.ivDotRed.setVisibility(View.GONE);
            } else {
                holder.ivDotRed.setVisibility(View.GONE);
            }


            // position is captured when the row is bound. The translation listener receives the
            // row's text at tap time, which is translated only if that answer has already arrived.
            holder.itemView.setOnClickListener(view -> {
                if (mListener != null)
                    mListener.onItemClick(position);

                if (mTranslationListener != null)
                    mTranslationListener.setTranslationItemText(mContents[position]);

                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return mContents.length;
        }
    }

}
