/*
 * Holds hasMore, pn, a list of video models and a nested UserInfo. The NONPRIVATE_FIELDS policy
 * makes LoganSquare map these public fields, which the two mapper classes in this package read and
 * write.
 */
package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class HomepageModel implements Serializable {
    public boolean hasMore;
    public List<UserMyVideoList.UserMyVideoModel> list;
    public int pn;
    public UserInfo userInfo;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class UserInfo {
        public String onlineSecondNum;
        public String portraitUrl;
        public String uk;
        public String uname;
    }
}
