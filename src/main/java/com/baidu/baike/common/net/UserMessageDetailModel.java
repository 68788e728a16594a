/*
 * Holds one message's content, title and createTime, mapped to JSON by LoganSquare.
 */
package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UserMessageDetailModel implements Serializable {

    public String content;
    public long createTime;
    public String title;
}
