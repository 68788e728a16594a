package app.toast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * The mini-app host's toasts: a message and how it shows, then one of the show methods. In an
 * Activity the toast is drawn over its content by {@link ToastManager}; from any other context a
 * window toast, {@link CustomToast}, shows the text.
 */
public class ToastBuilder {

    /**
     * The user tapped the toast's click area.
     */
    public interface ToastCallback {
        void onToastClick();
    }

    /**
     * A callback told which of two click areas was tapped: 0 the left one, -1 the right one.
     */
    public interface IndexedToastCallback extends ToastCallback {
        void onToastClick(int index);
    }

    /**
     * The toast went away.
     */
    public interface DismissListener {
        void onDismiss();
    }

    private static final int DEFAULT_DURATION = 2;
    private static final int TEXT_SIZE_DP = 14;

    private final Context context;
    private CharSequence text;
    private CharSequence subText;
    private CharSequence buttonText;
    private Drawable icon;
    private Uri iconUri;
    private int duration = DEFAULT_DURATION;
    private int maxLines = 1;
    private boolean cancelable = true;
    private ToastCallback callback;

    private ToastBuilder(Context context) {
        this.context = context;
    }

    public static ToastBuilder makeText(@NonNull Context context, CharSequence text) {
        ToastBuilder builder = new ToastBuilder(context);
        builder.text = text;
        return builder;
    }

    public static ToastBuilder makeText(@NonNull Context context, @StringRes int resId) {
        return makeText(context, context.getText(resId));
    }

    public static ToastBuilder make(@NonNull Context context, @StringRes int resId) {
        return makeText(context, resId);
    }

    /**
     * @param duration seconds the toast shows; 0 or less keeps the default
     */
    public ToastBuilder setDuration(int duration) {
        this.duration = duration <= 0 ? DEFAULT_DURATION : duration;
        return this;
    }

    public ToastBuilder setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        return this;
    }

    public ToastBuilder setIconUri(@Nullable Uri iconUri) {
        this.iconUri = iconUri;
        return this;
    }

    /**
     * @param cancelable false keeps the toast over the screen, taking the touches under it
     */
    public ToastBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ToastBuilder setSubText(CharSequence subText) {
        this.subText = subText;
        return this;
    }

    public ToastBuilder setButtonText(CharSequence buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public ToastBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public ToastBuilder setToastCallback(@Nullable ToastCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The plain toast; with an icon set, the highlight toast.
     */
    public void show() {
        Activity activity = findActivity(context);
        if (activity == null) {
            CustomToast.makeText(context, text, duration).show();
        } else if (icon != null) {
            ToastManager.showHighlightToast(activity, text, icon, null, duration, !cancelable);
        } else if (maxLines > 1 || !cancelable) {
            ToastManager.showPlainToast(activity, text, duration, maxLines, !cancelable);
        } else {
            ToastManager.showNormalToast(activity, text, duration);
        }
    }

    public void showHighlight() {
        Activity activity = findActivity(context);
        if (activity != null) {
            ToastManager.showHighlightToast(activity, text, icon, null, duration, !cancelable);
        }
    }

    public void showLoading() {
        Activity activity = findActivity(context);
        if (activity != null) {
            ToastManager.showLoadingToast(activity, text, duration, !cancelable);
        }
    }

    /**
     * Message, then the button text as the click area.
     */
    public void showClickable() {
        Activity activity = findActivity(context);
        if (activity != null) {
            ToastManager.showClickableToast(activity, text, TEXT_SIZE_DP, buttonText, duration, callback, false);
        }
    }

    /**
     * Icon, title and sub text, and a button.
     */
    public void showButton() {
        Activity activity = findActivity(context);
        if (activity != null) {
            ToastManager.showButtonToast(activity, iconUri, icon, null, text, subText, buttonText,
                    com.baidu.swan.apps.res.widget.toast.ToastRightAreaStyle.BUTTON, duration, false, callback);
        }
    }

    /**
     * Icon and message, the button text as a jump area on the right.
     */
    public void showIcon() {
        Activity activity = findActivity(context);
        if (activity != null) {
            ToastManager.showIconTextToast(activity, iconUri, icon, null, text, buttonText, duration,
                    com.baidu.swan.apps.res.widget.toast.ToastLocation.MIDDLE, callback, !cancelable);
        }
    }

    /**
     * The animated icon and the message, the sub text as the click area.
     */
    public void showGif() {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        if (icon != null) {
            ToastManager.showGifDrawableToast(activity, text, icon, subText, duration, callback);
        } else if (iconUri != null) {
            ToastManager.showGifToast(activity, text, iconUri, subText, duration, callback);
        }
    }

    /**
     * Message, and the button text on a button at the right.
     */
    public void showRightButton() {
        Activity activity = findActivity(context);
        if (activity != null) {
            ToastManager.showRightButtonToast(activity, text, TEXT_SIZE_DP, buttonText, TEXT_SIZE_DP, duration,
                    callback);
        }
    }

    /**
     * @return the share of the screen height a window toast keeps from the bottom
     */
    public static float getVerticalMargin(Context context) {
        Resources resources = context.getResources();
        int height = resources.getDisplayMetrics().heightPixels;
        if (height <= 0) {
            return 0f;
        }
        return resources.getDimension(com.baidu.baike.R.dimen.aiapps_clickable_toast_view_margin_bottom) / height;
    }

    /**
     * @return the height of the status bar, above which a toast's touch guard stops
     */
    public static int getTopMargin(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    @Nullable
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
