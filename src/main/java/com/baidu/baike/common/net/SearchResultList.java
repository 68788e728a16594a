package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * LoganSquare maps every non-private field by its name, so renaming a field changes its JSON key.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class SearchResultList implements Serializable {

    public List< SearchResultModel > list;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class SearchResultModel implements Serializable {

        public String desc;

        public long lemmaId;

        public String lemmaTitle;

        public String url;
    }
}
