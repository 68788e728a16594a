/*
 * Routes dialog button clicks back to the fragment: both cancel its dialog, the right also calls
 * doFinish.
 */
package com.baidu.eureka.page.record

import app.tools.dialog.CommonDialog

class DialogCallback(private val fragment: AudioRecorderFragment) : CommonDialog.OnDialogButtonListener {
    override fun onLeftClick() {
        // Throws if dialog is null.
        fragment.dialog!!.cancel()
    }

    override fun onRightClick() {
        fragment.dialog!!.cancel()
        fragment.viewModel.doFinish()
    }
}
