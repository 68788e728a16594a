/*
 * Stand-in for the maker's async-task library: a tag that groups tasks, each one distinct.
 */
package com.baidu.asyncTask;

import java.util.concurrent.atomic.AtomicInteger;

public final class CommonUniqueId {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private final int id;

    private CommonUniqueId(int id) {
        this.id = id;
    }

    public static CommonUniqueId gen() {
        return new CommonUniqueId(NEXT.incrementAndGet());
    }

    @Override
    public String toString() {
        return "CommonUniqueId#" + id;
    }
}
