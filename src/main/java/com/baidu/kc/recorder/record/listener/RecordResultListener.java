package com.baidu.kc.recorder.record.listener;

import java.io.File;

/** The finished recording, once stop has joined its takes into one file. */
public interface RecordResultListener {
    void onResult(File result);
}
