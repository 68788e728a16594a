/*
 * Empty item type with only a default constructor.
 */
package com.baidu.common.klog;

public class KErrorItem {

    public KErrorItem() {
        super();
    }
}
