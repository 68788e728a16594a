package com.baidu.swan.apps.scheme.actions.forbidden;

/**
 * Why a mini-app may not open: its id, the reason shown to the user and the detail line.
 */
public class ForbiddenInfo {
    public final String appId;
    public final String forbiddenReason;
    public final String forbiddenDetail;
    /** The page the notice is tied to; -1 when it stands for the whole app. */
    public int j;

    public ForbiddenInfo(String appId, String forbiddenReason, String forbiddenDetail) {
        this.appId = appId;
        this.forbiddenReason = forbiddenReason;
        this.forbiddenDetail = forbiddenDetail;
    }
}
