package com.baidu.baike.activity.video.material;

/** A tap on a local picture picks it (or unpicks it): the screen's bar hears it (bus key 1). */
class LocalImageClickListener implements LocalImageProvider.OnImageClickListener {
    private final LocalImageFragment fragment;

    LocalImageClickListener(LocalImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageClick(MaterialItem item) {
        boolean selected = item.isSelected();
        MaterialPageCallback.post(1, item.getUri(), selected);
        fragment.updateSelection(item.getUri(), selected);
    }
}
