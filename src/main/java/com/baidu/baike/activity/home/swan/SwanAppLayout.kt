package com.baidu.baike.activity.home.swan

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.SwanAppBinding
import app.home.list.SecondVideoList
import app.home.list.SwanPagerAdapter
import com.baidu.baike.R
import com.baidu.kc.network.Sapp

/**
 * The home tab's strip of mini-apps: pages of four.
 */
class SwanAppLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val model = SecondVideoList()
    private val binding: SwanAppBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_swan_app, this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setData(data: List<Sapp>) {
        model.replaceItems(data)
        binding.setViewModel(model)
        binding.viewPager.adapter = SwanPagerAdapter(context, model.toViewModels(data))
        binding.executePendingBindings()
    }
}
