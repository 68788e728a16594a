package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * One version of a user's video (UserMyVideoDetailModel): its title, lemmas, cover and media, its
 * review status and the server's words for it, when it was made and reviewed (seconds, 0 not yet)
 * and why it was rejected.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UserMyVideoDetailVersionModel implements Serializable {
    public long versionId;
    public String secondTitle;
    public List<UserMyVideoLemmaList.UserMyVideoLemmaModel> lemmaList;
    public String coverPicUrl;
    public String mediaId;
    public String playUrl;
    public long versionStatus;
    public String versionStatusDesc;
    public long createTime;
    public long auditTime;
    public String auditReason;
}
