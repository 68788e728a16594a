// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the size of the
// frames the SLAM algorithm works on.
package com.baidu.ar.image;

public class ImageSize {
    public int width;
    public int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
