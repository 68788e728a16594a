/*
 * Pairs a status text with a mutable list of image strings.
 */
package app.share

data class WeiboShareStatus(
    val status: String,
    val images: ArrayList<String>
)
