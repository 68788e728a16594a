/*
 * Backs an album picker: AlbumPresenter loads image paths through the LoaderManager given to
 * loadAlbum and passes them to callback, which publishes them as Album items on uc.albums.
 * itemClickCallback reads that published list, so a tap only has an effect after a load has
 * completed. AlbumSelectionCache is shared state: it is cleared on construction and in onCleared,
 * and selectedNum is set from its count whenever onFlushFragment runs.
 */
package com.baidu.eureka.page.album

import android.app.Application
import androidx.databinding.ObservableField
import androidx.loader.app.LoaderManager
import com.baidu.baike.R
import com.baidu.eureka.page.album.preview.PreviewFragment
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.BaseViewModel
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import app.livedata.SingleLiveEvent
import app.rxbus.RxBus
import app.rxbus.Subscribe
import app.album.AlbumSelectionCache
import com.baidu.publish.album.helper.BackBtnAction

class AlbumViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    inner class UIChangeObservable {
        val albums = SingleLiveEvent<ArrayList<Album>>()
        val flushFragment = SingleLiveEvent<Any>()
        val previewSubmit = SingleLiveEvent<Any>()
        val cameraClick = SingleLiveEvent<Any>()

        val imagePath = SingleLiveEvent<String>()
    }

    /**
     * Starts at 0 in init, so it matches the cache that init has just cleared.
     */
    var selectedNum: ObservableField<Int> = ObservableField()

    init {
        selectedNum.set(0)
        AlbumSelectionCache.clear()
    }

    val uc = UIChangeObservable()

    override fun registerRxBus() {
        RxBus.getInstance().register(this)
    }

    override fun removeRxBus() {
        RxBus.getInstance().unregister(this)
    }

    var okBtnClicked: BindingCommand<Any> = BindingCommand(BindingAction { uc.previewSubmit.clear() })

    var backBtnClicked = BindingCommand<Any>(BackBtnAction(this))

    var needResult = false


    // 需要裁切
    var needCrop = false

    /**
     * The camera entry is always at index 0, so a null result still gives a one-item list; for
     * example, paths [a, b] become [CAMERA, a, b].
     */
    private val callback: (ArrayList<String>?) -> Unit =  {
        val albums = ArrayList<Album>()
        albums.add(Album(Album.AlbumType.CAMERA, null))
        var list: List<String> = listOf()
        it?.let {
            list = it
        }

        for (s in list) {
            albums.add(Album(Album.AlbumType.IMAGE, s))
        }
        uc.albums.value = albums
    }

    /**
     * Declared after callback because property initializers run in order, so callback is already
     * assigned when it is passed here.
     */
    private val albumPresenter: AlbumPresenter = AlbumPresenter(application.applicationContext, callback)

    @Subscribe(eventKey = 7000)
    fun onFlushFragment() {
        uc.flushFragment.clear()
        selectedNum.set(AlbumSelectionCache.getSelectedCount())
    }

    @Subscribe(eventKey = 7001)
    fun onPreviewSubmit() {
        uc.previewSubmit.clear()
    }

    /**
     * True means the selection was accepted and the count is refreshed; false shows a toast naming
     * AlbumSelectionCache.limit.
     */
    val itemSelectedCallback: (Boolean) -> Unit = {
        if (it) {
            onFlushFragment()
        } else {
            showToast(
                getString(R.string.publish_select_failed_max, AlbumSelectionCache.limit)
            )
        }
    }

    /**
     * The index counts the camera entry too, and nothing happens if no list has been published
     * yet.
     */
    val itemClickCallback: (Int) -> Unit = {
        uc.albums.value?.let { albums ->
            val album = albums[it]
            when (album.type) {
                Album.AlbumType.CAMERA -> {
                    uc.cameraClick.clear()
                }
                Album.AlbumType.IMAGE -> {
                    // A limit of 1 skips the preview: the tapped path is either sent on for
                    // cropping or added and submitted at once.
                    if (AlbumSelectionCache.limit == 1) {
                        if (album.url == null) {
                            showToast(R.string.album_img_path_null)
                        } else {
                            if (needCrop) {
                                uc.imagePath.value = album.url
                            } else {
                                album.url?.apply {
                                    AlbumSelectionCache.addUrl(this)
                                    onPreviewSubmit()
                                }
                            }
                        }
                    } else {
                        // For example, tapping index 3 in [CAMERA, a, b, c] stores [a, b, c] and
                        // opens the preview at position 2, which is c.
                        val albumsPre = albums[0]
                        val previewAlbums = ArrayList(albums)
                        var pos = it

                        // 相机入口不参与预览，位置随之前移
                        if (albumsPre.type == Album.AlbumType.CAMERA) {
                            // This removes from a copy, not the list uc.albums currently holds.
                            previewAlbums.removeAt(0)
                            --pos
                        }

                        AlbumSelectionCache.setSelectedAlbums(previewAlbums)
                        PreviewFragment.launchLocal(
                            application.applicationContext,
                            pos,
                            "上传图片",
                            true
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * The cache is static-like shared state, so it is reset here as well as in init.
     */
    override fun onCleared() {
        AlbumSelectionCache.clear()
        selectedNum.set(0)
        super.onCleared()
    }

    /**
     * Results arrive asynchronously through callback rather than as a return value.
     */
    fun loadAlbum(loaderManager: LoaderManager) {
        albumPresenter.loadAlbum(loaderManager)
    }

}
