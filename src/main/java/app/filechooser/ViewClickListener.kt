/*
 * Forwards each click to RecordPage.handleClick along with the shared view holder, the record
 * action and the owning page.
 */
package app.filechooser

import android.view.View
import kotlin.jvm.internal.Ref

class ViewClickListener(
    private val ref: Ref.ObjectRef<View?>,
    private val listener: RecordPage.RecordAction,
    private val owner: RecordPage
) :
    View.OnClickListener {
    override fun onClick(view: View) = RecordPage.handleClick(ref, listener, owner, view)
}
