package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * The answer to /app/celebrity/lesson/createaudio, in the form of CreateLessonArticleV1: the number of
 * lessons changed and the text to show.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CreateLessonAudioV1 implements Serializable {
    public int result;
    public String toast;
}
