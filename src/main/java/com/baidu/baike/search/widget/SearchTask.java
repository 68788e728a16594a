/*
 * Runs a search for the keyword read from an ISuggestion at construction and opens what it finds.
 * In the background it looks for the title in bookmarks and then the offline database when the
 * "is_offline_first" preference is set or there is no connection, returning a found LemmaItem.
 * After a local miss it returns null if offline and otherwise downloads params[0]. On the UI
 * thread a LemmaItem opens the detail screen, while a JSON string opens either the result list
 * ("searchresult") or one lemma by id ("view"). Every path ends by hiding the progress indicator.
 */
package com.baidu.baike.search.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.baidu.android.util.CommonUtil;
import com.baidu.baike.BaikeApp;
import com.baidu.baike.R;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.baike.home.BookmarkManager;
import com.baidu.baike.lemma.DetailActivity;
import com.baidu.baike.lemma.dao.LemmaItem;
import com.baidu.baike.search.SQLiteOfflineSearcher;
import com.baidu.baike.search.SearchResultActivity;

import java.util.List;

import org.json.JSONObject;

public class SearchTask extends AsyncTask<String, Integer, Object>
{

	private Context mContext;
	private String mKeyword;
	private LoadSuggestionTask.ISuggestion mSuggestionView;

	public SearchTask(Context context, LoadSuggestionTask.ISuggestion suggestionView)
	{
		mContext = context;
		mSuggestionView = suggestionView;
		mKeyword = mSuggestionView.getKeyword();
	}

	/**
	 * Bookmarks win over the offline database, and only the first offline result is used; an
	 * exception from the search leaves null.
	 */
	private LemmaItem getOfflineLemmaItem(final Context ctx, String keyword)
	{
		BookmarkManager bookmarkManager = new BookmarkManager(ctx.getContentResolver());
		LemmaItem lemmaItem = bookmarkManager.findByTitle(keyword);

		if (lemmaItem == null)
		{
			final SQLiteOfflineSearcher offlineSearcher = SQLiteOfflineSearcher.getInstance(ctx);
			if (offlineSearcher != null)
			{
				try
				{
					List<LemmaItem> offlineSearchResultList = offlineSearcher.search(keyword, -1, true);

					if (offlineSearchResultList.size() > 0) {
                        lemmaItem = offlineSearchResultList.get(0);
                    }
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return lemmaItem;
	}

	@Override
	protected Object doInBackground(String... params)
	{

		final Context ctx = mContext.getApplicationContext();
		boolean isOfflineFirst = PreferenceHelper.getInstance(mContext).getBoolean("is_offline_first", false);
		// The connection is checked twice: first to decide on a local lookup, then after a local
		// miss, so with offline-first and a connection a miss still goes online.
		if (isOfflineFirst || !CommonUtil.isInternetConnected())
		{
            LemmaItem lemmaItem = getOfflineLemmaItem(ctx, mKeyword);
            if (lemmaItem != null) {
                return lemmaItem;
            }

			if (!CommonUtil.isInternetConnected()) {
                // Null makes onPostExecute only hide the progress, with no error toast.
                return null;
            }
		}

		String resultString = null;
		try
		{
			resultString = CommonUtil.getAsString(params[0]);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// getAsString gives null when the request fails; "" reaches onPostExecute's error toast.
		return resultString == null ? "" : resultString;
	}

	@Override
	protected void onPostExecute(Object object)
	{
		String result;

		// A cancelled task or a null result skips straight to hiding the progress.
		if (!isCancelled() && object != null)
		{
			if (object instanceof LemmaItem)
			{
				final LemmaItem offlineItem = (LemmaItem) object;
				DetailActivity.openLemma(mContext, offlineItem.getId(), offlineItem.getSubId(), true);
			}
			else if (object instanceof String)
			{
				result = (String) object;
				try
				{
					JSONObject resultJsonObj = new JSONObject(result);
					// A response without "type", or text that is not JSON such as the empty string
					// from a failed download, throws into the error toast; any other type value
					// opens nothing.
					if (resultJsonObj.getString("type").equalsIgnoreCase("searchresult"))
					{
						Intent it = new Intent();
						it.setClass(mContext, SearchResultActivity.class);
						it.putExtra("keyWord", mKeyword);
						((Activity) mContext).getApplication();
						BaikeApp.startNewTask(mContext, it);
					}
					else if (resultJsonObj.getString("type").equalsIgnoreCase("view"))
					{
						// A missing or non-numeric "lemmaId" throws and ends in the error toast.
						final int lemmaId = resultJsonObj.getInt("lemmaId");
						DetailActivity.openLemma(mContext, lemmaId, -1, false);
					}
				}
				catch (Exception e)
				{
					Toast.makeText(mContext, R.string.content_error, Toast.LENGTH_SHORT).show();
					// hideProgress is also called after this block, so on an error it runs twice.
					mSuggestionView.hideProgress();
					e.printStackTrace();
				}
			}
		}

		mSuggestionView.hideProgress();
	}
}
