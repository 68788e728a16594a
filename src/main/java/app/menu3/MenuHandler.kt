/*
 * Filters menu items for a MenuActionListener. appendItems removes items with four fixed ids from
 * the caller's list in place, and every other override does nothing or returns false. No state is
 * kept between calls.
 */
package app.menu3

import android.app.Activity
import android.content.Context
import app.menu2.MenuActionListener
import app.menu2.MenuGroup
import app.menu2.MenuItemData
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

class MenuHandler : MenuActionListener {
    override fun applyConfig(config: JSONObject?) {}

    override fun refreshItems(itemType: Int, items: List<MenuItemData?>) {}

    override fun appendItems(
        anInt: Int,
        items: MutableList<MenuItemData>
    ) {
        // The copy-on-write copy lets the loop remove entries while it iterates over a snapshot,
        // which a plain list would reject with ConcurrentModificationException.
        val newItems: MutableList<MenuItemData> =
            CopyOnWriteArrayList(items)
        // An empty input list is left untouched.
        if (newItems.size > 0) {
            // Drops the menu items of the excluded types
            for (item in newItems) {
                if (item.id == 38 ||
                    item.id == 49 ||
                    item.id == 5 ||
                    item.id == 35
                ) {
                    newItems.remove(item)
                }
            }
            // Writing back through clear and addAll keeps the caller's list object, so ids [5, 7,
            // 38] become [7] in that same list.
            items.clear()
            items.addAll(newItems)
        }
    }

    override fun handleJsonAction(activity: Context?, jsonObject: JSONObject?) {}

    override fun handleItemClick(activity: Activity?, item: MenuItemData?) {}

    override fun onItemSelected(activity: Activity?, item: MenuItemData?) {}

    override fun isItemVisible(item: MenuItemData): Boolean {
        return false
    }

    override fun updateItems(
        anInt: Int,
        items: MutableList<MenuItemData?>?
    ) {
    }

    override fun shouldDisplay(shouldDisplayFill: Boolean, anInt: Int): Boolean {
        return false
    }

    override fun bindGroup(
        menuGroup: MenuGroup?,
        anInt: Int,
        items: MutableList<MenuItemData?>?
    ) {
    }

    override fun canShowMenu(): Boolean {
        return false
    }

    override fun hasUnread(): Boolean {
        return false
    }

    override fun isShieldOn(): Boolean {
        return false
    }

    override fun isOverlayShowing(): Boolean {
        return false
    }
}
