/*
 * A Runnable that calls MainActivity.clearTaskState on the held activity each time it runs.
 */
package app.splash;

import com.baidu.baike.activity.MainActivity;

public final class MainActivityRunnable implements Runnable {

    public MainActivity activity;

    public MainActivityRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.clearTaskState(activity);
    }

}
