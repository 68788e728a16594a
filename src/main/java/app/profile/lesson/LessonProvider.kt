/*
 * Supplies rows that show a LessonViewModel through data binding. onCreateViewHolder inflates the
 * lesson item layout. onBindViewHolder gets that binding back from the item view, sizes the cover
 * image from the model, then binds the model.
 */
package app.profile.lesson

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LessonEditItemBinding
import app.ui.recycler.ItemProvider
import com.baidu.baike.R
import com.baidu.eureka.page.profile.lesson.LessonViewModel

class LessonProvider : ItemProvider<LessonViewModel, LessonProvider.LessonHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LessonHolder {
        val binding = DataBindingUtil.inflate<LessonEditItemBinding>(inflater, R.layout.layout_edit_item_lesson, parent, false)
        return LessonHolder(binding.root)
    }

    override fun onBindViewHolder(holder: LessonHolder, model: LessonViewModel) {
        // This returns null if the item view was not inflated through data binding, and the row
        // then stays unbound.
        val binding = DataBindingUtil.getBinding<LessonEditItemBinding>(holder.itemView)
        if (binding != null) {
            // The cover size is set on every bind because a recycled holder still has the previous
            // model's size.
            val layoutParams = binding.coverImage.layoutParams
            layoutParams.width = model.coverWidth
            layoutParams.height = model.coverHeight
            binding.coverImage.layoutParams = layoutParams

            binding.viewModel = model
            // Applies the new model now instead of at the next frame, so a recycled row does not
            // show old values.
            binding.executePendingBindings()
        }
    }

    class LessonHolder(view: View) : RecyclerView.ViewHolder(view)
}
