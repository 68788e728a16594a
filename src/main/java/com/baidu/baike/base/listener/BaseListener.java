package com.baidu.baike.base.listener;

/**
 * A listener that a widget hands on to the parts it is made of (the banner's page transformer).
 */
public interface BaseListener {
}
