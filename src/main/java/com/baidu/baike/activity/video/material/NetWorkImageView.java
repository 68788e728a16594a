package com.baidu.baike.activity.video.material;

/** The network image page as its presenter answers it (the pages of a search). */
public interface NetWorkImageView extends LocalImageView {
}
