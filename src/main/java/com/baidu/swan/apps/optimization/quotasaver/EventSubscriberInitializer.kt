/*
 * Builds a new EventDispatcher on each call, with the shared saver registered under the
 * "event_messenger_call" key.
 */
package com.baidu.swan.apps.optimization.quotasaver

import app.runtime.EventDispatcher

internal object EventSubscriberInitializer : () -> EventDispatcher {
    override fun invoke(): EventDispatcher = EventDispatcher()
        .register(QuotaSaver.saver, "event_messenger_call")
}
