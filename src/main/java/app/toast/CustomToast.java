/*
 * Builds and shows a floating toast by adding its view straight to the window manager instead of
 * using the platform toast. Callers set text, view, position and duration, then call show, which
 * posts a ShowTask to a main-looper handler; that task adds the view and schedules the shared
 * DismissTask after the duration in seconds. cancel posts a ForceHideTask and drops any pending
 * dismissal. The task classes read and write this object's state through the static accessors, so
 * all attach and detach work happens on the main thread in handler order.
 */
package app.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import app.AppResources;

/**
 * 自定义的吐司
 */
public class CustomToast {
    public static final String TAG = "ToastCustom";
    /**
     * Display time in seconds; ShowTask multiplies it by 1000 to get the dismissal delay.
     */
    public volatile int duration;
    public Context context;
    public WindowManager.LayoutParams windowParams;
    /**
     * The view that gets added to the window; once setView replaces it, it can be any kind of
     * view.
     */
    public View textView;
    /**
     * In custom mode this holds the same full-size wrapper as wrapperView; the hide tasks clear
     * only this reference.
     */
    public View customView;
    public View wrapperView;
    /**
     * Set to the attached view only after addView succeeds and cleared by the hide tasks, which
     * makes it the flag isShowing reads.
     */
    public View contentView;
    public WindowManager windowManager;
    public Handler handler;
    /**
     * Created once and reused, so removeCallbacks in cancel can find the delayed dismissal that
     * ShowTask posted.
     */
    public Runnable dismissTask;
    public Runnable showTask;
    /**
     * Selects whether ShowTask adds a full-size clickable wrapper window before the content view.
     */
    public boolean isCustom;
    /**
     * When true, failures in the show and hide tasks are rethrown instead of swallowed.
     */
    public boolean debug;
    public ToastBuilder.DismissListener dismissListener;
    /**
     * Also serves as the fallback duration, so a toast shows for 2 seconds by default.
     */
    public static final int STATE_SHOWN = 2;
    public static final int STATE_HIDDEN = 3;



    public CustomToast(Context context) {
        this.context = context;
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        // A main-looper handler makes window operations run on the UI thread even when show or
        // cancel is called from another thread.
        handler = new Handler(Looper.getMainLooper());
        dismissTask = new DismissTask(this);
        windowParams = new WindowManager.LayoutParams();
        // Default window layout; setPosition, setMargin and the other setters edit this same
        // object, while setWindowParams replaces it outright.
        windowParams.height = -2;
        windowParams.width = -2;
        windowParams.format = -3;
        windowParams.windowAnimations = AppResources.style.toast_animation;
        windowParams.type = 2005;
        windowParams.setTitle("Toast");
        windowParams.flags = 168;
        windowParams.gravity = 81;
        windowParams.y = -30;
        duration = STATE_SHOWN;
        debug = false;
    }

    /**
     * Static accessors let the task runnables reach this toast's state.
     */
    public static View getContentView(CustomToast toast) {
        return toast.contentView;
    }

    public static WindowManager getWindowManager(CustomToast toast) {
        return toast.windowManager;
    }

    public static Runnable getDismissTask(CustomToast toast) {
        return toast.dismissTask;
    }

    public static int getDuration(CustomToast toast) {
        return toast.duration;
    }

    public static Handler getHandler(CustomToast toast) {
        return toast.handler;
    }

    public static boolean isDebug(CustomToast toast) {
        return toast.debug;
    }

    public static ToastBuilder.DismissListener getDismissListener(CustomToast toast) {
        return toast.dismissListener;
    }

    public static View getCustomView(CustomToast toast) {
        return toast.customView;
    }

    public static boolean isCustom(CustomToast toast) {
        return toast.isCustom;
    }

    /**
     * Builds fresh params on each call rather than returning a stored object.
     */
    public static WindowManager.LayoutParams getCustomParams(CustomToast toast) {
        return toast.createLayoutParams();
    }

    public static View getWrapperView(CustomToast toast) {
        return toast.wrapperView;
    }

    public static Context getContext(CustomToast toast) {
        return toast.context;
    }

    public static View getTextView(CustomToast toast) {
        return toast.textView;
    }

    public static WindowManager.LayoutParams getWindowParams(CustomToast toast) {
        return toast.windowParams;
    }

