/*
 * Splash ad record that adds a localPath string, empty by default, to the fields of SplashInfoV1.
 * The NONPRIVATE_FIELDS policy lets the generated mapper pick up the public localPath.
 */
package com.baidu.baike.activity;

import com.baidu.kc.network.SplashInfoV1;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 开屏广告
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class SplashAD extends SplashInfoV1 {
    /** 本地路径 */
    public String localPath = "";

    /**
     * The mapper's parse creates instances through this no-argument constructor.
     */
    public SplashAD() {
    }

    @Override
    public String toString() {
        return "SplashAD{" +
                " url=" + url +
                ", imgUrl=" + imgUrl +
                ", localPath=" + localPath +
                ", flag=" + flag +
                ", isAd=" + isAd +
                ", displayTimes=" + displayTimes +
                ", leadText=" + leadText +
                ", imgKey=" + imgKey +
                '}';
    }
}
