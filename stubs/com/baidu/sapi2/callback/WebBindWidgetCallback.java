/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * The callback of the bind-phone page.
 */
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.WebBindWidgetResult;

public abstract class WebBindWidgetCallback {
    public abstract void onFinish(WebBindWidgetResult result);
}
