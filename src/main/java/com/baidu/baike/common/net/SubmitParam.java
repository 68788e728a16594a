package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * The form of the video submit screen as wikiapp/second/editsecond takes it, and as a draft keeps
 * it: lemmaList is the JSON array of the related words, createType 1 original and 2 transferred.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class SubmitParam implements Serializable {
    public long secondId;
    public String secondTitle;
    public String lemmaList;
    public int createType;
    public String copyrightInfo;
    public int sourceFrom;
    public String mediaId;
    public String coverPic;
    public long versionBaseId;
}
