/*
 * Shows in-page toasts of several styles: each show method inflates a template, fills its views,
 * builds FrameLayout params and hands them, with an enter animation, to showViewWithAnimation.
 * That method posts a ShowToastRunnable to the host and restarts the shared DismissRunnable to
 * fire after length seconds. dismiss cancels that timer, posts the exit animation for the toast
 * and any touch-blocking layer, clears the static state and notifies the dismiss callback. All
 * state is static and shared, so a new toast replaces the visible one and the keepOnScreen flag
 * left by one style carries over to styles that never set it.
 */
package app.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.baidu.swan.apps.res.widget.toast.ToastLocation;
import com.baidu.swan.apps.res.widget.toast.ToastRightAreaStyle;
import com.baidu.swan.utils.fontsize.FontSizeHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import app.R;
import app.resources.ResourceUtils;
import app.resources.TextStyler;
import app.resources.ViewStyler;
import app.runtime.SwanAppController;
import app.setting.fontsize.FontSizeSettings;
import app.ui.view.ViewPlaceholder;
import app.ui.view.UiUtils.DisplayUtils;
import app.ui.resources.ResourceIds;

import java.lang.ref.WeakReference;

public class ToastManager {
    /**
     * Read by ShowToastRunnable when the toast is added; set only by showPlainToast,
     * showHighlightToast, showLoadingToast and showIconTextToast, and never reset, so other styles
     * inherit the last value.
     */
    public static boolean keepOnScreen;
    /**
     * Weak reference to the toast last added by ShowToastRunnable; cleared by dismiss, and whether
     * its referent is alive and attached decides isToastShowing.
     */
    public static WeakReference<View> toastViewRef;
    /**
     * Despite the name, holds the touch-blocking layer added under the toast, not the toast;
     * dismiss hands it to the exit animation as the second view to remove and then clears it.
     */
    @SuppressLint("StaticFieldLeak")
    public static View toastView;
    /**
     * One shared DismissRunnable, created lazily by showViewWithAnimation and reused for each
     * toast so a new toast can cancel the previous timer by identity; dismiss sets it back to
     * null.
     */
    public static Runnable dismissRunnable;
    /**
     * Fires once: dismiss clears it, then calls it, so each callback set here is notified at most
     * once.
     */
    public static ToastBuilder.DismissListener dismissCallback;

    public ToastManager() {
    }

    /**
     * Whether a clickable layer is put under the toast so the page below gets no touches
     */
    public static boolean isKeepOnScreen() {
        return keepOnScreen;
    }

    /**
     * Returns the blocking layer, not the toast; null after dismiss or when no layer was added.
     */
    public static View getCurrentToastView() {
        return toastView;
    }

    /**
     * Null until the first toast is added and after each dismiss; the referent itself may also be
     * null once the toast is collected.
     */
    public static WeakReference<View> getToastViewRef() {
        return toastViewRef;
    }

    public static View setCurrentToastView(View view) {
        toastView = view;
        return toastView;
    }

    /**
     * Called by ShowToastRunnable after the toast is attached; dismiss relies on this to find what
     * to animate out.
     */
    public static WeakReference<View> setToastViewRef(WeakReference<View> ref) {
        toastViewRef = ref;
        return toastViewRef;
    }

    /**
     * Replaces any callback not yet notified; it fires at the next dismiss that finds a recorded
     * toast, which may belong to a later toast than the one shown when it was set.
     */
    public static void setDismissCallback(ToastBuilder.DismissListener cb) {
        dismissCallback = cb;
    }

    /**
     * Hides the current toast with the exit animation and notifies the dismiss callback
     */
    public static void dismiss() {
        // Locks on the class, so concurrent dismiss calls run their teardown one at a time; the
        // second finds toastViewRef null and does nothing.
        synchronized (ToastManager.class) {
            // With no recorded toast the whole call is a no-op: no timer is cancelled and a
            // pending dismiss callback is neither cleared nor notified.
            if (toastViewRef != null) {
                // The referent can already be null; the timer, fields and callback are still
                // handled below in that case.
                View view = toastViewRef.get();
                if (view != null) {
                    View bgView = toastView;
                    // The toast and layer are captured now because the fields are cleared below,
                    // before the posted exit animation runs.
                    view.post(new ExitAnimationRunnable(view, bgView));
                    if (dismissRunnable != null) {
                        view.removeCallbacks(dismissRunnable);
                    }
                }
                // The timer posted by showViewWithAnimation on this handler is cancelled so it
                // does not fire again after a manual dismiss.
                if (dismissRunnable != null) {
                    SwanAppController.getMainHandler().removeCallbacks(dismissRunnable);
                }
                // Clearing these before the exit animation runs makes isToastShowing report false
                // at once, while the toast is still visible and animating out.
                dismissRunnable = null;
                toastViewRef = null;
                toastView = null;
                if (dismissCallback != null) {
                    ToastBuilder.DismissListener cb = dismissCallback;
                    dismissCallback = null;
                    cb.onDismiss();
                }
            }
        }
    }

    /**
     * The android.R.id.content container of the window, which holds the activity's own layout;
     * most styles add toasts here, and null comes back when the window or decor view is missing.
     */
    public static View getContentView(@NonNull Activity hostActivity) {
        if (hostActivity != null && hostActivity.getWindow() != null
                && hostActivity.getWindow().getDecorView() != null) {
            return hostActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        }
        return null;
    }

    /**
     * The window's root decor view, used instead of the content container when a caller passes
     * useDecorView, so the toast is laid out against the decor view's bounds.
     */
    public static View getDecorView2(@NonNull Activity hostActivity) {
        if (hostActivity != null && hostActivity.getWindow() != null
                && hostActivity.getWindow().getDecorView() != null) {
            return hostActivity.getWindow().getDecorView();
        }
        return null;
    }

    /**
     * Shows a plain text toast at the bottom of the content view
     */
    public static void showNormalToast(@NonNull Activity hostActivity,
                                       @NonNull CharSequence msg, int length) {
        Resources resources = hostActivity.getResources();
        // Inflated with a null root, so the layout's root params are dropped; the FrameLayout
        // params built below are the ones used when ShowToastRunnable adds it.
        RelativeLayout toast = (RelativeLayout) LayoutInflater.from(hostActivity)
                .inflate(R.layout.aiapps_normal_toast_view, null);
        toast.setBackground(resources.getDrawable(R.drawable.aiapps_normal_toast_view_bg));

        // With empty text the layout's own text is left in place, yet the toast is still shown.
        if (!TextUtils.isEmpty(msg)) {
            TextView info = toast.findViewById(R.id.normal_toast_text);
            if (info != null) {
                info.setTextColor(Color.WHITE);
                info.setText(msg);

                // The size comes from the dimen resource together with the user's current font
                // size type.
                TextStyler.applyTextSize(info, R.dimen.aiapps_toast_dimen_14dp, FontSizeSettings.getFontSizeType());
            }
        }

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

        // Centered horizontally at the bottom, raised by the clickable toast bottom margin dimen;
        // keepOnScreen is not touched, so a layer is added only if an earlier style left it true.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = (int) resources.getDimension(R.dimen.aiapps_clickable_toast_view_margin_bottom);

        // Uses the standard toast enter animation; the display time is length seconds.
        showWithAnimRes(getContentView(hostActivity), toast, length, params, R.anim.aiapps_toast_enter);
    }


