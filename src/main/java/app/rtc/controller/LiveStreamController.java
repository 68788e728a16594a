package app.rtc.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.core.plugin.video.bridge.CommandContext;
import app.rtc.model.RemoteUser;

/**
 * The inline RTC room that the mini-app's commands drive. Stand-in for the RTC engine (camera,
 * microphone, encoder and the room's network are devices): it keeps the room and device state the
 * commands set, with no media behind it.
 */
public class LiveStreamController implements CommandContext {
    public boolean published;
    public boolean inBackground;
    public boolean released;
    public boolean cameraEnabled = true;
    public boolean cameraAutoFocus = true;
    public boolean frontCamera = true;
    public String localMirror = "auto";
    public boolean agcEnabled;
    public boolean ansEnabled;
    public String soundModel = "speaker";
    public boolean backgroundMute;
    public int beautyBlur;
    public int beautyWhite;
    public int cheekThin;
    public int enlargeEye;
    public final ArrayList<RemoteUser> remoteUsers = new ArrayList<>();
    public final Set<Long> subscribed = new HashSet<>();
    public final Map<Long, Boolean> remoteAudio = new HashMap<>();
    public final Map<Long, Boolean> remoteVideo = new HashMap<>();

    @Override
    public String getLogTag() {
        return "LiveStreamController";
    }

    public ArrayList<RemoteUser> getRemoteUsers() {
        return remoteUsers;
    }

    public void publishLocalStream() {
        published = true;
    }

    public void unPublishLocalStream() {
        published = false;
    }

    public void subscribeRemoteStream(long userId) {
        subscribed.add(userId);
    }

    public void unsubscribeRemoteStream(long userId) {
        subscribed.remove(userId);
    }

    public void kickOutUser(long userId) {
        subscribed.remove(userId);
        for (int i = remoteUsers.size() - 1; i >= 0; i--) {
            if (remoteUsers.get(i).userId == userId) {
                remoteUsers.remove(i);
            }
        }
    }

    public void releaseRoom() {
        released = true;
        published = false;
        subscribed.clear();
        remoteUsers.clear();
    }

    public void onPageBack() {
        releaseRoom();
    }

    public void goBackground() {
        inBackground = true;
    }

    public void goForeground() {
        inBackground = false;
    }

    public void setCameraEnabled(boolean enabled) {
        cameraEnabled = enabled;
    }

    public void setCameraAutoFocusEnabled(boolean enabled) {
        cameraAutoFocus = enabled;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void setCameraFace(boolean front) {
        frontCamera = front;
    }

    public void setLocalMirror(String mode) {
        localMirror = mode;
    }

    public void setAgcEnabled(boolean enabled) {
        agcEnabled = enabled;
    }

    public void setAnsEnabled(boolean enabled) {
        ansEnabled = enabled;
    }

    public void setSoundModel(String model) {
        soundModel = model;
    }

    public void setBackgroundMute(boolean mute) {
        backgroundMute = mute;
    }

    public void setBeautyBlur(int strength) {
        beautyBlur = strength;
    }

    public void setBeautyWhite(int strength) {
        beautyWhite = strength;
    }

    public void setCheekThin(int strength) {
        cheekThin = strength;
    }

    public void setEnlargeEye(int strength) {
        enlargeEye = strength;
    }

    public void setRemoteAudioPlayState(long userId, boolean play) {
        remoteAudio.put(userId, play);
    }

    public void setRemoteVideoPlayState(long userId, boolean play) {
        remoteVideo.put(userId, play);
    }
}
