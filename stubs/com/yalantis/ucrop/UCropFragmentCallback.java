// Stand-in for uCrop's UCropFragmentCallback: the host of a UCropFragment, told about progress and the crop result.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {

    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
