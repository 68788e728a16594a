/*
 * Holds one download record and converts it to and from a JSON string. toJsonString writes each
 * non-empty text field, and always the download type, under the companion's key constants.
 * fromJson reads the fields back through key getters that return those same constants. The folder
 * field is neither written nor read, so it does not survive a round trip.
 */
package download.pms

import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject

class DownloadInfo2 {
    /**
     * 包名
     */
    var packageName: String? = null

    /**
     * 下载链接
     */
    var downloadUrl: String? = null

    /**
     * 本地文件路径
     */
    var filePath: String? = null

    /**
     * 本地文件夹路径
     */
    var folder: String? = null

    /**
     * 下载类型
     */
    var downloadType = 2
    /**
     * 更新的版本号
     */
    var updateVersion: String? = null

    /**
     * Fields that are null or empty are left out. For example, a record with only packageName set
     * gives {"package_name":…,"download_type":2}. A failed put is only printed, so the text built
     * so far is still returned.
     */
    fun toJsonString(): String? {
        val jsonObject = JSONObject()
        try {
            if (!TextUtils.isEmpty(packageName)) {
                jsonObject.put(KEY_PACKAGE_NAME, packageName)
            }
            if (!TextUtils.isEmpty(downloadUrl)) {
                jsonObject.put(KEY_DOWNLOAD_URL, downloadUrl)
            }
            if (!TextUtils.isEmpty(filePath)) {
                jsonObject.put(KEY_FILE_PATH, filePath)
            }
            jsonObject.put(KEY_DOWNLOAD_TYPE, downloadType)
            if (!TextUtils.isEmpty(updateVersion)) {
                jsonObject.put(KEY_UPDATE_VERSION, updateVersion)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    companion object {
        const val KEY_PACKAGE_NAME = "package_name"
        const val KEY_DOWNLOAD_URL = "download_url"
        const val KEY_FILE_PATH = "file_path"
        const val KEY_DOWNLOAD_TYPE = "download_type"
        const val KEY_UPDATE_VERSION = "update_version"

        /**
         * Every key but file_path is required (toJsonString leaves an empty path out, and it reads
         * back as ""). getString and getInt throw on a missing key, so any other absent field makes
         * this return null rather than a partly filled object.
         */
        fun fromJson(json: String?): DownloadInfo2? {
            // Null or empty input returns null before any parsing starts.
            if (TextUtils.isEmpty(json)) {
                return null
            }
            val downloadInfo = DownloadInfo2()
            try {
                // A string that is not valid JSON makes this constructor throw JSONException. That
                // lands in the same catch block, so the method returns null.
                val jsonObject = JSONObject(json)
                downloadInfo.packageName = jsonObject.getString(packageNameKey)
                downloadInfo.downloadUrl = jsonObject.getString(downloadUrlKey)
                downloadInfo.filePath = jsonObject.optString(filePathKey)
                downloadInfo.downloadType = jsonObject.getInt(downloadTypeKey)
                downloadInfo.updateVersion = jsonObject.getString(updateVersionKey)
            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }
            return downloadInfo
        }

        /**
         * These getters return the same constants that toJsonString writes. Changing a constant
         * therefore changes both the writing side and the reading side together.
         */
        val downloadTypeKey: String get() = KEY_DOWNLOAD_TYPE

        val downloadUrlKey: String get() = KEY_DOWNLOAD_URL

        val filePathKey: String get() = KEY_FILE_PATH

        val packageNameKey: String get() = KEY_PACKAGE_NAME

        val updateVersionKey: String get() = KEY_UPDATE_VERSION
    }
}
