/*
 * Links an inline input field on the current page to the soft keyboard and a custom keyboard
 * popup, through one lazily created shared instance. The caller stores the field's position, type
 * and callback with setInputParams and calls registerDecorView, which registers an
 * InputStateListener with InputTracker. When a text input gains or loses focus, the listener
 * records the keyboard state, scrolls the page content to keep the field in view or back to zero,
 * and reports to the stored KeyboardCallback. showPopupForType instead opens a KeyboardPopup in a
 * mode chosen from the type and hides the soft keyboard. Every view change is posted to a Handler
 * on the main looper.
 */
package app.inlineinput;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.baidu.webkit.sdk.WebView;

import app.runtime.SwanAppRuntime;
import app.AppConfig;
import app.game.factory.SwanServiceLocator;
import app.home.launch.ScreenUtils;
import app.page.fragment.GuideConfigModel;
import app.page.fragment.PageContext;
import app.embed.page.manager.ComponentHolder;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.softinput.InputStateCallback;
import app.softinput.InputTracker;
import app.ui.keyboard.KeyboardPopup;
import app.web.adapter.SwanWebView;

public class InlineInputController {
    public static final String TAG = "InlineInputV2Controller";
    public static final String INPUT_TYPE_IDCARD = "idcard";
    public static final String INPUT_TYPE_DIGIT = "digit";
    public static final String INPUT_TYPE_TEXT = "text";
    public static final int SCROLL_MARGIN_DP = 38;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Shared instance created by getInstance; volatile so the double-checked null test sees a
     * fully built object.
     */
    public static volatile InlineInputController INSTANCE;
    /**
     * Read once when the class loads; later changes to the host's debug flag are not seen.
     */
    public static boolean DEBUG = AppConfig.DEBUG;
    /**
     * inputTop, inputHeight and inputLeft are copied in by setInputParams and read back by
     * InputStateListener when focus arrives, so setInputParams must run before the focus event for
     * the scroll to use current values.
     */
    public int inputTop;
    public int inputHeight;
    public int inputLeft;
    /**
     * Only the value "text" makes the listener track the soft keyboard; any other type makes focus
     * events hide the soft keyboard instead.
     */
    public String inputType = INPUT_TYPE_TEXT;
    public int keyboardHeight;
    /**
     * When true, adjustScrollY adds a SCROLL_MARGIN_DP gap above the keyboard on top of the plain
     * scroll.
     */
    public boolean adjustForMargin;
    public KeyboardCallback callback;
    /**
     * At most one popup is held; showPopupInternal dismisses the old one before creating a new
     * one, and dismissPopup clears the field.
     */
    public KeyboardPopup keyboardPopup;
    /**
     * Set true on focus and false on blur of a text input; other input types leave it unchanged.
     */
    public boolean keyboardShown;
    public boolean inputActive;
    /**
     * Bound to the main looper so the posted runnables touch views on the UI thread.
     */
    public Handler handler;
    public InputStateCallback inputListener;

