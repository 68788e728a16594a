/*
 * Holds the data for one traced method call: its name and method info, its call depth, start
 * timestamp and call count, and its CPU and wall start and end times. Entries sort by start
 * timestamp. The CPU and wall durations are end minus start, clamped at zero.
 */
package swan.trace;

import com.baidu.android.ddmlib.tools.perflib.vmtrace.MethodInfo;

/**
 * 封装方法调用栈
 *
 */
public class TraceEntry implements Comparable {

    public String methodName;

    public MethodInfo methodInfo;

    public int depth;

    public long timestamp;

    public int callCount;

    // CPU 开始时间
    public long startCpu;

    // Wall 开始时间
    public long startWall;

    // CPU结束时间
    public long endCpu;

    // Wall 结束时间
    public long endWall;

    /**
     * Takes an int and widens it into the long field, so a setter alone cannot store a value
     * beyond the int range.
     */
    public void setStartCpu(int startCpu) {
        this.startCpu = startCpu;
    }

    public long getStartCpu() {
        return startCpu;
    }

    public void setStartWall(int startWall) {
        this.startWall = startWall;
    }

    public long getStartWall() {
        return startWall;
    }

    public void setEndCpu(int endCpu) {
        this.endCpu = endCpu;
    }

    public long getEndCpu() {
        return endCpu;
    }

    public long getEndWall() {
        return endWall;
    }

    public void setEndWall(int endWall) {
        this.endWall = endWall;
    }

    /**
     * 定义排序规则
     */
    @Override
    public int compareTo(Object another) {
        // Casts the argument, so comparing with anything that is not a TraceEntry throws
        // ClassCastException.
        return compareTimestamp((TraceEntry) another);
    }

    /**
     * 方法的CPU时间
     *
     * @return 方法的CPU时间
     */
    public long getCpuTime() {
        // A negative gap is clamped; for example, startCpu 8 and endCpu 5 give -3, which is
        // returned as 0. This also covers an end time that was never set and is still 0.
        long t = endCpu - startCpu;
        return t < 0 ? 0 : t;
    }

    /**
     * 方法的Wall Time
     *
     * @return 方法的Wall Time
     */
    public long getWallTime() {
        // Same clamping as the CPU time: if endWall is still 0 while startWall is positive, the
        // result is 0.
        long t = endWall - startWall;
        return t < 0 ? 0 : t;
    }

    /**
     * 按照调用的开始时间排序
     *
     * @param o 另一个TraceEntry
     */
    public int compareTimestamp(TraceEntry o) {
        // Long.compare avoids the overflow that subtracting the timestamps could cause; equal
        // timestamps compare as 0.
        return Long.compare(timestamp, o.getTimestamp());
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * 调用堆栈深度
     */
    public int getDepth() {
        return depth;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCallCount(int count) {
        callCount = count;
    }

    /**
     * 一个函数被调用的次数
     */
    public int getCallCount() {
        return callCount;
    }

    public String getMethodName() {
        return methodName;
    }

    public MethodInfo getMethodInfo() {
        return methodInfo;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setMethodInfo(MethodInfo methodInfo) {
        this.methodInfo = methodInfo;
    }
}
