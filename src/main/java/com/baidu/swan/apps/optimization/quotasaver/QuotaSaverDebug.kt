/*
 * Keeps debug settings in AppSwitchState and runs a background socket listener that turns each
 * text line received from a configured host and port into a QuotaSaver debug signal on the main
 * thread. Setting enable stores the flag and calls tryStart. tryStart checks running, enable and
 * the feature gate, then hands a connect, read and retry loop to a single-thread executor. The
 * running flag is shared between the calling thread and that worker, which clears it when the loop
 * ends.
 */
package com.baidu.swan.apps.optimization.quotasaver

import app.log.SwanLog
import app.debug.settings.AppSwitchState
import app.runtime.SwanAppController
import app.process.util.SwanFeatureGate
import java.net.InetSocketAddress
import java.nio.channels.SocketChannel
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okio.buffer
import okio.source

object QuotaSaverDebug {
    private const val TAG = "QuotaSaverDebug"
    private const val PREF_KEY_ENABLE = "QuotaSaverDebug_enable"

    private const val PREF_KEY_RETRY_DELAY =
            "QuotaSaverDebug_retry_delay"
    /**
     * The delay is counted in seconds, so the default of 1 makes the worker sleep 1000 ms after
     * each failed attempt.
     */
    private const val RETRY_DELAY_DEFAULT = 1

    private const val PREF_KEY_SIGNAL_FROM_SOCKET_HOST =
            "QuotaSaverDebug_signal_from_socket_host"
    private const val PREF_KEY_SIGNAL_FROM_SOCKET_PORT =
            "QuotaSaverDebug_signal_from_socket_port"

    // Always reports disabled; the stored preference is only written, not read back.
    var enable: Boolean
        get() = false
        set(enable) {
            AppSwitchState.getInstance().putBoolean(PREF_KEY_ENABLE, enable)
            if (enable) {
                tryStart()
            }
        }

    var retryDelay: Int
        get() = AppSwitchState.getInstance().getInt(PREF_KEY_RETRY_DELAY,
                RETRY_DELAY_DEFAULT)
        set(retryDelay) = AppSwitchState.getInstance().putInt(PREF_KEY_RETRY_DELAY,
                retryDelay)

    var signalFromSocketHost: String
        get() = AppSwitchState.getInstance().getString(PREF_KEY_SIGNAL_FROM_SOCKET_HOST,
                "") ?: ""
        set(signalFromSocketHost) = AppSwitchState.getInstance().putString(PREF_KEY_SIGNAL_FROM_SOCKET_HOST, signalFromSocketHost)

    /**
     * The port falls back to 54321 when no value is stored.
     */
    var signalFromSocketPort: Int
        get() = AppSwitchState.getInstance().getInt(PREF_KEY_SIGNAL_FROM_SOCKET_PORT,
                54321)
        set(signalFromSocketPort) = AppSwitchState.getInstance().putInt(PREF_KEY_SIGNAL_FROM_SOCKET_PORT,
                signalFromSocketPort)

    /**
     * The single worker thread is created on first use, so listener loops run one at a time and
     * any further submissions wait behind the current one.
     */
    private val executor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Set to true before the task is queued, so a second tryStart while a loop is active does
     * nothing.
     */
    var running = false

    fun tryStart() {
        if (!running && enable && SwanFeatureGate.isEnabled()) {
            running = true
            // Reads lines from the signal socket and triggers the quota saver for each one,
            // reconnecting after retryDelay seconds on failure.
            executor.execute {
                var success = false
                // An exception from connecting or reading leads to a sleep and another attempt. A
                // stream that ends normally sets success and stops the loop, and enable turning
                // false also stops it.
                while (!success && enable) {
                    try {
                        val socketChannel = SocketChannel.open(InetSocketAddress(
                                signalFromSocketHost, signalFromSocketPort))
                        socketChannel.socket().source().buffer().use { source ->
                            SwanLog.info(TAG, "socket reading msg...")
                            while (enable) {
                                // readUtf8Line returns null at end of stream, which breaks out of
                                // the loop and lets use close the source.
                                val msg: String = source.readUtf8Line() ?: break
                                SwanLog.info(TAG, "read line: msg=$msg")
                                // Each received line posts one QuotaSaver.onDebugSignal call to
                                // the main handler.
                                SwanAppController.getMainHandler().post { QuotaSaver.onDebugSignal() }
                            }
                            SwanLog.info(TAG, "socket close")
                        }
                        success = true
                    } catch (ignore: Throwable) {
                        SwanLog.info(TAG, "socket connect err => $ignore")
                        SwanLog.info(TAG, "socket retry with delay $retryDelay in SECONDS")
                        Thread.sleep(TimeUnit.SECONDS.toMillis(retryDelay.toLong()))
                    }
                }
                // Cleared only after the loop exits, so a later tryStart can start a new listener.
                running = false
            }
        }
    }
}
