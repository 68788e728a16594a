/*
 * Serializable pair of long ids, oldId and subId. The generated mapper fills these public fields
 * directly after creating an instance with the no-argument constructor.
 */
package com.baidu.baike.support.old;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 旧版本的词条标识。
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class OldLemmaInfo implements Serializable {

    public OldLemmaInfo() {
    }

    public OldLemmaInfo(final long oldId, final long subId) {
        this.oldId = oldId;
        this.subId = subId;
    }

    /**
     * id.
     */
    public long oldId;

    /**
     * sub id.
     */
    public long subId;


}
