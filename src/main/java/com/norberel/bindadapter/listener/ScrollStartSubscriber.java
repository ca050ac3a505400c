package com.norberel.bindadapter.listener;

/**
 * ScrollStart 인터페이스
 */
public interface ScrollStartSubscriber {

    /**
     * 스크롤 시작시 실행될 함수
     */
    void onScrollStart();
}
