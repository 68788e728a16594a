/*
 * On dialog confirm, reapplies the card info stored in mCardInfoV1 and hides the toolbar's right
 * button.
 */
package com.baidu.eureka.page.profile

import app.profile.DialogViewModel

class CardInfoCallback(private val viewModel: ProfileViewModel) : DialogViewModel.Callback {
    override fun onConfirm() {
        viewModel.initCardInfo(viewModel.mCardInfoV1.cardInfo)
        viewModel.hideToolBarRightBtn()
    }
}
