package com.norberel.bindadapter;

/**
 * 바인드 어댑터에 쓰이는 아이템
 */
public interface Item {
}
