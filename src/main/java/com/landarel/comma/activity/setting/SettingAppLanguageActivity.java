/*
 * Lists app languages from a string resource array, with a matching array of flag images, and
 * checks the row that matches the stored app language. Tapping a row stores that row's language
 * code and calls setLanguage. It then ends every activity in the task and opens the main screen.
 * Positions map to codes through fixed branches: 0 ko, 1 en, 2 zh, 3 ja, 4 vi, 5 th, 6 es, 7 pt, 8
 * de, 9 fr, 10 ru, 11 in. Both resource arrays must follow that order. Separately,
 * setUIEventListener writes the language-code preference, which is distinct from the app-language
 * preference the list reads and writes.
 */
package com.landarel.comma.activity.setting;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivitySettingAppLanguageBinding;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;
import java.util.Arrays;

public class SettingAppLanguageActivity extends BaseActivity<ActivitySettingAppLanguageBinding>  {


    private RecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_app_language;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {

        // Vertical list, one language per row.
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);

        // Display names; index i must be the language the adapter maps position i to.
        final String[] country = getResources().getStringArray(R.array.app_languages);

        // Read by index in onBindViewHolder, so entry i must be the flag for country[i].
        final TypedArray countryFlag = getResources().obtainTypedArray(R.array.app_languages_flag);

        // The names are copied into an ArrayList that the adapter uses for text and for the row
        // count.
        mAdapter = new RecyclerViewAdapter(new ArrayList<String>(Arrays.asList(country)), countryFlag);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setUIEventListener() {
        //언어 코드는 ko로 고정
        Preferences.setLanguageCode("ko");

    }

    /**
     * Binds language rows and decides the check mark and click action purely by adapter position.
     */
    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private ArrayList<String> mCountryList;
        /**
         * Flag resources looked up by the same position as the name.
         */
        private TypedArray mCountryFlagList;

        public RecyclerViewAdapter(ArrayList countryList, TypedArray countryFlagList) {
            mCountryList = countryList;
            mCountryFlagList = countryFlagList;
        }

        @Override
        public SettingAppLanguageActivity.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_language_item, parent, false);
            return new SettingAppLanguageActivity.ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final SettingAppLanguageActivity.ItemViewHolder holder, final int position) {
            // getResourceId returns -1 when the flag array has no resource at this position.
            holder.imgNational.setImageResource(mCountryFlagList.getResourceId(position, -1));
            holder.textLang.setText(mCountryList.get(position));

            // When the stored code is one of the twelve, only its row is selected and every other
            // row is cleared. Any other stored code leaves each holder's selection as it was.
            if (Preferences.getAppLanguage().equals("ko")) {
                if (position == 0) {
                    holder.imgCheck.setSelected(true);
                } else {
                    holder.imgCheck.setSelected(false);
                }
            } else if (Preferences.getAppLanguage().equals("en")) {
                if (position == 1) {
                    holder.imgCheck.setSelected(true);
                } else {
                    holder.imgCheck.setSelected(false);
                }

            } else if (Preferences.getAppLanguage().equals("zh")) {
                if (position == 2) {
                    holder.imgCheck.setSelected(true);
                } else {
                    holder.imgCheck.setSelected(false);
                }
            } else if (Preferences.getAppLanguage().equals("ja")) {
                if (position == 3) {
                    holder.imgCheck.setSelected(true);
                } else {
                    holder.imgCheck.setSelected(false);
                }
            } else if (Preferences.getAppLanguage().equals("vi")) {
                if (position == 4) {
                    holder.imgCheck.setSelected(true);
                } else {
                    holder.imgCheck.setSelected(false);
                }
            } else if (Preferences.getAppLanguage().equals("th")) {
                if (position == 5) {
                    holder.imgCheck.setSelected(true);
                } else {
                    holder.imgCheck.setSelected(false);
                }
            } else if (Preferences.getAppLanguage().equals("es")) {
                if (position == 6) {
                    holder.imgCheck.setSelected(true);
                } else {
                    holder.imgCheck.setSelected(false);
                }
            } else if (Preferences.getAppLanguage().equals("pt")) {
                if (position == 7) {
                    holder.imgCheck.setSelected(true);
                } else {
                    holder.imgCheck.setSelected(false);
                }
            } else if (Preferences.getAppLanguage().equals("de")) {
                if (position == 8) {
                    holder.imgCheck.setSelected(true);
                } else {
                    holder.imgCheck.setSelected(false);
                }
            } else if (Preferences.getAppLanguage().equals("fr")) {
                if (position == 9) {
                    holder.imgCheck.setSelected(true);
                } else {
                    holder.imgCheck.setSelected(false);
                }
            } else if (Preferences.getAppLanguage().equals("ru")) {
                if (position == 10) {
                    holder.imgCheck.setSelected(true);
                } else {
                    holder.imgCheck.setSelected(false);
                }
            } else if (Preferences.getAppLanguage().equals("in")) {
                if (position == 11) {
                    holder.imgCheck.setSelected(true);
                } else {
                    holder.imgCheck.setSelected(false);
                }
            }

            // The position captured at bind time chooses the code, e.g. a tap on row 3 stores
            // "ja". A position above 11 stores nothing but still restarts.
            holder.itemView.setOnClickListener(view -> {


                if (position == 0) {
                    Preferences.setAppLanguage("ko");
                    setLanguage();
                } else if (position == 1) {
                    Preferences.setAppLanguage("en");
                    setLanguage();
                } else if (position == 2) {
                    Preferences.setAppLanguage("zh");
                    setLanguage();
                } else if (position == 3) {
                    Preferences.setAppLanguage("ja");
                    setLanguage();
                } else if (position == 4) {
                    Preferences.setAppLanguage("vi");
                    setLanguage();
                } else if (position == 5) {
                    Preferences.setAppLanguage("th");
                    setLanguage();
                } else if (position == 6) {
                    Preferences.setAppLanguage("es");
                    setLanguage();
                } else if (position == 7) {
                    Preferences.setAppLanguage("pt");
                    setLanguage();
                } else if (position == 8) {
                    Preferences.setAppLanguage("de");
                    setLanguage();
                } else if (position == 9) {
                    Preferences.setAppLanguage("fr");
                    setLanguage();
                } else if (position == 10) {
                    Preferences.setAppLanguage("ru");
                    setLanguage();
                } else if (position == 11) {
                    Preferences.setAppLanguage("in");
                    setLanguage();
                }
                // finishAffinity closes this task's activities before goMain reopens the main
                // screen, so none of the old screens stay on the back stack.
                finishAffinity();
                Navigator.goMain(SettingAppLanguageActivity.this);
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the names; the flag array must be at least this long, or
            // getResourceId falls back to -1.
            return mCountryList.size();
        }
    }

    /**
     * Holds the flag, name and check-mark views found once per inflated row.
     */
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



}
