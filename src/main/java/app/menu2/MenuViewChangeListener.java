/*
 * Callback told when the displayed menu view changes, along with a reverse flag.
 */
package app.menu2;

import com.baidu.swan.menu.BaseMenuView;

public interface MenuViewChangeListener {

  void onMenuViewChanged(BaseMenuView menuView, boolean reverse);
}
