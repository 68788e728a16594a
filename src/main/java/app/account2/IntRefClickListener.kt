/*
 * Hands each click to ImagePickAdapter.onPreviewClick, along with the adapter and the IntRef
 * instance held here.
 */
package app.account2

import android.view.View
import kotlin.jvm.internal.Ref

class IntRefClickListener(private val owner: ImagePickAdapter, private val ref: Ref.IntRef) : View.OnClickListener {
    override fun onClick(v: View) {
        ImagePickAdapter.onPreviewClick(owner, ref, v)
    }

}
