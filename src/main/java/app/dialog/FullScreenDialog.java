/*
 * Wraps a platform dialog so that, when immersion is supported and enabled, it shows with the
 * status bar hidden. When the immersion helper reports that the fullscreen flag is needed, the
 * window is non-focusable only for the span of the show call.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import app.swan.immersion.ImmersionSupport;

public class FullScreenDialog extends Dialog {
    public FullScreenDialog(@NonNull Context context) {
        super(context);
    }

    public FullScreenDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public FullScreenDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Defaults to whether immersion is supported, so it starts false on platforms where immersion
     * is unsupported.
     */
    public boolean fullScreen = ImmersionSupport.SUPPORTED;

    public void setFullScreen(boolean fullScreen){
        // ANDed with support, so passing true cannot enable fullscreen where immersion is
        // unsupported.
        this.fullScreen = ImmersionSupport.SUPPORTED && fullScreen;
    }

    @Override
    public void show() {
        if (this.fullScreen) {
            ImmersionSupport.hideStatusBar(this);
        }
        // Read once and reused after super.show(), so the flag cleared is the one that was set.
        boolean hideNav = ImmersionSupport.needsFullscreenFlag(this);
        if (hideNav) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        super.show();
        // Restores focusability right after showing, so the dialog can take input again.
        if (hideNav) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
