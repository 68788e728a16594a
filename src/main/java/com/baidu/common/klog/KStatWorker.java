/*
 * Lazily created shared statistics worker that names KStatItem as the record type through
 * getItemClass.
 */
package com.baidu.common.klog;

/**
 * 统计专用工作类
 */
public class KStatWorker extends KBaseStatWorker {

    public static KStatWorker sInstance;

    public KStatWorker() {
    }

    public static KStatWorker getInstance() {

        if (sInstance == null) {

            // 考虑使用线程锁，解决不正确的多线程环境下灵活加载的情况
            synchronized (KStatWorker.class) {

                // 如果为空再new，减少每次都要wait的情况
                if (sInstance == null) {
                    sInstance = new KStatWorker();
                }
            }
        }
        return sInstance;
    }

    @Override
    public Class<? extends KBaseStatItem> getItemClass() {
        return KStatItem.class;
    }

}
