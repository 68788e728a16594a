/*
 * Serializes all MediaMuxer work for the process onto one HandlerThread owned by a lazily created
 * singleton. Each public request method wraps its arguments in a Message and posts it, then
 * returns at once. MuxerHandler then calls the matching private method on that thread, so muxer
 * and trackIndices are only changed there. The expected order is create, add one track per
 * encoder, start, write samples, remove tracks, release and quit. Steps that arrive before their
 * preconditions hold are silently ignored, not queued for later.
 */
package media.muxer;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class MuxerManager {
    public static final String TAG = "e";
    /**
     * Volatile for the double-checked locking in getInstance; quitHandlerThread sets it back to
     * null.
     */
    public volatile static MuxerManager INSTANCE;

    public static final String HANDLER_THREAD_NAME = "MuxerHandlerThread";
    public HandlerThread handlerThread;

    // Runs every muxer operation on the dedicated handler thread
    public class MuxerHandler extends Handler {
        public static final int MSG_CREATE_MUXER = 1001;
        public static final int MSG_ADD_TRACK = 1002;
        public static final int MSG_START = 1003;
        public static final int MSG_WRITE_SAMPLE = 1004;
        public static final int MSG_REMOVE_TRACK = 1005;
        public static final int MSG_RELEASE = 1006;
        public static final int MSG_QUIT = 1007;

        public MuxerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Any what value other than the seven codes matches no case and is ignored.
            switch (msg.what) {
                case MSG_CREATE_MUXER:
                    handleCreateMuxer((MuxerConfig)msg.obj);
                    break;
                case MSG_ADD_TRACK:
                    handleAddTrack((TrackInfo)msg.obj);
                    break;
                case MSG_START:
                    startMuxer();
                    break;
                case MSG_WRITE_SAMPLE:
                    handleWriteSample((SampleData)msg.obj);
                    break;
                case MSG_REMOVE_TRACK:
                    handleRemoveTrack((BaseEncoder)msg.obj);
                    break;
                case MSG_RELEASE:
                    releaseMuxer();
                    break;
                case MSG_QUIT:
                    quitHandlerThread();
                    break;
            }
        }
    }

    /**
     * Bundles the encoder key and its format so both travel in one Message.obj.
     */
    public class TrackInfo {
        public BaseEncoder track;
        public MediaFormat format;

        public TrackInfo(BaseEncoder track, MediaFormat format) {
            this.track = track;
            this.format = format;
        }
    }

    /**
     * The buffer and info are stored as given, so whatever they hold when the handler thread runs
     * is what gets written.
     */
    public class SampleData {
        public BaseEncoder track;
        public ByteBuffer buffer;
        public MediaCodec.BufferInfo info;

        public SampleData(BaseEncoder track, ByteBuffer buffer, MediaCodec.BufferInfo info) {
            this.track = track;
            this.buffer = buffer;
            this.info = info;
        }
    }

    public Handler handler;

    /**
     * Maps each encoder to the index the muxer returned for its track. Its size is what start and
     * remove compare against. releaseMuxer sets it to null, and handleCreateMuxer builds it again.
     */
    public HashMap<BaseEncoder, Integer> trackIndices;
    /**
     * Written on the handler thread but read by isStarted from callers, hence volatile.
     */
    public volatile boolean started;
    /**
     * Number of tracks that must be registered before startMuxer will start the muxer.
     */
    public int trackCount;

    public MediaMuxer muxer;

    public MuxerManager() {
        started = false;
        trackCount = 0;

        // The thread is started first because getLooper waits for the thread's looper, which
        // exists only once the thread runs.
        handlerThread = new HandlerThread(HANDLER_THREAD_NAME);
        handlerThread.start();

        handler = new MuxerHandler(handlerThread.getLooper());

        trackIndices = new HashMap<BaseEncoder, Integer>();
    }

    public static MuxerManager getInstance() {
        if (INSTANCE == null) {
            synchronized (MuxerManager.class) {
                if (INSTANCE == null)
                    INSTANCE = new MuxerManager();
            }
        }

        return INSTANCE;
    }

    /**
     * Ignored while a muxer still exists, so release has to have run first. After this the handler
     * is null and this instance can no longer post, so getInstance makes a new one.
     */
    private void quitHandlerThread() {
        if (muxer == null) {
            // quitSafely lets messages already due be handled before the looper ends.
            handlerThread.getLooper().quitSafely();
            handlerThread = null;
            handler = null;
            INSTANCE = null;
        }
    }

    /**
     * Ignored unless a muxer was created, it is stopped and every track has been removed.
     */
    private void releaseMuxer() {
        if ((muxer != null) && (!started) && (trackIndices.size() == 0)) {
            muxer.release();
            muxer = null;
            // The map is dropped here and rebuilt by handleCreateMuxer on the next create.
            trackIndices.clear();
            trackIndices = null;
        }
    }

    private void startMuxer() {
        // With trackCount 2, a start that arrives after only one track is added does nothing and
        // must be requested again.
        if ((!started) && (trackIndices.size() == trackCount)) {
            muxer.start();
            started = true;
        }
    }

    public void requestQuit() {
        // Each request method only posts and reports no result. Messages are handled in the order
        // they are posted, so calling order is execution order.
        handler.sendMessage(handler.obtainMessage(MuxerHandler.MSG_QUIT));
    }

    public void requestRelease() {
        handler.sendMessage(handler.obtainMessage(MuxerHandler.MSG_RELEASE));
    }

    public void requestStart() {
        handler.sendMessage(handler.obtainMessage(MuxerHandler.MSG_START));
    }

    public boolean isStarted() {
        return started;
    }

    public void requestCreateMuxer(MuxerConfig config) {
        handler.sendMessage(handler.obtainMessage(MuxerHandler.MSG_CREATE_MUXER, config));
    }

    public void requestAddTrack(BaseEncoder track, MediaFormat format) {
        TrackInfo info = new TrackInfo(track, format);
        handler.sendMessage(handler.obtainMessage(MuxerHandler.MSG_ADD_TRACK, info));
    }

    public void requestWriteSample(BaseEncoder track, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        SampleData data = new SampleData(track, buffer, bufferInfo);
        handler.sendMessage(handler.obtainMessage(MuxerHandler.MSG_WRITE_SAMPLE, data));
    }

    public void requestRemoveTrack(BaseEncoder track) {
        handler.sendMessage(handler.obtainMessage(MuxerHandler.MSG_REMOVE_TRACK, track));
    }

    private void handleCreateMuxer(MuxerConfig config) {
        try {
            // A second create while a muxer exists is ignored. If construction throws, muxer stays
            // null, so later add, start and write requests find no muxer.
            if (muxer == null) {
                if (trackIndices == null)
                    trackIndices = new HashMap<BaseEncoder, Integer>();
                muxer = new MediaMuxer(config.getOutputPath(), config.getOutputFormat());
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void handleAddTrack(TrackInfo trackInfo) {
        // A repeated add for the same encoder is ignored and keeps the first index.
        if ((muxer != null) && (!trackIndices.containsKey(trackInfo.track))) {
            int index = muxer.addTrack(trackInfo.format);
            trackIndices.put(trackInfo.track, index);
        }
    }

    /**
     * The sample is dropped if the data is null, the muxer or map is gone, the muxer has not
     * started, or the encoder has no track index.
     */
    private void handleWriteSample(SampleData data) {
        if (data == null)
            return;

        Integer index = null;
        // The map is null between release and the next create.
        if (trackIndices != null)
            index = trackIndices.get(data.track);

        // Samples sent before start, or for an encoder with no track, are dropped without notice.
        if ((started) && (muxer != null) && (index != null)) {
            muxer.writeSampleData(index, data.buffer, data.info);

            String message = "sent " + data.info.size + " bytes to muxer, ts=" +
                    data.info.presentationTimeUs;

        }
    }

    // Stops the muxer once the last track has been removed
    private void handleRemoveTrack(BaseEncoder track) {
        // With two tracks, the first removal leaves size 1 and the muxer keeps running. The second
        // leaves 0 and stops it. Removing an unknown encoder still runs the size check.
        trackIndices.remove(track);
        if ((started) && (trackIndices.size() == 0)) {
            muxer.stop();
            started = false;
        }
    }
}
