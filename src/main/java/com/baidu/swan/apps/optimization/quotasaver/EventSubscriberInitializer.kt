package com.baidu.swan.apps.optimization.quotasaver

import com.baidu.swan.apps.runtime.EventSubscriber

internal object EventSubscriberInitializer : () -> EventSubscriber {
    /**
     * Builds a new subscriber on each call, with the saver registered for "event_messenger_call".
     */
    override fun invoke(): EventSubscriber = EventSubscriber()
        .register(QuotaSaver.saver, "event_messenger_call")
}
