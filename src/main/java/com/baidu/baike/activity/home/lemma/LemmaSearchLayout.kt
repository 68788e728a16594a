package com.baidu.baike.activity.home.lemma

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.LemmaSearchBinding
import app.home.feed.video.LemmaGroupBuilder
import app.home.feed.video.LemmaPagerAdapter
import com.baidu.baike.R
import com.baidu.kc.network.LemmaIndex

/**
 * The home tab's hot lemmas: pages of three lemmas each.
 */
class LemmaSearchLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val builder = LemmaGroupBuilder()
    private val binding: LemmaSearchBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_lemma_search, this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setData(data: List<LemmaIndex>) {
        builder.replaceLemmas(data)
        binding.setViewModel(builder)
        binding.pager.adapter = LemmaPagerAdapter(context, builder.buildGroups(data))
        binding.executePendingBindings()
    }
}
