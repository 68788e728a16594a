package com.baidu.kc.videoclip;

import com.baidu.baike.R;

/** Resource ids of the video editing screens, grouped by the names the screens use for them. */
public final class ResourceIds {
    public static final class layout {
        public static final int activity_select_cover = R.layout.activity_select_cover;
    }

    public static final class id {
        public static final int btn_close = R.id.btn_close;
        public static final int btn_confirm = R.id.btn_confirm;
        public static final int cover_rv = R.id.cover_rv;
        public static final int image_view = R.id.image_view;
        public static final int ugc_pick_cover_slideBar = R.id.ugc_pick_cover_slideBar;
    }

    public static final class string {
        public static final int cannot_use_sdcard = R.string.cannot_use_sdcard;
        public static final int video_invalid = R.string.video_invalid;
    }

    public static final class dimen {
        public static final int select_cover_list_left_margin = R.dimen.select_cover_list_left_margin;
    }

    public static final class StyleIds {
        public static final int[] SlideBarView = R.styleable.SlideBarView;
        public static final int SlideBarView_borderSize = R.styleable.SlideBarView_borderSize;
    }

    public static final class DrawableIds {
        public static final int bg_video_frame_slider = R.drawable.bg_video_frame_slider;
    }
}
