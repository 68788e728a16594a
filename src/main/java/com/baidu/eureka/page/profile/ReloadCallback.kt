package com.baidu.eureka.page.profile

import app.profile.AvatarDialogData.ConfirmCallback

class ReloadCallback(private val viewModel: ProfileViewModel) : ConfirmCallback {
    /**
     * Confirming the dialog just asks the view model to reload.
     */
    override fun onConfirm() {
        viewModel.reload()
    }
}
