/*
 * Serves as a debug menu: three text entries each open another debug page, and a spinner chooses a
 * pass domain whose position index is kept in preferences under DEBUG_PASS_DOMAIN. onCreate
 * inflates the layout, looks up the views and attaches click listeners. It then restores the
 * spinner from the stored index before attaching PassSpinnerListener, which writes each later
 * selection back.
 */
package com.baidu.baike.activity.user.setting.debug

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import app.sp.SpHelper
import com.baidu.baike.R
import com.baidu.kc.conf.AppPreference
import com.baidu.kc.framework.base.BaseTitleActivity
import com.baidu.kc.titan.HotfixTestActivity

/**
 * The view fields stay null until onCreate fills them. The open*Page handlers ignore their View
 * argument and only start the target activity.
 */
class DebugActivity : BaseTitleActivity() {
    private fun openChangeHostPage(view: View) {
        startActivity(Intent(this@DebugActivity, DebugChangeHostActivity::class.java))
    }

    private fun openHotfixPage(view: View) {
        startActivity(Intent(this@DebugActivity, HotfixTestActivity::class.java))
    }

    private fun openSchemePage(view: View) {
        startActivity(Intent(this@DebugActivity, DebugSchemeActivity::class.java))
    }

    private var changeHostTv: TextView? = null
    private var hotfixTv: TextView? = null
    private var schemeTv: TextView? = null
    private var passSpinner: Spinner? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)
        title = "Debug"
        setTitleBarVisibility(View.VISIBLE)
        setTitleBarBackgroundRes(R.color.white)

        changeHostTv = findViewById(R.id.btn_change_host)
        hotfixTv = findViewById(R.id.btn_hotfix_test)
        schemeTv = findViewById(R.id.btn_scheme_test)
        passSpinner = findViewById(R.id.debug_pass_spinner)

        changeHostTv?.setOnClickListener { openChangeHostPage(it) }

        hotfixTv?.setOnClickListener { openHotfixPage(it) }

        schemeTv?.setOnClickListener { openSchemePage(it) }

        // The saved value is a spinner position, so it matches a domain only while the spinner's
        // entry order stays the same. It is applied before the listener below is attached.
        passSpinner?.setSelection(SpHelper.getInstance()
            .getIntForKey(AppPreference.DEBUG_PASS_DOMAIN))
        passSpinner?.onItemSelectedListener = PassSpinnerListener()
    }

    // Stores the selected pass domain index in preferences.
    class PassSpinnerListener : AdapterView.OnItemSelectedListener {
        /**
         * This stores the position rather than the item text, so reordering the spinner entries
         * changes which domain an existing saved index refers to.
         */
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            SpHelper.getInstance().putIntForKey(
                AppPreference.DEBUG_PASS_DOMAIN, position
            )
        }

        /**
         * The stored index is left as it was.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
}
