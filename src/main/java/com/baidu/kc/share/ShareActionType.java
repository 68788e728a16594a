package com.baidu.kc.share;

/**
 * Where a share goes.
 */
public enum ShareActionType {
    QQ, QZONE, WECHAT_SESSION, WECHAT_TIMELINE, WEIBO
}
