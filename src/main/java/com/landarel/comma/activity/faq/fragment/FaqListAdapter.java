/*
 * Shows a mixed list of FAQ entries and category rows in a RecyclerView, bolds and colours the
 * first search match in each FAQ, keeps at most one FAQ expanded, and fetches translations for
 * titles and answers. setData replaces the list and collapses every entry, and onBindViewHolder
 * picks a holder by the runtime type of each item. Each holder runs its own translation request
 * through TranslationRepository and writes the result back onto the matching items in mItems, so a
 * later bind reuses it without a new request. The shared state is mOpenIdx, mQuerryText and the
 * language code from TranslationListener, which is read again on every bind.
 */
package com.landarel.comma.activity.faq.fragment;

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
import com.landarel.comma.activity.faq.InquiryActivity;
import com.landarel.comma.data.FaqCategoryData;
import com.landarel.comma.data.FaqData;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.lifecycle.EtcViewModel;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.repository.TranslationRepository;
import com.landarel.comma.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class FaqListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as the lifecycle owner for every holder's translation observer and as the context for
     * navigation and the progress indicator.
     */
    private BaseActivity activity;
    private final EtcViewModel etcViewModel;
    /**
     * Holds FaqData and FaqCategoryData objects side by side, and each position is told apart only
     * by instanceof.
     */
    private List<Object> mItems = new ArrayList<>();
    /**
     * The faq_idx of the expanded FAQ, or -1 when none is open; because it is a single value,
     * opening one entry closes any other.
     */
    private int mOpenIdx = -1;
    /**
     * Set without a notify, so a new query only shows once a rebind happens, which the fragment
     * triggers by calling setData right afterwards.
     */
    private String mQuerryText = "";
    private CharacterStyle mHighlightStyle = new StyleSpan(Typeface.BOLD);
    /**
     * Stays WORDS here, so a match counts only at the start of the text or right after a space.
     */
    private Mode mMode = Mode.WORDS;


    private final TranslationListener translationListener;

    /**
     * Returns the target language for translation; an empty string means originals are shown and
     * nothing is requested.
     */
    interface TranslationListener {
        String getTrnasLangCode();
    }

    public FaqListAdapter(BaseActivity activity, EtcViewModel etcViewModel, TranslationListener translationListener){
        this.activity = activity;
        this.etcViewModel = etcViewModel;
        this.translationListener = translationListener;
    }

    private final int VIEW_TYPE_FAQ = 0;
    private final int VIEW_TYPE_CATEGORY = 1;




    public void setData(List<Object> items){
        // Collapses any open entry, since its faq_idx may not be in the new list.
        mOpenIdx = -1;
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void clear(){
        notifyDataSetChanged();
    }

    public void setQueryText(String queryText){
        mQuerryText = queryText;
    }

    @Override
    public int getItemViewType(int position) {

        // Any item that is not a FaqData is treated as a category.
        if(mItems.get(position) instanceof FaqData){
            return VIEW_TYPE_FAQ;
        }else{
            return VIEW_TYPE_CATEGORY;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_FAQ){
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_list_items, parent, false);
            return new FaqItemHolder(activity, view);
        }else if(viewType == VIEW_TYPE_CATEGORY){
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_category_list_items, parent, false);
            return new CategoryItemHolder(activity, view);
        }else{
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_list_items, parent, false);
            return new FaqItemHolder(activity, view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(mItems.get(position) instanceof FaqData){
            FaqItemHolder faqHolder = (FaqItemHolder) holder;
            FaqData faq = (FaqData)mItems.get(position);
            faqHolder.bind(faq, mQuerryText);
            // The expanded state is recomputed on every bind because holders are recycled; a
            // faq_idx that is not numeric makes parseInt throw here.
            if(mOpenIdx == Integer.parseInt(faq.faq_idx)) faqHolder.open();
            else faqHolder.close();
        }else{
            CategoryItemHolder categoryHolder = (CategoryItemHolder) holder;
            FaqCategoryData faqCategory = (FaqCategoryData)mItems.get(position);
            categoryHolder.bind(faqCategory);
            // A section title shows only on a category whose previous row is a FAQ; for example,
            // with [faq, faq, cat, cat] only position 2 gets it.
            if(position == 0) categoryHolder.hideSectionTitle();
            else{
                if(mItems.get(position -1) instanceof FaqData){
                    categoryHolder.showSectionTitle();
                }else{
                    categoryHolder.hideSectionTitle();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Applies highlight spans to text.
     */
    public CharSequence apply(CharSequence text, CharSequence query) {
        // Only the first match gets the bold and colour spans; when there is no match the text is
        // returned unchanged.
        int start = indexOfQuery(text, query);
        if (start != -1) {
            SpannableString spanned = new SpannableString(text);
            spanned.setSpan(mHighlightStyle, start, start + query.length(), 0);
            spanned.setSpan(new ForegroundColorSpan(Color.parseColor("#1bb1ee")), start, start + query.length(), 0);
            return spanned;
        } else {
            return text;
        }
    }

    /**
     * Applies highlight spans to {@code text} and sets result on {@code view}.
     */
    public void setText(TextView view, CharSequence text, CharSequence query) {
        view.setText(apply(text, query));
    }

    /**
     * Case-sensitive scan that returns the start of the first match, or -1 for null input, an
     * empty query or a query longer than the text; for example, with "how to pay", "to" gives 4,
     * while "ow" gives -1 in WORDS mode because 'o' follows 'h'.
     */
    private int indexOfQuery(CharSequence text, CharSequence query) {
        if (query != null && text != null) {
            int textLength = text.length();
            int queryLength = query.length();
            if (queryLength == 0 || textLength < queryLength) return -1;
            // The upper bound keeps i + j inside the text for the whole inner comparison.
            for (int i = 0; i <= textLength - queryLength; i++) {
                if (mMode == Mode.WORDS && i > 0 && text.charAt(i - 1) != ' ') {
                    continue;
                }
                int j = 0;
                while (j < queryLength && text.charAt(i + j) == query.charAt(j)) {
                    j++;
                }
                if (j == queryLength) {
                    return i;
                }
            }
        }
        return -1;
    }

    public enum Mode {
        CHARACTERS,
        WORDS
    }

    public class FaqItemHolder extends RecyclerView.ViewHolder {


        LinearLayout layoutHeader;
        TextView textTitle;
        LinearLayout layoutDetail;
        TextView textDetail;
        LinearLayout layoutResearch;
        TextView btnYes;
        TextView btnNo;
        /**
         * The FAQ this recycled holder currently shows, used to drop translation results that
         * arrive for an item it showed before.
         */
        private FaqData mBoundFaq;

        private final TranslationRepository mTranslationRepository;

        private final MutableLiveData<TranslationViewModel.GoogleTranslateId> mGoogleTranslateId =
                new MutableLiveData<>();
        private final LiveData<Resource<GoogleTranslate>> mTranslate;

        public FaqItemHolder(BaseActivity activity, View view){
            super(view);
            layoutHeader = view.findViewById(R.id.layout_header);
            textTitle = view.findViewById(R.id.text_title);
            layoutDetail = view.findViewById(R.id.layout_detail);
            textDetail = view.findViewById(R.id.text_detail);
            layoutResearch = view.findViewById(R.id.layout_research);
            btnYes = view.findViewById(R.id.text_yes);
            btnNo = view.findViewById(R.id.text_no);

            mTranslationRepository = TranslationRepository.getInstance();
            // Each new GoogleTranslateId starts a repository request, and switchMap drops the
            // previous source so only the latest request reaches the observer.
            mTranslate = Transformations.switchMap(mGoogleTranslateId,
                    in -> mTranslationRepository.googleTranslate(in.text, in.source, in.target));
            // The observer is tied to the activity's lifecycle rather than the holder's, so it
            // keeps firing for as long as the activity lives.
            mTranslate.observe(activity, resource -> {
                if (resource.status != Status.SUCCESS) return;
                final String translatedText = resource.data.text;
                boolean bFind = false;
                // Every FaqData whose joined question and answer equal the response input gets the
                // translation, so a FAQ listed both under favorites and elsewhere is filled in
                // both places.
                for(int i = 0; i < mItems.size(); i++){
                    if(mItems.get(i) instanceof FaqData){
                        FaqData data = (FaqData)mItems.get(i);
                        // question and answer are translated together, joined by a numeric separator
                        String query = String.format("%s%d%s", data.faq_question, 73195025, data.faq_answer);
                        if(query.equals(resource.data.input)) {
                            data.translatedText = translatedText;
                            bFind = true;
                        }
                    }
                }
                // Views are updated only when the result belongs to the FAQ this holder shows now.
                if(!bFind || mBoundFaq == null || !String.format("%s%d%s", mBoundFaq.faq_question, 73195025, mBoundFaq.faq_answer).equals(resource.data.input)) return;
                String title = "";
                String detail = "";
                if(bFind){
                    try{
                        // Index 0 is the title and 1 the detail; if the separator does not survive
                        // translation, the split yields a single part, the title keeps it and the
                        // detail stays empty.
                        title = translatedText.split(String.valueOf(73195025))[0];
                        detail = translatedText.split(String.valueOf(73195025))[1];
                    }catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                // Translated text is set without highlight, unlike the text set in bind.
                textTitle.setText(title);
                textDetail.setText(detail);
            });
        }

        public void bind(FaqData faq, String query){
            mBoundFaq = faq;
            // Original text with highlighting is shown first, then replaced by a cached
            // translation or by a translation that arrives later.
            setText(textTitle, faq.faq_question, query);
            setText(textDetail, faq.faq_answer, query);
            // A "Y" in any case hides the yes/no feedback row.
            if("Y".equals(faq.help_yn.toUpperCase())){
                layoutResearch.setVisibility(View.GONE);
            }else{
                layoutResearch.setVisibility(View.VISIBLE);
            }
            layoutHeader.setOnClickListener(v -> {
                // Tapping the open entry collapses it and tapping another opens it instead; the
                // full rebind closes whichever entry was open before.
                if(mOpenIdx == Integer.parseInt(faq.faq_idx)) mOpenIdx = -1;
                else mOpenIdx = Integer.parseInt(faq.faq_idx);
                notifyDataSetChanged();
            });

            btnYes.setOnClickListener(v -> {
                // The item is marked locally at once, and the fragment's observer of the update
                // result hides the progress and rebinds.
                faq.help_yn = "Y";
                etcViewModel.setUpdateFaqHelpYnValue(Integer.parseInt(faq.faq_idx), "Y");
                if(activity instanceof InquiryActivity){
                    ((InquiryActivity) activity).showProgress(true);
                }
            });

            btnNo.setOnClickListener(v -> {
                faq.help_yn = "Y";
                etcViewModel.setUpdateFaqHelpYnValue(Integer.parseInt(faq.faq_idx), "N");
                if(activity instanceof InquiryActivity){
                    ((InquiryActivity) activity).showProgress(true);
                }
            });


            final String transLangCode = translationListener.getTrnasLangCode();
            if(!transLangCode.isEmpty()){
                // A cached translation is reused only when it was made for the current language
                // and is not empty.
                if(!faq.transLangCode.isEmpty() && faq.transLangCode.equals(transLangCode) && !faq.translatedText.isEmpty()){
                    String title = "";
                    String detail = "";
                    if(!faq.translatedText.isEmpty()){
                        try{
                            // The same split rule as in the observer applies: a missing separator
                            // leaves the detail empty.
                            title = faq.translatedText.split(String.valueOf(73195025))[0];
                            detail = faq.translatedText.split(String.valueOf(73195025))[1];
                        }catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                    setText(textTitle, title, query);
                    setText(textDetail, detail, query);
                }else{
                    // The language is recorded and the old text cleared before the result arrives,
                    // so a rebind that happens meanwhile sends the request again; the empty source
                    // is passed as is.
                    faq.transLangCode = transLangCode;
                    faq.translatedText = "";
                    final String translateInput = String.format("%s%d%s", faq.faq_question, 73195025, faq.faq_answer);
                    final TranslationViewModel.GoogleTranslateId in = new TranslationViewModel.GoogleTranslateId(translateInput, "", transLangCode);
                    mGoogleTranslateId.setValue(in);
                }
            }
        }

        public void open(){
            layoutHeader.setSelected(true);
            layoutDetail.setVisibility(View.VISIBLE);
        }

        public void close(){
            layoutHeader.setSelected(false);
            layoutDetail.setVisibility(View.GONE);
        }
    }

    private class CategoryItemHolder extends RecyclerView.ViewHolder{

        TextView textSectionTitle;
        TextView textCategoryTitle;
        LinearLayout layoutRoot;
        private FaqCategoryData mBoundCategory;

        private final BaseActivity activity;

        private final TranslationRepository mTranslationRepository;

        private final MutableLiveData<TranslationViewModel.GoogleTranslateId> mGoogleTranslateId =
                new MutableLiveData<>();
        private final LiveData<Resource<GoogleTranslate>> mTranslate;

        public CategoryItemHolder(BaseActivity activity, View view){
            super(view);
            this.activity = activity;
            textSectionTitle = view.findViewById(R.id.text_section_title);
            textCategoryTitle = view.findViewById(R.id.text_category_title);
            layoutRoot = view.findViewById(R.id.layout_root);

            mTranslationRepository = TranslationRepository.getInstance();
            mTranslate = Transformations.switchMap(mGoogleTranslateId,
                    in -> mTranslationRepository.googleTranslate(in.text, in.source, in.target));
            // Stores the translation on every category with the same title, then updates the view
            // only if that category is still bound here.
            mTranslate.observe(activity, resource -> {
                if (resource.status != Status.SUCCESS) return;
                final String translatedText = resource.data.text;
                for(int i = 0; i < mItems.size(); i++){
                    if(mItems.get(i) instanceof FaqCategoryData){
                        FaqCategoryData category = (FaqCategoryData)mItems.get(i);
                        if(category.category_title.equals(resource.data.input)) category.transTitle = translatedText;
                    }
                }
                if(mBoundCategory == null || !mBoundCategory.category_title.equals(resource.data.input)) return;
                textCategoryTitle.setText(translatedText);
            });
        }

        public void bind(FaqCategoryData faqCategory){
            mBoundCategory = faqCategory;
            textCategoryTitle.setText(faqCategory.category_title);
            // Opens the category screen with the current language code read at click time.
            layoutRoot.setOnClickListener(v -> {
                Navigator.goFaqCategory(activity,faqCategory.category_title,faqCategory.category_code,translationListener.getTrnasLangCode());
            });
            String transLangCode = translationListener.getTrnasLangCode();
            if(!transLangCode.isEmpty()){
                // A null transTitle marks a translation that is still pending or was never made,
                // so it triggers a new request.
                if(!faqCategory.transLangCode.isEmpty() && faqCategory.transLangCode.equals(transLangCode) && faqCategory.transTitle != null){
                    textCategoryTitle.setText(faqCategory.transTitle);
                }else{
                    faqCategory.transLangCode = transLangCode;
                    faqCategory.transTitle = null;
                    final TranslationViewModel.GoogleTranslateId in = new TranslationViewModel.GoogleTranslateId(faqCategory.category_title, "", transLangCode);
                    mGoogleTranslateId.setValue(in);
                }
            }
        }

        public void showSectionTitle(){
            textSectionTitle.setVisibility(View.VISIBLE);
        }

        public void hideSectionTitle(){
            textSectionTitle.setVisibility(View.GONE);
        }
    }


}
