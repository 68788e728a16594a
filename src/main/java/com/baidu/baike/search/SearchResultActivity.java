/*
 * Shows search results for the keyWord intent extra. onCreate builds the views, then starts a
 * LoadContentTask for page 0 in SEARCH mode; the task fills mData and calls updateContent, which
 * either shows the no-result view with a web-search row or refreshes the list, queues a
 * SEARCH_MORE message and counts the page as loaded. The more row starts another task for
 * mCurrentPage in SEARCH_MORE mode, and once mCurrentPage reaches mTotalPage it is disabled and
 * shows the no-more label. Tapping a row opens DetailActivity, from an offline copy when the
 * preference allows it.
 */
package com.baidu.baike.search;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.util.CommonUtil;
import com.baidu.baike.R;
import com.baidu.baike.base.widget.LoadingTipLinear;
import com.baidu.baike.base.widget.MyProgressBar;
import com.baidu.baike.common.BaikeActivity;
import com.baidu.baike.common.util.AppInfoUtil;
import com.baidu.baike.common.util.DeviceUtil;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.baike.home.BookmarkManager;
import com.baidu.baike.lemma.DetailActivity;
import com.baidu.baike.lemma.dao.LemmaItem;
import com.baidu.baike.more.widget.LoadMoreLinear;
import com.baidu.baike.search.widget.SearchBar;
import com.baidu.mobstat.StatService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * search result page
 */
