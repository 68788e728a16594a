/*
 * Holds one article graphic entry: id, type and subtype strings plus six optional nested lesson
 * objects of different kinds. Its public fields are read and written directly by
 * ArticleGraphicV1$$JsonObjectMapper, and its constructor only gives a Titan interceptor a chance
 * to run in its place.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 文章贴图数据模型.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class ArticleGraphicV1 implements Serializable {

    // Titan hotfix interceptor hook
    public static Interceptable $ic;

    /**
     * The six SUBTYPE constants hold the same text as the six nested field names, which are also
     * the JSON keys the mapper uses.
     */
    public static final String SUBTYPE_TPLLESSONARTICLEV1 = "tplLessonArticleV1";

    public static final String SUBTYPE_TPLLESSONGRAPHICV1 = "tplLessonGraphicV1";

    public static final String SUBTYPE_TPLLESSONAUDIOV1 = "tplLessonAudioV1";

    public static final String SUBTYPE_TPLLESSONHTMLV1 = "tplLessonHtmlV1";

    public static final String SUBTYPE_TPLLESSONPDFV1 = "tplLessonPdfV1";

    public static final String SUBTYPE_TPLLESSONSECONDV1 = "tplLessonSecondV1";

    /**
     * Marked transient, so default Java serialization of this Serializable model skips it.
     */
    public transient FieldHolder $fh;

    public String _id;

    /**
     * Carried through JSON as a plain string; the mapper does not check it against the SUBTYPE
     * constants.
     */
    @ItemViewType
    public String _subType;

    public String _type;

    /**
     * Each nested lesson object stays null unless its key appears in the parsed JSON.
     */
    public LessonArticleV1 tplLessonArticleV1;

    public LessonAudioV1 tplLessonAudioV1;

    public LessonGraphicV1 tplLessonGraphicV1;

    public LessonHtmlV1 tplLessonHtmlV1;

    public LessonPdfV1 tplLessonPdfV1;

    public LessonSecondV1 tplLessonSecondV1;

    public ArticleGraphicV1() {
        // Lets a Titan hotfix replace the constructor body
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
