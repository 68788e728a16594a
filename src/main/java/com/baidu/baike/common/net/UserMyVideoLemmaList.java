package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/** The lemmas a video of the older API is linked to (UserMyVideoList). */
public class UserMyVideoLemmaList implements Serializable {

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class UserMyVideoLemmaModel implements Serializable {
        public long lemmaId;
        public String lemmaTitle;
    }
}
