/*
 * Removes an attached toast's views from the window manager when the display time runs out. The
 * dismiss listener fires only if the content view was still attached, and is then cleared so it
 * fires once; both view references are nulled either way, which makes isShowing false.
 */
package app.toast;

/**
 * 隐藏吐司
 */
public class DismissTask implements Runnable {

    public final CustomToast toast;

    public DismissTask(CustomToast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        if (CustomToast.getContentView(toast) != null) {
            if (CustomToast.getContentView(toast).getParent() != null) {
                CustomToast.getWindowManager(toast).removeView(CustomToast.getContentView(toast));
                if (CustomToast.getDismissListener(toast) != null) {
                    CustomToast.getDismissListener(toast).onDismiss();
                    CustomToast.setDismissListenerField(toast, null);
                }
            }
            CustomToast.setContentView(toast, null);
        }

        if (CustomToast.getCustomView(toast) != null) {
            if (CustomToast.getCustomView(toast).getParent() != null) {
                CustomToast.getWindowManager(toast).removeView(CustomToast.getCustomView(toast));
            }
            CustomToast.setCustomView(toast, null);
        }

    }

}
