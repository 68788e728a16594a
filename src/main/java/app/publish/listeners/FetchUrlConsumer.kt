/*
 * Adapts the fetch result to an RxJava Consumer by casting it to FetchUrlBean and passing it, with
 * the captured views, dialog and link holder, to FetchUrlDialog.onFetchResult.
 */
package app.publish.listeners

import android.widget.EditText
import android.widget.TextView
import com.baidu.eureka.page.publish.FetchUrlBean
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class FetchUrlConsumer(private val statusView: TextView, private val urlInput: EditText, private val dialog: FetchUrlDialog, private val urlRef: Ref.ObjectRef<String>) : Consumer<Any> {

    override fun accept(result: Any) {
        FetchUrlDialog.onFetchResult(statusView, urlInput, dialog, urlRef, result as FetchUrlBean)
    }
}
