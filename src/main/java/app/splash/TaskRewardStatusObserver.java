/*
 * A LiveData observer that forwards each TaskRewordV1 update, together with the held activity, to
 * MainActivity.showSparkReward.
 */
package app.splash;

import androidx.lifecycle.Observer;

import com.baidu.baike.activity.MainActivity;
import com.baidu.kc.network.TaskRewordV1;

public final class TaskRewardStatusObserver implements Observer<TaskRewordV1> {

    public MainActivity activity;

    public TaskRewardStatusObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(TaskRewordV1 oldData) {
        // onChanged receives the value just set on the LiveData.
        MainActivity.showSparkReward(activity, oldData);
    }

}
