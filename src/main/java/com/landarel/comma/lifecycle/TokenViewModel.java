package com.landarel.comma.lifecycle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.landarel.comma.data.ChargeCommaPoint;
import com.landarel.comma.data.GetQuote;
import com.landarel.comma.data.ListTransaction;
import com.landarel.comma.data.ListTransactionStatusData;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.SendCmcoin;
import com.landarel.comma.data.TranslateCmcoin;
import com.landarel.comma.repository.TokenRepository;

/**
 * One trigger and result pair per token operation. Quote, transaction lists, conversions and
 * sending stay separate, so a new request of one kind never replaces another's result.
 */
public class TokenViewModel extends AndroidViewModel {
    /**
     * setValue(null) counts as a new value every time, so calling a Void setter again runs the
     * request again.
     */
    private MutableLiveData<Void> mGetQuoteId            = new MutableLiveData<>();
    private MutableLiveData<Void> mListTransactionId     = new MutableLiveData<>();
    private MutableLiveData<String> mTranslateCmcoinId   = new MutableLiveData<>();
    private MutableLiveData<String> mChargeCommaPointId  = new MutableLiveData<>();
    private MutableLiveData<SendCmcoinId> mSendCmcoinId  = new MutableLiveData<>();
    private MutableLiveData<Void> mListTransactionStatusId  = new MutableLiveData<>();

    private TokenRepository mTokenRepository = TokenRepository.getInstance();

    private final LiveData<Resource<GetQuote>> mGetQuote =
            Transformations.switchMap(mGetQuoteId, new Function<Void, LiveData<Resource<GetQuote>>>() {
                @Override
                public LiveData<Resource<GetQuote>> apply(Void input) {
                    return mTokenRepository.getQuote();
                }
            });

    private final LiveData<Resource<ListTransaction>> mListTransaction =
            Transformations.switchMap(mListTransactionId, new Function<Void, LiveData<Resource<ListTransaction>>>() {
                @Override
                public LiveData<Resource<ListTransaction>> apply(Void input) {
                    return mTokenRepository.listTransaction();
                }
            });

    /**
     * The String is handed to translateCmcoin as is; the public setter calls it statusIdx.
     */
    private final LiveData<Resource<TranslateCmcoin>> mTranslateCmcoin =
            Transformations.switchMap(mTranslateCmcoinId, new Function<String, LiveData<Resource<TranslateCmcoin>>>() {
                @Override
                public LiveData<Resource<TranslateCmcoin>> apply(String input) {
                    return mTokenRepository.translateCmcoin(input);
                }
            });

    /**
     * The amount string reaches chargeCommaPoint unchanged; no numeric check happens here.
     */
    private final LiveData<Resource<ChargeCommaPoint>> mChargeCommaPoint =
            Transformations.switchMap(mChargeCommaPointId, new Function<String, LiveData<Resource<ChargeCommaPoint>>>() {
                @Override
                public LiveData<Resource<ChargeCommaPoint>> apply(String input) {
                    return mTokenRepository.chargeCommaPoint(input);
                }
            });

    /**
     * Repeated values are not filtered. Setting the same address and amount again issues another
     * sendCmcoin call once the result is observed.
     */
    private final LiveData<Resource<SendCmcoin>> mSendCmcoin =
            Transformations.switchMap(mSendCmcoinId, new Function<SendCmcoinId, LiveData<Resource<SendCmcoin>>>() {
                @Override
                public LiveData<Resource<SendCmcoin>> apply(SendCmcoinId input) {
                    return mTokenRepository.sendCmcoin(input.targetWalletAddr, input.cmCoin, input.memo);
                }
            });

    private final LiveData<Resource<ListTransactionStatusData>> mListTransactionStatus =
            Transformations.switchMap(mListTransactionStatusId, new Function<Void, LiveData<Resource<ListTransactionStatusData>>>() {
                @Override
                public LiveData<Resource<ListTransactionStatusData>> apply(Void input) {
                    return mTokenRepository.listTransactionStatus();
                }
            });

    public TokenViewModel(@NonNull Application application) { super(application); }

    // 1. 소각/전환 get quote
    public void setGetQuoteValue() { mGetQuoteId.setValue(null); }

    public LiveData<Resource<GetQuote>> getGetQuote() { return mGetQuote; }

    // 2. 소각/전환 list transaction
    public void setListTransactionValue() { mListTransactionId.setValue(null); }

    public LiveData<Resource<ListTransaction>> getListTransaction() { return mListTransaction; }

    // 3. 콤마코인 -> 콤마포인트 전환
    public void setTranslateCmcoinValue(String statusIdx) { mTranslateCmcoinId.setValue(statusIdx); }

    public LiveData<Resource<TranslateCmcoin>> getTranslateCmcoin() { return mTranslateCmcoin; }

    // 4. 콤마포인트 -> 콤마코인 전환
    public void setChargeCommaPointValue(String amount) { mChargeCommaPointId.setValue(amount); }

    public LiveData<Resource<ChargeCommaPoint>> getChargeCommaPoint() { return mChargeCommaPoint; }

    // 5. 콤마코인 전송하기
    public void setSendCmcoinValue(String targetWalletAddr, String cmCoin, String memo) {
        // Must run on the main thread, because setValue throws elsewhere.
        mSendCmcoinId.setValue(new SendCmcoinId(targetWalletAddr, cmCoin, memo));
    }

    public LiveData<Resource<SendCmcoin>> getSendCmcoin() { return mSendCmcoin; }

    // 6.토큰 전환/소각 지갑정보 조회
    public void setListTransactionStatus() { mListTransactionStatusId.setValue(null); }

    public LiveData<Resource<ListTransactionStatusData>> getListTransactionStatus() { return mListTransactionStatus; }

    /**
     * Bundles address, amount and memo into one trigger value, so that all three arrive at
     * sendCmcoin together.
     */
    private class SendCmcoinId {
        public String targetWalletAddr;
        public String cmCoin;
        public String memo;

        public SendCmcoinId(String targetWalletAddr, String cmCoin, String memo) {
            this.targetWalletAddr = targetWalletAddr;
            this.cmCoin = cmCoin;
            this.memo = memo;
        }
    }
}
