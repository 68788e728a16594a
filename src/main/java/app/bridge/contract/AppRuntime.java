/*
 * Runtime services the bridge calls into: process name, page view creation, extension and core
 * version lookup, loader and extension creation, intent dispatch, report listeners, keyed options
 * and stats configuration. release() ends the runtime's use.
 */
package app.bridge.contract;

import android.content.Intent;
import android.view.View;

import app.platform.base.report.ReportEvent;
import app.frame.ActivityListener;
import app.frame.AdResult;
import app.pms.download.subtask.ExceptionResult;
import app.page.fragment.PageContext;
import app.platform.mini.core.lifecycle.stats.SwanLifecycle;
import app.platform.mini.core.util.function.ValueCallback;

import com.baidu.swan.apps.extcore.model.ExtensionCore;
import com.baidu.swan.apps.swancore.model.SwanCoreVersion;

public interface AppRuntime {

    String getProcessName();

    View createView(PageContext context);

    ExtensionCore getExtensionCore();

    ExceptionResult createLoader(ValueCallback<Exception> callback);

    AdResult createExtension(ActivityListener token, String feedLpWebViewId);

    void dispatchIntent(Intent intent);

    void attachListener(ReportEvent listener);

    void release();

    int getLongOption(String key, long defValue);

    void setOption(String key, boolean defValue);

    SwanCoreVersion getCoreVersion();

    SwanLifecycle getStatsConfig();
}
