/*
 * Forwards a click to TagListAdapter.removeTag with the fragment, the shared string holder, the
 * adapter and the clicked view.
 */
package app.publish.listeners

import android.view.View
import com.baidu.eureka.page.publish.CommonPublishFragment
import kotlin.jvm.internal.Ref

class PublishClickListener(private val fragment: CommonPublishFragment, private val urlRef: Ref.ObjectRef<String>, private val handler: CommonPublishFragment.TagListAdapter) : View.OnClickListener {

   override fun onClick(view: View?) {
       CommonPublishFragment.TagListAdapter.removeTag(fragment, urlRef, handler, view)
   }
}
