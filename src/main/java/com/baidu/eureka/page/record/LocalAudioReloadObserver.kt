/*
 * Each time the observed signal fires, the fragment reloads its audio list. The signal's value is
 * ignored.
 */
package com.baidu.eureka.page.record

import androidx.lifecycle.Observer

/**
 * 本地音频重载列表.
 */
class LocalAudioReloadObserver(private val fragment: LocalAudioFragment) :
    Observer<Void?> {
    override fun onChanged(it: Void?) {
        reloadAudioList(it)
    }

    fun reloadAudioList(v: Void?) {
        fragment.loadAudioList()
    }
}
