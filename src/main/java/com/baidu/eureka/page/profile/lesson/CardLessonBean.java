/*
 * Data bean for a lesson card. The @JsonObject policy makes LoganSquare map its non-private fields
 * to JSON keys of the same names through CardLessonBean$$JsonObjectMapper. It is also
 * Serializable.
 */
package com.baidu.eureka.page.profile.lesson;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CardLessonBean implements Serializable {
    public static Interceptable $ic;
    /**
     * Marked transient, so the holder is left out of Java serialization.
     */
    public transient FieldHolder $fh;
    public List<String> contentTags;
    public int copyright;
    public String desc;
    public String horizontalSrc;
    public List<LemmaBean> lemmaList;
    public int lessonId;
    public String mediaId;
    public String squareSrc;
    public String title;
    public String verticalSrc;
    public long videoId;

    public CardLessonBean() {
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
        // The lists start empty, so a fresh bean serializes them as empty arrays rather than
        // leaving the keys out. These lines are skipped when the interceptor runs the constructor
        // body instead.
        this.lemmaList = new ArrayList<>();
        this.contentTags = new ArrayList<>();
    }
}
