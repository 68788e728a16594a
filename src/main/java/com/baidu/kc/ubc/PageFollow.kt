package com.baidu.kc.ubc

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.config4.EventTracker

/**
 * Follows the pages the user goes through: each page shown becomes a record (PageFollow.PageVisit), added
 * to the tracker's flow listeners.
 */
class PageFollow {
    class PageVisit(val page: String, val time: Long) {
        companion object {
            /** Starts following the app's pages. */
            fun start(app: Application) {
                app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityResumed(activity: Activity) {
                        EventTracker.flowSubject.addListener(PageVisit(activity.javaClass.name, System.currentTimeMillis()))
                    }

                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                    override fun onActivityStarted(activity: Activity) {}
                    override fun onActivityPaused(activity: Activity) {}
                    override fun onActivityStopped(activity: Activity) {}
                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                    override fun onActivityDestroyed(activity: Activity) {}
                })
            }
        }
    }
}
