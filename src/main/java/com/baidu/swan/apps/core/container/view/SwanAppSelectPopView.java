package com.baidu.swan.apps.core.container.view;

/**
 * A swan app select pop view of the mini-app host.
 */
public interface SwanAppSelectPopView {

    /**
     * The option of the pop-up that was chosen: its id, its title and its place in the
     * pop-up (index).
     */
    class SelectListener {
        public String id;
        public String title;
        public int index;
    }
}
