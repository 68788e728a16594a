// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): one answer of the
// logo recognizer: the logo's name and how sure it is (0..1).
package com.baidu.ar.logo;

public class RecognitionRes {
    public final String name;
    public final float probability;

    public RecognitionRes(String name, float probability) {
        this.name = name;
        this.probability = probability;
    }
}
