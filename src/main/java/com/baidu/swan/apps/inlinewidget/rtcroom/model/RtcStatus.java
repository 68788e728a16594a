package com.baidu.swan.apps.inlinewidget.rtcroom.model;

/**
 * How the grants an RTC room needs ended: granted, not asked, or refused and by whom.
 */
public enum RtcStatus {
    AUTHORIZE_TYPE_GRANT,
    AUTHORIZE_TYPE_IGNORE,
    AUTHORIZE_TYPE_CAMERA_DENY,
    AUTHORIZE_TYPE_RECORD_DENY,
    AUTHORIZE_TYPE_CAMERA_RECORD_DENY,
    AUTHORIZE_ERR_NETWORK_ERROR,
    AUTHORIZE_ERR_USER_DENY,
    AUTHORIZE_ERR_USER_NOT_LOGIN,
    AUTHORIZE_ERR_SYSTEM_DENY,
    AUTHORIZE_ERR_NO_DATA,
    AUTHORIZE_ERR_INTERNAL_ERROR
}
