package com.baidu.eureka.page.profile

import app.profile.AvatarDialogData.ConfirmCallback

class CardInfoCallback(private val viewModel: ProfileViewModel) : ConfirmCallback {
    override fun onConfirm() {
        // Feeds the view model's current card info back in, then hides the right button.
        viewModel.loadCardInfo(viewModel.mCardInfoV1.cardInfo)
        viewModel.onHideRightButton()
    }
}
