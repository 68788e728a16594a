/*
 * Holds one event-bus registration (subscriber, event class, priority and listener), with equality
 * judged on subscriber and event type only.
 */
package app.eventbus

import app.bus.EventListener2

class Subscription(subscriber :Any ,eventType : Class<*>, priority : Int, action :EventListener2<Any>) {

    val subscriber      = subscriber
    var eventType       = eventType
    var priority        = priority
    var action          = action

    /**
     * Matches on the subscriber and on the stored eventType.
     */
    override fun equals(other: Any?): Boolean {
        if(other is Subscription)
            return this.subscriber == other.subscriber && (this.eventType == other.eventType)
        return false
    }

    /**
     * Adds both hashes so that objects equal under equals share a hash code.
     */
    override fun hashCode(): Int {
        return subscriber.hashCode() + eventType.hashCode()
    }
}
