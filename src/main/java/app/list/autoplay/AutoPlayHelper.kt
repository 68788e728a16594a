/*
 * Starts or stops auto-play on list rows whose holders extend AutoPlayViewHolder, looking only at
 * items that a LinearLayoutManager reports as completely visible. Each public method scans that
 * range from top to bottom and acts on a single holder. playFirstVisible plays the first auto-play
 * row, and stopFirstVisible stops the first one that is playing. The private playAt and stopAt
 * re-check the position and playing state, so play or stop is called only when it changes the
 * state.
 */
package app.list.autoplay

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoPlayHelper(
    var firstPosition: Int = 0,
    var lastPosition: Int = 0,
) {
    var enabled = false

    fun stopFirstVisible(view: RecyclerView?) {
        // A null view, or a layout manager that is not a LinearLayoutManager, makes this cast
        // throw.
        val layoutManager = view?.layoutManager as LinearLayoutManager
        val topPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val bottomPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // With no fully visible item, both ends are NO_POSITION (-1), so the loop runs once for
        // -1, finds no holder and does nothing.
        if (topPosition <= bottomPosition) {
            //有一个是满的的
            for (position in topPosition..bottomPosition) {
                val holder = view?.findViewHolderForAdapterPosition(position)
                if (holder !is AutoPlayViewHolder || !holder.player.isPlaying()) {
                    continue
                }
                stopAt(position, view)
                break
            }
        }
    }

    fun playFirstVisible(view: RecyclerView?) {
        val layoutManager = view?.layoutManager as LinearLayoutManager
        val topPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val bottomPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        if (topPosition <= bottomPosition) {
            //有一个是满的的
            for (position in topPosition..bottomPosition) {
                //找到之后，直接播放
                val holder = view?.findViewHolderForAdapterPosition(position)
                // Example: rows 2 to 4 are fully visible and row 3 is the first auto-play holder.
                // Row 3 goes to playAt and the loop stops; playAt skips it if it already plays.
                if (holder !is AutoPlayViewHolder) {
                    continue
                }
                playAt(position, view)
                break
            }
        }
    }

    private fun playAt(position: Int, parent: RecyclerView?) {
        if (position == -1) {
            return
        }
        val holder = parent?.findViewHolderForAdapterPosition(position)
        if (holder !is AutoPlayViewHolder) {
            return
        }
        if (holder.player.isPlaying()) {
            return
        }
        holder.play(true)
    }

    private fun stopAt(position: Int, parent: RecyclerView?) {
        if (position == -1) {
            return
        }
        val holder = parent?.findViewHolderForAdapterPosition(position)
        if (holder !is AutoPlayViewHolder) {
            return
        }
        if (!holder.player.isPlaying()) {
            return
        }
        holder.stop()
    }

}
