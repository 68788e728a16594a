/*
 * Runs the video capture screen. It first gets camera and audio permission, then builds a recorder
 * into the preview container and connects the header bar, effect tools, record control panel and
 * effect dialogs to it. The permission flow runs from initView through checkAndRequestPermissions
 * to onRequestPermissionsResult. The start data's permissionTestType picks how a refusal is shown:
 * an authority overlay or test tip dialogs. The camera starts only when two flags meet in
 * updatePreviewState: captureReady, set once permissions allow capture, and the resumed state. So
 * the recorder is created on the first resume after permission, and later resumes only resume it.
 * Slider values on a 0..100 scale live in static fields and are divided down to 0..1 ratios for
 * exposure and zoom.
 */
package com.baidu.ugc.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baidu.ugc.CameraConfig;
import com.baidu.ugc.R;
import com.baidu.ugc.UgcParams;
import com.baidu.ugc.UgcSdk;
import com.baidu.ugc.api.ApiHelper;
import com.baidu.ugc.api.Question;
import com.baidu.ugc.ar.ArSupport;
import com.baidu.ugc.ar.duar.EffectItem;
import com.baidu.ugc.ar.fu.FuFaceItem;
import com.baidu.ugc.camera.AspectGLSurfaceView;
import com.baidu.ugc.camera.CaptureCamera;
import com.baidu.ugc.download.DownloadManager;
import com.baidu.ugc.editvideo.record.transition.VideoFollowData;
import com.baidu.ugc.feature.authority.AuthorityManager;
import com.baidu.ugc.feature.authority.util.AuthorityUtils;
import com.baidu.ugc.feature.authority.util.OSUtils;
import com.baidu.ugc.feature.authority.view.AuthorityConfigView;
import com.baidu.ugc.feature.monitor.DeviceMonitor;
import com.baidu.ugc.publish.UploadConfig;
import com.baidu.ugc.record.CameraRecorder;
import com.baidu.ugc.record.RecordListener;
import com.baidu.ugc.ui.dialog.ArEffectPanel;
import com.baidu.ugc.ui.dialog.FilterDialog;
import com.baidu.ugc.ui.dialog.PermissionDialog;
import com.baidu.ugc.ui.dialog.StickerDialog;
import com.baidu.ugc.ui.helper.DraftFileHolder;
import com.baidu.ugc.ui.helper.PermissionTester;
import com.baidu.ugc.ui.module.EffectToolsView;
import com.baidu.ugc.ui.module.HeadBarView;
import com.baidu.ugc.ui.module.RecordControlPanel;
import com.baidu.ugc.ui.widget.RecordPreviewContainer;
import com.baidu.ugc.ui.widget.VideoQuestionView;
import com.baidu.ugc.utils.CaptureDelayConfig;
import com.baidu.ugc.utils.EffectToolsListener;
import com.baidu.ugc.utils.PreferenceUtils;
import com.baidu.ugc.utils.ScreenUtils;
import com.baidu.ugc.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the listeners of the AR effect panel, sticker dialog, header bar and effect tools, so
 * those views call straight back into this activity.
 */
