/*
 * Callbacks through which an upload reports its start, progress, success and errors, each passing
 * the UploadRecord involved.
 */
package g.c.p.a.audio

import app.ui.base.ActivityObserver
import app.bos.upload.UploadRecord

interface UploadContract : ActivityObserver {

    fun onStart(uploadInfo: UploadRecord)

    fun onProgress(uploadInfo: UploadRecord, progress: Int)

    fun onSuccess(uploadInfo: UploadRecord)

    fun onError(uploadInfo: UploadRecord)

}
