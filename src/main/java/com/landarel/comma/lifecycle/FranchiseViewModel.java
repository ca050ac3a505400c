/*
 * Exposes three repository-backed requests to the UI: a franchise list search, an industry code
 * lookup and a favorite update. Each request has a MutableLiveData trigger, filled by its setter,
 * and a LiveData built with Transformations.switchMap that turns each trigger value into the
 * LiveData returned by the repository. Callers observe a getter's result and call the matching
 * setter. Each new trigger value makes switchMap drop the previous repository source, so observers
 * only see results of the latest request.
 */
package com.landarel.comma.lifecycle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.landarel.comma.data.FranchiseCodeData;
import com.landarel.comma.data.FranchiseListData;
import com.landarel.comma.data.Resource;
import com.landarel.comma.repository.FranchiseRepository;

public class FranchiseViewModel extends AndroidViewModel {

    /**
     * Trigger for the list search; only setFranchiseListVale writes it, always with a fresh
     * FranchiseListId.
     */
    private MutableLiveData<FranchiseListId> mFranchiseListId = new MutableLiveData<>();
    private MutableLiveData<String> mFranchiseListCodeDataId = new MutableLiveData<>();
    private MutableLiveData<SetFavoriteFranchiseId> mSetFavoriteFranchiseId = new MutableLiveData<>();

    private FranchiseRepository mFranchiseRepository;

    public FranchiseViewModel(@NonNull Application application) {
        super(application);
        // The switchMap fields below are initialized before this line runs, but their functions
        // only run once a trigger has a value, and by then the repository is assigned.
        mFranchiseRepository = FranchiseRepository.getInstance();
    }

    /**
     * switchMap calls this function only while mFranchiseList has an active observer, so setting
     * parameters without observing the result calls franchiseLists later, when observation starts.
     */
    private final LiveData<Resource<FranchiseListData>> mFranchiseList = Transformations.switchMap(mFranchiseListId, new Function<FranchiseListId, LiveData<Resource<FranchiseListData>>>() {
        @Override
        public LiveData<Resource<FranchiseListData>> apply(FranchiseListId franchiseListId) {
            return mFranchiseRepository.franchiseLists(franchiseListId.page, franchiseListId.pointX, franchiseListId.pointY, franchiseListId.recommendArea, franchiseListId.likeYn);
        }
    });

    public void setFranchiseListVale(int page, String pointX, String pointY, String recommendArea, String likeYn) {
        // setValue must be called on the main thread; each call, even with the same parameters,
        // makes switchMap call franchiseLists again.
        mFranchiseListId.setValue(new FranchiseListId(page, pointX, pointY, recommendArea, likeYn));
    }

    /**
     * 검색 파라미터에 맞는 가맹점 리스트 객체의 정보를 얻는다.
     */
    public LiveData<Resource<FranchiseListData>> getFranchiseList() {
        return mFranchiseList;
    }

    /**
     * Bundles the five search arguments into one trigger value so a single switchMap can pass them
     * all to the repository.
     */
    private class FranchiseListId {
        int page;
        String pointX;
        String pointY;
        String recommendArea;
        String likeYn;

        public FranchiseListId(int page, String pointX, String pointY, String recommendArea, String likeYn) {
            this.page = page;
            this.pointX = pointX;
            this.pointY = pointY;
            this.recommendArea = recommendArea;
            this.likeYn = likeYn;
        }
    }

    private final LiveData<Resource<FranchiseCodeData>> mFranchiseListCodeData = Transformations.switchMap(mFranchiseListCodeDataId, new Function<String, LiveData<Resource<FranchiseCodeData>>>() {
        @Override
        public LiveData<Resource<FranchiseCodeData>> apply(String userId) {
            return mFranchiseRepository.franchiseListCodeData(userId);
        }
    });

    public void setFranchiseListCodeDataVale(String userId) {
        // The string is handed to franchiseListCodeData unchanged as the userId argument.
        mFranchiseListCodeDataId.setValue(userId);
    }

    /**
     * 가맹점 검색에서 사용할 업종 코드 객체를 얻는다.
     */
    public LiveData<Resource<FranchiseCodeData>> getFranchiseListCodeData() {
        return mFranchiseListCodeData;
    }

    private final LiveData<Resource<Void>> mSetFavoriteFranchise = Transformations.switchMap(mSetFavoriteFranchiseId, new Function<SetFavoriteFranchiseId, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(SetFavoriteFranchiseId setFavoriteFranchiseId) {
            return mFranchiseRepository.setFavoriteFranchise(setFavoriteFranchiseId.franchiseXid, setFavoriteFranchiseId.favoriteYN);
        }
    });

    public void setFavoriteFranchiseVale(String franchiseXid, String favoriteYN) {
        // Each call replaces any pending update's source, so quickly toggling two franchises
        // leaves observers with only the second result.
        mSetFavoriteFranchiseId.setValue(new SetFavoriteFranchiseId(franchiseXid, favoriteYN));
    }

    /**
     * 가맹점 좋아요 여부를 업데이트 한다.
     */
    public LiveData<Resource<Void>> getSetFavoriteFranchise() {
        return mSetFavoriteFranchise;
    }

    private class SetFavoriteFranchiseId {
        String franchiseXid;
        String favoriteYN;

        public SetFavoriteFranchiseId(String franchiseXid, String favoriteYN) {
            this.franchiseXid = franchiseXid;
            this.favoriteYN = favoriteYN;
        }
    }
}
