// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): a width and height
// in pixels.
package com.baidu.ar.gldraw2d.models;

public class Size {
    public int mWidth;
    public int mHeight;

    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
