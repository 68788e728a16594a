package app.swan.apps.core.inline.confirm;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.baike.R;

import app.runtime.SwanAppController;

/**
 * The confirm bar of a mini-app's inline input: a bar with a done button that stands on top of
 * the system keyboard while it shows (placed at the keyboard's height); a tap on the button goes to
 * the listener set.
 */
public class InlineWidgetManager {
    private static final InlineWidgetManager INSTANCE = new InlineWidgetManager();

    private ConfirmListener listener;
    private PopupWindow bar;

    public interface ConfirmListener {
        void onConfirm();
    }

    public static InlineWidgetManager getInstance() {
        return INSTANCE;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the bar right above a keyboard of that height (pixels) in the app's activity, or moves
     * it there.
     */
    public void setKeyboardHeight(int height) {
        Activity activity = SwanAppController.getInstance().getActivity();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        if (bar != null && bar.isShowing()) {
            bar.update(0, height, -1, -1);
            return;
        }
        TextView done = new TextView(activity);
        done.setText(R.string.aiapps_inline_confirm_bar_done);
        done.setTextColor(Color.rgb(0x38, 0x80, 0xFF));
        done.setBackgroundColor(Color.rgb(0xF5, 0xF5, 0xF5));
        done.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        done.setPadding(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.aiapps_inline_confirm_bar_height) / 2, 0);
        done.setOnClickListener(this::onDoneClick);
        bar = new PopupWindow(done, ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDimensionPixelSize(R.dimen.aiapps_inline_confirm_bar_height));
        bar.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, height);
    }

    private void onDoneClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void hide() {
        if (bar != null) {
            bar.dismiss();
            bar = null;
        }
    }
}