public class SearchResultActivity extends BaikeActivity implements
		AdapterView.OnItemClickListener {

	private static final int SHOW_TOOL_BAR = 1;

	/**
	 * Sent to the task as the strings "0" and "1"; SEARCH_MORE is also the handler's message code.
	 */
	private final static int SEARCH = 0;
	private final static int SEARCH_MORE = 1;
	SearchResultAdapter mAdapter;
	/**
	 * Shared with the adapter and the task; each map holds title, summary and lemmaId, plus
	 * hasOffline set to true for rows that have an offline copy.
	 */
	ArrayList<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();
	/**
	 * Number of pages loaded so far, which is also the 0-based index of the next page to request.
	 */
	int mCurrentPage = 0;
	int mTotalPage = 0;
	/**
	 * Non-null while a task is running; the task sets it back to null at the end of onPostExecute,
	 * and onDestroy cancels it.
	 */
	SearchResultActivity$LoadContentTask mLoadContentTask;
	LoadingTipLinear mLoadMore;
	MyProgressBar mLoad_full;
	LoadMoreLinear mMore;
	private SearchBar mSearch;
	private ListView mList;
	private View mFooter;
	private View mTouch;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Handled after the current onPostExecute finishes, because updateContent queues
				// this message rather than calling it directly.
				case SEARCH_MORE:
					final String keyWord = getIntent().getStringExtra("keyWord");
					View web = findViewById(R.id.web_search);
					TextView appTv = (TextView) web
							.findViewById(R.id.web_search_tip);
					// A null keyword shows as an empty string; the web-search row only appears for
					// a non-empty one.
					appTv.setText(getString(R.string.web_search, (keyWord == null ? "" : keyWord)));
					if (keyWord != null && keyWord.length() != 0) {
						web.setVisibility(View.VISIBLE);
						web.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent it = new Intent(
										Intent.ACTION_VIEW);
								try {
									// The keyword is GBK-encoded for the query; an encoding error,
									// or no app to handle the view intent, is only logged.
									it.setData(Uri.parse("http://m.baidu.com/s?word="
											+ URLEncoder.encode(keyWord, "GBK")));
									startActivity(it);
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}

							}
						});
					}
					// For example, with a total of 3 the third successful load raises mCurrentPage
					// to 3 before this runs, so the more button is disabled and relabelled.
					if (mCurrentPage >= mTotalPage) {
						mMore.setEnabled(false);
						mMore.showNoMore();
					}
					mMore.setVisibility(View.VISIBLE);
					mAdapter.notifyDataSetChanged();
					break;
				default:
					break;
			}
		}

	};

	/**
	 * compose url
	 * 
	 * @param page
	 *            page number from '0'
	 * @return url
	 */
	final String makeUrl(int page) {
		// The keyword goes into the word parameter as it is, with no encoding at this point; the
		// request also carries the device id, the app version and cuid.
		final String keyWord = getIntent().getStringExtra("keyWord");
		return CommonUtil.buildURL("http://baike.baidu.com/client/searchresult",
				"app=1",
				"uid=" + DeviceUtil.getIMEI(getApplicationContext()),
				"ver=" + AppInfoUtil.getVersionName(getApplicationContext()),
				"cuid=" + DeviceUtil.getCUID(getApplicationContext()),
				"word=" + keyWord,
				"page=" + page);
	}

	/* update ui after load content */
	final void updateContent() {
		// Called by the task after a parse succeeds. An empty mData switches to the no-result
		// view; otherwise the page counts as loaded.
		final String keyWord = getIntent().getStringExtra("keyWord");

		if (mData.size() == 0) {
			View no = findViewById(R.id.no_result);
			TextView tv = (TextView) findViewById(R.id.no_result_title);
			tv.setText("\"" + keyWord + "\"");

			mTouch.setVisibility(View.GONE);
			View app2 = findViewById(R.id.web_search2);

			TextView appTv2 = (TextView) app2.findViewById(R.id.web_search_tip2);
			appTv2.setText(this.getString(R.string.web_search, keyWord));
			if (keyWord != null && keyWord.length() != 0) {
				app2.setVisibility(View.VISIBLE);
				app2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						StatService.onEvent(SearchResultActivity.this, "searchResultGoBaidu", "searchResultGoBaidu");

						Intent it = new Intent(Intent.ACTION_VIEW);
						try {
							it.setData(Uri.parse("http://m.baidu.com/s?word=" + URLEncoder.encode(keyWord, "GBK")));
							startActivity(it);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}

					}
				});
			}
			no.setVisibility(View.VISIBLE);
			mList.setVisibility(View.GONE);
			mSearch.setVisibility(View.VISIBLE);
			mLoad_full.setVisibility(View.GONE);
		} else {
			mAdapter.notifyDataSetChanged();
			// A delay of 0 still puts the message on the queue, so it runs after the task has
			// finished its cleanup.
			mHandler.sendEmptyMessageDelayed(SEARCH_MORE, 0);
			mLoad_full.setVisibility(View.GONE);
			// Incremented only after a successful load, so a failed page is requested again with
			// the same number.
			mCurrentPage++;
		}
	}

	@Override
	protected void initView() {
		mList = (ListView) findViewById(R.id.list);
		mList.setOnItemClickListener(this);
		// add footer
		mFooter = getLayoutInflater().inflate(R.layout.search_result_footer,
				null);
		mList.addFooterView(mFooter, null, false);

		mAdapter = new SearchResultAdapter(this, mData);
		mList.setAdapter(mAdapter);

		mSearch = (SearchBar) findViewById(R.id.search_bar);
		if (mSearch != null) {
			mSearch.setType(3);
		}
		mTouch = findViewById(R.id.touch);
		// Every touch hides the soft keyboard; the touch is consumed only while the no-result view
		// is visible, and otherwise it passes through.
		mTouch.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager imm = (InputMethodManager) getBaseContext()
						.getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				boolean noResult = (findViewById(R.id.no_result)
						.getVisibility() == View.VISIBLE);
				return noResult;
			}
		});
		mMore = (LoadMoreLinear) findViewById(R.id.more_rect);
		mMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// mCurrentPage is the next unloaded page; the more row hides and the loading row
				// shows until the task's onPostExecute resets them.
				String url = makeUrl(mCurrentPage);
				if (url != null) {
					mLoadContentTask = new SearchResultActivity$LoadContentTask(
							SearchResultActivity.this);
					mLoadContentTask.execute(url, Integer.toString(SEARCH_MORE));
					mMore.setVisibility(View.GONE);
					mLoadMore.setVisibility(View.VISIBLE);
				}
				StatService.onEvent(SearchResultActivity.this, "searchResultMore", "searchResultMore");
			}
		});
		mLoadMore = (LoadingTipLinear) findViewById(R.id.loading_more);
		mLoad_full = (MyProgressBar) findViewById(R.id.loading_full);
		mLoad_full.setVisibility(View.VISIBLE);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mSearch.clearDropDownList();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search_result);
		StatService.onEvent(this, "searchResult", "searchResult");
		// The views must exist before the task starts, since its onPostExecute touches them.
		initView();
		mCurrentPage = 0;
		mLoadContentTask = new SearchResultActivity$LoadContentTask(this);
		mLoadContentTask.execute(makeUrl(mCurrentPage),
				Integer.toString(SEARCH));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (mLoadContentTask != null) {
			// A cancelled AsyncTask gets onCancelled instead of onPostExecute, so it no longer
			// touches this activity's views.
			mLoadContentTask.cancel(true);
			mLoadContentTask = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position <= mData.size()) {
			String lemmaId = mData.get(position).get("lemmaId");
			// Rows whose lemmaId is empty or not an integer open nothing; a NumberFormatException
			// is only logged.
			if (lemmaId != null && lemmaId.length() != 0) {
				try {
					int id2 = Integer.valueOf(lemmaId);
					String title = mData.get(position).get("title");
					boolean offlineFirst = PreferenceHelper.getInstance(
							SearchResultActivity.this).getBoolean("is_offline_first", false);
					// The offline path needs both the is_offline_first preference and a row marked
					// hasOffline. A bookmark found by title supplies the id and subId; otherwise
					// the lemma id with subId 0 is used, and both calls pass true as the last
					// argument.
					if (offlineFirst
							&& Boolean.parseBoolean(mData.get(position).get(
									"hasOffline"))) {
						BookmarkManager bmm = new BookmarkManager(
								getContentResolver());

						LemmaItem lemmaItem = bmm.findByTitle(title);
						if (lemmaItem != null) {
							DetailActivity.openLemma(SearchResultActivity.this,
									lemmaItem.getId(), lemmaItem.getSubId(),true);
						} else {
							DetailActivity.openLemma(SearchResultActivity.this,
									id2, 0,true);
						}

					} else {
						DetailActivity.openLemma(SearchResultActivity.this, id2,
								0,false);
					}

				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// handle search key
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			// The search key runs onPrepareOptionsMenu with a null menu; the event still goes to
			// super.
			onPrepareOptionsMenu(null);
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (this.findViewById(R.id.no_result).getVisibility() == View.VISIBLE
				|| mLoad_full.getVisibility() != View.VISIBLE) {

		}
		return true;
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Refreshes the search bar's text each time the page comes back to the front.
		mSearch.updateText();
	}

}
