/*
 * Holds a list of recommended word models whose equality rests on lemmaId alone.
 */
package com.baidu.baike.common.net;

import com.baidu.baike.common.model.annotation.ExcludeField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class RecommendWordList implements Serializable {
    public List<RecommendWordModel> list;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class RecommendWordModel implements Serializable {
        public String lemmaDesc;
        @ExcludeField
        public long lemmaId;
        public String lemmaTitle;

        /**
         * Two models with the same lemmaId are equal whatever their title or description, so a
         * HashSet keeps only one of them. Any other object falls back to Object's identity check.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof RecommendWordModel) {
                return this.lemmaId == ((RecommendWordModel) obj).lemmaId;
            }
            return super.equals(obj);
        }

        /**
         * Folds the high 32 bits into the low ones, as Long.hashCode does, so equal lemmaIds give
         * equal hashes.
         */
        @Override
        public int hashCode() {
            return (int) (lemmaId ^ (lemmaId >>> 32));
        }
    }
}
