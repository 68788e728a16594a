package com.baidu.baike.common.adapter.provider;

import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;

import app.ui.recycler.ItemProvider;
import app.ui.recycler.ItemProviderPool;

/**
 * The list adapter of the older screens: the framework's adapter, where a provider registered
 * without item types shows every item of the list.
 */
public class ProviderAdapter<T> extends VSRecyclerAdapter<T> {

    @Override
    public void register(ItemProvider provider) {
        if (provider.types.length == 0) {
            // Items that carry a view type of their own come to it too.
            delegates.registerSingleModel(provider);
            delegates.providers.put(ItemProviderPool.TYPE_UNRECOGNIZED, provider);
        } else {
            super.register(provider);
        }
    }
}
