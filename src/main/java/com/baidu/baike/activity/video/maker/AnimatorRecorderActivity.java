/*
 * Animates a rotating sprite inside a frame layout and turns snapshots of that layout into an MP4
 * file. captureBitmap always draws snapshots on the main thread. While previewing, a preview
 * thread sends a snapshot to a handler about every 33 ms. Recording runs two threads as a
 * pipeline: the grab thread stamps each snapshot with the microseconds since its first grab and
 * offers it to frameQueue, and the record thread writes it with FFmpeg and hands it back through
 * freeFrameQueue for reuse. The recorder must exist before the record thread is built, and
 * stopping only clears running flags.
 */
package com.baidu.baike.activity.video.maker;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.baike.R;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.baike.video.TimedFrame;
import com.baidu.baike.video.VideoUtils;

import app.log.AppLogger;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;

import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.FrameRecorder;

public class AnimatorRecorderActivity extends BaseTitleActivity {

    @Bind(R.id.animator_studio_fl)
    FrameLayout mAnimatorStudioFl;
    @Bind(R.id.start_btn)
    Button mStartBtn;
    @Bind(R.id.end_btn)
    Button mEndBtn;
    @Bind(R.id.cut_btn)
    Button mCutBtn;
    @Bind(R.id.cut_frame_preview_iv)
    ImageView mCutFramePreviewIv;
    @Bind(R.id.sprite_iv)
    ImageView mSpriteIv;
    @Bind(R.id.start_record_btn)
    Button mStartRecordBtn;
    @Bind(R.id.end_record_btn)
    Button mEndRecordBtn;
    private PreviewThread previewThread;
    private GrabThread grabThread;
    private RecordThread recordThread;

    /**
     * Receives each preview bitmap from the preview thread as message.obj.
     */
    private Handler handler = new CaptureHandler(this);

    /**
     * Both queues hold at most 10 frames, and offer on a full queue returns false without
     * blocking, so a frame that does not fit is dropped rather than stalling the thread that
     * offers it.
     */
    private LinkedBlockingQueue<TimedFrame> frameQueue;
    /**
     * Holds frames the record thread has already written, for the grab thread to overwrite; when
     * it is empty the grab thread allocates a new frame.
     */
    private LinkedBlockingQueue<TimedFrame> freeFrameQueue;//循环queue

    public static Intent createIntent(Context context) {
        return new Intent(context, AnimatorRecorderActivity.class);
    }

