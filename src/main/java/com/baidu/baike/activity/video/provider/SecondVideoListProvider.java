/*
 * Shows second-level video items in a RecyclerView list. onCreateViewHolder inflates the item
 * layout into a SecondVideoHolder. onBindViewHolder casts the item to a SecondVideoModel and fills
 * that holder. Binding first sizes the row from the width passed to the constructor, then sets the
 * text fields, loads the cover as the content view's background and subscribes a click action.
 * Both casts are unchecked, so this provider must only receive its own holders and
 * SecondVideoModel items.
 */
package com.baidu.baike.activity.video.provider;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import app.ui.recycler.ItemProvider;
import com.jakewharton.rxbinding.view.RxView;
import com.baidu.baike.common.image.ImageLoader;
import com.baidu.baike.common.net.SecondVideoList;
import app.storage.StringUtils;
import com.baidu.baike.common.widget.glide.ViewBackgroundTarget;

public class SecondVideoListProvider extends ItemProvider {

	/**
	 * The annotated fields are filled by ButterKnife.bind in the constructor, so they can be used
	 * as soon as the holder exists.
	 */
	static class SecondVideoHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.btn_start_small)
		ImageView btnPlay;
		@Bind(R.id.layout_content)
		ViewGroup contentView;
		@Bind(R.id.text_title)
		TextView textTitle;
		@Bind(R.id.text_video_tag)
		TextView textVideoTag;
		@Bind(R.id.text_watch_num)
		TextView textWatchNum;
		@Bind(R.id.text_video_duration)
		TextView textVideoDuration;

		SecondVideoHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * The width in pixels that each row's height is derived from; it is fixed at construction.
	 */
	private int itemWidth;
	
	public SecondVideoListProvider(int itemWidth) {
		super();
		this.itemWidth = itemWidth;
	}

	@NonNull
	protected SecondVideoHolder createHolder(
			@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		return new SecondVideoHolder(inflater.inflate(
				R.layout.item_second_video_list, parent, false));
	}

	/**
	 * Runs on every bind, including when a recycled holder is reused, so each field is overwritten
	 * from the new model.
	 */
	protected void bindModel(@NonNull SecondVideoHolder holder,
			@NonNull SecondVideoList.SecondVideoModel model) {
	
		adjustHeight(holder.itemView);
		
		final Context context = holder.contentView.getContext();
		final long secondId = model.secondId;
		
		// Stores the model's media id as the content view's tag, so it can be read back from that
		// view.
		holder.contentView.setTag(model.mediaId);
		
		holder.textTitle.setText(model.secondTitle);		
		holder.textVideoTag.setText(model.tag);
		// The raw play count and play time go through the StringUtils formatters rather than being
		// shown directly.
		holder.textWatchNum.setText(StringUtils.formatCount(model.playNum));
		holder.textVideoDuration.setText(StringUtils.formatMinutesSeconds(model.playTime));
		
		String url = model.coverPicUrl;
		// Uses the cover URL to set the content view's background through ViewBackgroundTarget. It
		// passes a half-transparent color resource and a default list item drawable as the
		// fallback images.
		ImageLoader.load(holder.itemView.getContext(), url,
				new ViewBackgroundTarget(holder.contentView),		
				R.color.common_fifty_percent_transparent,			
				R.drawable.ic_default_list_item_bg);

		// Each bind subscribes a new click action that carries this provider, the context, the
		// model and its secondId.
		RxView.clicks(holder.contentView).subscribe(
				new SecondVideoClickAction(this, context, model, secondId));
	}
	
	// Height follows the item width at a 16:9 ratio
	private void adjustHeight(View view) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // For example, an itemWidth of 320 gives 320 × 0.5625 = 180 pixels. The cast to int drops
        // any fraction.
        layoutParams.height = (int) (itemWidth * 0.5625);
        view.setLayoutParams(layoutParams);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
			@NonNull Object item) {
		// Delegates to bindModel. Both casts fail with ClassCastException if the holder or item is
		// of another type.
		bindModel((SecondVideoHolder) holder, (SecondVideoList.SecondVideoModel) item);
	}

	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(
			@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		return createHolder(inflater, parent);
	}
}