    /**
     * Shows a plain text toast in the center of the content view.
     *
     * @param maxLines When two or more, the text may wrap up to this many lines
     */
    public static void showPlainToast(@NonNull Activity hostActivity,
                                      @NonNull CharSequence msg, int length, int maxLines, boolean keepOnScreen) {
        Resources resources = hostActivity.getResources();
        // Same template and background as showNormalToast, but centered and with optional
        // wrapping.
        RelativeLayout toast = (RelativeLayout) LayoutInflater.from(hostActivity)
                .inflate(R.layout.aiapps_normal_toast_view, null);
        toast.setBackground(resources.getDrawable(R.drawable.aiapps_normal_toast_view_bg));
        // Stored before showing because ShowToastRunnable reads this flag later, when it runs on
        // the host's queue.
        ToastManager.keepOnScreen = keepOnScreen;

        if (!TextUtils.isEmpty(msg)) {
            TextView info = toast.findViewById(R.id.normal_toast_text);
            if (info != null) {
                info.setTextColor(Color.WHITE);
                info.setText(msg);
                // maxLines 0 or 1 keeps the layout's own line settings; for example 3 lets the
                // text wrap to three lines with each line centered.
                if (maxLines >= 2) {
                    info.setSingleLine(false);
                    info.setMaxLines(maxLines);
                    info.setGravity(Gravity.CENTER);
                }
            }
        }

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

        // Centered in the content container on both axes.
        params.gravity = Gravity.CENTER;
        showWithAnimRes(getContentView(hostActivity), toast, length, params, R.anim.aiapps_toast_enter);
    }

    /**
     * Shows a square highlight toast with an icon and text
     */
    public static void showHighlightToast(@NonNull Activity hostActivity,
                                          @NonNull CharSequence msg, @Nullable Drawable iconDrawable,
                                          @Nullable View iconView, int length, boolean keepOnScreen) {
        Resources resources = hostActivity.getResources();
        ToastManager.keepOnScreen = keepOnScreen;

        LinearLayout toast = (LinearLayout) LayoutInflater.from(hostActivity)
                .inflate(R.layout.aiapps_toast_template_square_d20, null);
        toast.setBackground(resources.getDrawable(R.drawable.aiapps_toast_bg_d20));

        // TextView
        TextView info = toast.findViewById(R.id.highlight_toast_text_d20);
        if (info != null && !TextUtils.isEmpty(msg)) {
            info.setTextColor(resources.getColor(R.color.GC6));
            info.setText(msg);
            applyHighlightTextStyle(resources, info);
        }

        // Icon
        ImageView imageView = toast.findViewById(R.id.highlight_toast_imageView_d20);
        if (imageView != null) {
            applyHighlightMargins(imageView);
            // Icon priority: a caller's view replaces the image view through ViewPlaceholder;
            // otherwise the given drawable is used, falling back to the default highlight image
            // when it is null.
            if (iconView != null) {
                new ViewPlaceholder(hostActivity).replaceView(imageView, iconView);
            } else {
                if (iconDrawable == null) {
                    iconDrawable = resources.getDrawable(R.drawable.aiapps_highlight_toast_image_d20);
                }
                // Every drawable, including the fallback, goes through ToastUtils.prepareDrawable
                // before being set.
                ToastUtils.prepareDrawable(iconDrawable);
                imageView.setImageDrawable(iconDrawable);
            }
        }

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        // Centered, with the highlight enter animation rather than the bottom toast one.
        params.gravity = Gravity.CENTER;
        showWithAnimRes(getContentView(hostActivity), toast, length, params, R.anim.aiapps_highlight_toast_show_d20);
    }


    /**
     * Shows a square toast with a loading indicator and text
     */
    public static void showLoadingToast(Activity hostActivity, CharSequence msg, int length, boolean keepOnScreen) {
        // Resources come from the application context here, while the layout is still inflated
        // with the activity.
        Resources resources = SwanAppController.getAppContext().getResources();
        ToastManager.keepOnScreen = keepOnScreen;

        LinearLayout loadingToast = (LinearLayout) LayoutInflater.from(hostActivity)
                .inflate(R.layout.aiapps_toast_template_square_d20, null);
        loadingToast.setBackground(resources.getDrawable(R.drawable.aiapps_toast_bg_d20));
        View imageView = loadingToast.findViewById(R.id.highlight_toast_imageView_d20);
        // The square template is shared with the highlight toast: the image is hidden and the
        // progress bar shown with the loading drawable, given the same margins and size as the
        // highlight icon.
        imageView.setVisibility(View.GONE);

        ProgressBar loading = loadingToast.findViewById(R.id.highlight_toast_loading_d20);
        loading.setVisibility(View.VISIBLE);
        loading.setIndeterminateDrawable(resources.getDrawable(R.drawable.aiapps_toast_loading_d20));
        applyHighlightMargins(loading);

        TextView info = loadingToast.findViewById(R.id.highlight_toast_text_d20);
        if (!TextUtils.isEmpty(msg) && info != null) {
            info.setTextColor(resources.getColor(R.color.GC6));
            info.setText(msg);
            applyHighlightTextStyle(resources, info);
        }

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // A loading toast still gets a dismissal after length seconds like any other toast.
        showWithAnimRes(getContentView(hostActivity), loadingToast, length, params,
                R.anim.aiapps_highlight_toast_show_d20);
    }

    /**
     * Styles the square-toast text: GC6 color, then text size, padding, bottom margin and maximum
     * width, each taken from a dimen together with the current font size type.
     */
    public static void applyHighlightTextStyle(Resources resources, TextView info) {
        // Text color
        info.setTextColor(resources.getColor(R.color.GC6));

        TextStyler.applyTextSize(info, R.dimen.aiapps_highlight_toast_text_d20_text_size,
                FontSizeSettings.getFontSizeType());
        // padding margin
        ViewStyler.applyPadding(info, R.dimen.aiapps_toast_dimen_14dp, FontSizeSettings.getFontSizeType());
        ViewStyler.applyBottomMargin(info, R.dimen.aiapps_highlight_toast_text_d20_bottom_margin,
                FontSizeSettings.getFontSizeType());
        // Maximum width
        info.setMaxWidth(FontSizeHelper.getScaledDimension(
                R.dimen.aiapps_highlight_toast_text_d20_max_width,
                FontSizeSettings.getFontSizeType()
        ));
    }

