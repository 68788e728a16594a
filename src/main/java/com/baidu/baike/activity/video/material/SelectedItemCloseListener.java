package com.baidu.baike.activity.video.material;

import android.view.View;

/** A picked item's close button: tells the provider's listener which item. */
class SelectedItemCloseListener implements View.OnClickListener {
    private final ShowMaterialProvider provider;
    private final MaterialItem item;

    SelectedItemCloseListener(ShowMaterialProvider provider, MaterialItem item) {
        this.provider = provider;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (provider.listener != null) {
            provider.listener.onClose(item);
        }
    }
}
