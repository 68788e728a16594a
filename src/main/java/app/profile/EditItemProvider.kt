/*
 * Supplies recycler rows for EditItemViewModel entries. Creation inflates a data-bound layout, and
 * binding hands the model its context and adapter position, then sets the button icon by the
 * model's data type.
 */
package app.profile

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutEditItemBinding
import com.baidu.eureka.page.profile.EditItemViewModel
import app.ui.recycler.ItemProvider as ItemViewProvider
import com.baidu.baike.R
import com.baidu.kc.network.CardPersonal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class EditItemProvider : ItemViewProvider<EditItemViewModel, EditItemProvider.InfoHolder>() {
    class InfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): InfoHolder {
        /**
         * attachToParent is false because the recycler adds the view itself.
         */
        val binding: LayoutEditItemBinding = DataBindingUtil.inflate<LayoutEditItemBinding>(inflater, R.layout.layout_edit_item, parent, false)
        val itemView: View = binding.root
        return InfoHolder(itemView)
    }

    override fun onBindViewHolder(holder: InfoHolder, itemViewModel: EditItemViewModel) {
        val binding: LayoutEditItemBinding? = DataBindingUtil.getBinding<LayoutEditItemBinding>(holder.itemView)
        if (binding != null) {
            val context = holder.itemView.context
            itemViewModel.setContext(context)
            // adapterPosition can be RecyclerView.NO_POSITION (-1) if the holder is not currently
            // placed.
            itemViewModel.setPosition(holder.adapterPosition)
            binding.editItemViewModel = itemViewModel
            // Applies the model now, not on the next frame, so a recycled row never shows the
            // previous item's data.
            binding.executePendingBindings()
        }
        // CardPersonal data gets an arrow icon and anything else a delete icon; if binding is
        // null, the safe calls skip this.
        if (itemViewModel.objectData is CardPersonal) {
            binding?.deleteButton?.setImageResource(R.drawable.ic_profile_arrow)
        } else {
            binding?.deleteButton?.setImageResource(R.drawable.ic_profile_delete)
        }
    }

}