    /**
     * Gives the icon or progress bar the same left and right margin, its own top and bottom
     * margins, and a square size from one dimen used for both width and height, all with the
     * current font size type.
     */
    public static void applyHighlightMargins(View view) {
        // margin
        ViewStyler.applyMargins(
                view,
                R.dimen.aiapps_highlight_toast_text_d20_margin_left,
                R.dimen.aiapps_highlight_toast_text_d20_margin_top,
                R.dimen.aiapps_highlight_toast_text_d20_margin_left,
                R.dimen.aiapps_highlight_toast_text_d20_margin_bottom,
                FontSizeSettings.getFontSizeType()
        );
        // size
        int size = R.dimen.aiapps_highlight_toast_text_d20_size_left;
        ViewStyler.applySize(
                view,
                size,
                size,
                FontSizeSettings.getFontSizeType()
        );
    }

    /**
     * Loads the animation resource with the host's context and passes everything on; a null host,
     * as getContentView returns without a window, or a null content view shows nothing and
     * schedules no dismissal.
     */
    public static void showWithAnimRes(View hostView, View content, int length,
                                       FrameLayout.LayoutParams params, @AnimRes int animRes) {
        if (hostView != null && content != null) {
            Animation animation =
                    AnimationUtils.loadAnimation(hostView.getContext(), animRes);
            showViewWithAnimation(hostView, content, length, params, animation);
        }
    }

    /**
     * Common end of every style: takes the built toast, layout params and animation, posts the
     * display and restarts the dismiss timer.
     */
    public static void showViewWithAnimation(View hostView, View content, int length,
                                             FrameLayout.LayoutParams params, Animation animation) {
        if (hostView != null && content != null) {
            // Immediately removed from the parent container and added to the container again
            Context context = hostView.getContext();
            // Needed because addView throws IllegalStateException for a child that already has a
            // parent.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }

            // Block the following events
            content.setClickable(true);
            // Add the toast on the host's next frame and schedule its dismissal
            if (hostView instanceof ViewGroup) {
                // If the host is not a ViewGroup nothing is posted and no timer is set; this check
                // is what lets ShowToastRunnable cast its host to ViewGroup.
                hostView.post(new ShowToastRunnable(hostView,
                        context,
                        content,
                        params,
                        animation));

                // The same runnable instance is reused so removeCallbacks can cancel a timer
                // started for an earlier toast.
                if (dismissRunnable == null) {
                    dismissRunnable = new DismissRunnable();
                }
                SwanAppController.getMainHandler().removeCallbacks(dismissRunnable);
                // length is in seconds: 3 gives a 3000 ms delay and 0 posts the dismissal with no
                // delay; the earlier timer is cancelled first so a new toast gets its full time.
                SwanAppController.getMainHandler().postDelayed(dismissRunnable, length * 1000);
            }

        }

    }

    /**
     * Shows a toast with a clickable link area.
     */
    public static void showClickableToast(@NonNull Activity hostActivity, @NonNull CharSequence infoText,
                                          int infoTextSize, @Nullable CharSequence clickText,
                                          int length, @Nullable ToastBuilder.ToastCallback callBack,
                                          boolean useDecorView) {
        Resources resources = hostActivity.getResources();
        View hostView;
        // useDecorView picks the decor view as host instead of the content container; when the
        // chosen one is missing nothing is shown.
        if (useDecorView) {
            hostView = getDecorView2(hostActivity);
        } else {
            hostView = getContentView(hostActivity);
        }
        if (hostView == null) {
            return;
        }

        // Inflated from the chosen host's context with no parent, so the params below decide its
        // size and place.
        LinearLayout clickableToast = (LinearLayout) LayoutInflater.from(hostView.getContext())
                .inflate(R.layout.aiapps_clickable_toast_view, null);
        clickableToast.setBackground(resources.getDrawable(R.drawable.aiapps_clickable_toast_view_bg));
        View clickArea = clickableToast.findViewById(R.id.clickable_toast_click_area);
        if (!TextUtils.isEmpty(infoText)) {
            TextView info = clickableToast.findViewById(R.id.clickable_toast_info_view);
            if (info != null) {
                info.setText(infoText);
                info.setTextColor(Color.WHITE);
                // infoTextSize is read as dp, for example 14 means 14dp, so it does not follow the
                // system font scale; the link text below reuses the same size.
                info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, infoTextSize);
            }
        }

        View line = clickableToast.findViewById(R.id.clickable_toast_line);
        if (line != null) {
            line.setBackgroundColor(Color.WHITE);
        }

        TextView check = clickableToast.findViewById(R.id.clickable_toast_check_text);
        if (check != null) {
            check.setTextColor(Color.WHITE);
            // Without clickText the layout's own link text remains, at its layout size.
            if (!TextUtils.isEmpty(clickText)) {
                check.setText(clickText);
                check.setTextSize(TypedValue.COMPLEX_UNIT_DIP, infoTextSize);
            }
        }

        ImageView icon = clickableToast.findViewById(R.id.clickable_toast_icon_view);
        if (icon != null) {
            // The icon beside the link text is the fixed clickable-toast icon.
            icon.setImageDrawable(resources.getDrawable(R.drawable.aiapps_clickable_toast_icon));
        }

        if (clickArea != null) {
            // Only the click area reacts: it runs the callback, if any, and dismisses the toast.
            clickArea.setOnClickListener(new ClickableToastListener(callBack));
        }

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = (int) resources.getDimension(R.dimen.aiapps_clickable_toast_view_margin_bottom);

