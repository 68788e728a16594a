/*
 * Stand-in for the maker's repackaged perflib VM-trace reader: what a VmTraceParser tells of a
 * method trace (its header, threads, methods and each method's enter or exit).
 */
package com.baidu.android.ddmlib.tools.perflib.vmtrace;

public interface VmTraceHandler {
    void setVersion(int version);

    void setProperty(String key, String value);

    void addThread(int threadId, String threadName);

    void addMethod(long id, MethodInfo method);

    void addMethodAction(int threadId, long methodId, TraceAction action, int wallTimeUs, int cpuTimeUs);

    void setStartTimeUs(long startTimeUs);
}
