package app.embed.page.manager;

import androidx.annotation.Nullable;

import app.page.fragment.GuideConfigModel;

/**
 * The page stack of a mini-app frame.
 */
public interface ComponentHolder {

    /**
     * @return the page model at the top of the stack, or null when the top is no mini-app page
     */
    @Nullable
    GuideConfigModel getTopModel();

    /**
     * @return the page model shown now, or null
     */
    @Nullable
    GuideConfigModel getCurrentModel();
}
