package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the video feed (/app/celebrity/video/feed): the videos, the cursor of the next page
 * and whether there is one (1).
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class VideoFeedV1 implements Serializable {
    public List<Video> list;
    public String base;
    public int hasMore;
}
