/*
 * Lets a tester type a URL scheme and open it through UrlRouter. Three labels each replace the
 * field's text with a fixed scheme prefix and move the cursor to its end, ready for the rest of
 * the URL. The button reads the field and routes it. Views are looked up and listeners attached in
 * onCreate, so the handlers rely on it having run.
 */
package com.baidu.baike.activity.user.setting.debug

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.url.UrlRouter
import app.toast2.ToastUtil
import com.baidu.baike.R

class DebugSchemeActivity : AppCompatActivity() {
    private fun launchTypedScheme(view: View) {
        val urlString = editText?.text.toString()
        // Blank input does nothing, so no empty URL reaches the router.
        if (urlString.isEmpty()) {
            return
        }
        try {
            UrlRouter.openUrl(urlString)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showShort(
                this@DebugSchemeActivity,
                "找不到对应处理scheme的类"
            )
        }
    }

    private fun fillBaikeappScheme(view: View) {
        editText?.let {
            it.setText("baikeapp://")
            // The cursor moves to the end of the prefix so that typing continues the scheme rather
            // than inserting before it.
            it.setSelection(it.length())
        }
    }

    private fun fillSwanScheme(view: View) {
        editText?.let {
            it.setText("baikeapp://swan")
            it.setSelection(it.length())
        }
    }

    private fun fillBaidubaikeScheme(view: View) {
        editText?.let {
            it.setText("baidubaike://")
            it.setSelection(it.length())
        }
    }

    private var editText: EditText? = null
    private var button: Button? = null
    private var baikeappTv: TextView? = null
    private var swanTv: TextView? = null
    private var baidubaikeTv: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_scheme)

        editText = findViewById(R.id.edit_text)
        button = findViewById(R.id.button)
        baikeappTv = findViewById(R.id.baikeappTv)
        swanTv = findViewById(R.id.baikeswanTv)
        baidubaikeTv = findViewById(R.id.baidubaikeTv)

        button?.setOnClickListener { launchTypedScheme(it) }

        baikeappTv?.setOnClickListener { fillBaikeappScheme(it) }

        swanTv?.setOnClickListener { fillSwanScheme(it) }

        baidubaikeTv?.setOnClickListener { fillBaidubaikeScheme(it) }
    }
}
