package com.baidu.baike.activity.video.material;

import android.view.View;

/** A local picture's row: tells the provider's listener which picture was tapped. */
class ImageItemClickListener implements View.OnClickListener {
    private final LocalImageProvider provider;
    private final MaterialItem item;

    ImageItemClickListener(LocalImageProvider provider, MaterialItem item) {
        this.provider = provider;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (provider.mListener != null) {
            provider.mListener.onImageClick(item);
        }
    }
}
