/*
 * Runs when subscribed, on the io scheduler chosen in onOkClicked, and delegates to fetchMetadata,
 * which emits one FetchUrlBean.
 */
package app.publish.listeners

import com.baidu.eureka.page.publish.FetchUrlBean
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import kotlin.jvm.internal.Ref

class UrlFetchOnSubscribe(private val urlRef: Ref.ObjectRef<String>) : ObservableOnSubscribe<FetchUrlBean> {

    override fun subscribe(emitter: ObservableEmitter<FetchUrlBean>) {
        FetchUrlDialog.fetchMetadata(urlRef, emitter)
    }
}
