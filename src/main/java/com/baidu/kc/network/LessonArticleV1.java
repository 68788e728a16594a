/*
 * Article entry that extends LessonBaseV1 with ids, text content, status and like counters, a time
 * string and tags. LessonArticleV1$$JsonObjectMapper reads and writes its non-private fields, and
 * the constructor hands its body to the $ic interceptor when one is installed.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class LessonArticleV1 extends LessonBaseV1 implements Serializable {
    // Titan hotfix interceptor, set by the runtime when a patch is loaded
    public static Interceptable $ic;
    /**
     * Transient, so it is left out of Java serialization of this Serializable class.
     */
    public transient FieldHolder $fh;
    public String _id;
    public String _type;
    public String articleContent;
    public int isThumb;
    public int isTop;
    public String lessonId;
    public String rejectReason;
    public int status;
    /**
     * Starts as an empty list, so an article parsed from JSON with no "tags" key keeps an empty
     * list; the mapper sets it to null only when the key is present but is not an array.
     */
    public List<String> tags = new ArrayList<>();
    public int thumbCount;
    public String time;
    public String typeString;

    /**
     * After super(), an installed interceptor that sets bit 1 of context.flag runs the body for
     * this instance and the constructor returns early.
     */
    public LessonArticleV1() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
