/*
 * Left button cancels the fragment's dialog; right cancels it and finishes the activity, throwing
 * if either is null.
 */
package com.baidu.eureka.page.publish

import app.tools.dialog.CommonDialog

class DialogCancelListener(val fragment: CommonPublishFragment) : CommonDialog.OnDialogButtonListener {
    override fun onLeftClick() {
        fragment.dialog!!.cancel()
    }

    override fun onRightClick() {
        fragment.dialog!!.cancel()
        fragment.activity!!.finish()
    }
}
