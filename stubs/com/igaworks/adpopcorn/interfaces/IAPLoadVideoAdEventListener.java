// Stand-in for IGAWorks AdPopcorn SDK's IAPLoadVideoAdEventListener: told whether a video ad loaded.
package com.igaworks.adpopcorn.interfaces;

import com.igaworks.adpopcorn.cores.common.APVideoError;

public interface IAPLoadVideoAdEventListener {
    void OnLoadVideoAdSuccess();

    void OnLoadVideoAdFailure(APVideoError error);
}
