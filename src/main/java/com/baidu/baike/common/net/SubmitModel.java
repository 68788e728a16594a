package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/** The answer of a video submit (wikiapp/second/editsecond): the video's id. */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class SubmitModel implements Serializable {
    public long secondId;
}
