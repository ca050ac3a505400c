// Stand-in for IGAWorks AdPopcorn SDK's IAPPopupAdEventListener: told how loading and showing a pop-up ad went.
package com.igaworks.adpopcorn.interfaces;

import com.igaworks.adpopcorn.cores.common.APPopupAdError;

public interface IAPPopupAdEventListener {
    void OnLoadPopupAdSuccess();

    void OnLoadPopupAdFailure(APPopupAdError error);

    void OnShowPopupAdSuccess();

    void OnShowPopupAdFailure(APPopupAdError error);

    void OnPopupAdClose();
}
