package com.landarel.comma.lifecycle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.landarel.comma.data.CategoryList;
import com.landarel.comma.data.ExchangeData;
import com.landarel.comma.data.PointHistory;
import com.landarel.comma.data.PointInfo;
import com.landarel.comma.data.PointNRecmFriendList;
import com.landarel.comma.data.Resource;
import com.landarel.comma.repository.PointRepository;

/**
 * Same trigger and result pattern for point requests. Each request has its own trigger, so loading
 * another history page does not replace a pending gift or payment result.
 */
public class PointViewModel extends AndroidViewModel {
    /**
     * Void triggers carry no data. setValue(null) still counts as a new value and runs the request
     * again, so these act as refresh signals.
     */
    private MutableLiveData<Void>  mListPointTypeId           = new MutableLiveData<>();
    private MutableLiveData<ListPointHistoryId>  mListPointHistoryId   = new MutableLiveData<>();
    private MutableLiveData<ListPointHistoryV2Id>  mListPointHistoryV2Id   = new MutableLiveData<>();
    private MutableLiveData<PointGiftId>  mPointGiftId       = new MutableLiveData<>();
    private MutableLiveData<PaymentPointId>  mPaymentPointId    = new MutableLiveData<>();
    private MutableLiveData<Void>  mPointInfoId         = new MutableLiveData<>();
    private MutableLiveData<Void>  mPointNRecmFriendListId     = new MutableLiveData<>();
    private MutableLiveData<DateInfoId> mListTranslateId        = new MutableLiveData<>();
    private MutableLiveData<CancelTranslateId> mCancelTranslateId    = new MutableLiveData<>();
    private MutableLiveData<Long> mTranslateCommaMallPointId = new MutableLiveData<>();

    private PointRepository mPointRepository = PointRepository.getInstance();

    /**
     * apply ignores its Void input, and the repository is called without arguments each time the
     * trigger fires.
     */
    private final LiveData<Resource<CategoryList>> mListPointType=Transformations.
            switchMap(mListPointTypeId,new Function<Void, LiveData<Resource<CategoryList>>>() {
                @Override
                public LiveData<Resource<CategoryList>> apply(Void input) {
                    return mPointRepository.listPointType();
                }
            });

    /**
     * All four strings are passed through unchanged; page, year and month are not parsed or
     * checked here.
     */
    private final LiveData<Resource<PointHistory>> mListPointHistory=Transformations.
            switchMap(mListPointHistoryId, new Function<ListPointHistoryId, LiveData<Resource<PointHistory>>>() {
                @Override
                public LiveData<Resource<PointHistory>> apply(ListPointHistoryId input) {
                    return mPointRepository.listPointHistory(input.page,input.categoryType,input.year,input.month);
                }
            });

    /**
     * Same query bounded by startDate and endDate instead of year and month. It has its own
     * trigger and result, so the two history queries never replace each other's output.
     */
    private final LiveData<Resource<PointHistory>> mListPointHistoryV2=Transformations.
            switchMap(mListPointHistoryV2Id, new Function<ListPointHistoryV2Id, LiveData<Resource<PointHistory>>>() {
                @Override
                public LiveData<Resource<PointHistory>> apply(ListPointHistoryV2Id input) {
                    return mPointRepository.listPointHistoryV2(input.page,input.categoryType,input.startDate,input.endDate);
                }
            });

    /**
     * The amount travels as the caller's String, and no numeric check happens in this class. A
     * repeated call with the same values issues another pointGift request.
     */
    private final LiveData<Resource<Void>> mPointGift=Transformations.
            switchMap(mPointGiftId, new Function<PointGiftId, LiveData<Resource<Void>>>() {
                @Override
                public LiveData<Resource<Void>> apply(PointGiftId input) {
                    return mPointRepository.pointGift(input.targetXid,input.pointAmount);
                }
            });

    private final LiveData<Resource<Void>> mPaymentPoint=Transformations.
            switchMap(mPaymentPointId, new Function<PaymentPointId, LiveData<Resource<Void>>>() {
                @Override
                public LiveData<Resource<Void>> apply(PaymentPointId input) {
                    return mPointRepository.paymentPoint(input.franchiseXid, input.pointAmount);
                }
            });

    private final LiveData<Resource<PointInfo>> mPointInfo=Transformations.
            switchMap(mPointInfoId, new Function<Void, LiveData<Resource<PointInfo>>>() {
                @Override
                public LiveData<Resource<PointInfo>> apply(Void input) {
                    return mPointRepository.pointInfo();
                }
            });

    private final LiveData<Resource<PointNRecmFriendList>> mPointNRecmFriendList=Transformations.
            switchMap(mPointNRecmFriendListId, new Function<Void, LiveData<Resource<PointNRecmFriendList>>>() {
                @Override
                public LiveData<Resource<PointNRecmFriendList>> apply(Void input) {
                    return mPointRepository.pointNRecmFriendList();
                }
            });

    /**
     * Here page is an int, while the history keys carry page as a String.
     */
    private final LiveData<Resource<ExchangeData>> mListTranslate =
            Transformations.
            switchMap(mListTranslateId, new Function<DateInfoId, LiveData<Resource<ExchangeData>>>() {
                @Override
                public LiveData<Resource<ExchangeData>> apply(DateInfoId input) {
                    return mPointRepository.listTranslate(input.page, input.startDate, input.endDate);
                }
            });

