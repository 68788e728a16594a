/*
 * Parses each emitted string into a Uri for the fragment's handleUri; null strings are skipped, so
 * handleUri never receives null.
 */
package com.baidu.eureka.page.album

import android.net.Uri

import androidx.lifecycle.Observer

/*
* 承接uri字符串，解析后交给页面处理
* */
class AlbumUriObserver(private val fragment: AlbumFragment) : Observer<String> {

    override fun onChanged(it: String?) {
        handleUriString(it)
    }

    fun handleUriString(uri: String?) {
        uri?.let {
            val albumUri = Uri.parse(uri)
            fragment.handleUri(albumUri)
        }
    }
}
