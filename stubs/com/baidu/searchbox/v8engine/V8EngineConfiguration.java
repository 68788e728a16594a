// Stand-in for the maker's V8 engine configuration (com.baidu.searchbox.v8engine.V8EngineConfiguration),
// which is not served: only its nested settings type that EngineConfig names.
package com.baidu.searchbox.v8engine;

public class V8EngineConfiguration {
    public static class b_2 {
    }
}
