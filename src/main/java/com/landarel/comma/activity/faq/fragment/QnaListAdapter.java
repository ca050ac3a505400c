/*
 * Backs a RecyclerView of Q&A entries, with at most one entry expanded at a time, keyed by its
 * qna_idx. Each holder can translate its entry. It joins the title, question and answer with
 * DELIVER into one text and feeds it through its own LiveData trigger to TranslationRepository.
 * When the result comes back, it is matched to the item with the same joined text and split back
 * into three parts. Translated text and its language code are cached on each QnaListData, so
 * rebinding in the same language reuses the cache.
 */
package com.landarel.comma.activity.faq.fragment;

import android.text.TextUtils;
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
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.QnaListData;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.repository.TranslationRepository;

import java.util.ArrayList;
import java.util.List;

public class QnaListAdapter extends RecyclerView.Adapter<QnaListAdapter.QnaListHolder> {

    // Separates title, question and answer inside a single translation request
    private static final int DELIVER = 73195025;

    private List<QnaListData> mItems = new ArrayList<QnaListData>();
    /**
     * Holds the parsed qna_idx of the expanded entry, not its adapter position; -1 means every
     * entry is collapsed.
     */
    private int mOpenIdx = -1;
    private final TranslationListener translationListener;
    private BaseActivity activity;

