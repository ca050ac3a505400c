/*
 * Turns two inputs, a request code and a region string, into server results for the advert
 * screens. A setter writes the input into a private MutableLiveData, and Transformations.switchMap
 * hands that value to the shared AdRepository and exposes the LiveData the repository returns. A
 * request runs only while the matching getter has an active observer. A value set earlier is
 * delivered once an observer attaches.
 */
package com.landarel.comma.lifecycle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.landarel.comma.data.AdData;
import com.landarel.comma.data.Resource;
import com.landarel.comma.repository.AdRepository;

public class AdViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> mListAdMessageId = new MutableLiveData<>();
    private MutableLiveData<String> mViewAdMessageId = new MutableLiveData<>();

    private AdRepository mAdRepository;

    /**
     * The repository is assigned here, after the field initializers below have built both
     * switchMap chains. This is fine because the functions only read mAdRepository when a trigger
     * emits.
     */
    public AdViewModel(@NonNull Application application) { super(application); mAdRepository = AdRepository.getInstance(); }

    private final LiveData<Resource<AdData>> mListAdMessage = Transformations.switchMap(
            mListAdMessageId, new Function<Integer, LiveData<Resource<AdData>>>() {
                @Override
                public LiveData<Resource<AdData>> apply(Integer is) {
                    return mAdRepository.listAdMessage(is);
                }
            });

    /**
     * Must be called on the main thread, as MutableLiveData.setValue requires. Each call runs
     * listAdMessage again and switches observers to the new source, even for an equal code.
     */
    public void setListAdMessageVale(int requestCode){
        mListAdMessageId.setValue(requestCode);
    }

    public LiveData<Resource<AdData>> getListAdMessage(){
        return mListAdMessage;
    }

    private final LiveData<Resource<Void>> mViewAdMessage = Transformations.switchMap(
            mViewAdMessageId, new Function<String, LiveData<Resource<Void>>>() {
                @Override
                public LiveData<Resource<Void>> apply(String region) {
                    return mAdRepository.viewAdMessage(region);
                }
            });

    /**
     * The region goes unchanged to viewAdMessage. The earlier region's source stops being
     * forwarded.
     */
    public void setViewAdMessageVale(String region){
        mViewAdMessageId.setValue(region);
    }

    public LiveData<Resource<Void>> getViewAdMessage(){
        return mViewAdMessage;
    }

}