    private final LiveData<Resource<Void>> mCancelTranslate =
            Transformations.
            switchMap(mCancelTranslateId, new Function<CancelTranslateId, LiveData<Resource<Void>>>() {
                @Override
                public LiveData<Resource<Void>> apply(CancelTranslateId input) {
                    return mPointRepository.cancelTranslate(input.translate_history_idx);
                }
            });

    /**
     * amount is never null, because the only setter boxes a primitive long.
     */
    private final LiveData<Resource<Void>> mTranslateCommaMallPoint =
            Transformations.
            switchMap(mTranslateCommaMallPointId, new Function<Long, LiveData<Resource<Void>>>() {
                @Override
                public LiveData<Resource<Void>> apply(Long amount) {

                    return mPointRepository.translateCommaMallPoint(amount);
                }
            });

    public PointViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The null is the trigger itself, not a missing argument; each call runs listPointType again.
     */
    public void setListPointTypeValue() { mListPointTypeId.setValue(null); }

    public LiveData<Resource<CategoryList>> getListPointType() { return mListPointType; }

    public void setListPointHistoryValue(String page, String categoryType, String year, String month) { mListPointHistoryId.setValue(new ListPointHistoryId(page, categoryType, year, month)); }

    public LiveData<Resource<PointHistory>> getListPointHistory() { return mListPointHistory; }

    public void setListPointHistoryV2Value(String page, String categoryType, String startDate, String endDate) { mListPointHistoryV2Id.setValue(new ListPointHistoryV2Id(page, categoryType, startDate, endDate)); }

    public LiveData<Resource<PointHistory>> getListPointHistoryV2() { return mListPointHistoryV2; }

    public void setPointGiftValue(String targetXid, String point) { mPointGiftId.setValue(new PointGiftId(targetXid, point)); }

    public LiveData<Resource<Void>> getPointGift() { return mPointGift; }

    public void setPaymentPointValue(String franchiseXid, String pointAmount) { mPaymentPointId.setValue(new PaymentPointId(franchiseXid, pointAmount)); }

    public LiveData<Resource<Void>> getPaymentPoint() { return mPaymentPoint; }

    public void setPointInfoValue() { mPointInfoId.setValue(null); }

    public LiveData<Resource<PointInfo>> getPointInfo() { return mPointInfo; }

    public void setPointNRecmFriendListValue() { mPointNRecmFriendListId.setValue(null); }

    public LiveData<Resource<PointNRecmFriendList>> getPointNRecmFriendList() { return mPointNRecmFriendList; }

    public void setListTranslateValue(int page, String startDate, String endDate) { mListTranslateId.setValue(new DateInfoId(page, startDate, endDate)); }

    public LiveData<Resource<ExchangeData>> getListTranslate() { return mListTranslate; }

    public void setCancelTranslateValue(String translate_history_idx) { mCancelTranslateId.setValue(new CancelTranslateId(translate_history_idx)); }

    public LiveData<Resource<Void>> getCancelTranslate() { return mCancelTranslate; }

    public void setTranlateCommaMallPoint(long cmCoin) { mTranslateCommaMallPointId.setValue(cmCoin); }

    public LiveData<Resource<Void>> getTranslateCommaMallPoint() { return mTranslateCommaMallPoint; }

    /**
     * Holds the arguments of the first history query as one trigger value. As a non-static inner
     * class, each instance keeps a reference to the enclosing view model.
     */
    private class ListPointHistoryId {
        public String page;
        public String categoryType;
        public String year;
        public String month;

        public ListPointHistoryId(String page, String categoryType, String year, String month) {
            this.page = page;
            this.categoryType = categoryType;
            this.year = year;
            this.month = month;
        }
    }

    private class ListPointHistoryV2Id {
        public String page;
        public String categoryType;
        public String startDate;
        public String endDate;

        public ListPointHistoryV2Id(String page, String categoryType, String startDate, String endDate) {
            this.page = page;
            this.categoryType = categoryType;
            this.startDate = startDate;
            this.endDate = endDate;
        }
    }

    private class PointGiftId {
        public String targetXid;
        public String pointAmount;

        public PointGiftId(String targetXid, String pointAmount) {
            this.targetXid = targetXid;
            this.pointAmount = pointAmount;
        }
    }

    /**
     * Key for paymentPoint. The amount stays a String, exactly as the caller passed it.
     */
    private class PaymentPointId {
        public String franchiseXid;
        public String pointAmount;

        public PaymentPointId(String franchiseXid, String pointAmount) {
            this.franchiseXid = franchiseXid;
            this.pointAmount = pointAmount;
        }
    }

    /**
     * Arguments of listTranslate, kept together so that a change to any of them issues a new
     * request.
     */
    private class DateInfoId {
        public int page;
        public String startDate;
        public String endDate;

        public DateInfoId(int page, String startDate, String endDate) {
            this.page = page;
            this.startDate = startDate;
            this.endDate = endDate;
        }
    }

    /**
     * Single-field key giving cancelTranslate its own trigger type.
     */
    private class CancelTranslateId {
        public String translate_history_idx;

        public CancelTranslateId(String translate_history_idx) {
            this.translate_history_idx = translate_history_idx;
        }
    }
}
