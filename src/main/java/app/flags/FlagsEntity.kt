/*
 * Holds four boolean flags as one immutable value compared by content.
 */
package app.flags

data class FlagsEntity(
    val odpFlag: Boolean,
    val hotFlag: Boolean,
    val classFlag: Boolean,
    val starFlag: Boolean
)
