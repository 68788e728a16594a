/*
 * Bottom toolbar for a lemma page, inflated from widget_lemma_toolbar. Back and forward are passed
 * to the hosting context as IWebViewController, and the bookmark button adds or removes the
 * current lemma. An options panel behind a shade offers share or view-online, a save-network
 * toggle and three font sizes. Lemma ids, titles and share text come from the context through
 * ILemmaInfo, while the toggle and font buttons save to PreferenceHelper and push the change into
 * the page by running JavaScript on DetailActivity. mIsAdded, kept by setMyBaikeAdded, decides
 * whether the next bookmark tap adds or removes.
 */
package com.baidu.baike.lemma.widget;

import android.content.ContentValues;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.baidu.android.util.CommonUtil;
import com.baidu.baike.R;
import com.baidu.baike.ToolbarStyleable;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.baike.home.BookmarkManager;
import com.baidu.baike.lemma.DetailActivity;
import com.baidu.baike.lemma.DownloadLemmaTask;
import com.baidu.mobstat.StatService;

public class LemmaToolbarRelative extends RelativeLayout {
	Context mContext;
	private ImageButton mBackButton;
	private ImageButton mForwardButton;
	private Button mShareButton;
	private Button mViewOnlineButton;
	private ImageButton mLemmaOperateButton;
	private ImageButton mLemmaOptionsButton;
	private ImageView mShadeImage;
	LinearLayout mLemmaOptionsLayout;	
	private ToggleButton mSaveNetworkToggle;
	private Button mCancelOptionsButton;
	ImageButton mFontSmallButton;
	ImageButton mFontMediumButton;
	ImageButton mFontLargeButton;
	
