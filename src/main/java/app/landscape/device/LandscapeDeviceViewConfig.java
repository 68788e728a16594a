/*
 * Works out the horizontal layout in pixels for a landscape screen: a content width, an optional
 * history column on the left, an optional banner on the right, and a left margin for the content.
 * forCurrentDevice reads the screen size and the configured adaptation type, picks a default width
 * ratio and may reduce the type based on the screen's shape. resolveWidthRatio lets a configured
 * ratio replace that default. ViewConfigBuilder then turns the ratio and the show flags into
 * widths, dropping columns that no longer fit.
 */
package app.landscape.device;

import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.adaptation.interfaces.ILandscapeDeviceConfig;

import app.game.factory.SwanServiceLocator;
import app.home.launch.ScreenUtils;

public class LandscapeDeviceViewConfig {

    /**
     * All widths are pixels; historyWidth and bannerWidth stay 0 when that column is not shown.
     */
    public int screenWidth;
    public int bannerWidth;
    public int historyWidth;
    public int contentWidth;
    public int contentMarginLeft;

    public static final float CONTENT_ONLY_RATIO = 0.95f;
    public static final float HISTORY_AND_CONTENT_RATIO = 0.65f;
    public static final float HALF_SCREEN_RATIO = 0.5f;
    public static final float HISTORY_WIDTH_RATIO = 0.14f;
    public static final float BANNER_WIDTH_RATIO = 0.3f;
    public static final float TABLET_WIDTH_THRESHOLD = 750;
    public static final float ASPECT_RATIO_THRESHOLD = 0.9f;
    public static final float ASPECT_RATIO_WIDE = 1.3f;

    @NonNull
    public static LandscapeDeviceViewConfig forCurrentDevice() {
        Context ctx = SwanServiceLocator.getAppContext();
        int screenWidth = ScreenUtils.getScreenWidth(ctx);
        int screenHeight = ScreenUtils.getScreenHeight(ctx);
        float ratio = screenWidth / (float) screenHeight;
        ILandscapeDeviceConfig.AdaptationType type = SwanServiceLocator.getLandscapeDeviceConfig().getAdaptationType();
        float widthRatio;
        // Screens narrower than 750 px, or not clearly wider than tall (a 1200x1400 screen gives
        // 0.857), show content only at 95% whatever type is configured.
        if (screenWidth < TABLET_WIDTH_THRESHOLD || ratio <= ASPECT_RATIO_THRESHOLD) {
            widthRatio = CONTENT_ONLY_RATIO;
            type = ILandscapeDeviceConfig.AdaptationType.SHOW_CONTENT_ONLY;
        } else if (ratio < ASPECT_RATIO_WIDE) {
            widthRatio = HISTORY_AND_CONTENT_RATIO;
            if (type == ILandscapeDeviceConfig.AdaptationType.SHOW_ALL) {
                type = ILandscapeDeviceConfig.AdaptationType.SHOW_HISTORY_AND_CONTENT;
            }
        } else {
            // Screens with a ratio of at least 1.3 use half the width and keep the configured
            // type.
            widthRatio = HALF_SCREEN_RATIO;
        }
        // The configured ratio may replace the default here, so the space checks in build use the
        // final ratio.
        ViewConfigBuilder builder = ViewConfigBuilder.forWidth(screenWidth).withWidthRatio(resolveWidthRatio(widthRatio));
        switch (type) {
            case SHOW_CONTENT_ONLY: return builder.build();
            case SHOW_HISTORY_AND_CONTENT: return builder.withHistory().build();
            case SHOW_CONTENT_AND_INFO: return builder.withBanner().build();
            case SHOW_ALL: default: return builder.withHistory().withBanner().build();
        }
    }

    /**
     * 获取业务侧配置的宽度比例
     */
    public static float resolveWidthRatio(float defaultWidthRatio) {
        float widthRatio = SwanServiceLocator.getLandscapeDeviceConfig().getWidthRatio();
        // -1 marks that no ratio is configured.
        if (widthRatio == -1f) { //业务侧没有配置，使用当前机型适配规则
            return defaultWidthRatio;
        } else { //使用业务配置的宽度比例
            // A configured 0.2 becomes 0.35 and 1.5 becomes 1.0.
            return Math.min(Math.max(widthRatio, 0.35f), 1.0f); // 强制取值在0.35f~1.0f
        }
    }

    public static class ViewConfigBuilder {
        public int screenWidth;
        public float widthRatio;
        public boolean showHistory;
        public boolean showBanner;

        public ViewConfigBuilder(int screenWidth) {
            this.screenWidth = screenWidth;
        }

        public static ViewConfigBuilder forWidth(int screenWidth) {
            return new ViewConfigBuilder(screenWidth);
        }

        public ViewConfigBuilder withWidthRatio(float ratio) {
            this.widthRatio = ratio;
            return this;
        }

        public ViewConfigBuilder withBanner() {
            this.showBanner = true;
            return this;
        }

        public ViewConfigBuilder withHistory() {
            this.showHistory = true;
            return this;
        }

        public LandscapeDeviceViewConfig build() {
            LandscapeDeviceViewConfig result = new LandscapeDeviceViewConfig();
            result.screenWidth = screenWidth;
            // With ratio 0.5, the sum 0.5+0.14+0.3=0.94 fits, so both columns stay; with 0.65 the
            // sum is 1.09, so the banner is dropped when both are requested, while history still
            // fits at 0.79.
            boolean fullHorizontalSpaceAvailable = 1f >= widthRatio + HISTORY_WIDTH_RATIO + BANNER_WIDTH_RATIO;
            boolean centreHorizontalSpaceAvailable = 1f >= widthRatio + HISTORY_WIDTH_RATIO;
            boolean rightHorizontalSpaceAvailable = 1f >= widthRatio + BANNER_WIDTH_RATIO;
            if (showHistory && showBanner && !fullHorizontalSpaceAvailable) {
                showBanner = false;
            }
            // A requested column that does not fit next to the content keeps width 0; at 0.95, for
            // example, neither column fits.
            if (showHistory && centreHorizontalSpaceAvailable) {
                result.historyWidth = (int) (screenWidth * HISTORY_WIDTH_RATIO);
            }
            if (showBanner && rightHorizontalSpaceAvailable) {
                result.bannerWidth = (int) (screenWidth * BANNER_WIDTH_RATIO);
            }
            result.contentWidth = (int) (screenWidth * widthRatio);
            int remainWidth = screenWidth - result.historyWidth - result.bannerWidth - result.contentWidth;
            // The content is centred in whatever width is left: for a 2000 px screen at 0.5 with
            // both columns, widths are 280, 600 and 1000, leaving 120, so the margin is
            // 280+60=340. The casts truncate, so a few pixels may be lost.
            result.contentMarginLeft = result.historyWidth + (remainWidth / 2);
            return result;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "LandscapeDeviceViewConfig{"
                + "screenWidth=" + screenWidth
                + ", historyWidth=" + historyWidth
                + ", bannerWidth=" + bannerWidth
                + ", contentWidth=" + contentWidth
                + ", contentMarginLeft=" + contentMarginLeft
                + '}';
    }
}
