/*
 * Extends Lemma with the identifiers, strings and tailLine list below, each mapped by LoganSquare
 * to a same-named JSON key.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class LemmaTop extends Lemma implements Serializable {

    public int lemmaId;
    public String _type;
    public String _id;
    public String headLine;
    public int isFavor;
    public String lemmaTitle;
    public String lemmaUrl;
    /**
     * Starts empty rather than null, so a JSON object without tailLine parses to an empty list.
     */
    public List<String> tailLine = new ArrayList<>();

    public LemmaTop() {

    }
}
