/*
 * Passes scripts to the JS engine, calling by name, with a string or with a JsArrayBuffer.
 */
package app.bridge.contract;

import com.baidu.searchbox.v8engine.JsArrayBuffer;

public interface ScriptBridge {

    Object convert(Object script);

    Object callNamed(String script, String name, int source);

    Object callWithString(int sourceId, Object script, String name);

    Object callWithBuffer(int sourceId, Object script, JsArrayBuffer buffer);
}
