package app.ipc;

import android.os.Process;

import app.storage.ProcessUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前进程的信息，写进异常报告
 */
public final class DbManager {
    private DbManager() {
    }

    public static String getProcessName() {
        return ProcessUtils.getProcessName(StorageInitializer.getAppContext());
    }

    /**
     * @return pid, uid, the current thread and the memory in use, as JSON
     */
    public static JSONObject getProcessInfo() throws JSONException {
        Runtime runtime = Runtime.getRuntime();
        JSONObject info = new JSONObject();
        info.put("pid", Process.myPid());
        info.put("uid", Process.myUid());
        info.put("thread", Thread.currentThread().getName());
        info.put("used_memory", runtime.totalMemory() - runtime.freeMemory());
        return info;
    }
}
