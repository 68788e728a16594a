// Stand-in for the maker's crash log system (com.baidu.searchbox.logsystem): the device
// snapshots a scene rule may ask the log system to attach.
package com.baidu.searchbox.logsystem.logsys.eventscene.snapshot;

public enum DeviceSnapshotType {
    DEVICE_INFO,
    DEVICE_APP_DB_INFO,
    DEVICE_APP_LOGCAT,
    DEVICE_BUILD_PROC,
    DEVICE_GUP_MEM,
    DEVICE_ION_MEM,
    DEVICE_LINUX_KERNEL_VERSION
}
