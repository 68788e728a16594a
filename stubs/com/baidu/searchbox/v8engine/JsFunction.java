// Stand-in for the maker's V8 engine's script function (com.baidu.searchbox.v8engine.JsFunction), which
// is not served: a function of the script that native code calls back with one argument.
package com.baidu.searchbox.v8engine;

public interface JsFunction {
    void call(Object arg);
}
