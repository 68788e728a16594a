/*
 * Adapts a menu by removing chosen items and answering visibility queries. The constructor builds
 * menuItems, a SparseArray whose keys are the ids of items to drop: 38 always, plus 35 and 4 when
 * the launch-shortcut or share support from SwanServiceLocator reports unsupported. appendItems
 * passes each menu list through filterMenuItems with that set, and filtering is skipped entirely
 * in full-feature mode. Most other callbacks are empty or return constants, and each yields to a
 * non-null result from the static Interceptable in $ic.
 */
package app.host.impl;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import app.frame.ActivityListener;
import app.game.factory.SwanServiceLocator;
import app.runtime.SwanAppController;
import app.home.launch.ThreadUtils2;
import app.menu2.MenuActionListener;
import app.menu2.MenuGroup;
import app.menu2.MenuItemData;

import com.baidu.swan.apps.embed.SwanFrameContainerType;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShortcutMenuFilter implements MenuActionListener {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    /**
     * Keys are matched against MenuItemData.getId(). The string values are labels only: filtering
     * checks only that an entry is non-null.
     */
    public SparseArray<String> menuItems;

    public ShortcutMenuFilter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // This early return skips building menuItems, so it stays null unless the
                // interceptor's init body sets it.
                return;
            }
        }
        // Menu item ids that get filtered out of the menu
        this.menuItems = new SparseArray<>();
        this.menuItems.put(38, "favor");
        // The support checks run once, at construction, so later changes in launch-shortcut or
        // share support do not update the filter set.
        if (!SwanServiceLocator.getLaunchShortcutSupport().isSupported()) {
            this.menuItems.put(35, "add to launch");
        }
        if (!SwanServiceLocator.getShareSupport().isSupported()) {
            this.menuItems.put(4, "share");
        }
    }

    @Override // app.menu2.MenuActionListener
    public void appendItems(int i, List<MenuItemData> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048587, this, i, list) == null) {
            // The caller's list is changed in place; i is passed along, but filterMenuItems does
            // not read it.
            filterMenuItems(i, list, this.menuItems);
        }
    }

    @Override // app.menu2.MenuActionListener
    public boolean canShowMenu() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Menu visibility follows the menu support reported by SwanServiceLocator at call time.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048582, this)) == null) ? SwanServiceLocator.getMenuSupport().isSupported() : invokeV.booleanValue;
    }

    @Override // app.menu2.MenuActionListener
    public boolean hasUnread() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Reports the full-feature mode flag from ThreadUtils2.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048588, this)) == null) ? ThreadUtils2.isFullFeatureMode() : invokeV.booleanValue;
    }

    @Override // app.menu2.MenuActionListener
    public boolean isOverlayShowing() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048590, this)) == null) {
            // A frame type of 1 returns false before the activity listener is consulted.
            if (SwanAppController.getInstance().getFrameType() == 1) {
                return false;
            }
            ActivityListener listener = SwanAppController.getInstance().getActivityListener();
            // With no listener, or any container type other than EMBED_VIEW, the result is true;
            // only an embedded view container gives false.
            return listener == null || listener.getFrameContainerType() != SwanFrameContainerType.EMBED_VIEW;
        }
        return invokeV.booleanValue;
    }

    @Override // app.menu2.MenuActionListener
    public boolean isShieldOn() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns false unless intercepted.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048589, this)) == null) ? false : invokeV.booleanValue;
    }

    @Override // app.menu2.MenuActionListener
    public boolean isItemVisible(MenuItemData menuItemData) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Returns false for every item unless intercepted.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048583, this, menuItemData)) == null) ? false : invokeL.booleanValue;
    }

    @Override // app.menu2.MenuActionListener
    public void refreshItems(int i, List<MenuItemData> list) {
        Interceptable interceptable = $ic;
        // Empty by default. refreshItems, updateItems, handleItemClick, applyConfig, bindGroup,
        // handleJsonAction and onItemSelected all do nothing unless intercepted.
        if (interceptable == null || interceptable.invokeIL(1048585, this, i, list) == null) {
        }
    }

    @Override // app.menu2.MenuActionListener
    public boolean shouldDisplay(boolean flag, int i) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        // The primitive arguments are boxed into an Object array for invokeCommon; the default
        // result is false.
        return (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048584, this, new Object[]{Boolean.valueOf(flag), Integer.valueOf(i)})) == null) ? false : invokeCommon.booleanValue;
    }

    @Override // app.menu2.MenuActionListener
    public void updateItems(int i, List<MenuItemData> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, list) == null) {
        }
    }

    @Override // app.menu2.MenuActionListener
    public void handleItemClick(Activity activity, MenuItemData menuItemData) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, activity, menuItemData) == null) {
        }
    }

    @Override // app.menu2.MenuActionListener
    public void applyConfig(JSONObject json) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, json) == null) {
        }
    }

    @Override // app.menu2.MenuActionListener
    public void bindGroup(MenuGroup menuGroup, int i, List<MenuItemData> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIL(1048580, this, menuGroup, i, list) == null) {
        }
    }

    @Override // app.menu2.MenuActionListener
    public void handleJsonAction(Context context, JSONObject json) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048579, this, context, json) == null) {
        }
    }

    @Override // app.menu2.MenuActionListener
    public void onItemSelected(Activity activity, MenuItemData menuItemData) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048586, this, activity, menuItemData) == null) {
        }
    }

    // Removes from the list every item whose id is a key of sparseArray
    public void filterMenuItems(int i, List<MenuItemData> list, SparseArray<String> sparseArray) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeILL(1048577, this, i, list, sparseArray) == null) {
            // Full-feature mode keeps every item, and a null or empty list returns early before
            // the loop.
            if (ThreadUtils2.isFullFeatureMode() || list == null || list.size() <= 0) {
                return;
            }
            // Matches are gathered first and removed afterwards, because removing from list inside
            // the for-each would throw ConcurrentModificationException.
            List arrayList = new ArrayList();
            for (MenuItemData menuItemData : list) {
                // Null entries are skipped. For example, with keys {38, 4}, a list with ids [4, 7,
                // 38] ends as [7].
                if (menuItemData != null && sparseArray.get(menuItemData.getId()) != null) {
                    arrayList.add(menuItemData);
                }
            }
            if (arrayList.size() > 0) {
                // removeAll drops every element that equals a collected one, so duplicates of a
                // matched item are removed as well.
                list.removeAll(arrayList);
            }
        }
    }
}
