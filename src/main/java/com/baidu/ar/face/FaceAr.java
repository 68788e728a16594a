/*
 * Runs a face-tracking AR session. It parses a case package description, starts a face detector
 * and an OSG scene, and loads sticker and beauty asset lists into the engine. It also turns each
 * detection result into statistics events, sticker-tracking state and normalized face-lift
 * landmarks for the blender. Both parseResource and openFaceWithNoSticker end in
 * initAndEnableFace, which sets up the detector and creates the OSG app if needed; the engine's
 * creation callback then calls loadMask, and its asset-loading callback sets the animation modes
 * from the loaded asset JSON. mResources, mBeautyResources, mCurrentSticker, currentTrigger and
 * trackSuccess are shared between these calls and onDetected. A main-looper handler relays
 * state-machine messages to the controller until release detaches it.
 */
package com.baidu.ar.face;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.ar.DuMixTarget;
import com.baidu.ar.arplay.core.ARPEngine;
import com.baidu.ar.base.b_2;
import com.baidu.ar.base.d_2;
import com.baidu.ar.bean.TrackRes;
import com.baidu.ar.bean.c_2;
import com.baidu.ar.blend.filter.a_2;
import com.baidu.ar.blend.filter.e_2;
import com.baidu.ar.core.FrameInfo;
import com.baidu.ar.core.builders.DetectorBuilder;
import com.baidu.ar.core.detector.DetectResult;
import com.baidu.ar.core.detector.DetectorSource;
import com.baidu.ar.core.detector.FrameDetector;
import com.baidu.ar.f.a;
import com.baidu.ar.face.detector.FaceAlgoManager;
import com.baidu.ar.face.detector.FaceDetector;
import com.baidu.ar.face.detector.FaceParams;
import com.baidu.ar.face.detector.FaceResult;
import com.baidu.ar.face.detector.FaceResultModel;
import com.baidu.ar.parser.ParserJson;
import com.baidu.ar.statistic.StatisticHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mARController, mDetector, mTrackRes, mResConfigs, mARMessageHandler and mDetectorCallback are
 * not declared here and come from the superclass.
 */
public class FaceAr extends b_2 {

    public static final String TAG = "FaceAr";

    /**
     * 是否用大眼滤镜
     */
    public static final boolean USE_BIG_EUE_FILTER = true;
    /**
     * 是否用瘦脸滤镜
     */
    public static final boolean USE_THIN_FACE_FILTER = true;

    /**
     * Guards initAndEnableFace so detector setup runs once; releaseForSwitchCase sets it back to
     * false so the next case builds a new detector.
     */
    public boolean mIsOpenFaceAlgo = false;
    /**
     * Stops createOSG from being called again: onAREngineInited sets it before calling createOSG,
     * the engine callback sets it again, and initAndEnableFace checks it.
     */
    public boolean mOSGCreated = false;
    /**
     * Set by loadMask when it finds mResources empty; setupResources checks it after adding a
     * module path and retries loadMask once.
     */
    public boolean mLoadStickerFailed = false;
    /**
     * app正在执行onPause flag
     */
    public boolean mPausing = false;
    /**
     * Size of the frame the face algorithm works on, passed to FaceParams; convertFacePoint treats
     * landmarks as lying in this 320x180 frame and rotates them so the height becomes the x
     * extent.
     */
    public int mAlgoImageWidth = 320;
    public int mAlgoImageHeight = 180;
    /**
     * The asset path list handed to loadOSGSenceApp; changeMask and clearMask rebuild it with the
     * beauty paths first.
     */
    public List<String> mResources = new ArrayList<String>();
    /**
     * Beauty asset paths without duplicates; they survive sticker changes because changeMask and
     * clearMask re-add them.
     */
    public List<String> mBeautyResources = new ArrayList<String>();

    /**
     * Last entry of the failed-loading list from onAssetLoadingFinished; onDetected reports an
     * expression event when a detected trigger name is a substring of it.
     */
    public String currentTrigger = null;

    /**
     * Sticker directory set by changeMask and cleared by clearMask; sticker tracking state is only
     * updated while it is non-empty.
     */
    public String mCurrentSticker = null;

