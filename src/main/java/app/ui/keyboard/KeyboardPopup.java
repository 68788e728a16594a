/*
 * Bottom-anchored numeric keypad popup. Its twelve grid slots hold digits 1 to 9, a mode-dependent
 * special key, 0 and delete. The constructor fills the keys first, then builds the layout and
 * posts the grid click wiring to the UI thread. show and dismiss keep several things in step: the
 * shared static visibility flag, the page back-key callback, the caller's listener, the optional
 * static height listener and the event bus. subscribe creates the height listener lazily; that
 * listener forwards heights to the toolbar.
 */
package app.ui.keyboard;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import app.AppResources;
import app.dialog.VisibilityMode;
import app.frame.PageLifecycleCallback;
import app.sdk.miniapp.core.frame.PageLifecycleDispatcher;
import app.runtime.SwanAppController;
import app.home.launch.PublishFormHelper;
import event.bus.EventBus;
import app.home.launch.ThreadUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.atomic.AtomicBoolean;

public class KeyboardPopup extends PopupWindow {
    /**
     * Source-only marker on mode parameters; it lists no allowed values, so nothing checks that a
     * mode is one of the three constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface KeyboardMarker {
    }

    /**
     * 空字符串
     */
    public static final int MODE_BLANK = 0;
    /**
     * 字符 X
     */
    public static final int MODE_X = 1;
    /**
     * 小数点
     */
    public static final int MODE_DOT = 2;

    /**
     * 特殊按键下标
     */
    public static final int SPECIAL_KEY_INDEX = 9;
    /**
     * 0的下标
     */
    public static final int ZERO_KEY_INDEX = 10;
    /**
     * 删除符下标
     */
    public static final int KEY_DELETE_INDEX = 11;
    /**
     * 字符 X
     */
    public static final String MARK_X = "X";
    /**
     * 空字符串
     */
    public static final String MARK_BLANK = "";
    /**
     * 小数点 "."
     */
    public static final String MARK_DOT = ".";

    /**
     * Kept so show can anchor the popup to this activity's decor view.
     */
    public Activity activity;
    public KeyboardListener listener;
    /**
     * Pixel height read from the total-height dimension. It is used as the popup height and passed
     * to onShow, and it is converted before it reaches the height listener.
     */
    public int keyboardHeight;
    /**
     * Indexed by grid position: slots 0 to 8 hold "1" to "9", slot 9 holds the special key and
     * slot 10 holds "0". Slot 11 (delete) stays null.
     */
    public String[] keys = new String[12];
    /**
     * One instance per popup, so show registers the same callback that dismiss later unregisters.
     */
    public PageLifecycleCallback keyListener = new KeyEventCallback(this);

    /**
     * Called from show, dismiss and key item clicks; onShow receives the height in pixels.
     */
    public interface KeyboardListener {
        void onShow(int height);

        void onHide();

        void onKeyPressed(String key);

        void onDeletePressed();
    }

    /**
     * 键盘高度变化
     */
    public static final String HEIGHT_CHANGE_EVENT = "keyboardHeightChange";

    /**
     * Shared by all popups. It is volatile so that the unlocked null checks in show, dismiss and
     * subscribe see writes made on other threads.
     */
    public static volatile HeightListener heightListener;

    public interface HeightListener {
        void onHeightChanged(int input);
    }

    /**
     * The keys are filled before buildLayout hands the array to the grid adapter.
     */
    public KeyboardPopup(@NonNull Activity activity, @KeyboardMarker int mode, @NonNull KeyboardListener listener) {
        super(activity);

        this.listener = listener;

        initKeys(mode);
        buildLayout(activity);
    }

    private void initKeys(@KeyboardMarker int mode) {
        // Example: i = 0 stores "1" and i = 8 stores "9".
        for (int i = 0; i < SPECIAL_KEY_INDEX; i++) {
            keys[i] = String.valueOf(i + 1);
        }
        // Any mode other than the three constants leaves slot 9 null.
        if (mode == MODE_X) {
            keys[SPECIAL_KEY_INDEX] = MARK_X;
        } else if (mode == MODE_BLANK) {
            keys[SPECIAL_KEY_INDEX] = MARK_BLANK;
        } else if (mode == MODE_DOT) {
            keys[SPECIAL_KEY_INDEX] = MARK_DOT;
        }
        keys[ZERO_KEY_INDEX] = String.valueOf("0");
    }

