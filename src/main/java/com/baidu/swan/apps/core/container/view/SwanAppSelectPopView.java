package com.baidu.swan.apps.core.container.view;

/**
 * A swan app select pop view of the mini-app host.
 */
public interface SwanAppSelectPopView {

    /**
     * The option of the pop-up that was chosen: its id (a), its title (b) and its place in the
     * pop-up (d).
     */
    class SelectListener {
        public String a;
        public String b;
        public int d;
    }
}
