// Stand-in for the UGC capture SDK's recorder callbacks (com.baidu.ugc.record), not served: what the
// recorder reports to the capture screen (prepared or failed, recording time, start and stop).
package com.baidu.ugc.record;

public interface RecordListener {
    void onPrepareSuccess();

    void onPrepareError();

    void onUpdateTime(long time);

    void onStartRecord();

    void onStopRecord();
}
