/*
 * Fetches search suggestions for the keyword read from an ISuggestion when the task is built. In
 * the background it first looks up to 10 titles in the offline database. With no connection it
 * returns the marker "offline" when that lookup found anything; with a connection it downloads the
 * URL given as the first parameter. On the UI thread, onPostExecute turns either the stored
 * offline results or the quoted strings of the downloaded list into an array for
 * onSuggestionDownloadComplete. A null result, as when offline with no matches, delivers nothing.
 */
package com.baidu.baike.search.widget;

import android.content.Context;
import android.os.AsyncTask;

import com.baidu.android.util.CommonUtil;
import com.baidu.baike.common.util.LogUtil;
import com.baidu.baike.lemma.dao.LemmaItem;
import com.baidu.baike.search.SQLiteOfflineSearcher;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class LoadSuggestionTask extends AsyncTask<String, Integer, String>
{
	/**
	 * Contract between this task and the view that shows the suggestions.
	 */
	public interface ISuggestion
	{
		/**
		 * 获取关键字
		 * @return 关键字
		 */
		public String getKeyword();

		/**
		 * 隐藏进度条
		 */
		public void hideProgress();

		/**
		 * 联想完成
		 * @param suggestions 联想到的词条
		 */
		public void onSuggestionDownloadComplete(String[] suggestions);
	}

	private static final String TAG = "LoadSuggestionTask";

	private String mKeyword;

	private Context mContext;

	private ISuggestion mSuggestionView;

	private List<LemmaItem> mOfflineSearchResultList;

	public LoadSuggestionTask(Context context, ISuggestion suggestion)
	{
		mContext = context;
		mSuggestionView = suggestion;
		// The keyword is read once here, so typing after the task is built does not change its
		// query.
		mKeyword = mSuggestionView.getKeyword();

	}

	/**
	 * Collects each double-quoted string whose closing quote is followed by optional whitespace
	 * and a comma or ']'; for ["ab","cd"] the first match stops at the comma giving "ab", the
	 * second at ']' giving "cd". Returns null for null or empty input.
	 */
	public String[] convertToStringArray(String string)
	{
		if (string == null || string.length() == 0)
		{
			return null;
		}

		String[] result = null;
		try
		{
			Pattern pattern = Pattern.compile("\"(.+?)\"(?=\\s*[,\\]])", Pattern.CASE_INSENSITIVE);
			ArrayList<String> resultList = new ArrayList<String>();
			Matcher matcher = pattern.matcher(string);
			while (matcher.find())
			{
				String element = matcher.group(1);
				resultList.add(element);
			}

			int size = resultList.size();
			// No matches leave result null rather than an empty array.
			if (size != 0)
			{
				result = new String[size];
				int i = 0;
				for (String s : resultList)
				{
					result[i] = s;
					i++;
				}
			}

		}
		catch (PatternSyntaxException e)
		{
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected String doInBackground(String... params)
	{

		String resultString = null;

		final SQLiteOfflineSearcher offlineSearcher = SQLiteOfflineSearcher.getInstance(mContext.getApplicationContext());

		if (offlineSearcher != null)
		{

			try
			{
				// An empty keyword skips the lookup; a failed lookup is logged. Either way the
				// list stays null, which the offline branch below treats as no results.
				if (mKeyword.length() > 0) {
                    mOfflineSearchResultList = offlineSearcher.search(mKeyword, 10, false);
                }
			}
			catch (Exception e)
			{
				LogUtil.e(TAG, e.getMessage(), e);
			}

		}

		if (!CommonUtil.isInternetConnected())
		{

			// Only the marker crosses to onPostExecute; the titles stay in
			// mOfflineSearchResultList, written here and read there after the task finishes.
			if (mOfflineSearchResultList != null && mOfflineSearchResultList.size() > 0) {
                resultString = "offline";
            }

		}
		else
		{
			try
			{
				// A failed download is logged and leaves the result null, so nothing is delivered.
				resultString = CommonUtil.getAsString(params[0]);
			}
			catch (Exception e)
			{
				LogUtil.e(TAG, e.getMessage(), e);
			}
		}

		return resultString;

	}

	@Override
	protected void onPostExecute(String result)
	{
		if (isCancelled() || result == null) {
            return;
        }
		try
		{
			String[] arrString;

			if (result.equalsIgnoreCase("offline"))
			{
				arrString = new String[mOfflineSearchResultList.size()];
				for (int i = 0; i < mOfflineSearchResultList.size(); i++)
				{
					arrString[i] = mOfflineSearchResultList.get(i).getTitle();
				}
				mSuggestionView.onSuggestionDownloadComplete(arrString);
			}
			else
			{

				int startIndex;
				// Removing every backslash turns escaped quotes into plain ones, then text before
				// the first '[' is cut; for cb({"s":["a","b"]}) this leaves ["a","b"]}) and yields
				// {"a","b"}, since trailing text is not matched.
				result = result.replace("\\", "");
				startIndex = result.indexOf("[");
				// A response with no '[' gives no callback at all, while a list with no quoted
				// items passes null on.
				if (startIndex >= 0)
				{
					result = result.substring(startIndex);
					arrString = convertToStringArray(result);
					mSuggestionView.onSuggestionDownloadComplete(arrString);
				}
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

}
