/*
 * Binds FAQ entries into expandable rows that highlight a search query, record helpfulness answers
 * and show a machine translation of each question and answer. At most one row is open at a time;
 * it is tracked by the entry's numeric faq_idx rather than its position, and any open or close
 * change rebinds every row. When the listener supplies a translation language, each row joins its
 * question and answer around a numeric marker and sends the joined text through the translation
 * repository. The result is cached on the entry, so later binds split it back apart without a new
 * request.
 */
package com.landarel.comma.activity.faq;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.faq.fragment.FaqListAdapter;
import com.landarel.comma.data.FaqData;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.lifecycle.EtcViewModel;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.repository.TranslationRepository;

import java.util.ArrayList;
import java.util.List;

public class FaqCategoryListAdapter extends RecyclerView.Adapter<FaqCategoryListAdapter.FaqItemHolder> {
    /**
     * setData copies the given entries into this list, so later changes to the caller's list are
     * not seen until setData runs again.
     */
    private List<FaqData> mItems = new ArrayList<>();
    /**
     * Holds the faq_idx of the open entry, or -1 when none is open; setData resets it so a fresh
     * list starts with every row closed.
     */
    private int mOpenIdx = -1;
    private BaseActivity activity;
    private final EtcViewModel etcViewModel;

    private String mQuerryText = "";
    private CharacterStyle mHighlightStyle = new StyleSpan(Typeface.BOLD);
    private FaqListAdapter.Mode mMode = FaqListAdapter.Mode.WORDS;
    private final TranslationListener translationListener;

    public void setData(List<FaqData> items) {
        mOpenIdx = -1;
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        notifyDataSetChanged();
    }

    public FaqCategoryListAdapter(BaseActivity activity, EtcViewModel etcViewModel, TranslationListener translationListener){
        this.activity = activity;
        this.etcViewModel = etcViewModel;
        this.translationListener = translationListener;
    }

    public void setQueryText(String queryText) {
        this.mQuerryText = queryText;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public FaqItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.faq_list_items, parent, false);
        return new FaqItemHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(@NonNull FaqItemHolder holder, int position) {
        FaqData data = mItems.get(position);
        holder.bind(data, mQuerryText);
        // Open state is matched by faq_idx, so an entry stays open when it is rebound at another
        // position. faq_idx must parse as an integer, or this throws NumberFormatException.
        if (mOpenIdx == Integer.parseInt(data.faq_idx)) {
            holder.open();
        } else {
            holder.close();
        }

        // These handlers are set after bind, so they replace the ones bind installed on the same
        // buttons.
        holder.btnYes.setOnClickListener(view -> {
            data.help_yn = "Y";
            etcViewModel.setUpdateFaqHelpYnValue(Integer.parseInt(data.faq_idx), "Y");
        });
        holder.btnNo.setOnClickListener(view -> {
            data.help_yn = "Y";
            etcViewModel.setUpdateFaqHelpYnValue(Integer.parseInt(data.faq_idx), "N");
        });
    }

    /**
     * Highlights only the first match found by indexOfQuery, in bold and a fixed colour. With no
     * match, the text is returned as is, not wrapped in a span.
     */
    public CharSequence apply(CharSequence text, CharSequence queryText) {
        int index = indexOfQuery(text, queryText);

        if (index != -1) {
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(mHighlightStyle, index, index + queryText.length(), 0);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1bb1ee")), index, index + queryText.length(), 0);
            return spannable;
        }

        return text;
    }

    public void setText(TextView textView, CharSequence originalText, CharSequence queryText) {
        textView.setText(apply(originalText, queryText));
    }


    /**
     * Case-sensitive search for the first place the query occurs. In WORDS mode a match must start
     * the text or follow a space. For text "how to pay" and query "to", index 1 is skipped because
     * it follows 'h', and the match at index 4 is returned.
     */
    private int indexOfQuery(CharSequence text, CharSequence queryText) {
        if (queryText == null) {
            return -1; // No query, no index.
        }

        if (text == null) {
            return -1; // No text, no index.
        }

        int textLength = text.length();
        int queryLength = queryText.length();

        if (queryLength == 0 || textLength < queryLength) {
            return -1; // Query is empty, or query is longer than the text
        }

        // The upper bound keeps textIndex + i inside the text: with a text length of 10 and a
        // query length of 2, the last start tried is 8.
        for (int textIndex = 0; textIndex <= (textLength - queryLength); textIndex++) {
            if (mMode == FaqListAdapter.Mode.WORDS) {
                // If we are not on the first character, make sure this is the start of a word
                if (textIndex > 0 && text.charAt(textIndex - 1) != ' ') {
                    continue;
                }
            }

            int i = 0;
            for (; i < queryLength; i++) {
                if (text.charAt(textIndex + i) != queryText.charAt(i)) {
                    // Characters don't match up
                    break;
                }
            }
            if (i == queryLength) {
                // All characters compared and equal
                return textIndex;
            }
        }
        return -1;
    }


    public enum Mode {
        CHARACTERS, WORDS
    }

    public class FaqItemHolder extends RecyclerView.ViewHolder {
        TextView textTitle;
        TextView textDetail;
        LinearLayout layoutDetail;
        LinearLayout layoutHeader;

        LinearLayout layoutResearch;
        TextView btnYes;
        TextView btnNo;

        private final TranslationRepository mTranslationRepository;
        /**
         * Each holder owns its own translation request stream. Setting a new id makes switchMap
         * drop the previous request's LiveData and follow the new one.
         */
        private final MutableLiveData<TranslationViewModel.GoogleTranslateId> mGoogleTranslateId = new MutableLiveData<>();
        private final LiveData<Resource<GoogleTranslate>> mTranslate;
        private FaqData mBoundItem;


