package download.pms

/**
 * Called with taskState 1 or 2. The third argument holds text on success too.
 */
interface DownloadCallback {
    /**
     * 下载完成后回调
     * @param folder           下载目录
     * @param taskState        下载任务state，1 成功，2 失败
     * @param failureReason    成功时为包信息，失败时为错误信息
     */
    fun onDownloadResult(folder: String?, taskState: Int, failureReason: String?)
}
