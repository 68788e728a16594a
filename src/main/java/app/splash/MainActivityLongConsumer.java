/*
 * Forwards each value emitted by an RxJava stream, as a Long, to MainActivity.onCountdownTick for
 * the held activity.
 */
package app.splash;

import com.baidu.baike.activity.MainActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class MainActivityLongConsumer implements Consumer {

    public MainActivity activity;

    public MainActivityLongConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        // A value that is not a Long fails this cast with ClassCastException.
        MainActivity.onCountdownTick(activity, (Long) value);
    }

}
