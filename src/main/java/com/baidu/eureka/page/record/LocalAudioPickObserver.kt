/*
 * Each time the observed signal fires, opens the system content picker for openable audio files.
 * The signal's value is never read.
 */
package com.baidu.eureka.page.record

import android.content.Intent
import androidx.lifecycle.Observer

/**
 * 选择本地音频文件.
 */
class LocalAudioPickObserver(private val fragment: LocalAudioFragment) :
    Observer<Void?> {
    override fun onChanged(it: Void?) {
        launchPicker(it)
    }

    fun launchPicker(v: Void?) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "audio/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Request code 1000 comes back with the picker's result to the fragment.
        fragment.startActivityForResult(intent, 1000)
    }

}
