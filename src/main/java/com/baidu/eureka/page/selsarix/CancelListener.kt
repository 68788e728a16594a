/*
 * Cancels the fragment's cancelDialog on either button, so that dialog must be set before any
 * click.
 */
package com.baidu.eureka.page.selsarix

import app.tools.dialog.CommonDialog

class CancelListener(private val fragment: IndexFragment) : CommonDialog.OnDialogButtonListener {
    override fun onRightClick() {
        fragment.cancelDialog!!.cancel()
    }

    override fun onLeftClick() {
        fragment.cancelDialog!!.cancel()
    }
}
