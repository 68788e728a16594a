package com.baidu.baike.base;

/**
 * The answer of a confirmation: onSuccess when it is confirmed, onFail when it is not.
 */
public interface ResultCallback {
    void onSuccess();

    void onFail();
}
