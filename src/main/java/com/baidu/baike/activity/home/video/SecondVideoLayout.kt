package com.baidu.baike.activity.home.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SecondVideoBinding
import app.home.secondvideo.SecondVideoMoreCommand
import app.ui.recycler.ItemProviderPool
import com.baidu.baike.R
import com.baidu.kc.network.SecondVideo
import com.baidu.kc.widget.recyclerview.VSRecyclerView
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter

/**
 * The home tab's row of second videos, which play muted when the row is fully shown, and its
 * "more" link to the video tab.
 */
class SecondVideoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding: SecondVideoBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_second_video, this, true)
    private val adapter = VSRecyclerAdapter<SecondVideo>()

    /** The list that the home tab's autoplay starts and stops. */
    val recyclerView: VSRecyclerView
        get() = binding.recyclerView

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.setVideoItem(SecondVideoMoreCommand())
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The row shows the index's fixed list, so pull refresh and load-more are off.
        binding.recyclerView.setPullRefreshEnabled(false)
        binding.recyclerView.setLoadingMoreEnabled(false)
        adapter.register(ItemProviderPool.TYPE_SINGLE_MODEL, SecondVideoProvider())
        binding.recyclerView.adapter = adapter
    }

    fun setData(data: List<SecondVideo>) {
        adapter.replaceItems(data)
        binding.executePendingBindings()
    }
}
