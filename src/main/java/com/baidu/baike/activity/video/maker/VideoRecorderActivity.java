/*
 * Records a video as a series of camera-plus-microphone segments and merges them into one MP4
 * whose path is handed back to the caller. After permissions are granted, a camera HandlerThread
 * opens the device and posts MSG_CAMERA_READY to the main-thread handler. That handler configures
 * parameters, restarts the frame thread, attaches the preview and creates an FFmpegFrameRecorder
 * on a worker thread. While recording, preview callbacks push timestamped NV21 frames into
 * m_frames_in. FrameProcessingThread rotates and crops them into the recorder, and
 * AudioRecordRunnable feeds PCM samples to the same recorder. Each stop closes the segment's temp
 * file and appends its path to m_videoPathList, and finishing runs SaveVideoTask to merge the
 * list.
 */
package com.baidu.baike.activity.video.maker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.Area;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.view.ProgressView;
import com.baidu.baike.activity.video.view.ProgressView.ProgressState;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.baike.common.permission.PermissionConstants;
import com.baidu.baike.common.permission.PermissionHelper;
import com.baidu.baike.common.util.ClickUtils;
import com.baidu.baike.common.util.TimeUtils;
import com.baidu.baike.common.widget.dialog.CustomDialogBuilder;
import com.baidu.baike.video.FixedRatioCroppedTextureView;
import com.baidu.baike.video.TimedFrame;
import com.baidu.baike.video.VideoMerger;
import com.baidu.baike.video.VideoSession;
import com.baidu.baike.video.VideoUtils;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import app.home.launch.ScreenUtils;
import app.log.AppLogger;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.bytedeco.javacv.FFmpegFrameFilter;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.FrameFilter;
import org.bytedeco.javacv.FrameRecorder;

/**
 * 录制视频页
 */
