package com.baidu.ugc;

import com.baidu.baike.R;

/**
 * Resource ids of the capture screens, grouped by the names the screens use for them.
 */
public final class ResourceIds {
    public static final class Id {
        public static final int shoot_error_cancel_string = R.string.shoot_error_cancel_string;
        public static final int shoot_error_message = R.string.shoot_error_message;
        public static final int shoot_error_ok_string = R.string.shoot_error_ok_string;
        public static final int shoot_error_title = R.string.shoot_error_title;
        public static final int ugc_capture_no_permission_toast_str = R.string.ugc_capture_no_permission_toast_str;
    }

    public static final class dimen {
        public static final int ds10 = R.dimen.ds10;
        public static final int ds30 = R.dimen.ds30;
        public static final int ds40 = R.dimen.ds40;
        public static final int ds66 = R.dimen.ds66;
    }

    public static final class IdRes {
        public static final int bottom_text_wrapper = R.id.bottom_text_wrapper;
        public static final int close = R.id.close;
        public static final int container = R.id.container;
        public static final int from = R.id.from;
        public static final int next_step = R.id.next_step;
        public static final int publish_preview_back = R.id.publish_preview_back;
        public static final int publish_preview_video = R.id.publish_preview_video;
        public static final int tail = R.id.tail;
        public static final int title = R.id.title;
        public static final int ugc_capture_countdown_textview = R.id.ugc_capture_countdown_textview;
        public static final int view_record_focus = R.id.view_record_focus;
        public static final int view_record_preview = R.id.view_record_preview;
        public static final int viewer_count = R.id.viewer_count;
    }

    public static final class drawable {
        public static final int camera_focus = R.drawable.camera_focus;
    }

    public static final class DimenRes {
        public static final int ds64 = R.dimen.ds64;
    }

    public static final class ColorRes {
        public static final int video_question_from_a = R.color.video_question_from_a;
        public static final int video_question_title_a = R.color.video_question_title_a;
        public static final int video_question_viewercount_a = R.color.video_question_viewercount_a;
    }

    public static final class color {
        public static final int merge_progress_color = R.color.merge_progress_color;
        public static final int round_progressbar_round_color = R.color.round_progressbar_round_color;
        public static final int ugc_capture_record_break_point = R.color.ugc_capture_record_break_point;
        public static final int ugc_capture_record_mark = R.color.ugc_capture_record_mark;
        public static final int ugc_capture_record_min_mark = R.color.ugc_capture_record_min_mark;
        public static final int ugc_capture_record_progress = R.color.ugc_capture_record_progress;
        public static final int ugc_capture_record_progress_delete = R.color.ugc_capture_record_progress_delete;
        public static final int ugc_capture_text_shadow = R.color.ugc_capture_text_shadow;
        public static final int ugc_capture_white = R.color.ugc_capture_white;
    }

    public static final class DrawableRes {
        public static final int ic_record_time = R.drawable.ic_record_time;
        public static final int ic_record_timesix = R.drawable.ic_record_timesix;
        public static final int ic_record_timethree = R.drawable.ic_record_timethree;
        public static final int video_question_bg = R.drawable.video_question_bg;
        public static final int video_question_bg_b = R.drawable.video_question_bg_b;
        public static final int video_question_bg_bottom = R.drawable.video_question_bg_bottom;
        public static final int video_question_bg_bottom_b = R.drawable.video_question_bg_bottom_b;
    }

    public static final class Anim {
        public static final int ugc_capture_top_to_bottom = R.anim.ugc_capture_top_to_bottom;
    }

    public static final class StringRes {
        public static final int video_not_found = R.string.video_not_found;
    }

    public static final class string {
        public static final int ugc_capture_widget_music = R.string.ugc_capture_widget_music;
    }

    public static final class LayoutRes {
        public static final int publish_video_preview_layout = R.layout.publish_video_preview_layout;
        public static final int ugc_capture_countdown_display_view = R.layout.ugc_capture_countdown_display_view;
        public static final int ugc_record_preview_layout = R.layout.ugc_record_preview_layout;
        public static final int video_question = R.layout.video_question;
    }

    public static final class Styleable {
        public static final int[] TabTextView = R.styleable.TabTextView;
        public static final int TabTextView_defaultTextSize = R.styleable.TabTextView_defaultTextSize;
        public static final int TabTextView_endTextColor = R.styleable.TabTextView_endTextColor;
        public static final int TabTextView_selectedBold = R.styleable.TabTextView_selectedBold;
        public static final int TabTextView_selectedTextSize = R.styleable.TabTextView_selectedTextSize;
        public static final int TabTextView_startTextColor = R.styleable.TabTextView_startTextColor;
    }

    public static final class styleable {
        public static final int[] MoveTextSeekBar = R.styleable.MoveTextSeekBar;
        public static final int MoveTextSeekBar_text_Color = R.styleable.MoveTextSeekBar_text_Color;
        public static final int MoveTextSeekBar_text_Size = R.styleable.MoveTextSeekBar_text_Size;
        public static final int[] RangeSlider = R.styleable.RangeSlider;
        public static final int RangeSlider_leftThumbDrawable = R.styleable.RangeSlider_leftThumbDrawable;
        public static final int RangeSlider_leftThumbPadding = R.styleable.RangeSlider_leftThumbPadding;
        public static final int RangeSlider_lineColor = R.styleable.RangeSlider_lineColor;
        public static final int RangeSlider_lineHeight = R.styleable.RangeSlider_lineHeight;
        public static final int RangeSlider_maskColor = R.styleable.RangeSlider_maskColor;
        public static final int RangeSlider_rightThumbDrawable = R.styleable.RangeSlider_rightThumbDrawable;
        public static final int RangeSlider_rightThumbPadding = R.styleable.RangeSlider_rightThumbPadding;
        public static final int RangeSlider_thumbHeight = R.styleable.RangeSlider_thumbHeight;
        public static final int RangeSlider_thumbWidth = R.styleable.RangeSlider_thumbWidth;
        public static final int RangeSlider_verticalLineBeyond = R.styleable.RangeSlider_verticalLineBeyond;
        public static final int RangeSlider_verticalLineWidth = R.styleable.RangeSlider_verticalLineWidth;
        public static final int[] RoundProgressBar = R.styleable.RoundProgressBar;
        public static final int RoundProgressBar_roundColor = R.styleable.RoundProgressBar_roundColor;
        public static final int RoundProgressBar_roundMax = R.styleable.RoundProgressBar_roundMax;
        public static final int RoundProgressBar_roundProgressColor = R.styleable.RoundProgressBar_roundProgressColor;
        public static final int RoundProgressBar_roundTextColor = R.styleable.RoundProgressBar_roundTextColor;
        public static final int RoundProgressBar_roundTextSize = R.styleable.RoundProgressBar_roundTextSize;
        public static final int RoundProgressBar_roundWidth = R.styleable.RoundProgressBar_roundWidth;
        public static final int RoundProgressBar_style = R.styleable.RoundProgressBar_style;
        public static final int RoundProgressBar_textIsDisplayable = R.styleable.RoundProgressBar_textIsDisplayable;
    }
}
