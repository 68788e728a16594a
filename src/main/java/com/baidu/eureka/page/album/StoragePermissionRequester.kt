/*
 * Sets LOAD_DATA as the fragment's request type before asking PermissionManager for
 * external-storage write permission, passing the activity and the fragment.
 */
package com.baidu.eureka.page.album

import android.Manifest

import app.permission.ui.PermissionManager

/*
* 请求读写文件权限
* */
class StoragePermissionRequester(private val fragment: AlbumFragment) : Runnable {

    override fun run() {
        fragment.requestPermissionType = AlbumFragment.RequestPermissionType.LOAD_DATA
        PermissionManager.getInstance().requestPermission(fragment.activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, fragment)
    }
}
