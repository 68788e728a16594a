package app.publish.listeners

import com.baidu.eureka.page.publish.FetchUrlBean
import h.a.a.c.i0
import h.a.a.c.j0
import kotlin.jvm.internal.Ref

/**
 * The URL is read from the ref when a subscriber arrives, not at construction.
 */
class UrlFetchOnSubscribe(private val urlRef: Ref.ObjectRef<String>) : j0<FetchUrlBean> {

    override fun a(emitter: i0<FetchUrlBean>) {
        FetchUrlDialog.fetchMetadata(urlRef, emitter)
    }
}
