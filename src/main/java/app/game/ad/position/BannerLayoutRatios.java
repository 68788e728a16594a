package app.game.ad.position;

/**
 * Banner layout ratios.
 */
public class BannerLayoutRatios {

    /**
     * Banner width-height ratio.
     */
    static float ASPECT_RATIO = 3f;

    /**
     * Banner left panel width-height ratio.
     */
    static float LEFT_WIDTH_RATIO = 1.5f;

    /**
     * Banner title margin top ratio.
     */
    static float TITLE_TOP_MARGIN_RATIO = 0.12f;

    /**
     * Banner title line space ratio.
     */
    static float TITLE_LINE_SPACING_RATIO = 0.06f;

    /**
     * Banner title text size ratio.
     */
    static float TITLE_TEXT_SIZE_RATIO = 0.13f;

    /**
     * Banner bottom margin ratio.
     */
    static float BOTTOM_MARGIN_RATIO = 0.12f;

    /**
     * Banner bottom height ratio.
     */
    static float BOTTOM_HEIGHT_RATIO = 0.19f;

    /**
     * Banner bottom side margin ratio.
     */
    static float SIDE_MARGIN_RATIO = 0.05f;

    /**
     * App name width ratio, relative to the right panel width.
     */
    static float RIGHT_WIDTH_RATIO = 0.48f;

    /**
     * Action button width ratio, relative to the right panel width.
     */
    static float TEXT_WIDTH_RATIO = 0.33f;

    /**
     * Banner action button height ratio.
     */
    static float ACTION_HEIGHT_RATIO = 0.19f;

    /**
     * Action button text size ratio.
     */
    static float ACTION_TEXT_SIZE_RATIO = 0.45f;

    /**
     * Fengchao icon size ratio.
     */
    static float ICON_WIDTH_RATIO = 0.15f;

    /**
     * Fengchao icon size ratio.
     */
    static float ICON_HEIGHT_RATIO = 0.12f;

    /**
     * Close size ratio.
     */
    static float CLOSE_SIZE_RATIO = 0.13f;
}
