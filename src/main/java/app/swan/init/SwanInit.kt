/*
 * Wraps startup steps in static calls. UI-process setup is deferred by posting SwanStartTask to
 * the main handler, and flush can run it at once instead of waiting.
 */
package app.swan.init

import android.app.Application
import com.baidu.swan.facade.init.SwanAppInitHelper
import app.home.launch.ThreadUtils2
import swan.runtime.core.startup.SwanAppCore
import swan.runtime.scheme.SchemeRouter

class SwanInit {

    companion object Companion {

        fun init() {
            SwanAppCore.init()
        }

        /**
         * Runs the delayed UI-process setup now instead of after its delay.
         */
        fun flush() {
            // Drops the pending post so the setup does not run again when the delay expires.
            ThreadUtils2.getMainHandler().removeCallbacks(SwanStartTask)
            SwanStartTask.run()
        }

        fun startDelayed() {
            ThreadUtils2.postDelayed(SwanStartTask, 3000)
        }

        fun initContext(application: Application) {
            SwanAppInitHelper.initContext(application)
        }

        fun onCreate(application: Application, normalProcess: Boolean, isUiProcess: Boolean) {
            SwanAppInitHelper.onApplicationCreate(application, isUiProcess)
            SwanAppInitHelper.tryInitModules()
        }

        fun openScheme(scheme: String) {
            SchemeRouter.route(scheme)
        }

    }

    /**
     * A single shared instance means the Runnable removed in flush is the same one posted in
     * startDelayed.
     */
    internal object SwanStartTask : Runnable {
        override fun run() {
            SwanAppInitHelper.initUiProcess()
        }
    }
}
