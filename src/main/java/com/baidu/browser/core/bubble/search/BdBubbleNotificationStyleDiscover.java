/*
 * Discovers the color and size the system uses for a notification's title, then tells a listener
 * whether that color counts as light. The singleton keeps what it finds. checkNotificationColor
 * decides at once when a title color is already stored; otherwise it hands off to
 * DiscoverTextColorTask. That task builds a sample notification, calls getNotificationViewGroup to
 * inflate its layout, recurseGroup to read the title TextView, and finally
 * judgeNotificationStyleColor. A zero color field means nothing has been found yet, so later calls
 * reuse the first result.
 */
package com.baidu.browser.core.bubble.search;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.baidu.browser.core.BdResource;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public final class BdBubbleNotificationStyleDiscover {
    public static Interceptable $ic;
    /**
     * System property key read from build.prop by isHuaweiEmui11; its parsed value is compared
     * with 11.
     */
    public static final String KEY_EMUI_VERSION_CODE = "ro.build.hw_emui_api_level";
    /**
     * Created by getInstance on first use and reused afterwards, so discovered colors carry over
     * between callers.
     */
    public static BdBubbleNotificationStyleDiscover sInstance;
    /**
     * Set by checkNotificationColor and used for inflation, resources and the notification
     * builder, so it must be assigned before the task runs.
     */
    public Context mContext;
    public OnNotificationStyleListener mDiscoverListener;
    /**
     * Copy of the title color, taken when judgeNotificationStyleColor runs.
     */
    public int mNotifyColor;
    public int mNotifyTextColor;
    public float mNotifyTextSize;
    /**
     * Stays 0 until recurseGroup finds the title or inflation fails; once nonzero,
     * checkNotificationColor skips discovery.
     */
    public int mNotifyTitleColor;
    /**
     * Title size in sp after recurseGroup divides the pixel size by scaledDensity; 12 until then.
     */
    public float mNotifyTitleSize;
    public static final String TEXT_SEARCH_TEXT = "SearchForText";
    public static final String TEXT_SEARCH_TITLE = "SearchForTitle";
    public transient /* synthetic */ FieldHolder $fh;

    /**
     * On the stored-color path the callback runs on the thread that called checkNotificationColor.
     */
    public interface OnNotificationStyleListener {
        void onCheckNotificationColor(boolean result);
    }

    /**
     * When the static Interceptable field sets bit 1 of the init flag, its own init body replaces
     * the defaults below.
     */
    private BdBubbleNotificationStyleDiscover() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // Zero colors mark the not-yet-discovered state; sizes start at 11 and 12 sp until
        // measured.
        this.mNotifyTextColor = 0;
        this.mNotifyTextSize = 11.0f;
        this.mNotifyTitleColor = 0;
        this.mNotifyTitleSize = 12.0f;
        this.mNotifyColor = 0;
    }

    /**
     * A non-null result from the static Interceptable field is returned in place of the shared
     * instance.
     */
    public static BdBubbleNotificationStyleDiscover getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65542, null);
            if (result != null) {
                return (BdBubbleNotificationStyleDiscover) result.objValue;
            }
        }
        if (sInstance == null) {
            sInstance = new BdBubbleNotificationStyleDiscover();
        }
        return sInstance;
    }

    /**
     * Stores context and listener on the shared instance before either path uses them, so the most
     * recent call's context wins.
     */
    public void checkNotificationColor(Context context, OnNotificationStyleListener discoverListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048576, this, context, discoverListener) != null) {
            return;
        }
        this.mContext = context;
        this.mDiscoverListener = discoverListener;
        // Zero means no title color has been found yet, so the view tree must be built and
        // searched first.
        if (this.mNotifyTitleColor != 0) {
            judgeNotificationStyleColor(discoverListener);
        } else {
            asyncDiscoverTextColor(discoverListener);
        }
    }

    /**
     * Takes the layout id from the notification's contentView, or failing that from the separate
     * RemoteViews, and inflates it with no parent so recurseGroup can walk it. If neither is
     * present the id stays -1. When inflating throws, both colors become white and null is
     * returned, which also sends later checkNotificationColor calls down the stored-color path.
     */
    final ViewGroup getNotificationViewGroup(Notification parentNotification, RemoteViews viewGroupLayout) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65543, this, parentNotification, viewGroupLayout);
            if (result != null) {
                return (ViewGroup) result.objValue;
            }
        }
        int i = -1;
        try {
            if (parentNotification.contentView != null) {
                i = parentNotification.contentView.getLayoutId();
            } else if (viewGroupLayout != null) {
                i = viewGroupLayout.getLayoutId();
            }
            return (ViewGroup) BdResource.inflateLayout(this.mContext, i, null);
        } catch (Exception e) {
            this.mNotifyTextColor = this.mContext.getResources().getColor(android.R.color.white);
            this.mNotifyTitleColor = this.mContext.getResources().getColor(android.R.color.white);
            return null;
        }
    }

    /**
     * Trace: opaque white is -1, so 1 - 1 = 0 is less than 16777216 - 1 and the result is true.
     * Opaque black is -16777216, giving 16777215 < 0, which is false, so only the device clause
     * can still make it true.
     */
    final void judgeNotificationStyleColor(OnNotificationStyleListener discoverListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65545, this, discoverListener) != null) {
            return;
        }
        this.mNotifyColor = this.mNotifyTitleColor;
        // true for a title color nearer to white than to black, or a Huawei device on API 22+ that is not EMUI 11
        if (Math.abs(mNotifyColor) - Math.abs(-1) < Math.abs(-16777216) - Math.abs(mNotifyColor) || (!isHuaweiEmui11() && Build.BRAND.equalsIgnoreCase("huawei") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)) {
            discoverListener.onCheckNotificationColor(true);
        } else {
            discoverListener.onCheckNotificationColor(false);
        }
    }

    /**
     * Reads the system build.prop directly as Properties and checks whether the value under
     * KEY_EMUI_VERSION_CODE equals 11. A missing key maps to -1, and an IOException is printed and
     * leaves the result false.
     */
    private boolean isHuaweiEmui11() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65544, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        boolean isEmui = false;
        try {
            Properties prop = new Properties();
            FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            try {
                prop.load(in);
            } finally {
                // Closed in finally so the stream is released even when load throws.
                in.close();
            }
            String value = prop.getProperty(KEY_EMUI_VERSION_CODE);
            isEmui = (value != null ? Integer.parseInt(value) : -1) == 11;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isEmui;
    }

    /**
     * The task ends by calling judgeNotificationStyleColor with this same listener.
     */
    private void asyncDiscoverTextColor(OnNotificationStyleListener discoverListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65541, this, discoverListener) != null) {
            return;
        }
        new DiscoverTextColorTask(this, this.mContext, discoverListener).start();
    }

    /**
     * Depth-first search for a TextView whose text starts with SearchFor, the title set on the
     * sample notification. On a match it records the title's default color and its size in sp; for
     * example, 36 px at scaledDensity 3.0 becomes 12. It returns true, stopping the search, only
     * once both title and text colors are nonzero. Otherwise it keeps scanning and returns false
     * when the tree runs out.
     */
    final boolean recurseGroup(ViewGroup gp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65546, this, gp);
            if (result != null) {
                return result.booleanValue;
            }
        }
        for (int i = 0; i < gp.getChildCount(); i++) {
            if (gp.getChildAt(i) instanceof TextView) {
                TextView text = (TextView) gp.getChildAt(i);
                if (text.getText().toString().startsWith("SearchFor")) {
                    DisplayMetrics mActivityDisplayMetrics = this.mContext.getResources().getDisplayMetrics();
                    this.mNotifyTitleColor = text.getTextColors().getDefaultColor();
                    this.mNotifyTitleSize = text.getTextSize();
                    this.mNotifyTitleSize /= mActivityDisplayMetrics.scaledDensity;
                    if (this.mNotifyTitleColor != 0 && this.mNotifyTextColor != 0) {
                        return true;
                    }
                }
            } else if ((gp.getChildAt(i) instanceof ViewGroup) && recurseGroup((ViewGroup) gp.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first direct child that is a LinearLayout, or a new empty LinearLayout built on
     * mContext when there is none, so the result is never null; views itself must not be null.
     */
    public ViewGroup getViewGroup(ViewGroup views) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, views);
            if (result != null) {
                return (ViewGroup) result.objValue;
            }
        }
        int count = views.getChildCount();
        LinearLayout li = new LinearLayout(this.mContext);
        int i = 0;
        while (true) {
            if (i >= count) {
                break;
            } else if (views.getChildAt(i) instanceof LinearLayout) {
                li = (LinearLayout) views.getChildAt(i);
                break;
            } else {
                i++;
            }
        }
        return li;
    }
}
