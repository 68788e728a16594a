/*
 * Hides the toast at once for cancel, using removeViewImmediate for the content view and any
 * custom wrapper. Unlike DismissTask, the dismiss listener fires whenever a content view is
 * stored, even one already detached, and is then cleared.
 */
package app.toast;

/**
 * 强制隐藏
 */
public class ForceHideTask implements Runnable {
    public final CustomToast toast;

    public ForceHideTask(CustomToast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        try {
            if (CustomToast.getContentView(toast) != null) {
                if (CustomToast.getContentView(toast).getParent() != null) {
                    CustomToast.getWindowManager(toast).removeViewImmediate(CustomToast.getContentView(toast));
                }
                if (CustomToast.getDismissListener(toast) != null) {
                    CustomToast.getDismissListener(toast).onDismiss();
                    CustomToast.setDismissListenerField(toast, null);
                }
                CustomToast.isDebug(toast);
                CustomToast.setContentView(toast, null);
            }
            if (CustomToast.getCustomView(toast) != null) {
                if (CustomToast.getCustomView(toast).getParent() != null) {
                    CustomToast.getWindowManager(toast).removeViewImmediate(CustomToast.getCustomView(toast));
                }
                CustomToast.isDebug(toast);
                CustomToast.setCustomView(toast, null);
            }
        } catch (Throwable e) {
            // Any error during removal or the listener is swallowed unless debug is on, in which
            // case it is rethrown to the caller of run.
            if (!CustomToast.isDebug(toast)) {
                return;
            }

            throw e;
        }
    }

}
