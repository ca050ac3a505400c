// Stand-in for IGAWorks AdPopcorn SDK's IAPShowVideoAdEventListener: told how showing a video ad went.
package com.igaworks.adpopcorn.interfaces;

import com.igaworks.adpopcorn.cores.common.APVideoError;

public interface IAPShowVideoAdEventListener {
    void OnShowVideoAdSuccess();

    void OnShowVideoAdFailure(APVideoError error);

    void OnVideoAdClose();
}
