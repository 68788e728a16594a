/*
 * Backs a photo-picking grid that shows the chosen photo paths followed by one trailing add tile,
 * which appears only while fewer than maxCount photos are held. getView makes each cell square,
 * sized from the display width, gap and columns. It then either draws the add tile or loads the
 * photo through Fresco with a downscaled request and a GIF or large-image badge. The photos list
 * is shared state: addPhotos appends paths and skips duplicates, and each cell's delete button
 * removes its position, refreshes the grid and reports the new count to the listener. addPhotos
 * does not call notifyDataSetChanged itself.
 */
package swan.publisher.photo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.swan.apps.publisher.view.PhotoChooseView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.baidu.baike.R;
import app.home.launch.ImageTypes;
import app.home.launch.ScreenUtils;
import app.home.launch.UriUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

    public static final String MORE_OPTION = "more_option";

    public Context context ;

    public PhotoChooseView.OnPhotoCountChangeListener listener;

    /**
     * Upper bound on grid cells. addPhotos does not enforce it, so photos beyond it are held but
     * not shown, because getCount stops at maxCount.
     */
    public int maxCount = 9;

    public List<String> photos = new ArrayList<String>(0);

    //两个图片之间的空隙
    public int gap ;
    //图片占几列
    public int columns ;

    public PhotoGridAdapter(Context context,int gap, int columns) {
        this.context = context;
        this.gap = gap;
        this.columns = columns;
    }

    public void setListener(PhotoChooseView.OnPhotoCountChangeListener listener) {
        this.listener = listener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getCount() {
        // With maxCount 9, four photos give 5 cells, the last being the add tile. Nine or more
        // photos give 9 cells and no add tile.
        int photosCount = photos.size();
        //大于最大数量，减少一个add按钮
        if(photos.size() < maxCount){
            photosCount = photos.size()+1;
        }else {
            photosCount = maxCount;
        }
        return photosCount;
    }

    @Override
    public String getItem(int i) {
        // Any index past the photos, which can only be the add tile's cell, returns MORE_OPTION
        // instead of a path.
        if(i < photos.size()){
            return photos.get(i);
        }
        return MORE_OPTION;
    }

    public boolean isAddItem(int i){
        int count = getCount();
        // Only the last cell can be the add tile, and only while below maxCount, which matches the
        // extra cell that getCount adds.
        if(i == count-1){
            return photos.size() < maxCount;
        }
        return false;
    }

    public void addPhotos(List<String> paths){
        // A null list is ignored. contains() compares strings by equality, so a path already
        // present is not added twice.
        if(paths != null){
            for (String path:paths){
                if(!photos.contains(path)){
                    photos.add(path);
                }
            }
        }
    }

    /**
     * Returns the adapter's own list, so a caller's changes alter the grid's data directly.
     */
    public List<String> getPhotos(){
        return photos;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new cell is inflated and sized only once; recycled cells reuse the ViewHolder stored
        // in the view's tag.
        if (view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.swanapp_publisher_photo_choose_layout, viewGroup,false);
            holder.image = view.findViewById(R.id.publish_img);
            holder.deleteButton = view.findViewById(R.id.publish_delete);
            holder.bottomBg = view.findViewById(R.id.publish_right_bottom_bg);
            holder.tipText = view.findViewById(R.id.publish_right_bottom_tip);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int measureWidth = ScreenUtils.getDisplayWidth(context) - ScreenUtils.dp2px(30.0f);
            // If the display is 1080 px wide and dp2px(30) gives 90, with gap 15 and 3 columns:
            // (990 - 30) / 3 = 320 px per side.
            int perImageWidth = (measureWidth - gap*(columns - 1)) / columns;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
            lp.width = perImageWidth;
            lp.height =  perImageWidth;
            holder.image.setLayoutParams(lp);
            holder.image.setBackground(ContextCompat.getDrawable(context, R.drawable.swanapp_ugc_img_stroke_bg));
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // Both decode bounds come from the display width, so the request below is square. For
        // example, 1080 / 3 = 360, halved to a 180 x 180 resize.
        int screenWidth = ScreenUtils.getDisplayWidth(context) / 3;
        int screenHeight = ScreenUtils.getDisplayWidth(context) / 3;
        // These two lines reset the delete button on every bind, because a recycled cell may have
        // shown it before. It stays hidden for the add tile.
        holder.deleteButton.setImageResource(R.drawable.swanapp_ugc_delete_selected_img);
        holder.deleteButton.setVisibility(View.GONE);
        if(isAddItem(i)){
            // The badge is hidden here because a recycled photo cell may still be showing it.
            holder.bottomBg.setVisibility(View.GONE);
            holder.image.setBackground(ContextCompat.getDrawable(context, R.drawable.swanapp_ugc_add_photo_stroke_bg));
            holder.image.setImageResource(R.drawable.swanapp_ugc_add_localalbum_selector);
        }else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            // The photo stroke is restored because a recycled cell may carry the add tile's
            // background.
            holder.image.setBackground(ContextCompat.getDrawable(context, R.drawable.swanapp_ugc_img_stroke_bg));
            String photo = getItem(i);
            if (!TextUtils.isEmpty(photo)){
                if (ImageTypes.isGif(photo)){
                    holder.bottomBg.setVisibility(View.VISIBLE);
                    holder.tipText.setText(context.getString(R.string.swanapp_album_gif_photo));
                }else if (ImageTypes.isLargeImage(photo)){
                    holder.bottomBg.setVisibility(View.VISIBLE);
                    holder.tipText.setText(context.getString(R.string.swanapp_album_large_photo));
                }else {
                    holder.bottomBg.setVisibility(View.GONE);
                }
                // Drops any decoded copy of this URI from Fresco's memory cache, so the request
                // below decodes it again from the source.
                Fresco.getImagePipeline().evictFromMemoryCache(UriUtils.getUri(photo));
                // setDecodePreviewFrame, together with autoplay turned off on the controller,
                // keeps animated images on a still frame in the grid.
                ImageRequest request =
                        ImageRequestBuilder.newBuilderWithSource(UriUtils.getUri(photo))
                                .setResizeOptions(new ResizeOptions((int) (screenWidth / 2.0f), (int) (screenHeight / 2.0f)))  // 压缩重绘
                                .setImageDecodeOptions(ImageDecodeOptions.newBuilder()
                                        .setDecodePreviewFrame(true)
                                        .build())
                                .build();
                PipelineDraweeControllerBuilder frescoController = Fresco.newDraweeControllerBuilder();
                // Passing the recycled view's old controller lets Fresco reuse it instead of
                // building one from scratch.
                DraweeController controller = frescoController.setAutoPlayAnimations(false)
                        .setOldController(holder.image.getController())
                        .setImageRequest(request)
                        .build();
                holder.image.setController(controller);
            }
        }
        // The listener is rebuilt on every bind so that it captures this cell's current position
        // rather than a stale one.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this,i));
        return view;
    }


    public static class ViewHolder{

        public SimpleDraweeView image;

        public ImageView deleteButton;

        public RelativeLayout bottomBg;

        public TextView tipText;
    }

    /**
     * Deletes by the index captured at bind time. notifyDataSetChanged rebinds the cells, so the
     * indices that follow are refreshed.
     */
    public static class DeleteClickListener implements View.OnClickListener {
        public final PhotoGridAdapter adapter;
        public final int position;

        public DeleteClickListener(PhotoGridAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override public void onClick(View view) {
            // remove(int) removes by index, not by value.
            adapter.photos.remove(position);
            adapter.notifyDataSetChanged();
            if(adapter.listener != null){
                adapter.listener.onPhotoCountChange(adapter.photos.size());
            }
        }
    }

}
