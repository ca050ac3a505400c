package com.norberel.bindadapter.listener;

/**
 * ScrollEnd 인터페이스
 */
public interface ScrollEndSubscriber {

    /**
     * 스크롤 엔드시 실행될 함수
     */
    void onScrollEnd();
}
