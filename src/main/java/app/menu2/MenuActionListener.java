/*
 * Contract through which the menu asks its host whether to show, whether unread or shield state
 * applies and which items are visible. The host is also told about clicks, selection, JSON actions
 * and config, and item lists refreshed, appended or updated by mode or index.
 */
package app.menu2;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface MenuActionListener {

  /**
   * The modes are distinct powers of two, so they can be combined as bit flags.
   */
  int MODE_NORMAL = 1;
  int MODE_EXPANDED = 1 << 1;

  void handleJsonAction(Context context, JSONObject jsonObject);

  boolean canShowMenu();

  boolean hasUnread();

  boolean isShieldOn();

  void handleItemClick(Activity activity, MenuItemData menuItem);

  void onItemSelected(Activity activity, MenuItemData menuItem);

  boolean shouldDisplay(boolean enableByDefault, int mode);

  boolean isOverlayShowing();

  void applyConfig(JSONObject configJson);

  void bindGroup(MenuGroup group, int index, List<MenuItemData> items);

  boolean isItemVisible(MenuItemData menuItem);

  void refreshItems(int mode, List<MenuItemData> items);

  void appendItems(int index, List<MenuItemData> items);

  void updateItems(int index, List<MenuItemData> items);
}
