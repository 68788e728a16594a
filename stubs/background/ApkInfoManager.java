/*
 * Stand-in for the maker's security SDK's record of installed plugins (package background of
 * com.baidu.sofire), which is not served: this host downloads no security plugins, so it holds none.
 */
package background;

import android.content.Context;

import com.baidu.sofire.core.ApkInfo;

import java.util.ArrayList;
import java.util.List;

public final class ApkInfoManager {
    private static ApkInfoManager instance;

    private final List<ApkInfo> apkInfos = new ArrayList<>();

    private ApkInfoManager() {
    }

    public static synchronized ApkInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new ApkInfoManager();
        }
        return instance;
    }

    public synchronized List<ApkInfo> getApkInfos() {
        return new ArrayList<>(apkInfos);
    }
}
