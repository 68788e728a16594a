package app.player;

import com.baidu.baike.R;

/**
 * Resource ids of the player library, grouped by the names its views use for them.
 */
public final class AppResourceIds {
    public static final class StringIds {
        public static final int vv_auto_play_title = R.string.vv_auto_play_title;
        public static final int vv_clarity_change_completed = R.string.vv_clarity_change_completed;
        public static final int vv_clarity_changing = R.string.vv_clarity_changing;
        public static final int vv_replay = R.string.vv_replay;
        public static final int vv_small_tip_not_wifi = R.string.vv_small_tip_not_wifi;
        public static final int vv_small_tip_prepareing = R.string.vv_small_tip_prepareing;
        public static final int vv_small_tip_waiting = R.string.vv_small_tip_waiting;
        public static final int vv_speed_clarity = R.string.vv_speed_clarity;
        public static final int vv_speed_clarity_2K = R.string.vv_speed_clarity_2K;
        public static final int vv_speed_clarity_4K = R.string.vv_speed_clarity_4K;
        public static final int vv_speed_clarity_br = R.string.vv_speed_clarity_br;
        public static final int vv_speed_clarity_hd = R.string.vv_speed_clarity_hd;
        public static final int vv_speed_clarity_sc = R.string.vv_speed_clarity_sc;
        public static final int vv_speed_clarity_sd = R.string.vv_speed_clarity_sd;
        public static final int vv_speed_clarity_st = R.string.vv_speed_clarity_st;
        public static final int vv_tip_error = R.string.vv_tip_error;
        public static final int vv_tip_mobile_playing = R.string.vv_tip_mobile_playing;
        public static final int vv_tip_no_network = R.string.vv_tip_no_network;
    }

    public static final class Color {
        public static final int red = R.color.red;
        public static final int white = R.color.white;
    }

    public static final class Color2 {
        public static final int black = R.color.black;
        public static final int black_50 = R.color.black_50;
        public static final int red = R.color.red;
        public static final int transparent = R.color.transparent;
        public static final int white = R.color.white;
    }

    public static final class Id {
        public static final int back_tip_tv = R.id.back_tip_tv;
        public static final int bottom_progress_skb = R.id.bottom_progress_skb;
        public static final int brightness_progressbar = R.id.brightness_progressbar;
        public static final int close_iv = R.id.close_iv;
        public static final int front_tip_tv = R.id.front_tip_tv;
        public static final int layout_bottom = R.id.layout_bottom;
        public static final int layout_center = R.id.layout_center;
        public static final int layout_top = R.id.layout_top;
        public static final int layout_top_container = R.id.layout_top_container;
        public static final int lock_btn = R.id.lock_btn;
        public static final int menu_btn = R.id.menu_btn;
        public static final int player_controller_view = R.id.player_controller_view;
        public static final int player_extra_change_clarity_view = R.id.player_extra_change_clarity_view;
        public static final int player_extra_clarity_view = R.id.player_extra_clarity_view;
        public static final int player_extra_setting_view = R.id.player_extra_setting_view;
        public static final int root_view = R.id.root_view;
        public static final int settings_speed_100_btn = R.id.settings_speed_100_btn;
        public static final int settings_speed_125_btn = R.id.settings_speed_125_btn;
        public static final int settings_speed_150_btn = R.id.settings_speed_150_btn;
        public static final int settings_speed_200_btn = R.id.settings_speed_200_btn;
        public static final int settings_speed_75_btn = R.id.settings_speed_75_btn;
        public static final int settings_speed_container = R.id.settings_speed_container;
        public static final int settings_timing_30_btn = R.id.settings_timing_30_btn;
        public static final int settings_timing_60_btn = R.id.settings_timing_60_btn;
        public static final int settings_timing_90_btn = R.id.settings_timing_90_btn;
        public static final int settings_timing_container = R.id.settings_timing_container;
        public static final int settings_timing_no_btn = R.id.settings_timing_no_btn;
        public static final int settings_timing_playend_btn = R.id.settings_timing_playend_btn;
        public static final int share_btn = R.id.share_btn;
        public static final int small_auto_play_progressbar = R.id.small_auto_play_progressbar;
        public static final int small_close_btn = R.id.small_close_btn;
        public static final int small_hint_tv = R.id.small_hint_tv;
        public static final int small_loading_progressbar = R.id.small_loading_progressbar;
        public static final int small_play_btn = R.id.small_play_btn;
        public static final int small_seek_progressbar = R.id.small_seek_progressbar;
        public static final int small_tip_container = R.id.small_tip_container;
        public static final int small_tip_tv = R.id.small_tip_tv;
        public static final int small_title_tv = R.id.small_title_tv;
        public static final int video_source_tv = R.id.video_source_tv;
        public static final int video_title_tv = R.id.video_title_tv;
        public static final int volume_progressbar = R.id.volume_progressbar;
    }

    public static final class Layout {
        public static final int layout_ks_player_extra_clarity_view = R.layout.layout_ks_player_extra_clarity_view;
    }

    public static final class Layout2 {
        public static final int layout_ks_player_controller_small_tip_view = R.layout.layout_ks_player_controller_small_tip_view;
        public static final int layout_ks_player_controller_small_view = R.layout.layout_ks_player_controller_small_view;
        public static final int layout_ks_player_controller_top_view = R.layout.layout_ks_player_controller_top_view;
        public static final int layout_ks_player_controller_view = R.layout.layout_ks_player_controller_view;
        public static final int layout_ks_player_extra_bottom_tip_view = R.layout.layout_ks_player_extra_bottom_tip_view;
        public static final int layout_ks_player_extra_settings_view = R.layout.layout_ks_player_extra_settings_view;
    }

    public static final class Drawables {
        public static final int video_icon_small_next = R.drawable.video_icon_small_next;
        public static final int video_icon_small_pause = R.drawable.video_icon_small_pause;
        public static final int video_icon_small_pause_disable = R.drawable.video_icon_small_pause_disable;
        public static final int video_icon_small_play = R.drawable.video_icon_small_play;
        public static final int video_icon_small_play_disable = R.drawable.video_icon_small_play_disable;
        public static final int video_icon_small_replay = R.drawable.video_icon_small_replay;
        public static final int video_icon_small_warning = R.drawable.video_icon_small_warning;
    }

    public static final class Drawable2 {
        public static final int video_icon_locked = R.drawable.video_icon_locked;
        public static final int video_icon_unlocked = R.drawable.video_icon_unlocked;
    }

    public static final class DrawableIds {
        public static final int video_icon_play = R.drawable.video_icon_play;
        public static final int video_icon_replay = R.drawable.video_icon_replay;
    }

    public static final class Integers {
        public static final int progressbar_max_range = R.integer.progressbar_max_range;
    }
}
