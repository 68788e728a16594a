package app.menu.items;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import app.context.AppContextProvider;
import app.menu2.MenuItemData;

import com.baidu.baike.R;

/**
 * The items of a mini-app page's main menu, before the host's menu adapter drops those it hides.
 * Ids are the ones the host's filters name: share 4, add to launcher 35, favourite 38.
 */
public final class MenuItemProvider {
    public static final int ID_SHARE = 4;
    public static final int ID_ADD_TO_LAUNCHER = 35;
    public static final int ID_FAVORITE = 38;

    private MenuItemProvider() {
    }

    public static List<MenuItemData> getItems() {
        Resources res = AppContextProvider.getAppContext().getResources();
        List<MenuItemData> items = new ArrayList<>();
        items.add(new MenuItemData(ID_SHARE, res.getString(R.string.swanhost_menu_share),
                android.R.drawable.ic_menu_share));
        items.add(new MenuItemData(ID_FAVORITE, res.getString(R.string.swanhost_menu_favorite),
                android.R.drawable.btn_star));
        items.add(new MenuItemData(ID_ADD_TO_LAUNCHER, res.getString(R.string.swanhost_menu_add_to_launcher),
                android.R.drawable.ic_menu_add));
        return items;
    }
}
