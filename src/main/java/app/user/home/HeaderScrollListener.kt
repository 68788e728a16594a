/*
 * Hands every scroll change to UserFragment.applyScrollAlpha, together with the header bottom that
 * HeaderBottomRunnable stores.
 */
package app.user.home

import com.baidu.kc.widget.ScrollListenerScrollView
import kotlin.jvm.internal.Ref

/**
 * CN: 用户页头部滚动监听器
 *
 * EN: User Profile Header Scroll Listener
 */
class HeaderScrollListener(
        private val headerBottom: Ref.IntRef,
        private val fragment: UserFragment
) : ScrollListenerScrollView.ScrollViewListener {

    override fun onScrollChanged(scrollX: Int, scrollY: Int,
                                 oldScrollX: Int, oldScrollY: Int) {
        // Alpha is scrollY / headerBottom * 255; for example, scrollY 100 over bottom 400 gives
        // 63, at most 85, so the title stays white and the footer stays mostly transparent.
        UserFragment.applyScrollAlpha(headerBottom, fragment, scrollX, scrollY, oldScrollX, oldScrollY)
    }
}
