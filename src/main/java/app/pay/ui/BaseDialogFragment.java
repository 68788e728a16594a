/*
 * Shows a dialog fragment as a full-width sheet along the bottom of the screen, over a half-dimmed
 * background. Subclasses only supply a layout resource through getLayoutId. The dialog style is
 * set in onCreate, that layout is inflated and the window animation is set in onCreateView, and
 * the window is sized and placed in onActivityCreated. Handling clicks through onClick is left to
 * subclasses.
 */
package app.pay.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.resource.ids.AppResources;
import androidx.annotation.Nullable;

public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        final View rootView = window.getDecorView();
        rootView.setPadding(0,0,0,0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Full width, content height and bottom gravity anchor the dialog to the screen's bottom
        // edge, and dimAmount 0.5 darkens the content behind it by half.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.dimAmount = 0.5F;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 设置dialog样式
        super.onCreate(savedInstanceState);
        setStyle(1, AppResources.StyleRes2.poly_sdk_dialog_fragment_theme);

    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(getLayoutId(), container);
        // 设置动画
        getDialog().getWindow().getAttributes().windowAnimations = AppResources.StyleRes2.poly_sdk_dialog_fragment_anim;
        return view;
    }

    // layout resource id of the dialog content
    public abstract int getLayoutId();
}
