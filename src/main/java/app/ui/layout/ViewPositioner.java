package app.ui.layout;

/**
 * A view that LayoutUtils places over a mini-app page: its position, and flag 1 while it stays
 * fixed on the screen instead of scrolling with the page.
 */
public interface ViewPositioner {
    void setLeft(int left);

    void setTop(int top);

    void addFlags(int flags);

    void clearFlags(int flags);
}
