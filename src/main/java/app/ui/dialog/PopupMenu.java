package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.StyleRes;

import event.bus.EventBus;
import app.AppConfig;
import app.sdk.mini.core.R;
import app.game.factory.SwanServiceLocator;
import app.dialog.VisibilityMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class of a popup menu which is anchored to a view.
 */
public abstract class PopupMenu {
    /**
     * A list to store all the menu items.
     */
    public List<DialogBuilder> menuItems;

    public OnMenuItemsChangedListener itemsChangedListener;

    public Context context;
    public Resources resources;
    private boolean dimBackground;
    private float dimAlpha;
    public boolean animationEnabled;

    @StyleRes
    public int animationStyle;
    public PopupWindow popupWindow;
    public int menuWidth;
    public View menuView;
    public View anchorView;

    public Runnable dismissRunnable;

    public boolean itemsListenerEnabled;
    public View.OnKeyListener keyListener;
    public DialogCallback stateListener;

    public boolean cachedThemeState;
    public DialogBuilder.ApplyListener itemClickListener;

    /**
     * Create a new popup menu.
     *
     * @param anchorView the view which anchors the popup window
     */
    public PopupMenu(View anchorView) {
        itemsListenerEnabled = true;
        dimBackground = false;
        dimAlpha = 0.5f;
        animationEnabled = false;
        animationStyle = R.style.swan_app_pop_window_anim;
        dismissRunnable = new DismissRunnable(this);

        this.anchorView = anchorView;
        context = anchorView.getContext();
        resources = this.anchorView.getResources();
        menuItems = new ArrayList<>();
        menuWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Captured once here so that show() can tell whether the theme changed since the menu view
        // was last built.
        cachedThemeState = SwanServiceLocator.getNightModeProvider().isNightMode();
        initMenuView(context);
    }

    /**
     * Show the popup window which will be anchored to the anchor view.
     */
    public void showUntouchable() {
        showPopup(false);
    }

    public void toggle() {
        // A window that was never created counts as hidden, so the first toggle shows the popup.
        if (popupWindow == null || !popupWindow.isShowing()) {
            show();
        } else {
            dismiss();
        }
    }

    /**
     * Remove the {@code index} item of this popup.
     *
     * @param index the index to remove
     */
    public void removeItem(int index) {
        // Out-of-range indexes are ignored. This includes the -1 from indexOfItem, so removing an
        // unknown id does nothing.
        if (index >= 0 && index < menuItems.size()) {
            menuItems.remove(index);
        }
    }

    public void resetMenuView() {
        // Only the view is told. menuItems is left as is.
        if (menuView instanceof OnMenuViewListener) {
            ((OnMenuViewListener) menuView).onMenuCleared();
        }
    }

    /**
     * Set the new width of the menu view.
     *
     * @param width the new menu view width
     */
    public void setMenuWidth(int width) {
        this.menuWidth = width;
    }

