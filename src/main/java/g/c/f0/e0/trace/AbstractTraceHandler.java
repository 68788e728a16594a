/*
 * Gives VmTraceHandler empty bodies for the property, start-time and version callbacks, so
 * subclasses only implement the method, thread and action callbacks.
 */
package g.c.f0.e0.trace;

import com.baidu.android.ddmlib.tools.perflib.vmtrace.VmTraceHandler;

/**
 * 抽象追踪处理
 * 接口对应：com.baidu.android.ddmlib.tools.perflib.vmtrace.VmTraceHandler
 */
public abstract class AbstractTraceHandler implements VmTraceHandler {

    @Override
    public void setProperty(final String key, final String value) {
        //接口实现：设置属性
    }

    @Override
    public void setStartTimeUs(final long usecs) {
        //接口实现：设置开始时间，微秒为单位
    }

    @Override
    public void setVersion(final int version) {
        //接口实现：设置版本
    }
}
