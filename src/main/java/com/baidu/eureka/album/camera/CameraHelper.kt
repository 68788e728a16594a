package com.baidu.eureka.album.camera

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Takes a photo with the device's camera app: the photo is written to PHOTO_DIR under the name
 * the caller gives, and the camera's answer comes back to the fragment's onActivityResult.
 */
object CameraHelper {
    @JvmField
    val PHOTO_DIR: String = Environment.getExternalStorageDirectory().path + "/DCIM/Camera/"

    @JvmStatic
    fun takePhoto(fragment: Fragment, context: Context?, name: String, requestCode: Int) {
        val dir = File(PHOTO_DIR)
        dir.mkdirs()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(dir, name)))
        // Without a camera app there is nothing to start, and no result comes back.
        if (context != null && intent.resolveActivity(context.packageManager) != null) {
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
