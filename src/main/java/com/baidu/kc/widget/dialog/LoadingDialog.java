/*
 * A DialogFragment that shows one of four states: a message with two buttons, a spinner with text,
 * or a success or failure message. Builder puts texts, colors and transparency into the arguments
 * Bundle, which onCreate reads back, while the three listeners are handed over directly and live
 * only in this instance. onCreateView inflates the layout, binds the buttons and applies the
 * current state; after that, showDialog and the text setters redraw through updateState. The state
 * field and showRequested are shared by showDialog, dismiss and onDismiss so that repeated show
 * and dismiss calls do not stack.
 */
package com.baidu.kc.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.baidu.kc.widget.loading.SpotsLoadingView;

import app.globals.AppGlobals;
import com.baidu.baike.R;

public class LoadingDialog extends DialogFragment {

    /**
     * Argument keys written by Builder.build and read back in onCreate.
     */
    public static final String KEY_COMMON_TEXT = "internal_key_common_text";
    public static final String KEY_LOADING_TEXT = "internal_key_loading_text";
    public static final String KEY_FAIL_TEXT = "internal_key_fail_text";
    public static final String KEY_SUCCESS_TEXT = "internal_key_success_text";

    public static final String KEY_LEFT_BUTTON_TEXT = "internal_key_left_button_text";
    public static final String KEY_RIGHT_BUTTON_TEXT = "internal_key_right_button_text";
    public static final String KEY_LEFT_BUTTON_COLOR = "internal_key_left_button_color";
    public static final String KEY_RIGHT_BUTTON_COLOR = "internal_key_right_button_color";

    public static final String KEY_IS_TRANSPARENT = "internal_key_is_transparent";

    /**
     * The three listeners bypass the arguments Bundle and are assigned by Builder.build through
     * private setters. The click listeners are attached once in onCreateView, so replacing them
     * later does not reach views already created.
     */
    public LoadingDialog.StateListener stateListener;
    public View.OnClickListener leftClickListener;
    public View.OnClickListener rightClickListener;

    /**
     * These view references stay null until onCreateView runs, and updateState dereferences them
     * without checks, which is why the text setters call it only while isShowing holds.
     */
    public SpotsLoadingView loadingView;
    public TextView tipText;
    public TextView leftButton;
    public TextView rightButton;

    public Group buttonGroup;
    public View dividerLine;
    public TextView saveStateText;
    /**
     * Per-state texts used by updateState: commonText and loadingText go to tipText, failText and
     * successText go to saveStateText.
     */
    public String commonText;
    public String loadingText;
    public String failText;
    public String successText;
    public String leftButtonText;
    public String rightButtonText;
    public int leftButtonColor = Color.GRAY;
    public int rightButtonColor = Color.GRAY;
    /**
     * When true, onStart sets the window's dimAmount to 0 so the screen behind the dialog is not
     * darkened.
     */
    public boolean transparent;

    /**
     * The state last requested through showDialog; onCreateView, the text setters, onResume and
     * onDismiss all read it, and updateState itself never changes it.
     */
    public STATE state = STATE.COMMON;
    /**
     * True from the show() call in showDialog until dismiss or onDismiss. show() commits its
     * fragment transaction asynchronously, so getDialog() is still null at first; this flag stops
     * a second showDialog in that gap from adding another fragment.
     */
    private boolean showRequested;

    /**
     * super.dismiss() runs while isShowing() holds or a show requested by showDialog is pending.
     * Any other call is ignored.
     */
    @Override
    public void dismiss() {
        if (isShowing() || showRequested) {
            showRequested = false;
            super.dismiss();
        }
    }

