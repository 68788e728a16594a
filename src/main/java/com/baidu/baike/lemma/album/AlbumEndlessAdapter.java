/*
 * Endless-scrolling adapter for album pictures. It wraps a fresh AlbumListAdapter and passes
 * setData and addData on to it by casting the wrapped adapter back.
 */
package com.baidu.baike.lemma.album;

import android.content.Context;

import com.baidu.baike.base.ui.EndlessAdapter;
import com.baidu.baike.lemma.album.model.AlbumPictureModel;

import java.util.List;

public class AlbumEndlessAdapter extends EndlessAdapter {

    public AlbumEndlessAdapter(Context context) {
        super(new AlbumListAdapter(context), context);
    }

    /**
     * 添加相册图集列表数据到适配器
     *
     * @param data 相册图集列表数据
     */
    public void addData(List<AlbumPictureModel> data) {
        ((AlbumListAdapter) getWrappedAdapter()).addData(data);
    }

    /**
     * 设置相册图集列表信息到适配器
     *
     * @param data 相册图集列表数据信息
     */
    public void setData(List<AlbumPictureModel> data) {
        ((AlbumListAdapter) getWrappedAdapter()).setData(data);
    }
}
