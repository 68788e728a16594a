/*
 * Data model for a lesson entry with video details. It is mapped to JSON through the JsonObject
 * annotation and marked Serializable for Java serialization.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject(
        fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS
)
public class LessonSecondV1 extends LessonBaseV1 implements Serializable {
    public String _id;
    public String _type;
    public int isThumb;
    public int isTop;
    public String lessonId;
    public String rejectReason;
    public String secondId;
    public int status;
    /**
     * Starts as an empty list, but is set to null when the JSON "tags" value is not an array.
     */
    public List<String> tags = new ArrayList<>();
    public int thumbCount;
    public String time;
    public String typeString;
    /**
     * Defaults to an empty image so that code reading it does not meet null unless the JSON
     * replaced it.
     */
    public ImageV1 videoCover = new ImageV1();
    public int videoDuration;
    public String videoPlayUrl;
    public String videoTitle;
}
