/*
 * Shows a two-column grid of recommended words that can be reloaded. onCreate sets up the grid,
 * the adapter and the click actions, then asks the presenter for words. The presenter answers
 * through onLoaded. A successful, non-empty result replaces the words and starts WordListTask with
 * that result. Any other result falls back to the words cached in VideoDataCache and shows a
 * network error. The delayed and background work is added to the presenter's disposables.
 */
package com.baidu.baike.activity.video.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.VideoDataCache;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import com.baidu.baike.common.util.TaskUtils;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.net.RecommendWordList;

import java.util.List;

import app.storage.StatusBarUtil;

public class RecommendActivity extends BaseTitleActivity implements RecommendView {

	/**
	 * Created with the activity and also returned by createPresenter, so the base class and this
	 * activity use one presenter.
	 */
	private RecommendPresenter presenter = new RecommendPresenter(this);
	private ProviderAdapter<RecommendWordList.RecommendWordModel> adapter;

	@Bind(R.id.text_search) TextView mBtnSearch;
	@Bind(R.id.linear_change) LinearLayout mBtnChange;
	@Bind(R.id.image_search) ImageView mSearchImage;
	@Bind(R.id.btn_cancel) TextView mBtnCancel;
	@Bind(R.id.btn_skip) TextView mBtnSkip;
	@Bind(R.id.recycler_view) RecyclerView mRecyclerView;

	Animation rotateAnimation;
	/**
	 * The number of words asked for in the first request from onCreate.
	 */
	int requestCount = 6;

	@Override
	public boolean isTitleBarEnabled() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_recommend);

		getWindow().setBackgroundDrawable(null);
		StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.common_white));

		// The recycler view and adapter are set up before the first request, so updateWords has an
		// adapter when onLoaded arrives.
		setupRecyclerView();
		setupClickListeners();
		requestWords(requestCount);
	}

	/**
	 * Applies bottom spacing to every cell and left spacing to the second column only. With
	 * spacing 10, position 0 gets left 0 and bottom 10, and position 1 gets left 10 and bottom 10.
	 * The parity test matches the two spans of the grid layout manager.
	 */
	private class GridSpacingDecoration extends RecyclerView.ItemDecoration {
		private int spacing;

		public GridSpacingDecoration(int spacing) {
			super();
			this.spacing = spacing;
		}

		@Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State s) {
			outRect.bottom = spacing;
			outRect.left = spacing;

			// Items in the first column get no left spacing
			if (parent.getChildAdapterPosition(view) % 2 == 0) {
				outRect.left = 0;
			}
		}
	}

	private void setupRecyclerView() {
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.image_rotate);

		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
		int spacing = getResources().getDimensionPixelSize(R.dimen.recommend_words_item_space);
		mRecyclerView.addItemDecoration(new GridSpacingDecoration(spacing));
		mRecyclerView.setLayoutManager(gridLayoutManager);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		adapter = new ProviderAdapter<RecommendWordList.RecommendWordModel>();
		RecommendItemProvider provider = new RecommendItemProvider();
		// The single registered provider draws every RecommendWordModel in the grid.
		adapter.register(provider);

		mRecyclerView.setAdapter(adapter);

		// Word taps from the provider go to RecommendWordClickListener, which holds this activity.
		provider.setOnWordClickListener(new RecommendWordClickListener(this));
	}

	private void setupClickListeners() {
		mBtnChange.setOnClickListener(new ChangeClickAction(this));
		mBtnSearch.setOnClickListener(new SearchClickAction(this));
		mBtnSkip.setOnClickListener(new SkipClickAction(this));
		mBtnCancel.setOnClickListener(new CancelClickAction(this));
	}

	void requestWords(int requestCount) {
		presenter.loadWords(requestCount);
	}

	@Override
	public BasePresenter createPresenter() {
		return presenter;
	}
	
	/**
	 * Called by the presenter with the result. The parameter named securityCode is the
	 * RecommendWordList that was loaded.
	 */
	@Override
	public void onLoaded(RecommendWordList securityCode,
			ErrorCode error) {
		dismissLoadingDialog();
	
		// Runs LoadFinishedAction after 300 milliseconds, whatever the outcome. The task is
		// registered with the presenter as a disposable.
		presenter.addDisposable(TaskUtils.runDelayed(300L, new LoadFinishedAction(this)));

		// Counts as success only when the error code is SUCCESS and the list is non-null and
		// non-empty. An empty list takes the fallback branch.
		if (error == ErrorCode.SUCCESS && securityCode.list != null
				&& securityCode.list.size() > 0) {
			updateWords(securityCode.list);
			
			presenter.addDisposable(TaskUtils.runTask(new WordListTask(this, securityCode)));
		} else {
			// In the fallback branch the cached words are shown if there are any, and the network
			// error toast appears whether or not the cache had words.
			RecommendWordList result = VideoDataCache.getRecommendWords();
			if (result != null && result.list != null) {
				updateWords(result.list);
			}
			showToast(R.string.network_error);
		}
	}

	public static Intent createIntent(Context context) {
		return new Intent(context, RecommendActivity.class);
	}

	/**
	 * When the counts match, each position is replaced in place and notified. Six old words and
	 * six new words give six notifyItemChanged calls. Four old words and six new words go to
	 * setItems instead. The loop edits the list returned by getItems.
	 */
	private void updateWords(List<RecommendWordList.RecommendWordModel> newWords) {
		List oldWords = adapter.getItems();
		if (oldWords.size() == newWords.size()) {
			// Replace the items one by one so each cell is refreshed in place
			for (int i = 0; i < oldWords.size(); i++) {
				oldWords.remove(i);
				oldWords.add(i, newWords.get(i));
				adapter.notifyItemChanged(i);
			}
		} else {
			adapter.setItems(newWords, false);
		}
	}
}
