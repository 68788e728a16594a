package app.embed.page.manager;

import java.util.List;

import app.core.page.InterceptRequest;
import app.page.fragment.PageContext;

/**
 * One change of a frame's page stack: its steps are gathered, then done on commit.
 */
public interface PageTransaction {

    /**
     * @param enterAnim animation of the pages that come, 0 for none
     * @param exitAnim  animation of the pages that go, 0 for none
     */
    PageTransaction setAnimation(int enterAnim, int exitAnim);

    default PageTransaction setCustomAnimations(int enterAnim, int exitAnim) {
        return setAnimation(enterAnim, exitAnim);
    }

    PageTransaction pushPage(String pageName, InterceptRequest request);

    default PageTransaction add(String pageName, InterceptRequest request) {
        return pushPage(pageName, request);
    }

    /**
     * Puts a page of that kind on the stack, opened on the request's url.
     */
    PageTransaction pushPageAnimated(String pageName, InterceptRequest request, boolean animated);

    /**
     * @return this, or null when no page goes by that name
     */
    PageTransaction createPage(String pageName, InterceptRequest request, boolean animated, boolean isFloating);

    PageTransaction addPage(PageContext page);

    PageTransaction removePage(int position);

    PageTransaction removeInactivePages();

    PageTransaction popPage();

    PageTransaction popPages(int num);

    /**
     * Takes every page off the stack.
     */
    PageTransaction popAll();

    PageTransaction openNormalPage(InterceptRequest request);

    void showPage(PageContext page);

    void hidePage(PageContext page);

    void attachPages(List<PageContext> pages);

    void commit();

    boolean commitImmediately();
}
