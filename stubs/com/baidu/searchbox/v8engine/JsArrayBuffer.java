// Stand-in for the maker's V8 engine (not served): a script ArrayBuffer, the bytes it holds.
package com.baidu.searchbox.v8engine;

public class JsArrayBuffer {
    private final byte[] buffer;

    public JsArrayBuffer(byte[] buffer, int length) {
        this.buffer = java.util.Arrays.copyOf(buffer, length);
    }

    public byte[] buffer() {
        return buffer;
    }
}
