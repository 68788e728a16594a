/*
 * Declares the host contract for showing a mini-app in a half-screen container: string keys and
 * values for its launch configuration, listeners for its UI lifecycle and height animations, and
 * pass-through of key, permission and activity-result events. Callers register AnimationListener
 * and UiStateListener objects, each register or unregister call returning a boolean, and
 * openHalfScreen starts a URL from an Activity with JSON callback data. AnimationEvent carries the
 * heights, duration and type of one animation, while AnimationListener also gets per-frame height
 * and progress. onKeyDown and onActivityResult return whether the framework consumed the event.
 */
package app.swan.host.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

public interface HalfScreenHost {

    /**
     * Every key and value here is a String, including numeric-looking codes such as "0", "1" and
     * "2", so they compare with string equality rather than as ints.
     */
    interface HalfModeConfig {
        String KEY_RUNTIME_MODE = "runtimeMode";
        String KEY_HALF_MODE_STYLE = "halfModeStyle";
        String KEY_CUSTOMIZED_SCALE = "customizedScale";
        String KEY_CUSTOMIZED_HEIGHT = "customizedHeight";
        String KEY_DISABLE_CLOSE_BY_MASK = "disableCloseByMask";
        String KEY_UI_MASK = "UIMask";
        String KEY_UI_MASK_COLOR = "UIMaskColor";
        String KEY_UI_MASK_ALPHA = "UIMaskAlpha";

        /********************RuntimeMode Begin*********************************/
        String RUNTIME_MODE_0 = "0"; // 小程序运行在全屏模式（默认值）
        /**
         * The three numeric run-mode codes go under KEY_RUNTIME_MODE; "0" is marked as the
         * default.
         */
        String RUNTIME_MODE_1 = "1"; // 小程序运行在二分之一屏模式
        String RUNTIME_MODE_2 = "2"; // 小程序运行在自定义半屏模式
        //添加运行模式的类型的值定义
        String VALUE_HALF = "half";
        /**
         * VALUE_HALF and VALUE_FULL are word forms of the run mode, kept apart from the numeric
         * codes; nothing here maps one set to the other.
         */
        String VALUE_FULL = "full";

        /********************RuntimeMode End*********************************/

        /********************halfModeStyle Begin*****************************/
        String HALF_STYLE_0 = "0"; // 顶部有下拉箭头
        /**
         * For halfModeStyle it is "1", not "0", that is marked as the default.
         */
        String HALF_STYLE_1 = "1"; // 顶部没有下拉箭头（默认值）
        /********************halfModeStyle  End*****************************/

        /********************UiMask Begin************************************/

        String UI_MASK_0 = "0"; // 默认无蒙层（默认值）
        String UI_MASK_1 = "1"; // 有透明蒙层

        /********************UiMask End*************************************/

        /*******************disableCloseByMask Begin************************/
        String MASK_CLOSE_0 = "0"; // 默认点击蒙层关闭半屏小程序
        /**
         * These values belong to KEY_DISABLE_CLOSE_BY_MASK, so "1" means tapping the mask does not
         * close the half screen.
         */
        String MASK_CLOSE_1 = "1"; // 点击蒙层，半屏小程序不再关闭

        /*******************disableCloseByMask End*************************/
    }

    /**
     * Added through registerUiListener and removed through unregisterUiListener; the callbacks
     * take no arguments, so a listener learns only which transition happened.
     */
    interface UiStateListener {
        /**
         * 半屏小程序创建时的回调</br>
         * @see android.app.Activity#onCreate(android.os.Bundle)申明周期方法执行时回调
         */
        void onShow();

        /**
         * 半屏小程序隐藏时回调，半屏小程序退到后台时回调
         * @see android.app.Activity#onPause()申明周期方法执行时回调
         */
        void onHide();

        /**
         * 半屏小程序销毁时回调，半屏小程序退出或被杀死时回调
         * @see android.app.Activity#onDestroy()申明周期方法执行时回调
         */
        void onDismiss();
    }

