/*
 * Fetches one page of search results off the main thread and merges it into the owning activity's
 * mData. The first parameter is the URL and the second the mode: 0 replaces the list and 1 appends
 * to it. After parsing, each row is marked hasOffline when it has a bookmark by title or an
 * offline lemma, and then updateContent refreshes the screen. The final block resets the loading
 * views and clears activity.mLoadContentTask whether or not loading worked.
 */
package com.baidu.baike.search;

import android.os.AsyncTask;
import android.view.View;

import com.baidu.android.util.CommonUtil;
import com.baidu.baike.home.BookmarkManager;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchResultActivity$LoadContentTask extends AsyncTask<String, Integer, String> {

	private int type;

    final SearchResultActivity activity;

    SearchResultActivity$LoadContentTask(SearchResultActivity activity) {
        super();
        this.activity=activity;

	}

	/**
	 * strips the highlight tags from a text
	 */
	private String hightLight(String sb) {
		// The alternation removes both tags; for example "<em>Java</em> island" becomes "Java
		// island".
		return sb.replaceAll("<em>|</em>", "");
	}

	@Override
	protected String doInBackground(String... arg0) {
		// Parsed outside the try, so the mode must be a decimal string.
		type = Integer.parseInt(arg0[1]);
		try {
			// Any failure returns null, which onPostExecute treats as a failed load.
			return CommonUtil.getAsString(arg0[0]);
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		boolean loaded = false;
		if (!isCancelled() && result != null && result.length() > 0) {
			try {
				JSONObject json = new JSONObject(result);
				// The list is cleared before total and searchResult are read, so a fresh search
				// replaces earlier rows even when parsing fails later on.
				if (0 == type) {
					activity.mData.clear();
				}
				activity.mTotalPage = json.getInt("total");
				JSONArray arr = json.getJSONArray("searchResult");
				int count = arr.length();
				for (int i = 0; i < count; ++i) {
					HashMap<String, String> map = new HashMap<String, String>();
					String title = arr.getJSONObject(i).optString(
							"title");
					String summary = arr.getJSONObject(i).optString(
							"summary");
					map.put("title", hightLight(title.toString()));
					map.put("summary", hightLight(summary.toString()));
					map.put("lemmaId", arr.getJSONObject(i).optString(
							"lemmaId"));
					activity.mData.add(map);
				}
				//获取每项的离线状态
				BookmarkManager bmm = new BookmarkManager(activity.getContentResolver());
				SQLiteOfflineSearcher osearcher = SQLiteOfflineSearcher.getInstance(activity
						.getApplicationContext());
				int lenL = activity.mData.size();
				for (int i = 0; i < lenL; i++) {
					// Checks the whole list, earlier pages included; a row with an empty lemmaId
					// can only be marked through its bookmark.
					boolean online = bmm.findByTitle(activity.mData.get(i).get("title")) != null
							|| (osearcher != null
									&& !"".equals(activity.mData.get(i).get("lemmaId")) && osearcher
									.hasLemmaItem(Integer.parseInt(activity.mData
											.get(i).get("lemmaId"))));
					if (online) {
						activity.mData.get(i).put("hasOffline","true");
					}
					
				}
				switch (type) {
					case 0:
						activity.mLoad_full.setVisibility(View.GONE);
						break;
					case 1:
						activity.mMore.setVisibility(View.INVISIBLE);
						activity.mLoadMore.setVisibility(View.GONE);
						break;
					default:
						break;
				}

				activity.updateContent();
				loaded = true;

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		activity.mLoad_full.setVisibility(View.GONE);
		// Runs after success or failure. After a failed append (mode 1) the more row shows again
		// for a retry; after a success it stays hidden here until the SEARCH_MORE message queued
		// by updateContent shows it.
		activity.mMore.setVisibility(loaded || 0 == type ? View.INVISIBLE : View.VISIBLE);
		activity.mLoadMore.setVisibility(View.GONE);
		activity.mLoadContentTask = null;
	}

}
