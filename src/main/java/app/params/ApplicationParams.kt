/*
 * Wraps an optional skr byte array whose equality, hash and text work on the array's content, so
 * two null arrays count as equal.
 */
package app.params

data class ApplicationParams(
    var skr: ByteArray? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ApplicationParams) return false

        if (!skr.contentEquals(other.skr)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null array hashes to 0.
        return skr?.contentHashCode() ?: 0
    }

    override fun toString(): String {
        return "ApplicationParams(SKR=${skr.contentToString()})"
    }
}
