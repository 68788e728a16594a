/*
 * Stand-in for the statistics SDK's event handler (com.baidu.b.a.e in the oldest screens): the SDK
 * calls it with the event's data.
 */
package com.baidu.b.a;

import java.util.Map;

public interface e {
    void onHandler(Map<String, Object> map);
}
