/*
 * Holds a lemma and its question items; LoganSquare maps every non-private field to JSON.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class LemmaQuestionV1 implements Serializable {

    public String _type;
    public String _id;
    public LemmaTop lemma;
    public List<LemmaQuestionItemV1> questions;

    /**
     * Non-null defaults mean a JSON object missing lemma or questions still parses to usable
     * values.
     */
    public LemmaQuestionV1() {
        lemma = new LemmaTop();
        questions = new ArrayList<>();
    }
}
