/*
 * Detects whether the system notification template draws light or dark text and reports it through
 * StyleCallback.onResult. detect stores the context and callback, then either reuses an already
 * detected color or runs StyleDetectTask. In that task, process builds a sample notification
 * titled "SearchFor" and inflates its layout, and handleResult applies the RemoteViews. Then
 * searchTextViews walks the views to read the sample text's color and size, and applyStyle
 * compares that color against black and white. The shared instance keeps the context and detected
 * values, so once detectedColor is nonzero, later detect calls skip the inflation.
 */
package app.notify.style;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import core.permission.PermissionTask;
import core.permission.ViewInflater;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 通知栏样式探测器.
 *
 */
public final class NotificationStyler {

    private final static String TITLE_LABEL = "SearchForTitle";
    private final static String TEXT_LABEL = "SearchForText";
    /**
     * 华为的emui版本属性.
     */
    private final static String EMUI_API_LEVEL_PROP = "ro.build.hw_emui_api_level";

    private Context context;
    public static NotificationStyler instance = null;
    private StyleCallback callback;
    // textColor的值，inflate失败时置为白色
    public int textColor = 0;
    public float defaultTextSize = 11;
    // 探测到的通知文字颜色值
    public int detectedColor = 0;
    public float currentTextSize = 12;

    // 参与阈值比较的色值，取自detectedColor
    private int backgroundColor = 0;

    // 全局styler检测回调，检测到style后只查找一次
    public interface StyleCallback {
        void onResult(boolean shouldRefresh);
    }

    /**
     * Creates the shared instance on the first call; later calls return the same object together
     * with its detected values.
     */
    public static NotificationStyler getInstance() {
        if (instance == null) {
            instance = new NotificationStyler();
        }
        return instance;
    }

    public NotificationStyler() {
    }

    private class StyleDetectTask extends PermissionTask {

        /**
         * Starts as an empty Notification so that contentView can be read in handleResult even
         * when no sample is built below.
         */
        private Notification notification = new Notification();
        private RemoteViews remoteViews;
        private ViewGroup parentView;
        private final StyleCallback callback;
        private final NotificationStyler styler;

        protected StyleDetectTask(final NotificationStyler styler,
                                  final Context context, final StyleCallback callback) {
            super(context);
            this.styler = styler;
            this.callback = callback;
        }

