/*
 * Forwards a click to LessonTagFragment.TagClickHandler.onTagClick, passing the shared boolean and
 * TextView holders so that handler can read and update their state.
 */
package app.publish.listeners

import android.view.View
import android.widget.TextView
import com.baidu.eureka.page.publish.LessonTagFragment
import kotlin.jvm.internal.Ref

class LessonTagClickListener(private val flagRef: Ref.BooleanRef,
                             private val fragment: LessonTagFragment,
                             private val tagRef: Ref.ObjectRef<TextView>) : View.OnClickListener {

    override fun onClick(view: View?) {
        LessonTagFragment.TagClickHandler.onTagClick(flagRef, fragment, tagRef, view)
    }
}
