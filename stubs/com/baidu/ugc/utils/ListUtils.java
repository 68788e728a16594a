// Stand-in for the UGC capture SDK (com.baidu.ugc), not served: list checks.
package com.baidu.ugc.utils;

import java.util.Collection;

public class ListUtils {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
