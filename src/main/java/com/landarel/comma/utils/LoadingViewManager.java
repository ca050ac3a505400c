package com.landarel.comma.utils;

import android.content.Context;
import android.view.View;

/**
 * 화면의 로딩(프로그레스) 뷰 표시를 관리한다.
 */
public class LoadingViewManager {

    private final View mLoadingView;

    public LoadingViewManager(Context context, View loadingView) {
        mLoadingView = loadingView;
    }

    public void show(boolean show) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        mLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isLoding() {
        // Only VISIBLE counts. A view set INVISIBLE elsewhere reads as not loading.
        return mLoadingView.getVisibility() == View.VISIBLE;
    }
}
