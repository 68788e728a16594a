package app.core.channel.device

/**
 * Host service with the device and user ids the mini-app runtime reports.
 */
interface IdProvider {
    val primaryId: String?
    val secondaryId: String?
    val tertiaryId: String?
    val quaternaryId: String?
    val quinaryId: String?
    val senaryId: String?
    val deviceId: String?
    val zid: String?
    fun applyOverride(path: String?, isUrl: Boolean): String?
}
