/*
 * Any emission, even null, triggers the fragment's album reload; the value is unused.
 */
package com.baidu.eureka.page.album

import androidx.lifecycle.Observer

/*
* 重新加载数据
* */
class AlbumReloadObserver(private val fragment: AlbumFragment) : Observer<Any> {
    override fun onChanged(it: Any?) {
        /*去重新加载*/
        fragment.reloadAlbums()
    }
}
