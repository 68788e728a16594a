/*
 * Renders each RecommendWordModel as a text cell in a RecyclerView. onCreateViewHolder inflates
 * the item layout into a ViewHolder, and onBindViewHolder casts the item and shows its lemmaTitle.
 * Each bind sets a WordItemClickListener that holds this provider and the model, and word clicks
 * are passed on through the OnWordClickListener set by setOnWordClickListener.
 */
package com.baidu.baike.activity.video.recommend;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import app.ui.recycler.ItemProvider;
import com.baidu.baike.common.net.RecommendWordList;

public class RecommendItemProvider extends ItemProvider {
	/**
	 * Set through setOnWordClickListener. It stays null until that setter is called.
	 */
	OnWordClickListener listener;

	/**
	 * Receives the word and video id of a tapped cell.
	 */
	public interface OnWordClickListener {
		void onWordClick(String word, String videoId);
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.text) TextView text;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
	public void setOnWordClickListener(OnWordClickListener listener) {
		this.listener = listener;
	}

	@NonNull
	protected ViewHolder createHolder(
			@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		return new ViewHolder(inflater.inflate(
				R.layout.item_second_video_recommend, parent, false));
	}

	protected void bindHolder(@NonNull final ViewHolder holder,
			@NonNull final RecommendWordList.RecommendWordModel model) {
		holder.text.setText(model.lemmaTitle);
		// A new listener replaces any earlier one on a recycled item view, so taps always refer to
		// the model bound last.
		holder.itemView.setOnClickListener(new WordItemClickListener(this, model));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
			@NonNull Object item) {
		// Both casts are unchecked. Only this provider's ViewHolder and RecommendWordModel items
		// may reach it.
		bindHolder((ViewHolder) holder, (RecommendWordList.RecommendWordModel) item);
	}

	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(
			@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		return createHolder(inflater, parent);
	}
}