    public QnaListAdapter(BaseActivity activity, TranslationListener translationListener) {
        this.translationListener = translationListener;
        this.activity = activity;
    }
    /**
     * Copies the given items into the adapter's own list, collapses everything and rebinds every
     * row, which also restarts translation checks in bind.
     */
    public  void setData(List<QnaListData> items) {
        mOpenIdx = -1;
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QnaListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_list_items, parent, false);
        return new QnaListHolder(activity, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull QnaListHolder holder, int position) {
        QnaListData data = mItems.get(position);

        holder.bind(data);

        // The click toggles by qna_idx, which must parse as an int. Example: with mOpenIdx 5,
        // clicking the row whose qna_idx is "5" sets -1 and collapses it, while clicking "7" opens
        // 7 and closes 5. A full refresh lets every row re-evaluate setSelected.
        holder.layoutHeader.setOnClickListener(v -> {
            if (mOpenIdx == Integer.parseInt(data.qna_idx))
                mOpenIdx = -1;
            else
                mOpenIdx = Integer.parseInt(data.qna_idx);

            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Asked for the target language on each bind; an empty result means rows show their original
     * text.
     */
    interface TranslationListener {
        String getTrnasLangCode();
    }

    class QnaListHolder extends RecyclerView.ViewHolder {

        LinearLayout layoutHeader;

        TextView textTitle;

        LinearLayout layoutDetail;
        LinearLayout layoutQ;
        TextView textQ;
        LinearLayout layoutA;
        TextView textA;

        /**
         * Setting a value here starts a repository request through the switchMap below; each
         * holder owns its own trigger.
         */
        private final MutableLiveData<TranslationViewModel.GoogleTranslateId> mGoogleTranslateId = new MutableLiveData<>();
        private final TranslationRepository mTranslationRepository;
        private final LiveData<Resource<GoogleTranslate>> mTranslate;

        public QnaListHolder(BaseActivity activity, @NonNull View itemView) {
            super(itemView);
            layoutHeader = itemView.findViewById(R.id.layout_header);

            textTitle = itemView.findViewById(R.id.text_title);

            layoutDetail = itemView.findViewById(R.id.layout_detail);
            layoutQ = itemView.findViewById(R.id.layout_q);
            textQ = itemView.findViewById(R.id.text_q);
            layoutA = itemView.findViewById(R.id.layout_a);
            textA = itemView.findViewById(R.id.text_a);

            mTranslationRepository = TranslationRepository.getInstance();

            // With switchMap, a new trigger value replaces the previous request source, so this
            // holder only observes the latest request's results.
            mTranslate = Transformations.switchMap(mGoogleTranslateId,
                    pair -> mTranslationRepository.googleTranslate(pair.text, pair.source, pair.target));

            // Observed on the activity's lifecycle. Because holders are recycled, a reply may
            // belong to an item this holder no longer shows. Every item whose joined text equals
            // the reply's input gets the translation cached. Views are updated only if a match
            // sits at this holder's current adapter position.
            mTranslate.observe(activity, i -> {
                if (i.status != Status.SUCCESS) {
                    return;
                }

                GoogleTranslate translate = i.data;

                String translatedTitle = "";
                String translatedQuestion = "";
                String translatedAnswer = "";
                String deliver = String.valueOf(DELIVER);
                boolean bound = false;

                for (int j =0; j < mItems.size(); j++) {
                    QnaListData data = mItems.get(j);
                    // This must be built exactly like the request text in bind, or no item will
                    // match the reply.
                    String previousText = String.format("%s%d%s%d%s", data.qna_title, DELIVER, data.qna_body, DELIVER, data.qna_answer);

                    if(previousText.equals(i.data.input)){
                        data.translatedText = translate.text;
                        bound |= j == getAdapterPosition();
                        try {
                            translatedTitle = data.translatedText.split(deliver)[0];
                            translatedQuestion = data.translatedText.split(deliver)[1];
                            // If the reply holds fewer than three parts, the exception leaves the
                            // missing parts empty. For example, "A73195025B" gives a title of A
                            // and a question of B, and the answer stays "".
                            translatedAnswer = data.translatedText.split(deliver)[2];

                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (!bound)
                    return;
                textTitle.setText(translatedTitle);
                textQ.setText(translatedQuestion);
                textA.setText(translatedAnswer);
            });
        }

        /**
         * Always shows the original text first, then applies the expansion state and answer
         * visibility. A translation is requested only when a language is set and either the item's
         * stored code differs or its cached text is empty. Otherwise the cached text is split and
         * shown.
         */
        public void bind(QnaListData data) {
            textTitle.setText(data.qna_title);
            textQ.setText(data.qna_body);
            textA.setText(data.qna_answer);

            setSelected(data);
            showAnswerLayout(data);
            String transLangCode = translationListener.getTrnasLangCode();

            if(transLangCode.isEmpty())
                return;

            if(data.transLangCode.isEmpty() || !data.transLangCode.equals(transLangCode) || data.translatedText.isEmpty()) {
                // The item's code is recorded before the request goes out.
                data.transLangCode = transLangCode;
                String beforeData = String.format("%s%d%s%d%s", data.qna_title, DELIVER, data.qna_body, DELIVER, data.qna_answer);
                // An empty source language is passed along with the target code.
                TranslationViewModel.GoogleTranslateId param = new TranslationViewModel.GoogleTranslateId(beforeData, "", transLangCode);
                mGoogleTranslateId.setValue(param);

            } else {
                String translatedTitle = "";
                String translatedQuestion = "";
                String translatedAnswer = "";
                String deliver = String.valueOf(DELIVER);

                if(!data.translatedText.isEmpty()) {
                    try {
                        translatedTitle = data.translatedText.split(deliver)[0];
                        translatedQuestion = data.translatedText.split(deliver)[1];
                        translatedAnswer = data.translatedText.split(deliver)[2];

                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                textTitle.setText(translatedTitle);
                textQ.setText(translatedQuestion);
                textA.setText(translatedAnswer);
            }
        }

        private void showAnswerLayout(QnaListData data) {
            // TextUtils.isEmpty treats null and "" alike, so the answer section is hidden for
            // both.
            if (!TextUtils.isEmpty(data.qna_answer))
                layoutA.setVisibility(View.VISIBLE);
            else
                layoutA.setVisibility(View.GONE);
        }

        private void setSelected(QnaListData data) {
            // Sets both the header's selected state and the detail visibility from the same
            // comparison, so the two always agree.
            if (mOpenIdx == Integer.parseInt(data.qna_idx)) {
                layoutHeader.setSelected(true);
                layoutDetail.setVisibility(View.VISIBLE);
            } else {
                layoutHeader.setSelected(false);
                layoutDetail.setVisibility(View.GONE);
            }
        }

    }
}
