/*
 * Base class whose empty error callback a subclass can override to receive SwanKV failures, each
 * tagged with one of the companion's integer type codes.
 */
package com.baidu.storage.swankv

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

abstract class SwanKVEventHandler {

    open fun onKVCatchError(
        @SwanKVEventType type: Int,
        value: String?,
        ext: String?,
    ) {}

    /**
     * Source retention drops this marker at compile time, so callers can still pass any Int.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SwanKVEventType

    companion object {
        const val TYPE_CHECK_CRC_FAIL = 1
        const val TYPE_WRITE_FAIL = 2
        const val TYPE_EXPANSION_FAIL = 4
    }
}
