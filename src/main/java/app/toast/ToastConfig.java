/*
 * Holds shared size, spacing, line-count, icon, button and timing constants, with units given by
 * each name's suffix. All are final except defaultColor, which is parsed once at class load and
 * can be reassigned, changing it for every later reader in the process.
 */
package app.toast;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/**
 * 吐司相关配置类
 */
public class ToastConfig {

    public static final int CORNER_RADIUS_DP = 2;
    public static final int PADDING_TOP_DP = 3;// 上
    public static final int PADDING_BOTTOM_DP = 4;// 下
    public static final int PADDING_SIDE_DP = 5;// 左右
    public static final int MIN_LINES = 2;
    public static final int MAX_LINES = 3;
    public static final int TEXT_SIZE_SP = 14;

    public static final int ICON_SIZE_DP = 18;
    public static final int ICON_MARGIN_DP = 12;
    public static final int ICON_PADDING_DP = 5;// 图标内边距

    public static final int BUTTON_HEIGHT_DP = 14;
    public static final int BUTTON_MARGIN_DP = 9;
    public static final int BUTTON_TEXT_SIZE_SP = 14;
    public static final int BUTTON_PADDING_DP = 10;

    public static final int DISPLAY_DURATION_MS = 200;

    public static final int MAX_WIDTH_DP = 15;
    public static final int MAX_HEIGHT_DP = 175;
    @ColorInt
    public static int defaultColor = Color.parseColor("#FFFFFF");
    /**
     * Two opacity levels, a dimmed one and a fully opaque one.
     */
    public static final float ALPHA_DIM = 0.2f;
    public static final float ALPHA_FULL = 1f;

    public static final int GRAVITY_FLAG = 0x01;

}
