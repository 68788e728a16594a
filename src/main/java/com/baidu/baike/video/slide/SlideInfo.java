package com.baidu.baike.video.slide;

/**
 * One line of text of a slide show, shown over the pictures at picIndexes: the slide lasts delay +
 * duration ms, shared out evenly among its pictures, and its text shows from delay on.
 */
public class SlideInfo {
    public String text;
    public int[] picIndexes;
    public long delay;
    public long duration;
}
