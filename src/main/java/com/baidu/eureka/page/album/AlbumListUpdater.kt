package com.baidu.eureka.page.album

import androidx.lifecycle.Observer

/*
* 读取数据，刷新列表
* */
class AlbumListUpdater(private val fragment: AlbumFragment) : Observer<ArrayList<Album>> {
    override fun onChanged(it: ArrayList<Album>?) {
        refreshAlbums(it)
    }

    fun refreshAlbums(list: ArrayList<Album>?) {
        // A null list is ignored.
        list?.let {
            // Items are replaced only when the count differs, so a same-size list with changed
            // contents is not applied.
            if (fragment.adapter.getItemCount() != it.size) {
                fragment.adapter.setItems(it)
            }
        }
    }
}
