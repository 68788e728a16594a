/*
 * Uploads an audio file in two stages. First an apply request returns a media id, bucket, key,
 * upload id and temporary session credentials. These are copied into a new UploadRecord that
 * drives an IxvoNorTask. Progress and success from the task go straight to the contract, while
 * stopping and failure both arrive as onError. Errors raised before the task starts are written
 * into the shared info record and reported through it.
 */
package g.c.p.a.audio

import app.ui.base.ViewRequestBinder
import app.bos.upload.IxvoNorTask
import app.bos.upload.UploadRecord
import com.baidu.kc.network.AudioApplyV1
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.HttpHelper

class AudioUploadPresenter(
    private val contract: UploadContract,
    private val notifyUi: Boolean
) : ViewRequestBinder() {

    /**
     * Only errors raised before the upload starts use this record, and it is reused, so a later
     * error overwrites the code and message of an earlier one.
     */
    val info: UploadRecord = UploadRecord()

    fun uploadAudioFile(filePath: String) = requestApply(filePath)

    private fun requestApply(filePath: String) {
        // On a request failure, the error's code is converted to a string and passed along with
        // its message. On success, the response goes to handleApplyResult with SUCCESS.
        this.requestNoResult(
            HttpHelper.api().audioApplyV1(),
            { audioApplyV1 -> this.handleApplyResult(filePath, audioApplyV1, ErrorCode.SUCCESS) },
            { e -> this.notifyError(e.errorCode.toString(), e.errorMessage) }
        )
    }

    private fun handleApplyResult(
        filePath: String,
        audioApplyV1: AudioApplyV1?,
        errorCode: ErrorCode
    ) {
        // A null response counts as a failure and is reported with the error code and no message.
        if (errorCode == ErrorCode.SUCCESS && audioApplyV1 != null) {
            startUpload(filePath, audioApplyV1)
        } else {
            this.notifyError(errorCode.toString(), null)
        }
    }

    private fun notifyError(errorCode: String, errorMessage: String?) {
        this.info.errorCode = errorCode
        this.info.errorMessage = errorMessage
        this.contract.onError(this.info)
    }

    private fun startUpload(filePath: String, audioApplyV1: AudioApplyV1) {
        assert(audioApplyV1 != null)

        // A fresh record per upload keeps task state separate from info.
        val uploadInfo = UploadRecord()
        uploadInfo.filePath = filePath
        uploadInfo.mediaId = audioApplyV1.mediaId
        uploadInfo.bucketName = audioApplyV1.bucket
        uploadInfo.objectKey = audioApplyV1.key
        uploadInfo.uploadId = audioApplyV1.uploadId
        uploadInfo.accessKeyId = audioApplyV1.session.accessKeyId
        uploadInfo.secretAccessKey = audioApplyV1.session.secretAccessKey
        uploadInfo.sessionToken = audioApplyV1.session.sessionToken

        val uploadTask = IxvoNorTask(uploadInfo, this.notifyUi)
        uploadTask.setListener(this.UploadListener())
        uploadTask.start()
    }

    private inner class UploadListener : IxvoNorTask.UploadListener {

        override fun onProgress(uploadInfo: UploadRecord, progress: Int) {
            this@AudioUploadPresenter.contract.onProgress(uploadInfo, progress)
        }

        override fun onSuccess(uploadInfo: UploadRecord) {
            this@AudioUploadPresenter.contract.onSuccess(uploadInfo)
        }

        /**
         * A stopped upload is reported exactly like a failure, so the contract cannot tell the two
         * apart by callback.
         */
        override fun onStopped(uploadInfo: UploadRecord) {
            this@AudioUploadPresenter.contract.onError(uploadInfo)
        }

        override fun onFailure(uploadInfo: UploadRecord) {
            this@AudioUploadPresenter.contract.onError(uploadInfo)
        }
    }
}
