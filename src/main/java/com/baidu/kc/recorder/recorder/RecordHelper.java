package com.baidu.kc.recorder.recorder;

import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.audio.util.AudioLevelUtils;
import com.baidu.kc.recorder.record.listener.RecordDataListener;
import com.baidu.kc.recorder.record.listener.RecordResultListener;
import com.baidu.kc.recorder.record.listener.RecordSoundSizeListener;

/**
 * Records the microphone on a thread of its own, one PCM take from each start or resume to the
 * next pause. Stop joins the takes into one file of the configured format and hands it over.
 */
public class RecordHelper {
    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP
    }

    private volatile RecordState state = RecordState.IDLE;
    private final List<File> files = new ArrayList<>();
    private RecordConfig config = new RecordConfig();
    private RecordResultListener resultListener;
    private RecordDataListener dataListener;
    private RecordSoundSizeListener soundSizeListener;
    private Thread thread;

    public RecordState getState() {
        return state;
    }

    public List<File> getFiles() {
        return files;
    }

    public void setConfig(RecordConfig config) {
        this.config = config;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void setRecordDataListener(RecordDataListener listener) {
        dataListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        soundSizeListener = listener;
    }

    public synchronized void start() {
        if (state == RecordState.RECORDING) {
            return;
        }
        File dir = new File(config.getRecordDir());
        dir.mkdirs();
        File take = new File(dir, "take_" + System.currentTimeMillis() + "_" + files.size() + ".pcm");
        files.add(take);
        state = RecordState.RECORDING;
        thread = new Thread(() -> record(take), "kc-recorder");
        thread.start();
    }

    public synchronized void pause() {
        if (state == RecordState.RECORDING) {
            state = RecordState.PAUSE;
            join();
        }
    }

    public void resume() {
        if (state == RecordState.PAUSE) {
            start();
        }
    }

    /** Ends the recording; when there are takes, their joined file goes to the result listener. */
    public void stop() {
        synchronized (this) {
            if (state == RecordState.STOP) {
                return;
            }
            state = RecordState.STOP;
            join();
        }
        if (files.isEmpty()) {
            return;
        }
        File result = new File(config.getRecordDir(),
                "record_" + System.currentTimeMillis() + config.getFormat().getExtension());
        mergeFiles(result, files);
        if (config.getFormat() == RecordConfig.RecordFormat.WAV) {
            makeWavFile(result);
        }
        if (resultListener != null && result.exists()) {
            resultListener.onResult(result);
        }
    }

    public void removeLastFile() {
        if (!files.isEmpty()) {
            files.remove(files.size() - 1).delete();
        }
    }

    public void deleteTempFiles() {
        for (File file : files) {
            file.delete();
        }
        files.clear();
    }

    private void join() {
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }

    private void record(File take) {
        int bufferSize = AudioRecord.getMinBufferSize(RecordConfig.SAMPLE_RATE, RecordConfig.CHANNEL,
                RecordConfig.ENCODING);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RecordConfig.SAMPLE_RATE,
                RecordConfig.CHANNEL, RecordConfig.ENCODING, bufferSize);
        byte[] buffer = new byte[bufferSize];
        try (OutputStream out = new FileOutputStream(take)) {
            audioRecord.startRecording();
            while (state == RecordState.RECORDING) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read <= 0) {
                    continue;
                }
                out.write(buffer, 0, read);
                byte[] data = Arrays.copyOf(buffer, read);
                if (dataListener != null) {
                    dataListener.onData(data);
                }
                if (soundSizeListener != null) {
                    soundSizeListener.onSoundSize((int) AudioLevelUtils.peakLevelDb(data));
                }
            }
        } catch (IOException | IllegalStateException e) {
            if (state == RecordState.RECORDING) {
                state = RecordState.PAUSE;
            }
        } finally {
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            audioRecord.release();
        }
    }

    /** Writes the takes one after the other into target. */
    public static void mergeFiles(File target, List<File> takes) {
        byte[] buffer = new byte[8192];
        try (OutputStream out = new FileOutputStream(target)) {
            for (File take : takes) {
                try (InputStream in = new FileInputStream(take)) {
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            target.delete();
        }
    }

    /** Puts the 44-byte WAV header of 16 kHz mono 16-bit PCM in front of the PCM in file. */
    public static void makeWavFile(File file) {
        try {
            byte[] pcm = new byte[(int) file.length()];
            try (InputStream in = new FileInputStream(file)) {
                int offset = 0;
                int read;
                while (offset < pcm.length && (read = in.read(pcm, offset, pcm.length - offset)) > 0) {
                    offset += read;
                }
            }
            int byteRate = RecordConfig.SAMPLE_RATE * 2;
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(0);
                out.writeBytes("RIFF");
                out.writeInt(Integer.reverseBytes(36 + pcm.length));
                out.writeBytes("WAVEfmt ");
                out.writeInt(Integer.reverseBytes(16));
                out.writeShort(Short.reverseBytes((short) 1));
                out.writeShort(Short.reverseBytes((short) 1));
                out.writeInt(Integer.reverseBytes(RecordConfig.SAMPLE_RATE));
                out.writeInt(Integer.reverseBytes(byteRate));
                out.writeShort(Short.reverseBytes((short) 2));
                out.writeShort(Short.reverseBytes((short) 16));
                out.writeBytes("data");
                out.writeInt(Integer.reverseBytes(pcm.length));
                out.write(pcm);
            }
        } catch (IOException e) {
            file.delete();
        }
    }
}
