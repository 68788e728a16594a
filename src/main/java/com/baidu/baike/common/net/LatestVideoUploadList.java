package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * An answer of the older API (APIService, wikiapp/second/getlatestsecondlist): the latest uploads,
 * each the uploader's avatar and nickname and the video's title.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class LatestVideoUploadList implements Serializable {
    public List<VideoUploadInfo> list;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class VideoUploadInfo implements Serializable {
        public String userAvatar;
        public String nickName;
        public String secondTitle;
    }
}
