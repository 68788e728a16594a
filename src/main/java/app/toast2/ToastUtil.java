package app.toast2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

/**
 * The app's toasts. One toast is shown at a time: a new one cancels the one before it. Empty
 * texts show nothing.
 */
public class ToastUtil {
    private static Toast sToast;

    public static void showShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT, 0);
    }

    public static void showShort(Context context, @StringRes int resId) {
        showShort(context, context.getText(resId));
    }

    public static void showLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG, 0);
    }

    public static void showLong(Context context, @StringRes int resId) {
        showLong(context, context.getText(resId));
    }

    public static void showShortRes(Context context, @StringRes int resId) {
        showShort(context, resId);
    }

    public static void showLongRes(Context context, @StringRes int resId) {
        showLong(context, resId);
    }

    public static void showShortGravity(Context context, CharSequence text, int gravity) {
        show(context, text, Toast.LENGTH_SHORT, gravity);
    }

    public static void showLongGravity(Context context, CharSequence text, int gravity) {
        show(context, text, Toast.LENGTH_LONG, gravity);
    }

    public static void showShortResGravity(Context context, @StringRes int resId, int gravity) {
        showShortGravity(context, context.getText(resId), gravity);
    }

    public static void showLongResGravity(Context context, @StringRes int resId, int gravity) {
        showLongGravity(context, context.getText(resId), gravity);
    }

    public static void show(Context context, CharSequence text) {
        showShort(context, text);
    }

    public static void show(Context context, @StringRes int resId) {
        showShort(context, resId);
    }

    public static void showRes(Context context, @StringRes int resId) {
        showShort(context, resId);
    }

    public static void showToast(Context context, @StringRes int resId) {
        showShort(context, resId);
    }

    public static void showToastText(Context context, CharSequence text) {
        showShort(context, text);
    }

    public static void showTip(Context context, @StringRes int resId) {
        showShort(context, resId);
    }

    public static void showError(Context context, CharSequence text) {
        showShort(context, text);
    }

    public static void showCenter(Context context, CharSequence text) {
        showShortGravity(context, text, Gravity.CENTER);
    }

    /**
     * Shows the layout as the toast, with the text in its first TextView.
     */
    public static void showCustomView(Context context, @LayoutRes int layoutId, CharSequence text,
                                      int duration, int gravity, int xOffset, int yOffset) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        TextView textView = findTextView(view);
        if (textView != null) {
            textView.setText(text);
        }
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(gravity, xOffset, yOffset);
        replace(toast);
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    private static void show(Context context, CharSequence text, int duration, int gravity) {
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        replace(toast);
    }

    private static void replace(Toast toast) {
        cancel();
        sToast = toast;
        toast.show();
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
