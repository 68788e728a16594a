package app.swan.pms;

/**
 * 安装一个已下载的包文件，结果通过回调返回
 */
public interface PkgInstaller {
    void requestInstall(String path, InstallCallback callback);

    interface InstallCallback {
        /**
         * @param resultCode 1 成功，其他为失败码
         * @param installDir 安装目录，失败时为 null
         */
        void onResult(int resultCode, String installDir);
    }
}
