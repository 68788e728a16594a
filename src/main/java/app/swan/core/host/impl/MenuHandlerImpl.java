package app.swan.core.host.impl;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.host.api.MenuHandler;
import app.menu.info.MenuAppInfo;

/**
 * The host's own MenuHandler: this host adds nothing of its own to it, so each call answers plainly.
 */
public class MenuHandlerImpl implements MenuHandler {
    @Override
    public void onMenuOpen() {
    }

    @Override
    public void onMenuItem(@NonNull Activity activity, int menuItemId, @Nullable MenuAppInfo appInfo) {
    }

    @Override
    public void onMenuShow(String menuItemUrl) {
    }

    @Override
    public void onMenuHide(String hideItemUrl) {
    }

    @Override
    public void onMenuSelect(String options) {
    }

    @Override
    public void onMenuDismiss(String dismissMenu) {
    }
}
