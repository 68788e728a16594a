/*
 * Holds a list of suggested search words. Each SearchWordsModel carries a title and url from JSON
 * plus a type value that lives only on the client.
 */
package com.baidu.baike.common.net;

import com.baidu.baike.common.model.annotation.ExcludeField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import com.baidu.kc.network.ItemViewType;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class SearchWordsList implements Serializable {

    public List<SearchWordsModel> list;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class SearchWordsModel implements Serializable {

        public String lemmaTitle;

        public String url;

        /**
         * JsonIgnore keeps this field out of the JSON mapping in both directions, so parsing never
         * sets it.
         */
        @ExcludeField
        @JsonIgnore
        @ItemViewType
        public int type;
    }
}
