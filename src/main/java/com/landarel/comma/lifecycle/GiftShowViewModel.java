package com.landarel.comma.lifecycle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.landarel.comma.data.AffiliateList;
import com.landarel.comma.data.Purchase;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.SaleDetail;
import com.landarel.comma.data.SaleList;
import com.landarel.comma.repository.GiftShowRepository;

import java.util.ArrayList;

/**
 * Each gift show request is a trigger and result pair. A setter pushes a key into a
 * MutableLiveData, and the matching getter returns the switchMap result that calls the repository
 * with that key.
 */
public class GiftShowViewModel extends AndroidViewModel {
    /**
     * Every setValue on these triggers starts a new request, even when the key equals the previous
     * one, because nothing here filters out repeated values.
     */
    private MutableLiveData<String> mSaleListId = new MutableLiveData<>();
    private MutableLiveData<String> mSaleDetailId = new MutableLiveData<>();
    private MutableLiveData<String> mAffiliateListId = new MutableLiveData<>();
    private MutableLiveData<PurchaseId> mPurchaseId = new MutableLiveData<>();

    private GiftShowRepository mGiftShowRepository = GiftShowRepository.getInstance();

    /**
     * switchMap forwards only the LiveData returned for the latest key, so late results from an
     * earlier key are dropped. The call runs only while the result has an active observer, so a
     * key set before observing is requested once an observer attaches.
     */
    private final LiveData<Resource<ArrayList<SaleList>>> mSaleList = Transformations.
                                                                      switchMap(mSaleListId, new Function<String, LiveData<Resource<ArrayList<SaleList>>>>() {
                                                                          @Override
                                                                          public LiveData<Resource<ArrayList<SaleList>>> apply(String input) {
                                                                              return mGiftShowRepository.saleList(input);
                                                                          }
                                                                      });

    private final LiveData<Resource<SaleDetail>> mSaleDetail = Transformations.
                                                               switchMap(mSaleDetailId, new Function<String, LiveData<Resource<SaleDetail>>>() {
                                                                   @Override
                                                                   public LiveData<Resource<SaleDetail>> apply(String input) {
                                                                       return mGiftShowRepository.saleDetail(input);
                                                                   }
                                                               });

    private final LiveData<Resource<ArrayList<AffiliateList>>> mAffiliateList = Transformations.
                                                                               switchMap(mAffiliateListId, new Function<String, LiveData<Resource<ArrayList<AffiliateList>>>>() {
                                                                                   @Override
                                                                                   public LiveData<Resource<ArrayList<AffiliateList>>> apply(String input) {
                                                                                       return mGiftShowRepository.affiliateList(input);
                                                                                   }
                                                                               });

    private final LiveData<Resource<Purchase>> mPurchase = Transformations.
                                                           switchMap(mPurchaseId, new Function<PurchaseId, LiveData<Resource<Purchase>>>() {
                                                               @Override
                                                               public LiveData<Resource<Purchase>> apply(PurchaseId input) {
                                                                   // input is never null here, because mPurchaseId is
                                                                   // only set by setPurchaseValue, which always passes
                                                                   // a new PurchaseId.
                                                                   return mGiftShowRepository.purchase(input.goodsId, input.userPhone);
                                                               }
                                                           });


    public GiftShowViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * setValue throws when called off the main thread, so callers of these setters must be on it.
     */
    public void setSaleListValue(String wasState) {
        mSaleListId.setValue(wasState);
    }

    public LiveData<Resource<ArrayList<SaleList>>> getSaleListValue() {
        return mSaleList;
    }

    public void setSaleDetailValue(String userXid) { mSaleDetailId.setValue(userXid); }

    public LiveData<Resource<SaleDetail>> getSaleDetailValue() { return mSaleDetail; }

    public void setAffiliateListValue(String userXid) { mAffiliateListId.setValue(userXid); }

    public LiveData<Resource<ArrayList<AffiliateList>>> getAffiliateListValue() { return mAffiliateList; }

    public void setPurchaseValue(String goodsId, String userPhone) { mPurchaseId.setValue(new PurchaseId(goodsId, userPhone)); }

    public LiveData<Resource<Purchase>> getPurchaseValue() { return mPurchase; }


    /**
     * Bundles both purchase arguments so that one trigger value carries them together. As a
     * non-static inner class, each instance also holds a reference to the enclosing view model.
     */
    private class PurchaseId {
        public String goodsId;
        public String userPhone;

        public PurchaseId(String goodsId, String userPhone) {
            this.goodsId = goodsId;
            this.userPhone = userPhone;
        }
    }
}