        public FaqItemHolder(BaseActivity activity, View itemView) {
            super(itemView);

            layoutHeader = (LinearLayout) itemView.findViewById(R.id.layout_header);
            textTitle = (TextView) itemView.findViewById(R.id.text_title);

            layoutDetail = (LinearLayout) itemView.findViewById(R.id.layout_detail);
            textDetail = (TextView) itemView.findViewById(R.id.text_detail);
            layoutResearch = (LinearLayout) itemView.findViewById(R.id.layout_research);
            btnYes = (TextView) itemView.findViewById(R.id.text_yes);
            btnNo = (TextView) itemView.findViewById(R.id.text_no);


            mTranslationRepository = TranslationRepository.getInstance();
            mTranslate = Transformations.switchMap(mGoogleTranslateId,
                    idGoogleTranslate -> mTranslationRepository.googleTranslate(
                            idGoogleTranslate.text,
                            idGoogleTranslate.source,
                            idGoogleTranslate.target)
            );

            // The observer is tied to the activity's lifecycle, not to this holder, so results
            // keep arriving while the holder is recycled to other entries.
            mTranslate.observe(activity, googleTranslate -> {
                if (googleTranslate.status != Status.SUCCESS) {
                    return;
                }

                String text = googleTranslate.data.text;
                String question = "";
                String answer = "";
                boolean shown = false;
                // The response is matched to entries by comparing its input with each entry's
                // rebuilt joined text. The translation is cached on every entry with that text,
                // but the views change only when the match is the entry this holder currently
                // shows.
                for (int i = 0; i < mItems.size(); i++) {
                    if (mItems.get(i) instanceof FaqData) {
                        FaqData data = (FaqData) mItems.get(i);
                        String targetText = String.format("%s%d%s", data.faq_question, 73195025, data.faq_answer);
                        if (targetText.equals(googleTranslate.data.input)) {
                            data.translatedText = text;
                            if (data != mBoundItem) {
                                continue;
                            }
                            shown = true;

                            try {
                                // Splitting on the marker yields the question first and then the
                                // answer. If the marker is missing from the translation, index 1
                                // does not exist; the exception is caught and the answer stays
                                // empty.
                                question = data.translatedText.split(String.valueOf(73195025))[0];
                                answer = data.translatedText.split(String.valueOf(73195025))[1];
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }


                if (shown) {
                    textTitle.setText(question);
                    textDetail.setText(answer);
                }
            });
        }

        public void bind(FaqData item, String queryText) {
            mBoundItem = item;
            textTitle.setText(apply(item.faq_question, queryText));
            textDetail.setText(apply(item.faq_answer, queryText));
            // A help_yn of "Y", in any letter case, hides the helpfulness question; any other
            // value shows it.
            if ("Y".equals(item.help_yn.toUpperCase())) {
                layoutResearch.setVisibility(View.GONE);
            } else {
                layoutResearch.setVisibility(View.VISIBLE);
            }

            // Clicking the open entry closes it, and clicking another entry opens that one
            // instead. Rebinding all rows then opens or closes each by comparing its faq_idx with
            // mOpenIdx.
            layoutHeader.setOnClickListener(view -> {
                if (mOpenIdx == Integer.parseInt(item.faq_idx)) {
                    mOpenIdx = -1;
                } else {
                    mOpenIdx = Integer.parseInt(item.faq_idx);
                }

                notifyDataSetChanged();
            });

            btnYes.setOnClickListener(view -> {
                item.help_yn = "Y";
                etcViewModel.setUpdateFaqHelpYnValue(Integer.parseInt(item.faq_idx), "Y");
            });
            btnNo.setOnClickListener(view -> {
                item.help_yn = "N";
                etcViewModel.setUpdateFaqHelpYnValue(Integer.parseInt(item.faq_idx), "N");
            });

            // An empty language code leaves the original, highlighted text set above.
            String trnasLangCode = translationListener.getTrnasLangCode();
            if (!trnasLangCode.isEmpty()) {
                String question = "";
                String answer = "";

                // The cached translation is reused only when it was made for the same language and
                // is not empty, so switching language triggers a fresh request.
                if (!item.transLangCode.isEmpty() && item.transLangCode.equals(trnasLangCode)
                        && !item.translatedText.isEmpty()) {
                    if (!item.translatedText.isEmpty()) {

                        try {
                            question = item.translatedText.split(String.valueOf(73195025))[0];
                            answer = item.translatedText.split(String.valueOf(73195025))[1];
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }

                    }

                    textTitle.setText(apply(question, queryText));
                    textDetail.setText(apply(answer, queryText));
                } else {
                    // The language is recorded and the cache cleared before the request, so a
                    // rebind while the request is pending sends a new request instead of reusing
                    // older text.
                    item.transLangCode = trnasLangCode;
                    item.translatedText = "";

                    String textTranslate = String.format("%s%d%s", item.faq_question, 73195025, item.faq_answer);

                    // The source language is passed empty and the target is the chosen code; the
                    // result arrives in the observer set up in the constructor.
                    mGoogleTranslateId.setValue(new TranslationViewModel.GoogleTranslateId(
                            textTranslate, "", trnasLangCode));
                }
            }
        }

        public void open() {
            layoutHeader.setSelected(true);
            layoutDetail.setVisibility(View.VISIBLE);
        }

        public void close() {
            layoutHeader.setSelected(false);
            layoutDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies the current translation language code on each bind; an empty string makes bind skip
     * translation.
     */
    interface TranslationListener {
        String getTrnasLangCode();
    }
}
