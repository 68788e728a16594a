// Stand-in for the maker's crash log system (com.baidu.searchbox.logsystem): the kinds of
// event a log scene is recorded for.
package com.baidu.searchbox.logsystem.logsys;

public enum LogType {
    JAVA_CRASH,
    NATIVE_CRASH,
    ANR
}
