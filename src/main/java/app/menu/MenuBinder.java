package app.menu;

import android.view.View;

import com.baidu.swan.apps.view.menu.SwanAppMenuHeaderView;

import app.menu2.MenuGroup;
import app.page.fragment.PageContext;
import app.runtime.SwanApp;

/**
 * Binds a page's main menu to its header: the header names the running app, and a tap on it
 * closes the menu.
 */
public class MenuBinder {
    private final MenuGroup menu;
    private final SwanAppMenuHeaderView header;

    public MenuBinder(MenuGroup menu, PageContext page, SwanAppMenuHeaderView header) {
        this.menu = menu;
        this.header = header;
    }

    public void bind() {
        if (header == null) {
            return;
        }
        SwanApp app = SwanApp.getCurrent();
        if (app != null) {
            header.setTitle(app.getLaunchInfo().getAppTitle());
        }
        header.setOnClickListener(new DismissClick(menu));
    }

    private static class DismissClick implements View.OnClickListener {
        private final MenuGroup menu;

        DismissClick(MenuGroup menu) {
            this.menu = menu;
        }

        @Override
        public void onClick(View v) {
            menu.dismiss();
        }
    }
}
