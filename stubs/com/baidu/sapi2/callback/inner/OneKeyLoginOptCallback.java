/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt:
 * told when the carrier's one-key login has been prepared.
 */
package com.baidu.sapi2.callback.inner;

import com.baidu.sapi2.result.OneKeyLoginOptResult;

public interface OneKeyLoginOptCallback {
    void onFinish(OneKeyLoginOptResult result);
}
