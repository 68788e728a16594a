package download.pms

import android.content.Context
import java.io.File

/**
 * 补丁包下载记录：每个包名的下载信息存在偏好里（DownloadInfo2 的 JSON），下载目录在应用文件目录下的 pms/包名
 */
object DownloadInfoStore {
    private const val PREFS_NAME = "pms_download_info"

    fun getDownloadInfo(context: Context, packageName: String?): DownloadInfo2? {
        val json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(packageName, null)
        return DownloadInfo2.fromJson(json)
    }

    fun saveDownloadInfo(context: Context, packageName: String?, info: DownloadInfo2) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(packageName, info.toJsonString()).apply()
    }

    fun getDownloadFile(packageName: String?, context: Context): File {
        return File(File(context.filesDir, "pms"), packageName.toString())
    }
}
