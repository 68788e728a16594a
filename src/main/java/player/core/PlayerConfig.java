/*
 * Plain holder for one playback setup: URL, mute, loop, speed and extra string options. All values
 * are set in the constructor but exposed as public mutable fields beside read-only getters.
 */
package player.core;

import java.util.Map;

/**
 * 播放器配置
 */
public class PlayerConfig {
    /**
     * url 播放地址
     */
    public String url;

    /**
     * muted 是否静音
     */
    public boolean muted;
    /**
     * looping 是否循环播放
     */
    public boolean looping;
    /**
     * speed 播放速度
     */
    public float speed;
    /**
     * options 其他配置
     */
    public Map<String, String> options;


    /**
     * Arguments run looping, speed, muted, which differs from the field order. The options map is
     * stored as passed, so later edits by the caller show through getOptions, and a null map is
     * kept as null.
     */
    public PlayerConfig(String url, boolean looping, float speed, boolean muted, Map<String, String> options) {
        this.url = url;
        this.looping = looping;
        this.speed = speed;
        this.muted = muted;
        this.options = options;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public boolean isMuted() {
        return muted;
    }

    public float getSpeed() {
        return speed;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLooping() {
        return looping;
    }

}
