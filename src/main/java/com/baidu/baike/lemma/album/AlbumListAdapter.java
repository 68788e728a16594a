/*
 * List adapter over album pictures. setData replaces the whole list and addData appends to it, and
 * each one notifies the list view. getView inflates album rows, reuses them through a ViewHolder
 * tag, sets each title and loads each image by its id.
 */
package com.baidu.baike.lemma.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.baike.base.c.NetworkImageHelper;
import com.baidu.baike.base.widget.FadeInNetworkImageView;
import com.baidu.baike.lemma.album.model.AlbumPictureModel;

import java.util.ArrayList;
import java.util.List;

public class AlbumListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Created in the constructor and never reassigned, so it is non-null.
     */
    private ArrayList<AlbumPictureModel> mAlbumList;
    private LayoutInflater mInflater;

    /**
     * 构造函数
     *
     * @param context Context对象
     */
    public AlbumListAdapter(Context context) {
        this.mContext = context;
        mAlbumList = new ArrayList<AlbumPictureModel>();
        mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * 添加数据到adapter
     **/
    public void addData(List<AlbumPictureModel> data) {
        if (mAlbumList != null) {
            // Pictures are added after the existing ones, and duplicates are kept.
            mAlbumList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return (null != mAlbumList && mAlbumList.size() != 0) ? mAlbumList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position returns null instead of throwing.
        if (mAlbumList != null && position >= 0 && position < mAlbumList.size()) {
            return mAlbumList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder = null;
        // A position outside the list or a null item returns convertView unchanged, which may be
        // null.
        if (mAlbumList != null && mAlbumList.size() != 0 && position < mAlbumList.size()) {
            AlbumPictureModel itemModel = mAlbumList.get(position);
            //model不为空
            if (null != itemModel) {
                holder = new ViewHolder();
                // A recycled view without a tag is treated as new and inflated again. Otherwise
                // the holder stored on it replaces the one just created.
                if (view == null || view.getTag() == null) {
                    view = mInflater.inflate(R.layout.album_item, parent, false);
                    holder.titleView = (TextView) view.findViewById(R.id.title);
                    holder.pictureView = (FadeInNetworkImageView) view.findViewById(R.id.image);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                // 设置标题
                if (itemModel.mImageDesc == null || "viewImages".equals(itemModel.mImageDesc) || "".equals(itemModel.mImageDesc.trim())) {
                    // Null, "viewImages" and blank-after-trim descriptions all show the default
                    // title.
                    holder.titleView.setText(R.string.album_default_title);
                } else {
                    holder.titleView.setText(itemModel.mImageDesc);
                }

                // 加载图片
                NetworkImageHelper.setImage(holder.pictureView, itemModel.mImageId, holder.pictureView.getWidth());
            }
        }
        // The image was requested with the view's current width, which is 0 on a freshly inflated
        // view that has not been laid out yet.
        return view;
    }

    /**
     * 设置相册图集列表数据到适配器
     **/
    public void setData(List<AlbumPictureModel> data) {
        // A null list leaves the current pictures untouched. Otherwise the old pictures are
        // cleared first, so three old and two new give two.
        if (data != null) {
            mAlbumList.clear();
            mAlbumList.addAll(data);
            notifyDataSetChanged();
        }
    }
}
