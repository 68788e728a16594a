/*
 * Holds the outcome and parsed parts of a scheme-style URI jump in one serializable object with
 * public fields, so handlers fill it in and read it back directly. The constructor seeds the
 * status fields, and toString dumps every field for logging.
 */
package com.baidu.baike.activity.scheme;

import android.net.Uri;
import android.os.Bundle;

import java.io.Serializable;

public class SchemeModel implements Serializable {
    /******************************************************************初始化******************************************************************/
    public SchemeModel() {
        // Starts out optimistic: a handler has to set this to false on failure, and errorCode
        // stays null until one is assigned.
        isStartPageSuccess = true;
        isHandleScheme = false;
        // Callback names start empty rather than null, while the URI parts, params and errorCode
        // start null and needLogin starts false.
        onSuccess = "";
        onFailure = "";
    }

    // 跳转页面是否成功（默认true）
    public boolean isStartPageSuccess;

    // 是否已经处理了页面跳转
    public boolean isHandleScheme;

    // 失败原因
    public SchemeErrorCode errorCode;

    // 页面跳转成功后的回调函数名称
    public String onSuccess;

    // 页面跳转失败后的回调函数名称
    public String onFailure;

    // uri
    public Uri uri;

    // Uri中的scheme字段
    public String scheme;

    // Uri中的host字段
    public String host;

    // Uri中的path字段
    public String path;

    // Uri中的sfrom字段
    public String sfrom;

    // Uri中所有的参数
    public Bundle params;

    // 跳转行为是否需要登录
    public boolean needLogin;

    @Override
    public String toString() {
        return "SchemeModel2{"
                + "isStartPageSuccess=" + isStartPageSuccess
                + ", isHandleScheme=" + isHandleScheme
                + ", errorCode=" + errorCode
                + ", onSuccess='" + onSuccess + '\''
                + ", onFailure='" + onFailure + '\''
                + ", uri=" + uri
                + ", scheme='" + scheme + '\''
                + ", host='" + host + '\''
                + ", path='" + path + '\''
                + ", sfrom='" + sfrom + '\''
                + ", params=" + params
                + ", needLogin=" + needLogin
                + '}';
    }
}
