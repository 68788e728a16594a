package com.baidu.kc.recorder.recorder;

import android.media.AudioFormat;

/**
 * How the recorder records: 16 kHz mono 16-bit PCM from the microphone, kept as PCM takes and
 * handed over in the chosen format, in the chosen folder.
 */
public class RecordConfig {
    public enum RecordFormat {
        PCM(".pcm"), WAV(".wav");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    public static final int SAMPLE_RATE = 16000;
    public static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    public static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private RecordFormat format = RecordFormat.WAV;
    private String recordDir;

    public RecordFormat getFormat() {
        return format;
    }

    public void setFormat(RecordFormat format) {
        this.format = format;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public void setRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }
}
