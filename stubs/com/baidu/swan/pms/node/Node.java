/*
 * Stand-in for the maker's PMS SDK: the "update core" nodes. Each node is a key of the updatecore
 * request and response, with the app class that writes its request part (fetcher) and the one
 * that handles its answer (handler). The classes are named, not linked, so that a node whose
 * classes are not in the build is skipped.
 */
package com.baidu.swan.pms.node;

import node.core.NodeFetcher;

public enum Node {
    UBC("ubc", "app.ubc.config.UbcJsonBuilder", "app.ubc.config.UbcConfigUpdater", false);

    private final String name;
    private final String fetcher;
    private final String handler;
    private final boolean array;

    Node(String name, String fetcher, String handler, boolean array) {
        this.name = name;
        this.fetcher = fetcher;
        this.handler = handler;
        this.array = array;
    }

    public String getName() {
        return name;
    }

    /** the node's request writer, a new one each call; null when its class is not there */
    public static NodeFetcher a(Node node) {
        Class<?> clazz = load(node.fetcher);
        try {
            return clazz == null ? null : (NodeFetcher) clazz.newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** the node with this name, or null */
    public static Node a(String name) {
        for (Node node : values()) {
            if (node.name.equals(name)) {
                return node;
            }
        }
        return null;
    }

    /** the node's handler class, or null */
    public Class<?> b() {
        return load(handler);
    }

    /** whether the node's data is an array */
    public boolean c() {
        return array;
    }

    private static Class<?> load(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