    /**
     * False whenever getDialog() is null, which includes the time before the dialog exists.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated after a configuration change such as rotation: the listeners and the state
            // are lost, and the earlier instance has already reported its dismissal, so this closes.
            dismissAllowingStateLoss();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString with a default returns "" both when the key is missing and when Builder
            // stored null.
            commonText = bundle.getString(KEY_COMMON_TEXT, "");
            loadingText = bundle.getString(KEY_LOADING_TEXT, "");
            failText = bundle.getString(KEY_FAIL_TEXT, "");
            successText = bundle.getString(KEY_SUCCESS_TEXT, "");

            leftButtonText = bundle.getString(KEY_LEFT_BUTTON_TEXT, "");
            rightButtonText = bundle.getString(KEY_RIGHT_BUTTON_TEXT, "");

            // Builder always stores both colors, GRAY when no color setter was called. GRAY also
            // applies when the key is absent.
            leftButtonColor = bundle.getInt(KEY_LEFT_BUTTON_COLOR, Color.GRAY);
            rightButtonColor = bundle.getInt(KEY_RIGHT_BUTTON_COLOR, Color.GRAY);

            transparent = bundle.getBoolean(KEY_IS_TRANSPARENT, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title is removed and the background made transparent only when getDialog() is non-null at
        // this point.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // Inflated without a parent, so the root's layout params are dropped; the window size is
        // set in onStart instead.
        View view = inflater.inflate(R.layout.layout_loading_dialog, null);
        loadingView = view.findViewById(R.id.loading_view);
        dividerLine = view.findViewById(R.id.line_horizontal);
        tipText = view.findViewById(R.id.tv_tip);
        leftButton = view.findViewById(R.id.btn_left);
        rightButton = view.findViewById(R.id.btn_right);
        buttonGroup = view.findViewById(R.id.btn_group);
        saveStateText = view.findViewById(R.id.tv_save_state);

        leftButton.setOnClickListener(leftClickListener);
        rightButton.setOnClickListener(rightClickListener);
        leftButton.setText(leftButtonText);
        leftButton.setTextColor(leftButtonColor);
        rightButton.setText(rightButtonText);
        rightButton.setTextColor(rightButtonColor);

        // Draws the state that showDialog stored before calling show(), when these views did not
        // exist yet.
        updateState(state);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reports the state at the moment of dismissal, so a listener can tell, for example, a
        // SUCCESS close from a COMMON one.
        super.onDismiss(dialog);
        // Cleared here too because the dialog can also close by back press or an outside touch,
        // which never passes through dismiss().
        showRequested = false;
        if (stateListener != null) {
            stateListener.onStateDismissed(state);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen reports the same state again; the
        // spinner starts even while the current state hides it.
        loadingView.start();
        if (stateListener != null) {
            stateListener.onStateShown(state);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 对话框宽度为屏幕宽度的 80%
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    // Example: a 1080-pixel-wide display gives (int) (1080 * 0.8f) = 864 pixels of
                    // width, with the height wrapping its content.
                    dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8f),
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            if (transparent) {
                Window window = getDialog().getWindow();
                if (window != null) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.dimAmount = 0f;
                    window.setAttributes(layoutParams);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with start() in onResume, so the spinner stops whenever the fragment stops, such
        // as when the app goes to the background.
        loadingView.stop();

    }

    /**
     * Private, so listeners can only be supplied through Builder.
     */
    private void setLeftClickListener(View.OnClickListener listener) {
        this.leftClickListener = listener;
    }

    private void setRightClickListener(View.OnClickListener listener) {
        this.rightClickListener = listener;
    }

    private void setStateListener(LoadingDialog.StateListener listener) {
        this.stateListener = listener;
    }

    /**
     * Text setters always store the value but redraw only while showing; otherwise onCreateView
     * applies it when the view is built.
     */
    public void setCommonText(String commonText) {
        this.commonText = commonText;
        if (isShowing()) {
            updateState(state);
        }
    }

    public void setCommonText(@StringRes int res) {
        this.commonText = getResources().getString(res);
        if (isShowing()) {
            updateState(state);
        }
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        if (isShowing()) {
            updateState(state);
        }
    }

    public void setLoadingText(@StringRes int res) {
        this.loadingText = getResources().getString(res);
        if (isShowing()) {
            updateState(state);
        }
    }

    public void setFailText(String failText) {
        this.failText = failText;
        if (isShowing()) {
            updateState(state);
        }
    }

    public void setFailText(@StringRes int res) {
        this.failText = getResources().getString(res);
        if (isShowing()) {
            updateState(state);
        }
    }

    public void setSuccessText(String successText) {
        this.successText = successText;
        if (isShowing()) {
            updateState(state);
        }
    }

