package com.baidu.swan.apps.core.pms;

import app.limit.AppLimitInfo;
import swan.pms.model.PmsBaseInfo;

/**
 * 一个包下载或解压失败
 */
public class PkgDownloadError extends Exception {
    public final PmsBaseInfo pkg;
    public final AppLimitInfo errorInfo;

    public PkgDownloadError(PmsBaseInfo pkg, AppLimitInfo errorInfo) {
        super(String.valueOf(errorInfo));
        this.pkg = pkg;
        this.errorInfo = errorInfo;
    }
}