	/**
	 * Whether the current lemma is bookmarked; it starts false, so the first tap adds unless
	 * setMyBaikeAdded(true) has been called before.
	 */
	boolean mIsAdded = false;
	public LemmaToolbarRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.widget_lemma_toolbar, this);
		mContext = context;

		mBackButton = (ImageButton) findViewById(R.id.back_button);
		mBackButton.setOnClickListener(backClickListener);
		mForwardButton = (ImageButton) findViewById(R.id.forward_button);
		mForwardButton.setOnClickListener(forwardClickListener);

		mLemmaOperateButton = (ImageButton) findViewById(R.id.lemma_operate_button);
		mLemmaOperateButton.setOnClickListener(operateClickListener);
		
		mLemmaOptionsButton = (ImageButton) findViewById(R.id.lemma_options_button);
		mLemmaOptionsButton.setOnClickListener(optionsClickListener);
		// Starts in the collapsed look; showOptionsLayout swaps this drawable when the panel opens
		// or closes.
		mLemmaOptionsButton.setBackgroundResource(R.drawable.btn_more_operate);

		mShadeImage = (ImageView) findViewById(R.id.shade_image);
		mShadeImage.setOnClickListener(shadeClickListener);
		mShareButton = (Button) findViewById(R.id.share_button);
		mShareButton.setOnClickListener(shareClickListener);
		mViewOnlineButton = (Button) findViewById(R.id.view_online_button);
		mViewOnlineButton.setOnClickListener(onlineClickListener);
		mLemmaOptionsLayout = (LinearLayout) findViewById(R.id.lemma_options_layout);
		PreferenceHelper pref = PreferenceHelper
				.getInstance(this.getContext());		
		// Font size is stored as 1 for small, 2 for medium and 3 for large, with medium as the
		// default. The button for the current size is disabled, so a stored 3 leaves small and
		// medium enabled and large disabled.
		int fontSize = pref.getInt("font_size", 2);		
		
		mSaveNetworkToggle = (ToggleButton)findViewById(R.id.save_network_toggle); 
		mSaveNetworkToggle.setOnClickListener(saveNetworkClickListener);
		// Restores the saved state without running saveNetworkClickListener, since setChecked does
		// not call an OnClickListener.
		mSaveNetworkToggle.setChecked(pref.getBoolean("save_network_mode", false));
		
		mFontSmallButton = (ImageButton)findViewById(R.id.font_small_button);
		mFontSmallButton.setOnClickListener(fontSizeClickListener);
		mFontSmallButton.setEnabled(fontSize != 1);
		
		mFontMediumButton = (ImageButton)findViewById(R.id.font_medium_button);
		mFontMediumButton.setOnClickListener(fontSizeClickListener);
		mFontMediumButton.setEnabled(fontSize != 2);
		
		mFontLargeButton = (ImageButton)findViewById(R.id.font_large_button);
		mFontLargeButton.setOnClickListener(fontSizeClickListener);
		mFontLargeButton.setEnabled(fontSize != 3);
		
		mCancelOptionsButton = (Button) findViewById(R.id.cancel_options_button);
		mCancelOptionsButton.setOnClickListener(cancelOptionsClickListener);
		
		TypedArray a = context.obtainStyledAttributes(attrs, ToolbarStyleable.lemmaToolbar);
		// Index 0 is the first attribute of ToolbarStyleable.lemmaToolbar; when it is absent the
		// toolbar shows share and hides view-online.
		boolean isOfflineComponent = a.getBoolean(0, false);
		a.recycle();
		setOfflineMode(isOfflineComponent);
	}

	/**
	 * 添加或移除书签点击事件监听
	 */
	OnClickListener operateClickListener = new OnClickListener() {
			
		@Override
		public void onClick(View v) {
			// Does nothing unless the host supplies lemma data; mIsAdded picks removing or adding,
			// and the stat event is logged in both cases.
			if (mContext instanceof ILemmaInfo) {
				int lemmaId = ((ILemmaInfo)mContext).getLemmaId();
				int subLemmaId = ((ILemmaInfo)mContext).getSubLemmaId();
				String title = ((ILemmaInfo)mContext).getLemmaTitleDesc();
				if (mIsAdded) {
					removeBookMark(lemmaId, subLemmaId);									
				} else {
					addBookMark(lemmaId, subLemmaId, title);
				}				
				StatService.onEvent(mContext, "toolAddBookMark", "toolAddBookMark");
			}
		}
	};
	
	/**
	 * The shade covers the page behind the open options panel, so a tap outside the panel closes
	 * it.
	 */
	OnClickListener shadeClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			hideSubMenu();
		}
	};

	OnClickListener backClickListener = new OnClickListener() {

		// Relies on the hosting context implementing IWebViewController.
		@Override
		public void onClick(View v) {
			((IWebViewController) getContext()).goBack();
		}
	};

	OnClickListener forwardClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			((IWebViewController) getContext()).goForward();
		}
	};
	
	OnClickListener cancelOptionsClickListener = new OnClickListener() {
		
		@Override
	    public void onClick(View v) {
			showOptionsLayout(false);
		}
	};
	
	OnClickListener optionsClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// A GONE panel opens; any other visibility closes it.
			if (mLemmaOptionsLayout.getVisibility() == View.GONE) {
				showOptionsLayout(true);
			} else {
				showOptionsLayout(false);
			}			
			StatService.onEvent(getContext(), "toolOptions", "toolOptions");
		}
	};
	
	OnClickListener shareClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (mContext instanceof ILemmaInfo) {
				StatService.onEvent(mContext, "toolShare", "toolShare");
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("text/plain");
				String shareSummary = ((ILemmaInfo) mContext).getShareContent();
				// A null summary means there is nothing to send, so a short toast is shown instead
				// of starting the intent.
				if (shareSummary != null) {
					intent.putExtra(android.content.Intent.EXTRA_TEXT,
							shareSummary);
					try {
						mContext.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(mContext, R.string.share_failed,
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(mContext, R.string.share_no_summary,
							Toast.LENGTH_SHORT).show();
				}
			}
			// The panel closes whatever the outcome, including when the host is not an ILemmaInfo.
			hideSubMenu();
		}
	};

	OnClickListener onlineClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (CommonUtil.isInternetConnected()) {
				if (mContext instanceof ILemmaInfo) {
					int lemmaId = ((ILemmaInfo) mContext).getLemmaId();
					int subLemmaId = ((ILemmaInfo) mContext).getSubLemmaId();					
					
					// Only a positive id opens the lemma page, while the download below starts
					// whenever the device is online and passes ACTION_ON_DOWNLOADED_SHOW_TIP as
					// its third argument.
					if (lemmaId > 0) {
						DetailActivity.openLemma(mContext, lemmaId,
								subLemmaId, false);
					}
				}
				DownloadLemmaTask task = new DownloadLemmaTask(mContext
						.getApplicationContext());
				task
						.execute(new Integer[] {
								((ILemmaInfo) mContext).getLemmaId(),
								((ILemmaInfo) mContext).getSubLemmaId(),
								DownloadLemmaTask.ACTION_ON_DOWNLOADED_SHOW_TIP });
			} else {
				Toast.makeText(mContext,
						getResources().getString(R.string.no_network),
						Toast.LENGTH_SHORT).show();
			}
			hideSubMenu();
			StatService.onEvent(mContext, "toolViewOnlineVersion", "toolViewOnlineVersion");
		}
	};

	OnClickListener saveNetworkClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			PreferenceHelper pref = PreferenceHelper
					.getInstance(getContext());
			// By the time onClick runs the ToggleButton has already flipped, so isChecked is the
			// new state. It is saved, then sent to the page as 1 or 0 through configFlow, which
			// needs the host to be a DetailActivity.
			pref.putBoolean("save_network_mode", ((ToggleButton)v).isChecked());				
			((DetailActivity)mContext).runJavaScript("MBK.Client.configFlow(" + (((ToggleButton)v).isChecked() ? 1 : 0) + ")");
			Toast.makeText(getContext(), ((ToggleButton)v).isChecked() ? R.string.save_network_on_tip :
				R.string.save_network_off_tip,
					Toast.LENGTH_SHORT).show();	
		}		
	};

	OnClickListener fontSizeClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			PreferenceHelper pref = PreferenceHelper
					.getInstance(getContext());
			// Each branch enables the other two buttons and stores the chosen size; tapping small
			// stores 1, runs window.MBK.Client.setFontSize(1) and then disables small.
			if (v.getId() == R.id.font_small_button) {
				mFontMediumButton.setEnabled(true);
				mFontLargeButton.setEnabled(true);
				pref.putInt("font_size", 1);
			} else if (v.getId() == R.id.font_medium_button) {
				mFontSmallButton.setEnabled(true);
				mFontLargeButton.setEnabled(true);
				pref.putInt("font_size", 2);
			} else if (v.getId() == R.id.font_large_button) {
				mFontSmallButton.setEnabled(true);
				mFontMediumButton.setEnabled(true);
				pref.putInt("font_size", 3);
			}
			((DetailActivity)mContext).runJavaScript("window.MBK.Client.setFontSize("
				+ pref.getInt("font_size", 2) + ")");
			// Disabled last so the selected size stays unclickable until another size is chosen.
			v.setEnabled(false);
		}		
	};

	/**
	 * Returns true in every path. A null uri from BookmarkManager takes the branch with the
	 * already-added toast, and in both branches the toolbar ends in the added state.
	 */
	final boolean addBookMark(int lemmaId, int subLemmaId, String title) {
		
		BookmarkManager bmManager = new BookmarkManager(mContext.getContentResolver());
		Uri uri = bmManager.addBookmark(lemmaId, subLemmaId, title);
		
		if (uri != null) {
			ContentValues tv = new ContentValues();
			tv.put("state", mContext.getString(R.string.added_bookmark));			
			Toast.makeText(
					mContext, 
					getResources().getString(R.string.add_to_my_baike_success),
					Toast.LENGTH_SHORT).show();
			
			/**
			 * 开启自动缓存且已联网时，落地离线数据
			 */
			if (PreferenceHelper.getInstance(mContext.getApplicationContext()).getBoolean("is_auto_cache_wifi", true)) {
				// Offline data is fetched only when auto-cache is on (default true), the device is
				// online and no DownloadLemmaTask is already running, so repeated adds don't start
				// parallel downloads.
				if (CommonUtil.isInternetConnected() && !DownloadLemmaTask.hasRunningTask()) {
					DownloadLemmaTask task = new DownloadLemmaTask(mContext.getApplicationContext());
					task.execute(new Integer[] { lemmaId, subLemmaId });
				}
			}
		} else {
			Toast.makeText(
					mContext, 
					getResources().getString(R.string.add_to_my_baike_already),
					Toast.LENGTH_SHORT).show();
		}
		setMyBaikeAdded(true);
        return true;
	}
	/**
	 * Returns the manager's result; the state and toast change only on success, so a failed remove
	 * leaves the button showing added.
	 */
	final boolean removeBookMark(int lemmaId, int subLemmaId) {
		boolean result = (new BookmarkManager(mContext.getContentResolver())).removeBookmark(lemmaId, subLemmaId);		
		if (result) {
			setMyBaikeAdded(false);			
			Toast.makeText(mContext,
					getResources().getString(R.string.remove_from_my_baike_success),
					Toast.LENGTH_SHORT).show();
		}
		return result;
	}
	
	/**
	 * Keeps the shade, the panel and the options button background in step; the open and close
	 * paths in this class all go through here.
	 */
	final void showOptionsLayout(boolean show) {	
		mShadeImage.setVisibility(show ? View.VISIBLE : View.GONE);
		mLemmaOptionsLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		if (!show) {
			mLemmaOptionsButton.setBackgroundResource(R.drawable.btn_more_operate);
		} else {
			mLemmaOptionsButton.setBackgroundResource(R.drawable.btn_more_operate_pressed);
		}
	}
	
	public void hideSubMenu() {
		showOptionsLayout(false);
	}

	/**
	 * Sets both the flag read by the bookmark button and its icon; it is public so the host can
	 * set the initial state.
	 */
	public void setMyBaikeAdded(boolean isAdded) {
		mIsAdded = isAdded;
		mLemmaOperateButton.setBackgroundResource(isAdded ? R.drawable.btn_added_mybaike : R.drawable.btn_addto_mybaike);
	}
	
	/**
	 * Share and view-online never show together: offline mode shows view-online, and online mode
	 * shows share.
	 */
	public void setOfflineMode(boolean isOfflineMode) {		
		mShareButton.setVisibility(isOfflineMode ? View.GONE : View.VISIBLE);
		mViewOnlineButton.setVisibility(isOfflineMode ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Web容器接口
	 */
	public static interface IWebViewController {
		void goBack();

		void goForward();
	}

	/**
	 * Implemented by the hosting context to give the toolbar the current lemma's ids, share text
	 * and bookmark title.
	 */
	public static interface ILemmaInfo {
		/**
		 * 获取 LemmaId
		 */
		int getLemmaId();
		
		/**
		 * 子词条id
		 */
		int getSubLemmaId();
		
		/**
		 * 获取分享的 Summary 内容
		 */
		String getShareContent();

		/**
		 * 获取新建收藏的标题
		 */
		String getLemmaTitleDesc();
	}
}
