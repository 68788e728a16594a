/*
 * Debug screen that installs a patch file from external storage on a button press and shows the
 * outcome. onCreate sets the layout, asks for storage permission, then wires the views. initView
 * computes the patch path once, so mPath stays null if storage was not mounted at that moment. The
 * install button passes that path to installPatch2 with a PatchInstallListener, which writes a
 * timestamped success or failure message into mInstallResult.
 */
package com.baidu.kc.titan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import download.pms.DownloadCallback
import app.hotfix.HotfixManager
import app.core.hotfix.titan.R
import com.baidu.kc.framework.base.BaseTitleActivity

/**
 * 热修复测试Activity
 */
class HotfixTestActivity : BaseTitleActivity() {

    private var mDebugValue: TextView? = null
    private var mInstallPatch: Button? = null
    private var mInstallResult: TextView? = null
    private var mApsHost: EditText? = null
    private var mSetHost: Button? = null

    private val TAG = "HotfixTestActivity"

    /**
     * Recomputed on each read: the external storage root path, or null unless the state is
     * MEDIA_MOUNTED.
     */
    private val sDPath: String?
        get() {
            var sDDir: String? = null
            val sDCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
            if (sDCardExist) {
                sDDir = Environment.getExternalStorageDirectory().toString()
            }
            return sDDir
        }
    private var mPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotfix_test)
        requestPermission()
        initView()
    }

    /**
     * 初始化view
     */
    private fun initView() {
        setTitle("热修复Titan调试")
        setLeftVisible(true)
        setTitleBarBackgroundRes(R.color.white)
        mDebugValue = findViewById<TextView>(R.id.debug_value)
        mInstallPatch = findViewById<Button>(R.id.do_install)
        mInstallResult = findViewById<TextView>(R.id.install_result)
        mApsHost = findViewById<EditText>(R.id.aps_host)
        mSetHost = findViewById<Button>(R.id.set_host)
        // Example: with root /sdcard this yields /sdcard/titanpatch/patch.apk, and a null root
        // leaves mPath null.
        mPath = sDPath?.let { "$it/titanpatch/patch.apk" }
        val message = "initView: mPath = $mPath"
        mInstallPatch?.setOnClickListener {
            // Reads the path fixed in initView, so remounting storage later does not enable
            // installing without recreating the activity.
            if (mPath == null) {
                mInstallResult?.text = "External storage not mounted"
                return@setOnClickListener
            }
            HotfixManager.getInstance().installPatch2(mPath, PatchInstallListener(this))
        }
    }

    /**
     * 请求存储权限
     */
    private fun requestPermission() {
        // Runtime permission checks exist only from API 23 (M); below that the manifest grant
        // applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            }
        }
    }

    /**
     * 热修复测试用的回调监听器
     */
    internal class PatchInstallListener(private val activity: HotfixTestActivity) :
        DownloadCallback {

        override fun onDownloadResult(type: String?, resultCode: Int, extraInfo: String?) {
            val message = "onResult() called with: resultCode = $resultCode, extraInfo = $extraInfo"
            // Only result code 1 counts as success; every other code is reported as failure.
            val success = if (resultCode == 1) "Patch Install Success" else "Patch Install failed"
            val sb = StringBuilder()
            sb.append(System.currentTimeMillis()).append("\n")
                .append(success).append("\n")
                .append("result is : $resultCode")
            // findViewById returns null if the layout lacks the id, so the text is set only when
            // the view exists.
            if (activity.mInstallResult != null) {
                activity.mInstallResult!!.text = sb.toString()
            }
        }
    }
}
