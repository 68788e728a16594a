package com.baidu.baike;

/**
 * The styled attributes of the oldest screens' custom views.
 */
public final class ToolbarStyleable {
    /** LemmaToolbarRelative's attributes; index 0 is lemmaOffline. */
    public static final int[] lemmaToolbar = R.styleable.LemmaToolbar;

    private ToolbarStyleable() {
    }
}
