/*
 * Builds centered, short custom toasts from inflated layouts. Each show method cancels the toast
 * held in the single static field and creates a fresh one with initToast. It then sets a view from
 * createIconView or createSimpleView and shows it, so only the latest toast stays on screen.
 */
package common.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.resource.ids.AppResources;
import app.core.Component;

public class ToastUtils implements Component {


    /**
     * All show methods share this field and replace it on each call, so it only refers to the most
     * recent toast.
     */
    private static Toast toast;

    public static View createIconView(Context context, int icon, String message, boolean animation) {
        View view = LayoutInflater.from(context).inflate(AppResources.LayoutRes2.layout_poly_sdk_common_toast, null);
        ImageView imageView = view.findViewById(AppResources.IdRes2.poly_sdk_toast_msg_icon);
        TextView textView = view.findViewById(AppResources.IdRes2.poly_sdk_toast_msg_tv);

        // An icon of -1 means no icon; showToast passes -1 to get a text-only toast from the icon
        // layout.
        if (-1 == icon) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(icon);
            // Only showAnimatedIconToast passes true, which spins the icon with the rotate
            // animation.
            if (animation) {
                imageView.startAnimation(AnimationUtils.loadAnimation(context, AppResources.AnimRes2.loading_rotate));
            }
        }

        textView.setText(message);
        return view;
    }


    public static void showToast(Context context, String text) {
        if (context == null) return;

        if (toast != null) {
            // Cancelling before reinitializing keeps the old toast from lingering behind the new
            // one.
            toast.cancel();
        }
        initToast(context);

        toast.setView(createIconView(context, -1, text, false));

        toast.show();
    }

    public static void showAnimatedIconToast(Context context, int icon, String text) {
        if (context == null) return;

        if (toast != null) {
            toast.cancel();
        }
        initToast(context);

        toast.setView(createIconView(context, icon, text, true));

        toast.show();
    }

    public static void showIconToast(Context context, int icon, String text) {
        if (context == null) return;

        if (toast != null) {
            toast.cancel();
        }
        initToast(context);

        toast.setView(createIconView(context, icon, text, false));

        toast.show();
    }

    public static View createSimpleView(Context context, String message) {
        View view = LayoutInflater.from(context).inflate(AppResources.LayoutRes2.layout_poly_sdk_simple_toast, null);
        TextView textView = view.findViewById(AppResources.IdRes2.poly_sdk_toast_msg_tv);
        textView.setText(message);
        return view;
    }

    public static void showSimpleToast(Context context, String text) {
        if (context == null) return;

        if (toast != null) {
            toast.cancel();
        }
        initToast(context);

        toast.setView(createSimpleView(context, text));

        toast.show();
    }

    public static void initToast(Context context) {
        // The application context keeps the toast from holding a reference to the calling
        // activity. This must run before setView and show, because they use the field it sets.
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
    }


}
