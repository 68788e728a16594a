package com.baidu.baike;

/**
 * The styled attributes of the oldest screens' custom views.
 */
public final class ToolbarStyleable {
    /** LemmaToolbarRelative's attributes; index 0 is lemmaOffline. */
    public static final int[] lemmaToolbar = R.styleable.LemmaToolbar;
    /** CircleFlowIndicator's attributes, in the order it reads them: active and inactive colour, radius, spacing, centered, fade-out time, inactive and active type. */
    public static final int[] attrs = R.styleable.CircleFlowIndicator;

    private ToolbarStyleable() {
    }
}
