package app.game.ad;

import com.baidu.baike.R;

/**
 * 小游戏广告视图用到的资源
 */
public final class AdResources {
    private AdResources() {
    }

    public static final class ColorRes2 {
        public static final int swan_ad_box_dialog_message_text_color = R.color.swan_ad_box_dialog_message_text_color;
        public static final int swan_ad_dialog_btn_text_color = R.color.swan_ad_dialog_btn_text_color;
        public static final int swan_ad_dialog_gray = R.color.swan_ad_dialog_gray;
        public static final int swan_ad_dialog_title_text_color = R.color.swan_ad_dialog_title_text_color;
    }

    public static final class DimenRes2 {
        public static final int swan_ad_dialog_btns_height = R.dimen.swan_ad_dialog_btns_height;
        public static final int swan_ad_dialog_content_margin_top = R.dimen.swan_ad_dialog_content_margin_top;
        public static final int swan_ad_dialog_message_margin_bottom = R.dimen.swan_ad_dialog_message_margin_bottom;
        public static final int swan_ad_dialog_title_height = R.dimen.swan_ad_dialog_title_height;
    }

    public static final class DrawableRes2 {
        public static final int swan_ad_alertdialog_button_day_bg_all_selector =
                R.drawable.swan_ad_alertdialog_button_day_bg_all_selector;
        public static final int swan_ad_alertdialog_button_day_bg_left_selector =
                R.drawable.swan_ad_alertdialog_button_day_bg_left_selector;
        public static final int swan_ad_alertdialog_button_day_bg_right_selector =
                R.drawable.swan_ad_alertdialog_button_day_bg_right_selector;
        public static final int swan_ad_dialog_bg_white = R.drawable.swan_ad_dialog_bg_white;
    }

    public static final class Id {
        public static final int btn_panel = R.id.btn_panel;
        public static final int dialog_customPanel = R.id.dialog_customPanel;
        public static final int dialog_custom_content = R.id.dialog_custom_content;
        public static final int dialog_icon = R.id.dialog_icon;
        public static final int dialog_message = R.id.dialog_message;
        public static final int dialog_message_content = R.id.dialog_message_content;
        public static final int dialog_root = R.id.dialog_root;
        public static final int dialog_title = R.id.dialog_title;
        public static final int divider2 = R.id.divider2;
        public static final int divider3 = R.id.divider3;
        public static final int divider4 = R.id.divider4;
        public static final int message_scrollview = R.id.message_scrollview;
        public static final int negative_button = R.id.negative_button;
        public static final int neutral_button = R.id.neutral_button;
        public static final int nightmode_mask = R.id.nightmode_mask;
        public static final int positive_button = R.id.positive_button;
        public static final int searchbox_alert_dialog = R.id.searchbox_alert_dialog;
        public static final int title_panel = R.id.title_panel;
        public static final int arrowImage = R.id.arrowImage;
        public static final int arrowPieImage = R.id.arrowPieImage;
        public static final int guideText = R.id.guideText;
        public static final int ad_video_img = R.id.ad_video_img;
        public static final int reward_relative = R.id.reward_relative;
        public static final int video_view = R.id.video_view;
        public static final int swangame_game_ad_video_progress_horizontal = R.id.swangame_game_ad_video_progress_horizontal;
        public static final int vol_clo = R.id.vol_clo;
        public static final int volume = R.id.volume;
        public static final int close_ad = R.id.close_ad;
        public static final int close_ad_header = R.id.close_ad_header;
        public static final int close_ad_middle = R.id.close_ad_middle;
        public static final int banner = R.id.banner;
        public static final int reward_icon = R.id.reward_icon;
        public static final int title = R.id.title;
        public static final int desc = R.id.desc;
        public static final int download = R.id.download;
        public static final int content_des = R.id.content_des;
        public static final int banner_view = R.id.banner_view;
        public static final int banner_ad_left = R.id.banner_ad_left;
        public static final int banner_w_pic = R.id.banner_w_pic;
        public static final int ad_text = R.id.ad_text;
        public static final int banner_ad_right = R.id.banner_ad_right;
        public static final int banner_right_bottom = R.id.banner_right_bottom;
        public static final int banner_title = R.id.banner_title;
        public static final int banner_app_name = R.id.banner_app_name;
        public static final int banner_ad_act = R.id.banner_ad_act;
        public static final int no_ad_tips = R.id.no_ad_tips;
        public static final int close_ad_btn = R.id.close_ad_btn;
    }