public class VideoRecorderActivity extends BaseTitleActivity implements
        TextureView.SurfaceTextureListener, View.OnClickListener, View.OnTouchListener,
        PermissionHelper.PermissionCallback {

    /** 按下录制 */
    private static final int MSG_TOUCH_RECORD = 1;

    /** 停止录制 */
    private static final int MSG_STOP_RECORDING = 2;
    /** video recorder 就绪 */
    private static final int MSG_RECORDER_READY = 3;
    private static final int MSG_RECORDER_RELEASED = 4;
    /** requestCode of request permissions */
    private static final int REQUEST_CODE_PERMISSIONS = 5;
    /** 摄像头状态还原 */
    private static final int MSG_CAMERA_STATE_RESET = 6;
    /** 摄像头准备就绪 */
    private static final int MSG_CAMERA_READY = 7;
    /** 摄像头装载失败 */
    private static final int MSG_CAMERA_FAILED = 8;
    private static final int MSG_FLASH_OFF = 9;
    private static final int MSG_CAMERA_RESET = 10;
    /** 摄像头刷新失败 */
    private static final int MSG_REFRESH_FAILED = 11;
    /**
     * Intent extra key under which createResultIntent stores the merged video path.
     */
    private static final String EXTRA_VIDEO_PATH = "video_path";
    /**
     * Starting preview size requested from the camera; configureCameraParameters replaces both
     * values with the closest supported size.
     */
    private static final int DEFAULT_PREVIEW_WIDTH = 640;
    private static final int DEFAULT_PREVIEW_HEIGHT = 480;

    /** ***** 设备及其参数的基本变量 ****** */
    private static final String logTag = VideoRecorderActivity.class.getSimpleName();

    /** for keeping the screen on */
    private PowerManager m_powerManager = null;
    /**
     * Screen-bright wake lock acquired in onCreate, released in onPause and re-acquired in
     * resumeCamera, so the screen stays on only while the page is in front.
     */
    private PowerManager.WakeLock m_wakeLock = null;

    /** UI上的TimerHandler */
    Handler m_recordTimerHandler = null;

    /** 合并后视频的路径 */
    private String m_resultVideoPath;

    /** 视频合并中 */
    private boolean m_isCombining;

    /** 录制进度 */
    private ProgressView m_progressView;
    /** 进度条上的文字 */
    private TextView m_progressText;

    FrameLayout m_mainView;
    FixedRatioCroppedTextureView m_cameraPreview;
    private List<String> m_supportedFocusModes;
    Bitmap m_focusBitmap;

    /**
     * Frames waiting to be filtered and encoded, bounded at 10 in onCreate; when full, the preview
     * callback's offer fails and the frame is dropped.
     */
    LinkedBlockingQueue<TimedFrame> m_frames_in;
    /**
     * Frames already encoded; bounded at 2, so offers after the second fail and nothing is kept
     * beyond that.
     */
    LinkedBlockingQueue<TimedFrame> m_frames_out;
    /**
     * Count of frames accepted into m_frames_in, written from the preview callback and only read
     * for the progress log.
     */
    int m_totalFrameCnt;
    /**
     * Frames that went through filter and recorder; used with m_totalProcessTime to log the
     * average cost per frame.
     */
    private int m_processedFrameCnt;
    private long m_totalProcessTime;
    private FrameProcessingThread m_frameThread;
    private Thread m_audioThread;
    /** videoRecorder对象 */
    volatile FFmpegFrameRecorder m_videoRecorder;

    /**
     * Temp MP4 of the segment being recorded; finishVideoRecording deletes it when the session
     * ends without success.
     */
    private File m_tempMp4File;//当前录制片段的临时文件

    /**
     * Wall-clock start of the current segment in ms; the preview callback and stopRecording add
     * the time since it to m_recordedDuration.
     */
    long m_recordStartTime;

    Camera m_camera;

    private ImageView m_btnLeft;
    private ImageView m_btnFlash;
    private ImageView m_btnSwitch;

    ImageView m_btnRollback;
    ImageView m_btnRecord;
    ImageView m_btnFinish;
    VideoSession m_session;
    ImageView m_btnUpload;

    /** 当前录制片段的临时mp4路径 */
    public String m_tempMp4Path;

    /** 设置视频宽度 */
    private int m_videoWidth = 480;

    /** 设置视频高度 */
    private int m_videoHeight = 270;

    /***** 摄像头分辨率变量 ********/
    int m_cameraWidth = DEFAULT_PREVIEW_WIDTH;

    /**
     * Preview size is kept in camera orientation (landscape), which is why the texture view gets
     * height and width swapped.
     */
    int m_cameraHeight = DEFAULT_PREVIEW_HEIGHT;

    private DisplayMetrics m_displayMetrics = new DisplayMetrics();
    ArrayList<String> m_videoPathList = new ArrayList<String>();

    private boolean m_mergingOk = false;

    /** 音频录制线程是否继续运行 */
    private volatile boolean mIsCycle = true;

    /**
     * Set when a segment starts; stopRecording adds the segment's elapsed time only while this is
     * true.
     */
    boolean m_isTiming = false;
    private Parameters m_cameraParameters = null;

    private int m_cameraId = 0;

    /**
     * True once the user has recorded or restored at least one segment; it gates the quit dialog
     * and saveRecording.
     */
    boolean m_recordingStarted = false;
    /**
     * True only while m_videoRecorder has been started successfully; releaseVideoRecorder clears
     * it so the next segment gets a new file.
     */
    boolean m_started = false;
    /**
     * True between startRecording and stopRecording; the preview callback and audio loop only hand
     * data to the recorder while it is set.
     */
    boolean m_isRecording = false;
    /**
     * Remembered torch state so updateFlashButton can turn the torch back on after the camera is
     * reopened.
     */
    private boolean m_flashOn = false;
    /**
     * First tap on rollback sets this and marks the last segment; a second tap while it is set
     * deletes that segment.
     */
    private boolean m_rollbacking = false;

    /** 在保存数据 */
    private boolean m_saving = false;

    /** 是否开始保存数据 */
    boolean m_saveStarted = false;

    /**
     * Guards startPreview and stopPreview so each camera call is made only once per state change.
     */
    private boolean m_previewStarted = false;
    /**
     * True once total recorded time reaches m_minRecordDuration; the finish button refuses to save
     * until then.
     */
    boolean m_enoughTime = false;

    /**
     * Created lazily on first open and then reused, so camera switches open on the same thread.
     */
    private CameraHandlerThread m_cameraThread = null;
    /**
     * Toggle for the record button: false means the next click starts a segment, true means it
     * stops one.
     */
    boolean m_recordTouchDown = false;
    /**
     * 120000 ms is the two-minute cap; 30000 ms below is the minimum before the finish button
     * works.
     */
    long m_maxRecordDuration = 120000l;
    long m_minRecordDuration = 30000l;

    /** 已经取消了触摸事件 */
    boolean m_touchCancelled = false;

    /**
     * Main-thread handler that runs m_runnable.
     */
    Handler m_hdlr = new Handler();
    /**
     * Polling task that enables the finish button once the minimum duration is reached and
     * reschedules itself every 30 ms.
     */
    Runnable m_runnable = new Runnable() {

        @Override
        public void run() {
            /** 到达时间最小值才可打开完成 */
            if (m_recordedDuration >= m_minRecordDuration) {
                // Highlights the finish button only if the user has not cancelled the touch.
                m_enoughTime = true;
                m_btnFinish.setSelected(!m_touchCancelled);
            }
            // Stops polling after a cancelled touch or once the two-minute cap is reached.
            if (m_touchCancelled || m_recordedDuration >= m_maxRecordDuration) {
                return;
            }
            m_hdlr.postDelayed(m_runnable, 30);
        }
    };

    /***** 视频时长设置变量 *****/
    /** ms 当前视频的录制时长 */
    long m_recordedDuration = 0l;

    /**
     * Launches the recorder from another activity without waiting for a result.
     */
    public static void startActivity(Activity i_activity) {
        Intent intent = new Intent(i_activity, VideoRecorderActivity.class);
        i_activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        VideoUtils.init();

        // Queue capacities bound memory: at most 10 raw preview frames wait for encoding.
        m_frames_in = new LinkedBlockingQueue<TimedFrame>(10);
        m_frames_out = new LinkedBlockingQueue<TimedFrame>(2);

        setContentView(R.layout.activity_video_recorder);

        m_powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen bright while recording; released again in onPause and onDestroy.
        m_wakeLock = m_powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, logTag);
        m_wakeLock.acquire();

        getWindowManager().getDefaultDisplay().getMetrics(m_displayMetrics);

        m_recordedDuration = 0l;

        // Handler must exist before initLayout and before any camera message is posted;
        // initHandler also starts the first frame thread.
        initHandler();
        initLayout();

        //读取上次暂存的视频片段
        m_videoPathList = VideoUtils.loadVideoPathList();
        // Restores segments saved by onStop of an earlier session; offering to resume only makes
        // sense if at least one exists.
        if (m_videoPathList != null && m_videoPathList.size() > 0) {

            // A single missing or invalid file discards the whole list, because a merge needs
            // every segment.
            boolean isAllExisted = true;
            for (String videoPath : m_videoPathList) {
                if (!VideoUtils.isValidVideoFile(videoPath)) {
                    isAllExisted = false;
                    break;
                }
            }
            //全部片段都合法才弹出提示
            if (isAllExisted) {
                showLastTempVideoDialog();
            } else {
                m_videoPathList.clear();//有片段不合法，需要清空
            }

        }

    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // All touches are swallowed until a recorder has started or recording has begun.
        if (!m_started && !m_recordingStarted) {
            return false;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 确定是否退出编辑页面，还是继续编辑
     */
    @Override
    public void onBackPressed() {
        // Back is ignored while the record button is held down or a merge is running, so neither
        // can be cut off mid-way.
        if ((!m_recordTouchDown) && (!m_isCombining)) {
            if (m_recordingStarted && (!m_progressView.isEmpty())) {
                showQuitDialog();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }

    }

    @Override
    public void onActivityResult(int i_requestCode, int i_resultCode, Intent i_data) {
        super.onActivityResult(i_requestCode, i_resultCode, i_data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Logged at error level so the destroy shows up in filtered logs.
        AppLogger.error("onDestroy");
        /** 销毁的时候，release当前运行的音视频线程 */
        m_recordingStarted = false;
        // Clearing mIsCycle ends the audio loop; releaseResources then joins that thread, which
        // would otherwise block.
        mIsCycle = false;
        // Stops the recorder, joins audio, stops frame processing in the background and releases
        // the camera.
        releaseResources();
        if (m_progressLayout != null) {
            hideProgress();
            m_progressLayout = null;
        }
        m_camera = null;

        if (m_wakeLock != null) {
            m_wakeLock.release();
            m_wakeLock = null;
        }

        VideoUtils.release();
    }

    @Override
    public void onPause() {
        super.onPause();

        AppLogger.info("------------- onPause");

        // Released here and re-acquired in resumeCamera when the page comes back.
        if (m_wakeLock != null) {
            m_wakeLock.release();
            m_wakeLock = null;
        }
        // A segment in progress is stopped through the handler so it is closed and added to the
        // list before the camera goes away.
        if (m_isRecording) {
            m_recordTimerHandler.sendEmptyMessage(MSG_STOP_RECORDING);
        }
        // The camera is released on every pause; onResume reopens it through resumeCamera.
        releaseCameraDevice();
        m_recordTouchDown = false;

    }

    @Override
    protected void onStop() {
        super.onStop();
        AppLogger.error("mVideoPathList.size() = " + m_videoPathList.size());
        // Persists segment paths so a later onCreate can offer to resume them.
        VideoUtils.saveVideoPathList(m_videoPathList);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 重启camera
     */
    private void resumeCamera() {
        AppLogger.info("------------- onResume");
        // onPause set the lock to null, so it is recreated here rather than reused.
        if (m_wakeLock == null) {
            m_wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, logTag);
            m_wakeLock.acquire();
        }
        if (m_isCombining) {
            showProgress();
        } else {
            //拼接视频的过程中的加载进度布局

            try {
                if (m_progressLayout != null) {
                    hideProgress();
                    m_progressLayout = null;
                }
            } catch (Exception i_e) {
                AppLogger.exception(logTag, i_e.getMessage(), i_e);
            }

        }
        // Opens the camera asynchronously; success arrives later as MSG_CAMERA_READY.
        initCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Camera and microphone are opened only once all recording permissions are granted;
        // otherwise onPermissionsGranted or onPermissionsDenied continues.
        if (!PermissionHelper.hasPermissions(this, PermissionConstants.VIDEO_RECORD_PERMISSIONS)) {                             //6.0权限问题
            ActivityCompat.requestPermissions(this, PermissionConstants.VIDEO_RECORD_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        } else {
            resumeCamera();
        }

    }

    /**
     * 打开本地暂存视频的dialog
     */
    private void showLastTempVideoDialog() {
        CustomDialogBuilder l_mLoadVideoFailDlg = new CustomDialogBuilder(this);
        l_mLoadVideoFailDlg.setMessage(R.string.mv_last_temp_video_title);

        l_mLoadVideoFailDlg.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Rebuilds the progress bar from the restored files; a negative result means at
                // least one file could not be read.
                int duration = computeVideoDuration();
                // On failure the restored list is dropped, so the user starts from zero.
                if (duration < 0) {
                    m_videoPathList.clear();
                } else {
                    m_recordedDuration = duration;
                    m_recordingStarted = true;
                    // Example: restored segments totalling 18000 ms stay below the 30000 ms
                    // minimum, so the finish button is shown but not selected.
                    m_enoughTime = m_recordedDuration >= m_minRecordDuration;
                    m_btnFinish.setSelected(m_enoughTime);
                    m_btnFinish.setVisibility(View.VISIBLE);
                    m_btnRollback.setVisibility(View.VISIBLE);
                    m_btnUpload.setVisibility(View.GONE);
                }

            }
        });
        l_mLoadVideoFailDlg.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                m_videoPathList.clear();

            }
        });

        l_mLoadVideoFailDlg.setCancelable(true);
        l_mLoadVideoFailDlg.show();

    }

    /**
     * 根据视频的列表长度，设置进度条
     */
    final int computeVideoDuration() {
        AppLogger.debug("setProgressBarFromVideos");
        // Returns -1 for a missing list, an unreadable file, or a file without a video track, so
        // callers treat all three as a failure.
        if (m_videoPathList == null) {
            return -1;
        }
        // sum is cumulative, so timeList holds each segment's end position on the bar rather than
        // its length.
        double sum = 0;
        LinkedList<Double> timeList = new LinkedList<Double>();
        for (int i = 0; i < m_videoPathList.size(); i++) {
            String path = m_videoPathList.get(i);
            Movie m = null;
            try {
                // mp4parser reads the segment's container; any parse error aborts the whole
                // computation.
                m = MovieCreator.build(path);
            } catch (Exception i_e) {
                i_e.printStackTrace();

                AppLogger.info("zeor len movie " + i);
                return -1;
            }
            for (Track t : m.getTracks()) {
                //只用到了视频
                if (t.getHandler().equals("vide")) {
                    // Track duration is in timescale units; for example 270000 units at timescale
                    // 90000 gives 3000 ms. Two segments of 3000 and 2000 ms give timeList [3000,
                    // 5000] and a sum of 5000.
                    sum = sum + 1.0 * t.getDuration() * 1000 / t.getTrackMetaData().getTimescale();

                    timeList.add(sum);

                }

            }
        }
        // Requires exactly one video track per path, so the bar marks line up with the list used
        // for rollback and merging.
        if (timeList.size() > 0 && timeList.size() == m_videoPathList.size()) {
            m_progressView.setTimeList(timeList);
            /**
             * 刷新进度条
             */
            m_progressView.invalidate();
            return (int) sum;
        } else {
            return -1;
        }
    }

    private void initLayout() {
        AppLogger.debug("initLayout");

        initProgressView();
        showProgress();

        m_mainView = (FrameLayout) findViewById(R.id.record_view_fl);
        m_cameraPreview = (FixedRatioCroppedTextureView) findViewById(R.id.camera_preview);
        // Preview size is passed as height, width because the camera delivers landscape frames
        // that are shown rotated.
        m_cameraPreview.setPreviewSize(m_cameraHeight, m_cameraWidth);
        m_cameraPreview.setCroppedSize(m_videoWidth, m_videoHeight);
        int windowWidth = ScreenUtils.getScreenWidth(this);
        m_mainView.getLayoutParams().width = windowWidth;
        // Makes the preview area match the 480:270 output ratio; a 1080 px wide screen gives a
        // height of 1080 / 480 * 270 = 607.
        m_mainView.getLayoutParams().height = (int) (1.0f * windowWidth / m_videoWidth * m_videoHeight);
        m_cameraPreview.setSurfaceTextureListener(this);
        // Any touch on the preview triggers focusAt; returning false leaves the event unconsumed.
        m_cameraPreview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View i_v, MotionEvent i_event) {

                focusAt((int) i_event.getX(), (int) i_event.getY());

                return false;
            }
        });

        m_progressView = (ProgressView) findViewById(R.id.progress_recorder);
        m_progressView.setTimeTickListener(new ProgressView.TimeTickListener() {

            @Override
            public void onTick(int i_second) {
                // Shows remaining time, e.g. at tick 45 the label reads (120000 - 45000) / 1000 =
                // 75 seconds.
                m_timeRemainVew.setText(TimeUtils.formatSeconds((int) ((m_maxRecordDuration - i_second * 1000L) / 1000)));
            }

        });

        m_btnRollback = (ImageView) findViewById(R.id.btn_recorder_rollback);
        m_btnRollback.setVisibility(View.GONE);
        m_btnRollback.setOnClickListener(this);
        m_btnRecord = (ImageView) findViewById(R.id.btn_recorder_video);
        m_btnRecord.setOnClickListener(this);
        m_btnFinish = (ImageView) findViewById(R.id.btn_recorder_finish);
        m_btnFinish.setSelected(false);
        m_btnFinish.setVisibility(View.GONE);
        m_btnFinish.setOnClickListener(this);

        m_btnLeft = (ImageView) findViewById(R.id.video_btn_left);
        m_btnLeft.setOnClickListener(this);
        m_btnUpload = (ImageView) findViewById(R.id.btn_goto_upload);
        m_btnUpload.setOnClickListener(this);

        m_btnFlash = (ImageView) findViewById(R.id.button_flash);

        m_btnSwitch = (ImageView) findViewById(R.id.button_switch);

        PackageManager packageManager = getPackageManager();
        // The switch button is shown only when a front camera exists.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            m_btnSwitch.setVisibility(View.VISIBLE);
        }
        /***
         * 最多录制2分钟时间
         */
        m_timeRemainVew = (TextView) findViewById(R.id.time_remain_tv);
        m_timeRemainVew.setText(TimeUtils.formatSeconds((int) (m_maxRecordDuration / 1000)));

    }

    /**
     * 确定退出编辑页
     */
    private void showQuitDialog() {
        CustomDialogBuilder l_mLoadVideoFailDlg = new CustomDialogBuilder(this);
        l_mLoadVideoFailDlg.setMessage(R.string.mv_quit_confirm);

        l_mLoadVideoFailDlg.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_OK);
                finish();

            }
        });
        l_mLoadVideoFailDlg.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        l_mLoadVideoFailDlg.setCancelable(true);
        l_mLoadVideoFailDlg.show();

    }

    private void initHandler() {
        // Every message is handled on the main thread, so UI changes made from worker threads go
        // through this handler.
        m_recordTimerHandler = new Handler() {
            @Override
            public void handleMessage(Message i_msg) {
                super.handleMessage(i_msg);
                switch (i_msg.what) {
                    case MSG_TOUCH_RECORD:
                        startRecording();
                        break;
                    case MSG_STOP_RECORDING:
                        if (m_isRecording) {
                            stopRecording(false);

                        }
                        break;
                    case MSG_RECORDER_READY:
                        /**
                         * 防止连续两次开启音视频线程
                         */
                        startAudioThread();
                        break;
                    case MSG_CAMERA_STATE_RESET:
                        updateFlashButton();
                        break;
                    case MSG_CAMERA_READY:
                        // Arrives from the camera thread once Camera.open has returned, whether or
                        // not it succeeded.
                        refreshCameraLayout();
                        break;
                    case MSG_REFRESH_FAILED:
                        handleCameraRefreshFailed();
                        break;
                    case MSG_CAMERA_FAILED:
                        handleCameraFailed();
                        break;
                    default:
                        break;
                }
            }

        };

        // The frame thread first starts at creation, before any camera is open. refreshCameraLayout
        // restarts it once the camera is configured.
        startFrameProcessor();
    }

    final void handleCameraFailed() {
        AppLogger.debug("handleCameraFailed");
        showToast(R.string.open_camera_failed);
        finish();
    }

    final void handleCameraRefreshFailed() {

        showToast(R.string.open_camera_refresh_failed);
        finish();
    }

    /**
     * 创建或者刷新界面
     */
    final void refreshCameraLayout() {
        AppLogger.debug("refreshCameraLayout");
        try {
            // Any failure while applying parameters finishes the page via MSG_REFRESH_FAILED.
            configureCameraParameters();

        } catch (Exception i_e) {
            i_e.printStackTrace();
            m_recordTimerHandler.sendEmptyMessage(MSG_REFRESH_FAILED);
            return;
        }
        // Re-enables camera switching, which onClick disabled while the camera was reopening.
        m_btnSwitch.setOnClickListener(VideoRecorderActivity.this);

        // The frame thread is restarted so its filter follows the current camera id and size.
        stopFrameProcessor();
        // Restarting makes the new thread read the current m_cameraId and preview size when it
        // builds its rotate and crop filter.
        startFrameProcessor();

        // The texture may not exist yet; if not, onSurfaceTextureAvailable attaches the preview
        // later.
        SurfaceTexture previewTexture = m_cameraPreview.getSurfaceTexture();
        if (previewTexture != null) {
            setupPreview(previewTexture);
        }
        AppLogger.info("update flase state");
        // Flash state is refreshed through the handler after parameters are set, which can restore
        // the torch on the reopened camera.
        m_recordTimerHandler.sendEmptyMessageDelayed(MSG_CAMERA_STATE_RESET, 0);

        // The recorder is created off the main thread because FFmpegFrameRecorder.start writes
        // file headers and loads native code.
        if (!m_started) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    initRecorder();
                }
            }).start();
        }
    }

    @TargetApi(14)
    private void configureCameraParameters() {

        if (m_camera != null) {
            //设置调整后的camera尺寸
            Size size = VideoUtils.getOptimalPreviewSize(m_cameraParameters.getSupportedPreviewSizes(), m_cameraWidth, m_cameraHeight);
            // Picks the supported preview size closest to the current request and stores it as the
            // new camera size.
            AppLogger.info(size.width + " " + size.height);
            if (size != null) {
                m_cameraWidth = size.width;
                m_cameraHeight = size.height;
                m_cameraPreview.setPreviewSize(m_cameraHeight, m_cameraWidth);
                m_cameraPreview.requestLayout();
            }

            // The chosen size must be set on the parameters before setParameters for frames to
            // match the buffer allocated in setupPreview.
            m_cameraParameters.setPreviewSize(m_cameraWidth, m_cameraHeight);

            // Chooses an fps range near 30 fps before the parameters are applied.
            setOptimalPreviewFpsRange();
            // Rotates the on-screen preview only; recorded frames are rotated separately by the
            // filter in FrameProcessingThread.
            m_camera.setDisplayOrientation(VideoUtils.getDisplayOrientation(this, m_cameraId));
            // Kept for focusAt, which checks it for auto focus.
            m_supportedFocusModes = m_cameraParameters.getSupportedFocusModes();
            if (m_supportedFocusModes != null) {
                // Continuous-picture focus is preferred over continuous-video when both exist.
                if (m_supportedFocusModes.contains(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    m_cameraParameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (m_supportedFocusModes.contains(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    m_cameraParameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
            }

            // One setParameters call applies size, fps range and focus mode together.
            m_camera.setParameters(m_cameraParameters);
        } else {
            // Reached when Camera.open failed in openCameraDevice and left m_camera null.
            finish();
        }
    }

    /**
     * 设置预览帧率
     */
    private void setOptimalPreviewFpsRange() {
        AppLogger.debug("setOptimalPreviewFpsRange");
        // Ranges are in thousandths of fps, so 30000 means 30 fps.
        List<int[]> supportedPreviewFpsRange = m_cameraParameters.getSupportedPreviewFpsRange();
        int[] finalRange = null;
        // Goal is a range whose minimum and maximum are both as close to 30 fps as possible.
        int expectedFps = 30000;
        int minGapDiff = Integer.MAX_VALUE;
        int maxGapDiff = Integer.MAX_VALUE;
        for (int[] range : supportedPreviewFpsRange) {
            // A range is taken only if neither bound is farther from 30000 than the current best;
            // on a tie the later one wins. For [15000,30000] then [30000,30000], the first gives
            // gaps 15000/0 and the second 0/0, so the second is chosen.
            if (Math.abs(expectedFps - range[Parameters.PREVIEW_FPS_MAX_INDEX]) <= maxGapDiff && Math.abs(expectedFps - range[Parameters.PREVIEW_FPS_MIN_INDEX]) <= minGapDiff) {
                maxGapDiff = Math.abs(expectedFps - range[Parameters.PREVIEW_FPS_MAX_INDEX]);
                minGapDiff = Math.abs(expectedFps - range[Parameters.PREVIEW_FPS_MIN_INDEX]);
                finalRange = range;
            }
        }
        AppLogger.info(finalRange[0] + " " + finalRange[1]);
        m_cameraParameters.setPreviewFpsRange(finalRange[0], finalRange[1]);
    }

    /**
     * 如果有手电筒功能时，更新button
     */
    final void updateFlashButton() {
        // Runs only when a camera is open; parameters are fetched lazily if they were never
        // loaded.
        if (m_camera != null) {
            if (m_cameraParameters == null) {
                m_cameraParameters = m_camera.getParameters();
            }

            // The flash button is offered only when torch mode is supported, since recording needs
            // steady light rather than a flash.
            if (m_cameraParameters != null && m_cameraParameters.getSupportedFlashModes() != null && m_cameraParameters.getSupportedFlashModes().contains(Parameters.FLASH_MODE_TORCH)) {

                if (m_btnFlash.getVisibility() != View.VISIBLE) {
                    m_btnFlash.setVisibility(View.VISIBLE);
                    m_btnFlash.setOnClickListener(this);
                }
                // Re-applies the torch after a camera reopen so the remembered state holds.
                if (m_flashOn && m_camera != null) {
                    m_cameraParameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                    m_camera.setParameters(m_cameraParameters);
                }
            } else {
                m_btnFlash.setVisibility(View.GONE);
                m_btnFlash.setOnClickListener(null);
            }
        }
    }

    private void startFrameProcessor() {
        // Starts a thread only when none is held; stopFrameProcessor sets the field to null so the
        // next call makes a new one.
        if (m_frameThread == null) {
            m_frameThread = new FrameProcessingThread();
            m_frameThread.start();
        }
    }

    final void stopFrameProcessor() {
        // Ask to stop, then join; the thread drains any queued frames before it exits, so the join
        // waits for them to be encoded.
        if (m_frameThread != null && m_frameThread.isRunning()) {
            m_frameThread.requestStop();
            /** 等待线程结束 */
            try {
                // Blocks until the thread exits; releaseResources calls this on an io thread so
                // the main thread does not wait.
                m_frameThread.join();
            } catch (InterruptedException i_e) {
                i_e.printStackTrace();
            }
            m_frameThread = null;
        }
        // Queues are cleared even when no thread was running, so stale frames never reach the next
        // thread.
        m_frames_in.clear();
        m_frames_out.clear();
    }


    @Override
    public void onPermissionsGranted(int i_requestCode, List<String> i_perms) {
        // Resumes only when every requested permission was granted in this request.
        if (i_requestCode == REQUEST_CODE_PERMISSIONS && i_perms != null && i_perms.size() == PermissionConstants.VIDEO_RECORD_PERMISSIONS.length) {
            resumeCamera();
        }
    }

    @Override
    public void onPermissionsDenied(int i_requestCode, List<String> i_perms) {
        // Returns true when it showed a dialog pointing to app settings because a permission was
        // permanently denied.
        boolean needLongPressPermission = PermissionHelper.showSettingsDialogIfPermanentlyDenied(this,
                getString(R.string.video_record_setting_tip), R.string.app_settings,
                R.string.cancel,
                m_settingsClickListener, i_perms);
        // Otherwise explains the need and lets the user retry; cancel leaves the page.
        if (!needLongPressPermission) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.open_baike)
                    .setMessage(R.string.video_record_permission_tip)
                    .setPositiveButton(R.string.ask_submit_btn_text, new DialogInterface.OnClickListener() {//选择确定按钮
                        public void onClick(DialogInterface arg0, int arg1) {
                            //首先需要判断权限是否授权
                            if (PermissionHelper.hasPermissions(VideoRecorderActivity.this,
                                    PermissionConstants.VIDEO_RECORD_PERMISSIONS)) {
                                resumeCamera();
                            }

                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {//选择取消按钮
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * Leaves the page from the settings dialog's button; the user returns through onResume after
     * changing settings.
     */
    private DialogInterface.OnClickListener m_settingsClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    };

    /**
     * 自动对焦
     */
    private void focusAt(int i_x, int i_y) {
        try {
            // Works in preview pixel space; the area comes from VideoUtils.calculateFocusArea over
            // the preview's centre with size 300.
            int maxWidth = m_cameraParameters.getPreviewSize().width;
            int maxHeight = m_cameraParameters.getPreviewSize().height;
            Rect focusRect = VideoUtils.calculateFocusArea(maxWidth / 2, maxHeight / 2, maxWidth, maxHeight, 300);

            List<Area> focusList = new ArrayList<Area>();

            // Area weight 300 of the camera API's 1..1000 range; the same list is used for focus
            // and metering.
            Area focusArea = new Area(focusRect, 300);
            focusList.add(focusArea);
            // Areas are only set when the device reports support, since setParameters can fail for
            // unsupported ones.
            if (m_cameraParameters.getMaxNumFocusAreas() > 0) {
                m_cameraParameters.setFocusAreas(focusList);
            }
            if (m_cameraParameters.getMaxNumMeteringAreas() > 0) {
                m_cameraParameters.setMeteringAreas(focusList);
            }

            // Cancels any running focus so the new areas take effect in the next autoFocus.
            m_camera.cancelAutoFocus();
            // Switches to auto mode when supported, so autoFocus does a one-shot focus on the
            // areas.
            if (m_supportedFocusModes.contains(Parameters.FOCUS_MODE_AUTO)) {
                m_cameraParameters.setFocusMode(Parameters.FOCUS_MODE_AUTO);
            }
            // Any exception, including one from parameters not loaded yet, is logged and the focus
            // request is dropped.
            m_camera.setParameters(m_cameraParameters); // 设置参数
            m_camera.autoFocus(null); // 自动对焦

        } catch (Exception i_e) {
            AppLogger.exception(logTag, i_e.getMessage(), i_e);
        }
    }

    /**
     * 停止录制
     */
    private void stopRecording(final boolean i_isSave) {
        AppLogger.debug("stopRecording");
        // Button states change at once; the expensive release happens in the background below.
        m_btnRecord.setSelected(false);

        m_btnRollback.setVisibility(View.VISIBLE);

        m_btnUpload.setVisibility(View.GONE);

        m_btnFinish.setVisibility(View.VISIBLE);

        // Second pass: once the recorder is released, the method re-runs here and saves only if
        // asked to.
        if (!m_isRecording) {
            if (i_isSave) {
                saveRecording();
            }
        } else {
            // Clearing this first stops the preview callback and audio loop from handing data to
            // the recorder being closed.
            m_isRecording = false;
            // Example: 12000 ms already recorded plus a segment started 4000 ms ago gives 16000
            // ms, still below the 30000 ms minimum.
            if (m_isTiming) {
                m_recordedDuration += System.currentTimeMillis() - m_recordStartTime;
            }
            // The finish button is selected only once the minimum is reached.
            m_enoughTime = m_recordedDuration >= m_minRecordDuration;
            m_btnFinish.setSelected(m_enoughTime);
            m_progressView.setCurrentState(ProgressState.PAUSE);
            /**
             * 防止进度条重复添加
             */
            if (m_progressView.getLastProgress() != m_recordedDuration) {
                // Adds a bar mark at the new total; the guard above skips it when the last mark
                // already equals this total.
                m_progressView.addProgress((int) m_recordedDuration);
                AppLogger.info("current movie len: " + m_recordedDuration);
            }
            showToast(getString(R.string.saving));
            // Closes the segment on an io thread, adds its path, then calls this method again on
            // the main thread where m_isRecording is false.
            Observable.fromCallable(() -> {
                releaseVideoRecorder();
                m_videoPathList.add(m_tempMp4Path);
                return true;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(i_result -> stopRecording(i_isSave));

        }

    }

    /**
     * 释放videorecorder
     */
    final synchronized void releaseVideoRecorder() {
        // Synchronized on the activity, the same lock FrameProcessingThread holds while recording,
        // so the recorder is not closed in the middle of a frame.
        AppLogger.debug("releaseVideoRecorder");
        try {
            // stop flushes and finalises the MP4; errors are only printed, and the fields below
            // are still reset.
            if (m_videoRecorder != null) {
                m_videoRecorder.stop();
                m_videoRecorder.release();
            }
        } catch (FrameRecorder.Exception i_e) {
            i_e.printStackTrace();
        }
        // Clearing m_started makes the next startRecording call initRecorder and open a new
        // segment file.
        m_started = false;
        m_videoRecorder = null;
    }

    /***
     * 存储合并视频的文件
     */
    final void saveRecording() {
        AppLogger.debug("saveRecording");
        // Only reached when a segment was recorded or restored; otherwise the page ends without a
        // result.
        if (m_recordingStarted) {
            mIsCycle = false;
            // A merge that already succeeded is returned directly instead of merging again.
            if (m_mergingOk && m_resultVideoPath != null) {
                releaseResources();
                returnResult(true);
                m_isCombining = false;
            } else {
                // m_saveStarted lets only one SaveVideoTask start; handleSaveResult clears it on
                // failure so a retry is possible.
                if (!m_saveStarted) {
                    m_saveStarted = true;
                    new SaveVideoTask().execute();
                }
            }
        } else {
            finishVideoRecording(false);
        }
    }

    /**
     * 单独线程执行存储和合并视频
     */
    public class SaveVideoTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the merge: shows the progress overlay and disables
            // controls so segments cannot change during the merge.
            m_saving = true;
            mIsCycle = false;
            // Looks up the overlay only if it was dropped earlier, so showProgress has a view to
            // reveal.
            initProgressView();

            showProgress();

            // Blocks back presses and clicks while the merge runs.
            m_isCombining = true;

            // Record, rollback and finish stay disabled until the merge fails or the page
            // finishes.
            m_btnRecord.setEnabled(false);
            m_btnRollback.setEnabled(false);
            m_btnFinish.setEnabled(false);
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... i_params) {
            return mergeSegments(i_params);
        }

        @Override
        protected void onPostExecute(Boolean i_result) {
            handleSaveResult(i_result);
        }

        protected Boolean mergeSegments(final Void... i_params) {
            // Spins until the frame thread has taken every queued frame, so no preview frame is
            // still waiting when merging starts.
            while (!m_frames_in.isEmpty()) {
                AppLogger.info("waiting for frame queue");
                continue;
            }
            // Output name uses the current time in ms, e.g. baike_<millis>.mp4 in the output
            // directory.
            m_resultVideoPath = VideoUtils.getOutputVideoDir() + "baike_" + System
                    .currentTimeMillis() + ".mp4";
            // Any leftover file with that name is removed before writing.
            if (new File(m_resultVideoPath).exists()) {
                new File(m_resultVideoPath).delete();
            }
            // A single segment goes through mergeVideo on its own; two or more are joined in list
            // order.
            if (m_videoPathList.size() == 1) {
                return VideoMerger.mergeVideo(m_videoPathList
                        .get(0), m_resultVideoPath);
            }
            // Returns the merger's success flag to onPostExecute.
            return VideoMerger.mergeVideos(m_videoPathList, m_resultVideoPath);
        }

        protected void handleSaveResult(final Boolean i_tag) {
            // On failure every guard is reset and controls re-enabled so the user can try
            // finishing again.
            if (!i_tag) {
                m_isCombining = false;
                m_saving = false;
                m_saveStarted = false;

                m_btnRecord.setEnabled(true);
                m_btnRollback.setEnabled(true);
                m_btnFinish.setEnabled(true);

                //合并失败时关闭进度框
                try {
                    if (m_progressLayout != null) {
                        hideProgress();
                        m_progressLayout = null;
                    }
                } catch (Exception i_e) {
                    AppLogger.exception(logTag, i_e.getMessage(), i_e);
                }
            } else {
                // On success resources are freed and returnResult sets the path as the result and
                // finishes the page.
                releaseResources();
                m_mergingOk = true;
                returnResult(true);
                m_isCombining = false;
            }
        }
    }

    /**
     * @param i_isSuccess 是否成功了
     */
    public void finishVideoRecording(boolean i_isSuccess) {
        AppLogger.debug("videoTheEnd");
        releaseResources();
        // On failure the current temp segment is deleted before leaving.
        if (m_tempMp4File != null && m_tempMp4File.exists() && !i_isSuccess) {
            m_tempMp4File.delete();
        }
        returnResult(i_isSuccess);
        finish();

    }

    View m_progressLayout;

    /**
     * 进度布局是否正在显示
     *
     * @return true 正在显示
     */
    final boolean isProgressVisible() {

        // onClick ignores taps while this is true, i.e. during a merge.
        return m_progressLayout != null && m_progressLayout.getVisibility() == View.VISIBLE;

    }

    final void hideProgress() {
        if (m_progressLayout != null) {
            m_progressLayout.setVisibility(View.INVISIBLE);
        }
    }

    TextView m_timeRemainVew;

    /**
     * 显示进度
     */
    private void showProgress() {

        if (m_progressLayout != null) {
            m_progressLayout.setVisibility(View.VISIBLE);
        }

    }

    /***
     * 初始化进度框
     */
    private void initProgressView() {
        // Looked up once and cached; onDestroy and the save paths set it back to null.
        if (m_progressLayout == null) {
            m_progressLayout = findViewById(R.id.progress_layout);
            if (m_progressLayout != null) {
                m_progressText = (TextView) m_progressLayout.findViewById(R.id.video_process_progress_tv);
                m_progressText.setText(getString(R.string.video_process_progress));
            }
        }

    }

    /***
     * 返回结果intent
     *
     * @return
     */
    private Intent createResultIntent() {
        Intent intent = new Intent();
        // Carries m_resultVideoPath, which is set when a merge starts.
        intent.putExtra(EXTRA_VIDEO_PATH, m_resultVideoPath);
        return intent;
    }

    /**
     * 录制完视频返回结果
     *
     * @param i_isSuccess 是否成功
     */
    private void returnResult(boolean i_isSuccess) {
        AppLogger.debug("returnToCaller");
        // On success the saved segment list is emptied and persisted, so the next session does not
        // offer to resume merged segments.
        if (i_isSuccess) {

            //把多余缓存清掉
            m_videoPathList.clear();
            VideoUtils.saveVideoPathList(m_videoPathList);
            AppLogger.error("mVideoPath=" + m_resultVideoPath);

            // Also finishes the page; the caller receives the merged path.
            setResult(RESULT_OK, createResultIntent());
            finish();
        } else {
            showToast("录制出现错误");
        }
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        AppLogger.info("releaseResources");
        // Setting this stops any later saveRecording call from starting a new merge.
        m_saveStarted = true;

        // Stops and releases the recorder directly; exceptions are printed so the rest of the
        // cleanup still runs.
        try {
            if (m_videoRecorder != null) {
                m_videoRecorder.stop();
                m_videoRecorder.release();
            }
        } catch (Exception i_e) {
            i_e.printStackTrace();
        }

        // Join only returns once the audio loop has ended, which needs mIsCycle false or the
        // duration limit passed.
        if (m_audioThread != null) {
            try {
                m_audioThread.join();
            } catch (InterruptedException i_e) {
                AppLogger.exception(logTag, i_e.getMessage(), i_e);
            }
            m_audioThread = null;
        }

        // Frame thread shutdown waits for queued frames, so it runs on an io thread instead of
        // blocking here.
        Observable.fromCallable(() -> {
            stopFrameProcessor();
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
        // Camera release comes last; the preview callback is detached first inside releaseCamera.
        releaseCamera();
        m_videoRecorder = null;
        m_progressView.setCurrentState(ProgressState.PAUSE);
    }

    /**
     * release the camera.
     */
    private void releaseCameraDevice() {
        AppLogger.info("releaseCameradevice");
        releaseCamera();
    }

    /**
     * release the camera.
     */
    private void releaseCamera() {
        AppLogger.info("releaseCamera");
        // The callback is removed before stopping so no frame arrives on a released camera; the
        // field is nulled only after a clean release.
        if (m_camera != null) {
            try {
                m_camera.setPreviewCallbackWithBuffer(null);
                m_camera.stopPreview();
                m_camera.release();
                m_camera = null;
            } catch (Exception i_e) {
                i_e.printStackTrace();
            }
        }
    }

    /***
     * 开始录制视频
     */
    final void startRecording() {
        AppLogger.debug("startRecording");

        // A new segment invalidates any earlier merge result.
        m_mergingOk = false;
        m_resultVideoPath = null;
        if (!m_recordingStarted) {
            m_recordingStarted = true;
        }
        // ************** Prepare **************//
        if (!m_started) {
            // Runs on the main thread here; it opens a new temp file because releaseVideoRecorder
            // cleared m_started after the previous segment.
            initRecorder();
        }
        // Starts audio capture if no loop is running.
        startAudioThread();

        // Marks the segment start time that the timestamps and duration total are measured from.
        if (!m_isRecording) {
            m_recordStartTime = System.currentTimeMillis();
            m_isRecording = true;
            m_isTiming = true;
        }

        m_progressView.setCurrentState(ProgressState.START);

        if (m_rollbacking) {
            m_rollbacking = false;
        }

    }

    private void startAudioThread() {
        // A new thread is made when none exists or when the old loop was told to stop via
        // mIsCycle.
        if (m_audioThread == null) {
            m_audioThread = new Thread(new AudioRecordRunnable());
            m_audioThread.start();
        } else {
            // While mIsCycle is true the existing thread keeps reading, so a second one would
            // fight it for the microphone.
            if (!mIsCycle) {
                m_audioThread = new Thread(new AudioRecordRunnable());
                m_audioThread.start();
            }
        }
    }

    /**
     * Reads mono 16-bit 44.1 kHz audio from the microphone and feeds it to the current recorder
     * while a segment is recording.
     */
    class AudioRecordRunnable implements Runnable {

        private AudioRecord m_audioRecord;

        private ShortBuffer m_audioPacket;
        int bufferReadResult;

        private AudioRecordRunnable() {
            // getMinBufferSize returns bytes, and the same number is used as the ShortBuffer size
            // in shorts.
            int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO,
                                                          AudioFormat.ENCODING_PCM_16BIT);

            m_audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                                            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                                            bufferSize);
            // Reused for every read; its backing array is filled directly by AudioRecord.read.
            m_audioPacket = ShortBuffer.allocate(bufferSize);
        }

        @Override
        public void run() {
            // Audio priority reduces gaps in capture while the encoder threads are busy.
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            // Waits until the AudioRecord has left STATE_UNINITIALIZED, or the loop is told to
            // stop, before starting to read.
            while (mIsCycle && m_audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException i_e) {
                }
            }
            // Still uninitialised means the wait ended because mIsCycle went false, so the
            // recorder is released without reading.
            if (m_audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                m_audioRecord.release();
                return;
            }
            // Reading continues while mIsCycle holds and total time is at most 120000 + 3000 =
            // 123000 ms.
            m_audioRecord.startRecording();
            /* ffmpeg_audio encoding loop */

            while (mIsCycle && m_recordedDuration <= m_maxRecordDuration + 3000.0F) {
                // Reads also happen between segments, which keeps the microphone drained; the data
                // is only used while m_isRecording is set.
                bufferReadResult = m_audioRecord.read(m_audioPacket.array(), 0, m_audioPacket.capacity());

                // Samples go to the recorder only during a segment; other reads are discarded.
                if (m_isRecording) {

                    // Limit equals the number of shorts read, so only valid samples are encoded; a
                    // negative error code becomes 0.
                    m_audioPacket.limit(Math.max(bufferReadResult, 0));

                    if (bufferReadResult > 0) {

                        AppLogger.verbose("bufferReadResult: " + bufferReadResult);

                        try {
                            if (m_videoRecorder != null) {
                                // The recorder may be swapped or nulled between segments, hence
                                // the null check on each packet.
                                m_videoRecorder.recordSamples(m_audioPacket);
                            }
                        } catch (FrameRecorder.Exception i_e) {
                            AppLogger.verbose(i_e.getMessage());
                            i_e.printStackTrace();
                        }
                    }

                }

            }

            // Reached when the loop ends; stops and frees the microphone.
            m_audioRecord.stop();
            m_audioRecord.release();

        }
    };

    final void initRecorder() {
        AppLogger.debug("initRecorder");
        // Creates a recorder only if none is started, so repeated calls from refresh and
        // startRecording do not open two files.
        if (!m_started || m_videoRecorder == null) {

            File mp4Directory = new File(VideoUtils.getTempVideoDir());
            if (mp4Directory != null && (!mp4Directory.isDirectory())) {
                mp4Directory.mkdirs();
            }
            long position = System.currentTimeMillis();
            // Each segment gets a file named by the current time in ms in the temp directory.
            m_tempMp4Path = VideoUtils.getTempVideoDir() + position + ".mp4";
            m_tempMp4File = new File(m_tempMp4Path);
            if (m_tempMp4File.exists()) {
                m_tempMp4File.delete();
            }
            try {
                // Output is 480x270 with one audio channel; the frame thread crops frames to that
                // size.
                m_videoRecorder = new FFmpegFrameRecorder(m_tempMp4Path, m_videoWidth, m_videoHeight, 1);

                m_videoRecorder.setFormat("mp4");
                m_videoRecorder.setSampleRate(44100);
                m_videoRecorder.setFrameRate(30.0);
                m_videoRecorder.setVideoCodec(28); // H.264
                m_videoRecorder.setVideoQuality(23);
                m_videoRecorder.setVideoOption("crf", "23");
                m_videoRecorder.setVideoOption("preset", "superfast");
                m_videoRecorder.setVideoOption("tune", "zerolatency");
                // start opens the file and encoder; every failure type below leaves m_started
                // false.
                m_videoRecorder.start();

                m_started = true;
            } catch (FrameRecorder.Exception i_e) {
                i_e.printStackTrace();
                AppLogger.error("[FFmpegFrameRecorder.Exception] start error:" + i_e.getMessage());
            } catch (ExceptionInInitializerError i_e) {
                i_e.printStackTrace();
                AppLogger.error("[ExceptionInInitializerError] start error:" + i_e.getMessage());
            } catch (Exception i_e) {
                i_e.printStackTrace();
                AppLogger.error("[Exception] start error:" + i_e.getMessage());
            }
            // Sent even on failure, so audio startup is attempted either way.
            m_recordTimerHandler.sendEmptyMessage(MSG_RECORDER_READY);

            // A recorder that did not start ends the page through handleCameraFailed.
            if (!m_started) {
                m_recordTimerHandler.sendEmptyMessage(MSG_CAMERA_FAILED);
            }

        }

    }

    /**
     * Background thread whose looper owns the camera, so Camera callbacks such as preview frames
     * arrive on it instead of the main thread.
     */
    class CameraHandlerThread extends HandlerThread {

        CameraHandlerThread() {
            super("CameraHandlerThread");
            // Slightly above normal priority to keep frame delivery steady.
            setPriority(Thread.NORM_PRIORITY + 1);
            // Started in the constructor so getLooper below has a looper to return.
            start();
            // getLooper waits until the thread's looper is ready, so the handler is usable as soon
            // as construction ends.
            handler = new Handler(getLooper());
        }

        synchronized void notifyCameraReady() {
            // Hands control back to the main thread, where refreshCameraLayout configures the
            // camera.
            m_recordTimerHandler.sendEmptyMessage(MSG_CAMERA_READY);
        }

        final void openCameraDevice() {
            try {
                // A failed open only prints the error; m_camera stays null and
                // configureCameraParameters then finishes the page.
                m_camera = Camera.open(m_cameraId);
                m_cameraParameters = m_camera.getParameters();
            }
            catch (RuntimeException i_e) {
                i_e.printStackTrace();
            }
        }

        /**
         * 发送事件给摄像头线程
         */
        void requestOpenCamera() {
            // Open and notify run in order on the camera thread, so MSG_CAMERA_READY always
            // follows the open attempt.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    openCameraDevice();
                    notifyCameraReady();
                }
            });

        }

        Handler handler = null;
    }

    private void initCamera() {
        AppLogger.info("initCamera");
        // Only failures of the request itself are caught here; a failed Camera.open shows up later
        // in refreshCameraLayout.
        if (!openCamera()) {
            m_recordTimerHandler.sendEmptyMessage(MSG_CAMERA_FAILED);
        }
    }

    /**
     * 设置摄像头
     *
     * @return
     */
    private boolean openCamera() {
        AppLogger.info("setCamera");
        boolean isLoadOk = true;
        try {
            // Releases any open camera first, as when switching cameras, since a device cannot be
            // opened twice.
            releaseCamera();

            openCameraInBackground();
        } catch (Exception i_e) {
            i_e.printStackTrace();
            isLoadOk = false;

        }

        return isLoadOk;
    }

    /**
     * 另一个线程打开摄像头
     */
    private void openCameraInBackground() {
        AppLogger.info("newOpenCamara");
        // Created once and reused for later opens.
        if (m_cameraThread == null) {
            m_cameraThread = new CameraHandlerThread();
        }
        // Post happens under the thread's monitor, the same one notifyCameraReady holds.
        synchronized (m_cameraThread) {
            m_cameraThread.requestOpenCamera();
        }
    }

    /**
     * 删除最后一段视频
     */
    private void rollbackVideo() {
        AppLogger.debug("rollbackVideo");
        m_mergingOk = false;
        m_resultVideoPath = null;
        // DELETE removes the last bar mark, and getLastProgress then gives the end of the previous
        // segment as the new total.
        m_progressView.setCurrentState(ProgressState.DELETE);
        // Example: marks at 10000 and 25000 ms become one mark at 10000, so recorded time falls
        // back to 10000.
        m_recordedDuration = m_progressView.getLastProgress();

        m_rollbacking = false;
        // 更新按钮

        m_enoughTime = m_recordedDuration >= m_minRecordDuration;
        m_btnFinish.setSelected(m_enoughTime);

        // The finish button is hidden once nothing is left.
        m_btnFinish.setVisibility(m_recordedDuration > 0 ? View.VISIBLE : View.GONE);

        // With no segments left the page returns to its initial state and shows upload again.
        if (m_progressView.isEmpty()) {
            m_btnRollback.setVisibility(View.GONE);
            m_btnUpload.setVisibility(View.VISIBLE);
            m_recordedDuration = 0l;
        }

        if ((m_videoPathList != null) && (m_videoPathList.size() > 0)) {
            // The last path matches the removed bar mark; its file is deleted from storage as
            // well.
            String mVideoPath = m_videoPathList.get(m_videoPathList.size() - 1);
            m_videoPathList.remove(mVideoPath);
            if (new File(mVideoPath) != null && new File(mVideoPath).exists()) {
                new File(mVideoPath).delete();
            }
        }

    }

    @Override
    public void onClick(View i_v) {
        // Ignores double taps and any tap while a merge is running or its overlay is showing.
        if (ClickUtils.isFastDoubleClick() || isProgressVisible()
            || m_isCombining) {
            return;
        }
        int id = i_v.getId();
        if (id == R.id.video_btn_left) {
            onBackPressed();
        } else if (id == R.id.button_flash) {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) && m_camera != null) {
                if (m_cameraParameters == null) {
                    m_cameraParameters = m_camera.getParameters();
                }
                if (m_flashOn) {
                    m_flashOn = false;
                    m_btnFlash.setSelected(false);
                    m_cameraParameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                } else {
                    m_flashOn = true;
                    m_btnFlash.setSelected(true);
                    m_cameraParameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                }
                m_camera.setParameters(m_cameraParameters);
            }
        } else if (id == R.id.button_switch) {
            // Toggles between camera ids 0 and 1; the frame thread later reads the id to pick
            // front or back rotation.
            m_cameraId = (m_cameraId == 0) ? 1 : 0;

            // Switching is disabled until refreshCameraLayout re-enables it, so a second tap
            // cannot reopen the camera mid-open.
            m_btnSwitch.setOnClickListener(null);
            initCamera();
        } else if (id == R.id.btn_recorder_rollback) {
            if (m_isRecording) {
                return;
            }
            // Two-step delete: first tap marks the last segment, second tap removes it.
            if (!m_rollbacking) {
                m_progressView.setCurrentState(ProgressState.ROLLBACK);
                m_rollbacking = true;
            } else {
                rollbackVideo();
            }
        } else if (id == R.id.btn_recorder_finish) {
            if (m_isRecording) {
                return;
            }
            // The toast reports the 30-second minimum; saving only starts once m_enoughTime is
            // set.
            if (!m_enoughTime) {
                showToast(getString(R.string.min_time_tip, 30L));
            } else {
                m_isRecording = false;

                // 恢复初始状态
                if (m_rollbacking) {
                    m_rollbacking = !m_rollbacking;
                    m_btnRollback.setImageResource(R.drawable.btn_recorder_rollback);
                }

                saveRecording();
            }
        } else if (id == R.id.btn_recorder_video) {
            m_touchCancelled = false;
            if (m_saving) {
                return;
            }
            if (!m_recordTouchDown) {
                AppLogger.debug("onTouchDown");
                // Once the total exceeds the two-minute cap, no new segment can start.
                if (m_recordedDuration > m_maxRecordDuration && !m_isRecording) {
                    showToast(R.string.video_time_full);
                    return;
                } else {
                    m_enoughTime = false;
                    // Pending start and stop messages are dropped so rapid taps do not queue up
                    // conflicting commands.
                    m_recordTimerHandler.removeMessages(MSG_TOUCH_RECORD);
                    m_recordTimerHandler.removeMessages(MSG_STOP_RECORDING);
                    // Recording begins 30 ms later through MSG_TOUCH_RECORD on the handler.
                    m_recordTimerHandler.sendEmptyMessageDelayed(MSG_TOUCH_RECORD, 30);
                    m_btnRecord.setSelected(true);

                    m_btnRollback.setVisibility(View.GONE);
                    m_btnFinish.setVisibility(View.GONE);

                    m_btnUpload.setVisibility(View.GONE);
                    m_recordTouchDown = true;
                }
            } else {
                // Second click ends the segment; if recording never started, only the pending
                // start is cancelled.
                AppLogger.debug("onTouchUpCancel");
                m_recordTimerHandler.removeMessages(MSG_TOUCH_RECORD);
                m_recordTimerHandler.removeMessages(MSG_STOP_RECORDING);

                // 更新按钮
                m_btnRecord.setSelected(false);
                m_btnRollback.setVisibility(View.VISIBLE);

                m_btnFinish.setVisibility(View.VISIBLE);
                // stopRecording runs only if the delayed start has already fired.
                if (m_isRecording) {
                    m_recordTimerHandler.sendEmptyMessage(MSG_STOP_RECORDING);
                }
                m_recordTouchDown = false;
            }
        }
    }

    /**
     * 触屏监听事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false without consuming the event when storage is missing or full.
        if (!VideoUtils.isSdcardAvailable(this)) {
            showToast(R.string.sdcard_error);
            return false;
        }
        if (VideoUtils.isSdcardFull()) {
            showToast(R.string.sdcard_full_text);

            return false;
        }
        // A screen that went off mid-recording stops the segment through the handler.
        if (!m_powerManager.isScreenOn() && m_isRecording) {
            //手机锁屏了，需要关闭录制
            m_recordTimerHandler.sendEmptyMessage(MSG_STOP_RECORDING);

            return false;
        } else {
            return true;
        }

    }

    public void onSurfaceTextureAvailable(SurfaceTexture i_surface, int i_width, int i_height) {
        // First time the texture exists; if the camera is not open yet, refreshCameraLayout
        // attaches it later.
        setupPreview(i_surface);
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture i_surface, int i_w, int i_h) {
    }

    /**
     * Returning false leaves the SurfaceTexture unreleased by the TextureView.
     */
    public boolean onSurfaceTextureDestroyed(SurfaceTexture i_surface) {
        return false;
    }

    public void onSurfaceTextureUpdated(SurfaceTexture i_surface) {
    }

    public void startPreview() {
        AppLogger.debug("startPreview");
        // Starts only once per stop/start cycle and only with an open camera.
        if ((!m_previewStarted) && (m_camera != null)) {
            m_previewStarted = true;
            m_camera.startPreview();
        }
    }

    public void stopPreview() {
        AppLogger.debug("stopPreview");
        // Exceptions from a camera in a bad state are logged so cleanup can continue.
        if (m_previewStarted && (m_camera != null)) {
            m_previewStarted = false;
            try {
                m_camera.stopPreview();
            } catch (Exception i_e) {
                AppLogger.error(logTag, "mCamera.stopPreview()");
                i_e.printStackTrace();
            }
        }
    }

    private void setupPreview(final SurfaceTexture i_surface) {
        // Decoded on each preview setup and stored in m_focusBitmap.
        m_focusBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.box_recorder_focus);

        if (m_camera != null) {
            try {

                // Stop then start resets m_previewStarted before the new callback and texture are
                // attached.
                stopPreview();

                startPreview();

            }  catch (Exception i_e) {
                AppLogger.exception(logTag, i_e.getMessage(), i_e);
            }

            // NV21 preview uses 12 bits per pixel; 640x480 needs 640*480*3/2 = 460800 bytes.
            byte[] previewCallbackBuffer = new byte[m_cameraWidth * m_cameraHeight * 3 / 2];
            m_camera.addCallbackBuffer(previewCallbackBuffer);
            // Runs on the camera thread's looper, the thread that opened the camera.
            m_camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {

                @Override
                public void onPreviewFrame(byte[] i_data, Camera i_camera) {
                    if (m_isRecording && m_videoRecorder != null) {
                        // Recorder timestamps are in microseconds and continue from earlier
                        // segments: 5000 ms recorded plus 200 ms into this one gives 5200000.
                        long timestamp = 1000L * (System.currentTimeMillis() - m_recordStartTime + m_recordedDuration);
                        // The frame copies the callback bytes, so the camera buffer can be handed
                        // back immediately.
                        Frame frame = new Frame(m_cameraWidth, m_cameraHeight, Frame.DEPTH_UBYTE, 2);
                        ((ByteBuffer) frame.image[0].position(0)).put(i_data);
                        // offer never blocks the camera thread; when 10 frames are already waiting
                        // this one is dropped and not counted.
                        if (m_frames_in.offer(new TimedFrame(timestamp, frame))) {
                            m_totalFrameCnt++;
                        }
                    }
                    // Returning the single buffer is required, or the camera stops delivering
                    // frames.
                    i_camera.addCallbackBuffer(i_data);
                }
            });
            try {
                // The preview only reaches the screen once the texture is attached; an IO error is
                // printed and the start below still runs.
                m_camera.setPreviewTexture(i_surface);
            } catch (IOException i_e) {
                i_e.printStackTrace();
            }

            // Started directly after the texture is set so frames flow to both the screen and the
            // callback.
            m_camera.startPreview();
        }

    }

    /**
     * 处理预览帧：旋转、裁剪后写入录制器
     */
    class FrameProcessingThread extends Thread {

        /**
         * Starts true, so isRunning reports false until run has begun.
         */
        private boolean m_stopRequested = true;

        FrameProcessingThread() {
        }

        @Override
        public void run() {
            // From here the thread counts as running until requestStop.
            m_stopRequested = false;

            List<String> ffmpeg_filters = new ArrayList<String>();

            // Camera facing and sensor orientation pick the ffmpeg transpose: front cameras also
            // need a flip to undo mirroring.
            CameraInfo info = new CameraInfo();
            Camera.getCameraInfo(m_cameraId, info);
            String rotate;
            if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
                switch (info.orientation) {
                    case 90:
                        rotate = "transpose=cclock_flip";
                        break;
                    case 270:
                        rotate = "transpose=clock_flip";
                        break;
                    default:
                        rotate = null;
                        break;
                }
            } else {
                switch (info.orientation) {
                    case 90:
                        rotate = "transpose=clock";
                        break;
                    case 270:
                        rotate = "transpose=cclock";
                        break;
                    default:
                        rotate = null;
                        break;
                }
            }

            if (rotate != null) {
                ffmpeg_filters.add(rotate);
            }
            // After a 90 or 270 degree transpose the frame is camera-height wide, so the crop uses
            // that full width.
            int cropWidth = m_cameraHeight;
            // Height keeps the 480:270 output ratio: with a 640x480 camera, 270 * 480 / 480 = 270.
            int cropHeight = m_videoHeight * cropWidth / m_videoWidth;
            // Centres the crop vertically: for 640x480 the offset is (640 - 270) / 2 = 185, giving
            // a 480x270 area at x 0, y 185.
            String crop = String.format("crop=%d:%d:%d:%d", cropWidth, cropHeight, (m_cameraHeight - cropWidth) / 2, (m_cameraWidth - cropHeight) / 2);
            ffmpeg_filters.add(crop);

            // Filters are chained with commas and take input at the camera's preview size.
            FFmpegFrameFilter filter = new FFmpegFrameFilter(TextUtils.join(",", ffmpeg_filters), m_cameraWidth, m_cameraHeight);
            filter.setPixelFormat(26); // NV21
            filter.setFrameRate(30.0);
            // A failed start is only printed; pushes will then fail and each frame is recorded as
            // null.
            try {
                filter.start();
            } catch (FrameFilter.Exception i_e) {
                i_e.printStackTrace();
            }

            // Busy loop: frames are drained first, and a stop request is honoured only once the
            // input queue is empty.
            while (true) {

                // take is called only when a frame is already queued, so it rarely waits.
                if (!m_frames_in.isEmpty()) {
                    TimedFrame timedFrame;

                    try {
                        // Interruption from requestStop stops the filter and ends the thread right
                        // away.
                        timedFrame = m_frames_in.take();
                    } catch (InterruptedException i_e) {
                        i_e.printStackTrace();
                        try {
                            filter.stop();
                        } catch (FrameFilter.Exception i_stopException) {
                            i_stopException.printStackTrace();
                        }
                        return;
                    }

                    // Holds the activity lock also used by releaseVideoRecorder, so the recorder
                    // cannot be stopped between the null check and the record call.
                    synchronized (VideoRecorderActivity.this) {
                    if (m_videoRecorder != null) {

                        long timeStamp = timedFrame.getTimestamp();
                        // Timestamps only move forward, so a late frame cannot push the recorder's
                        // clock back.
                        if (timeStamp > m_videoRecorder.getTimestamp()) {
                            m_videoRecorder.setTimestamp(timeStamp);
                        }

                        long timing = System.currentTimeMillis();

                        Frame process;
                        // Push one frame, pull the rotated and cropped result; a filter error
                        // yields null.
                        try {
                            filter.push(timedFrame.getFrame());
                            process = filter.pull();
                        } catch (FrameFilter.Exception i_e) {
                            i_e.printStackTrace();
                            process = null;
                        } catch (OutOfMemoryError i_e) {
                            i_e.printStackTrace();
                            // Out of memory skips the frame and also skips the offer to
                            // m_frames_out.
                            continue;
                        }

                        try {
                            if (m_videoRecorder != null) {
                                m_videoRecorder.record(process);
                            }
                        } catch (FrameRecorder.Exception i_e) {
                            i_e.printStackTrace();
                        } catch (OutOfMemoryError i_e) {
                            i_e.printStackTrace();
                            continue;
                        }
                        long cost = System.currentTimeMillis() - timing;
                        m_totalProcessTime += cost;

                        AppLogger.debug("This frame process time: " + cost + "ms");
                        AppLogger.debug("Avg frame process time: " + m_totalProcessTime / (++m_processedFrameCnt) + "ms");

                    }
                    }
                    AppLogger.debug(m_processedFrameCnt + " / " + m_totalFrameCnt);
                    // Offer fails silently when two frames are already held.
                    m_frames_out.offer(timedFrame);
                    continue;
                }
                // Checked only when the queue is empty, so every frame queued before the stop is
                // still encoded.
                if (m_stopRequested) {
                    try {
                        filter.stop();
                    } catch (FrameFilter.Exception i_stopException) {
                        i_stopException.printStackTrace();
                    }
                    return;
                }
            }
        }

        public void requestStop() {
            m_stopRequested = true;
            // Interrupts only a thread parked in take; otherwise the loop sees the flag on its
            // next empty check.
            if (getState() == State.WAITING) {
                interrupt();
            }
        }

        public boolean isRunning() {
            // False before run starts and after requestStop, so stopFrameProcessor skips the join
            // in both cases.
            return !m_stopRequested;
        }

    }

}
