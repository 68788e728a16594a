/*
 * Stores the user info view's bottom position into the IntRef shared with HeaderScrollListener;
 * UserFragment posts this runnable to the header view.
 */
package app.user.home

import app.ui.PositionPresenter
import kotlin.jvm.internal.Ref

/**
 * CN: 头部底部位置计算任务
 *
 * EN: Header Bottom Calculation Runnable
 */
class HeaderBottomRunnable(
        private val headerBottom: Ref.IntRef,
        private val userInfoView: PositionPresenter
) : Runnable {

    override fun run() {
        UserFragment.recordHeaderBottom(headerBottom, userInfoView)
    }
}
