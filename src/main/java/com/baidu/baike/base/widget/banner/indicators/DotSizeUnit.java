package com.baidu.baike.base.widget.banner.indicators;

/** The unit a dot's size is given in. */
enum DotSizeUnit {
    DP,
    Px
}
