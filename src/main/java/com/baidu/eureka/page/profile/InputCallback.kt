/*
 * Forwards confirmed editor text to the view model as a new expertise, and does nothing on cancel.
 */
package com.baidu.eureka.page.profile

import app.profile.editor.EditorCallback

class InputCallback(private val viewModel: ProfileViewModel) : EditorCallback {
    override fun onConfirm(result: String?) {
        viewModel.addExpertise(result!!)
    }

    override fun onCancel() {

    }
}
