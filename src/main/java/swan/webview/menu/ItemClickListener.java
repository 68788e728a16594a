/*
 * Routes a tap on an image long-press menu item, identified by its title resource id, to
 * ImageMenu's dispatcher and, for custom items, also to the handler.
 */
package swan.webview.menu;

import android.app.Activity;

import app.image.menu.ImageMenu;
import app.ui.dialog.DialogBuilder;

public class ItemClickListener implements DialogBuilder.ApplyListener {

    private final String url;
    private final Activity activity;
    private final WebViewMenuHandler owner;

    public ItemClickListener(WebViewMenuHandler owner, Activity activity, String currentWebUrl) {
        this.owner = owner;
        this.activity = activity;
        this.url = currentWebUrl;
    }

    @Override
    public void onItemClick(DialogBuilder dialogBuilder) {
        int titleResId = dialogBuilder.getTitleRes();

        ImageMenu.dispatchAction(titleResId, activity, url);
        // Custom items get ids counting up from CUSTOM_ID_BASE, so 10002 is the third configured
        // item.
        if (titleResId >= WebViewMenuHandler.CUSTOM_ID_BASE) {
            owner.onCustomImageMenuClick(titleResId, url);
        }
    }
}
