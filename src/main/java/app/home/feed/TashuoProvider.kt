/*
 * Creates and binds view holders for Tashuo feed items in a recycler list. onCreateViewHolder
 * inflates the item layout through data binding and wraps its root view. onBindViewHolder gets
 * that binding back from the item view and fills it from the item's tplTaShuo data.
 */
package app.home.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.baidu.baike.R
import app.databinding.TashuoItemBinding
import com.baidu.kc.network.FeedItem
import app.ui.recycler.ItemProvider as ItemViewProvider

class TashuoProvider : ItemViewProvider<FeedItem, TashuoProvider.TashuoHolder>() {

    class TashuoHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TashuoHolder {
        val binding = DataBindingUtil.inflate<TashuoItemBinding>(
            inflater,
            R.layout.layout_tashuo_item,
            parent,
            false
        )
        val root = binding.root
        return TashuoHolder(root)
    }

    override fun onBindViewHolder(holder: TashuoHolder, feedItem: FeedItem) {
        val binding = DataBindingUtil.getBinding<TashuoItemBinding>(holder.itemView)
        // Each bind attaches a new ShuoItemViewModel, so a recycled view keeps no state from its
        // previous item; if the view has no binding, both steps do nothing.
        binding?.tashuoItem = ShuoItemViewModel()
        binding?.tashuoItem?.bind(feedItem.tplTaShuo)
    }


}
