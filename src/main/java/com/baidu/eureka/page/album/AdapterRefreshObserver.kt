/*
 * Redraws every album row on any emitted change; the emitted value itself is ignored.
 */
package com.baidu.eureka.page.album

import androidx.lifecycle.Observer

/*
* 适配器刷新
* */
class AdapterRefreshObserver(private val fragment: AlbumFragment)
    : Observer<Any> {
    override fun onChanged(it: Any?) {
        fragment.adapter.notifyDataSetChanged()
    }
}
