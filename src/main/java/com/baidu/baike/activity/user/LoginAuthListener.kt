/*
 * Turns a failed web login into an RxBus event with key 2000 and value 0; a successful login
 * triggers nothing here.
 */
package com.baidu.baike.activity.user

import app.rxbus.RxBus
import com.baidu.sapi2.shell.listener.WebAuthListener
import com.baidu.sapi2.shell.result.WebAuthResult

class LoginAuthListener : WebAuthListener() {
    override fun onFailure(webAuthResult: WebAuthResult) {
        RxBus.getInstance().postWithKey(2000, 0)
    }

    override fun onSuccess(webAuthResult: WebAuthResult) {
    }
}
