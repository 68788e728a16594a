package app.core.common

/**
 * Host service with the feature switches the mini-app runtime reads.
 */
interface FeatureFlags {
    val isDebug: Boolean
    val isSupported: Boolean
    val isLegacy: Boolean
    val mode: String?
    val count: Int
    val isOpen: Boolean
    val isClosed: Boolean
    val level: Int
    val isActive: Boolean
    val isRunning: Boolean
    val names: List<String>?
    val isUpdated: Boolean
    val isEmpty: Boolean
    fun isKnownId(id: String): Boolean
    fun isEnabled(): Boolean
    val version: Int
    val isReady: Boolean
}