    private FFmpegFrameRecorder recorder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_animator_recorder);
        //view 初始化及设置动画
        ObjectAnimator oa = ObjectAnimator.ofFloat(mSpriteIv, "rotation", 0.0f, 360.0f).setDuration(500);
        // One turn from 0 to 360 degrees every 500 ms, repeated forever at constant speed, so
        // successive snapshots show the sprite at different angles.
        oa.setRepeatCount(ValueAnimator.INFINITE);
        oa.setInterpolator(new LinearInterpolator());
        oa.start();
        // The queues are created here, before any click can start a thread that uses them.
        frameQueue = new LinkedBlockingQueue<>(10);
        freeFrameQueue = new LinkedBlockingQueue<>(10);
        mAnimatorStudioFl.getViewTreeObserver().addOnPreDrawListener(new StudioPreDrawListener(this));
    }

    @OnClick(R.id.cut_btn)
    public void cutOneFrame() {
        Bitmap bitmap = captureBitmap();
        mCutFramePreviewIv.setImageBitmap(bitmap);
    }

    /**
     * Returns a new bitmap of the studio layout as currently drawn. Off the main thread it posts
     * itself to the UI thread and blocks until that run ends, wrapping an interruption or failure
     * in IllegalStateException.
     */
    private Bitmap captureBitmap() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Views are drawn only on the main thread, so the preview and grab threads wait there
            // for their frame.
            FutureTask<Bitmap> capture = new FutureTask<>(this::captureBitmap);
            runOnUiThread(capture);
            try {
                return capture.get();
            } catch (InterruptedException | ExecutionException e) {
                throw new IllegalStateException(e);
            }
        }
        // The drawing cache exists only while it is enabled, so the bitmap is built from it before
        // the cache is turned off again.
        mAnimatorStudioFl.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(mAnimatorStudioFl.getDrawingCache());
        mAnimatorStudioFl.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @OnClick(R.id.start_btn)
    public void startPreview() {
        // The thread is created once; later clicks only turn capturing back on.
        if (previewThread == null) {
            previewThread = new PreviewThread();
            previewThread.start();
        }
        previewThread.setCapturing(true);
    }

    @OnClick(R.id.end_btn)
    public void endPreview() {
        // Only capturing is cleared; the thread keeps looping until onDestroy clears running.
        if (previewThread != null) {
            previewThread.setCapturing(false);
        }
    }

    @OnClick(R.id.start_record_btn)
    public void startRecord() {
        // The recorder must be created before the RecordThread, because that thread copies the
        // activity's recorder field at construction.
        if (recorder == null) {
            initRecorder();
        }
        if (grabThread == null) {
            grabThread = new GrabThread();

        }
        if (recordThread == null) {
            recordThread = new RecordThread();
        }
        grabThread.setRunning(true);
        recordThread.setRunning(true);
        // The state check lets a second click during a recording only set the flags again, instead
        // of calling start twice, which Thread rejects with IllegalThreadStateException.
        if (grabThread.getState() == Thread.State.NEW) {
            grabThread.start();
        }
        if (recordThread.getState() == Thread.State.NEW) {
            recordThread.start();
        }
    }


    @OnClick(R.id.end_record_btn)
    public void endRecord() {
        // This only clears the flags and references. Each thread exits its loop on its own, and
        // the record thread then finishes the file. With no recording running there is nothing to
        // end.
        if (grabThread == null) {
            return;
        }
        // startRecord always sets grabThread and recordThread together, so recordThread is
        // non-null here as well.
        grabThread.setRunning(false);
        recordThread.setRunning(false);
        recordThread = null;
        grabThread = null;
        recorder = null;
    }


    /**
     * Loops without sleeping and, while capturing, takes a snapshot whenever more than 33 ms have
     * passed since the last one, about 30 per second; lastCaptureTime starts at 0, so the first
     * check passes at once.
     */
    class PreviewThread extends Thread {
        boolean capturing = false;
        boolean running = true;
        long lastCaptureTime = 0;

        @Override
        public void run() {
            while (running) {
                long currentMillis = System.currentTimeMillis();
                if (capturing && currentMillis - lastCaptureTime > 33) {
                    lastCaptureTime = currentMillis;
                    AppLogger.error(AnimatorRecorderActivity.class.getSimpleName(), "cut");
                    Message message = handler.obtainMessage();
                    // Captures on the main thread and passes the bitmap to the handler as
                    // message.obj.
                    message.obj = captureBitmap();
                    handler.sendMessage(message);
                }
            }
        }

        public void setCapturing(boolean capturing) {
            this.capturing = capturing;
        }

        public void setRunning(boolean running) {
            this.running = running;
        }
    }

    /**
     * 抓取帧线程
     */
    class GrabThread extends Thread {
        /**
         * Grabs a snapshot whenever more than 40 ms have passed, about 25 per second. startTime is
         * set on the first grab, so that frame is stamped 0 and one taken 80 ms later is stamped
         * 80000 microseconds.
         */
        boolean running = true;
        long lastGrabTime = 0;
        long startTime = 0;

        public GrabThread() {
        }

        @Override
        public void run() {
            while (running) {
                long currentMillis = System.currentTimeMillis();
                if (currentMillis - lastGrabTime > 40) {
                    if (startTime == 0) {
                        //记录开始时间
                        startTime = currentMillis;
                    }
                    lastGrabTime = currentMillis;
                    AppLogger.error(AnimatorRecorderActivity.class.getSimpleName(), "cut grab");
                    //1.从freeFrameQueue取出一个Frame
                    TimedFrame timedFrame = freeFrameQueue.poll();
                    //2.抓取一帧Bitmap
                    Bitmap bitmap = captureBitmap();
                    // A recycled frame keeps its pixel buffer, and the new bitmap's pixels are
                    // written over it from position 0, which assumes the layout's size and pixel
                    // format are unchanged since the frame was made.
                    if (timedFrame == null) {
                        //创建一个新Frame
                        Frame frame = VideoUtils.bitmapToFrame(bitmap, 4);
                        timedFrame = new TimedFrame((currentMillis - startTime) * 1000, frame);
                    } else {
                        //用bitmap对应的数据替换掉frame的buffer.
                        bitmap.copyPixelsToBuffer(timedFrame.getFrame().image[0].position(0));
                        timedFrame.setTimestamp((currentMillis - startTime) * 1000);
                    }
                    //这里需要搞清楚两个queue的意思，第一个queue相当于标准流水线，第二个queue相当于场地中垃圾站，回收的瑕疵品可以溶解并利用.
                    frameQueue.offer(timedFrame);
                }
            }

        }

        public void setRunning(boolean running) {
            this.running = running;
        }
    }

    /**
     * Checks isEmpty before take, so with this single consumer take never waits; the loop keeps
     * spinning while the queue is empty.
     */
    class RecordThread extends Thread {

        boolean running = true;
        /** The recorder this thread records into and finishes; a later recording has its own. */
        FFmpegFrameRecorder recorder = AnimatorRecorderActivity.this.recorder;

        public RecordThread() {
        }

        @Override
        public void run() {
            TimedFrame timedFrame = null;
            while (running) {
                if (!frameQueue.isEmpty()) {
                    AppLogger.error(AnimatorRecorderActivity.class.getSimpleName(), "queue left size" + frameQueue.size());
                    try {
                        //1.阻塞式获取一帧
                        timedFrame = frameQueue.take();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //2.设置录制器时间戳
                    if (recorder != null) {
                        long t = timedFrame.getTimestamp(); //微秒
                        // The recorder's timestamp only moves forward: with the recorder at 80000
                        // µs, a frame stamped 120000 sets it to 120000, while an equal or earlier
                        // stamp leaves it unchanged.
                        if (t > recorder.getTimestamp()) {
                            recorder.setTimestamp(t);
                        }
                        //3.录制一帧
                        try {
                            recorder.record(timedFrame.getFrame());
                            AppLogger.error(AnimatorRecorderActivity.class.getSimpleName(), "after record queue left size" + frameQueue.size());
                        } catch (FrameRecorder.Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //4.回收frame
                    freeFrameQueue.offer(timedFrame);
                }
            }
            // Reached only after running is cleared by endRecord or onDestroy. endRecord has already
            // cleared the activity's recorder, so the next startRecord creates a new file.
            try {
                // stop finishes writing the file, and release then frees the recorder's native
                // FFmpeg resources.
                recorder.stop();
                recorder.release();
            } catch (FrameRecorder.Exception e) {
                e.printStackTrace();
            }
            recorder = null;
            // Frames still queued when the loop ends are dropped without being written.
            frameQueue.clear();
            AppLogger.error(AnimatorRecorderActivity.class.getSimpleName(), "结束录制");

        }

        public void setRunning(boolean running) {
            this.running = running;
        }
    }


    @Override
    public void onDestroy() {
        // Only the running flags are cleared; each thread leaves its loop on its own, and a
        // running record thread then stops and releases its recorder.
        super.onDestroy();
        if (previewThread != null) {
            previewThread.setRunning(false);
        }
        if (grabThread != null) {
            grabThread.setRunning(false);
        }
        if (recordThread != null) {
            recordThread.setRunning(false);
        }
    }

    final void initRecorder() {
        // A name built from the current time in milliseconds gives each recording its own file,
        // and any file already at that path is deleted first.
        String ffmpeg_link = VideoUtils.getVideoDirPath() + "baike_" + System.currentTimeMillis() + ".mp4";
        AppLogger.error(AnimatorRecorderActivity.class.getSimpleName(), "视频路径:" + ffmpeg_link);
        File file = new File(ffmpeg_link);
        if (file.exists()) {
            file.delete();
        }
        // The frame size is the studio layout's current width and height, so this has to run after
        // the layout is measured; the last argument is the audio channel count, 1.
        recorder = new FFmpegFrameRecorder(ffmpeg_link, mAnimatorStudioFl.getWidth(), mAnimatorStudioFl.getHeight(), 1);
        recorder.setFormat("mp4");
        recorder.setVideoQuality(00);
        // These are x264 encoder options: crf 51 is the top of its 0 to 51 range, giving the
        // lowest quality and smallest output, and the superfast preset with zerolatency tuning
        // keeps encoding quick.
        recorder.setVideoOption("crf", "51");
        recorder.setVideoOption("preset", "superfast");
        recorder.setVideoOption("tune", "zerolatency");
        try {
            recorder.start();
        } catch (FrameRecorder.Exception e) {
            e.printStackTrace();
        }
    }


}
