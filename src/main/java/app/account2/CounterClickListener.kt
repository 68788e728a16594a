/*
 * Hands each click to ImagePickAdapter.onDeleteClick, along with the adapter and the same IntRef
 * instance it was given.
 */
package app.account2

import android.view.View
import kotlin.jvm.internal.Ref

class CounterClickListener(private val owner: ImagePickAdapter, private val ref: Ref.IntRef) : View.OnClickListener {
    override fun onClick(v: View) {
        ImagePickAdapter.onDeleteClick(owner, ref, v)
    }

}
