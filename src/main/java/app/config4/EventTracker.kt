/*
 * Sends events through the UBC manager from the service locator and starts flows, with optional
 * parameters staged beforehand. withParams stores a UbcEvent that the next sendEvent serializes to
 * JSON and then clears; createFlow passes it to the new FlowTracker but leaves it set.
 */
package app.config4

import app.core.service.runtime.locator.ServiceLocator
import com.baidu.kc.ubc.PageFollow
import com.baidu.ubc.UBCManager

object EventTracker {
    val pageStartSubject: ListenerRegistry<Session> = ListenerRegistry.create<Session>()
    val pageEndSubject: ListenerRegistry<Session> = ListenerRegistry.create<Session>()
    val flowSubject: ListenerRegistry<PageFollow.PageVisit> = ListenerRegistry.create<PageFollow.PageVisit>()
    val durationSubject: ListenerRegistry<Long> = ListenerRegistry.create<Long>()
    val voidSubject: ListenerRegistry<Void> = ListenerRegistry.create<Void>()

    /**
     * A single shared slot: a second withParams before sendEvent replaces the first.
     */
    private var params: UbcEvent? = null

    fun withParams(params: UbcEvent): EventTracker {
        this.params = params
        return this
    }

    fun sendEvent(eventId: String?) {
        // The cast throws if the lookup returns null or another type.
        val ubcManager = ServiceLocator.getService(UBCManager.SERVICE_REFERENCE) as UBCManager
        val current = params
        if (current != null) {
            ubcManager.onEvent(eventId, current.toJson())
            // Cleared after sending, so staged params apply to one event; with none staged the
            // event goes out without data.
            params = null
        } else {
            ubcManager.onEvent(eventId)
        }
    }

    fun createFlow(flowId: String?): FlowTracker {
        val tracker = FlowTracker()
        // Params are not cleared here, so they also go out with the next sendEvent.
        tracker.setParams(params).beginFlow(flowId)
        return tracker
    }

    fun commitFlow(tracker: FlowTracker) {
        tracker.endFlow()
    }
}
