// Stand-in for the maker's crash log system (com.baidu.searchbox.logsystem): the process
// snapshots a scene rule may ask the log system to attach.
package com.baidu.searchbox.logsystem.logsys.eventscene.snapshot;

public enum ProcessSnapshotType {
    PROCESS_STATUS,
    PROCESS_RUNNING_STATUS,
    PROCESS_MEMORY_STATUS,
    PROCESS_THREAD_LIST,
    PROCESS_FILE_DESCRIPTOR,
    PROCESS_MAPS,
    PROCESS_SMAPS,
    PROCESS_UI_TRACE
}
