/*
 * Stand-in for the QQ open SDK (not served): the listener of a share's outcome.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
