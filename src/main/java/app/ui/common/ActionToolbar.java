package app.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.home.launch.ScreenUtils;

/**
 * The title bar of a page the host shows on its own (an ad's landing page): a text at each side,
 * the title between them.
 */
public class ActionToolbar extends LinearLayout {
    private final TextView titleView;

    public ActionToolbar(Context context, String startText, String endText, String title) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        addView(label(context, startText, Gravity.START), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        titleView = label(context, title, Gravity.CENTER);
        addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));
        addView(label(context, endText, Gravity.END), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private static TextView label(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    /**
     * Puts the bar at the top of the container.
     */
    public void attachTo(ViewGroup container) {
        container.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(getContext(), 44)));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
