/*
 * A ListView with a pull-down header and a pull-up footer that asks for the previous or next album
 * by posting message codes to an injected Handler. A press records the list height and shows the
 * footer. Scroll callbacks then move one shared state field among the pull states, flipping the
 * header or footer arrow as thresholds are crossed. The release decides whether to post code 3
 * (previous) or 2 (next). While hasNextPage is set, scrolling near the end posts code 6. Once
 * REFRESHING, the only way back to NORMAL is reset(), which the owner calls after loading.
 */
package com.baidu.baike.lemma.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.baike.lemma.AlbumListAdapter;
import com.baidu.baike.lemma.dao.Album;

/**
 * 图集页面背景列表控件
 *
 */
public class AlbumListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * States of mPullRefreshState; the header and the footer share this one field, so a footer
	 * pull can overwrite a header state in the same callback.
	 */
	private static final int NORMAL = 0;
	private static final int PULL_DOWN_TO_REFRESH = 1;
	private static final int PULL_UP_TO_REFRESH = 2;
	private static final int RELEASE_TO_REFRESH = 3;
	private static final int REFRESHING = 4;


	/**
	 * 旋转动画
	 */
	private RotateAnimation mFlipAnimation;
	/**
	 * 反向旋转动画
	 */
	private RotateAnimation mReverseFlipAnimation;

	/**
	 * listview 整体高度
	 */
	private int mListHeight;

	/**
	 * 当前Scroll状态
	 */
	private int mCurrentScrollState;
	/**
	 * 是否有下一页
	 */
	private boolean hasNextPage = false;
	/**
	 * footer 是否显示
	 */
	private boolean isFooterVisiable = false;
	/**
	 * 屏幕是否触摸
	 */
	private boolean isTouched = false;
	/**
	 * 是否重新刷新
	 */
	private boolean isRefreshPrev = true;
	/**
	 * When false, pulling the footer past its threshold still flips the arrow but never arms
	 * RELEASE_TO_REFRESH, so releasing posts nothing.
	 */
	private boolean isRefreshNext = true;
	/**
	 * 整体状态
	 */
	private int mPullRefreshState = NORMAL;
	/**
	 * header 高度
	 */
	private int mHeaderHeight;
	/**
	 * footer 高度
	 */
	private int mFooterHeight;


	/**
	 * header padding值 作用
	 */
	private int mHeaderTopPadding;

	/**
	 * header view
	 */
	private LinearLayout mHeaderLayout = null;
	/**
	 * foot view
	 */
	private LinearLayout mFooterLayout = null;

	/**
	 * header imageview
	 */
	private ImageView mHeaderImageView = null;
	/**
	 * header textview
	 */
	private TextView mHeaderTextView = null;
	/**
	 * footer imageview
	 */
	private ImageView mFooterImageView = null;
	/**
	 * footer textview
	 */
	private TextView mFooterTextView = null;
	/**
	 * footer layout
	 */
	private LinearLayout footerTitleLayout = null;

	/**
	 * header progress
	 */
	private ProgressBar mHeaderProgressBar = null;
	/**
	 * footer progress
	 */
	private ProgressBar mFooterProgressBar = null;


	/**
	 * Receives codes 2, 3 and 6; it starts null, so setHandler must be called before any of those
	 * messages can be posted.
	 */
	private Handler handler = null;
	/**
	 * Its previous and next ids gate release refreshes; -1 means there is no such album.
	 */
	private Album album = null;

	public AlbumListView(final Context context) {
		this(context, null);
	}

	public AlbumListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * 测试View尺寸
	 * @param view 控件
	 */
	private void measureView(View view) {
        // Measures a view before layout so init can read the header and footer heights; a parent
        // spec of 0 is UNSPECIFIED, leaving the width unconstrained.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A positive layout height is measured exactly, e.g. 120 gives EXACTLY 120; MATCH_PARENT,
        // WRAP_CONTENT or 0 fall to UNSPECIFIED, so the view takes its natural height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);
    }

	/**
	 * 重置Header
	 */
    private void resetHeader() {
        // Leaves the arrow's visibility as it is; callers hide or show it themselves.
        mHeaderImageView.clearAnimation();
        mHeaderProgressBar.setVisibility(View.GONE);
    }

	/**
	 * 获得图集对象
	 * @return 图集对象
	 */
	public Album getAlbum() {
		return album;
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	/**
	 * 隐藏footer
	 */
	public void hiddenFooterView() {
		// Leaves the footer progress bar as it is; showFooterView and reset handle it.
		isFooterVisiable = false;
		mFooterImageView.clearAnimation();
		mFooterImageView.setVisibility(View.GONE);
		footerTitleLayout.setVisibility(View.GONE);
	}

	/**
	 * 初始化组件
	 * @param context 上下文
	 */
	void init(Context context) {

		// fillAfter keeps the arrow turned to -180 after the 250 ms flip; the reverse animation
		// turns it back to 0.
		mFlipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		mFlipAnimation.setInterpolator(new LinearInterpolator());
		mFlipAnimation.setDuration(250);
		mFlipAnimation.setFillAfter(true);

		mReverseFlipAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		mReverseFlipAnimation.setInterpolator(new LinearInterpolator());
		mReverseFlipAnimation.setDuration(250);
		mReverseFlipAnimation.setFillAfter(true);

		mHeaderLayout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.album_list_header, null);
		// The header becomes position 0, so setSelection(1) scrolls to the first adapter item and
		// hides the header above the top.
		addHeaderView(mHeaderLayout);

		mHeaderImageView = (ImageView) mHeaderLayout
				.findViewById(R.id.refresh_list_header_pull_down);
		mHeaderProgressBar = (ProgressBar) mHeaderLayout.findViewById(R.id.album_drag_down_progress);

		mHeaderTextView = (TextView) mHeaderLayout
				.findViewById(R.id.album_drag_down_title);

		mFooterLayout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.album_list_footer, null);

		addFooterView(mFooterLayout);

		mFooterImageView = (ImageView) mFooterLayout.findViewById(R.id.refresh_list_footer_pull_up);
		mFooterProgressBar = (ProgressBar) mFooterLayout.findViewById(R.id.album_drag_up_progress);
		mFooterTextView = (TextView) mFooterLayout.findViewById(R.id.album_drag_up_title);
		footerTitleLayout = (LinearLayout) mFooterLayout.findViewById(R.id.album_footer_title_layout);

		setSelection(1);
		setOnScrollListener(this);

		// These heights are the thresholds onScroll and onTouchEvent use to decide whether the
		// header or footer is fully pulled into view.
		measureView(mHeaderLayout);
		mHeaderHeight = mHeaderLayout.getMeasuredHeight();

		measureView(mFooterLayout);
		mFooterHeight = mFooterLayout.getMeasuredHeight();

		// Kept so reset can restore the header's top padding.
		mHeaderTopPadding = mHeaderLayout.getPaddingTop();
		// Both ids start at -1, so a release refreshes nothing until a real album is set.
		album = new Album();
		album.setNextAlbumId(-1L);
		album.setPrevAlbumId(-1L);

	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {

		// While a refresh is pending, every scroll callback is ignored.
		if (mPullRefreshState != REFRESHING) {
			// Auto-load by exact sum: first 3, visible 5, total 10 gives 3+5+2=10 and posts code
			// 6; the state then stays REFRESHING until reset.
			if (hasNextPage && firstVisibleItem + visibleItemCount + 2 == totalItemCount
					&& mPullRefreshState != REFRESHING) {
				mPullRefreshState = REFRESHING;
				Message message = handler.obtainMessage(6);
				handler.sendMessage(message);
				hiddenFooterView();
			} else if (mCurrentScrollState == SCROLL_STATE_TOUCH_SCROLL) {
				//当前状态为触摸状态
				if (firstVisibleItem == 0) {
					// Position 0 is the header, so it is being dragged into view.
					mHeaderImageView.setVisibility(View.VISIBLE);
					// A header bottom at or below its measured height means it is fully shown; the
					// state arms only if isRefreshPrev is set.
					if (mHeaderLayout.getBottom() >= mHeaderHeight
							&& mPullRefreshState != RELEASE_TO_REFRESH) {
						mHeaderImageView.clearAnimation();
						mHeaderImageView.startAnimation(mFlipAnimation);
						if (isRefreshPrev) {
							mPullRefreshState = RELEASE_TO_REFRESH;
						}
					} else if (mHeaderLayout.getBottom() < mHeaderHeight) {
						// The reverse flip runs only when leaving an armed or other non-pull
						// state, not on the first pull from NORMAL.
						if (mPullRefreshState != PULL_DOWN_TO_REFRESH
								&& mPullRefreshState != NORMAL) {
							mHeaderImageView.clearAnimation();
							mHeaderImageView.startAnimation(mReverseFlipAnimation);
						}
						mPullRefreshState = PULL_DOWN_TO_REFRESH;
					}
				}
				//上拉
				if (firstVisibleItem + visibleItemCount == totalItemCount
						&& mPullRefreshState != REFRESHING) {
					// The footer is fully inside the list when its top is at most the list height
					// minus its height, e.g. list 800, footer 100, top 690.
					if (mFooterLayout.getTop() <= mListHeight - mFooterHeight
							&& mPullRefreshState != RELEASE_TO_REFRESH) {
						mFooterImageView.clearAnimation();
						mFooterImageView.startAnimation(mFlipAnimation);
						if (isRefreshNext) {
							mPullRefreshState = RELEASE_TO_REFRESH;
						}
					} else if (mFooterLayout.getTop() > mListHeight - mFooterHeight) {
						if (mPullRefreshState != PULL_UP_TO_REFRESH
								&& mPullRefreshState != NORMAL) {
							mFooterImageView.clearAnimation();
							mFooterImageView.startAnimation(mReverseFlipAnimation);
						}
						mPullRefreshState = PULL_UP_TO_REFRESH;
					}
				}
			} else if (mCurrentScrollState != SCROLL_STATE_TOUCH_SCROLL) {
				// Not dragging (fling or idle): an unarmed visible header snaps back behind the
				// first item.
				if (firstVisibleItem == 0 && mPullRefreshState != RELEASE_TO_REFRESH) {
					resetHeader();
					setSelection(1);
					mPullRefreshState = NORMAL;
				} else if (firstVisibleItem + visibleItemCount == totalItemCount
						&& mPullRefreshState != RELEASE_TO_REFRESH && !isTouched) {
					// At the end without a finger down, the footer is hidden and the pull state is
					// dropped.
					hiddenFooterView();
					mPullRefreshState = NORMAL;
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
		// Stores the scroll state so onScroll can tell a finger drag from a fling or rest.
		mCurrentScrollState = scrollState;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new press clears any leftover pull state but keeps a pending refresh.
			if (mPullRefreshState != REFRESHING) {
				mPullRefreshState = NORMAL;
			}
			// The height is refreshed on each press because the footer threshold depends on it.
			mListHeight = getBottom() - getTop();
			if (!isFooterVisiable && mPullRefreshState != RELEASE_TO_REFRESH) {
				showFooterView();
			}
			isTouched = true;
			break;

		case MotionEvent.ACTION_UP:
			isTouched = false;
			if (getFirstVisiblePosition() == 0) {
                // A release refreshes the previous album only if the header is fully shown, the
                // state is armed and a previous id exists.
                if (mHeaderLayout.getBottom() >= mHeaderHeight
						&& mPullRefreshState == RELEASE_TO_REFRESH
						&& album.getPrevAlbumId() != -1) {

					resetHeader();
					mPullRefreshState = REFRESHING;
                    mHeaderImageView.setVisibility(View.GONE);
                    mHeaderProgressBar.setVisibility(View.VISIBLE);
					// Code 3 asks the handler for the previous album.
					Message message = handler.obtainMessage(3);
					handler.sendMessage(message);

				} else {
					// Otherwise the header hides again behind the first item.
					resetHeader();
					setSelection(1);
				}
			} else if (getLastVisiblePosition() == getCount() - 1 && mPullRefreshState == RELEASE_TO_REFRESH
					&& album.getNextAlbumId() != -1) {
				// This is checked again at release; if the footer has slipped back, nothing is
				// posted and the state is kept.
				if (mFooterLayout.getTop() <= mListHeight - mFooterHeight) {
					mPullRefreshState = REFRESHING;
					mFooterImageView.clearAnimation();
					mFooterImageView.setVisibility(View.GONE);
					mFooterProgressBar.setVisibility(View.VISIBLE);
					// Code 2 asks the handler for the next album.
					Message message = handler.obtainMessage(2);
					handler.sendMessage(message);
				}
			} else {
				hiddenFooterView();
			}
			break;
		default:
			break;
		}

		// Delegating keeps normal list scrolling and flinging.
		return super.onTouchEvent(event);
	}

	/**
	 * 重置列表
	 * @param album 图集
	 */
	public void reset(Album album) {
		// The only path out of REFRESHING; it restores the header padding and the arrow, and hides
		// both progress bars and the footer.
		setAlbum(album);
		mPullRefreshState = NORMAL;
		mHeaderLayout.setPadding(mHeaderLayout.getPaddingLeft(), mHeaderTopPadding,
				mHeaderLayout.getPaddingRight(), mHeaderLayout.getPaddingBottom());
		mHeaderImageView.clearAnimation();
        mHeaderProgressBar.setVisibility(View.GONE);
        mFooterImageView.setImageResource(R.drawable.refresh_list_pull_down);
        mHeaderImageView.setVisibility(View.VISIBLE);
        mFooterProgressBar.setVisibility(View.GONE);
        mFooterImageView.setImageResource(R.drawable.refresh_list_release_up);
		hiddenFooterView();
	}

	/**
	 * 设置图集列表  Adapter
	 * @param basAdapter 适配器
	 * @param listHeight 列表高度
	 */
	public void setAdapter(AlbumListAdapter basAdapter, int listHeight) {
		// Each item is built through getView and measured unconstrained; the heights are summed to
		// compare against the visible list height.
		super.setAdapter(basAdapter);
		int totalHeight = 0;
		for (int i = 0, len = basAdapter.getCount(); i < len; i++) {
			View listItem = basAdapter.getView(i, null, this);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		// 内容不足列表高度时，添加占位项填满剩余高度
		if (listHeight > totalHeight) {
			// The shortfall goes to a placeholder entry, e.g. listHeight 1000 and items 700 give a
			// placeholder height of 300, so the list can still scroll past its header.
			basAdapter.addPicture("null", "null", 1);
			basAdapter.setPlaceholderHeight((listHeight - totalHeight));
			basAdapter.notifyDataSetChanged();
		} else {
			basAdapter.setPlaceholderHeight(0);
		}
		// Scrolls past the header at position 0.
		setSelection(1);
	}

	/**
	 * 设置图集对象
	 * @param album 图集对象
	 */
	public void setAlbum(Album album) {
		this.album = album;
	}

	/**
	 * 设置Footer 文本
	 * @param text 文本
	 */
	public void setFooterText(int text) {
		mFooterTextView.setText(text);
	}

	/**
	 * 设置Footer 文本
	 * @param text 文本
	 */
	public void setFooterText(String text) {
		mFooterTextView.setText(text);
	}

	public void setHandler(Handler h) {
		this.handler = h;
	}

	/**
	 * 设置是否有下一页数据
	 * @param hasNextPage 是否有下一页数据
	 */
	public void setHasNextPage(boolean hasNextPage) {
		// Enables the near-end auto-load that posts code 6 from onScroll.
		this.hasNextPage = hasNextPage;
	}

	/**
	 * 设置Header文本
	 * @param text 文本
	 */
	public void setHeaderText(int text) {
		mHeaderTextView.setText(text);
	}

	/**
	 * 设置Header文本
	 * @param text 文本
	 */
	public void setHeaderText(String text) {
		mHeaderTextView.setText(text);
	}

	public void setNextRefresh(boolean nextRefresh) {
		this.isRefreshNext = nextRefresh;
	}

	public void setPrevRefresh(boolean prevRefresh) {
		this.isRefreshPrev = prevRefresh;
	}

	@Override
	public void setSelection(final int position) {
		super.setSelection(position);
	}

	/**
	 * Shows the arrow and title and hides the progress bar; a press calls it when the footer is
	 * hidden and no release is armed.
	 */
	public void showFooterView() {
		isFooterVisiable = true;
		mFooterProgressBar.setVisibility(View.GONE);
		mFooterImageView.setVisibility(View.VISIBLE);
		footerTitleLayout.setVisibility(View.VISIBLE);
	}
}
