package com.baidu.baike.activity.video.material;

import android.net.Uri;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.baike.common.net.NetWorkImageList;
import com.baidu.kc.network.ErrorCode;

import java.util.ArrayList;
import java.util.List;

/** Presenter of the network image page: the pages of a picture search on the older API. */
public class NetWorkImagePresenter extends BasePresenter<NetWorkImageView> {

    public NetWorkImagePresenter(NetWorkImageView view) {
        super(view);
    }

    /** Page (from 0) of pageSize pictures found for word; a load-more page is answered as more. */
    public void loadImages(String user, String word, int page, int pageSize, boolean loadMore) {
        request(api().getNetWorkImage(user, word, page, pageSize), result -> LocalImagePresenter.answer(mView, toItems(result), ErrorCode.SUCCESS, loadMore),
                code -> LocalImagePresenter.answer(mView, new ArrayList<>(), code, loadMore));
    }

    private static List<MaterialItem> toItems(NetWorkImageList result) {
        List<MaterialItem> items = new ArrayList<>();
        if (result != null && result.list != null) {
            for (NetWorkImageList.NetWorkImageModel image : result.list) {
                items.add(new MaterialItem(Uri.parse(image.url), false));
            }
        }
        return items;
    }
}
