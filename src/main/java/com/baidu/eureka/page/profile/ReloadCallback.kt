/*
 * On dialog confirm, asks the view model to fetch the card info again.
 */
package com.baidu.eureka.page.profile

import app.profile.DialogViewModel

class ReloadCallback(private val viewModel: ProfileViewModel) : DialogViewModel.Callback {
    override fun onConfirm() {
        viewModel.fetchCardInfo()
    }
}