    /**
     * Edge flag, so "event_face_masks_on" is reported once each time points reappear rather than
     * on every frame.
     */
    public boolean trackSuccess = false;

    /**
     * Created in the constructor and registered with the state machine; releaseHandler clears it.
     */
    public FaceUIHandler mHandler = null;

    /**
     * Twelve landmarks, refilled on each frame from a point array with at least 87 entries and
     * passed to the blender in this fixed order.
     */
    public PointF[] mFaceliftLandmarks = new PointF[12];

    /**
     * Maps each beauty effect name to the engine attribute it sets. eye and thinFace share an
     * attribute name, but adjustBeautyValueWithType sends those two to the blender instead.
     */
    public enum FaceBeautyType {
        smooth("beauty_intensity"),
        whiten("whiten_whiten"),
        eye("warpingMultiplier"),
        thinFace("warpingMultiplier");

        public String attrbuteName;

        FaceBeautyType(String attrbuteName) {
            this.attrbuteName = attrbuteName;
        }

        public String getAttrbuteName() {
            return attrbuteName;
        }

        /**
         * Matches the exact constant name and returns null for anything else, where valueOf would
         * throw.
         */
        public static FaceBeautyType getFaceBeautyByName(String name) {
            if (FaceBeautyType.smooth.name().equals(name)) {
                return FaceBeautyType.smooth;
            }
            if (FaceBeautyType.whiten.name().equals(name)) {
                return FaceBeautyType.whiten;
            }

            if (FaceBeautyType.eye.name().equals(name)) {
                return FaceBeautyType.eye;
            }

            if (FaceBeautyType.thinFace.name().equals(name)) {
                return FaceBeautyType.thinFace;
            }

            return null;
        }
    }

    /**
     * Initializes the state machine singleton and gives it a handler bound to the main looper. It
     * also registers a case process that resumes the engine and calls a(true) on the current scene
     * once a case has been created.
     */
    public FaceAr(Context context) {
        super(context);
        FaceStateMachine.getInstance().init();
        if (mHandler == null) {
            mHandler = new FaceUIHandler(this);
        }
        FaceStateMachine.getInstance().setMainThreadHandler(mHandler);

        ARPEngine.getInstance().registerCaseProcess(new ARPEngine.c_2() {

            @Override
            public void beforeCreate() {
            }

            @Override
            public void afterCreate() {
                ARPEngine.getInstance().onResumeByUser();
                ARPEngine.getInstance().getCurrentScene().a(true);
            }
        });
    }

    @Override
    public void parseResource(String pkgInfo) {
        super.parseResource(pkgInfo);
        if (TextUtils.isEmpty(pkgInfo)) {
            d_2.a(4202);
            return;
        }
        String unzipPath = null;
        String defaultJson = null;
        String targetJson = null;
        String resConfig = null;

        try {
            JSONObject pkgObject = new JSONObject(pkgInfo);
            unzipPath = (String) pkgObject.opt("unzip_path");
            defaultJson = (String) pkgObject.opt("default_json");
            targetJson = (String) pkgObject.opt("target_json");
            resConfig = (String) pkgObject.opt("res_config");
        } catch (JSONException e) {
            d_2.a(4202);
            return;
        }

        TrackRes trackRes = ParserJson.parseCaseConfig(unzipPath,
                defaultJson, targetJson);
        // The "ar" folder under the unzip path is announced only when a track config was parsed.
        String absDir = unzipPath + File.separator + "ar";
        // 新版资源路径
        c_2 resConfigs = com.baidu.ar.parser.a
                .a(unzipPath, resConfig);
        mTrackRes = trackRes;
        mResConfigs = resConfigs;
        // The message handler receives the new resource config before the parse result is posted.
        if (mARMessageHandler != null) {
            mARMessageHandler.a(resConfigs);
        }
        d_2.a(40001, trackRes);

        if (mTrackRes != null) {
            notifyResourceParsed(absDir);
        }
        // While pausing, parsing and the resource announcement still happen, but the detector and
        // scene are not started.
        if (mPausing) {
            return;
        }

        // With no track config, the .osgb file found directly in the unzip directory becomes the
        // scene module.
        if (mTrackRes == null) {
            setupResources(unzipPath);
        }

        // Rotation is set before initAndEnableFace so the scene it may create uses the same
        // orientation.
        ARPEngine.getInstance().setOSGRotation(180);

        initAndEnableFace();
    }

