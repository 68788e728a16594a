package app.embed.page.manager;

import java.util.List;

import app.core.page.InterceptRequest;
import app.page.fragment.PageContext;

/**
 * The change of a page stack that is not there (no embedded view, or a holder that keeps no stack
 * of its own): every step leaves it as it is.
 */
public class EmptyTransaction implements PageTransaction {

    @Override
    public PageTransaction setAnimation(int enterAnim, int exitAnim) {
        return this;
    }

    @Override
    public PageTransaction pushPage(String pageName, InterceptRequest request) {
        return this;
    }

    @Override
    public PageTransaction pushPageAnimated(String pageName, InterceptRequest request, boolean animated) {
        return this;
    }

    @Override
    public PageTransaction createPage(String pageName, InterceptRequest request, boolean animated, boolean isFloating) {
        return this;
    }

    @Override
    public PageTransaction addPage(PageContext page) {
        return this;
    }

    @Override
    public PageTransaction removePage(int position) {
        return this;
    }

    @Override
    public PageTransaction removeInactivePages() {
        return this;
    }

    @Override
    public PageTransaction popPage() {
        return this;
    }

    @Override
    public PageTransaction popPages(int num) {
        return this;
    }

    @Override
    public PageTransaction popAll() {
        return this;
    }

    @Override
    public PageTransaction openNormalPage(InterceptRequest request) {
        return this;
    }

    @Override
    public void showPage(PageContext page) {
    }

    @Override
    public void hidePage(PageContext page) {
    }

    @Override
    public void attachPages(List<PageContext> pages) {
    }

    @Override
    public void commit() {
    }

    @Override
    public boolean commitImmediately() {
        return false;
    }
}
