/*
 * Builds a request channel for the patch package. Its callback gathers every added, updated and
 * config-changed package from a fetch result into one list. It hands that list, with the caller's
 * DownloadCallback, to PmsDownloadManager to download and install. On a fetch error it only builds
 * a message string.
 */
package app.hotfix

import download.pms.DownloadCallback
import download.pms.PmsDownloadManager
import com.baidu.searchbox.pms.bean.PackageInfo
import com.baidu.searchbox.pms.init.RequestParams
import g.c.b0.z.e.c_2
import g.c.b0.z.e.e_2
import g.c.b0.z.f.b_2

class TitanPatchChannel(callback: DownloadCallback) : RequestParams.Channel(
    "110",
    "com.baidu.titan.patch",
    TitanPatchPackageCallback(
        callback
    )
) {
    class TitanPatchPackageCallback(private val mCallback: DownloadCallback) :
        b_2() {
        override fun onResultData(resultData: e_2) {
            super.onResultData(resultData)
            val packageInfos: MutableList<PackageInfo> = ArrayList()
            val addlist = resultData.addList
            // Null or empty lists are skipped. A result with no lists at all still reaches
            // downloadAndInstall, but with an empty list.
            if (addlist != null && addlist.size > 0) {
                packageInfos.addAll(addlist)
            }
            val updatelist = resultData.updateList
            if (updatelist != null && updatelist.size > 0) {
                packageInfos.addAll(updatelist)
            }
            val configChangeList = resultData.configChangeList
            if (configChangeList != null && configChangeList.size > 0) {
                packageInfos.addAll(configChangeList)
            }
            for (packageInfo in packageInfos) {
                val _name = "拉patch信息 onResultData " + packageInfo
            }
            // A new manager is created for each result, so no download state is shared between
            // results.
            val downloadHelper = PmsDownloadManager()
            downloadHelper.downloadAndInstall(packageInfos, mCallback)
        }

        override fun onFetchError(errorInfo: c_2) {
            super.onFetchError(errorInfo)
            val _name = "拉patch信息 onFetchError failed! = " + errorInfo.b
        }
    }
}
