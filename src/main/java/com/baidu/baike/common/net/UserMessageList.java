/*
 * Holds one page of messages for LoganSquare mapping: the entries, a hasMore flag, and the pn and
 * total values. Each entry is a UserMessageModel that carries id, status, title and createTime.
 */
package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UserMessageList implements Serializable {

    public boolean hasMore;
    public List< UserMessageModel > list;
    public long pn;
    public long total;

    /**
     * The nested type carries its own JsonObject annotation, so it gets its own JSON mapping.
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class UserMessageModel implements Serializable {

        public long createTime;
        public long id;
        public long status;
        public String title;
    }
}
