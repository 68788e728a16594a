package common.toast;

import com.baidu.poly.widget.toast.c_2;

/**
 * Posted by attachLoading after the delay; a view already hidden by hand is left alone.
 */
public class HideLoadingTask implements Runnable {

    private final c_2 loading;


    HideLoadingTask(c_2 loading) {
        this.loading = loading;
    }


    @Override
    public void run() {
        LoadingHelper.hideLoading(loading);
    }
}
