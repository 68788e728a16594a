/*
 * Static Android view helpers: orientation-aware screen sizes, conversions that use the display
 * density, and null-tolerant wrappers that invalidate, lay out, detach or restyle views. The tree
 * walkers recurse through ViewGroup children. Both invalidate walkers send each view through
 * invalidateView, which calls invalidate or postInvalidate depending on the calling thread.
 */
package app.cache;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import app.context.AppContextHolder;

public final class ViewUtils {

    public static Bitmap bitmap;

    /**
     * 默认状态栏高度(dp), 获取失败时使用
     */
    public static final int DEFAULT_STATUS_BAR_DP = 24;


    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Activity host) {
        // The top of the window's visible frame is used as the bar height. If that throws, the
        // fallback is 24dp times density, e.g. 72px at density 3.
        int statusBarWeight;

        try {
            Rect rect = new Rect();
            host.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusBarWeight = rect.top;

        } catch (Exception e) {
            statusBarWeight = (int) (DEFAULT_STATUS_BAR_DP * host.getResources().getDisplayMetrics().density);
        }

        return statusBarWeight;
    }

    /**
     * 获取当前屏幕的宽度: 横屏时取长边, 竖屏时取短边
     */
    public static int getScreenLongSide(Context context) {
        // Returns the larger dimension in landscape and the smaller in portrait. On a 1080×2340
        // display that is 2340 in landscape and 1080 in portrait.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (isLandscape(context)) {
            return Math.max(dm.widthPixels, dm.heightPixels);
        } else {
            return Math.min(dm.widthPixels, dm.heightPixels);
        }
    }

    /**
     * 获取当前屏幕的高度: 横屏时取短边, 竖屏时取长边
     */
    public static int getScreenShortSide(Context context) {
        // The reverse of getScreenLongSide: on a 1080×2340 display, 1080 in landscape and 2340 in
        // portrait.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (isLandscape(context)) {
            return Math.min(dm.widthPixels, dm.heightPixels);
        } else {
            return Math.max(dm.widthPixels, dm.heightPixels);
        }
    }

    public static void removeFromParent(View view) {
        if (view != null) {
            // Detaches the view only when its parent is a ViewGroup. A null view or null parent
            // does nothing.
            View parent = (View) view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * 刷新视图: 主线程直接 invalidate, 其他线程使用 postInvalidate
     *
     * @param view 待刷新的视图
     */
    public static void invalidateView(View view) {
        if (view != null) {
            // invalidate() may run only on the UI thread, so other threads go through
            // postInvalidate(), which queues the redraw on it.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                view.invalidate();
            } else {
                view.postInvalidate();
            }
        }
    }

    public static void postInvalidateView(View view) {
        if (view != null) {
            // Always posts, even on the main thread, so the redraw waits for the next message-loop
            // pass.
            view.postInvalidate();
        }
    }

    /**
     * 递归刷新所有子view
     */
    public static void invalidateTree(View view) {
        // Post-order: every descendant is invalidated before the view itself.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                invalidateTree(group.getChildAt(i));
            }
        }
        if (view != null) {
            invalidateView(view);
        }
    }


    /**
     * Same post-order walk as invalidateTree, also through invalidateView.
     */
    public static void invalidateTree2(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                invalidateTree2(group.getChildAt(i));
            }
        }
        if (view != null) {
            invalidateView(view);
        }
    }

    public static void requestLayoutView(View view) {
        if (view != null) {
            view.requestLayout();
        }
    }

    /**
     * 递归请求layout
     */
    public static void requestLayoutTree(View view) {
        // Only non-group descendants get requestLayout. The view passed in and nested ViewGroups
        // are recursed into, not requested themselves.
        if (view != null && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                if (child != null && child instanceof ViewGroup) {
                    requestLayoutTree(child);
                } else if (child != null) {
                    child.requestLayout();
                }
            }
        }
    }

    /**
     * 是否是横屏状态
     */
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * dp to pixels
     *
     * @param dp dp dimension value
     * @return int pixel dimensioni value
     */
    public static int dpToPx(float dp) {
        // Uses the application context's density. 10dp at density 2.75 is 27.5, which rounds to
        // 28.
        return Math.round(dp * AppContextHolder.getAppContext().getResources().getDisplayMetrics().density);
    }

    /**
     * 将dp除以1.5 并取整
     */
    public static float roundedScaled(float scaledDp) {
        // Math.round on a double returns a long, which is widened to float. 37 / 1.5 ≈ 24.67 gives
        // 25.0.
        return Math.round(scaledDp / 1.5);
    }

    /**
     * 字体 dp除以1.5后转换为px
     */
    public static int scaledDpToPx(float scaledDp) {
        // The dp value is divided by 1.5 before conversion. 36 becomes 24dp, which is 48px at
        // density 2.
        return dpToPx(scaledDp / 1.5F);
    }

    public static int roundedProduct(float multiplicat1, float multiplicand2) {
        return Math.round(multiplicat1 * multiplicand2);
    }

    public static int roundedRatio(float dividend, float divisor) {
        // A zero divisor gives Infinity or NaN. Math.round turns these into Integer.MAX_VALUE,
        // Integer.MIN_VALUE or 0 instead of throwing.
        return Math.round(dividend / divisor);
    }


    public static void setBackgroundResource(View view, int resourceId) {
        // Resource id 0 or below means none, so the background is left unchanged.
        if (view != null && resourceId > 0) {
            view.setBackgroundDrawable(view.getContext().getResources().getDrawable(resourceId));
        }
    }
}