    /**
     * Appends the .osgb module from the case directory. If an earlier loadMask found the list
     * empty, it retries now that the list has an entry.
     */
    private void setupResources(String caseDir) {
        String osgPath = caseDir;
        String osgb = getOsgbFromPath(osgPath);

        String moduleName = osgPath + File.separator + osgb;
        mResources.add(moduleName);
        if (mLoadStickerFailed) {
            mLoadStickerFailed = false;
            loadMask();
        }
    }

    /**
     * Starts filters from the configured asset directory, and only when a filter config exists.
     */
    private void setupFilter() {
        FaceArSettings.Filter filter = mARController.getFaceArSettings().filterConfig;

        if (filter != null) {
            startFilters(filter.filterAssetDir);
        }
    }

    /**
     * Sets the filter asset directory on the e_2 singleton first, then requests the filter config;
     * the controller hears onFilterAvailable from the result callback.
     */
    private void startFilters(String filterAssetDir) {
        e_2.a().b(filterAssetDir);
        e_2.a().b("/res/filter_config.json", new e_2.a<a_2>() {
            @Override
            public void onResult(a_2 result) {
                mARController.onFilterAvailable();
            }
        });
    }


    /**
     * Collects asset paths for configured beauties other than the four built-in types, which go
     * through attributes or the blender instead. A set removes duplicates: two entries with the
     * same assetPath add it once. The collected paths are then appended to mResources.
     */
    private void setupBeautyResources() {
        Map<String, FaceArSettings.Beauty> beauties = mARController.getFaceArSettings().getBeauties();
        Set<String> exisitResources = new HashSet<String>();

        for (Map.Entry<String, FaceArSettings.Beauty> entry : beauties.entrySet()) {
            String beautyName = entry.getValue().name;
            if (FaceBeautyType.smooth.name().equals(beautyName) ||
                    FaceBeautyType.whiten.name().equals(beautyName) ||
                    FaceBeautyType.eye.name().equals(beautyName) ||
                    FaceBeautyType.thinFace.name().equals(beautyName)) {
                continue;
            }

            if (!exisitResources.contains(entry.getValue().assetPath)) {
                mBeautyResources.add(entry.getValue().assetPath);
                exisitResources.add(entry.getValue().assetPath);
            }
        }
        mResources.addAll(mBeautyResources);
    }

    /**
     * Does nothing; frames reach the face algorithm through mDetector, and results come back in
     * onDetected.
     */
    @Override
    public void executeAlgoAction(byte[] data, a callback) {
    }

