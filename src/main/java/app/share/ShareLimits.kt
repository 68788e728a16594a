/*
 * Holds one size cap, 32 KiB expressed in bytes, for sharing code.
 */
package app.share

object ShareLimits {
    const val maxBytes: Int = 32 * 1024
}
