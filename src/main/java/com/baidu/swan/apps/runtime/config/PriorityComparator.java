/*
 * Orders SwanCustomMenuConfig objects by ascending type. Integer.compare avoids the overflow that
 * subtracting two ints could hit. compare casts both arguments, so any other element type throws
 * ClassCastException.
 */
package com.baidu.swan.apps.runtime.config;

import java.util.Comparator;

public class PriorityComparator implements Comparator {
    public PriorityComparator() {
    }

    public int compareByPriority(SwanCustomMenuConfig lhs, SwanCustomMenuConfig rhs) {
        return Integer.compare(lhs.type, rhs.type);
    }

    @Override
    public int compare(Object o, Object o2) {
        SwanCustomMenuConfig lhs = (SwanCustomMenuConfig) o;
        SwanCustomMenuConfig rhs = (SwanCustomMenuConfig) o2;
        return this.compareByPriority(lhs, rhs);
    }
}
