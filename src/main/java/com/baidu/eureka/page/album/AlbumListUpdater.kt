package com.baidu.eureka.page.album

import androidx.lifecycle.Observer

/*
* 读取数据，刷新列表
* */
class AlbumListUpdater(private val fragment: AlbumFragment) : Observer<ArrayList<Album>> {
    private var shownAlbums: List<Album>? = null

    override fun onChanged(it: ArrayList<Album>?) {
        refreshAlbums(it)
    }

    fun refreshAlbums(list: ArrayList<Album>?) {
        // A null list is ignored.
        list?.let {
            // Items are replaced when the count or the contents differ from the last applied list.
            if (fragment.adapter.getItemCount() != it.size || it != shownAlbums) {
                shownAlbums = ArrayList(it)
                fragment.adapter.setItems(it)
            }
        }
    }
}
