/*
 * Builds a fresh handler by reflection from the class that node.b() returns, giving null for a
 * null node, a null class or a failed instantiation.
 */
package node.core;

import com.baidu.swan.pms.node.Node;

public class NodeHandlerFactory {

    public static NodeHandler createHandler(Node node) {
        if (null == node) {
            return null;
        }
        Class<?> clazz = node.b();
        if (null == clazz) {
            return null;
        }
        try {
            return (NodeHandler) clazz.newInstance();
        } catch (IllegalAccessException | InstantiationException ignore) {
            // handler class cannot be instantiated
        }
        return null;
    }
}
