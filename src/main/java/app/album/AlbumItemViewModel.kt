/*
 * Wraps one Album in an observable field and exposes two binding commands whose private action
 * classes forward taps to companion functions. Results are published through the SingleLiveEvent
 * fields of uc. An item click emits the position fixed at construction. A subscript click toggles
 * the album url in the shared AlbumSelectionCache.
 */
package app.album

import androidx.databinding.ObservableField
import app.livedata.SingleLiveEvent
import com.baidu.eureka.page.album.Album
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand

class AlbumItemViewModel(album: Album, position: Int) {
    var albumItem = ObservableField<Album>().apply { set(album) }
    val uc = UIChangeObservable()
    /**
     * The position is captured once, so it stays fixed for this item's lifetime.
     */
    val itemClicked: BindingCommand<Any> = BindingCommand(PositionAction(this, position))

    private class PositionAction(private val viewModel: AlbumItemViewModel, private val position: Int) : BindingAction {
        override fun call() = notifyPositionChanged(viewModel, position)
    }

    private class SubscriptStateAction(private val viewModel: AlbumItemViewModel) : BindingAction {
        override fun call() = updateSubscriptState(viewModel)
    }

    val subscriptBtnClicked: BindingCommand<Any> = BindingCommand(SubscriptStateAction(this))

    companion object {
        // Toggles the album's url in the selection cache and publishes the new state.
        private fun updateSubscriptState(viewModel: AlbumItemViewModel) {
            viewModel.albumItem.get()?.let { item ->
                item.url?.let { url ->
                    viewModel.uc.subscribed.value = if (AlbumSelectionCache.isSelected(url)) {
                        AlbumSelectionCache.removeUrl(url)
                    } else {
                        AlbumSelectionCache.addUrl(url)
                    }
                }
            }
        }

        fun notifyPositionChanged(viewModel: AlbumItemViewModel, position: Int) {
            // Nothing is emitted while no album is set.
            viewModel.albumItem.get() ?: return
            viewModel.uc.scrollPosition.value = position
        }
    }

    inner class UIChangeObservable {
        var subscribed = SingleLiveEvent<Boolean>()
        val scrollPosition = SingleLiveEvent<Int>()
    }
}
