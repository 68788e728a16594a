package com.baidu.baike.video;

/** A recording session of the older video recorder; the recorder keeps one but reads none of it. */
public class VideoSession {
}
