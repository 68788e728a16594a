/*
 * Lets one consumer read a source stream while a callback receives the same bytes through a pipe,
 * on a task posted to TaskExecutor. wrap builds a WrappedInputStream. When a callback is given,
 * its constructor connects a PipeWriter's pipe pair and posts the writer, whose run hands the
 * pipe's read end to the callback. Each chunk the consumer reads is written into every remaining
 * writer's pipe. Reaching end of stream or closing the wrapper closes those pipes, so the callback
 * sees end of data. The callback gets only the bytes the consumer actually reads, in the same
 * order.
 */
package app.fileloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zenvenia.TaskExecutor;
import app.home.launch.callback.ResultCallback;
import app.util.device.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 带有回调的输入流，在读取流时将读到的数据通过管道同步转发给回调。
 */
public class CallbackInputStream extends InputStream {
    public static final int END_OF_STREAM = -1;

    /**
     * One-byte scratch array reused by read(), created on the first single-byte read.
     */
    public byte[] buffer = null;

    public void postRunnable(@NonNull Runnable runnable, @NonNull String tag) {
        TaskExecutor.execute(runnable, tag);
    }

    @Override
    public int read() throws IOException {
        if (buffer == null) {
            buffer = new byte[1];
        }

        // Delegates to read(byte[]), so single-byte reads also go through readAndForward and are
        // forwarded. Masking keeps values in 0..255: the byte 0xFF is -1 as a signed byte but is
        // returned as 255, so it is never confused with END_OF_STREAM.
        int size = read(buffer);
        return size == 1 ? (int) (buffer[0] & 0x000000FF) : END_OF_STREAM;
    }

    public static InputStream wrap(InputStream source, ResultCallback<InputStream> callback) {
        return new WrappedInputStream(source, callback);
    }

    public static class WrappedInputStream extends CallbackInputStream {
        public InputStream source;
        @Nullable
        public List<PipeWriter> pendingWriters;

        public WrappedInputStream(InputStream source, ResultCallback<InputStream> callback) {
            this.source = source;
            if (callback != null) {
                pendingWriters = new ArrayList<>(1);
                PipeWriter writeTask = new PipeWriter(callback);
                pendingWriters.add(writeTask);
                // The writer is posted before any read so the callback side can drain the pipe
                // while the reader fills it. A pipe buffer is bounded, so writes block once it is
                // full and nothing is reading.
                postRunnable(writeTask, toString());
            }
        }

        @Override
        public int read(byte[] source, int offset, int length) throws IOException {
            // A zero-length request returns 0 without touching the source or the pipes.
            if (length == 0) {
                return 0;
            }

            return readAndForward(source, offset, length);
        }

        public int readAndForward(byte[] source, int offset, int length) throws IOException {
            int bytesRead = this.source.read(source, offset, length);

            // No callback was given, so reads pass straight through.
            if (this.pendingWriters == null) {
                return bytesRead;
            }

            // 读取结束时，所有Writers也应关闭
            if (bytesRead == -1) {
                finishWriters();
                return -1;
            }

            // 将读取到的数据转发给所有Writer
            for (Iterator<PipeWriter> it = this.pendingWriters.iterator(); it.hasNext(); ) {
                PipeWriter writer = it.next();
                try {
                    // Only the bytesRead bytes actually filled in at offset are forwarded, not the
                    // requested length.
                    writer.pipeOut.write(source, offset, bytesRead);
                } catch (IOException e) {
                    // The callback side no longer reads its pipe; stop forwarding to it.
                    it.remove();
                    IoUtils.closeQuietly(writer.pipeOut);
                }
            }

            return bytesRead;
        }

        public void finishWriters() throws IOException {
            if (this.pendingWriters == null) {
                return;
            }

            for (PipeWriter writer : this.pendingWriters) {
                writer.pipeOut.close();
            }
        }

        @Override
        public void close() throws IOException {
            this.source.close();
            finishWriters();
        }
    }

    public static final class PipeWriter implements Runnable {
        public transient PipedInputStream pipeIn;
        public transient PipedOutputStream pipeOut;
        public transient ResultCallback<InputStream> callback;

        public PipeWriter(@NonNull ResultCallback<InputStream> callback) {
            this.callback = callback;
            this.pipeIn = new PipedInputStream();
            this.pipeOut = new PipedOutputStream();
            try {
                this.pipeIn.connect(pipeOut);

            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void run() {
            try {
                callback.onResult(pipeIn);

            } finally {
                IoUtils.closeQuietly(pipeOut);
                IoUtils.closeQuietly(pipeIn);
            }
        }
    }
}
