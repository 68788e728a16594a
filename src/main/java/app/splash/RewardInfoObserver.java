/*
 * A LiveData observer that passes each new v1 value, together with the held activity, to
 * MainActivity.onOpenTaskRequested.
 */
package app.splash;

import androidx.lifecycle.Observer;

import com.baidu.baike.activity.MainActivity;

import i.v1;

public final class RewardInfoObserver implements Observer<v1> {

    public MainActivity activity;

    public RewardInfoObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(v1 oldData) {
        MainActivity.onOpenTaskRequested(activity, oldData);
    }

}
