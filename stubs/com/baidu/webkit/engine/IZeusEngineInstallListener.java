/*
 * Stand-in for the maker's web kernel (Zeus) engine SDK: the result of an engine install.
 */
package com.baidu.webkit.engine;

public interface IZeusEngineInstallListener {
    void onInstallFailed(Version version, int errorCode, String zipPackagePath);

    void onInstallSucceed(Version version);
}
