package app.embed.page.manager;

/**
 * One change of a frame's page stack: its steps are gathered, then done on commit.
 */
public interface PageTransaction {

    /**
     * @param enterAnim animation of the pages that come, 0 for none
     * @param exitAnim  animation of the pages that go, 0 for none
     */
    PageTransaction setCustomAnimations(int enterAnim, int exitAnim);

    /**
     * Takes every page off the stack.
     */
    PageTransaction popAll();

    /**
     * Puts a page of that kind on the stack, opened on the request's url.
     */
    PageTransaction pushPageAnimated(String pageName, app.core.page.InterceptRequest request, boolean animated);

    void commit();
}
