/*
 * Holds one lesson entry: id, type and subtype strings plus one field for each lesson template
 * type; all non-private fields are mapped to JSON keys of the same name, as the annotation asks.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(
        fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS
)
public class LessonV1 implements Serializable {

    /**
     * Each SUBTYPE_ value equals the JSON key of one tpl field below, and the mapper reads and
     * writes that field under exactly this name.
     */
    public static final String SUBTYPE_TPLLESSONAUDIOV1 = "tplLessonAudioV1";
    public static final String SUBTYPE_TPLLESSONARTICLEV1 = "tplLessonArticleV1";
    public static final String SUBTYPE_TPLLESSONHTMLV1 = "tplLessonHtmlV1";
    public static final String SUBTYPE_TPLLESSONPDFV1 = "tplLessonPdfV1";
    public static final String SUBTYPE_TPLLESSONGRAPHICV1 = "tplLessonGraphicV1";
    public static final String SUBTYPE_TPLLESSONVIDEOV1 = "tplLessonVideoV1";
    public static final String SUBTYPE_TPLLESSONSECONDV1 = "tplLessonSecondV1";

    @ItemViewType
    public String _subType;

    public String _id;
    public String _type;

    /**
     * No initializers, so every field stays null until a matching key is parsed.
     */
    public LessonVideoV1 tplLessonVideoV1;
    public LessonArticleV1 tplLessonArticleV1;
    public LessonPdfV1 tplLessonPdfV1;
    public LessonHtmlV1 tplLessonHtmlV1;
    public LessonAudioV1 tplLessonAudioV1;
    public LessonGraphicV1 tplLessonGraphicV1;
    public LessonSecondV1 tplLessonSecondV1;
}
