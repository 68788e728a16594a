package app.binding.adapter;

import android.os.SystemClock;
import android.view.View;

import com.baidu.kc.framework.binding.command.BindingCommand;

/**
 * The click adapter that the layouts' bindings call: a view's clicks run its BindingCommand.
 */
public class ViewBindingAdapter2 {
    /** Clicks closer together than this run the command once, unless the binding asks for every click. */
    static final long THROTTLE_MILLIS = 1000L;

    /**
     * Runs clickCommand on each click of view. With isThrottleFirst false, a click within
     * THROTTLE_MILLIS of the last one that ran is dropped, so a double tap runs the command once.
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -THROTTLE_MILLIS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                if (!isThrottleFirst && now - lastClick < THROTTLE_MILLIS) {
                    return;
                }
                lastClick = now;
                clickCommand.execute();
            }
        });
    }
}
