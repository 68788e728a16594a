/*
 * Holds the issue for one feed row and the actions its layout binds to. A click opens the issue's
 * schema through the router and logs the tap. Two helpers format counts and times for display.
 */
package app.ui

import androidx.databinding.ObservableField
import app.analytics.AnalyticsLogger
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import app.url.UrlRouter
import app.url.formatCount
import app.url.formatTime
import com.baidu.kc.network.Issue

class UserFeedItemViewModel {

    var clickCommand = BindingCommand<Any>(BindingAction click@{
        // Clicks do nothing while no issue or schema is set.
        val currentIssue = issue.get() ?: return@click
        val issueSchema = currentIssue.schema ?: return@click
        UrlRouter.openUrl(issueSchema)
        AnalyticsLogger.logClick("user_tab", "interact_card")
    })

    var issue = ObservableField<Issue>()

    fun getTypeText(type: Int): String{
        return formatCount(type)
    }

    fun getTimeText(time: Long): String{
        return formatTime(time)
    }
}
