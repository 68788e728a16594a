package com.baidu.baike.activity.home.banner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.activity.home.HomeFragment
import app.databinding.LayoutBannerItemBinding
import app.databinding.LayoutBannerViewBinding
import app.globals.AppGlobals
import app.storage.dpToPx
import com.baidu.baike.R
import com.baidu.kc.network.Topbanner

/**
 * The home tab's top banner: a looping pager of banners over a colour area that takes the hue of
 * the banner shown, and a row of dots. Each colour change is handed to the home tab, which tints
 * the search and title bars with it; in memorial mode the colour is grey.
 */
class BannerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val viewModel = BannerViewModel(AppGlobals.application)
    private val binding: LayoutBannerViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_banner_view, this, true)
    private var items: List<BannerItemViewModel> = emptyList()
    private var colorChangeListener: HomeFragment.ColorChangeListener? = null
    private var isMemorial = false

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.setViewModel(viewModel)
        binding.bannerPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onBannerSelected(position)
            }
        })
    }

    fun setColorChangeListener(listener: HomeFragment.ColorChangeListener) {
        colorChangeListener = listener
    }

    fun setData(data: List<Topbanner>, isMemorial: Boolean) {
        this.isMemorial = isMemorial
        items = data.map { banner -> BannerItemViewModel(AppGlobals.application).also { it.setTop(banner) } }
        binding.bannerPager.adapter = BannerPagerAdapter(items)
        binding.indicatorContainer.removeAllViews()
        for (i in items.indices) {
            val dot = View(context)
            val params = LinearLayout.LayoutParams(dpToPx(6), dpToPx(6))
            params.setMargins(dpToPx(3), 0, dpToPx(3), 0)
            binding.indicatorContainer.addView(dot, params)
        }
        if (items.isNotEmpty()) {
            onBannerSelected(0)
        }
    }

    /** The height of the colour area behind the banner. */
    fun setColorBgHeight(height: Int) {
        val params = binding.rootView.layoutParams
        params.height = height
        binding.rootView.layoutParams = params
    }

    private fun onBannerSelected(position: Int) {
        if (position !in items.indices) {
            return
        }
        val color = if (isMemorial) Color.GRAY else viewModel.makeColor(items[position].getRGBColor())
        viewModel.bgColor.set(color)
        for (i in 0 until binding.indicatorContainer.childCount) {
            val dot = GradientDrawable()
            dot.shape = GradientDrawable.OVAL
            dot.setColor(if (i == position) Color.WHITE else Color.argb(0x66, 0xFF, 0xFF, 0xFF))
            binding.indicatorContainer.getChildAt(i).background = dot
        }
        colorChangeListener?.onColorChanged(color)
    }

    class BannerPagerAdapter(private val items: List<BannerItemViewModel>) : PagerAdapter() {
        /** The number of banners. */
        val dataSize: Int
            get() = items.size

        override fun getCount(): Int = dataSize

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding: LayoutBannerItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(container.context), R.layout.layout_banner_item, container, true)
            binding.setViewModel(items[position])
            binding.executePendingBindings()
            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
