package com.baidu.eureka.page.record

import android.view.View
import androidx.lifecycle.Observer
import com.baidu.eureka.page.record.loader.AudioBean

/**
 * 本地音频刷新列表.
 */
class LocalAudioListObserver(private val fragment: LocalAudioFragment) :
    Observer<ArrayList<AudioBean>?> {
    override fun onChanged(it: ArrayList<AudioBean>?) {
        updateAudioList(it)
    }

    fun updateAudioList(data: ArrayList<AudioBean>?) {
        // Loading is hidden for every result, including a null or empty list.
        fragment.hideLoading()
        if (data.isNullOrEmpty()) {
            fragment.binding.placeholderView.visibility = View.VISIBLE
            fragment.adapter.replaceItems(data)
        } else {
            // Every new list replaces the shown one, also when it is as long as the old list.
            fragment.adapter.replaceItems(data)
        }
    }
}
