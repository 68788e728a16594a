package com.baidu.kc.videoclip;

import com.baidu.baike.R;

/** Resource ids of the video editing screens, grouped by the names the screens use for them. */
public final class ResourceIds {
    public static final class layout {
        public static final int activity_publish_preview = R.layout.activity_publish_preview;
        public static final int activity_select_cover = R.layout.activity_select_cover;
        public static final int layout_scale_video_player = R.layout.layout_scale_video_player;
        public static final int activity_local_video = R.layout.activity_local_video;
    }

    public static final class id {
        public static final int image_View = R.id.image_View;
        public static final int btn_close = R.id.btn_close;
        public static final int btn_confirm = R.id.btn_confirm;
        public static final int cover_rv = R.id.cover_rv;
        public static final int image_view = R.id.image_view;
        public static final int ugc_pick_cover_slideBar = R.id.ugc_pick_cover_slideBar;
        public static final int btn_play = R.id.btn_play;
        public static final int layout_texture_container = R.id.layout_texture_container;
        public static final int vp_fixed_fullscreen_id = R.id.vp_fixed_fullscreen_id;
        public static final int recycler_view = R.id.recycler_view;
        public static final int text_no_video = R.id.text_no_video;
    }

    public static final class string {
        public static final int preview_hint_image = R.string.preview_hint_image;
        public static final int cannot_use_sdcard = R.string.cannot_use_sdcard;
        public static final int video_invalid = R.string.video_invalid;
        public static final int external_videos = R.string.external_videos;
        public static final int video_permission_none_tip = R.string.video_permission_none_tip;
    }

    public static final class color {
        public static final int theme_color = R.color.theme_color;
    }

    public static final class drawable {
        public static final int video_clip_start = R.drawable.video_clip_start;
    }

    public static final class dimen {
        public static final int select_cover_list_left_margin = R.dimen.select_cover_list_left_margin;
    }

    public static final class StyleIds {
        public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
        public static final int CircleProgressBar_progress_complete_color = R.styleable.CircleProgressBar_progress_complete_color;
        public static final int CircleProgressBar_progress_uncomplete_color = R.styleable.CircleProgressBar_progress_uncomplete_color;
        public static final int CircleProgressBar_progress_text_color = R.styleable.CircleProgressBar_progress_text_color;
        public static final int CircleProgressBar_progress_fill_radius = R.styleable.CircleProgressBar_progress_fill_radius;
        public static final int CircleProgressBar_progress_text_size = R.styleable.CircleProgressBar_progress_text_size;
        public static final int CircleProgressBar_progress_fill_color = R.styleable.CircleProgressBar_progress_fill_color;
        public static final int CircleProgressBar_progress_maxprogress = R.styleable.CircleProgressBar_progress_maxprogress;
        public static final int CircleProgressBar_progress_progress = R.styleable.CircleProgressBar_progress_progress;
        public static final int CircleProgressBar_progress_text_visibility = R.styleable.CircleProgressBar_progress_text_visibility;
        public static final int[] SlideBarView = R.styleable.SlideBarView;
        public static final int SlideBarView_borderSize = R.styleable.SlideBarView_borderSize;
    }

    public static final class DrawableIds {
        public static final int baidu = R.drawable.baidu;
        public static final int baike = R.drawable.baike;
        public static final int bg_video_frame_slider = R.drawable.bg_video_frame_slider;
        public static final int local_video_close = R.drawable.local_video_close;
        public static final int no_network = R.drawable.no_network;
        public static final int search_empty = R.drawable.search_empty;
        public static final int search_word_divider = R.drawable.search_word_divider;
    }

    public static final class LayoutIds {
        public static final int activity_local_draft = R.layout.activity_local_draft;
        public static final int draft_box_title_bar = R.layout.draft_box_title_bar;
        public static final int item_local_draft = R.layout.item_local_draft;
        public static final int activity_word_search = R.layout.activity_word_search;
        public static final int item_search_word = R.layout.item_search_word;
    }

    public static final class ColorIds {
        public static final int theme_color = R.color.theme_color;
        public static final int publish_color = R.color.publish_color;
    }

    public static final class IdIds {
        public static final int draft_check = R.id.draft_check;
        public static final int draft_cover = R.id.draft_cover;
        public static final int draft_time = R.id.draft_time;
        public static final int draft_title = R.id.draft_title;
        public static final int cancel = R.id.cancel;
        public static final int close = R.id.close;
        public static final int edit_search = R.id.edit_search;
        public static final int hint = R.id.hint;
        public static final int img_hint = R.id.img_hint;
        public static final int recycler_view = R.id.recycler_view;
        public static final int text_hint = R.id.text_hint;
        public static final int word_description = R.id.word_description;
        public static final int word_icon = R.id.word_icon;
        public static final int word_title = R.id.word_title;
    }

    public static final class StringIds {
        public static final int cancel = R.string.cancel;
        public static final int cannot_restore_after_delete = R.string.cannot_restore_after_delete;
        public static final int common_confirm = R.string.common_confirm;
        public static final int confirm_delete_drafts = R.string.confirm_delete_drafts;
        public static final int delete = R.string.delete;
        public static final int draft_box = R.string.draft_box;
        public static final int select = R.string.select;
        public static final int baidu_baike = R.string.baidu_baike;
        public static final int baidu_search = R.string.baidu_search;
        public static final int lemma_not_found = R.string.lemma_not_found;
        public static final int ugc_capture_network_error = R.string.ugc_capture_network_error;
    }

    public static final class ViewIds {
        public static final int recyclerView = R.id.recyclerView;
        public static final int text_btn_left = R.id.text_btn_left;
    }
}
