/*
 * Starts a patch download for the first package in a list and reports the result through
 * DownloadCallback. downloadAndInstall compares the offered version with the one DownloadInfoStore
 * keeps under a fixed package name, and checks the package's wifi flag against the current
 * network. If both checks pass, it saves a new DownloadInfo2 record and passes the whole list to
 * PatchDownloader. The inner DownloadListener keeps the target folder and reports success as state
 * 1 with the package text, or failure as state 2 with the error text.
 */
package download.pms

import android.text.TextUtils
import com.baidu.kc.tools.utils.NetworkUtils
import com.baidu.searchbox.pms.bean.PackageInfo
import app.context.AppContextHolder
import common.pms.downloader.PatchDownloader
import common.pms.error.ErrorInfo
import common.pms.listener.BaseDownloadListener
import common.pms.request.DownloadRequest
import app.storage.CollectionUtils

/**
 * 补丁包下载类
 */
class PmsDownloadManager {
    private val TAG: String = "PmsDownloadManager"

    private var isLoading = false

    private val PATCH_FILE_NAME = "/patch.apk"

    fun downloadAndInstall(
        list: List<PackageInfo?>,
        downloadCallback: DownloadCallback?
    ) {
        // An empty list ends the call with no callback. Only list[0] decides the version and
        // network checks, but the full list is passed on to the downloader.
        if (CollectionUtils.isEmpty(list)) {
            return
        }

        val info = list[0]

        // The record saved below is keyed by the incoming package name. It is found here only when
        // that name equals this fixed one.
        val currentInfo = DownloadInfoStore.getDownloadInfo(
            AppContextHolder.getAppContext(), "com.baidu.titan.patch"
        )
        // When no record is stored, the current version is empty, and isValidVersion then accepts
        // any offered version.
        val currentVersion = if (currentInfo == null) "" else currentInfo.updateVersion

        //  判断下载包的版本是否有效
        val isValid: Boolean =
            isValidVersion("${info?.updateVersion}", currentVersion)

        // This record is built before the version and network checks, but it is saved only when a
        // download starts.
        val downloadInfo = DownloadInfo2()

        downloadInfo.packageName = info?.packageName
        downloadInfo.downloadUrl = info?.downloadUrl
        downloadInfo.folder =
            DownloadInfoStore.getDownloadFile(info?.packageName, AppContextHolder.getAppContext())
                .absolutePath
        downloadInfo.filePath = ""
        downloadInfo.downloadType = 2
        downloadInfo.updateVersion = "${info?.updateVersion}"
        // save
        if (isValid && isCanDownload("${info?.wifi}")) {
            DownloadInfoStore.saveDownloadInfo(
                AppContextHolder.getAppContext(), downloadInfo.packageName, downloadInfo
            )
        }

        val request = DownloadRequest()
        request.folder = downloadInfo.folder
        val sb = StringBuilder()
        sb.append("start download hotfix patch！！！")
            .append("download info is : ")
            .append(downloadInfo.toJsonString())
            .append(", isvalid = ")
            .append(isValid)
            .append(", isCandownload = ")
            .append(isCanDownload("${info?.wifi}"))
        sb.toString()
        // These are the same two checks that guard the save. When either one fails, nothing is
        // downloaded and downloadCallback is never called.
        if (isCanDownload("${info?.wifi}") && isValid) {
            PatchDownloader.getInstance()
                .download(list, request, DownloadListener(downloadInfo.folder, downloadCallback))
        }
    }

    inner class DownloadListener(val folder: String?, private val downloadCallback: DownloadCallback?) :
        BaseDownloadListener() {
        /**
         * Success passes state 1 and the package's text. This matches the callback contract that a
         * successful result carries package information.
         */
        override fun onSuccess(info: PackageInfo?, error: ErrorInfo?) {
            isLoading = false
            if (downloadCallback != null) {
                val message = "onDownloadSuccess: $info"
                downloadCallback.onDownloadResult(
                    folder,
                    1,
                    info.toString()
                )
            }
        }

        /**
         * Failure passes state 2 and the error's text as the third argument.
         */
        override fun onError(info: PackageInfo?, error: ErrorInfo?) {
            isLoading = false
            if (downloadCallback != null) {
                val message = "onDownloadError: $error"
                downloadCallback.onDownloadResult(
                    folder,
                    2,
                    error.toString()
                )
            }
        }
    }

    /**
     * 新版本号大于当前版本号，或者当前没有版本号时，新版本有效
     *
     * @param original 新版本
     * @param current   当前已保存的版本
     * @return         true  这个版本是有效的
     */
    private fun isValidVersion(original: String, current: String?): Boolean {
        // An empty current version returns true before original is looked at, so even an empty
        // offered version passes when nothing is stored.
        if (TextUtils.isEmpty(current)) {
            return true
        }
        if (TextUtils.isEmpty(original)) {
            return false
        }
        // 数字版本号按数值比较，避免 "10" 小于 "9"
        val originalNumber = original.toLongOrNull()
        val currentNumber = current?.toLongOrNull()
        // When both versions are plain integers, they are compared as numbers. For example, "10"
        // against "9" gives 10 > 9, so the result is true.
        if (originalNumber != null && currentNumber != null) {
            return originalNumber > currentNumber
        }
        // Otherwise the strings are compared as text. For example, "1.2.10" against "1.2.9"
        // differs first at '1' versus '9', so the result is false.
        return original.compareTo(current.toString()) > 0
    }

    private fun isCanDownload(wifi: String): Boolean {
        // An empty flag counts as 0. A flag of 1 allows the download only when the device is not
        // on a mobile network; any other number always allows it.
        var wifiValue = 0
        if (wifi.isNotEmpty()) {
            wifiValue = wifi.toInt()
        }
        val available =
            NetworkUtils.isMobileNetwork(AppContextHolder.getAppContext())
        // 仅限 WiFi 下载时，移动网络下不下载
        return if (wifiValue == 1) {
            !available
        } else {
            true
        }
    }
}
