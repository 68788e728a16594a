// Stand-in for the UGC capture SDK (com.baidu.ugc), not served: the SDK's entry point, holding the
// host's capture callback, the capture's start data and question, and clearing the capture's saved
// publish data. The camera and microphone are devices: their probes answer as a device that has them.
package com.baidu.ugc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.ugc.api.CaptureCallback;
import com.baidu.ugc.api.PublishData;
import com.baidu.ugc.api.Question;
import com.baidu.ugc.publish.UploadConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class UgcSdk {
    private static final UgcSdk INSTANCE = new UgcSdk();

    private CaptureCallback captureCallback;
    private StartData startData;
    private String params;
    private Question question;
    private UploadConfig uploadConfig;
    private com.baidu.kc.network.VideoResetV1 videoResetV1;
    private Long videoId;
    private static int currentSource;

    public static UgcSdk getInstance() {
        return INSTANCE;
    }

    public static boolean isDEBUG() {
        return false;
    }

    /** sign-in is not in the SDK stand-in: signed out */
    public static boolean isLogin() {
        return false;
    }

    public static boolean cameraIsCanUse() {
        return true;
    }

    public static boolean hasAudioPermission() {
        return true;
    }

    public static boolean isVivoHasCameraPermission() {
        return true;
    }

    public CaptureCallback getCaptureCallback() {
        return captureCallback;
    }

    public void setCaptureCallback(CaptureCallback callback) {
        captureCallback = callback;
    }

    public void clearPublishData(Context context) {
        PublishData.clearData(context);
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public StartData getStartData() {
        return startData;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void resumeInitData(StartData data) {
        startData = data;
    }

    /** the capture can run once it has its start data */
    public boolean isInitialized() {
        return startData != null;
    }

    public boolean isInitedSdkCertificate() {
        return uploadConfig != null;
    }

    public void init(UploadConfig config) {
        uploadConfig = config;
    }

    public boolean getFrontCamera() {
        return CameraConfig.isFrontCamera();
    }

    /** The capture's result goes back to the screen that started it. */
    public void setResult(Activity activity, int resultCode, Intent data) {
        activity.setResult(resultCode, data);
    }

    /** What a capture starts with, read from UgcParams' JSON. */
    public static class StartData {
        public String mPreTab;
        public String mPreLoc;
        public int enterFrom = UgcParams.ENTER_FROM_DEFAULT;
        /** 0: the system's permission dialogs, 1: the permission test tips, 2: the authority view only */
        public int permissionTestType;
        /** longest recording, in ms */
        public int maxDuration = 60000;
        private List<String> cameraBtns;

        public static StartData parseJSON(String json) {
            try {
                JSONObject object = new JSONObject(json);
                StartData data = new StartData();
                data.mPreTab = object.optString("preTab");
                data.mPreLoc = object.optString("preLoc");
                data.enterFrom = object.optInt("enterFrom", UgcParams.ENTER_FROM_DEFAULT);
                data.permissionTestType = object.optInt("permissionTestType");
                data.maxDuration = object.optInt("maxDuration", data.maxDuration);
                JSONArray buttons = object.optJSONArray("cameraBtns");
                if (buttons != null) {
                    data.cameraBtns = new ArrayList<>();
                    for (int i = 0; i < buttons.length(); i++) {
                        data.cameraBtns.add(buttons.optString(i));
                    }
                }
                return data;
            } catch (JSONException e) {
                return null;
            }
        }

        public List<String> getCameraBtns() {
            return cameraBtns;
        }
    }

    /** The video a re-upload replaces, as the server gave it; null for a new video. */
    public com.baidu.kc.network.VideoResetV1 getVideoResetV1() {
        return videoResetV1;
    }

    /** The id of the video a re-upload replaces; null for a new video. */
    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    /** Where the capture was started from (a card, an activity, a lemma ...), for the SDK's statistics. */
    public static void setCurrentSource(int source) {
        currentSource = source;
    }
}
