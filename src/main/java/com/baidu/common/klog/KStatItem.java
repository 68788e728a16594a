/*
 * Statistics record that passes its module, submodule and key-value parameters straight to the
 * base item.
 */
package com.baidu.common.klog;

public class KStatItem extends KBaseStatItem {

    public KStatItem(String module, String submodule, String... param) {
        super(module, submodule, param);
    }

}