    /**
     * The flag is raised before the engine and state machine are told, so parse and engine
     * callbacks that run meanwhile see the pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        mPausing = true;
        /**app暂停时通知引擎**/
        ARPEngine.getInstance().onPause();
        FaceStateMachine.setAppState(FaceStateMachine.STATE.PAUSE);
    }

    /**
     * Clears the pause flag and resumes the engine and the state machine, in the same order as
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPausing = false;
        /**app恢复时通知引擎**/
        ARPEngine.getInstance().onResume();
        FaceStateMachine.setAppState(FaceStateMachine.STATE.RESUME);
    }

    /**
     * The handler is emptied and unhooked from the state machine before the DESTROY state is set
     * and the singleton is torn down.
     */
    @Override
    public void release() {
        super.release();
        releaseHandler();
        FaceStateMachine.setAppState(FaceStateMachine.STATE.DESTROY);
        FaceStateMachine.destroy();
    }

    /**
     * Releases the algorithm manager, the engine and the detector. mDetector is set to null and
     * mIsOpenFaceAlgo is reset, so the next initAndEnableFace builds a new detector.
     */
    @Override
    public void releaseForSwitchCase() {
        super.releaseForSwitchCase();
        FaceAlgoManager.getInstance().release();
        com.baidu.ar.a.a_2.a();
        releaseEngine();
        if (mDetector != null) {
            mDetector.release();
            mDetector = null;
        }
        mIsOpenFaceAlgo = false;
    }

    /**
     * Uses the same mirroring rule as loadMask and changeMask: 1 for the front camera, 0
     * otherwise.
     */
    @Override
    public void switchCamera(boolean front) {
        super.switchCamera(front);
        ARPEngine.getInstance().setOSGRenderMirroring(front ? 1 : 0);
    }

    @Override
    public void tracked(Bundle userData) {
        super.tracked(userData);
    }

    /**
     * Removes pending messages and clears the weak reference, so any message still delivered finds
     * null and is ignored.
     */
    private void releaseHandler() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.detach();
            mHandler = null;
        }
        FaceStateMachine.getInstance().setMainThreadHandler(null);
    }

    /**
     * The flag is set before createOSG so a later initAndEnableFace does not create a second app.
     */
    public void onAREngineInited() {
        if (!mPausing && !mOSGCreated) {
            mOSGCreated = true;
            createOSG();
        }

    }

    /**
     * Creates the 720x1280 OSG app only when no track config is set. Its callbacks load the mask
     * on creation, set animation modes when loading ends, and free frame handles.
     */
    private void createOSG() {
        if (mTrackRes == null) {
            ARPEngine.getInstance().createOSGApp(720, 1280, new com.baidu.ar.arplay.osg.b_2() {
                @Override
                public void onOSGEngineCreated() {
                    mOSGCreated = true;
                    ARPEngine.getInstance().setOSGRotation(180);
                    loadMask();
                }

                @Override
                public void onAssetLoadingFinished(List<String> packageWithFailedLoading) {
                    String json = ARPEngine.getInstance().getOSGAssetJson();
                    boolean needHeadPose = getNeedHeadPoseFromJson(json);
                    boolean needSkeleton = getNeedSkeletonFromJson(json);
                    boolean needTriggers = getNeedTriggersFromJson(json);

                    String DEBUG_LOG = "人脸贴纸json:" + json
                            + "\njson解析后，needHeadPose:" + needHeadPose
                            + " needSkeleton:" + needSkeleton
                            + " needTriggers:" + needTriggers;


                    FaceAlgoManager.getInstance().setAnimateMode(needHeadPose, needSkeleton, needTriggers);
                    mARController.onFaceLoadingFinished(true, packageWithFailedLoading);

                    if (packageWithFailedLoading != null && packageWithFailedLoading.size() > 0) {
                        currentTrigger = packageWithFailedLoading.get(packageWithFailedLoading.size() - 1);
                    }
                }

                @Override
                public void onFaceFrameHandleDestory(long lFrameHandle) {
                    if (mDetector != null) {
                        ((FaceDetector) mDetector).destroyHandle(lFrameHandle);
                    }
                }
            });
        }

    }

    /**
     * Starts face tracking with rotation 180 and all three animation modes off, for use without a
     * sticker.
     */
    public void openFaceWithNoSticker() {
        ARPEngine.getInstance().setOSGRotation(180);
        initAndEnableFace();

        FaceAlgoManager.getInstance().setAnimateMode(false, false, false);
    }

    /**
     * 配置算法参数，创建并启动人脸检测器，必要时创建OSG引擎
     */
    private void initAndEnableFace() {
        // Runs only once per case and only after a controller is attached.
        if (!mIsOpenFaceAlgo && mARController != null) {
            mIsOpenFaceAlgo = true;
            FaceParams initParams = new FaceParams();
            initParams.setImbinModelPath(mARController.getImbinModelPath());
            initParams.setAnakinDetectModelPath(mARController.getAnakinDetectModelPath());
            initParams.setAnakinTrackCorePath0(mARController.getAnakinTrackCorePath0());
            initParams.setAnakinTrackCorePath1(mARController.getAnakinTrackCorePath1());
            initParams.setAnakinTrackCorePath2(mARController.getAnakinTrackCorePath2());
            initParams.setTrackingSmoothAlpha(mARController.getTrackingSmoothAlpha());
            initParams.setTrackingSmoothTheshold(mARController.getTrackingSmoothTheshold());
            initParams.setFrameWidth(mAlgoImageWidth);
            initParams.setFrameHeight(mAlgoImageHeight);
            //开启算法
            if (mDetector == null) {
                // The detector is built only if none exists; after releaseForSwitchCase it is null
                // again.
                mDetector = (FrameDetector) DetectorBuilder.build(initParams,
                        DetectorBuilder.Type.FACE);
            }

            DetectorSource source = new DetectorSource(
                    false,
                    new com.baidu.ar.gldraw2d.d.b_2(1280,
                            720));
            mDetector.setup(source, mDetectorCallback);
            // Creates the scene here if onAREngineInited has not done so already.
            if (!mOSGCreated) {
                createOSG();
            }

            // The controller is told only after the detector is set up.
            mARController.onFaceArInited();
        }
    }

    /**
     * An empty list marks the load as failed so setupResources can retry, and reports failure to
     * the controller. The engine is still asked to load the empty list.
     */
    private void loadMask() {
        if (mResources != null) {
            if (mResources.size() == 0) {
                mLoadStickerFailed = true;
                if (mARController != null) {
                    mARController.onFaceLoadingFinished(false, null);
                }
            }
            //根据不同摄像头设置贴纸是否需要镜像
            ARPEngine.getInstance().setOSGRenderMirroring(
                    mARController != null && mARController.getIsFrontCamera() ? 1
                            : 0);
            ARPEngine.getInstance().loadOSGSenceApp(mResources);
        }
    }

    @Override
    public void onDetected(FrameInfo frameInfo) {
        super.onDetected(frameInfo);
        if (frameInfo == null
                || frameInfo.getDetectorResults() == null
                || frameInfo.getDetectorResults().size() < 1) {
            return;
        }
        DetectResult result = (DetectResult) frameInfo.getDetectorResults().get(0);
        if (result != null && result instanceof FaceResult) {
            FaceResult faceResult = (FaceResult) result;
            FaceResultModel model = faceResult.getFaceResultModel();


            if (model != null) {
                if (model != null) {
                    mARController.onFaceResult(model);

                    if (model.getFaceAlgoData() != null
                            && model.getFaceAlgoData().getFaceFrame() != null) {
                        FaceAlgoData algoData = model.getFaceAlgoData();
                        FaceFrame faceFrame = algoData.getFaceFrame();
                        if (faceFrame.getTriggersList() != null
                                && faceFrame.getTriggersList().size() > 0) {
                            List<String[]> triggerList = algoData.getFaceFrame().getTriggersList();

                            // Only the last trigger array is examined; each of its names contained
                            // in currentTrigger reports the event, so one frame can report it more
                            // than once.
                            String[] trigger = triggerList.get(triggerList.size() - 1);
                            if (trigger != null && trigger.length > 0) {
                                for (int index = 0; index < trigger.length; index++) {
                                    final String trig = trigger[index];
                                    if (currentTrigger != null && currentTrigger.contains(trig)) {
                                        StatisticHelper.getInstance().statisticInfo("event_face_expression");
                                    }
                                }
                            }
                        }

                        if (faceFrame.getAnimatePointsList() != null
                                && faceFrame.getAnimatePointsList().size() > 0) {
                            List<FAUPoint2D[]> pointList = algoData.getFaceFrame().getAnimatePointsList();
                            // Only the first face's points decide tracking; a non-empty array sets
                            // trackSuccess and an empty one clears it, each only on a change.
                            FAUPoint2D[] point2Ds = pointList.get(0);
                            if (!TextUtils.isEmpty(mCurrentSticker) && point2Ds.length > 0
                                    && !trackSuccess) {
                                trackSuccess = true;
                                StatisticHelper.getInstance().statisticInfo("event_face_masks_on");
                            } else if (!TextUtils.isEmpty(mCurrentSticker) && point2Ds.length <= 0
                                    && trackSuccess) {
                                trackSuccess = false;
                            }
                        } else {
                            // No point list at all also counts as losing the face.
                            if (!TextUtils.isEmpty(mCurrentSticker) && trackSuccess) {
                                trackSuccess = false;
                            }
                        }

                    }
                }

                // Landmarks are fed to the blender only for cases without a track config; with a
                // track config the face handle is freed through the detector.
                if (mTrackRes == null) {
                    if (model.getFaceAlgoData() != null
                            && model.getFaceAlgoData().getFaceFrame() != null
                            && model.getFaceAlgoData().getFaceFrame().getAnimatePointsList() != null
                            && mARController.getBlender() != null
                            ) {

                        List<FAUPoint2D[]> pointsList = model.getFaceAlgoData().getFaceFrame().getAnimatePointsList();

                        int snum = pointsList.size();
                        if (snum < 1) {
                            return;
                        }
                        FAUPoint2D[] fauPoint2DS = pointsList.get(0);
                        int num = fauPoint2DS.length;
                        // At least 87 points are required because 86 is the highest index read
                        // below.
                        if (num < 87) {
                            return;
                        }
                        // Each chosen point is rotated and normalized by convertFacePoint; entries
                        // become null when the controller or the mix target is missing.
                        mFaceliftLandmarks[0] = convertFacePoint(new PointF(fauPoint2DS[21].getX(), fauPoint2DS[21].getY()));

                        mFaceliftLandmarks[1] = convertFacePoint(new PointF(fauPoint2DS[43].getX(), fauPoint2DS[43].getY()));

                        mFaceliftLandmarks[2] = convertFacePoint(new PointF(fauPoint2DS[20].getX(), fauPoint2DS[20].getY()));

                        mFaceliftLandmarks[3] = convertFacePoint(new PointF(fauPoint2DS[86].getX(), fauPoint2DS[86].getY()));

                        mFaceliftLandmarks[4] = convertFacePoint(new PointF(fauPoint2DS[29].getX(), fauPoint2DS[29].getY()));

                        mFaceliftLandmarks[5] = convertFacePoint(new PointF(fauPoint2DS[28].getX(), fauPoint2DS[28].getY()));

                        mFaceliftLandmarks[6] = convertFacePoint(new PointF(fauPoint2DS[67].getX(), fauPoint2DS[67].getY()));

                        mFaceliftLandmarks[7] = convertFacePoint(new PointF(fauPoint2DS[64].getX(), fauPoint2DS[64].getY()));

                        mFaceliftLandmarks[8] = convertFacePoint(new PointF(fauPoint2DS[44].getX(), fauPoint2DS[44].getY()));

                        mFaceliftLandmarks[9] = convertFacePoint(new PointF(fauPoint2DS[42].getX(), fauPoint2DS[42].getY()));

                        mFaceliftLandmarks[10] = convertFacePoint(new PointF(fauPoint2DS[48].getX(), fauPoint2DS[48].getY()));

                        mFaceliftLandmarks[11] = convertFacePoint(new PointF(fauPoint2DS[46].getX(), fauPoint2DS[46].getY()));

                        if (mARController != null) {
                            if (mARController.getBlender() != null) {
                                mARController.getBlender().a(mFaceliftLandmarks);
                            }
                        }
                    } else {
                        if (mARController != null) {
                            if (mARController.getBlender() != null) {
                                mARController.getBlender().a((PointF[]) null);
                            }
                        }
                    }
                } else {
                    if (mDetector != null) {
                        ((FaceDetector) mDetector).destroyHandle(model.getFaceHandle());
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the load list as beauty paths plus the sticker's .osgb file. For example, directory
     * /s holding m.osgb adds /s/m.osgb. It then sets mirroring for the current camera, records the
     * sticker and reloads the scene.
     */
    public void changeMask(String stickerJson) {
        mResources.clear();
        mResources.addAll(mBeautyResources);
        String maskPath = getOsgbFromPath(stickerJson);//获取osgb
        mResources.add(stickerJson + File.separator + maskPath);

        //根据不同摄像头设置贴纸是否需要镜像
        ARPEngine.getInstance().setOSGRenderMirroring(
                mARController != null && mARController.getIsFrontCamera() ? 1
                        : 0);
        mCurrentSticker = stickerJson;
        ARPEngine.getInstance().loadOSGSenceApp(mResources);
    }

    /**
     * 取消贴纸
     */
    public void clearMask() {
        mResources.clear();
        mResources.addAll(mBeautyResources);
        mCurrentSticker = null;
        currentTrigger = null;
        FaceAlgoManager.getInstance().setAnimateMode(false, false, false);
        ARPEngine.getInstance().loadOSGSenceApp(mResources);
    }

    /**
     * Reads "assetAttributes" as a string, which org.json's getString yields for nested objects
     * too, and parses it again. Returns true when the attribute is empty; on any JSON error, such
     * as a missing key or a non-boolean value, it also keeps the default true.
     */
    private boolean getNeedHeadPoseFromJson(String json) {
        boolean needHeadPose = true;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String assetAttribute = jsonObject.getString("assetAttributes");
            if (TextUtils.isEmpty(assetAttribute)) {
                return true;
            }
            JSONObject attrObject = new JSONObject(assetAttribute);
            needHeadPose = attrObject.getBoolean("needHeadPose");
        } catch (JSONException je) {
            je.printStackTrace();
        }

        return needHeadPose;
    }

    /**
     * Same lookup as the head-pose flag but for "needSkeleton", with the same default of true.
     */
    private boolean getNeedSkeletonFromJson(String json) {
        boolean result = true;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String assetAttribute = jsonObject.getString("assetAttributes");
            if (TextUtils.isEmpty(assetAttribute)) {
                return true;
            }
            JSONObject attrObject = new JSONObject(assetAttribute);
            result = attrObject.getBoolean("needSkeleton");
        } catch (JSONException je) {
            je.printStackTrace();
        }

        return result;
    }

    /**
     * Same lookup for "needTriggers"; the result is true unless the attribute is present and
     * false.
     */
    private boolean getNeedTriggersFromJson(String json) {
        boolean result = true;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String assetAttribute = jsonObject.getString("assetAttributes");
            if (TextUtils.isEmpty(assetAttribute)) {
                return true;
            }
            JSONObject attrObject = new JSONObject(assetAttribute);
            result = attrObject.getBoolean("needTriggers");
        } catch (JSONException je) {
            je.printStackTrace();
        }

        return result;
    }

    /**
     * Returns only the file name, not a full path, of the last listed entry whose name contains
     * ".osgb". It returns null if the path is missing or is not a directory. Listing order is not
     * fixed, so with several matches, which one wins is not fixed either.
     */
    private String getOsgbFromPath(String path) {
        String osgbPath = null;
        File file = new File(path);
        if (file.exists()) {
            if (file.isDirectory()) {
                String[] fileList = file.list();
                for (String fileName : fileList) {
                    if (fileName.contains(".osgb")) {
                        osgbPath = fileName;
                    }
                }
            }
        }
        return osgbPath;
    }


    /**
     * Sends eye and thinFace to the blender. Other effects update the stored current value and set
     * one engine attribute on their asset; for example, smooth at 0.5 sends
     * beauty_intensity="0.5". whiten also sets beauty_win_size to 4. Nothing happens when the
     * beauty is not configured.
     */
    public void adjustBeautyValueWithType(FaceBeautyType effect, float value) {
        List<String> paths = new ArrayList<String>();
        HashMap<String, String> properties = new HashMap<String, String>();

        if (effect == FaceBeautyType.eye) {
            // 大眼
            adjustLargeEye(value);
            return;
        } else if (effect == FaceBeautyType.thinFace) {
            // 瘦脸
            adjustThinFace(value);
            return;
        }

        String effectName = effect.name();
        String attrbuteName = effect.getAttrbuteName();
        FaceArSettings.Beauty beauty = mARController.getFaceArSettings().getBeautyByName(effectName);
        if (beauty == null) {
            return;
        } else {
            beauty.currentValue = value;
        }

        paths.add(beauty.assetPath);
        properties.put(attrbuteName, String.valueOf(value));
        if (effect == FaceBeautyType.whiten) {
            properties.put("beauty_win_size", "4");
        }
        ARPEngine.getInstance().setAssetAttributes(paths, properties);
    }

    //大眼 瘦脸
    private void adjustLargeEye(float value) {
        FaceArSettings.Beauty beauty = mARController.getFaceArSettings().getBeautyByName(FaceBeautyType.eye.name());
        if (beauty != null) {
            beauty.currentValue = value;
            mARController.getBlender().a(value);
        }
    }

    /**
     * Same as adjustLargeEye but for thinFace, through blender method b.
     */
    private void adjustThinFace(float value) {
        FaceArSettings.Beauty beauty = mARController.getFaceArSettings().getBeautyByName(FaceBeautyType.thinFace.name());
        if (beauty != null) {
            beauty.currentValue = value;
            mARController.getBlender().b(value);
        }
    }

    /**
     * Rotates a point from the 320x180 algorithm frame into a 180x320 portrait frame: front camera
     * maps (x,y) to (180-y, x), and the back camera also flips the vertical axis, giving (180-y,
     * 320-x). The result is scaled to fill the mix target, any overflow is cropped evenly, and it
     * is normalized to 0..1. Returns null without a controller or target.
     */
    private PointF convertFacePoint(PointF point) {
        if (mARController == null) {
            return null;
        }

        PointF convertedPoint = null;
        if (mARController.getIsFrontCamera()) {
            PointF unMirrorPoint = new PointF(mAlgoImageHeight - point.y, point.x);
            convertedPoint = unMirrorPoint;
        } else {
            PointF mirrorPoint = new PointF(mAlgoImageHeight - point.y, mAlgoImageWidth - point.x);
            convertedPoint = mirrorPoint;
        }

        DuMixTarget mix = mARController.getDuMixTarget();
        if (mix == null) {
            return null;
        }

        // Width is compared with the algorithm height because the point has been rotated.
        float scaleX = (float) mix.getTargetWidth() / (float) mAlgoImageHeight;
        float scaleY = (float) mix.getTargetHeight() / (float) mAlgoImageWidth;
        PointF target = new PointF(convertedPoint.x, convertedPoint.y);
        // The larger scale fills the target. For example, a 720x1440 target gives scaleX 4 and
        // scaleY 4.5, so x is cropped by (180*4.5-720)/2 = 45; point (90,160) becomes (405,720),
        // then (360,720), then (0.5,0.5).
        if (scaleX > scaleY) {
            target.x = target.x * scaleX;
            target.y = target.y * scaleX;

            float y_trimed = (mAlgoImageWidth * scaleX - mix.getTargetHeight()) / 2.0f;
            target.y = target.y - y_trimed;
        } else if (scaleX < scaleY) {
            target.x = target.x * scaleY;
            target.y = target.y * scaleY;

            float x_trimed = (mAlgoImageHeight * scaleY - mix.getTargetWidth()) / 2.0f;
            target.x = target.x - x_trimed;
        } else {
            // Equal scales need no crop: a 720x1280 target gives 4 on both axes.
            target.x = target.x * scaleX;
            target.y = target.y * scaleY;
        }

        target.x = target.x / (float) mix.getTargetWidth();
        target.y = target.y / (float) mix.getTargetHeight();
        return target;
    }

    /**
     * Runs on the main looper and holds FaceAr only weakly, so pending messages do not keep it
     * alive.
     */
    public static class FaceUIHandler extends Handler {

        public WeakReference<FaceAr> mFaceArRef = null;

        public FaceUIHandler(FaceAr faceAr) {
            super(Looper.getMainLooper());
            mFaceArRef = new WeakReference<FaceAr>(faceAr);
        }

        public void detach() {
            if (mFaceArRef != null) {
                mFaceArRef.clear();
            }
        }

        /**
         * 处理状态机发来的消息，开关对应的模型
         *
         * @param msg
         */
        @Override
        public void handleMessage(Message msg) {
            // Each pair of codes enables then disables one model index on the controller: 911/912
            // index 1, 913/914 index 2, 915/916 index -1, 917/918 index 0. Messages are dropped
            // after detach or without a controller.
            FaceAr faceAr = mFaceArRef.get();
            if (faceAr == null || faceAr.mARController == null) {
                return;
            }
            switch (msg.what) {
                case 911:
                    faceAr.mARController.enableMdl(true, 1);
                    break;
                case 912:
                    faceAr.mARController.enableMdl(false, 1);
                    break;
                case 913:
                    faceAr.mARController.enableMdl(true, 2);
                    break;
                case 914:
                    faceAr.mARController.enableMdl(false, 2);
                    break;
                case 915:
                    faceAr.mARController.enableMdl(true, -1);
                    break;
                case 916:
                    faceAr.mARController.enableMdl(false, -1);
                    break;
                case 917:
                    faceAr.mARController.enableMdl(true, 0);
                    break;
                case 918:
                    faceAr.mARController.enableMdl(false, 0);
                    break;
                default:
                    break;
            }

        }

    }


}
