/*
 * Holds the constants that SchemeManager uses to recognise baikeapp links.
 */
package app.scheme2

object SchemeConfig {

    const val SCHEME = "baikeapp"

    /**
     * 自身scheme协议层级
     * baikeapp://[host]/[path]
     */
    const val PATH_PAGE = "page"
    /**
     * Compared with Uri.path, which keeps the leading slash; PATH_PAGE is compared with the host,
     * so it has none.
     */
    const val PATH_NOTIFICATION_DIALOG = "/notificationdialog"

    /**
     * 自身scheme参数
     */
    /**
     * 跳转打开源
     */
    const val PARAM_SOURCE_FROM = "sfrom"
}
