package app.splash;

import com.baidu.baike.activity.MainActivity;

import h.a.a.g.g_2;

public final class MainActivityLongConsumer implements g_2 {

    public MainActivity activity;

    public MainActivityLongConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        // The value must be a Long; any other type fails the cast.
        MainActivity.onCountdownTick(activity, (Long) value);
    }

}