public class UgcVideoCaptureActivity extends BaseActivity
        implements ArEffectPanel.ArEffectListener, StickerDialog.StickerDialogListener,
        HeadBarView.HeadBarListener, EffectToolsListener {

    public static final int STATUS_CAMERA = 1;
    public static final int STATUS_AUDIO = 2;
    public static final int STATUS_BOTH = 3;

    /**
     * Codes passed to showPermissionTestTip, which maps each one to its camera, audio or combined
     * tip strings.
     */
    public static final int TEST_CAMERA = 1;   //摄像头权限测试
    public static final int TEST_AUDIO = 2;    //录音权限测试
    public static final int TEST_BOTH = 3;    //都测试

    public static final String VIDEO_RECORD_TAB = "video_record";
    public static final String TAG = "DuAr_UgcVideoCaptureActivity";
    /**
     * Last exposure and zoom slider values on the 0..max scale. They are static, so they outlive
     * this instance; -1 means no saved value was loaded.
     */
    public static int savedBeautyValue = -1;
    public static int savedSlimValue = -1;
    /**
     * AR type set by initData before any view is built. It is static, so every instance shares it,
     * and it is passed to the panel, the recorder and the saved-setting lookups.
     */
    public static int arType;
    public static final String PRE_LOGIN_KEY = "isPreLogin";
    /**
     * Top of the slider scale. Slider values are divided by it to get the ratio handed to the
     * recorder, e.g. 40 becomes 0.4.
     */
    int max = 100;
    private boolean resumeHandled = false;
    private TextView filterToast;
    private TextView stickerToast;
    private boolean cameraAllowed = true;
    private boolean audioAllowed = true;
    private boolean authorityShowing = false;
    /**
     * First input of the preview gate in updatePreviewState; it receives captureReady from
     * setCaptureReady.
     */
    private boolean previewReady;
    private RecordPreviewContainer previewContainer;
    private HeadBarView headBar;
    private EffectToolsView effectToolsView;
    private VideoQuestionView questionView;
    private RecordControlPanel controlModule;
    /**
     * Coarse permission progress: 0 when a check starts, 1 while a runtime request is out, 2 once
     * capture can proceed, 3 after a refusal.
     */
    private int permissionState;
    private RecordListener cameraCallback;
    private StickerDialog stickerDialog;
    private ArEffectPanel arPanel;
    private EffectItem currentArItem;
    private FilterDialog filterDialog;
    private DeviceMonitor deviceMonitor;
    private RelativeLayout recordRoot;
    private AspectGLSurfaceView glView;
    private CaptureCamera captureCamera;
    /**
     * Second input of the preview gate. onPause clears it directly, so the next onResume counts as
     * a change.
     */
    private boolean mResumed;
    private ViewGroup rootContainer;
    /**
     * Set by the preview container's ready callback or by the recorder's prepare-success callback;
     * applyCameraState needs it together with captureReady.
     */
    private boolean cameraPending;
    private FrameLayout cameraContainer;
    private boolean recordStopRequested = false;

    //头拍相关数据
    public static final String MUSIC_PATH_KEY = "music_path";//音频路径
    private String mFollowVid;//拍摄的视频id
    private String mFollowType;//视频合拍类型
    public static final int ENTER_TYPE_DEFAULT = 1;
    private AuthorityConfigView authorityView;
    /**
     * True while the authority overlay is attached to rootContainer; showAuthorityView uses it so
     * the view is never added twice.
     */
    private boolean authorityShown;
    private boolean audioEnabled = true;
    /**
     * For test type 1, records whether both permissions could still be asked before the runtime
     * request went out; the result handler finishes the screen when this is true and an askable
     * permission came back refused.
     */
    private boolean permissionRetry = true;
    private PermissionTester permissionTest;

    private FrameLayout contentFrame;
    private PermissionDialog permissionDialog;
    // 是否启动过权限测试
    private boolean permissionTestPending = false;
    /**
     * Collects Rx subscriptions so onDestroy can dispose of them together.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Must run before initView, which passes arType to the effect panel.
     */
    private void initData() {
        arType = ArSupport.getDefaultArType();
    }

    private void initQuestion() {
        Question question = UgcSdk.getInstance().getQuestion();
        setQuestion(question);
    }

    /**
     * Head line and tail are applied only when the question is not marked question-only.
     * Visibility depends only on non-empty question text, and the effect tools get the same state
     * so their toggle matches. A null question hides the view.
     */
    private void setQuestion(Question question) {
        if (question != null) {
            questionView.setQuestion(question.getQuestion());
            if (!question.isOnlyShowQuestion()) {
                questionView.setHeadLine(question.getHeadLine());
                questionView.setTail(question.getTail());
            }
        }
        if (question != null && !TextUtils.isEmpty(question.getQuestion())) {
            questionView.setVisibility(View.VISIBLE);
            questionView.applyLightTheme();
            effectToolsView.setQuestionVisible(true);
        } else {
            questionView.setVisibility(View.GONE);
            effectToolsView.setQuestionVisible(false);
        }
    }

    /**
     * Binds views, builds the control panel, reads the follow-shoot extras and starts the
     * permission flow, which can set captureReady. The recorder itself is created only in
     * setupCamera after onResume, and by then cameraCallback below has been assigned.
     */
    private void initView() {
        headBar = findViewById(R.id.ucg_capture_header_bar);
        effectToolsView = findViewById(R.id.ugc_capture_effect_view);
        recordRoot = findViewById(R.id.ugc_capture_record_root);
        filterToast = findViewById(R.id.ugc_capture_filter_text_toast);
        stickerToast = findViewById(R.id.ugc_capture_sticker_text_toast);
        questionView = findViewById(R.id.question_view);
        previewContainer = findViewById(R.id.ugc_capture_camera_container);
        arPanel = new ArEffectPanel(getActivity(), arType, this);
        // Same view as previewContainer, held as a FrameLayout so the monitor overlay and the
        // recorder preview can be attached to it.
        cameraContainer = findViewById(R.id.ugc_capture_camera_container);
        // The device monitor overlay exists only on AR-capable devices, which is why onStart and
        // onStop null-check it.
        if (ArSupport.isArDeviceSupported()) {
            View view = LayoutInflater.from(this).inflate(R.layout.ar_device_monitor_info, cameraContainer, false);
            cameraContainer.addView(view);
            deviceMonitor = new DeviceMonitor(this, view);
        }
        headBar.setListener(this);
        effectToolsView.setCallbacks(this,this);
        // captureCamera is still null at this point; setupCamera later hands the real recorder to
        // the panel through bindCamera.
        controlModule = new RecordControlPanel(this, captureCamera);
        controlModule.setRecordControlListener(new RecordControlPanel.Callback() {
            @Override
            public boolean isQuestionShowing() {
                if (questionView != null && questionView.getVisibility() == View.VISIBLE) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean isArEnable() {
                // Has a side effect: on AR-capable devices this opens the filter panel and returns
                // true.
                return handleArDeviceMonitor();
            }
        });
        controlModule.initData();

        //头拍逻辑
        String mFollowId = getIntent().getStringExtra("hepai_video_path");
        mFollowType = getIntent().getStringExtra("hepai_type");
        // An audio_type extra of 0 turns audio off. A missing extra falls back to
        // ENTER_TYPE_DEFAULT and keeps audio on.
        if (getIntent().getIntExtra("audio_type", ENTER_TYPE_DEFAULT) == 0) {
            audioEnabled = false;
        }
        mFollowVid = getIntent().getStringExtra("hepai_vid");
        // Follow-shoot setup runs only when a source video path is passed. Any follow type other
        // than big-small or left-right is normalized to "0".
        if (!TextUtils.isEmpty(mFollowId)) {
            controlModule.setBigSmallFollow(VideoFollowData.isBigSmallFollowType(mFollowType));
            if (!VideoFollowData.isBigSmallFollowType(mFollowType)
                    && !VideoFollowData.isLeftRightFollowType(mFollowType)) {
                mFollowType = "0";
            }
            effectToolsView.updateRecordAudio(true, audioEnabled);
        }

        if (getIntent() != null && getIntent().getStringExtra("faceitem") != null) {
            faceItem = new FuFaceItem();
            faceItem.parse(getIntent().getStringExtra("faceitem"));
        }
        // 存储是否登录的状态
        PreferenceUtils.putBoolean(PRE_LOGIN_KEY, UgcSdk.isLogin());
        permissionTest = new PermissionTester();
        // The test type comes from the SDK start data; without start data the tester keeps its own
        // default.
        if (UgcSdk.getInstance().getStartData() != null) {
            permissionTest.permissionTestType = UgcSdk.getInstance().getStartData().permissionTestType;
        }
        // 0为不弹权限检查弹框,使用系统权限框，1为弹权限检测弹框，2为使用原授权框
        if (permissionTest == null || permissionTest.permissionTestType == 0 || permissionTest.permissionTestType == 1) {
            checkAndRequestPermissions();
        } else if (permissionTest != null && permissionTest.permissionTestType == 2) {
            checkPermissions();
        }

        // Builds a type label for the follow mode; an ordinary shoot gets an empty string.
        List<Map.Entry<String, String>> inExt = new ArrayList<>();
        String type = "";
        if (VideoFollowData.isBigSmallFollowType(mFollowType)) {
            type = "co_difsize";//大小屏合拍
        } else if (VideoFollowData.isLeftRightFollowType(mFollowType)) {
            type = "co_double";//左右合拍
        }
        inExt.add(new AbstractMap.SimpleEntry<>("type", type));

        previewContainer.setOnPreviewStateChangedListener(new RecordPreviewContainer.PreviewStateChangedListener() {
            @Override
            public void onPreviewReady(boolean ready) {
                // A ready preview marks the camera as pending. Together with captureReady, this
                // lets applyCameraState reveal the beautify tool.
                setCameraPending(ready);
            }

            @Override
            public void onPermissionStateChanged(int state) {
            }
        });

        previewContainer.setOnViewClickListener(new RecordPreviewContainer.ViewClickListener() {
            @Override
            public void stopCountDownView() {
                if (controlModule != null) {
                    controlModule.stopCountDownView();
                }
            }

            @Override
            public void requestPermissions() {
                // Reruns the whole permission flow when the preview container asks for it.
                checkAndRequestPermissions();
            }
        });


        //为相机初始化摄像头变量
        cameraCallback = new RecordListener() {

            @Override
            public void onPrepareSuccess() {
                // A successful recorder prepare also sets the pending flag, a second path into
                // applyCameraState.
                setCameraPending(true);
            }

            @Override
            public void onPrepareError() {

            }

            @Override
            public void onUpdateTime(long time) {
            }

            @Override
            public void onStartRecord() {

            }

            @Override
            public void onStopRecord() {

            }
        };
    }



    /**
     * Decides whether the authority overlay shows its image: only when the caller passed "index"
     * as pretab.
     */
    private boolean isIndexPage() {
        if (TextUtils.equals(pageId, "index")) {
            return true;
        }
        return false;
    }

    /**
     * Used for test type 2. It shows the authority overlay only when something is missing and
     * never sends a runtime request itself. Below Android M it relies on the SDK's probes, because
     * there is no runtime grant to read.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!(UgcSdk.cameraIsCanUse() && UgcSdk.hasAudioPermission())) {
                refreshPermissionStatus();
                showAuthorityView();
            }
        } else if (!checkAllPermissionsGranted()) {
            refreshPermissionStatus();
            showAuthorityView();
        }
    }

    /**
     * Central permission gate, called from initView, the overlay button and the preview container.
     * It has three branches. Pre-M with a failed probe: show the overlay or a test tip, then mark
     * the state denied. M and later with a missing grant: prepare the overlay or the test flags,
     * then request both permissions. Everything granted: only a ROM-level check can still block
     * before setCaptureReady(true) opens the preview gate.
     */
    public void checkAndRequestPermissions() {
        permissionState = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (!UgcSdk.cameraIsCanUse() || !UgcSdk.hasAudioPermission())) {
            if (permissionTest == null || permissionTest.permissionTestType == 0) {
                refreshPermissionStatus();
                showAuthorityView();
            } else if (permissionTest == null || permissionTest.permissionTestType == 1) {
                markPermissionTestPending();
                refreshPermissionStatus();
                // Picks the tip by what is missing, e.g. camera granted and audio refused gives
                // TEST_AUDIO. If both pass after the refresh, no tip is shown.
                if (!cameraGranted && !audioGranted) {
                    showPermissionTestTip(TEST_BOTH);
                } else if (!cameraGranted) {
                    showPermissionTestTip(TEST_CAMERA);
                } else if (!audioGranted) {
                    showPermissionTestTip(TEST_AUDIO);
                }
            }
            markPermissionDenied();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkAllPermissionsGranted()) {
            permissionState = 1;
            if (permissionTest != null) {
                if (permissionTest.permissionTestType == 0) {
                    showAuthorityView();
                } else if (permissionTest.permissionTestType == 1) {
                    markPermissionTestPending();
                    // For test type 1, records before the request goes out whether each permission
                    // can still be asked; permissionRetry keeps that snapshot for the result
                    // handler.
                    updateCameraPermission(PERMISSION_CAMERA);
                    updateAudioPermission(PERMISSION_RECORD_AUDIO);
                    if (cameraAllowed && audioAllowed) {
                        permissionRetry = true;
                    } else {
                        permissionRetry = false;
                    }
                }
            } else {
                showAuthorityView();
            }
            // Request code 1 is the only code onRequestPermissionsResult handles.
            requestPermissions(requiredPermissions, 1);
        } else {
            permissionState = 2;
            // rom 层面的权限设置
            if (!checkCameraOnRom() || !checkAudioOnRom()) {
                showAuthorityView();
                return;
            }
            // init 相机页面
            setCaptureReady(true);
        }
    }

    /**
     * True when the system would show a rationale for either required permission.
     */
    private boolean shouldShowPermissionRationale() {
        for (String permission : requiredPermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                return true;
            }
        }
        return false;
    }

    private void markPermissionTestPending() {
        permissionTestPending = true;
    }

    //默认的权限数组
    public static String[] requiredPermissions = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    //相机权限变量
    public static final String PERMISSION_CAMERA = "android.permission.CAMERA";
    //录音权限变量
    public static final String PERMISSION_RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    //相机授权变量控制
    private boolean cameraGranted = false;
    /**
     * Together with cameraGranted, the current grant state of each permission;
     * refreshPermissionStatus recomputes both and the authority overlay displays them.
     */
    private boolean audioGranted = false;

    //刷新权限状态函数
    private void refreshPermissionStatus() {
        // Before M the SDK probes decide; from M on the runtime grant decides. The ROM checks run
        // last and can only turn a flag to false, never to true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            cameraGranted = UgcSdk.cameraIsCanUse();
            audioGranted = UgcSdk.hasAudioPermission();
        } else {
            int cameraResult = ContextCompat.checkSelfPermission(this, PERMISSION_CAMERA);
            cameraGranted = cameraResult == PackageManager.PERMISSION_GRANTED;
            int audioResult = ContextCompat.checkSelfPermission(this, PERMISSION_RECORD_AUDIO);
            audioGranted = audioResult == PackageManager.PERMISSION_GRANTED;
        }

        checkCameraOnRom();
        checkAudioOnRom();
    }

    /**
     * On one specific ROM type, the SDK's own camera check overrides the grant and clears
     * cameraGranted when it fails; every other ROM passes.
     */
    private boolean checkCameraOnRom() {
        if (OSUtils.getRomType() == OSUtils.ROM.FuntouchOS && !UgcSdk.isVivoHasCameraPermission()) {
            cameraGranted = false;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same rule for audio on that ROM type, using the SDK audio probe to clear audioGranted.
     */
    private boolean checkAudioOnRom() {
        if (OSUtils.getRomType() == OSUtils.ROM.FuntouchOS && !UgcSdk.hasAudioPermission()) {
            audioGranted = false;
            return false;
        } else {
            return true;
        }
    }


    /**
     * Creates the overlay lazily and attaches it full-size to rootContainer. When it is already
     * attached, the method only refreshes the grant indicators. The overlay's button restarts the
     * permission flow.
     */
    private void showAuthorityView() {
        if (authorityShown) {
            updateAuthorityView();
            return;
        }
        if (authorityView == null) {
            authorityView = new AuthorityConfigView(mContext);

            authorityView.setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAndRequestPermissions();
                }
            });
            authorityView.setNeedImage(isIndexPage());
        }
        rootContainer.addView(authorityView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        authorityShown = true;
        authorityShowing = true;
        updateAuthorityView();
    }

    /**
     * Looks up the window's content frame once and caches it.
     */
    private FrameLayout getContentFrame() {
        if (contentFrame == null) {
            contentFrame = getWindow().getDecorView().findViewById(android.R.id.content);
        }
        return contentFrame;
    }


    /**
     * Does nothing before the overlay exists, so callers need not check.
     */
    private void updateAuthorityView() {
        if (authorityView == null) {
            return;
        }
        authorityView.updatePermissionState(
                cameraGranted,
                audioGranted
        );
    }

    /**
     * Detaches the overlay but keeps the instance so showAuthorityView can reuse it.
     */
    private void hideAuthorityView() {
        if (authorityView == null) {
            return;
        }
        rootContainer.removeView(authorityView);
        authorityShown = false;
    }

    /**
     * At the first missing runtime grant it refreshes both flags and returns false. When every
     * grant is present it sets both flags true directly, without running the ROM checks.
     */
    private boolean checkAllPermissionsGranted() {
        for (String permission : requiredPermissions) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                refreshPermissionStatus();
                return false;
            }
        }

        cameraGranted = true;
        audioGranted = true;
        return true;
    }


    /**
     * Re-evaluates grants after a permission result and on resume. With both granted it removes
     * the overlay for types 0 and 2 and opens the preview gate. Otherwise it only refreshes the
     * overlay indicators and leaves captureReady unchanged.
     */
    private void init() {
        refreshPermissionStatus();

        if (cameraGranted && audioGranted) {
            if (permissionTest == null || permissionTest.permissionTestType == 0 || permissionTest.permissionTestType == 2) {
                hideAuthorityView();
            }
            setCaptureReady(cameraGranted && audioGranted);
        } else {
            if (permissionTest == null || permissionTest.permissionTestType == 0 || permissionTest.permissionTestType == 2) {
                updateAuthorityView();
            }
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Pads keep the status bar; phones are made fullscreen in onCreate.
        if (ScreenUtils.isPad(this)) {
            return true;
        }
        return false;
    }


    @Override
    public int getTintColorRes() {
        return R.color.ugc_capture_black;
    }

    /**
     * The SDK can be uninitialized, for example when the process was recreated. initSdkIfNeeded
     * rebuilds it from saved state, and the screen finishes if that still fails. Order matters:
     * initData sets arType before initView uses it, and initView starts the permission flow.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!UgcSdk.getInstance().isInitialized()) {
            initSdkIfNeeded(savedInstanceState);
            if (!UgcSdk.getInstance().isInitialized()) {
                finish();
                return;
            }
        }
        setContentView(R.layout.ugc_capture_layout);
        rootContainer = findViewById(R.id.ui_contener);

        if (super.isSoftwareLayerEnabled()) {
            rootContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        pageTab = VIDEO_RECORD_TAB;
        pageId = getIntent().getStringExtra("pretab");
        // Reads the SDK start data directly, so it must exist by this point.
        pageCategory = UgcSdk.getInstance().getStartData().mPreLoc;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (!ScreenUtils.isPad(this)) {
            getActivityContext().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        initSystemBar();
        initData();
        initView();
        initQuestion();
        controlModule.setHintVisible(false);
        ApiHelper.initStatistics();
    }

    /**
     * Restores the page fields and the entry source from the keys written by onSaveInstanceState;
     * the source defaults to 1. It rebuilds start data from params only when none exists, and
     * loads the certificate with the default upload config if it is missing.
     */
    private void initSdkIfNeeded(Bundle savedInstanceState) {
        int fromType = 1;
        if (savedInstanceState != null) {
            pageId = (String) savedInstanceState.get("pagePreTab");
            pageCategory = (String) savedInstanceState.get("pagePreLoc");
            fromType = (int) savedInstanceState.get("enterFrom");
        }
        if (UgcSdk.getInstance().getStartData() == null) {
            String params = UgcParams.buildParams(
                    false, "", pageTab, pageCategory, fromType, "0");
            UgcSdk.StartData startData = UgcSdk.StartData.parseJSON(params);
            if (startData != null) {
                UgcSdk.getInstance().setParams(params);
                UgcSdk.getInstance().resumeInitData(startData);
            }
        }
        //获取证书
        if (!UgcSdk.getInstance().isInitedSdkCertificate()) {
            UgcSdk.getInstance().init(UploadConfig.getDefault());
        }
    }

    /**
     * Pushes the current static arType into the panel and starts the device monitor, which onStop
     * stops.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (arPanel != null) {
            arPanel.setArType(arType);
        }
        if (deviceMonitor != null) {
            deviceMonitor.start();
        }
    }

    @Override
    public void onStop() {
        if (deviceMonitor != null) {
            deviceMonitor.stop();
        }
        super.onStop();
    }


    /**
     * Resets the resume guard, then re-runs init when the overlay is showing or the test type is 1
     * or 2, so grants changed in system settings are picked up. It then feeds resumed=true to the
     * preview gate. Example: on the first resume after permission, previewReady is true and
     * mResumed goes from false to true, so startPreview creates the recorder; later resumes skip
     * creation and only call resumeCamera.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeHandled = false;
        if (authorityShown && authorityView != null) {
            init();
        } else {
            if (permissionTest != null && permissionTest.permissionTestType == 2) {
                init();
            }
        }
        if (permissionTest != null && permissionTest.permissionTestType == 1) {
            init();
        }

        if (controlModule != null) {
            controlModule.onResume();
        }
        updatePreviewState(previewReady, true);
    }


    /**
     * Delivers camera-pending messages to setCameraPending. It holds the activity only weakly, so
     * a queued message does not keep a closed screen alive. A message with another code or a
     * non-Boolean payload is ignored, and so is one whose activity has been collected.
     */
    static class CaptureHandler extends Handler {
        public static final int MSG_CAMERA_PENDING = 1;
        private WeakReference<UgcVideoCaptureActivity> activityRef;

        public CaptureHandler(UgcVideoCaptureActivity ref) {
            activityRef = new WeakReference<>(ref);
        }

        private UgcVideoCaptureActivity getActivity() {
            return activityRef != null ? activityRef.get() : null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CAMERA_PENDING && msg.obj instanceof Boolean) {
                final UgcVideoCaptureActivity ref = getActivity();
                if (ref != null) {
                    ref.setCameraPending((boolean)msg.obj);
                }
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Acts only when either input changed, and starts the camera only when both are true.
     * startPreview guards itself, so on later calls only resumeCamera does work.
     */
    private void updatePreviewState(boolean ready, boolean resumed) {
        if (previewReady == ready && mResumed == resumed) {
            return;
        }
        previewReady = ready;
        mResumed = resumed;
        if (previewReady && mResumed) {
            startPreview();

            // 重启动
            resumeCamera();
        }
    }

    /**
     * Needs captureCamera to exist; on the first pass, startPreview has just created it through
     * setupCamera.
     */
    private void resumeCamera() {
        captureCamera.resume();
    }

    /**
     * Set once, so startPreview creates the recorder at most once per instance.
     */
    private boolean previewStarted = false;

    /**
     * Creates and prepares the recorder, restores the saved zoom and exposure, and prepares the
     * effect panel.
     */
    private void startPreview() {
        if (previewStarted) {
            return;
        }
        setupCamera();
        applyZoomAndExposure();
        if (arPanel != null) {
            arPanel.prepare();
        }
        cameraContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000L);
        previewStarted = true;
    }

    /**
     * True once permissions allow capture; it is set only through setCaptureReady.
     */
    private boolean captureReady;

    /**
     * Runs whenever cameraPending changes. The beautify tool is revealed only when cameraPending
     * and captureReady are both true and the recorder is initialized.
     */
    private void applyCameraState() {
        if (cameraPending && captureReady) {
            if (captureCamera != null && captureCamera.isInitialized()) {

                List<Map.Entry<String, String>> inExt = new ArrayList<>();
                String type = "";
                if (VideoFollowData.isBigSmallFollowType(mFollowType)) {
                    type = "co_difsize";//大小屏合拍
                } else if (VideoFollowData.isLeftRightFollowType(mFollowType)) {
                    type = "co_double";//左右合拍
                }
                inExt.add(new AbstractMap.SimpleEntry<>("type", type));

            }

            if (captureCamera != null && captureCamera.isInitialized()) {
                effectToolsView.updateBeautifyVisibility(true);
            }
        }
    }

    private void setCameraPending(boolean pending) {
        cameraPending = pending;
        applyCameraState();
    }

    /**
     * Ignores repeated values. On true it feeds the preview gate with the current resume state and
     * sets state 2; passing false only clears the flag.
     */
    private void setCaptureReady(boolean ready) {
        if (captureReady == ready) {
            return;
        }
        captureReady = ready;
        if (ready) {
            updatePreviewState(captureReady, mResumed);
            permissionState = 2;
        }
    }

    /**
     * Handles request code 1. For each refused entry it marks the state denied, checks again
     * whether that permission can still be asked, and refreshes the grants; types 0 and 2 then
     * show the overlay. If a permission is blocked from asking and its asked-before flag is false,
     * handling ends with a toast. Otherwise the refusal clears canContinue.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            boolean canContinue = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    markPermissionDenied();
                    // 注意permissions与grantResults是一一对应的
                    if (TextUtils.equals(PERMISSION_CAMERA, permissions[i])) {
                        updateCameraPermission(PERMISSION_CAMERA);
                    } else if (TextUtils.equals(PERMISSION_RECORD_AUDIO, permissions[i])) {
                        updateAudioPermission(PERMISSION_RECORD_AUDIO);
                    }
                    refreshPermissionStatus();

                    if (permissionTest == null || permissionTest.permissionTestType == 0 || permissionTest.permissionTestType == 2) {
                        showAuthorityView();
                    }
                    if (permissionTest != null && permissionTest.permissionTestType != 0) {
                        if (permissionTest.permissionTestType == 2) {
                            if ((!cameraAllowed && TextUtils.equals(PERMISSION_CAMERA, permissions[i]) && !cameraAskedBefore) ||
                                    (!audioAllowed && TextUtils.equals(PERMISSION_RECORD_AUDIO, permissions[i]) && !audioAskedBefore)) {
                                if (!AuthorityUtils.shouldSkipToast(mContext)) {
                                    ToastUtil.showToast(mContext.getResources().getString(R.string.ugc_capture_no_permission_toast_str));
                                }
                                return;
                            }
                        }
                    } else {
                        if ((!cameraAllowed && TextUtils.equals(PERMISSION_CAMERA, permissions[i]) && !cameraAskedBefore)
                                || (!audioAllowed && TextUtils.equals(PERMISSION_RECORD_AUDIO, permissions[i]) && !audioAskedBefore)) {
                            if (!AuthorityUtils.shouldSkipToast(mContext)) {
                                ToastUtil.showToast(mContext.getResources().getString(R.string.ugc_capture_no_permission_toast_str));
                            }
                            return;
                        }
                    }
                    canContinue = false;

                }
            }
            refreshPermissionStatus();

            // Test type 1 decides from the allowed and granted flags. Example: first request,
            // camera refused but still askable; permissionRetry was true, cameraAllowed is true
            // and cameraGranted is false, so the screen finishes.
            if (permissionTest != null && permissionTest.permissionTestType == 1) {
                if (permissionRetry && (cameraAllowed && !cameraGranted || audioAllowed && !audioGranted)){
                    finish();
                    return;
                }
                if (!cameraAllowed && !audioAllowed && !cameraGranted && !audioGranted) {
                    //同时展现权限测试框
                    showPermissionTestTip(TEST_BOTH);
                    return;
                } else if (!cameraAllowed && !cameraGranted) {
                    //展现相机权限测试框
                    showPermissionTestTip(TEST_CAMERA);
                    return;
                } else if (!audioAllowed && !audioGranted) {
                    //展现录音权限测试框
                    showPermissionTestTip(TEST_AUDIO);
                    return;
                } else if (cameraAllowed && !cameraGranted || audioAllowed && !audioGranted) {
                    //同时点拒绝回到之前页面
                    finish();
                    return;
                }
            }


            // Any refusal stops here. Type 2 also stops, leaving the work to its overlay and to
            // init in onResume. Only fully granted results for types 0 and 1 reach init.
            if (!canContinue) {
                return;
            }
            if (permissionTest != null && permissionTest.permissionTestType == 2) {
                return;
            }

            permissionState = 2;
            init();
        }
    }

    //展示权限测试提示框
    private void showPermissionTestTip(int authorityType) {
        if (permissionTest != null && permissionTest.permissionTestType == 1) {
            permissionTest.setPageInfo(pageTab, pageTag, pageId, pageCategory);
            if (authorityType == TEST_CAMERA) {
                permissionTest.showPermissionTest(getActivityContext(), R.string.permission_test_camera_title, R.string.permission_test_camera_content_one, 1);
            } else if (authorityType == TEST_AUDIO) {
                permissionTest.showPermissionTest(getActivityContext(), R.string.permission_test_voice_title, R.string.permission_test_voice_content_one, 2);
            } else if (authorityType == TEST_BOTH) {
                permissionTest.showPermissionTest(getActivityContext(), R.string.permission_test_both_title, R.string.permission_test_both_content_one, 3);
            }
        }
    }

    /**
     * Guard the toast-and-return branch in onRequestPermissionsResult, which needs the matching
     * flag to be false.
     */
    private boolean cameraAskedBefore = true;
    private boolean audioAskedBefore = true;

    /**
     * cameraAllowed becomes false only when AuthorityManager reports an earlier camera rejection
     * and the system no longer offers a rationale. On Android, that means the request dialog would
     * not appear again. When a rationale is offered, that fact is recorded in AuthorityManager.
     */
    private void updateCameraPermission(String permission) {
        boolean cameraAlarm = ActivityCompat.shouldShowRequestPermissionRationale(getActivityContext(), permission);
        if (AuthorityManager.isCameraRejectedOnce() && !cameraAlarm) {
            cameraAllowed = false;
        } else {
            if (cameraAlarm) {
                AuthorityManager.setCameraRationaleShown(cameraAlarm);
            }
            cameraAllowed = true;
        }
    }

    /**
     * Same rule for audio, writing audioAllowed and the audio rationale flag.
     */
    private void updateAudioPermission(String permission) {
        boolean audioAlarm = ActivityCompat.shouldShowRequestPermissionRationale(getActivityContext(), permission);
        if (AuthorityManager.isAudioRejectedOnce() && !audioAlarm) {
            audioAllowed = false;
        } else {
            if (audioAlarm) {
                AuthorityManager.setAudioRationaleShown(audioAlarm);
            }
            audioAllowed = true;
        }
    }

    /**
     * Sets state 3; onPause also derives 3 when the camera is blocked from asking.
     */
    public void markPermissionDenied() {
        permissionState = 3;
    }

    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does nothing until captureReady is set. It builds a recorder for the current arType and
     * attaches it to the GL view that the container picks for the follow type. It then hands the
     * recorder to the control panel, sets the callback, and prepares it with fixed capture
     * settings, the SDK's front-camera choice and a draft file path.
     */
    private void setupCamera() {
        if (!captureReady) {
            return;
        }
        glView = previewContainer.getGLSurfaceView(mFollowType);
        captureCamera = new CameraRecorder(arType);
        captureCamera.attachPreview(cameraContainer, glView);
        controlModule.bindCamera(captureCamera);
        //设置回调
        captureCamera.setCameraCallback(cameraCallback);
        captureCamera.prepare(this, 1280, 720, 30, 5000000, UgcSdk.getInstance().getFrontCamera(), DraftFileHolder.getDraftFile(DraftFileHolder.getDraftDir()).getAbsolutePath());

    }

    /**
     * Saves the camera facing only from an initialized recorder, then stops the recorder and the
     * panel. It sets permissionState to 2 when ready, else 3 if the camera is blocked from asking,
     * else 1. When the screen is finishing, resources are released here rather than waiting for
     * onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        if (captureCamera != null && captureCamera.isInitialized()) {
            CameraConfig.saveFrontCamera(captureCamera.isFrontCamera());
        }
        if (captureCamera != null) {
            captureCamera.onStop();
        }

        if (controlModule != null) {
            controlModule.onActivityStop();
            controlModule.onPause();
        }

        if (captureReady) {
            permissionState = 2;
        } else {
            if (!cameraAllowed) {
                permissionState = 3;
            } else {
                permissionState = 1;
            }
        }

        if (isFinishing()) {
            releaseResources();
        }

        rootContainer.setVisibility(View.GONE);
        rootContainer.setVisibility(View.VISIBLE);
    }


    /**
     * The control panel gets first say, and a false return means it consumed back, so the screen
     * stays. Otherwise result code 1 is sent to the SDK before finishing.
     */
    @Override
    public void onBackPressed() {
        if (controlModule != null && !controlModule.onBackPressed()) {
            return;
        }
        UgcSdk.getInstance().setResult(getActivityContext(), 1, null);
        finish();
    }

    /**
     * releaseResources may already have run from onPause. The nulled fields make the panel and
     * recorder steps skip on the second call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
        disposables.dispose();
    }

    /**
     * Destroys the panel and recorder and nulls both, then releases the capture delay config and
     * cancels all downloads.
     */
    private void releaseResources() {
        if (controlModule != null) {
            controlModule.onDestroy();
            controlModule = null;
        }
        if (captureCamera != null) {
            captureCamera.onDestroy();
            captureCamera = null;
        }
        CaptureDelayConfig.release();
        DownloadManager.getInstance().cancelAll();
    }

    private FuFaceItem faceItem = null;


    /**
     * Disables the controls after switching. controlModule is used without a null check here, so
     * this must not run after releaseResources.
     */
    @Override
    public void onSwitchCamera() {
        if (captureCamera != null) {
            captureCamera.switchCamera();
        }
        controlModule.setControlsEnabled(false);

    }

    @Override
    public void onCountDownStarted() {
        if (controlModule != null) {
            controlModule.setControlsEnabled(false);
            controlModule.reportEvent("shoot_count_down");
        }
    }

    @Override
    public void onCountDownFinished() {
    }

    //设置音频的开关
    @Override
    public void setAudioEnabled(boolean isAudioEnabled) {
        audioEnabled = isAudioEnabled;
        controlModule.setAudioEnabled(isAudioEnabled);
    }

    /**
     * With no question text it only shows a toast; otherwise it flips the question view's
     * visibility.
     */
    @Override
    public void toggleQuestion() {
        Question question = UgcSdk.getInstance().getQuestion();
        if (question == null || TextUtils.isEmpty(question.getQuestion())) {
            Toast.makeText(this, R.string.no_question, Toast.LENGTH_SHORT).show();
        } else {
            if (questionView.getVisibility() == View.VISIBLE) {
                questionView.setVisibility(View.GONE);
            } else {
                questionView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * While recording, close stops the recording and sets recordStopRequested instead of leaving;
     * otherwise it behaves like back. The controls are disabled in both cases.
     */
    @Override
    public void onCloseClicked() {
        if (controlModule != null && controlModule.isRecording()) {
            controlModule.stopRecord();
            recordStopRequested = true;
        } else {
            onBackPressed();
        }
        if (controlModule != null) {
            controlModule.setControlsEnabled(false);
        }
    }

    @Override
    public void onMusicClicked() {
    }

    /**
     * Copies the start data's maximum duration into the control panel.
     */
    @Override
    public void applyMaxDuration() {
        if (controlModule != null) {
            controlModule.setMaxDuration(UgcSdk.getInstance().getStartData().maxDuration);
        }
    }

    /**
     * Reuses the filter toast to show the countdown text.
     */
    @Override
    public void showCountDownTip(String text) {
        showFilterHint(text);
    }

    @Override
    public void onSelectorDismiss() {
        controlModule.setControlsEnabled(true);
    }

    @Override
    public void onSelectorShow() {
    }


    /**
     * On AR-capable devices it opens the filter panel instead. Otherwise it lazily creates the
     * sticker dialog and disables the controls until the dialog is dismissed.
     */
    public void showStickerPanel() {
        controlModule.setHide(false);
        if (ArSupport.isArDeviceSupported()) {
            showArPanel();
            return;
        }
        if (stickerDialog == null) {
            stickerDialog = new StickerDialog(getActivity());
        }
        controlModule.setHide(false);
        stickerDialog.show();
        stickerDialog.setListener(this);
        stickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                controlModule.setControlsEnabled(true);
            }
        });
        controlModule.setControlsEnabled(false);
    }

    /**
     * The dialog is created even when there is no recorder yet, but it is shown only once
     * captureCamera exists. The slider ranges come from the recorder's current zoom and its zoom
     * and exposure limits.
     */
    private void showArPanel() {
        if (filterDialog == null) {
            filterDialog = new FilterDialog(getActivity());
        }
        if (captureCamera == null) {
            return;
        }
        float curZoom = captureCamera.getZoomValue();
        filterDialog.setSliderRange(curZoom, captureCamera.getMinZoom(), captureCamera.getMaxZoom(),
                captureCamera.getMinExposure(), captureCamera.getMaxExposure());
        filterDialog.show();
        filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        filterDialog.setSliderListener(new FilterDialog.SliderListener() {

            @Override
            public void onBeautyChanged(int beautyValue) {
                // Values outside 0..max are dropped. The beauty slider drives exposure and the
                // slim slider drives zoom.
                if (beautyValue < 0 || beautyValue > max) {
                    return;
                }
                setExposure(beautyValue);
            }

            @Override
            public void onSlimFaceChanged(int slimValue) {
                if (slimValue < 0 || slimValue > max) {
                    return;
                }
                setZoom(slimValue);
            }

        });
    }

    /**
     * Auto-beauty mode resets both to 0. Otherwise the saved values per arType are mapped to
     * ratios, e.g. a saved 60 becomes 0.6, and a saved -1 leaves the recorder's value untouched.
     */
    public void applyZoomAndExposure() {
        if (captureCamera != null) {
            if (CameraConfig.isAutoBeauty()) {
                captureCamera.applyExposure(0);
                captureCamera.applyZoomRatio(0);
            } else {
                savedBeautyValue = CameraConfig.getSavedExposure(arType);
                if (savedBeautyValue != -1) {
                    captureCamera.applyExposure(1f * savedBeautyValue / max);
                }
                savedSlimValue = CameraConfig.getSavedZoom(arType);
                if (savedSlimValue != -1) {
                    captureCamera.applyZoomRatio(1f * savedSlimValue / max);
                }
            }
        }
    }


    /**
     * Hides the question and the tool rows while the panel is open and restores them on dismiss.
     * It reads the beauty level from captureCamera, so the recorder must exist.
     */
    @Override
    public void showArEffectPanel() {
        questionView.setVisibility(View.GONE);
        controlModule.setHide(false);
        applyToolsVisibility(false);
        arPanel.show();
        arPanel.setBeautyLevel(captureCamera.getBeautyLevel());
        arPanel.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                applyToolsVisibility(true);
                controlModule.setControlsEnabled(true);
            }
        });
        controlModule.setControlsEnabled(false);
    }

    /**
     * Stores into the static field, then applies the ratio, e.g. 75 becomes 0.75. captureCamera
     * must exist.
     */
    @Override
    public void setExposure(int value) {
        savedBeautyValue = value;
        captureCamera.applyExposure(1f * savedBeautyValue / max);
        if (controlModule != null) {
            controlModule.setHintVisible(true);
        }

    }

    /**
     * Same as setExposure but for zoom, e.g. 20 becomes a ratio of 0.2.
     */
    @Override
    public void setZoom(int value) {
        savedSlimValue = value;
        captureCamera.applyZoomRatio(1f * savedSlimValue / max);
        if (controlModule != null) {
            controlModule.setHintVisible(true);
        }
    }

    /**
     * Returns whether the filter panel was opened, which happens only on AR-capable devices.
     */
    @Override
    public boolean handleArDeviceMonitor() {
        if (ArSupport.isArDeviceSupported()) {
            showArPanel();
            return true;
        }
        return false;
    }


    /**
     * Ignored when there is no recorder, or when the same effect (by equals) is selected again.
     * The recorder, tools and panel id are updated before the null check, so passing null clears
     * the effect.
     */
    @Override
    public void onArEffectSelected(EffectItem effectItem, boolean toast, int from) {
        if (captureCamera == null) {
            return;
        }
        if (currentArItem != null && currentArItem.equals(effectItem)) {
            return;
        }
        currentArItem = effectItem;
        captureCamera.setEffect(effectItem);
        effectToolsView.showEffectInfo(effectItem);
        if (controlModule != null) {
            controlModule.setEffectId(effectItem != null ? effectItem.id : null);
        }
        // A null effect stops here, before the enter animation and the hint.
        if (effectItem == null) {
            return;
        }

        if (toast) {
            showFilterEnterAnim(effectItem.name);
        }
        if (controlModule != null && effectItem != null) {
            // The panel gets the id through a camera-specific setter when AR is enabled on the
            // recorder.
            if (captureCamera.isArEnabled()) {
                controlModule.setEffectIdForCamera(effectItem.id);
            } else {
                controlModule.setEffectId(effectItem.id);
            }
        }
        // Effect id "1" never raises the hint.
        if (toast && controlModule != null && !"1".equals(effectItem.id)) {
            controlModule.setHintVisible(true);
        }
    }

    /**
     * Passes the pinch distance to the recorder; it is ignored when there is no recorder.
     */
    @Override
    public void onZoomChanged(float distance) {
        if (captureCamera != null) {
            captureCamera.applyPinchZoom(distance);
        }
    }

    /**
     * Grows the toast from nothing while fading it in over 280 ms, then hides it when the
     * animation ends.
     */
    private void showFilterEnterAnim(String text) {
        filterToast.setText(text);
        filterToast.setVisibility(View.VISIBLE);
        ObjectAnimator animX = ObjectAnimator.ofFloat(filterToast, "scaleX", 0.0f, 1.0f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(filterToast, "scaleY", 0.0f, 1.0f);
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(filterToast, "alpha", 0.0f, 1.0f);

        AnimatorSet set = new AnimatorSet();
        set.play(animX).with(animY).with(animAlpha);
        set.setDuration(280);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                filterToast.setVisibility(View.GONE);
            }
        });
        set.start();
    }

    /**
     * Scales from half size at full opacity over 600 ms, then hides the toast.
     */
    public void showFilterHint(String text) {
        filterToast.setText(text);
        filterToast.setVisibility(View.VISIBLE);
        ObjectAnimator animX = ObjectAnimator.ofFloat(filterToast, "scaleX", 0.5f, 1.0f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(filterToast, "scaleY", 0.5f, 1.0f);
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(filterToast, "alpha", 1.0f, 1.0f);

        AnimatorSet set = new AnimatorSet();
        set.play(animX).with(animY).with(animAlpha);
        set.setDuration(600);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                filterToast.setVisibility(View.GONE);
            }
        });
        set.start();
    }

    /**
     * Shows the given id for 2000 ms; an empty id shows nothing.
     */
    private void showStickerHint(String effectId) {
        if (TextUtils.isEmpty(effectId)) {
            return;
        }
        stickerToast.setText(effectId);
        stickerToast.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // Hides on the final frame, where the animated value reaches exactly 1.0.
                if (value == 1.0f) {
                    stickerToast.setVisibility(View.GONE);
                }
            }
        });
        valueAnimator.start();
    }


    /**
     * Shows or hides the effect tools, header bar and record root together, skipping any that are
     * null.
     */
    private void applyToolsVisibility(boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        if (effectToolsView != null) {
            effectToolsView.setVisibility(visibility);
        }
        if (headBar != null) {
            headBar.setVisibility(visibility);
        }
        if (recordRoot != null) {
            recordRoot.setVisibility(visibility);
        }
    }

    /**
     * Writes the keys that initSdkIfNeeded reads back. enterFrom is always written, so its
     * unboxing there finds a value whenever the state came from here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (!TextUtils.isEmpty(pageId)) {
            outState.putString("pagePreTab", pageId);
        }
        if (UgcSdk.getInstance().getStartData() != null
                && !TextUtils.isEmpty(UgcSdk.getInstance().getStartData().mPreLoc)) {
            outState.putString("pagePreLoc", UgcSdk.getInstance().getStartData().mPreLoc);
        }

        outState.putInt("enterFrom", UgcParams.getEnterFrom());
        super.onSaveInstanceState(outState);
    }

    /**
     * Dismisses only while the dialog is showing and the screen is not finishing; any exception
     * from dismiss is swallowed.
     */
    private void dismissPermissionDialog() {
        if (permissionDialog != null && !(this.isFinishing()) && permissionDialog.isShowing()) {
            try {
                permissionDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the dialog only when both permissions are granted and it is not already showing;
     * exceptions are swallowed.
     */
    private void showPermissionDialog() {
        if (permissionDialog == null) {
            return;
        }
        try {
            if (cameraGranted && audioGranted && !this.isFinishing() && !permissionDialog.isShowing()) {
                permissionDialog.show();
            }
        } catch (Exception e) {
        }
    }

    public RecordPreviewContainer getPreviewContainer(){
        return previewContainer;
    }

    @Override
    public void onRecordViewClicked() {
    }

    /**
     * This override returns false; onCreate calls the base class version instead.
     */
    @Override
    public boolean isSoftwareLayerEnabled() {
        return false;
    }

    public boolean isTintEnabled() {
        return false;
    }

    /**
     * Page name this screen reports as "capture".
     */
    @Override
    public String getPage() {
        return "capture";
    }
}
