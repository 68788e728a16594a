/*
 * Builds a bottom-anchored subscription dialog. It inflates a layout, fills in the app icon, name
 * and title, and adds one checkable row per item. All rows share a selection list that starts as a
 * copy of the items. Toggling a row edits that list and restyles the confirm button. Both buttons
 * go through one ConfirmClickListener, so the callback gets the pressed button and the current
 * selection, and its result decides whether the dialog closes.
 */
package app.subscribe.msg;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.baidu.swan.apps.view.SwanAppRoundedImageView;

import swan.client.mini.app.AppResources;
import app.ui.resources.ResourceIds;
import app.runtime.SwanApp;
import app.ui.nightcover.NightCoverController;
import app.home.launch.ScreenUtils;
import app.home.launch.ThreadUtils2;
import app.dialog.SwanAlertDialog;
import app.theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public final class SubscribeMsgDialog {
    public static final String TAG = "SwanSubscribeMsgDialog";

    @UiThread
    public static SwanAlertDialog showSubscribeMsgDialog(
            @NonNull final Activity activity,
            @NonNull final SwanApp swanApp,
            @Nullable final String title,
            @NonNull final List<SubscribeItem> items,
            @NonNull final SubscribeConfirmCallback callback,
            @Nullable final DialogInterface.OnCancelListener onCancelListener) {
        final View customView = View.inflate(activity, AppResources.LayoutRes2.swan_app_subscribe_msg_dialog, null);
        SwanAppRoundedImageView iconImage = customView.findViewById(AppResources.IdRes2.swan_app_icon);
        Resources resources = activity.getResources();
        // The icon view is optional, and its steps are skipped when it is absent. The name and
        // tips views are used without a null check.
        if (iconImage != null) {
            // The bitmap from the app's launch info is wrapped with the activity's resources so it
            // takes the screen density.
            final Drawable iconDrawable = new BitmapDrawable(resources,
                    ThreadUtils2.loadBitmap(swanApp.getLaunchInfo(), TAG, false));
            iconImage.setImageDrawable(iconDrawable);
            iconImage.setBorderColor(resources.getColor(ResourceIds.ColorRes2.swan_app_auth_icon_border));
        }
        final TextView negativeButton = customView.findViewById(AppResources.IdRes2.auth_negative_button);
        final TextView positiveButton = customView.findViewById(AppResources.IdRes2.auth_positive_button);
        TextView appName = customView.findViewById(AppResources.IdRes2.swan_app_name);
        appName.setText(swanApp.getAppName());
        TextView tips = customView.findViewById(AppResources.IdRes2.tips);
        tips.setText(title);
        LinearLayout titleLayout = customView.findViewById(AppResources.IdRes2.template_title_layout);
        // 初始时所有订阅项都处于选中状态
        final List<SubscribeItem> selectedItems = new ArrayList<>(items);
        // selectedItems is a separate list, so toggles never change the caller's list. It holds
        // the same SubscribeItem objects, which lets removal by identity work.
        if (items.size() > 0) {
            for (SubscribeItem item : items) {
                // Each row gets its own styler, but all of them read the same selectedItems and
                // style the same button, so any toggle reflects the total selection.
                titleLayout.addView(createSubscribeItemView(activity, item, selectedItems,
                        new PositiveButtonStyler(selectedItems, positiveButton, resources)));
            }
        }
        final SwanAlertDialog dialog = new SwanAlertDialog.Builder(activity)
                .setTitleVisible(true)
                .setCustomView(customView)
                .setOnCreatedListener(new NightCoverController())
                .setBackgroundRes(ResourceIds.DrawableRes2.aiapps_action_sheet_bg)
                .setButtonPanelVisible(false)
                .clearContentPadding()
                .setDividerVisible(false)
                .buildDialog();
        // This listener is created after the dialog because it must hold the dialog to dismiss it.
        // The one instance serves both buttons, and the callback tells them apart by which.
        final DialogInterface.OnClickListener listener = new ConfirmClickListener(callback, selectedItems, dialog);
        positiveButton.setOnClickListener(new PositiveClickListener(dialog, listener));
        negativeButton.setOnClickListener(new NegativeClickListener(dialog, listener));
        dialog.setFullScreen(false);
        dialog.setOnCancelListener(onCancelListener);

        // Window styling is skipped if there is no window. Otherwise the dialog spans the full
        // screen width, sits at the bottom and wraps its height.
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(ResourceIds.StyleRes2.action_sheet_animation);
        }

        return dialog;
    }

    /**
     * Creates one full-width TextView row with the item's description and a left check icon. Its
     * ItemToggleListener adds item to or removes it from items, which must be mutable, before
     * calling onClickListener.
     */
    public static View createSubscribeItemView(@NonNull final Activity activity,
                                         @NonNull final SubscribeItem item,
                                         final List<SubscribeItem> items,
                                         final View.OnClickListener onClickListener) {
        Resources resources = activity.getResources();
        int padding = (int) resources.getDimension(AppResources.DimenRes2.swan_app_template_title_padding);
        final TextView textView = new TextView(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so rows get 16 px above and below whatever the density.
        layoutParams.setMargins(0,16,0,16);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(ThemeColors.getThemeColor(activity, AppResources.AppColors.swan_app_msg_dialog_title));
        textView.setText(item.description);

        final Drawable uncheckedDrawable = resources.getDrawable(AppResources.DrawableRes2.aiapps_subscribe_msg_unselected);
        final Drawable checkedDrawable = resources.getDrawable(AppResources.DrawableRes2.aiapps_subscribe_msg_selected);

        // The checked icon must match ItemToggleListener starting as checked, or the first tap
        // would show the wrong state.
        textView.setCompoundDrawablesWithIntrinsicBounds(checkedDrawable, null, null, null);
        textView.setCompoundDrawablePadding(padding);
        // The one-argument setTextSize uses scaled pixels, so 18 follows the user's font scale.
        textView.setTextSize(18);
        textView.setOnClickListener(new ItemToggleListener(textView, checkedDrawable, uncheckedDrawable, padding,
                items, item, onClickListener));

        return textView;
    }

    /**
     * which is BUTTON_POSITIVE or BUTTON_NEGATIVE from the dialog's buttons, and items is the live
     * selection list at that moment.
     */
    public interface SubscribeConfirmCallback {
        /**
         * @param dialog dialog
         * @param which  点击的按钮
         * @return true 时关闭对话框
         */
        boolean onConfirm(DialogInterface dialog, int which, List<SubscribeItem> items);
    }
}