    /**
     * Holder with public mutable fields for one animation; the diagram shows defaultHeight as the
     * height reached on opening, and the close running from beginHeight down to endHeight.
     */
    class AnimationEvent {
        /*
         *  高 ------------------------------------------------------------------------
         *          。 *     。                        \               /
         *  ___________________________defaultHeight_____\___beginHeight__________
         *                         *   。               \      /
         *                         。      *            \_endHeight__/
         *  低 ------------------------------------------- | ------- | -----------
         *                                               初始     结束      关闭
         */
        public int defaultHeight; // 默认高度，出现时的动画结果的高度
        public int beginHeight;   // 开始高度，关闭时的动画起始高度
        public int endHeight;     // 结束高度，关闭时的动画结束高度
        /**
         * duration is a long, but the five-argument constructor takes an int and widens it, so
         * durations built that way cannot exceed Integer.MAX_VALUE.
         */
        public long duration;     // 动画时长

        /**
         * With SOURCE retention, AnimationTypeDef only lets lint limit annotated ints to MODE_HALF
         * (0) or MODE_FULL (1); it is gone at runtime.
         */
        @IntDef({MODE_HALF, MODE_FULL
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface AnimationTypeDef{}
        public static final int MODE_HALF = 0; // 半屏动画状态：小程序远场独有
        public static final int MODE_FULL = 1; // 全屏动画状态：小程序远场独有
        public int animationType; // 动画类型，用于区分动画是[进入、退出]，还是[小程序远场半屏、全屏]切换

        /**
         * Leaves every field at zero, so the caller has to set the fields afterwards.
         */
        public AnimationEvent() {}

        /**
         * Arguments come in field order; for example, new AnimationEvent(800, 800, 0, 300,
         * MODE_HALF) describes a close from height 800 down to 0 with duration 300 and type 0.
         */
        public AnimationEvent(int defaultHeight, int beginHeight,
                              int endHeight, int duration, int animationType) {
            this.defaultHeight = defaultHeight;
            this.beginHeight = beginHeight;
            this.endHeight = endHeight;
            this.duration = duration;
            this.animationType = animationType;
        }

        @Override
        @NonNull
        @SuppressWarnings("all")
        public String toString() {
            // For the example above, this yields AnimationEvent{defaultHeight=800,
            // beginHeight=800, endHeight=0, duration=300, animationType=0}.
            return "AnimationEvent{" + "defaultHeight=" + defaultHeight + ", beginHeight="
                    + beginHeight + ", endHeight=" + endHeight + ", duration=" + duration
                    + ", animationType=" + animationType + "}";
        }
    }

    interface AnimationListener {
        void onAnimationEvent(AnimationEvent event);
        /**
         * Called with the current height and an int progress; this interface fixes no range for
         * either value.
         */
        void onAnimationFrame(int height, int progress);
    }

    /**
     * Register and unregister calls pair up per listener object, and each reports its outcome as a
     * boolean.
     */
    boolean registerAnimationListener(AnimationListener listener);
    boolean registerUiListener(UiStateListener listener);
    boolean unregisterAnimationListener(AnimationListener listener);
    boolean unregisterUiListener(UiStateListener listener);
    void openHalfScreen(Activity activity, String url, JSONObject callbackData);

    // 由外部透传过来的事件

    /**
     * 键盘事件，物理按键事件，阻止接口，当返回为true时，表示该事件被框架拦截，阻止控制权
     * @param keyCode 按键消息类型
     * @param event 按键事件
     * @return true 表示拦截处理；false 表示不拦截，继续走系统默认流程
     */
    boolean onKeyDown(int keyCode, KeyEvent event);

    /**
     * 权限申请回调事件
     * @param requestCode 权限申请请求码
     * @param permissions 权限项，由框架申请，不处理权限回调
     * @param grantResults 授权结果
     */
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                    @NonNull final int[] grantResults);

    /**
     * {@link android.app.Activity#onActivityResult(int, int, Intent)}事件，不返回控制权
     * @param requestCode 车机回传请求码
     * @param resultCode 车机回传结果码
     * @param data 车机回传数据
     * @return true 代表框架内部拦截不需要Native处理，false代表不拦截，走系统默认流程
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
