/*
 * Gives the notice, FAQ and Q&A screens their server data through EtcRepository. Each setter
 * stores its arguments in a private MutableLiveData, and a switchMap over that trigger calls the
 * matching repository method and exposes its LiveData on the getter. Argument-free loads use Void
 * triggers set to null. The FAQ feedback and the Q&A submission pack their arguments into inner
 * holder classes. Setters belong on the main thread, and a result only arrives while the getter
 * has an active observer.
 */
package com.landarel.comma.lifecycle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.landarel.comma.data.FaqRootData;
import com.landarel.comma.data.Notice;
import com.landarel.comma.data.NoticeView;
import com.landarel.comma.data.QnaCategoryData;
import com.landarel.comma.data.QnaListData;
import com.landarel.comma.data.Resource;
import com.landarel.comma.repository.EtcRepository;

import java.util.List;

public class EtcViewModel extends AndroidViewModel {

    /**
     * Trigger fields sit above the chains that use them so that they exist when each switchMap
     * initializer runs.
     */
    private MutableLiveData<Void> mNoticeListId = new MutableLiveData<>();
    private MutableLiveData<String> mNoticeViewId = new MutableLiveData<>();

    private MutableLiveData<Void> mListFaqId = new MutableLiveData<>();
    private MutableLiveData<UpdateHelpYnId> mUpdateFaqHelpYnId = new MutableLiveData<>();
    private MutableLiveData<Void> mListQnaCategoryId = new MutableLiveData<>();
    private MutableLiveData<InserQnaId> mInserQnaId = new MutableLiveData<>();
    private MutableLiveData<Void> mListQnaId = new MutableLiveData<>();

    private EtcRepository mEtcRepository;

    public EtcViewModel(@NonNull Application application) {
        super(application);
        // Assigned after the chains are built; their functions read mEtcRepository only when a
        // trigger emits.
        mEtcRepository = EtcRepository.getInstance();
    }

    private final LiveData<Resource<Notice>> mNoticeList = Transformations.switchMap(
            mNoticeListId, new Function<Void, LiveData<Resource<Notice>>>() {
                @Override
                public LiveData<Resource<Notice>> apply(Void v) {
                    return mEtcRepository.noticeList();
                }
            });

    public void setNoticeListValue(){
        mNoticeListId.setValue(null);
    }

    public LiveData<Resource<Notice>> getNoticeList(){
        return mNoticeList;
    }

    private final LiveData<Resource<NoticeView>> mNoticeView = Transformations.switchMap(
            mNoticeViewId, new Function<String, LiveData<Resource<NoticeView>>>() {
                @Override
                public LiveData<Resource<NoticeView>> apply(String v) {
                    // v is the value passed to setNoticeViewValue. Changing it drops the previous
                    // source, so a late result for the old value is not delivered.
                    return mEtcRepository.noticeView(v);
                }
            });

    public void setNoticeViewValue(String v){
        mNoticeViewId.setValue(v);
    }

    public LiveData<Resource<NoticeView>> getNoticeView(){
        return mNoticeView;
    }

    private final LiveData<Resource<FaqRootData>> mListFaq = Transformations.switchMap(
            mListFaqId, new Function<Void, LiveData<Resource<FaqRootData>>>() {
                @Override
                public LiveData<Resource<FaqRootData>> apply(Void input) {
                    return mEtcRepository.listFaq();
                }
            });

    public void setListFaqValue(){
        mListFaqId.setValue(null);
    }

    public LiveData<Resource<FaqRootData>> getListFaq(){
        return mListFaq;
    }

    /**
     * Holds the FAQ index and the help answer string for one feedback call.
     */
    private class UpdateHelpYnId{
        public int faq_idx;
        public String help_yn;

        public UpdateHelpYnId(int faq_idx, String help_yn){
            this.faq_idx = faq_idx;
            this.help_yn = help_yn;
        }
    }

    private final LiveData<Resource<Void>> mUpdateFaqHelpYn = Transformations.switchMap(
            mUpdateFaqHelpYnId, new Function<UpdateHelpYnId, LiveData<Resource<Void>>>() {
                @Override
                public LiveData<Resource<Void>> apply(UpdateHelpYnId id) {
                    // faq_idx is a primitive int and cannot be null; help_yn is forwarded as the
                    // caller gave it.
                    return mEtcRepository.updateFaqHelpYn(id.faq_idx, id.help_yn);
                }
            });

    /**
     * Each call sends the feedback again, even for the same FAQ and answer.
     */
    public void setUpdateFaqHelpYnValue(int faq_idx, String help_yn){
        mUpdateFaqHelpYnId.setValue(new UpdateHelpYnId(faq_idx,help_yn));
    }

    public LiveData<Resource<Void>> getUpdateFaqHelpYn(){
        return mUpdateFaqHelpYn;
    }

    private final LiveData<Resource<List<QnaCategoryData>>> mListQnaCategory = Transformations.switchMap(
            mListQnaCategoryId, new Function<Void, LiveData<Resource<List<QnaCategoryData>>>>() {
                @Override
                public LiveData<Resource<List<QnaCategoryData>>> apply(Void input) {
                    return mEtcRepository.listQnaCategory();
                }
            });

    public void setListQnaCategoryValue(){
        mListQnaCategoryId.setValue(null);
    }

    public LiveData<Resource<List<QnaCategoryData>>> getListQnaCategory(){
        return mListQnaCategory;
    }

    /**
     * Carries the four Q&A submission values in inserQna's parameter order so one trigger value
     * emits them together.
     */
    private class InserQnaId{
        public String faq_category;
        public String faq_title;
        public String faq_body;
        public String user_name;

        public InserQnaId(String faq_category, String faq_title, String faq_body, String user_name){
            this.faq_category = faq_category;
            this.faq_title = faq_title;
            this.faq_body = faq_body;
            this.user_name = user_name;
        }
    }

    private final LiveData<Resource<Void>> mInserQna = Transformations.switchMap(
            mInserQnaId, new Function<InserQnaId, LiveData<Resource<Void>>>() {
                @Override
                public LiveData<Resource<Void>> apply(InserQnaId id) {
                    return mEtcRepository.inserQna(id.faq_category, id.faq_title, id.faq_body, id.user_name);
                }
            });

    /**
     * Each call builds a new holder and submits again. The previous submission's LiveData stops
     * being forwarded to getInsertQna() observers.
     */
    public void setInsertQna(String faq_category, String faq_title, String faq_body, String user_name){
        mInserQnaId.setValue(new InserQnaId(faq_category, faq_title, faq_body, user_name));
    }

    public LiveData<Resource<Void>> getInsertQna(){
        return mInserQna;
    }

    /**
     * Kept separate from the submission chain, so a submission does not refresh this list;
     * setListQnaValue() must be called for that.
     */
    private final LiveData<Resource<List<QnaListData>>> mListQna = Transformations.switchMap(
            mListQnaId, new Function<Void, LiveData<Resource<List<QnaListData>>>>() {
                @Override
                public LiveData<Resource<List<QnaListData>>> apply(Void input) {
                    return mEtcRepository.listQna();
                }
            });

    public void setListQnaValue(){
        mListQnaId.setValue(null);
    }

    /**
     * The same LiveData instance for the view model's lifetime. A new observer after a
     * configuration change receives the last Resource without a new request.
     */
    public LiveData<Resource<List<QnaListData>>> getListQna(){
        return mListQna;
    }

}