        @Override
        public String process(final String... params) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                Notification.Builder builder = new Notification.Builder(styler.context);
                // The "SearchFor" title prefix is what searchTextViews later matches to find the
                // sample TextView.
                builder.setContentTitle("SearchFor");
                builder.setContentText("text");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    // only for api < 16
                    notification = builder.getNotification();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                        && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // only for api v16 ~ 23
                    notification = builder.build();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // api v 24+
                    remoteViews = builder.createContentView();
                    notification = builder.build();
                }
            }
            // Only the template layout id is inflated here, so the sample texts are not yet set;
            // handleResult applies the RemoteViews for that.
            parentView = styler.inflateNotificationView(notification, remoteViews);

            return null;
        }

        @Override
        public void handleResult(final String s) {
            // Without a contentView, the separately created RemoteViews is applied to build a new
            // view. Otherwise the notification's own actions are reapplied onto the inflated
            // layout so that its TextViews receive the sample text.
            if (notification.contentView == null) {
                parentView = (ViewGroup) remoteViews.apply(styler.context,
                        null);
            } else if (notification != null && parentView != null) {
                notification.contentView.reapply(styler.context,
                        parentView);
            } else if (parentView == null
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                parentView = (ViewGroup) remoteViews.apply(styler.context,
                        null);
            }

            // applyStyle runs even when no view was found, and then uses whatever detectedColor
            // already holds.
            if (parentView != null) {
                styler.searchTextViews(parentView);
            }
            styler.applyStyle(callback);
        }
    }

    /**
     * 通知栏样式探测入口.
     * @param context the context information about an application environment
     * @param callback StyleCallback
     */
    public void detect(final Context context,
                       final StyleCallback callback) {
        // Stored on the instance because inflateNotificationView and searchTextViews read this
        // context.
        this.context = context;
        this.callback = callback;

        // A nonzero value means an earlier detection, or the white fallback after a failed
        // inflate, already set it.
        if (detectedColor != 0) {
            applyStyle(callback);
        } else {
            runStyleTask(callback);
        }
    }

    /**
     * 真正执行探测inflate通知栏View的方法.
     * @param notification Notification
     * @param remoteViews RemoteViews
     * @return
     * ViewGroup
     */
    private ViewGroup inflateNotificationView(
            final Notification notification, RemoteViews remoteViews) {
        // If neither the notification nor remoteViews has a layout, ViewInflater receives -1.
        int layoutId = -1;
        try {
            ViewGroup localView = null;
            if (notification.contentView != null) {
                layoutId = notification.contentView.getLayoutId();
            } else if (remoteViews != null) {
                layoutId = remoteViews.getLayoutId();
            }

            localView = (ViewGroup) ViewInflater.inflate(context, layoutId, null);
            return localView;
        } catch (Exception e) {
            // On any failure both values become white, so applyStyle reports light text, and
            // detect later skips detection.
            textColor = context.getResources().getColor(
                    android.R.color.white);
            detectedColor = context.getResources().getColor(
                    android.R.color.white);
            return null;
        }
    }

    /**
     * Returns the first direct child that is a LinearLayout, or a new empty LinearLayout when
     * there is none, so it does not return null; nested children are not searched.
     */
    public ViewGroup findLinearLayout(final ViewGroup parentView) {
        int n = parentView.getChildCount();
        LinearLayout layout = new LinearLayout(context);
        for (int i = 0; i < n; i++) {
            if (parentView.getChildAt(i) instanceof LinearLayout) {
                layout = (LinearLayout) parentView.getChildAt(i);
                break;
            }
        }

        return layout;
    }

    /**
     * Depth-first walk in which each TextView starting with "SearchFor" overwrites detectedColor
     * and currentTextSize. It stops early only when textColor is also nonzero; otherwise it visits
     * every view, and the last match's values remain.
     */
    private boolean searchTextViews(final ViewGroup parentView) {

        for (int i = 0; i < parentView.getChildCount(); i++) {
            if (parentView.getChildAt(i) instanceof TextView) {
                TextView tv = (TextView) parentView.getChildAt(i);
                String text = tv.getText().toString();
                if (text.startsWith("SearchFor")) {
                    DisplayMetrics dm = context.getResources().getDisplayMetrics();
                    detectedColor = tv.getTextColors().getDefaultColor();

                    float textSizePx = tv.getTextSize();
                    // Converts pixels to sp: a text size of 33px with scaledDensity 3 gives 11.
                    currentTextSize = textSizePx / dm.scaledDensity;
                    if (detectedColor != 0 && textColor != 0) {
                        return true;
                    }
                }
            } else if (parentView.getChildAt(i) instanceof ViewGroup) {
                if (searchTextViews((ViewGroup) parentView.getChildAt(i))) {
                    return true;
                }
            }
        }

        return false;
    }

    private void runStyleTask(final StyleCallback callback) {
        StyleDetectTask task = new StyleDetectTask(this, context, callback);
        task.execute();
    }

    private void applyStyle(final StyleCallback callback) {
        // now calculate the darkness of the textColor
        // 阈值方法：比较探测到的文字颜色与黑色(Color.BLACK:-16777216)、白色(Color.WHITE:-1)色值绝对值的差距
        backgroundColor = detectedColor;

        // Compares magnitudes of ARGB ints. For white (-1), darkValue is 16777215 and brightValue
        // is 0, so the text is light; for black (-16777216), darkValue is 0 and brightValue is
        // 16777215, so it is dark. For opaque colors, light is chosen when the absolute value is
        // at most 8388608.
        int darkValue = Math.abs(Color.BLACK) - Math.abs(backgroundColor);
        int brightValue = Math.abs(backgroundColor) - Math.abs(Color.WHITE);

        // Huawei brands on API 22 or later are also reported as light unless the EMUI API level is
        // 11; isEmui11 is evaluated only when the color test alone says dark.
        if (brightValue < darkValue
                || (!isEmui11() && Build.BRAND.equalsIgnoreCase("huawei") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)) {
            // 浅色文字，或非emui11的华为机型
            callback.onResult(true);
        } else {// 深色文字
            callback.onResult(false);
        }
    }

    /**
     * 是否是emui11.
     * @return boolean
     */
    private boolean isEmui11() {
        boolean result = false;
        try {
            Properties properties = new Properties();
            // Reads the EMUI API level from the system partition's build.prop.
            FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            try {
                properties.load(in);
            } finally {
                // Closed in finally so the stream is released even when load throws.
                in.close();
            }
            String version = properties.getProperty(EMUI_API_LEVEL_PROP);

            result = version != null ? Integer.parseInt(version) == 11 : false;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
