/*
 * Acts as an uncaught-exception handler: on construction it starts the patch download service and
 * captures the previous default handler. On a crash it reports Exception instances and passes
 * every throwable on to that captured handler.
 */
package app.hotfix

import android.content.Context
import android.content.Intent
import app.ipc.CrashReporter
import com.baidu.kc.titan.HotfixDownloadService

class HotfixCrashHandler(private val context: Context) :
    Thread.UncaughtExceptionHandler {
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    init {
        startHotfixService()
        if (defaultHandler == null) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        }
    }

    private fun startHotfixService() {
        try {
            val intent = Intent(
                context,
                HotfixDownloadService::class.java
            )
            context.startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun uncaughtException(thread: Thread, e: Throwable) {
        // Only Exception subtypes are reported. Error throwables such as OutOfMemoryError skip
        // reporting but still reach the captured handler below.
        if (e is Exception) {
            CrashReporter.reportException(e)
        }
        if (defaultHandler != null) {
            defaultHandler!!.uncaughtException(thread, e)
        }
    }
}
