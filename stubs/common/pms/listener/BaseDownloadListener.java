// Stand-in for the PMS SDK's download listener base (common.pms): told of each package's outcome.
package common.pms.listener;

import com.baidu.searchbox.pms.bean.PackageInfo;

import common.pms.error.ErrorInfo;

public abstract class BaseDownloadListener {
    public void onSuccess(PackageInfo info, ErrorInfo error) {
    }

    public void onError(PackageInfo info, ErrorInfo error) {
    }
}
