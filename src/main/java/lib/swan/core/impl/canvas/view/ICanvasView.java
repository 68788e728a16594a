package lib.swan.core.impl.canvas.view;

/**
 * The flags of a page's canvas view: hidden, gestures on, and whether it keeps the touches.
 */
public interface ICanvasView {

    boolean isHide();

    boolean isInterceptTouchEvent();

    boolean isGesture();

    void setGesture(boolean gesture);

    void setHide(boolean hide);

    void setInterceptTouchEvent(boolean intercept);
}
