/*
 * Sample prefetch task that does no real loading: it asks to run whenever it has a resource, uses
 * the neutral base priority 0 and reports the TEST resource type.
 */
package app.prefetch.task;

import com.baidu.swan.apps.core.prefetch.resource.task.ResType;

import annotations.NonNull2;
import app.AppConfig;
import app.prefetch.resource.PrefetchResource;
import swan.api.annotation.AutoRegister;

@AutoRegister
public class TestTask extends PrefetchTask {

    public static boolean DEBUG2 = AppConfig.DEBUG;

    public static final String TAG4 = "TestTask";

    @Override
    public void onExecute(@NonNull2 PrefetchResource resource) {
        // Only builds debug text naming the resource and then the running thread; nothing is
        // logged, stored or loaded.
        if (DEBUG2) {
            String msg = "run test task, data - " + resource;

            msg = "run test task, thread - " + Thread.currentThread().getName();
        }
    }

    @Override
    public ResType getResType() {
        return ResType.TEST;
    }

    @Override
    public int getBasePriority() {
        return 0;
    }

    @Override
    public boolean needsLoad() {
        return true;
    }
}
