package com.baidu.baike.activity.video.material;

import android.view.View;

/** A found picture's row: tells the provider's listener which picture was tapped, and where. */
class NetWorkItemActionListener implements View.OnClickListener {
    private final NetWorkImageProvider provider;
    private final MaterialItem item;
    private final NetWorkImageProvider.NetWorkHolder holder;

    NetWorkItemActionListener(NetWorkImageProvider provider, MaterialItem item,
                              NetWorkImageProvider.NetWorkHolder holder) {
        this.provider = provider;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (provider.listener != null) {
            provider.listener.onItemClick(item, holder.getAdapterPosition());
        }
    }
}
