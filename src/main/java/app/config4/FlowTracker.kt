/*
 * Tracks one UBC flow at a time through the UBCManager fetched from ServiceLocator. beginFlow
 * cancels any flow still held before opening a new one. setParams must come first for its UbcEvent
 * to be sent: at begin when duration is off, at end when it is on. cancelFlow and endFlow do
 * nothing without a held flow.
 */
package app.config4

import app.core.service.runtime.locator.ServiceLocator
import com.baidu.ubc.Flow
import com.baidu.ubc.UBCManager

class FlowTracker {
    var isRecordDuration = false//true:记录duration字段，false不记录duration字段。
    var flow: Flow? = null

    private var params: UbcEvent? = null

    /**
     * 默认记录duration
     */
    constructor() {
        this.isRecordDuration = true
    }

    constructor(recordDuration: Boolean) {
        this.isRecordDuration = recordDuration
    }

    /**
     * 取消flow
     */
    fun cancelFlow() {
        val ubcManager = ServiceLocator.getService(UBCManager.SERVICE_REFERENCE) as UBCManager
        if (flow != null) {
            ubcManager.flowCancel(flow)
            flow = null
        }
    }

    fun endFlow() {
        if (flow == null) {
            return
        }

        val ubcManager = ServiceLocator.getService(UBCManager.SERVICE_REFERENCE) as UBCManager
        // With duration on, params go out as a JSON string together with the duration just before
        // flowEnd; with it off, they were already sent at begin.
        if (isRecordDuration) {
            ubcManager.flowSetValueWithDuration(flow, if (this.params != null) (this.params!!.toJsonString()) else null)
        }
        ubcManager.flowEnd(flow)
    }

    fun beginFlow(id: String?) {
        val ubcManager = ServiceLocator.getService(UBCManager.SERVICE_REFERENCE) as UBCManager
        // cancel first
        if (flow != null) {
            ubcManager.flowCancel(flow)
            flow = null
        }

        // 这里主要是判断是否记录duration
        if (!isRecordDuration && this.params != null) {
            // 只要不记录duration，params都赋值UBC flow调用
            flow = ubcManager.beginFlow(id, if (this.params != null) (this.params!!.toJson()) else null)
            // Params are used once at begin, so clearing them keeps the next beginFlow from
            // resending them.
            this.params = null
            return
        }
        flow = ubcManager.beginFlow(id)
    }

    fun setParams(params: UbcEvent?): FlowTracker {
        this.params = params
        return this
    }
}
