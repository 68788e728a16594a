/*
 * Data model for a PDF lesson entry. It is mapped to JSON field by field through the JsonObject
 * annotation, and it can be sent through Java serialization.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject(
        fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS
)
public class LessonPdfV1 extends LessonBaseV1 implements Serializable {
    public String _id;
    public String _type;
    /**
     * Starts as an empty image, so it is never null unless the JSON clears it.
     */
    public ImageV1 cover = new ImageV1();
    public int isThumb;
    public int isTop;
    public String lessonId;
    public String rejectReason;
    public int status;
    /**
     * Starts as an empty list, but becomes null if the JSON "tags" value is not an array.
     */
    public List<String> tags = new ArrayList<>();
    public int thumbCount;
    public String time;
    public String title;
    public String typeString;
    public String url;
}
