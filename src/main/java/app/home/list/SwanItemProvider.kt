/*
 * Supplies grid cells for Sapp entries: onCreateViewHolder inflates a data-bound layout and wraps
 * its root in a holder, and onBindViewHolder later finds that binding from the holder's view to
 * attach a fresh view model per bind.
 */
package app.home.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.baidu.baike.R
import app.databinding.SwanItemBinding as LayoutSwanItemBinding
import com.baidu.kc.network.Sapp
import app.ui.recycler.ItemProvider as ItemViewProvider

class SwanItemProvider : ItemViewProvider<Sapp, SwanItemProvider.SwanHolder>()
{
    class SwanHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: SwanHolder, sapp: Sapp) {
        /**
         * getBinding finds a binding only for views inflated through DataBindingUtil, as
         * onCreateViewHolder does; if none is found, the ?. calls make this bind do nothing.
         */
        val binding: LayoutSwanItemBinding? = DataBindingUtil.getBinding(holder.itemView)
        binding?.viewModel = SwanItemViewModel()
        binding?.viewModel?.bindSapp(sapp)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SwanHolder {

        val binding
                = DataBindingUtil.inflate<LayoutSwanItemBinding>(inflater, R.layout.layout_swan_item, parent, false)

        return SwanHolder(binding.root)
    }
}
