package app.host.api;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.menu.info.MenuAppInfo;

/**
 * Interface for handling menu-related events and actions.
 * Methods in this interface are invoked based on user interaction with menu items.
 */
public interface MenuHandler {

    /**
     * Called when the menu is opened.
     */
    void onMenuOpen();

    /**
     * Called when a menu item is selected.
     *
     * @param activity The activity where the menu was triggered.
     * @param menuItemId The ID of the selected menu item.
     * @param appInfo The app information, may be null.
     */
    void onMenuItem(@NonNull Activity activity, int menuItemId, @Nullable MenuAppInfo appInfo);

    /**
     * Called when a menu item is shown.
     *
     * @param menuItemUrl The menu item value.
     */
    void onMenuShow(String menuItemUrl);

    /**
     * Called when a menu item is hidden.
     *
     * @param hideItemUrl The menu item value.
     */
    void onMenuHide(String hideItemUrl);

    /**
     * Called when a menu option is selected.
     *
     * @param options Menu options
     */
    void onMenuSelect(String options);

    /**
     * Called when the menu is dismissed.
     */
    void onMenuDismiss(String dismissMenu);

}
