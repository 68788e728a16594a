/*
 * Hands each click to ImagePickAdapter.onRetryClick, along with the adapter and the shared
 * ObjectRef holding a nullable Int triple.
 */
package app.account2

import android.view.View
import kotlin.jvm.internal.Ref

class OwnerRefClickListener(private val owner: ImagePickAdapter, private val ref: Ref.ObjectRef<Triple<Int, Int, Int>?>) : View.OnClickListener {
    override fun onClick(v: View) {
        ImagePickAdapter.onRetryClick(owner, ref, v)
    }
}
