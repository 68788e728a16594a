/*
 * A Runnable, posted with a delay, that removes one loading view through LoadingHelper.hideLoading
 * when it runs.
 */
package common.toast;

import com.baidu.poly.widget.toast.LoadingToast;

public class HideLoadingTask implements Runnable {

    private final LoadingToast loading;


    HideLoadingTask(LoadingToast loading) {
        this.loading = loading;
    }


    @Override
    public void run() {
        LoadingHelper.hideLoading(loading);
    }
}
