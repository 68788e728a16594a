/*
 * Marks the fragment's pending request as LOAD_DATA before asking for write access to external
 * storage, and the fragment itself receives the result.
 */
package com.baidu.eureka.page.pdf

import android.Manifest
import app.permission.ui.PermissionManager

class PdfPermissionRunnable(private val fragment: PdfListFragment) : Runnable {
    override fun run() {
        fragment.requestPermission(PdfListFragment.RequestPermissionType.LOAD_DATA)
        PermissionManager.getDefault().request(fragment.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, fragment)
    }
}
