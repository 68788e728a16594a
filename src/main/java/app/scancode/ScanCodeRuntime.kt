/*
 * Launches a barcode scan for an action request and reports the scanned text back to it.
 * performAction builds the format list and scan intent, registers a result listener on the
 * component's dispatcher, and then starts the scanner. handleActivityResult turns the returned
 * intent into an onSuccess call.
 */
package app.scancode

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.game.ActionRequest
import app.AppConfig
import app.swan.bridge.ActionHandler
import swan.framework.component.SwanAppComponent
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import swan.api.annotation.AutoRegister
import swan.api.annotation.HostScope
import java.nio.charset.Charset
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher

@AutoRegister
@HostScope
open class ScanCodeRuntime : ActionHandler {
    override fun performAction(context: Context, callback: ActionRequest) {
        // A context without a SwanAppComponent or a result dispatcher returns silently and the
        // callback is never called.
        if (context !is SwanAppComponent) return
        val activityResultDispatcher = context.resultDispatcher ?: return

        // Copying ONE_D_CODE_TYPES keeps the three added formats out of the shared list.
        val barcodeFormats = ArrayList(IntentIntegrator.ONE_D_CODE_TYPES) // 支持的条码格式
        barcodeFormats.add("QR_CODE")
        barcodeFormats.add("DATA_MATRIX")
        barcodeFormats.add("PDF_417")
        // The context must also be an Activity for this cast.
        val integrator = IntentIntegrator(context as Activity)
        integrator.setDesiredBarcodeFormats(barcodeFormats)
        val intent: Intent = integrator.createScanIntent()
        // Hands the scanner's result to the callback once the scan activity returns
        activityResultDispatcher.addListener(ActivityResultHandler(callback))
        // The scan starts only after the listener is added, so the result has a receiver.
        activityResultDispatcher.startActivityForResult(intent)
    }

    companion object {
        private const val ACTION_NAME = "ScanCode"
        /**
         * This value is read once when the companion is initialized, and isEnabled returns it.
         */
        private val ENABLED: Boolean = AppConfig.ENABLED
        val isEnabled: Boolean
            get() = ENABLED

        /** The body of ActivityResultHandler: the scanner's reading goes to the request. */
        @JvmStatic
        fun handleActivityResult(callback: ActionRequest, dispatcher: ActivityResultDispatcher?, resultCode: Int, data: Intent?): Boolean {
            val scanContent: IntentResult = IntentIntegrator.parseActivityResult(resultCode, data)
            // The charset passed on is the platform default, not one read from the scan.
            callback.onSuccess(scanContent.contents, scanContent.formatName, Charset.defaultCharset().name())
            return true
        }
    }
}
