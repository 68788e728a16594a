/*
 * Any emission reloads albums using whatever AlbumState.current() returns at that moment.
 */
package com.baidu.eureka.page.album

import androidx.lifecycle.Observer

/*
* 重新加载数据
* */
class AlbumSourceObserver(private val fragment: AlbumFragment) : Observer<Any> {
    override fun onChanged(it: Any?) {
        fragment.loadAlbums(AlbumState.current())
    }
}
