/*
 * Supplies lemma list rows by inflating a data-bound layout per holder. On each bind it attaches a
 * fresh LemmaItemModel and hands it the lemma, the page and the holder's position.
 */
package app.home.feed.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutLemmaItemBinding
import app.ui.recycler.ItemProvider as ItemViewProvider
import com.baidu.baike.R
import com.baidu.kc.network.LemmaIndex

/**
 * 词条列表项
 */
class LemmaItemProvider() : ItemViewProvider<LemmaIndex, LemmaItemProvider.LemmaHolder>() {
    /** 传给条目模型的页面标识，默认 -1 */
    var mPage = -1

    /**
     * The page is forwarded to each bound item model; the no-argument constructor leaves it at -1.
     */
    constructor(page: Int) : this() {
        this.mPage = page
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LemmaHolder {
        val binding: LayoutLemmaItemBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_lemma_item,
            parent,
            false
        )
        // The binding's root becomes the item view, so DataBindingUtil.getBinding can find the
        // binding again in onBindViewHolder.
        val view = binding.root
        return LemmaHolder(view)
    }

    override fun onBindViewHolder(holder: LemmaHolder, lemma: LemmaIndex) {
        val binding: LayoutLemmaItemBinding? = DataBindingUtil.getBinding(holder.itemView)
        // A new model per bind keeps recycled rows from carrying old state. When getBinding
        // returns null, both steps are skipped.
        binding?.viewModel = LemmaItemModel()
        binding?.viewModel?.bind(lemma, mPage, getPosition(holder))
    }

    class LemmaHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
