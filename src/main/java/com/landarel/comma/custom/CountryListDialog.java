/*
 * Shows a searchable list of countries from CountryInfo, lets the user mark one, and hands the
 * choice back through OnItemClickListener when Done is tapped. The constructor builds the layout
 * manager and adapter. initView attaches them, loads the full list into mCountryList and shows it
 * unfiltered, and search text then narrows what the adapter displays. Before any tap, each row's
 * check follows the code given as nationCode; after a tap it follows the tapped entry. A tap
 * redraws every row so that only one check shows.
 */
package com.landarel.comma.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.common.CountryInfoData;
import com.landarel.comma.databinding.DialogCountryListBinding;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Utils;

import java.util.ArrayList;

public class CountryListDialog extends BaseDialog<DialogCountryListBinding> {
    public static final int VISIBLE_LANG_KOR = 0;
    public static final int VISIBLE_LANG_EN = 1;

    public interface OnItemClickListener {
        void onItemClick(CountryListDialog dlg, CountryInfoData info);
    }

    private LinearLayoutManager mLayoutManager;
    private RecyclerViewAdapter mAdapter;
    private OnItemClickListener mListener;
    /**
     * Full, unfiltered list. Filtering builds new lists from it, and the adapter copies whichever
     * list it gets, so searching never changes this one.
     */
    private ArrayList<CountryInfoData> mCountryList = new ArrayList<CountryInfoData>();
    private int mVisibleLang = VISIBLE_LANG_KOR;
    /**
     * Set to the index of the first bound row whose code equals mNationCode, and to the tapped
     * row's adapter position on a click; -1 means neither has happened yet.
     */
    private int mSelectedPosition = -1;
    /**
     * Null until the user taps a row; while it is null the check mark follows mNationCode instead.
     */
    private CountryInfoData mSelectedCountryInfoData;

    String mTitle;
    String mNationCode;

    /**
     * Any value other than VISIBLE_LANG_KOR selects English names. It needs mAdapter, which the
     * constructor creates, and it rebinds all rows so the names change at once.
     */
    public void setVisibleLanguageType(int type){
        mVisibleLang = type;
        if(mVisibleLang == VISIBLE_LANG_KOR){
            mAdapter.setLangType("kor");
        }else {
            mAdapter.setLangType("en");
        }
        mAdapter.notifyDataSetChanged();
    }

    public CountryListDialog(Context context, String title, String nationCode, OnItemClickListener listener) {
        super(context);
        mTitle = title;
        mListener = listener;
        mNationCode = nationCode;
        // createViews must run before initView or setVisibleLanguageType, since both use the
        // adapter it creates.
        createViews();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(view -> dismiss());
        mBinding.textDone.setOnClickListener(view -> {
            // With a listener set and no row tapped, the dialog stays open and shows a toast
            // instead of returning.
            if(mListener != null && mSelectedCountryInfoData == null){
                Toast.makeText(getContext(), getContext().getString(R.string.please_select_language), Toast.LENGTH_SHORT).show();
                return;
            }
            mListener.onItemClick(CountryListDialog.this, mSelectedCountryInfoData);
            dismiss();
        });
        mBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters on every keystroke, so the list follows the text as it is typed.
                String keyword = charSequence.toString();
                setCountryData(keyword);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mBinding.imgClear.setOnClickListener(view -> {
            // Emptying the field fires onTextChanged with an empty string, which restores the full
            // list.
            mBinding.editSearch.setText("");
        });
        mBinding.btnSearch.setOnClickListener(view -> {
            // Hides the keyboard, then filters again with the current text.
            CommonUtils.hideKeypad(getContext(), mBinding.editSearch);

            String keyword = mBinding.editSearch.getText().toString();
            setCountryData(keyword);
        });
    }

    @Override
    protected void initView() {
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.textTitle.setText(mTitle);
        setupLanguageList();
        // An empty keyword shows every country.
        setCountryData("");
    }

    /**
     * A null or empty keyword passes the whole list. Otherwise it keeps entries whose Korean or
     * English name contains the keyword, case-sensitively because String.contains is used: "ra"
     * keeps "Australia" but "RA" does not. Null entries are skipped.
     */
    private void setCountryData(String keyword){
        if(TextUtils.isEmpty(keyword)) {
            mAdapter.setData(mCountryList);
        } else {
            ArrayList<CountryInfoData> resultList = new ArrayList<>();
            for(int i = 0; i < mCountryList.size(); i++) {
                CountryInfoData info = mCountryList.get(i);
                if(info == null)
                    continue;
                if(info.getCountryNameKr().contains(keyword)
                        || info.getCountryNameEn().contains(keyword)) {
                    resultList.add(info);
                }
            }

            mAdapter.setData(resultList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_country_list;
    }

    @Override
    protected void initializeUIComponent() {

    }

    private void createViews() {
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mAdapter = new RecyclerViewAdapter();
    }

    private void setupLanguageList(){
        // Clearing first keeps repeated calls from adding the same countries twice.
        mCountryList.clear();
        mCountryList.addAll(CountryInfo.getInstance().getListData());
    }

    public void setNationCode(String nationCode){
        mNationCode = nationCode;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imgNational;
        TextView textLang;
        ImageView imgCheck;

        ItemViewHolder(View itemView) {
            super(itemView);

            imgNational = (ImageView) itemView.findViewById(R.id.img_national);
            textLang = (TextView) itemView.findViewById(R.id.text_lang);
            imgCheck = (ImageView) itemView.findViewById(R.id.img_check);
        }
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private ArrayList<CountryInfoData> Items;
        private String langType = "kor";

        public RecyclerViewAdapter() {
            Items = new ArrayList<CountryInfoData>();
        }

        public void setLangType(String type){
            langType = type;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.app_language_item, parent, false);

            ItemViewHolder holder = new ItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            final ItemViewHolder viewHolder = holder;
            CountryInfoData data = Items.get(position);

            // Shows the English name only when langType is exactly "en"; any other value shows the
            // Korean name.
            holder.textLang.setText("en".equals(langType) ? data.getCountryNameEn() : data.getCountryNameKr());
            // Strips ".png", so "flag_x.png" becomes "flag_x", and passes that name to
            // Utils.getResourceImage for the image id.
            String imageName = data.getImageFileName().replace(".png", "");
            int rid = Utils.getResourceImage(getContext(), imageName);
            holder.imgNational.setImageResource(rid);

            if(mSelectedPosition == -1) {
                if(data.getCode().equals(mNationCode)) {
                    mSelectedPosition = position;
                }
            }

            // After a tap, the check compares object identity with the tapped entry. This still
            // works after filtering, because the filtered lists hold the same CountryInfoData
            // objects as mCountryList.
            holder.imgCheck.setSelected(mSelectedCountryInfoData != null
                    ? data == mSelectedCountryInfoData
                    : data.getCode().equals(mNationCode));

            // data and viewHolder are captured per bind. notifyDataSetChanged rebinds every row,
            // so the old check is cleared and the new one is drawn.
            holder.itemView.setOnClickListener(v -> {
                mSelectedPosition = viewHolder.getAdapterPosition();
                mSelectedCountryInfoData = data;
                mAdapter.notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return Items.size();
        }

        /**
         * Copies references into the adapter's own list, so later changes to the passed list do
         * not alter what is shown.
         */
        private void setData(ArrayList<CountryInfoData> newDataList) {
            Items.clear();
            Items.addAll(newDataList);

            notifyDataSetChanged();
        }
    }
}
