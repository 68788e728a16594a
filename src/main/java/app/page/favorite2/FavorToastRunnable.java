/*
 * Wraps one toast so showToast can hand it to ThreadUtils2; run builds it from the current app's
 * application context and the stored string id.
 */
package app.page.favorite2;

import app.toast.ToastBuilder;

class FavorToastRunnable implements Runnable {

    final PageFavoriteManager owner;

    final int messageId;

    FavorToastRunnable(PageFavoriteManager owner, int messageId) {
        this.owner = owner;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        ToastBuilder.makeText(owner.getApp().getApplicationContext(), this.messageId).setDuration(2).show();
    }
}
