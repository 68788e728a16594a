/*
 * A video lesson whose fields map to JSON keys of the same name, extending LessonBaseV1, whose
 * mapper takes any other keys.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <b>类功能描述</b>：微课视频<br>
 */
@JsonObject(
        fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS
)
public class LessonVideoV1 extends LessonBaseV1 implements Serializable {
    public String _id;
    public String _type;
    public int copyright;
    public int isThumb;
    public int isTop;
    public String lessonId;
    public String rejectReason;
    public int status;
    /**
     * Starts empty, but parsing a tags value that is not an array sets it to null.
     */
    public List<String> tags = new ArrayList<String>();
    public int thumbCount;
    public String time;
    public String typeString;
    /**
     * Parsing a videoCover key replaces this default with whatever the ImageV1 mapper returns.
     */
    public ImageV1 videoCover = new ImageV1();
    public String videoDesc;
    public int videoDuration;
    public String videoId;
    public String videoPlayUrl;
    public String videoTitle;
}