    public static InlineInputController getInstance() {
        if(INSTANCE == null){
            synchronized (InlineInputController.class){
                if(INSTANCE == null){
                    INSTANCE = new InlineInputController();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Needs the app context from SwanServiceLocator to be available when the first instance is
     * made.
     */
    public InlineInputController(){
        handler = new Handler(SwanServiceLocator.getAppContext().getMainLooper());
    }

    @Nullable
    private Activity getActivity(){
        SwanApp swanApp = SwanApp.getInstance();
        if(swanApp == null){
            if(DEBUG){
            }
            return null;
        }
        return swanApp.getActivity();
    }

    /**
     * Dismisses the popup and drops the reference so isPopupShowing reports false afterwards.
     */
    private void dismissPopup(){
        if(keyboardPopup == null){
            if(DEBUG){
            }
            return;
        }
        keyboardPopup.dismiss();
        keyboardPopup = null;
    }

    /**
     * Undoes adjustScrollY by putting the page content back at scroll 0; a scroll that is already
     * 0 or negative is left as it is.
     */
    private void scrollBackWhenKeyboardHide(){
        if(DEBUG){
            String log = "scrollBackWhenKeyboardHide, mKeyboardHeight：" + keyboardHeight;
        }
        GuideConfigModel page = getCurrentPage();
        if(page == null){
            if(DEBUG){
            }
            return;
        }

        if(page.getContentView().getScrollY() > 0){
            page.getContentView().setScrollY(0);
        }
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public boolean isPopupShowing() {
        return keyboardPopup != null && keyboardPopup.isShowing();
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    /**
     * Does nothing when there is no current page; otherwise the soft keyboard is hidden later, on
     * the main thread.
     */
    public void hideKeyboard(){
        GuideConfigModel page = getCurrentPage();
        if(page != null){
            // The page is captured now, so the runnable hides the keyboard for the page that was
            // current at posting time.
            Runnable task = new HideKeyboardRunnable(this, page);
            if(handler == null){
                handler = new Handler(SwanServiceLocator.getAppContext().getMainLooper());
            }
            handler.post(task);
        }
    }

    public void dismissPopupLater() {
        Runnable task = new DismissPopupRunnable(this);
        handler.post(task);
    }

    public void scrollBackLater() {
        Runnable task = new ScrollBackRunnable(this);
        if(handler == null){
            handler = new Handler(SwanServiceLocator.getAppContext().getMainLooper());
        }
        handler.post(task);
    }

    public void clearCallback() {
        callback = null;
    }

    /**
     * A single listener is created once and reused, so repeated calls register the same callback
     * object.
     */
    public void registerDecorView() {
        if(inputListener == null){
            inputListener = new InputStateListener(this);
        }
        FindDecorViewTask task = new FindDecorViewTask(inputListener);
        task.execute();
    }

    /**
     * Looks up the current activity's decor view off the main thread and registers it with
     * InputTracker under TAG; without a window it returns without registering.
     */
    public static class FindDecorViewTask extends AsyncTask<Object, Object, Object>{

        public InputStateCallback callback;

        public FindDecorViewTask(InputStateCallback callback) {
            this.callback = callback;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            SwanAppController controller = SwanAppController.getInstance();
            Activity activity = controller.getActivity();
            if(activity == null || activity.getWindow() == null){
                return null;
            }
            View decorView = activity.getWindow().getDecorView();
            InputTracker.getInstance().register(decorView, TAG, callback);
            return null;
        }
    }

    /**
     * Stores what the focus listener needs: geometry for the scroll, the type that selects text or
     * popup handling, and whether an active input should scroll.
     */
    public void setInputParams(int top, int height, int left, String inputType, KeyboardCallback callback, boolean active, boolean adjustScroll){
        inputTop = top;
        inputHeight = height;
        inputLeft = left;
        this.inputType = inputType;
        this.callback = callback;
        this.inputActive = active;
        this.adjustForMargin = adjustScroll;
    }

    /**
     * Captures the values at call time and runs adjustScrollY on the main thread.
     */
    public void adjustScrollAsync(int top, int height, int keyboardHeight, int left){
        Runnable task = new AdjustScrollRunnable(this, top, height, keyboardHeight, left);
        if(handler == null){
            handler = new Handler(SwanServiceLocator.getAppContext().getMainLooper());
        }
        handler.post(task);
    }

    // Scrolls the page content so the input stays above the keyboard and returns the new scroll offset.
    private int adjustScrollY(int top, int height, int keyboardHeight, int left) {
        // Without a current page or web view nothing is scrolled and 0 is returned.
        GuideConfigModel page = getCurrentPage();
        if(page == null){
            if(DEBUG){
            }
            return DEFAULT_VALUE;
        }

        SwanWebView webView = SwanAppRuntime.getInstance().getWebView();
        if(webView == null){
            return DEFAULT_VALUE;
        }
        int webViewScrollY = webView.getWebViewScrollY();

        // Distance from the field's bottom to the content bottom, shifted by the web view's own
        // scroll and the navigation bar offset. For example, content 2000, top 1500, height 100,
        // no scroll and no offset give 400.
        int inputTop = page.getContentView().getHeight() - top - height + webViewScrollY;
        inputTop += ScreenUtils.getNavigationBarOffset(SwanServiceLocator.getAppContext());
        // limitedLeft is left capped at that distance, so it never exceeds inputTop.
        int limitedLeft = left;
        if(left > inputTop){
            limitedLeft = inputTop;
        }

        // A negative top2 means the keyboard covers the field. With inputTop 400 and keyboard 600,
        // top2 is -200 and limitedLeft 50 gives a scroll of 50 + 200 = 250.
        int top2 = inputTop - keyboardHeight;
        int currentScrollY = page.getContentView().getScrollY();
        int newHeight = currentScrollY;

        // When neither branch applies, for instance inputTop 700, keyboard 600 and limitedLeft 50
        // (top2 100), the current scroll is kept.
        if (top2 < 0) {
            newHeight = limitedLeft - top2;
        } else if (limitedLeft > top2) {
            newHeight = limitedLeft - top2;
        }

        if(adjustForMargin){
            if(newHeight > 0){
                newHeight += ScreenUtils.toPx(SCROLL_MARGIN_DP);
            } else if(newHeight == 0){
                int bottomInputToUnderKeyboard = left + keyboardHeight;
                if(inputTop < bottomInputToUnderKeyboard + ScreenUtils.toPx(SCROLL_MARGIN_DP)
                        && inputTop > bottomInputToUnderKeyboard){
                    newHeight = ScreenUtils.toPx(SCROLL_MARGIN_DP) + bottomInputToUnderKeyboard - inputTop;
                }
            }
        }

        // The content view is scrolled even when the value equals the current scroll.
        page.getContentView().setScrollY(newHeight);
        return newHeight;
    }

    public interface KeyboardCallback {
        void onKeyboardHidden();

        void onKeyboardHeightChanged(int height);
    }

    private static class AdjustScrollRunnable implements Runnable{
        private final InlineInputController controller;
        private final int inputTop;
        private final int inputHeight;
        private final int keyboardHeight;
        private final int inputLeft;

        public AdjustScrollRunnable(InlineInputController controller, int inputTop, int inputHeight, int keyboardHeight, int inputLeft) {
            this.controller = controller;
            this.inputTop = inputTop;
            this.inputHeight = inputHeight;
            this.keyboardHeight = keyboardHeight;
            this.inputLeft = inputLeft;
        }

        @Override
        public void run() {
            controller.adjustScrollY(inputTop, inputHeight, keyboardHeight, inputLeft);
        }
    }

    private static class ScrollBackRunnable implements Runnable{

        private final InlineInputController controller;

        public ScrollBackRunnable(InlineInputController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            controller.scrollBackWhenKeyboardHide();
        }
    }

    private static class DismissPopupRunnable implements Runnable{

        private final InlineInputController controller;

        public DismissPopupRunnable(InlineInputController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            controller.dismissPopup();
        }
    }

    /**
     * Hides the soft keyboard using the window token of the page's web view, through the input
     * method service of that view's context.
     */
    private static class HideKeyboardRunnable implements Runnable{

        private final InlineInputController controller;
        private final GuideConfigModel page;
        public HideKeyboardRunnable(InlineInputController controller, GuideConfigModel page) {
            this.controller = controller;
            this.page = page;
        }

        @Override
        public void run() {
            WebView currentWebView = (WebView) page.getWebViewManager().getWebView();
            InputMethodManager manager = (InputMethodManager) currentWebView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(currentWebView.getWindowToken(), 0);
        }
    }

    /**
     * Walks the runtime's components and returns the first GuideConfigModel whose page id equals
     * the current page id, or null. TextUtils.equals also treats two null ids as equal.
     */
    @Nullable
    public GuideConfigModel getCurrentPage() {
        ComponentHolder componentHolder = SwanAppRuntime.getInstance().getComponentHolder();
        if(componentHolder == null){
            return null;
        }
        int size = componentHolder.getSize();
        for(int i = 0; i < size; i++){
            PageContext component = componentHolder.getComponent(i);
            if(component instanceof GuideConfigModel){
                GuideConfigModel configModel = (GuideConfigModel)component;
                if(TextUtils.equals(configModel.getPageId(), SwanAppRuntime.getInstance().getCurrentPageId())){
                    return configModel;
                }
            }
        }
        return null;
    }

    public void showPopupForType(String inputType, KeyboardPopup.KeyboardListener listener){
        int mode = 0;
        // Hash cases only narrow the match and equals confirms it: idcard gives mode 1, digit
        // gives mode 2, and any other type, text included, stays mode 0.
        switch (inputType.hashCode()){
            case -1193508181:
                if(inputType.equals(INPUT_TYPE_IDCARD)){
                    mode = 1;
                }
                break;
            case 95582509:
                if(inputType.equals(INPUT_TYPE_DIGIT)){
                    mode = 2;
                }
                break;
        }
        Runnable task = new ShowPopupRunnable(this, mode, listener);
        handler.post(task);
    }

    private void showPopupInternal(int inputMode, KeyboardPopup.KeyboardListener listener){
        Activity activity = getActivity();
        if(activity == null){
            if(DEBUG){
            }
            return;
        }
        // The old popup is dismissed first so two popups are never shown together.
        if(keyboardPopup != null){
            keyboardPopup.dismiss();
            keyboardPopup = null;
        }
        keyboardPopup = new KeyboardPopup(activity, inputMode, listener);
        keyboardPopup.show();
    }

    private static class ShowPopupRunnable implements Runnable{
        private final InlineInputController controller;
        private final int inputMode;
        private final KeyboardPopup.KeyboardListener listener;
        public ShowPopupRunnable(InlineInputController controller, int inputMode, KeyboardPopup.KeyboardListener listener) {
            this.controller = controller;
            this.inputMode = inputMode;
            this.listener = listener;
        }

        @Override
        public void run() {
            // The popup is shown before hideKeyboard queues the soft keyboard's hiding as a
            // further main-thread task.
            controller.showPopupInternal(inputMode, listener);
            controller.hideKeyboard();
        }
    }

    /**
     * Receives focus, blur and change events from InputTracker and acts only on the controller's
     * stored inputType, not on the type passed in.
     */
    private static class InputStateListener implements InputStateCallback {
        private final InlineInputController controller;

        public InputStateListener(InlineInputController controller) {
            this.controller = controller;
        }

        @Override
        public void onInputFocus(String inputType, int keyboardHeight) {
            if(TextUtils.equals(controller.inputType, INPUT_TYPE_TEXT)){
                controller.keyboardShown = true;
                controller.keyboardHeight = keyboardHeight;
                if(controller.inputActive){
                    // Uses the geometry from setInputParams together with the newly reported
                    // keyboard height.
                    controller.adjustScrollAsync(controller.inputTop, controller.inputHeight, controller.keyboardHeight, controller.inputLeft);
                }

                if(controller.callback != null){
                    controller.callback.onKeyboardHeightChanged(controller.keyboardHeight);
                }
            } else {
                // For a non-text field the system keyboard is closed whenever a callback is set,
                // leaving the custom popup as the input.
                if(controller.callback != null){
                    controller.hideKeyboard();
                }
            }
        }

        @Override
        public void onInputBlur(String inputType, int keyboardHeight) {
            // Scroll reset and callback happen only for text inputs; blur for other types changes
            // nothing.
            if(TextUtils.equals(controller.inputType, INPUT_TYPE_TEXT)){
                controller.keyboardShown = false;
                controller.scrollBackLater();
                if (controller.callback != null) {
                    controller.callback.onKeyboardHidden();
                }
            }
        }

        /**
         * Content changes need no keyboard or scroll handling here.
         */
        @Override
        public void onInputChanged(String inputType) {
        }
    }

}
