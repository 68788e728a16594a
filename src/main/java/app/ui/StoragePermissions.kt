/*
 * Requests storage read and write permissions for a PermissionFragment and routes the outcome to
 * its callbacks. Callers begin with requestStoragePermission and must forward the fragment's
 * permission result to onRequestPermissionsResult, which dispatches it to the granted or
 * never-ask-again callback.
 */
@file:JvmName("StoragePermissions")

package app.ui

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CODE = 0
private val PERMISSIONS = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

fun PermissionFragment.requestStoragePermission() {
    val activity = requireActivity()
    // Both permissions must already be held; otherwise both are requested again.
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSIONS)) {
        onStoragePermissionGranted()
    } else {
        requestPermissions(PERMISSIONS, REQUEST_CODE)
    }
}

fun PermissionFragment.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    // Results carrying any other request code are ignored.
    when (requestCode) {
        REQUEST_CODE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onStoragePermissionGranted()
            } else {
                // Denied: only notify once the system will no longer show the rationale
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)) {
                    onStoragePermissionNeverAskAgain()
                }
            }
        }
    }
}
