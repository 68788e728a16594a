package com.baidu.kc.recorder;

import android.app.Application;

import java.io.File;
import java.util.List;

import com.baidu.kc.recorder.record.listener.RecordDataListener;
import com.baidu.kc.recorder.record.listener.RecordResultListener;
import com.baidu.kc.recorder.record.listener.RecordSoundSizeListener;
import com.baidu.kc.recorder.recorder.RecordConfig;
import com.baidu.kc.recorder.recorder.RecordHelper;

/**
 * The app's one audio recorder: set it up with init, a format and a folder, then start, pause,
 * resume and stop; the takes so far can be dropped one by one or put together to be heard.
 */
public class RecordManager {
    private static RecordManager instance;

    private final RecordHelper helper = new RecordHelper();
    private final RecordConfig config = new RecordConfig();
    private Application context;

    public static synchronized RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    public void init(Application application, boolean showLog) {
        context = application;
        helper.setConfig(config);
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public void changeRecordDir(String recordDir) {
        config.setRecordDir(recordDir);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        helper.setRecordResultListener(listener);
    }

    public void setRecordDataListener(RecordDataListener listener) {
        helper.setRecordDataListener(listener);
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        helper.setRecordSoundSizeListener(listener);
    }

    public RecordHelper.RecordState getState() {
        return helper.getState();
    }

    public List<File> getFiles() {
        return helper.getFiles();
    }

    public void start() {
        helper.start();
    }

    public void pause() {
        helper.pause();
    }

    public void resume() {
        helper.resume();
    }

    public void stop() {
        helper.stop();
    }

    public void removeLastFile() {
        helper.removeLastFile();
    }

    public void deleteTempFiles() {
        helper.deleteTempFiles();
    }

    public void mergeFiles(File target, List<File> files) {
        RecordHelper.mergeFiles(target, files);
    }

    public void makeWavFile(File file) {
        RecordHelper.makeWavFile(file);
    }
}