    public static View setContentView(CustomToast toast, View contentView) {
        toast.contentView = contentView;
        return contentView;
    }

    public static View setCustomView(CustomToast toast, View customView) {
        toast.customView = customView;
        return customView;
    }

    public static View setWrapperView(CustomToast toast, View wrapperView) {
        toast.wrapperView = wrapperView;
        return wrapperView;
    }

    public static ToastBuilder.DismissListener setDismissListenerField(CustomToast toast,
                                                                       ToastBuilder.DismissListener dismissListener) {
        toast.dismissListener = dismissListener;
        return dismissListener;
    }

    /**
     * Unlike setDuration, the duration is stored without the zero check, so makeText(ctx, text, 0)
     * schedules the dismissal with no delay.
     */
    public static CustomToast makeText(@NonNull Context context,
                                       CharSequence text, int duration) {
        CustomToast customToast = new CustomToast(context);
        TextView textView;
        (textView = new TextView(context)).setText(text);
        customToast.textView = textView;
        customToast.duration = duration;
        return customToast;
    }

    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params;
        (params = new WindowManager.LayoutParams()).width = -1;
        params.height = -1;
        params.verticalMargin = ToastBuilder.getVerticalMargin(this.context);
        params.flags = 2176;
        params.type = 2005;
        return params;
    }

    public boolean isShowing() {
        // True only while the view ShowTask added is still attached, so it turns false once either
        // hide task clears contentView.
        return this.contentView != null && this.contentView.getParent() != null;
    }

    public void show() {
        // Dropping a still-pending ShowTask means several show calls made before the looper runs
        // add the view only once.
        if (showTask != null) {
            handler.removeCallbacks(showTask);
        }
        showTask = new ShowTask(this);
        handler.post(showTask);
    }

    public void cancel() {
        if (handler != null) {
            // Hiding is posted rather than done inline so it runs after any ShowTask already
            // queued; the pending timed dismissal is then removed so it cannot fire later.
            handler.post(new ForceHideTask(this));
            handler.removeCallbacks(dismissTask);
            boolean debugEnabled = debug;
        }
    }

    public void setWindowType(int windowType) {
        if (windowParams != null) {
            windowParams.type = windowType;
        }
    }

    public void setWindowAnimations(@StyleRes int windowAnimations) {
        if (windowParams != null) {
            windowParams.windowAnimations = windowAnimations;
        }
    }

    public void setDismissListener(ToastBuilder.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void setDuration(int duration) {
        // Values of zero or less fall back to 2 seconds; for example setDuration(-1) stores 2,
        // giving a 2000 ms delay.
        this.duration = duration <= 0 ? STATE_SHOWN : duration;
    }

    public void setText2(CharSequence text) {
        // Only acts while the current view is a TextView; after setView with another kind of view
        // the text is ignored.
        if (textView instanceof TextView) {
            ((TextView) textView).setText(text);
        }
    }

    public void setTextRes(@StringRes int resId) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(resId);
        }
    }

    public void setMargin(float horizontalMargin, float verticalMargin) {
        // Mutates the current params, so a later setWindowParams discards these values.
        if (windowParams != null) {
            windowParams.verticalMargin = verticalMargin;
            windowParams.horizontalMargin = horizontalMargin;
        }
    }

    public void setPosition(int gravity, int x, int y) {
        if (windowParams != null) {
            windowParams.gravity = gravity;
            windowParams.x = x;
            windowParams.y = y;
        }
    }

    /**
     * Replaces the view that will be added; setClickListener must come after this, since it binds
     * to whichever view is current.
     */
    public void setView(@NonNull View view) {
        textView = view;
        view.setClickable(true);
    }

    public void setWindowParams(@NonNull WindowManager.LayoutParams params) {
        windowParams = params;
    }

    public void setClickListener(@Nullable ToastBuilder.ToastCallback listener) {
        if (textView != null) {
            View.OnClickListener clickHandler = new ClickHandler(this, listener);
            textView.setClickable(true);
            View clickArea;
            // A child with the click-area id, if present, receives clicks instead of the whole
            // view.
            if ((clickArea = textView.findViewById(AppResources.IdRes2.clickable_toast_click_area)) != null) {
                clickArea.setOnClickListener(clickHandler);
            } else {
                textView.setOnClickListener(clickHandler);
            }
        }
    }


}
