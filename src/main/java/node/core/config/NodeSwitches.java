package node.core.config;

/**
 * updatecore 节点处理的开关
 */
public final class NodeSwitches {
    /**
     * 处理完所有节点后清理 PMS 运行时的缓存
     */
    public static boolean clearCacheEnabled = false;

    private NodeSwitches() {
    }
}