    /**
     * Button setters check the view reference rather than isShowing, so they update the button as
     * soon as the view exists, even before the window shows.
     */
    public void setLeftButtonText(String leftButtonText) {
        this.leftButtonText = leftButtonText;
        if (leftButton != null) {
            leftButton.setText(leftButtonText);
        }

    }

    public void setLeftButtonText(@StringRes int res) {
        this.leftButtonText = getResources().getString(res);
        if (leftButton != null) {
            leftButton.setText(leftButtonText);
        }
    }

    public void setRightButtonText(String rightButtonText) {
        this.rightButtonText = rightButtonText;
        if (rightButton != null) {
            rightButton.setText(rightButtonText);
        }

    }

    public void setRightButtonText(@StringRes int res) {
        this.rightButtonText = getResources().getString(res);
        if (rightButton != null) {
            rightButton.setText(rightButtonText);
        }

    }

    public void setSuccessText(@StringRes int res) {
        this.successText = getResources().getString(res);
        if (isShowing()) {
            updateState(state);
        }
    }

    /**
     * The color resource is resolved at once; the stored int is what setTextColor and a later
     * onCreateView use.
     */
    public void setLeftButtonColor(@ColorRes int color) {
        this.leftButtonColor = getResources().getColor(color);
        if (leftButton != null) {
            leftButton.setTextColor(leftButtonColor);
        }

    }

    public void setRightButtonColor(@ColorRes int color) {
        this.rightButtonColor = getResources().getColor(color);
        if (rightButton != null) {
            rightButton.setTextColor(rightButtonColor);
        }
    }

    /**
     * Shows the COMMON state, the message with its two buttons.
     */
    public void showDialog(FragmentManager fragmentManager) {
        showDialog(fragmentManager, STATE.COMMON);
    }

    /**
     * While showing, only a different state triggers a redraw. While a show is pending, only the
     * state is stored. Otherwise the state is stored and the dialog is shown with tag
     * "LoadingDialog", and onCreateView applies the state.
     */
    public void showDialog(FragmentManager fragmentManager, STATE state) {
        if (isShowing()) {
            if (state != this.state) {
                this.state = state;
                updateState(state);
            }
        } else if (showRequested) {
            this.state = state;
        } else {
            this.state = state;
            showRequested = true;
            show(fragmentManager, "LoadingDialog");
        }
    }

    /**
     * 需要注意在显示时是通过getDialog()方法才能获取Dialog
     * 为了避免空指针，需要在Dailog展出后在修改文字等UI
     *
     * @param state 要切换到的状态
     */
    public void updateState(STATE state) {
        // Each case sets the visibility of every view, so the result does not depend on the
        // previous state. INVISIBLE keeps a view's layout space while GONE removes it; for
        // example, LOADING hides the buttons with INVISIBLE but drops saveStateText with GONE.
        switch (state) {
            case LOADING:
                tipText.setVisibility(View.VISIBLE);
                tipText.setText(loadingText);
                buttonGroup.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                dividerLine.setVisibility(View.VISIBLE);
                saveStateText.setVisibility(View.GONE);
                break;
            // FAIL and SUCCESS differ only in which text is placed in saveStateText.
            case FAIL:
                tipText.setVisibility(View.INVISIBLE);
                buttonGroup.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.INVISIBLE);
                dividerLine.setVisibility(View.INVISIBLE);
                saveStateText.setVisibility(View.VISIBLE);
                saveStateText.setText(failText);
                break;

            case SUCCESS:
                tipText.setVisibility(View.INVISIBLE);
                buttonGroup.setVisibility(View.INVISIBLE);
                dividerLine.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.INVISIBLE);
                saveStateText.setVisibility(View.VISIBLE);
                saveStateText.setText(successText);
                break;
            case COMMON:
                tipText.setVisibility(View.VISIBLE);
                tipText.setText(commonText);
                buttonGroup.setVisibility(View.VISIBLE);
                dividerLine.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                saveStateText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 对话框的显示状态
     */
    public enum STATE {
        COMMON,
        LOADING,
        SUCCESS,
        FAIL
    }

