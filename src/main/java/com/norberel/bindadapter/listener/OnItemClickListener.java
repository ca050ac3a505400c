package com.norberel.bindadapter.listener;

import android.view.View;

/**
 * 이벤트 클릭 리스너를 지정
 */
public interface OnItemClickListener {

    /**
     * 클릭시 실행될 함수
     * @param view 클릭한 아이템 뷰
     * @param position 클릭한 아이템 위치
     */
    void onItemClick(View view, int position);
}
