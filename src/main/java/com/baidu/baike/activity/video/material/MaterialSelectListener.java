package com.baidu.baike.activity.video.material;

/** A picked item's close button takes it off the bar. */
class MaterialSelectListener implements ShowMaterialProvider.CloseListener {
    private final ShowMaterialActivity activity;

    MaterialSelectListener(ShowMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose(MaterialItem item) {
        activity.toggleItem(item);
    }
}
