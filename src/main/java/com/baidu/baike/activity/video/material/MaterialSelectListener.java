package com.baidu.baike.activity.video.material;

/** A picked item's close button takes it off the bar, and its page shows it unpicked again. */
class MaterialSelectListener implements ShowMaterialProvider.CloseListener {
    private final ShowMaterialActivity activity;

    MaterialSelectListener(ShowMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose(MaterialItem item) {
        MaterialPageCallback.post(3, item.getUri(), true);
        MaterialPageCallback.post(4, item.getUri(), true);
        activity.toggleItem(new MaterialItem(item.getUri(), true));
    }
}
