/*
 * Lets UpdateHelper.promptUpdate for a given activity be posted as a Runnable and run at a later
 * time.
 */
package app.update;

import android.app.Activity;

public final class UpdatePromptRunner implements Runnable {
    public UpdateHelper helper;
    public Activity activity;

    public UpdatePromptRunner(final UpdateHelper helper, final Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public final void run() {
        helper.promptUpdate(activity);
    }
}