    /**
     * Set the listener which should be notified when the dialog's visibility changes
     */
    public void setStateListener(DialogCallback stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Remove a popup menu item with the specific id.
     *
     * @param id the menuItem id to search
     */
    public void removeItemById(int id) {
        removeItem(indexOfItem(id));
    }

    /**
     * If the popup is showing.
     *
     * @return if the popup is visible
     */
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Show the popup.
     */
    public void show() {
        // On a theme change the menu view is rebuilt and the window is dropped, because an
        // existing PopupWindow keeps the old content view. showPopup then creates a new window
        // around the new view.
        if (SwanServiceLocator.getNightModeProvider().isNightMode() != cachedThemeState) {
            initMenuView(context);
            // reset it to null, to make it re-create in showPopup.
            popupWindow = null;
        }

        showPopup(true);

        // Read after showing, so the next show() compares against the theme this popup was shown
        // with.
        cachedThemeState = SwanServiceLocator.getNightModeProvider().isNightMode();
    }

    private void showPopup(boolean clipping) {
        if (stateListener != null) {
            stateListener.onDismiss();
        }
        EventBus.getInstance().post(VisibilityMode.SHOW);

        // The listener sees the items before fillMenuView, so items it changes in the list are the
        // ones drawn.
        notifyItemsChanged(menuItems);
        // Re-fill the menu view at every time when showPopup is called to update the popup view.
        fillMenuView(menuView, menuItems);
        // To dismiss the popup whose style is changed when switching theme.
        dismiss();

        // The window is built only once and then reused. Later changes to the animation, the width
        // or the touch mode take effect only after a theme change sets the window back to null.
        if (popupWindow == null) {
            // The last argument makes the window focusable, so the menu view can receive the back
            // and menu key events handled by BackKeyListener.
            popupWindow = new PopupWindow(menuView, menuWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            if (animationEnabled) {
                popupWindow.setAnimationStyle(animationStyle);
            }

            // Only the clipping path sets a background drawable and keeps the window touchable.
            // showUntouchable takes the other path and gets no background.
            if (clipping) {
                popupWindow.setBackgroundDrawable(resources.getDrawable(R.drawable.aiapps_pop_transparent_bg));
                popupWindow.setTouchable(true);
            } else {
                popupWindow.setTouchable(false);
            }

            popupWindow.setOnDismissListener(new DismissListener(this));
        }

        // With no anchor nothing is shown. The HIDE event follows the SHOW event posted above, so
        // listeners see a balanced pair.
        if (anchorView == null) {
            if (stateListener != null) {
                stateListener.onShow();
            }

            EventBus.getInstance().post(VisibilityMode.HIDE);
            return;
        }

        // View may be layout in a moment. And we would like to draw dim overlay on its parent.
        anchorView.post(new ShowRunnable(this));
        menuView.postInvalidate();
    }

    public void notifyMenuItemAdded(DialogBuilder item) {
        if (menuView instanceof OnMenuViewListener) {
            ((OnMenuViewListener) menuView).onMenuItemAdded(item);
        }
    }

    public void setItemsListenerEnabledFlag(boolean enable) {
        itemsListenerEnabled = enable;
    }

    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    public void setAnimationStyle(@StyleRes int animationStyle) {
        this.animationStyle = animationStyle;
    }

    /**
     * Set the current item click listener.
     */
    public void setItemClickListener(DialogBuilder.ApplyListener listener) {
        itemClickListener = listener;
    }

    public void setItemsChangedListener(OnMenuItemsChangedListener listener) {
        itemsChangedListener = listener;
    }

    /**
     * Set the keyListener, which is fired when the back or menu key is released.
     */
    public void setKeyListener(View.OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * Dismiss this popup menu, nearly the same as {@link PopupMenu#dismissDelayed(long)}.
     */
    public void dismiss() {
        // A popup that was never shown has a null window, so calling this early does nothing.
        // Exceptions thrown while dismissing are dropped.
        if (popupWindow != null) {
            try {
                popupWindow.dismiss();
            } catch (Exception ex) {
                // Ignore failures while dismissing.
            }
        }
    }

    /**
     * Sometimes, we may specific dimAlpha flag to show a dim overlay on the rootView.
     */
    public void setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
    }

    /**
     * Sometimes, we may specific alpha
     */
    public void setDimAlpha(float alpha) {
        this.dimAlpha = alpha;
    }

    /**
     * Get menuView used by this dialog to be shown in the popup window as its content view.
     * Subclass could return a customized menu view.
     *
     * @param context the context used to create the menu view
     * @return the menu view
     */
    public abstract View createMenuView(Context context);

    /**
     * Called after popup window is shown, if some views or other things may be available.
     *
     * @param window the window of this dialog
     */
    public abstract void onPopupShown(PopupWindow window);

    /**
     * Subclass should create the exact menu item as it wish.
     *
     * @param menuView the view used by this popup
     * @param items    the items of this popup
     */
    public abstract void fillMenuView(View menuView, List<DialogBuilder> items);

    /**
     * Notify the items-changed listener of the current items.
     */
    public void notifyItemsChanged(List<DialogBuilder> items) {
        if (itemsChangedListener != null) {
            itemsChangedListener.onItemsChanged(items);
        }
    }

    public DialogBuilder addItem(DialogBuilder item) {
        item.setHost(this);
        // The flag is read when an item is added. Changing it later does not affect items already
        // in the list.
        if (itemsListenerEnabled) {
            item.setListener(new ItemClickAdapter(this));
        } else {
            item.setListener(itemClickListener);
        }
        menuItems.add(item);
        return item;
    }

    /**
     * Index of specific item id.
     *
     * @param id the item id to search.
     * @return Index of the specific id, or -1 if not found.
     */
    public int indexOfItem(int id) {
        for (int i = 0, size = menuItems.size(); i < size; i++) {
            // Items are matched by their title resource against the given id, and the first match
            // wins when there are duplicates.
            if (menuItems.get(i).getTitleRes() == id) {
                return i;
            }
        }
        return -1;
    }

    @SuppressLint("BDThrowableCheck")
    public void initMenuView(Context context) {
        menuView = createMenuView(context);
        menuView.setFocusable(true);
        menuView.setFocusableInTouchMode(true);
        // Debug builds fail fast. In release builds a view that lacks the interface is still used,
        // and the notify and reset calls silently skip it.
        if (!(menuView instanceof OnMenuViewListener) && AppConfig.DEBUG) {
            throw new IllegalArgumentException("The view returned by getMenuView() MUST implement "
                    + "OnMenuSetChangedListener!");
        }
        // Set on every newly created menu view, because initMenuView replaces the view on a theme
        // change.
        menuView.setOnKeyListener(new BackKeyListener(this));
    }

    /**
     * Add a item to this popup menu.
     *
     * @param id        the item id, which needed only if you need to find this item by id
     * @param titleResId the text resource of this item
     * @return the added item
     */
    public DialogBuilder addItemFromRes(int id, int titleResId) {
        return createItem(id, resources.getString(titleResId), null);
    }

    /**
     * Add a item to this popup menu.
     *
     * @param id    the item id, which needed only if you need to find this item by id
     * @param title the title of this item
     * @return the added item
     */
    public DialogBuilder addItem(int id, CharSequence title) {
        return createItem(id, title, null);
    }

    /**
     * Add a item to this popup menu.
     *
     * @param id             the item id, which needed only if you need to find this item by id
     * @param titleResId     the title resource of this item
     * @param iconDrawableId the icon resource of this item
     * @return the added item
     */
    public DialogBuilder addItemWithIconRes(int id, int titleResId, int
            iconDrawableId) {
        return createItem(id, resources.getString(titleResId), resources.getDrawable(iconDrawableId));
    }

    /**
     * Add a item to this popup menu.
     *
     * @param id    the item id, which needed only if you need to find this item by id
     * @param title the title of this item
     * @param icon  the icon of this item
     * @return the added item
     */
    public DialogBuilder addItem(int id, CharSequence title, Drawable icon) {
        return createItem(id, title, icon);
    }

    /**
     * Return an item of this popup.
     *
     * @param id the item id
     * @return the found item, or null if not found
     */
    public DialogBuilder getItem(int id) {
        int index = indexOfItem(id);
        if (index > -1) {
            return menuItems.get(index);
        }
        return null;
    }

    /**
     * Create a item and add to menuItems.
     *
     * @param id    the item id, which needed only if you need to find this item by id
     * @param title the title of this item
     * @param icon  the icon of this item
     * @return the created item
     */
    public DialogBuilder createItem(int id, CharSequence title, Drawable icon) {
        // Every item-creating overload ends here, so each new item is wired to this popup and
        // added to the end of menuItems.
        return addItem(new DialogBuilder(context, id, title, icon));
    }

    /**
     * Clear all items of the popup window.
     */
    public void clearItems() {
        // The menu view is not notified. The next show refills it from the now empty list.
        menuItems.clear();
    }

    /**
     * If delay > 0, it is the time in milliseconds to wait before dismissing the popup window.
     * Otherwise the popup is dismissed immediately.
     *
     * @param delay the delay before dismissing the popup window
     */
    public void dismissDelayed(long delay) {
        // Any pending delayed dismiss is cancelled first, so only the latest call's delay counts.
        // Without an anchor even a zero delay does nothing.
        if (anchorView != null) {
            anchorView.removeCallbacks(dismissRunnable);
            if (delay > 0) {
                anchorView.postDelayed(dismissRunnable, delay);
            } else {
                dismiss();
            }
        }
    }

    /**
     * Make a dim overlay on the root view.
     *
     * @param alpha the alpha of dim overlay
     */
    private void drawDimOverlay(float alpha) {
        if (anchorView != null) {
            ViewGroup rootView = (ViewGroup) anchorView.getRootView();
            Drawable dimOverlay = new ColorDrawable(Color.BLACK);
            dimOverlay.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
            // Alpha is scaled to the 0..255 range, for example 0.5 gives 127.5, which is truncated
            // to 127.
            dimOverlay.setAlpha((int) (alpha * 255.0f));
            rootView.getOverlay().add(dimOverlay);
        }
    }

    /**
     * Clear the dim overlay we added previously.
     */
    private void clearOverlay() {
        if (anchorView != null) {
            ViewGroup rootView = (ViewGroup) anchorView.getRootView();
            // This clears every drawable in the root view's overlay, not only the dim layer added
            // by drawDimOverlay.
            rootView.getOverlay().clear();
        }
    }

    /**
     * @return the menuView created by {@link PopupMenu#createMenuView(Context)}
     */
    public View getMenuView2() {
        return menuView;
    }

    public interface OnMenuViewListener {

        void onMenuItemAdded(DialogBuilder item);

        /**
         * Notify subclasses that the menu has been cleared.
         */
        void onMenuCleared();
    }

    public interface OnMenuItemsChangedListener {

        void onItemsChanged(List<DialogBuilder> items);
    }

    private static class ItemClickAdapter implements DialogBuilder.ApplyListener {

        private final PopupMenu popupMenu;

        ItemClickAdapter(PopupMenu popupMenu) {
            this.popupMenu = popupMenu;
        }

        @Override
        public void onItemClick(DialogBuilder item) {
            // A disabled item does not dismiss the popup, but its click is still forwarded to
            // itemClickListener.
            if (item.isEnabled()) {
                // The item's timeout is used as the delay, so 0 or a negative value dismisses at
                // once.
                popupMenu.dismissDelayed(item.getTimeout());
            }
            if (popupMenu.itemClickListener != null) {
                popupMenu.itemClickListener.onItemClick(item);
            }
        }

    }

    private static class DismissListener implements PopupWindow.OnDismissListener {

        private final PopupMenu popupMenu;

        DismissListener(PopupMenu popupMenu) {
            this.popupMenu = popupMenu;
        }

        @Override
        public void onDismiss() {
            // The overlay is cleared only when dimming is enabled at dismiss time.
            if (popupMenu.dimBackground) {
                popupMenu.clearOverlay();
            }

            DialogCallback callback = popupMenu.stateListener;
            if (callback != null) {
                callback.onShow();
            }

            EventBus.getInstance().post(VisibilityMode.HIDE);

        }
    }

    private static class BackKeyListener implements View.OnKeyListener {

        private final PopupMenu popupMenu;

        BackKeyListener(PopupMenu popupMenu) {
            this.popupMenu = popupMenu;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-up of back or menu is handled, and it is consumed. Other keys and
            // key-down events return false and pass on.
            if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK || keyCode
                    == KeyEvent.KEYCODE_MENU)) {
                popupMenu.dismiss();
                if (popupMenu.keyListener != null) {
                    // Called after the popup is dismissed. Its return value is ignored.
                    popupMenu.keyListener.onKey(v, keyCode, event);
                }
                return true;
            }
            return false;
        }
    }

    private static class ShowRunnable implements Runnable {

        private final PopupMenu popupMenu;

        ShowRunnable(PopupMenu popupMenu) {
            this.popupMenu = popupMenu;
        }

        @Override
        public void run() {
            // Failures in drawing the overlay or in the subclass's onPopupShown are swallowed, so
            // they cannot crash the posted runnable.
            try {
                if (popupMenu.dimBackground) {
                    popupMenu.drawDimOverlay(popupMenu.dimAlpha);
                }
                popupMenu.onPopupShown(popupMenu.popupWindow);
            } catch (Exception ex) {
                // Ignore failures while showing the overlay.
            }
        }
    }

    private static class DismissRunnable implements Runnable {

        private final PopupMenu popupMenu;

        DismissRunnable(PopupMenu popupMenu) {
            this.popupMenu = popupMenu;
        }

        @Override
        public void run() {
            popupMenu.dismiss();
        }
    }
}
