/*
 * Holds the two string keys for shared text and picture URI extras.
 */
package app.share

object WeiboShareExtras {
    const val shareContentKey: String = "com.weibo.android.content"
    const val picUriKey: String = "com.weibo.android.pic.uri"
}
