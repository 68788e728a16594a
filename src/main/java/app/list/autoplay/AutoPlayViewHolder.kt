/*
 * Base holder for auto-playing list rows, exposing the row's AutoMutePlayer and the play and stop
 * hooks that AutoPlayHelper calls.
 */
package app.list.autoplay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.baidu.kc.library.bellenex.AutoMutePlayer

abstract class AutoPlayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract var player: AutoMutePlayer
    abstract fun play(enable: Boolean)
    abstract fun stop(): Boolean
}
