/*
 * Binds each Album to a data-bound photo cell in the album grid and reports that cell's selection
 * and click events to the host. onBindViewHolder installs a fresh AlbumItemViewModel, relays the
 * model's subscribed and scrollPosition LiveData to selectedCallback and clickCallback under
 * lifeOwner, and then bindItem styles the cell from album.type and the shared AlbumSelectionCache.
 * Because holders are recycled, each bind first detaches the observers of the previous model.
 */
package app.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutAlbumItemPhotoBinding
import app.ui.recycler.ItemProvider
import com.baidu.baike.R
import com.baidu.eureka.page.album.Album

/**
 * 相册列表中单个条目的 ItemProvider。
 */
class AlbumItemProvider(private val lifeOwner: LifecycleOwner,
                        private val selectedCallback: ((Boolean) -> Unit)?,
                        private val clickCallback: ((Int) -> Unit)?
) : ItemProvider<Album, AlbumItemProvider.FeedItemHolder>() {

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the item view
     * itself; the binding can later be fetched back from the root with DataBindingUtil.getBinding.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FeedItemHolder {
        val binding = DataBindingUtil.inflate<LayoutAlbumItemPhotoBinding>(inflater, R.layout.layout_album_item_photo,
                parent, false)
        return FeedItemHolder(binding.root)
    }

    override fun onBindViewHolder(holder: FeedItemHolder, album: Album) {
        // A recycled holder still carries the previous item's view model, so its observers are
        // removed first; otherwise the old LiveData would keep firing callbacks for an item that
        // is no longer shown.
        val binding: LayoutAlbumItemPhotoBinding? = DataBindingUtil.getBinding(holder.itemView)
        binding?.viewModel?.let { old ->
            old.uc.subscribed.removeObservers(lifeOwner)
            old.uc.scrollPosition.removeObservers(lifeOwner)
        }
        // The adapter position is captured at bind time and travels with the model.
        val model = AlbumItemViewModel(album, holder.adapterPosition)
        binding?.viewModel = model
        // Runs the layout's binding expressions now, before bindItem adjusts the same views by
        // hand.
        binding?.executePendingBindings()
        // Null emissions are skipped, and a non-null selection flag goes to selectedCallback,
        // which may itself be null.
        model.uc.subscribed.observe(lifeOwner, Observer { selected ->
            if (selected != null) {
                selectedCallback?.invoke(selected)
            }
        })
        // Clicks follow the same pattern: a non-null index from scrollPosition is passed to
        // clickCallback.
        model.uc.scrollPosition.observe(lifeOwner, Observer { index ->
            if (index != null) {
                clickCallback?.invoke(index)
            }
        })
        bindItem(binding)
    }

    private fun bindItem(binding: LayoutAlbumItemPhotoBinding?) {
        if (binding == null) return
        // Nothing is styled when the binding, the view model or the album is missing.
        val album = binding.viewModel?.albumItem?.get() ?: return
        with(binding) {
            when (album.type) {
                // VIDEO items get no extra styling here.
                Album.AlbumType.VIDEO -> {
                }
                // The camera entry shows a centered icon on its own background and hides both the
                // selection badge container and the divider.
                Album.AlbumType.CAMERA -> {
                    coverImage.scaleType = ImageView.ScaleType.CENTER
                    coverImage.setImageResource(R.drawable.ic_publish_album_camera)
                    coverImage.setBackgroundResource(R.drawable.bg_publish_album_camera)
                    container.visibility = View.GONE
                    divider.visibility = View.GONE
                }
                Album.AlbumType.IMAGE -> {
                    // A limit of 1 means single choice, so the badge container is hidden; any
                    // other limit shows it.
                    if (AlbumSelectionCache.limit == 1) {
                        container.visibility = View.GONE
                    } else {
                        container.visibility = View.VISIBLE
                    }
                    coverImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    // Clears the background that the CAMERA branch may have set on this recycled
                    // view.
                    coverImage.background = null
                    album.url?.let { url ->
                        if (AlbumSelectionCache.isSelected(url)) {
                            divider.visibility = View.GONE
                            val index = AlbumSelectionCache.indexOfUrl(url)
                            // A selected item with a positive index shows that number on the
                            // selected badge, so an index of 3 renders "3". An index of 0 or less
                            // falls back to the plain badge with the text hidden.
                            if (index > 0) {
                                container.setBackgroundResource(R.drawable.ic_album_item_subscript_selected)
                                titleText.text = index.toString()
                                titleText.visibility = View.VISIBLE
                            } else {
                                container.setBackgroundResource(R.drawable.ic_album_item_subscript_normal)
                                titleText.text = ""
                                titleText.visibility = View.GONE
                            }
                        } else {
                            // When the cache is full, unselected items show the divider; otherwise
                            // the divider stays hidden.
                            if (AlbumSelectionCache.isFull()) {
                                divider.visibility = View.VISIBLE
                            } else {
                                divider.visibility = View.GONE
                            }
                            container.setBackgroundResource(R.drawable.ic_album_item_subscript_normal)
                            titleText.text = ""
                            titleText.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds no state of its own; the binding is reached through itemView.
     */
    inner class FeedItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
