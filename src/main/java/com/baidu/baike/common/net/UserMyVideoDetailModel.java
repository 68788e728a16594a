package com.baidu.baike.common.net;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * An answer of the older API (APIService): one of the user's videos (wikiapp/user/getusersecondinfo)
 * with its review status (VideoStatusHelper), plays and likes, when it was first published, what
 * the detail page's bottom bar offers (actionType: 0 edit disabled, 1 edit, 2 withdraw) and its
 * latest and online versions.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UserMyVideoDetailModel implements Serializable {
    public long secondId;
    public long status;
    public String statusDesc;
    public long playNum;
    public long goodNum;
    /** Seconds since the epoch, 0 when never published. */
    public long firstVersionPassTime;
    public long actionType;
    public long latestVersionId;
    public UserMyVideoDetailVersionModel latestVersion;
    public UserMyVideoDetailVersionModel onlineVersion;
}
