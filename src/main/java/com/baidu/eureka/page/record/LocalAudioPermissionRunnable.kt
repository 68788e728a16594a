/*
 * Marks the fragment's pending request as READ_DATA first, so that request is set before the
 * fragment gets the result of the read-storage permission request.
 */
package com.baidu.eureka.page.record

import android.Manifest
import app.permission.ui.PermissionManager

class LocalAudioPermissionRunnable(private val fragment: LocalAudioFragment) : Runnable {

    override fun run() {
        fragment.requestPermission(LocalAudioFragment.RequestPermissionType.READ_DATA)
        PermissionManager.getInstance().requestPermission(
            fragment.activity,
            Manifest.permission.READ_EXTERNAL_STORAGE, fragment
        )
    }

}
