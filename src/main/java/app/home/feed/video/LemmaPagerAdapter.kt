/*
 * Shows a list of LemmaGroup objects as ViewPager pages. Each page inflates
 * layout_lemma_pager_item, binds its group as the view model, and fills a vertical list with the
 * group's entries through a VSRecyclerAdapter that has LemmaItemProvider registered.
 * instantiateItem returns the page's binding object rather than its view as the page key, and
 * isViewFromObject and destroyItem both unwrap that key through the binding root. groups and
 * context must be non-null while pages are created.
 */
package app.home.feed.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.databinding.LemmaPagerItemBinding
import app.list.autoplay.DecorationConfig
import app.list.autoplay.DividerDecoration
import app.storage.dpToPx
import app.storage.dpToPxFloat
import com.baidu.baike.R
import com.baidu.kc.network.LemmaIndex
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter
import kotlin.math.ceil

/**
 * ViewPager适配器
 * 支持多页面切换，每页展示3个热词
 */
class LemmaPagerAdapter(
    private var context: Context?,
    data: List<LemmaGroup>
) : PagerAdapter() {

    private var inflater: LayoutInflater? = LayoutInflater.from(context)

    private var groups: List<LemmaGroup>? = data

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The cast holds only because instantiateItem returns the binding.
        val dataBinding = obj as ViewDataBinding
        return view == dataBinding.root
    }

    override fun getCount(): Int {
        // Throws if setGroups was given null.
        return groups!!.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // 创建分页布局的DataBinding
        val binding = DataBindingUtil.inflate<LemmaPagerItemBinding>(
            inflater!!,
            R.layout.layout_lemma_pager_item,
            container,
            true
        )
        // inflate ran with attachToParent true, so the root is already in the container, and
        // destroyItem removes it.
        binding.setViewModel(groups!![position])
        // 设置RecyclerView
        setupRecycler(binding, groups!![position].getLemmaList() , position)

        return binding as Any
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val dataBinding = obj as ViewDataBinding
        container.removeView(dataBinding.getRoot())
    }

    /**
     * 设置分页中的RecyclerView
     *
     * @param binding 布局绑定
     * @param cardItemVMs 热词数据
     */
    private fun setupRecycler(binding: LemmaPagerItemBinding, cardItemVMs: List<LemmaIndex>?, position: Int) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        // 初始化分割线
        val decorationConfig = DecorationConfig()
        decorationConfig.setOrientation(RecyclerView.VERTICAL)
        // 0.33 dp is rounded up after conversion, so at a density of 3 the value 0.99 px becomes a
        // 1 px divider.
        decorationConfig.setDividerHeight(ceil(0.33f.dpToPxFloat().toDouble()).toInt())
        decorationConfig.setMargin(dpToPx(15))
        // context!! throws if the adapter was built with, or later given, a null context.
        decorationConfig.setDividerColor(ContextCompat.getColor(context!!, R.color.home_lemma_divider))
        val decoration = DividerDecoration(decorationConfig)
        // Each page gets a freshly inflated list, so this adds exactly one decoration per list.
        binding.pagerList?.addItemDecoration(decoration)
        // 禁用下拉刷新和加载更多
        binding.pagerList.setPullRefreshEnabled(false)
        binding.pagerList.setLoadingMoreEnabled(false)
        binding.pagerList.setLayoutManager(layoutManager)

        // 禁用自动聚焦
        binding.pagerList?.setFocusable(false)
        binding.pagerList?.setFocusableInTouchMode(false)

        // 设置适配器
        val adapter = VSRecyclerAdapter<LemmaIndex>()
        // The page position is given to LemmaItemProvider when it is registered.
        adapter.register(LemmaItemProvider(position))
        binding.pagerList.setAdapter(adapter)
        // Items are supplied after the adapter is attached, and a null list from getLemmaList is
        // passed through unchanged.
        adapter.replaceItems(cardItemVMs)
    }

    fun getContext(): Context? {
        return context
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    fun getInflater(): LayoutInflater? {
        return inflater
    }

    fun setInflater(inflater: LayoutInflater?) {
        this.inflater = inflater
    }

    fun getGroups(): List<LemmaGroup>? {
        return groups
    }

    /**
     * Replaces only the reference, and no notifyDataSetChanged call is made here.
     */
    fun setGroups(cardGroupVMs: List<LemmaGroup>?) {
        this.groups = cardGroupVMs
    }
}
