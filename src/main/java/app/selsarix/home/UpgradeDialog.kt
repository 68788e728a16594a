/*
 * Shows a cancelable upgrade prompt whose single button opens the identity-change screen and then
 * closes the dialog. Layout and window sizing happen in onCreate, once the window exists.
 */
package app.selsarix.home

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.baidu.baike.R
import com.baidu.eureka.page.authentication.identify.AuthIdentityChangeFragment
import app.storage.ScreenUtils2

class UpgradeDialog(context: Context) : Dialog(context, R.style.CommonDialogStyle) {

    private var upgradeButton: TextView? = null

    init {
        configureDialog()
    }

    private fun configureDialog() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_selsarix_upgrade_dialog)

        val window = window
        val windowParams = window?.attributes
        windowParams?.dimAmount = 0.65f
        // Width is 80% of the screen, but dividing by 10 first drops the remainder, so a 1079px
        // screen gives 107 * 8 = 856px.
        windowParams?.width = ScreenUtils2.getScreenWidth(context) / 10 * 8
        window?.attributes = windowParams

        upgradeButton = findViewById(R.id.upgrade_btn)
        upgradeButton?.setOnClickListener {
            AuthIdentityChangeFragment.startFromContext(context)
            dismiss()
        }

    }
}
