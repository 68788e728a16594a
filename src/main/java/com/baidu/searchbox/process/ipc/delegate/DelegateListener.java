package com.baidu.searchbox.process.ipc.delegate;

import androidx.annotation.NonNull;

/**
 * Listener to callback the delegate's result.
 *
 */
public interface DelegateListener {

    /**
     * Callback the delegate's result.
     *
     * @param delegateResult result
     */
    void onDelegateCallBack(@NonNull DelegateResult delegateResult);
}
