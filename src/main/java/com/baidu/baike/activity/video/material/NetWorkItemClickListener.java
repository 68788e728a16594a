package com.baidu.baike.activity.video.material;

/** A tap on a found picture picks it (or unpicks it): the screen's bar hears it (bus key 2). */
class NetWorkItemClickListener implements NetWorkImageProvider.ItemClickListener {
    private final NetWorkImageFragment fragment;

    NetWorkItemClickListener(NetWorkImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MaterialItem item, int position) {
        boolean selected = item.isSelected();
        MaterialPageCallback.post(2, item.getUri(), selected);
        fragment.setItemSelected(item.getUri(), selected);
    }
}
