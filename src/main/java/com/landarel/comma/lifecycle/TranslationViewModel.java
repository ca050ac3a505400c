package com.landarel.comma.lifecycle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.landarel.comma.data.GoogleOcrTextDetection;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.Resource;
import com.landarel.comma.repository.TranslationRepository;

import java.util.ArrayList;

/**
 * One trigger and result pair per translation or OCR request. Each result follows only the latest
 * value set on its own trigger.
 */
public class TranslationViewModel extends AndroidViewModel {
    private MutableLiveData<GoogleTranslateId>      mGoogleTranslateId      = new MutableLiveData<>();
    /**
     * The bottom translation has its own trigger and result, so it can run alongside the main one.
     * Sharing mGoogleTranslateId would let switchMap drop the earlier of the two results.
     */
    private MutableLiveData<GoogleTranslateId>      mGoogleTranslateBottomId= new MutableLiveData<>();
    private MutableLiveData<String>                 mGoogleOcrTextDetectionId= new MutableLiveData<>();
    private MutableLiveData<GoogleTranslateMultiId> mGoogleTranslateMultiId = new MutableLiveData<>();

    private TranslationRepository mTranslationRepository = TranslationRepository.getInstance();

    private final LiveData<Resource<GoogleTranslate>> mTranslate =
                                                      Transformations.switchMap(mGoogleTranslateId, new Function<GoogleTranslateId, LiveData<Resource<GoogleTranslate>>>() {
                                                          @Override public LiveData<Resource<GoogleTranslate>> apply(GoogleTranslateId input) {return mTranslationRepository.googleTranslate(input.text, input.source, input.target);}
                                                      });

    private final LiveData<Resource<GoogleTranslate>> mTranslateBottom =
                                                      Transformations.switchMap(mGoogleTranslateBottomId, new Function<GoogleTranslateId, LiveData<Resource<GoogleTranslate>>>() {
                                                          @Override public LiveData<Resource<GoogleTranslate>> apply(GoogleTranslateId input) {return mTranslationRepository.googleTranslate(input.text, input.source, input.target);}
                                                      });

    /**
     * input is the image string, which the setter names base64Img. It is passed to the repository
     * unchanged.
     */
    private final LiveData<Resource<GoogleOcrTextDetection>> mOcrTextDetection =
                                                             Transformations.switchMap(mGoogleOcrTextDetectionId, new Function<String, LiveData<Resource<GoogleOcrTextDetection>>>() {
                                                                 @Override
                                                                 public LiveData<Resource<GoogleOcrTextDetection>> apply(String input) {return mTranslationRepository.googleOcrTextDetection(input);}
                                                             });


    private final LiveData<Resource<ArrayList<GoogleTranslate>>> mTranslateMulti =
                                                                 Transformations.switchMap(mGoogleTranslateMultiId, new Function<GoogleTranslateMultiId, LiveData<Resource<ArrayList<GoogleTranslate>>>>() {
                                                                     @Override public LiveData<Resource<ArrayList<GoogleTranslate>>> apply(GoogleTranslateMultiId input) {return mTranslationRepository.googleTranslateMulti(input.text, input.source, input.target);}
                                                                 });

    public TranslationViewModel(@NonNull Application application) { super(application); }

    public void setGoogleTranslateValue(String text, String source, String target) {
        mGoogleTranslateId.setValue(new GoogleTranslateId(text, source, target));
    }

    public LiveData<Resource<GoogleTranslate>> getGoogleTranslateValue() { return mTranslate; }

    public void setGoogleTranslateBottomValue(String text, String source, String target) { mGoogleTranslateBottomId.setValue(new GoogleTranslateId(text, source, target)); }

    public LiveData<Resource<GoogleTranslate>> getGoogleTranslateBottomValue() {
        return mTranslateBottom;
    }

    public void setGoogleOcrTextDetectionValue(String base64Img) {
        mGoogleOcrTextDetectionId.setValue(base64Img);
    }

    public LiveData<Resource<GoogleOcrTextDetection>> getGoogleOcrTextDetectionValue() {
        return mOcrTextDetection;
    }

    /**
     * The target list is copied when the key is built, so later changes to the caller's list do
     * not reach this request.
     */
    public void setGoogleTranslateMultiValue(String text, String source, ArrayList<String> target) { mGoogleTranslateMultiId.setValue(new GoogleTranslateMultiId(text, source, target)); }

    public LiveData<Resource<ArrayList<GoogleTranslate>>> getGoogleTranslateMulti() {
        return mTranslateMulti;
    }

    /**
     * Unlike the other keys it is public and static, so it can be built outside this class.
     * toString includes the full text.
     */
    public static class GoogleTranslateId {
        public String text;
        public String source;
        public String target;

        public GoogleTranslateId(String text, String source, String target) {
            this.text   = text;
            this.source = source;
            this.target = target;
        }

        @Override public String toString() {
            return "GoogleTranslateId{" + "text='" + text + '\'' + ", source='" + source + '\'' + ", target='" + target + '\'' + '}';
        }
    }

    private class GoogleTranslateMultiId {
        public String text;
        public String source;
        public ArrayList<String> target = new ArrayList<>();

        public GoogleTranslateMultiId(String text, String source, ArrayList<String> target) {
            this.text   = text;
            this.source = source;
            // addAll copies the elements, and a null target throws NullPointerException here.
            this.target.addAll(target);
        }
    }
}
