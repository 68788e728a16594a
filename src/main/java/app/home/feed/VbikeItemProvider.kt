/*
 * Supplies recycler rows for FeedItem entries: it inflates layout_vbike_item through data binding,
 * and on each bind it attaches a fresh LemmaItemViewModel filled from the item's tplVbaike.
 */
package app.home.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VbikeItemBinding
import app.ui.recycler.ItemProvider
import com.baidu.baike.R
import com.baidu.kc.network.FeedItem

class VbikeItemProvider : ItemProvider<FeedItem, VbikeItemProvider.VbikeHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VbikeHolder {
        val binding = DataBindingUtil.inflate<VbikeItemBinding>(
            inflater,
            R.layout.layout_vbike_item,
            parent,
            false
        )
        return VbikeHolder(binding.root)
    }

    override fun onBindViewHolder(holder: VbikeHolder, feedItem: FeedItem) {
        // The binding is recovered from the row view, so this only works for views inflated
        // through DataBindingUtil in onCreateViewHolder. Otherwise it is null and binding is
        // skipped.
        DataBindingUtil.getBinding<VbikeItemBinding>(holder.itemView)?.apply {
            // A new view model per bind means nothing from a recycled row's previous item carries
            // over.
            viewModel = LemmaItemViewModel()
            viewModel?.apply {
                bindLemma(feedItem.tplVbaike)
            }
        }
    }

    class VbikeHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
