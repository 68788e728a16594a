package com.baidu.searchbox.process.ipc.delegate;

import c.b.g0;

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
    void onDelegateCallBack(@g0 DelegateResult delegateResult);
}
