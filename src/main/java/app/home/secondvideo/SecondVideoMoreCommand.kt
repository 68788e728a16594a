/*
 * Exposes one bound command that, each time it runs, posts the value 1 on RxBus under key 2000 and
 * logs a home-tab click.
 */
package app.home.secondvideo

import app.analytics.AnalyticsLogger
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import app.rxbus.RxBus

class SecondVideoMoreCommand {

    var moreCommand = BindingCommand<Any>(BindingAction {
        RxBus.getInstance().postWithKey(2000, 1)
        AnalyticsLogger.EventTracker.logClick("home_tab", "second_video_more")
    })
}
