package app.swan.pms;

/**
 * PMS 运行时的持有者：宿主设置的运行时，未设置时为默认运行时
 */
public final class NodeRuntimeHolder {
    private static volatile PmsManager runtime;

    private NodeRuntimeHolder() {
    }

    public static PmsManager getInstance() {
        if (runtime == null) {
            synchronized (NodeRuntimeHolder.class) {
                if (runtime == null) {
                    runtime = new DefaultPmsManager();
                }
            }
        }
        return runtime;
    }

    public static PmsManager getRuntime() {
        return getInstance();
    }

    public static PmsManager get() {
        return getInstance();
    }

    public static void setRuntime(PmsManager pmsManager) {
        runtime = pmsManager;
    }
}