        showWithAnimRes(hostView, clickableToast, length, params, R.anim.aiapps_toast_enter);
    }

    /**
     * Builds the bottom toast with an optional icon, one or two lines of text and an optional
     * right-side button or jump link.
     */
    public static void showButtonToast(@NonNull Activity hostActivity,
                                       @Nullable Uri icon,
                                       @Nullable Drawable iconDrawable,
                                       @Nullable View iconView,
                                       @NonNull CharSequence msg,
                                       @Nullable CharSequence jumpStr,
                                       @Nullable CharSequence btnStr,
                                       @Nullable ToastRightAreaStyle rightAreaStyle,
                                       int length, boolean useDecorView,
                                       ToastBuilder.ToastCallback callback
    ) {
        // Resources come from the application context; the host is the decor view or the content
        // container depending on useDecorView, and the method returns quietly when it is missing.
        if (hostActivity == null) {
            return;
        }
        Resources resources = SwanAppController.getAppContext().getResources();
        View contentView;
        if (useDecorView) {
            contentView = getDecorView2(hostActivity);
        } else {
            contentView = getContentView(hostActivity);
        }
        if (contentView == null) {
            return;
        }

        LinearLayout buttonToast = (LinearLayout) LayoutInflater.from(hostActivity)
                .inflate(R.layout.aiapps_toast_template_b_d20, null);
        buttonToast.setBackground(resources.getDrawable(R.drawable.aiapps_toast_bg_d20));
        buttonToast.setClickable(true);

        LinearLayout textArea = buttonToast.findViewById(R.id.text_area);
        SimpleDraweeView headIcon = buttonToast.findViewById(R.id.left_icon);
        headIcon.setVisibility(View.VISIBLE);

        // The icon slot is sized from the 30dp dimen with the font size type before deciding what
        // fills it.
        int size = R.dimen.aiapps_toast_dimen_30dp;
        ViewStyler.applySize(headIcon, size, size, FontSizeSettings.getFontSizeType());

        boolean noIcon = false;

        // Icon priority is a caller's view, then a drawable, then a URI; with none the icon is
        // hidden and noIcon caps the text widths at getToastMaxWidth below.
        if (iconView != null) {
            new ViewPlaceholder(hostActivity).replaceView(headIcon, iconView);
        } else if (iconDrawable != null) {
            ToastUtils.prepareDrawable(iconDrawable);
            headIcon.setImageDrawable(iconDrawable);
        } else if (icon == null) {
            headIcon.setVisibility(View.GONE);
            noIcon = true;

            // Remove the icon and center the text vertically
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            // Without an icon the text area gets a 15dp left margin, vertical centering and a
            // minimum height that grows with the font level, from getToastHeightDimen.
            params.leftMargin = DisplayUtils.dpToPx(hostActivity, 15f);
            params.gravity = Gravity.CENTER_VERTICAL;
            textArea.setMinimumHeight((int) ResourceUtils.getDimension(getToastHeightDimen()));
            textArea.setLayoutParams(params);
        } else {
            // The URI icon is loaded by Fresco, with animated images starting on their own.
            headIcon.setController(
                    Fresco.newDraweeControllerBuilder()
                            .setUri(icon)
                            .setAutoPlayAnimations(true)
                            .build());
        }

        TextView tvTitle = buttonToast.findViewById(R.id.title);
        TextView tvMsg = buttonToast.findViewById(R.id.sub_title);
        TextView tvTwoLine = buttonToast.findViewById(R.id.one_line_text);

        // An empty msg ends the call after ToastUtils.reportError, with nothing shown, even though
        // the icon was already prepared.
        if (!TextUtils.isEmpty(msg)) {
            // With jumpStr the message becomes a 14dp title above an 11dp subtitle in GC4;
            // otherwise a single text view shows it alone.
            if (!TextUtils.isEmpty(jumpStr)) {
                if (noIcon) {
                    tvTitle.setMaxWidth(getToastMaxWidth(hostActivity));
                    tvMsg.setMaxWidth(getToastMaxWidth(hostActivity));
                }
                tvTitle.setText(msg);
                tvMsg.setText(jumpStr);

                // Title text size 14, subtitle 11
                TextStyler.applyTextSize(tvTitle, R.dimen.aiapps_toast_dimen_14dp, FontSizeSettings.getFontSizeType());
                TextStyler.applyTextSize(tvMsg, R.dimen.aiapps_toast_dimen_11dp, FontSizeSettings.getFontSizeType());
                tvTitle.setVisibility(View.VISIBLE);
                tvMsg.setVisibility(View.VISIBLE);
                tvTitle.setTextColor(ToastConfig.defaultColor);
                tvMsg.setTextColor(resources.getColor(R.color.GC4));
                tvTwoLine.setVisibility(View.GONE);
            } else {
                if (noIcon) {
                    tvTwoLine.setMaxWidth(getToastMaxWidth(hostActivity));
                }
                tvTwoLine.setText(msg);
                TextStyler.applyTextSize(tvTwoLine, R.dimen.aiapps_toast_dimen_14dp, FontSizeSettings.getFontSizeType());

                // Font levels above 1 let the lone text wrap to two lines; at level 1 or below it
                // stays on one line.
                if (FontSizeSettings.getFontSizeLevel(true) > 1) {
                    tvTwoLine.setSingleLine(false);
                    tvTwoLine.setMaxLines(2);
                } else {
                    tvTwoLine.setSingleLine();
                }
                tvTitle.setVisibility(View.GONE);
                tvMsg.setVisibility(View.GONE);
                tvTwoLine.setVisibility(View.VISIBLE);
                tvTwoLine.setTextColor(ToastConfig.defaultColor);
            }

            // These lookups are not null-checked, so the template has to contain every id used
            // here.
            FrameLayout buttonContainer = buttonToast.findViewById(R.id.btn_area);
            LinearLayout jumpArea = buttonToast.findViewById(R.id.jump_area);

            TextView btnText = buttonToast.findViewById(R.id.btn_text);
            btnText.setBackground(resources.getDrawable(R.drawable.aiapps_template_2_btn_bg_d20));
            TextView jumpText = buttonToast.findViewById(R.id.jump_text);
            ImageView jumpView = buttonToast.findViewById(R.id.jump_view);
            View vLine = buttonToast.findViewById(R.id.right_toast_vertical_line);

            View clickableArea = null;
            // An empty btnStr hides both right-side areas and attaches no listener, so the
            // callback is never called for this toast.
            if (!TextUtils.isEmpty(btnStr)) {
                // Only ToastRightAreaStyle.BUTTON shows the filled button; any other style,
                // including null, shows the text-and-arrow jump area.
                if (rightAreaStyle == ToastRightAreaStyle.BUTTON) {
                    buttonContainer.setVisibility(View.VISIBLE);
                    jumpArea.setVisibility(View.GONE);

                    btnText.setText(btnStr);
                    TextStyler.applyTextSize(btnText, R.dimen.aiapps_highlight_toast_text_d20_text_size,
                            FontSizeSettings.getFontSizeType());
                    btnText.setTextColor(resources.getColor(R.color.GC6));
                    clickableArea = buttonContainer;
                } else {
                    jumpArea.setVisibility(View.VISIBLE);
                    buttonContainer.setVisibility(View.GONE);

                    jumpText.setText(btnStr);
                    TextStyler.applyTextSize(jumpText, R.dimen.aiapps_toast_dimen_14dp, FontSizeSettings.getFontSizeType());
                    jumpText.setTextColor(ToastConfig.defaultColor);
                    jumpView.setImageDrawable(resources.getDrawable(R.drawable.aiapps_toast_right_jump_d20));

                    // The arrow is a 16dp square sized with the font size type, and the divider
                    // takes the GC36 color.
                    int arrowWidth = ResourceIds.DimenRes2.aiapps_toast_dimen_16dp;
                    ViewStyler.applySize(jumpView, arrowWidth, arrowWidth, FontSizeSettings.getFontSizeType());
                    vLine.setBackground(resources.getDrawable(R.color.GC36));
                    clickableArea = jumpArea;
                }

                // Both branches above assign an area; a click on it runs the callback and then
                // dismisses the toast.
                if (clickableArea != null) {
                    clickableArea.setOnClickListener(
                            new ButtonClickListener(callback)
                    );
                    ToastUtils.prepareClickArea(clickableArea);
                }

            } else {
                buttonContainer.setVisibility(View.GONE);
                jumpArea.setVisibility(View.GONE);
            }

        } else {
            ToastUtils.reportError("has no main text");
            return;
        }

        //Set the footer
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = (int) resources.getDimension(R.dimen.aiapps_clickable_toast_view_margin_bottom);

        showWithAnimRes(contentView, buttonToast, length, params, R.anim.aiapps_toast_enter);
    }

    /**
     * Toast with an optional icon, text and a link area on the right, placed centered or at the
     * bottom by location.
     */
    public static void showIconTextToast(@NonNull Activity hostActivity, @Nullable Uri icon, @Nullable Drawable iconDrawable,
                                         @Nullable View iconView, @NonNull CharSequence infoText,
                                         @Nullable CharSequence clickText,
                                         int length, @NonNull ToastLocation location,
                                         @Nullable ToastBuilder.ToastCallback callback, boolean keepOnScreen) {
        if (hostActivity == null) {
            return;
        }
        // Only the content container hosts this style; keepOnScreen is stored after the host
        // check, so an early return leaves the previous value.
        Resources resources = SwanAppController.getAppContext().getResources();
        View hostView = getContentView(hostActivity);
        if (hostView == null) {
            return;
        }
        ToastManager.keepOnScreen = keepOnScreen;

        LinearLayout iconTextToast = (LinearLayout) LayoutInflater.from(hostActivity)
                .inflate(R.layout.aiapps_toast_template_a_d20, null);
        iconTextToast.setBackground(resources.getDrawable(R.drawable.aiapps_toast_bg_d20));

        SimpleDraweeView iconFresco = iconTextToast.findViewById(R.id.left_icon_fresco);

        TextView textInfo = iconTextToast.findViewById(R.id.left_toast_info_view);
        LinearLayout rightAreaContainer = iconTextToast.findViewById(R.id.right_toast_click_area);
        TextView clickTxt = iconTextToast.findViewById(R.id.right_toast_jump_text);
        View clickLine = iconTextToast.findViewById(R.id.right_toast_vertical_line);

        // An empty infoText reports an error and returns before anything is posted, though
        // keepOnScreen has already been updated by then.
        if (!TextUtils.isEmpty(infoText)) {
            TextStyler.applyTextSize(textInfo, R.dimen.aiapps_toast_dimen_14dp, FontSizeSettings.getFontSizeType());
            textInfo.setTextColor(ToastConfig.defaultColor);

            // With no icon source and no link text the toast is plain text: icon and right area
            // hidden, lines capped by ToastUtils.getMaxLines and width by 200 passed through
            // FontSizeHelper.scaleSize and then dpToPx.
            if (icon == null && iconDrawable == null && iconView == null && TextUtils.isEmpty(clickText)) {
                iconFresco.setVisibility(View.GONE);
                rightAreaContainer.setVisibility(View.GONE);

                textInfo.setMaxLines(ToastUtils.getMaxLines());
                textInfo.setText(infoText);
                textInfo.setMaxWidth(DisplayUtils.dpToPx(hostActivity,
                        FontSizeHelper.scaleSize(200f, FontSizeSettings.getFontSizeType())));
            } else {
                // Display icon or text
                boolean haveIcon = true;
                // A caller's view takes priority and fills the 20dp icon slot; otherwise a
                // drawable wins over a URI, and with neither the icon is hidden.
                if (iconView != null) {
                    iconFresco.setVisibility(View.VISIBLE);
                    int size = R.dimen.aiapps_toast_dimen_20dp;
                    ViewStyler.applySize(iconFresco, size, size, FontSizeSettings.getFontSizeType());
                    new ViewPlaceholder(hostActivity).replaceView(iconFresco, iconView);
                    haveIcon = true;
                } else if (icon == null && iconDrawable == null) {
                    iconFresco.setVisibility(View.GONE);
                    haveIcon = false;
                } else {
                    iconFresco.setVisibility(View.VISIBLE);
                    int size = R.dimen.aiapps_toast_dimen_20dp;
                    ViewStyler.applySize(iconFresco, size, size, FontSizeSettings.getFontSizeType());
                    if (iconDrawable != null) {
                        ToastUtils.prepareDrawable(iconDrawable);
                        iconFresco.setImageDrawable(iconDrawable);
                        haveIcon = true;
                    } else if (icon != null) {
                        iconFresco.setController(
                                Fresco.newDraweeControllerBuilder()
                                        .setUri(icon)
                                        .setAutoPlayAnimations(true)
                                        .build());
                        haveIcon = true;
                    }
                }
                // In this branch the text is forced to one line, with a 14dp left margin when
                // there is no icon and 5dp beside an icon; top 9dp, right 14dp and bottom 10dp.
                textInfo.setSingleLine();
                textInfo.setText(infoText);
                LinearLayout.LayoutParams textLayoutParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                textLayoutParams.setMargins(
                        DisplayUtils.dpToPx(hostActivity, haveIcon ? 5f : 14f),
                        DisplayUtils.dpToPx(hostActivity, 9f),
                        DisplayUtils.dpToPx(hostActivity, 14f),
                        DisplayUtils.dpToPx(hostActivity, 10f));
                textInfo.setLayoutParams(textLayoutParams);

                // Display link Text
                if (!TextUtils.isEmpty(clickText)) {
                    // Link text adds the 16dp arrow and GC36 divider and makes the right area run
                    // the callback and dismiss.
                    ImageView arrowIv = iconTextToast.findViewById(R.id.right_jump_img);
                    int arrowWidth = ResourceIds.DimenRes2.aiapps_toast_dimen_16dp;
                    ViewStyler.applySize(arrowIv, arrowWidth, arrowWidth, FontSizeSettings.getFontSizeType());
                    arrowIv.setImageDrawable(resources.getDrawable(R.drawable.aiapps_toast_right_jump_d20));
                    // A toast with a link is always shown at the bottom
                    location = ToastLocation.BOTTOM;
                    rightAreaContainer.setVisibility(View.VISIBLE);
                    clickTxt.setText(clickText);
                    TextStyler.applyTextSize(clickTxt, R.dimen.aiapps_toast_dimen_14dp, FontSizeSettings.getFontSizeType());
                    clickTxt.setTextColor(ToastConfig.defaultColor);
                    clickLine.setBackground(resources.getDrawable(R.color.GC36));
                    if (rightAreaContainer != null) {
                        rightAreaContainer.setOnClickListener(
                                new CallbackClickListener(callback));
                        ToastUtils.prepareClickArea(rightAreaContainer);
                    }
                } else {
                    rightAreaContainer.setVisibility(View.GONE);
                }

            }
        } else {
            ToastUtils.reportError("has no main text");
            return;
        }

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        // BOTTOM places the toast at bottom center above the margin dimen; any other location
        // centers it.
        if (ToastLocation.BOTTOM == location) {
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            params.bottomMargin = (int) resources.getDimension(R.dimen.aiapps_clickable_toast_view_margin_bottom);
        } else {
            params.gravity = Gravity.CENTER;
        }

        showWithAnimRes(hostView, iconTextToast, length, params,
                R.anim.aiapps_toast_enter);
    }

    /**
     * Bottom toast with a ready-made drawable on the left, a message, and a link area that runs
     * the callback.
     */
    public static void showGifDrawableToast(@NonNull Activity hostActivity, @NonNull CharSequence msg,
                                            @NonNull Drawable iconDrawable, @Nullable CharSequence subMsg,
                                            int length, @Nullable ToastBuilder.ToastCallback callBack) {
        Resources resources = hostActivity.getResources();
        View hostView = getContentView(hostActivity);
        if (hostView == null) {
            return;
        }

        LinearLayout gifToast;
        Context context = hostView.getContext();
        // An inflation failure is swallowed and the call returns without showing anything or
        // calling the callback.
        try {
            gifToast = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.aiapps_left_icon_clickable_toast_view, null);
        } catch (Exception ignore) {
            return;
        }
        gifToast.setBackground(resources.getDrawable(R.drawable.aiapps_clickable_toast_view_bg));
        SimpleDraweeView iconDraweeView = gifToast.findViewById(R.id.gif_toast_left_icon);
        if (iconDraweeView != null) {
            // Unlike showGifToast, the image comes from a ready drawable rather than a URI loaded
            // by Fresco.
            iconDraweeView.setImageDrawable(iconDrawable);
        }

        if (!TextUtils.isEmpty(msg)) {
            TextView info = gifToast.findViewById(R.id.gif_toast_info_view);
            if (info != null) {
                info.setTextColor(Color.WHITE);
                info.setText(msg);
            }
        }

        View clickArea = gifToast.findViewById(R.id.gif_toast_click_area);
        // The click area runs the optional callback and dismisses; the rest of the toast only
        // absorbs taps.
        if (clickArea != null) {
            clickArea.setOnClickListener(new GifIconClickListener(callBack));
        }

        View line = gifToast.findViewById(R.id.gif_toast_line);
        if (line != null) {
            line.setBackgroundColor(Color.WHITE);
        }

        TextView check = gifToast.findViewById(R.id.gif_toast_check_text);
        if (check != null) {
            check.setTextColor(Color.WHITE);
            // Without subMsg the layout's own link text stays.
            if (!TextUtils.isEmpty(subMsg)) {
                check.setText(subMsg);
            }
        }

        ImageView icon = gifToast.findViewById(R.id.gif_toast_icon_view);
        if (icon != null) {
            icon.setImageDrawable(resources.getDrawable(R.drawable.aiapps_clickable_toast_icon));
        }

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = (int) resources.getDimension(R.dimen.aiapps_clickable_toast_view_margin_bottom);

        showWithAnimRes(hostView, gifToast, length, params, R.anim.aiapps_toast_enter);
    }

    /**
     * Same layout as showGifDrawableToast, but the left image is loaded from a URI.
     */
    public static void showGifToast(@NonNull Activity hostActivity, @NonNull CharSequence msg,
                                    @NonNull Uri webpUri, @Nullable CharSequence subMsg,
                                    int length, @Nullable ToastBuilder.ToastCallback callback) {
        Resources resources = hostActivity.getResources();
        View hostView = getContentView(hostActivity);
        if (hostView == null) {
            return;
        }

        // Unlike the drawable variant, inflation errors are not caught here.
        LinearLayout gifToast = (LinearLayout) LayoutInflater.from(hostView.getContext())
                .inflate(R.layout.aiapps_left_icon_clickable_toast_view, null);

        gifToast.setBackground(resources.getDrawable(R.drawable.aiapps_clickable_toast_view_bg));

        SimpleDraweeView iconDraweeView = gifToast.findViewById(R.id.gif_toast_left_icon);
        // Fresco loads the image at webpUri and plays its animation automatically once it is
        // ready.
        iconDraweeView.setController(
                Fresco.newDraweeControllerBuilder()
                        .setUri(webpUri)
                        .setAutoPlayAnimations(true)
                        .build());

        if (!TextUtils.isEmpty(msg)) {
            TextView info = gifToast.findViewById(R.id.gif_toast_info_view);
            if (info != null) {
                info.setTextColor(Color.WHITE);
                info.setText(msg);
            }
        }

        View clickArea = gifToast.findViewById(R.id.gif_toast_click_area);
        if (clickArea != null) {
            clickArea.setOnClickListener(new GifToastClickListener(callback));
        }
        View line = gifToast.findViewById(R.id.gif_toast_line);
        if (line != null) {
            line.setBackgroundColor(Color.WHITE);
        }

        TextView check = gifToast.findViewById(R.id.gif_toast_check_text);
        if (check != null) {
            check.setTextColor(Color.WHITE);
            if (!TextUtils.isEmpty(subMsg)) {
                check.setText(subMsg);
            }
        }

        ImageView icon = gifToast.findViewById(R.id.gif_toast_icon_view);
        if (icon != null) {
            icon.setImageDrawable(resources.getDrawable(R.drawable.aiapps_clickable_toast_icon));
        }

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = (int) resources.getDimension(R.dimen.aiapps_clickable_toast_view_margin_bottom);

        showWithAnimRes(hostView, gifToast, length, params, R.anim.aiapps_toast_enter);
    }


    /**
     * Bottom toast with a message and a button on the right whose click runs the callback and
     * dismisses.
     */
    public static void showRightButtonToast(@NonNull Activity hostActivity, CharSequence msg, int msgSize,
                                            CharSequence subMsg, int subMsgSize, int length,
                                            @Nullable ToastBuilder.ToastCallback callback) {
        Resources resources = hostActivity.getResources();
        View hostView = getContentView(hostActivity);
        if (hostView == null) {
            return;
        }

        Context context = hostView.getContext();
        LinearLayout buttonToast = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.aiapps_right_button_toast_view, null);
        buttonToast.setBackground(resources.getDrawable(R.drawable.aiapps_right_button_toast_view_bg));

        if (!TextUtils.isEmpty(msg)) {
            TextView info = buttonToast.findViewById(R.id.right_button_toast_info_view);
            if (info != null) {
                info.setTextColor(Color.WHITE);
                info.setText(msg);
                // msgSize and subMsgSize are dp values, so 13 means 13dp regardless of the system
                // font scale.
                info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, msgSize);
            }
        }

        Button button = buttonToast.findViewById(R.id.right_button_toast_btn_view);
        if (button != null) {
            button.setBackground(resources.getDrawable(R.drawable.aiapps_custom_blue_btn_corner_bg));

            if (!TextUtils.isEmpty(subMsg)) {
                button.setText(subMsg);
                // A color state list, so the text color can follow the button's pressed and
                // enabled states.
                button.setTextColor(AppCompatResources.getColorStateList(context,
                        R.color.swan_app_custom_blue_btn_text_color_selector));
                button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, subMsgSize);
            }
        }

        // The listener is attached even when subMsg is empty, so the button keeps its layout text
        // and still runs the callback and dismisses.
        if (button != null) {
            button.setOnClickListener(new RightButtonClickListener(callback));
        }

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // Uses the button toast bottom margin dimen rather than the clickable toast one.
        params.bottomMargin = (int) resources.getDimension(R.dimen.aiapps_button_toast_view_margin_bottom);

        showWithAnimRes(hostView, buttonToast, length, params, R.anim.aiapps_toast_enter);
    }

    /**
     * Bottom toast with an optional icon, title and message, an optional button in one of two
     * styles, a caller-chosen bottom margin and one of two enter animations.
     */
    public static void showIconTitleToast(
            @NonNull Activity hostActivity, Uri iconUri, int iconType,
            CharSequence title, CharSequence message, CharSequence button,
            int buttonType, int aniMode, int length, int bottomMargin,
            @Nullable ToastBuilder.ToastCallback callback) {
        Resources resources = hostActivity.getResources();

        LinearLayout buttonToast = (LinearLayout) LayoutInflater.from(hostActivity)
                .inflate(R.layout.aiapps_icon_title_message_button_toast_view, null);
        buttonToast.setBackground(resources.getDrawable(R.drawable.aiapps_clickable_toast_view_bg));
        // Clickable so the toast body takes taps while only the button area has a listener.
        buttonToast.setClickable(true);

        // icon
        boolean hasTitle = false;
        SimpleDraweeView headIcon = buttonToast.findViewById(R.id.left_icon);
        // iconType 1 keeps the drawee's own rounding; any other value replaces it with
        // non-circular rounding params.
        if (iconUri != null) {
            headIcon.setImageURI(iconUri);
            if (iconType != 1) {
                headIcon.getHierarchy().setRoundingParams(new RoundingParams().setRoundAsCircle(false));
            }
        } else {
            // Without a URI the icon is hidden, which also feeds the single-line margin check
            // below.
            headIcon.setVisibility(View.GONE);
        }

        // title / message
        TextView tvTitle = buttonToast.findViewById(R.id.title_text);
        TextView tvMsg = buttonToast.findViewById(R.id.message_text);
        tvTitle.setTextColor(Color.WHITE);
        tvMsg.setTextColor(Color.WHITE);
        // Title and message both present give two lines and set hasTitle; just one of them is
        // shown alone in the title view; neither hides both.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
            tvTitle.setText(title);
            tvMsg.setText(message);
            hasTitle = true;
        } else if (!TextUtils.isEmpty(title)) {
            tvMsg.setVisibility(View.GONE);
            tvTitle.setText(title);
        } else if (!TextUtils.isEmpty(message)) {
            tvMsg.setVisibility(View.GONE);
            tvTitle.setText(message);
        } else {
            tvTitle.setVisibility(View.GONE);
            tvMsg.setVisibility(View.GONE);
        }

        // A lone line with no icon gets equal top and bottom margins from the single-line padding
        // dimen; the cast needs text_area's params to be MarginLayoutParams.
        if (!hasTitle && iconUri == null) { // single line
            LinearLayout.MarginLayoutParams layoutParams =
                    ((LinearLayout.MarginLayoutParams) buttonToast.findViewById(R.id.text_area).getLayoutParams());
            int margin = resources.getDimensionPixelSize(R.dimen.aiapps_clickable_toast_single_line_padding);
            layoutParams.setMargins(0, margin, 0, margin);
        }

        // button
        View btClick = buttonToast.findViewById(R.id.clickable_toast_click_area);
        // Empty button text hides the click area, so no listener is attached and the callback is
        // never called.
        if (TextUtils.isEmpty(button)) {
            btClick.setVisibility(View.GONE);
        } else {
            TextView tvButton = null;
            // buttonType 1 shows divider line, text and arrow icon; any other value shows text on
            // a filled background. Either way tvButton is the text the touch listener dims.
            if (buttonType != 1) { // text on a background
                buttonToast.findViewById(R.id.line_text_icon_btn).setVisibility(View.GONE);
                tvButton = buttonToast.findViewById(R.id.bg_text_btn);
                tvButton.setBackground(resources.getDrawable(R.drawable.aiapps_toast_button_view_bg));
                tvButton.setTextColor(Color.WHITE);
                tvButton.setText(button);
            } else { // line, text and icon
                buttonToast.findViewById(R.id.bg_text_btn).setVisibility(View.GONE);
                View line = buttonToast.findViewById(R.id.clickable_toast_line);
                line.setBackgroundColor(Color.WHITE);
                tvButton = buttonToast.findViewById(R.id.clickable_toast_check_text);
                tvButton.setTextColor(Color.WHITE);
                tvButton.setText(button);
                ImageView ivButton = buttonToast.findViewById(R.id.clickable_toast_icon_view);
                ivButton.setImageDrawable(resources.getDrawable(R.drawable.aiapps_clickable_toast_icon));
            }
            btClick.setOnClickListener(new JumpClickListener(callback));
            // The whole area dims only the button text while pressed, and the touch listener
            // returns false so the click listener still fires.
            btClick.setOnTouchListener(new CapturedAlphaTouchListener(tvButton));
        }

        // Set the footer
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // A positive bottomMargin is used as pixels, for example 48 gives 48px; 0 or negative
        // falls back to the default dimen.
        params.bottomMargin = bottomMargin <= 0 ? (int) resources.getDimension(R.dimen.aiapps_clickable_toast_view_margin_bottom) : bottomMargin;


        Animation animation;
        // Any aniMode but 2 uses the standard enter resource; 2 builds a 200 ms decelerating slide
        // up combined with a fade from transparent to opaque.
        if (aniMode != 2) {
            animation = AnimationUtils.loadAnimation(hostActivity, R.anim.aiapps_toast_enter);
        } else {
            // The slide starts bottomDistance pixels below the final position and ends at the
            // toast's laid-out place; x does not move.
            int bottomDistance =
                    resources.getDimensionPixelSize(R.dimen.aiapps_clickable_toast_view_shift_start_y);
            // true makes the set's decelerate interpolator apply to both child animations.
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setDuration(200);
            animationSet.setInterpolator(new DecelerateInterpolator());

            // Slide up
            TranslateAnimation translateAnimation =
                    new TranslateAnimation(
                            Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE,
                            0.0f, Animation.ABSOLUTE, bottomDistance, Animation.ABSOLUTE, 0.0f);
            animationSet.addAnimation(translateAnimation);
            // Fade in
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            animationSet.addAnimation(alphaAnimation);
            animation = animationSet;
        }

        // The animation is already built, so this skips showWithAnimRes and calls
        // showViewWithAnimation directly.
        showViewWithAnimation(getContentView(hostActivity), buttonToast, length, params, animation);
    }

    /**
     * Used in {@link #showButtonToast(Activity, Uri, Drawable, View, CharSequence, CharSequence, CharSequence, ToastRightAreaStyle, int, boolean, ToastBuilder.ToastCallback)}.
     * Gets the minimum height of the text area for the current font size level
     *
     * @return The dimen resource id of the height
     */

    public static int getToastHeightDimen() {
        // Levels up to 1 give 50dp, level 2 gives 54dp, anything above 62dp; for example level 2
        // fails the first test and passes the second.
        if (FontSizeSettings.getFontSizeLevel(true) <= 1) {
            return R.dimen.aiapps_toast_dimen_50dp;
        } else if (FontSizeSettings.getFontSizeLevel(true) <= 2) {
            return R.dimen.aiapps_toast_dimen_54dp;
        } else {
            return R.dimen.aiapps_toast_dimen_62dp;
        }
    }

    /**
     * True only when the weakly held toast still exists and is attached to a parent; false right
     * after dismiss even while the exit animation still shows it.
     */
    public static boolean isToastShowing() {
        boolean isShow = false;
        if (ToastManager.getToastViewRef() != null) {
            View toastView = getToastViewRef().get();
            if (toastView != null && toastView.getParent() != null) {
                isShow = true;
            }
        }
        return isShow;
    }

    /**
     * Width cap for the text in showButtonToast when it has no icon: 175dp converted through
     * DisplayUtils.dpToPx for this activity.
     */
    public static int getToastMaxWidth(Activity hostActivity) {
        return DisplayUtils.dpToPx(hostActivity, 175f);
    }


    /**
     * Bottom toast with two optional URI icons, a message and a click text, and two click areas
     * that an indexed callback can tell apart.
     */
    public static void showDoubleIconToast(Activity hostActivity, Uri msgIcon,
                                           CharSequence msgInfo,
                                           Uri clickIcon, CharSequence clickInfo,
                                           int length, ToastBuilder.ToastCallback callback) {
        Resources resources = hostActivity.getResources();
        LinearLayout bigPicClickableToast = (LinearLayout) LayoutInflater.from(hostActivity)
                .inflate(R.layout.aiapps_double_icon_double_text_clickable_toast_view, null);
        // Clickable so taps anywhere on the toast are consumed, while only the two areas react.
        bigPicClickableToast.setBackground(resources.getDrawable(R.drawable.aiapps_toast_bg_d20));
        bigPicClickableToast.setClickable(true);

        // Each icon is loaded from its URI or hidden when the URI is null.
        SimpleDraweeView msgIconDraweeView = bigPicClickableToast.findViewById(R.id.gif_toast_left_icon);
        if (msgIconDraweeView != null) {
            if (msgIcon != null) {
                msgIconDraweeView.setImageURI(msgIcon);
            } else {
                msgIconDraweeView.setVisibility(View.GONE);
            }
        }


        SimpleDraweeView clickIconDraweeView = bigPicClickableToast.findViewById(R.id.gif_toast_icon_view);
        if (clickIconDraweeView != null) {
            if (clickIcon != null) {
                clickIconDraweeView.setImageURI(clickIcon);
            } else {
                clickIconDraweeView.setVisibility(View.GONE);
            }
        }


        // Both texts are set unconditionally, so null or empty text leaves them blank.
        TextView infoView = bigPicClickableToast.findViewById(R.id.gif_toast_info_view);
        //Title text
        infoView.setTextColor(Color.WHITE);
        infoView.setText(msgInfo);
        //Button text
        TextView checkView = bigPicClickableToast.findViewById(R.id.gif_toast_check_text);
        checkView.setTextColor(Color.WHITE);
        checkView.setText(clickInfo);

        View leftClickArea = bigPicClickableToast.findViewById(R.id.gif_toast_click_area_left);
        View rightClickArea = bigPicClickableToast.findViewById(R.id.gif_toast_click_area);
        // One listener serves both areas and tells them apart by view id; an indexed callback
        // receives 0 for the left area and -1 for the right.
        DualAreaClickListener clickListener =
                new DualAreaClickListener(callback, leftClickArea, rightClickArea);
        // Each area dims itself while pressed without consuming the touch, so the click still
        // arrives.
        AlphaTouchListener alphaListener = new AlphaTouchListener();
        if (leftClickArea != null) {
            leftClickArea.setOnClickListener(clickListener);
            leftClickArea.setOnTouchListener(alphaListener);
        }
        if (rightClickArea != null) {
            rightClickArea.setOnClickListener(clickListener);
            rightClickArea.setOnTouchListener(alphaListener);
        }

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // Uses its own bottom margin dimen and enter animation, unlike the other bottom styles.
        params.bottomMargin = (int) resources.getDimension(R.dimen.aiapps_big_pic_toast_view_margin_bottom);
        showWithAnimRes(getContentView(hostActivity), bigPicClickableToast, length, params, R.anim.aiapps_big_pic_toast_enter);
    }
}
