/*
 * Names the banner page transition styles; the constants carry no data.
 */
package com.baidu.kc.widget.banner.transformer;

public enum TransitionEffect {
    Default,
    Alpha,
    Rotate,
    Cube,
    Flip,
    Accordion,
    ZoomFade
}