    public static final class Layout2 {
        public static final int ng_game_alert_dialog = R.layout.ng_game_alert_dialog;
        public static final int swan_ad_immersive_video_tip_view = R.layout.swan_ad_immersive_video_tip_view;
        public static final int ng_game_banner_ad = R.layout.ng_game_banner_ad;
    }

    public static final class StringRes2 {
        public static final int aiapps_dialog_negative_title_cancel = R.string.aiapps_dialog_negative_title_cancel;
        public static final int aiapps_dialog_positive_title_ok = R.string.aiapps_dialog_positive_title_ok;
        public static final int see_detail = R.string.see_detail;
        public static final int swanapp_ad_download_button = R.string.swanapp_ad_download_button;
    }

    public static final class StyleRes2 {
        public static final int AdNoTitleDialog = R.style.AdNoTitleDialog;
    }

    public static final class Anim {
        public static final int ad_video_guide_arrow_anim = R.anim.ad_video_guide_arrow_anim;
        public static final int ad_video_guide_pie_arrow_anim = R.anim.ad_video_guide_pie_arrow_anim;
        public static final int ng_game_ad_close = R.anim.ng_game_ad_close;
        public static final int ng_game_ad_open = R.anim.ng_game_ad_open;
    }

    public static final class ColorRes {
        public static final int swanapp_ad_download_button_color = R.color.swanapp_ad_download_button_color;
        public static final int close_ad_text_color = R.color.close_ad_text_color;
    }

    public static final class DimenRes {
        public static final int dimens_30dp = R.dimen.dimens_30dp;
        public static final int include_land_close_ad_margin = R.dimen.include_land_close_ad_margin;
        public static final int swan_ad_round_height_size = R.dimen.swan_ad_round_height_size;
        public static final int swan_ad_round_text_size = R.dimen.swan_ad_round_text_size;
        public static final int swan_ad_round_width_size = R.dimen.swan_ad_round_width_size;
    }

    public static final class StringRes {
        public static final int swanapp_ad_button_downloading = R.string.swanapp_ad_button_downloading;
        public static final int close_ad_des = R.string.close_ad_des;
        public static final int see_detail = R.string.see_detail;
        public static final int swangame_game_ad_video_reward_time_surplus = R.string.swangame_game_ad_video_reward_time_surplus;
        public static final int swangame_game_ad_video_time_surplus = R.string.swangame_game_ad_video_time_surplus;
        public static final int swangame_game_ad_reward_tip = R.string.swangame_game_ad_reward_tip;
        public static final int swanapp_ad_download_button = R.string.swanapp_ad_download_button;
        public static final int swanapp_ad_download_button_continue = R.string.swanapp_ad_download_button_continue;
        public static final int swanapp_ad_download_button_failed_retry = R.string.swanapp_ad_download_button_failed_retry;
        public static final int swanapp_ad_download_button_install = R.string.swanapp_ad_download_button_install;
        public static final int swanapp_ad_download_button_open = R.string.swanapp_ad_download_button_open;
        public static final int swanapp_ad_download_button_pause = R.string.swanapp_ad_download_button_pause;
    }

    public static final class DrawableRes {
        public static final int ad_immersive_video_bg = R.drawable.ad_immersive_video_bg;
        public static final int ad_vertical_video_detail_close_btn = R.drawable.ad_vertical_video_detail_close_btn;
        public static final int ng_game_bg_close_ad = R.drawable.ng_game_bg_close_ad;
        public static final int ng_game_vol_open = R.drawable.ng_game_vol_open;
        public static final int ng_game_vol_close = R.drawable.ng_game_vol_close;
    }

    public static final class Layout {
        public static final int swan_ad_video_detail_forground_view = R.layout.swan_ad_video_detail_forground_view;
        public static final int ng_game_reward_banner = R.layout.ng_game_reward_banner;
        public static final int ng_game_reward_close_banner = R.layout.ng_game_reward_close_banner;
    }
}
