package com.baidu.swan.apps.core.container.view;

/**
 * A swan app select pop view of the mini-app host.
 */
public interface SwanAppSelectPopView {

    /**
     * Told which option of the pop-up was chosen.
     */
    interface SelectListener {
    }
}
