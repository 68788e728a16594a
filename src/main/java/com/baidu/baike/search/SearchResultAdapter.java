/*
 * Binds a list of string maps, one per search hit, to rows built from the search_result_item
 * layout. Each row shows the HTML-unescaped "title" and "summary" and an offline marker when
 * "hasOffline" parses as true. getView builds a ListItemHolder once per new row and stores it as
 * the row's tag, so recycled rows skip the view lookups and only get refilled by setHolderContent.
 * The list passed in is kept by reference, so changes to it appear after notifyDataSetChanged.
 */
package com.baidu.baike.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.baike.common.util.StringEscapeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchResultAdapter extends BaseAdapter
{

	private LayoutInflater mLayout;
	private ArrayList<HashMap<String, String>> mData;

	public SearchResultAdapter(Context context, ArrayList<HashMap<String, String>> data)
	{
		mLayout = LayoutInflater.from(context);
		mData = data;
	}

	private void setHolderContent(ListItemHolder holder, int position)
	{
		// Boolean.parseBoolean gives false for a missing key or any text other than "true" in any
		// case, so the marker is hidden by default.
		boolean hasOfflineBoo = Boolean.parseBoolean(mData.get(position).get("hasOffline"));  //判断是否已经下载了离线包
		holder.offlineImage.setVisibility(hasOfflineBoo ? View.VISIBLE : View.GONE); //如果有，打开离线标示

		String titleUnescape = StringEscapeUtils.unescapeHtml(mData.get(position).get("title"));  //条目的标题
		String summaryUnescape = StringEscapeUtils.unescapeHtml(mData.get(position).get("summary")); //条目的摘要 

		// A null is shown as empty text so that a recycled row never keeps the previous item's
		// title or summary.
		holder.titleText.setText(titleUnescape == null ? "" : titleUnescape);
		holder.summaryText.setText(summaryUnescape == null ? "" : summaryUnescape);
	}

	@Override
	public int getCount()
	{
		// A null list counts as zero rows, so the list never asks getItem or getView for a
		// position.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public HashMap<String, String> getItem(int position)
	{
		return mData.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		String lemmaId = getItem(position).get("lemmaId");
		// "lemmaId" must be a decimal number or empty (a result without a lemma id, given -1); a
		// missing or non-numeric value throws NumberFormatException.
		return "".equals(lemmaId) ? -1 : Long.parseLong(lemmaId);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ListItemHolder holder;
		if (convertView == null)
		{
			holder = new ListItemHolder();
			// With a null parent the layout's root layout_ attributes are not applied, and the
			// list view supplies its own layout params.
			convertView = mLayout.inflate(R.layout.search_result_item, null);
			holder.offlineImage = (ImageView) convertView.findViewById(R.id.ico_offline_imageview);
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.summaryText = (TextView) convertView.findViewById(R.id.summary);
			setHolderContent(holder, position);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ListItemHolder) convertView.getTag();
			setHolderContent(holder, position);
		}

		return convertView;
	}

	@Override
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
	}

	/**
	 * Cached child views of one row, kept in the row's tag between recycles.
	 */
	public final class ListItemHolder
	{
		public TextView titleText;
		public TextView summaryText;
		public ImageView offlineImage;
	}

}