    /**
     * 键盘是否处于显示中
     * true 表示键盘正在显示
     */
    public static final AtomicBoolean visible = new AtomicBoolean();

    /**
     * The flag is static, so it reflects the latest show or dismiss of any instance, not only this
     * one.
     */
    public static boolean isVisible() {
        return visible.get();
    }

    private void buildLayout(@NonNull final Activity activity) {
        this.activity = activity;

        // The layout is inflated without a parent, so its layout params are set explicitly below.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(AppResources.LayoutRes2.aiapps_keyboard_layout, null);

        keyboardHeight = activity.getResources()
                .getDimensionPixelOffset(AppResources.DimenRes2.aiapps_keyboard_total_height);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        GridView gridView = layout.findViewById(AppResources.IdRes2.keyboard_grid_view);

        KeyboardGridAdapter adapter = new KeyboardGridAdapter(activity, keys);
        gridView.setAdapter(adapter);

        final KeyItemClickListener itemClickListener = new KeyItemClickListener(this);

        // If the grid has no children when the task runs, GridSetupTask falls back to the grid's
        // item-click listener.
        ThreadUtils2.runOnUiThread(new GridSetupTask(this, gridView, itemClickListener));

        ImageView closeBtn = layout.findViewById(AppResources.IdRes2.close_btn);
        closeBtn.setOnClickListener(new CloseClickListener(this));
        closeBtn.setClickable(true);

        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A fixed height instead of wrap content, so the popup matches the value that show
        // reports.
        setHeight(keyboardHeight);
        setBackgroundDrawable(new BitmapDrawable());
    }

    public void show() {
        // Repeated calls while the popup is showing do nothing, so the callback is not registered
        // twice and the listeners are not notified again.
        if (!isShowing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

            // Registering lets the back key dismiss the popup; this step is skipped when there is
            // no dispatcher.
            PageLifecycleDispatcher listener = SwanAppController.getInstance().getLifecycleDispatcher();
            if (listener != null) {
                listener.registerCallback(keyListener);
            }

            visible.set(true);

            if (this.listener != null) {
                this.listener.onShow(keyboardHeight);
            }

            if (heightListener != null) {
                // The height listener gets the value converted by pxToDp, whereas onShow above
                // gets pixels.
                heightListener.onHeightChanged(PublishFormHelper.pxToDp(keyboardHeight));
            }

            // 状态变化，发出通知
            EventBus.getInstance().post(VisibilityMode.SHOW);
        }
    }

    @Override
    public void dismiss() {
        // The hide event is posted only if the popup was showing, but the teardown below runs on
        // every call, including repeated dismisses.
        if (isShowing()) {
            // 状态变化，发出通知
            EventBus.getInstance().post(VisibilityMode.HIDE);
        }
        super.dismiss();

        PageLifecycleDispatcher listener = SwanAppController.getInstance().getLifecycleDispatcher();
        if (listener != null) {
            listener.unregisterCallback(keyListener);
        }

        visible.set(false);

        if (this.listener != null) {
            this.listener.onHide();
        }

        if (heightListener != null) {
            // Zero reports that the keyboard no longer takes up space.
            heightListener.onHeightChanged(0);
        }
    }

    /**
     * Locks the same class monitor as subscribe, so clearing cannot interleave with creation.
     */
    public static void clearHeightListener() {
        synchronized (KeyboardPopup.class) {
            heightListener = null;
        }
    }

    /**
     * 订阅键盘高度变化
     */
    public static void subscribe(String eventName) {
        // Other event names are ignored. The unlocked check avoids locking once a listener exists,
        // and the recheck under the lock stops two threads from each creating an instance.
        if (TextUtils.equals(eventName, HEIGHT_CHANGE_EVENT) && heightListener == null) {
            synchronized (KeyboardPopup.class) {
                if (heightListener == null) {
                    heightListener = new HeightListenerImpl();
                }
            }
        }
    }
}
