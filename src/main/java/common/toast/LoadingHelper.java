/*
 * Shows and hides a LoadingToast inside a caller's ViewGroup. showLoading builds the toast, sets
 * any non-empty message and hands it to attachLoading. attachLoading moves the toast into the root
 * and starts it. Unless the delay is -1, it also posts a HideLoadingTask that later calls
 * hideLoading.
 */
package common.toast;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.baidu.poly.widget.toast.LoadingToast;

public class LoadingHelper {

    public static LoadingToast showLoading(ViewGroup root, ViewGroup.LayoutParams param, String message, long delay) {
        if (root == null) {
            return null;
        }
        LoadingToast loadingView;
        loadingView = new LoadingToast(root.getContext());
        if (!TextUtils.isEmpty(message)) {
            loadingView.setText(message);
        }
        attachLoading(root, param, loadingView, delay);
        return loadingView;
    }

    public static void attachLoading(ViewGroup root, ViewGroup.LayoutParams param, LoadingToast loadingView, long delay) {

        // Detaching first lets a toast that is already shown be moved to a new root, since addView
        // throws if the child still has a parent.
        if (loadingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }

        root.addView(loadingView, param);
        loadingView.setLoading(true);
        // -1 keeps the loading view until it is hidden by hand
        if (delay != -1) {
            root.postDelayed(new HideLoadingTask(loadingView), delay);
        }
    }


    public static void hideLoading(LoadingToast loadingView) {
        if (loadingView == null) {
            return;
        }
        // A view with no parent, such as one already hidden, is left alone, so hiding it a second
        // time does nothing.
        if (loadingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            loadingView.setLoading(false);
        }
    }


}
