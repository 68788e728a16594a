/*
 * Pages through groups of Sapp entries, one SwanListViewModel per page, each shown as a
 * four-column grid. instantiateItem inflates a page layout straight into the pager container, sets
 * its view model and builds the grid. The binding it returns is the page key, which
 * isViewFromObject and destroyItem map back to its root view. Each page gets its own adapter and
 * decoration.
 */
package app.home.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.baidu.baike.R
import app.databinding.SwanPagerItemBinding as LayoutSwanPagerItemBinding
import app.list.autoplay.DecorationConfig
import app.list.autoplay.DividerDecoration
import com.baidu.kc.network.Sapp
import app.storage.dpToPx
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter

class SwanPagerAdapter(context: Context?, data: List<SwanListViewModel>)
    : PagerAdapter()
{
    var inflater: LayoutInflater? = null
    var items: List<SwanListViewModel>? = null
    var context: Context? = null

    init {
        inflater = LayoutInflater.from(context)
        items = data
        this.context = context
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the binding returned by instantiateItem, so its root is the view that was
        // added to the container.
        val binding = `object` as ViewDataBinding
        container.removeView(binding.root)
    }

    override fun getCount(): Int {
        return items!!.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToParent is true, so inflating already adds the page to the container, and
        // destroyItem only has to remove it.
        val binding
                = DataBindingUtil.inflate<LayoutSwanPagerItemBinding>(inflater!!, R.layout.layout_swan_pager_item, container, true)

        binding.pagerViewModel = items!![position]
        setupGrid(binding, items!![position].getSappList())
        return binding
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == (`object` as ViewDataBinding).root
    }

    private fun setupGrid(binding: LayoutSwanPagerItemBinding, list: List<Sapp>?) {

        // With four columns, ten entries fill two full rows and two cells of a third row.
        val layoutManager = GridLayoutManager(context, 4)

        val decorationConfig = DecorationConfig()
        decorationConfig.setEdgeSpacing(0)
        decorationConfig.setColumnSpacing(10.dpToPx())
        decorationConfig.setRowSpacing(10.dpToPx())
        decorationConfig.setTopSpacing(10.dpToPx())
        val decoration = DividerDecoration(decorationConfig)
        // Column, row and top spacing are converted from dp to pixels; the outer edges get no
        // spacing.
        binding.recyclerView?.addItemDecoration(decoration)


        binding.recyclerView.setPullRefreshEnabled(false)
        binding.recyclerView.setLoadingMoreEnabled(false)
        binding.recyclerView.layoutManager = layoutManager
        val adapter: VSRecyclerAdapter<Sapp> = VSRecyclerAdapter<Sapp>()
        adapter.register(SwanItemProvider())
        binding.recyclerView.adapter = adapter
        // The items are handed over only after the provider is registered and the adapter is
        // attached.
        adapter.replaceItems(list)
    }
}
