/*
 * Predicate telling whether a given view corresponds to a given menu item.
 */
package app.menu2;

import android.view.View;

public interface MenuItemMatcher {

  boolean matches(View view, MenuItemData item);
}
