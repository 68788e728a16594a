package app.swan.core.host.impl;

import android.content.Context;
import android.os.Message;
import androidx.annotation.Nullable;
import app.host.api.AppInfo;
import app.media.message.MessageCallback;
import com.baidu.swan.apps.process.messaging.service.SwanProcessReuseStrategy;
import java.util.Map;

/**
 * The host's own AppInfo: this host adds nothing of its own to it, so each call answers plainly.
 */
public class AppInfoImpl implements AppInfo {
    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getAppSecret() {
        return "";
    }

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public String getPackageName() {
        return "";
    }

    @Override
    public String getProcessName() {
        return "";
    }

    @Override
    public String getBundleId() {
        return "";
    }

    @Override
    public boolean isPreload() {
        return false;
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public int getMinSdk() {
        return 0;
    }

    @Override
    public String getCoreVersion() {
        return "";
    }

    @Override
    public String getPublisher() {
        return "";
    }

    @Override
    public String getCategory() {
        return "";
    }

    @Override
    public String getSignature() {
        return "";
    }

    @Override
    public String getEntryPath() {
        return "";
    }

    @Override
    public SwanProcessReuseStrategy getReuseStrategy() {
        return null;
    }

    @Override
    public String getBuildId() {
        return "";
    }

    @Override
    public String getSdkVersion() {
        return "";
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getFrameworkVersion() {
        return "";
    }

    @Override
    public String getLaunchUrl() {
        return "";
    }

    @Override
    public String getDownloadUrl() {
        return "";
    }

    @Override
    public String getFilePath(Context context) {
        return "";
    }

    @Override
    public String getPath(String relativePath) {
        return "";
    }

    @Override
    public String buildQuery(Map<String, String> params) {
        return "";
    }

    @Override
    public void handleMessage(Message message, MessageCallback callback) {
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public float getScale(Context context) {
        return 0;
    }

    @Override
    public String encodeParams(Map<String, String> params) {
        return "";
    }

    @Override
    public void reset() {
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String sign(Map<String, String> params) {
        return "";
    }

    @Override
    public String getLanguage() {
        return "";
    }

    @Override
    public void clear() {
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public boolean isTrusted() {
        return false;
    }

    @Override
    public String getHost() {
        return "";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getSource() {
        return "";
    }

    @Override
    public String getOwner() {
        return "";
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public String getTag() {
        return "";
    }

    @Override
    public String getRemark() {
        return "";
    }

    @Override
    public String getNote() {
        return "";
    }

    @Override
    public String getKeyword() {
        return "";
    }

    @Override
    public String getSlogan() {
        return "";
    }

    @Override
    public String getAlias() {
        return "";
    }

    @Override
    public String getCode() {
        return "";
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String getHash() {
        return "";
    }

    @Override
    public String getExtra() {
        return "";
    }

    @Override
    public String getOptional() {
        return "";
    }

    @Override
    public String getMeta() {
        return "";
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public String getVendor() {
        return "";
    }

    @Override
    public String getBrand() {
        return "";
    }

    @Override
    public boolean isDebug() {
        return false;
    }
}