    /**
     * Called with the current state from onResume (each resume) and from onDismiss.
     */
    public interface StateListener {
        void onStateShown(STATE state);

        void onStateDismissed(STATE state);
    }

    /**
     * Text fields left unset reach the dialog as "", and colors left unset reach it as GRAY.
     */
    public static class Builder {
        public String commonText;
        public String loadingText;
        public String failText;
        public String successText;
        public String leftButtonText;
        public String rightButtonText;
        public LoadingDialog.StateListener stateListener;
        public View.OnClickListener leftClickListener;
        public View.OnClickListener rightClickListener;

        public int leftButtonColor = Color.GRAY;
        public int rightButtonColor = Color.GRAY;

        public boolean transparent;

        /**
         * Stored in the Bundle, read back in onCreate and applied in onStart.
         */
        public Builder setTransparent(boolean isTransparent) {
            this.transparent = isTransparent;
            return this;
        }

        /**
         * Each call creates a new LoadingDialog and a new Bundle from the current fields, so one
         * Builder can produce several dialogs.
         */
        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog();
            Bundle bundle = new Bundle();

            bundle.putString(KEY_COMMON_TEXT, commonText);
            bundle.putString(KEY_LOADING_TEXT, loadingText);
            bundle.putString(KEY_FAIL_TEXT, failText);
            bundle.putString(KEY_SUCCESS_TEXT, successText);
            bundle.putString(KEY_LEFT_BUTTON_TEXT, leftButtonText);
            bundle.putString(KEY_RIGHT_BUTTON_TEXT, rightButtonText);

            bundle.putInt(KEY_LEFT_BUTTON_COLOR, leftButtonColor);
            bundle.putInt(KEY_RIGHT_BUTTON_COLOR, rightButtonColor);

            bundle.putBoolean(KEY_IS_TRANSPARENT, this.transparent);

            dialog.setArguments(bundle);
            // Listeners cannot go into the Bundle, so they are set straight on the new instance.
            dialog.setLeftClickListener(leftClickListener);
            dialog.setRightClickListener(rightClickListener);
            dialog.setStateListener(stateListener);
            return dialog;
        }

        public Builder setLeftClickListener(View.OnClickListener leftClickListener) {
            this.leftClickListener = leftClickListener;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener rightClickListener) {
            this.rightClickListener = rightClickListener;
            return this;
        }

        public Builder setStateListener(LoadingDialog.StateListener stateListener) {
            this.stateListener = stateListener;
            return this;
        }

        public Builder setCommonText(@StringRes int commonText) {
            this.commonText = AppGlobals.context.getResources().getString(commonText);
            return this;
        }

        public Builder setLoadingText(@StringRes int loadingText) {
            this.loadingText = AppGlobals.context.getResources().getString(loadingText);
            return this;
        }

        public Builder setFailText(@StringRes int failText) {
            this.failText = AppGlobals.context.getResources().getString(failText);
            return this;
        }

        public Builder setSuccessText(@StringRes int successText) {
            this.successText = AppGlobals.context.getResources().getString(successText);
            return this;
        }

        public Builder setLeftButtonText(@StringRes int leftButtonText) {
            this.leftButtonText = AppGlobals.context.getResources().getString(leftButtonText);
            return this;
        }

        public Builder setRightButtonText(@StringRes int rightButtonText) {
            this.rightButtonText = AppGlobals.context.getResources().getString(rightButtonText);
            return this;
        }

        public Builder setCommonText(String commonText) {
            this.commonText = commonText;
            return this;
        }


        public Builder setLoadingText(String loadingText) {
            this.loadingText = loadingText;
            return this;
        }

        public Builder setFailText(String failText) {
            this.failText = failText;
            return this;
        }

        public Builder setSuccessText(String successText) {
            this.successText = successText;
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }


        /**
         * The resolved color replaces the GRAY default that the field starts with.
         */
        public Builder setLeftButtonColor(@ColorRes int color) {
            this.leftButtonColor = AppGlobals.context.getResources().getColor(color);
            return this;
        }

        public Builder setRightButtonColor(@ColorRes int color) {
            this.rightButtonColor = AppGlobals.context.getResources().getColor(color);
            return this;
        }
    }
}
