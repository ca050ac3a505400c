/*
 * Shows every country from CountryInfo with a search filter, marks the current language and, on a
 * tap, sends the new language pair to the server. The launch type decides which side of the pair a
 * tap replaces: the user's own language or the target language. The other code is passed through
 * unchanged. initView reads the extras, builds the list and fills the adapter unfiltered. After
 * that, typing and the search button both re-filter through setCountryData.
 */
package com.landarel.comma.activity.chatting;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.common.CountryInfoData;
import com.landarel.comma.databinding.ActivityChattingLanguageListBinding;
import com.landarel.comma.network.request.SettingLanguageRequest;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChattingLanguageListActivity extends BaseActivity<ActivityChattingLanguageListBinding> {

    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_LANGUAGE_SET_TYPE = "arg_language_set_type"; //TYPE_CHAT_SELF_LANGUAGE, TYPE_CHAT_TARGET_LANGUAGE
    public static final String ARG_SELF_LANG_CODE = "arg_self_lang_code";
    public static final String ARG_TARGET_LANG_CODE = "arg_target_lang_code";

    public static final String TYPE_CHAT_SELF_LANGUAGE = "arg_type_chat_self_language";
    public static final String TYPE_CHAT_TARGET_LANGUAGE = "arg_type_chat_target_language";

    private String mTitle;
    private String mSelfLangCode;
    private String mTargetLangCode;
    private ArrayList<CountryInfoData> mCountryList = new ArrayList<>(); // 전체 국가 리스트
    private String mType = "";
    private String mSelectLanguageCode = "";
    private LinearLayoutManager mLayoutManager;
    private RecyclerViewAdapter mAdapter;

    /**
     * Launcher that always fills all four extras, which initView reads back.
     */
    public static void startActivity(Context context, String title, String languageSetType, String selfLangCode, String targetLangCode) {
        Intent intent = new Intent(context, ChattingLanguageListActivity.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_LANGUAGE_SET_TYPE, languageSetType);
        intent.putExtra(ARG_SELF_LANG_CODE, selfLangCode);
        intent.putExtra(ARG_TARGET_LANG_CODE, targetLangCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatting_language_list;
    }

    @Override
    protected void initView() {
        // The extras bundle is dereferenced directly, so the activity relies on being opened
        // through startActivity above; a missing key falls back to an empty string.
        mTitle = getIntent().getExtras().getString(ARG_TITLE, "");
        mType = getIntent().getExtras().getString(ARG_LANGUAGE_SET_TYPE, "");
        mSelfLangCode = getIntent().getExtras().getString(ARG_SELF_LANG_CODE, "");
        mTargetLangCode = getIntent().getExtras().getString(ARG_TARGET_LANG_CODE, "");

        // Order matters: mType and the codes must be read before initializeUIComponent picks
        // mSelectLanguageCode, and the adapter it creates must exist before setCountryData uses
        // it.
        initializeUIComponent();
        setupLanguageList();
        setCountryData("");
    }

    @Override
    protected void setUIEventListener() {

        mBinding.imgBack.setOnClickListener(v -> finish());

        /************* 검색 부분 *************/
        mBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //글자변경과 동시에 검색시작
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is re-filtered on every keystroke.
                String tempStr = s.toString();
                setCountryData(tempStr);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Clearing the text fires onTextChanged with an empty string, which restores the full
        // list.
        mBinding.imgClear.setOnClickListener(v -> {
            mBinding.editSearch.setText("");
        });

        mBinding.btnSearch.setOnClickListener(v -> {
            // The keypad is hidden, then the list is filtered again with the current text.
            CommonUtils.hideKeypad(this, mBinding.editSearch);
            setCountryData(mBinding.editSearch.getText().toString());
        });

    }

    @Override
    protected void initializeUIComponent() {
        mBinding.textTitle.setText(mTitle);

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new RecyclerViewAdapter(this);
        mBinding.recyclerView.setAdapter(mAdapter);

        // If the type matches neither constant, mSelectLanguageCode stays "", so normally no row
        // is checked, and a tap sends no setting.
        if(mType.equals(TYPE_CHAT_SELF_LANGUAGE)){
            mSelectLanguageCode = mSelfLangCode;
        } else if(mType.equals(TYPE_CHAT_TARGET_LANGUAGE)){
            mSelectLanguageCode = mTargetLangCode;
        }
    }

    private void setupLanguageList() {
        // Keeps a private copy of the full list; each filter pass starts from it.
        mCountryList.clear();
        mCountryList.addAll(CountryInfo.getInstance().getListData());
    }

    /**
     * An empty filter shows everything. Otherwise the filter is a case-sensitive substring test on
     * the Korean or English name: "Ko" matches a name containing "Ko" but not one with only "ko".
     * Null entries are skipped.
     */
    private void setCountryData(String filter) {
        if (!TextUtils.isEmpty(filter)) {
            ArrayList<CountryInfoData> listTemp = new ArrayList<>();
            for (int i=0;i<mCountryList.size();i++) {
                CountryInfoData countryItem = mCountryList.get(i);
                if (countryItem != null) {
                    if (countryItem.getCountryNameKr().contains(filter) || countryItem.getCountryNameEn().contains(filter)) {
                        listTemp.add(countryItem);
                    }
                }
            }
            mAdapter.setData(listTemp);
        } else {
            mAdapter.setData(mCountryList);
        }
    }

    /**
     * Both callbacks are empty, so the request's outcome never reaches the screen; the check mark
     * moves whether or not the server accepts the change.
     */
    private void setLanguageSetting(String myLang, String transLang) {
        VoiceChatQuery.setLanguageSetting(new SettingLanguageRequest(myLang, transLang), new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {

            }

            @Override
            public void onResponse(Call call, Response response) {

            }
        });
    }

    /** =======================================================================
     Adapter & ViewHolder
     ========================================================================== */
    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * The adapter's own list. setData copies into it, so filtering never changes mCountryList.
         */
        private ArrayList<CountryInfoData> Items = new ArrayList<>();
        private Context mContext;

        public RecyclerViewAdapter(Context context) {
            mContext = context;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_language_item, viewGroup, false);
            ItemViewHolder viewHolder = new ItemViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            CountryInfoData item = Items.get(position);

            // The image name minus ".png" is used as a resource name, e.g. "abc.png" becomes
            // "abc", and looked up by Utils.getResourceImage.
            String countryImageFileName = item.getImageFileName().replace(".png","");
            int resImgId = Utils.getResourceImage(mContext, countryImageFileName);
            holder.imgNational.setImageResource(resImgId);
            holder.textLang.setText(item.getCountryNameKr());

            // Both branches set the state because holders are recycled and may still show an
            // earlier row's check.
            if (mSelectLanguageCode.equals(item.getCode())) {
                holder.imgCheck.setSelected(true);
            } else {
                holder.imgCheck.setSelected(false);
            }

            // The item is stored as a tag, so the click handler reads the row's current item
            // rather than a captured position.
            holder.itemView.setTag(item);
            holder.itemView.setOnClickListener(v -> {
                CountryInfoData item2 = (CountryInfoData) v.getTag();
                // Only the side named by mType is replaced; the other code goes to the server
                // unchanged. The full redraw then moves the check mark to the tapped row.
                mSelectLanguageCode = item2.getCode();

                if(mType.equals(TYPE_CHAT_SELF_LANGUAGE)){
                    setLanguageSetting(mSelectLanguageCode, mTargetLangCode);
                }else if(mType.equals(TYPE_CHAT_TARGET_LANGUAGE)){
                    setLanguageSetting(mSelfLangCode, mSelectLanguageCode);
                }

                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return Items.size();
        }

        /**
         * Clears, then copies from the given list, so passing mCountryList leaves it untouched.
         */
        private void setData(ArrayList<CountryInfoData> itemData) {
            Items.clear();
            Items.addAll(itemData);
            notifyDataSetChanged();
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView imgNational;
        TextView textLang;
        ImageView imgCheck;

        ItemViewHolder(View view) {
            super(view);

            imgNational = view.findViewById(R.id.img_national);
            textLang = view.findViewById(R.id.text_lang);
            imgCheck = view.findViewById(R.id.img_check);
        }
    }
}
