/*
 * Holds serializable timing figures for asynchronous tasks, with sentinel starting values and
 * value equality over four of its six fields.
 */
package com.baidu.extended;

import java.io.Serializable;

public class AsyncTaskDataRecord implements Serializable {

    /**
     * Fixed version id that is checked when a serialized record is read back.
     */
    public static final long serialVersionUID = 1L;

    /**
     * 线程池启动时间
     */
    public long threadPoolStartTime;

    /**
     * 任务开始执行时间
     */
    public long taskExecuteTime;

    /**
     * 单次最长执行时间
     */
    public long maxExecuteTime;

    /**
     * 单次最短执行时间
     */
    public long minExecuteTime;

    /**
     * 总执行时间
     */
    public long totalExecuteTime;

    /**
     * 总等待时间
     */
    public long totalResumeTime;

    /**
     * Unset markers: threadPoolStartTime and minExecuteTime start at Long.MAX_VALUE, so any real
     * value compares smaller, and the other four start at -1.
     */
    public AsyncTaskDataRecord() {
        this.threadPoolStartTime = Long.MAX_VALUE;
        this.taskExecuteTime = -1;
        this.totalResumeTime = -1;
        this.maxExecuteTime = -1;
        this.minExecuteTime = Long.MAX_VALUE;
        this.totalExecuteTime = -1;
    }

    /**
     * Compares only taskExecuteTime, totalResumeTime, maxExecuteTime and minExecuteTime, so two
     * records that differ just in threadPoolStartTime or totalExecuteTime are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AsyncTaskDataRecord other = (AsyncTaskDataRecord) obj;
        if (taskExecuteTime != other.taskExecuteTime)
            return false;
        if (totalResumeTime != other.totalResumeTime)
            return false;
        if (maxExecuteTime != other.maxExecuteTime)
            return false;
        return minExecuteTime == other.minExecuteTime;
    }

    public long getMaxExecuteTime() {
        return maxExecuteTime;
    }

    public long getMinExecuteTime() {
        return minExecuteTime;
    }

    public long getTaskExecuteTime() {
        return taskExecuteTime;
    }

    public long getThreadPoolStartTime() {
        return threadPoolStartTime;
    }

    public long getTotalExecuteTime() {
        return totalExecuteTime;
    }

    public long getTotalResumeTime() {
        return totalResumeTime;
    }

    /**
     * Hashes the same four fields as equals, which keeps the two consistent. Each long is cast to
     * int, which keeps only its low 32 bits: -1 stays -1 and Long.MAX_VALUE also becomes -1, so a
     * fresh record hashes four values of -1.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) taskExecuteTime;
        result = prime * result + (int) totalResumeTime;
        result = prime * result + (int) maxExecuteTime;
        result = prime * result + (int) minExecuteTime;
        return result;
    }

    public void setMaxExecuteTime(long maxExecuteTime) {
        this.maxExecuteTime = maxExecuteTime;
    }

    public void setMinExecuteTime(long minExecuteTime) {
        this.minExecuteTime = minExecuteTime;
    }

    public void setTaskExecuteTime(long taskExecuteTime) {
        this.taskExecuteTime = taskExecuteTime;
    }

    public void setThreadPoolStartTime(long threadPoolStartTime) {
        this.threadPoolStartTime = threadPoolStartTime;
    }

    public void setTotalExecuteTime(long totalExecuteTime) {
        this.totalExecuteTime = totalExecuteTime;
    }

    public void setTotalResumeTime(long totalResumeTime) {
        this.totalResumeTime = totalResumeTime;
    }

    /**
     * Prints the four fields that equals compares, in the order taskExecuteTime, totalResumeTime,
     * maxExecuteTime, minExecuteTime, whatever the label before each value says.
     */
    @Override
    public String toString() {
        return "AsynTaskRecord Information [MaxThreadNum="
                + taskExecuteTime + "ms" + ", TotalExecuteTime="
                + totalResumeTime + "ms" + ", MaxExecuteTime="
                + maxExecuteTime + "ms" + ", MinExecuteTime="
                + minExecuteTime + "]";
    }

}
