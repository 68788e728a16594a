/*
 * Shows suggestion items in the search box drop-down. Each row is inflated from a layout, with its
 * text in the R.id.item view, a history or network icon chosen by the static SearchBar.mHistory,
 * and an offline icon for positions flagged in the optional hasOffline array. Items live in
 * mObjects; once the filter has run, mOriginalValues holds a separate copy, and add, insert,
 * remove and clear change that copy, so their effect on the rows waits for the next filter run.
 * The filter returns every item whatever is typed. Rows are never recycled and are stretched to
 * SearchAutoCompleteText.width.
 */
package com.baidu.baike.search.widget;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.baike.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SuggestionAdapter<T> extends BaseAdapter implements Filterable
{
	// Does not narrow anything: publishes a copy of all original values
	private class ArrayFilter extends Filter
	{
		protected FilterResults performFiltering(CharSequence constraint)
		{
			FilterResults results = new FilterResults();
			if (mOriginalValues == null)
			{
				synchronized (mLock)
				{
					mOriginalValues = new ArrayList<T>(mObjects);
				}
			}
			synchronized (mLock)
			{
				ArrayList<T> values = new ArrayList<T>(mOriginalValues);
				results.values = values;
				results.count = values.size();
			}
			return results;
		}

		@SuppressWarnings("unchecked")
		protected void publishResults(CharSequence constraint, FilterResults results)
		{
			mObjects = (List<T>) results.values;
			// Zero items invalidate the data set instead of reporting a change.
			if (results.count > 0)
				notifyDataSetChanged();
			else
				notifyDataSetInvalidated();
		}

		private ArrayFilter()
		{
		}

	}
	private int mDropDownResource;

	private ArrayFilter mFilter;
	private LayoutInflater mInflater;
	/**
	 * Guards mOriginalValues between the filter's worker thread and the mutating methods.
	 */
	private final Object mLock = new Object();
	/**
	 * While false, add, insert, remove, clear and sort send no notification; the next
	 * notifyDataSetChanged call sets it back to true.
	 */
	private boolean mNotifyOnChange;
	List<T> mObjects;
	ArrayList<T> mOriginalValues;
	private int mFieldId;
	private Context mContext;

	private int mResource;

	/**
	 * Offline flags by position; a null array, a shorter array or a null entry all count as not
	 * offline.
	 */
	private Boolean[] mHasOffline;

	{
		mFieldId = 0;
		mNotifyOnChange = true;
	}

	public SuggestionAdapter(Context context, int resource)
	{
		init(context, resource, 0, new ArrayList<T>());
	}

	public SuggestionAdapter(Context context, int resource, int textViewResourceId)
	{
		init(context, resource, textViewResourceId, new ArrayList<T>());
	}

	public SuggestionAdapter(Context context, int resource, int textViewResourceId, List<T> list)
	{
		// resource is the row layout; textViewResourceId is the id of the view holding R.id.item,
		// or 0 to search the whole row.
		init(context, resource, textViewResourceId, list);
	}

	/**
	 * Arrays.asList gives a fixed-size list, so with array constructors add, insert, remove and
	 * clear throw UnsupportedOperationException until the filter has run and they work on the
	 * mOriginalValues ArrayList.
	 */
	public SuggestionAdapter(Context context, int resource, int textViewResourceId, T[] objects)
	{
		init(context, resource, textViewResourceId, Arrays.asList(objects));
	}

	public SuggestionAdapter(Context context, int resource, List<T> list)
	{
		init(context, resource, 0, list);
	}

	public SuggestionAdapter(Context context, int resource, T[] objects)
	{
		init(context, resource, 0, Arrays.asList(objects));
	}

	public SuggestionAdapter(Context context, int resource, T[] objects, Boolean[] hasOffline)
	{
		mHasOffline = hasOffline;
		init(context, resource, 0, Arrays.asList(objects));
	}

	/**
	 * The resource id given as textViewResId becomes the row layout, with field id 0, so R.id.item
	 * is looked up in the whole row.
	 */
	public static SuggestionAdapter<CharSequence> createFromResource(Context context, int textArrayResId, int textViewResId)
	{
		CharSequence[] textArray = context.getResources().getTextArray(textArrayResId);
		return new SuggestionAdapter<CharSequence>(context, textViewResId, textArray);
	}

	private View createViewFromResource(int position, ViewGroup parent, int resource)
	{
		// A new row is inflated on every call and any recycled view is ignored; inflating against
		// the parent without attaching gives the AbsListView.LayoutParams that are cast below.
		View view = mInflater.inflate(resource, parent, false);

		// Layouts without the icon view throw here, and the exception is swallowed so the row
		// still shows its text.
		try
		{
			if (SearchBar.mHistory)
			{

				((ImageView) view.findViewById(R.id.suggestion_type_icon)).setImageResource(R.drawable.suggestion_history);
			}
			else
			{

				((ImageView) view.findViewById(R.id.suggestion_type_icon)).setImageResource(R.drawable.suggestion_net);
			}

		}
		catch (Exception e)
		{

		}

		try
		{
			// Every row is newly inflated, so an unflagged row cannot carry a stale offline icon
			// from another item.
			if (hasOffline(position))
			{
				((ImageView) view.findViewById(R.id.suggestion_offline_icon)).setImageResource(R.drawable.icon_suggestion_offline);
			}
		}
		catch (Exception e)
		{

		}

		TextView textView;

		try
		{
			// A ClassCastException, or a missing container view when mFieldId is non-zero, becomes
			// IllegalStateException.
			if (mFieldId == 0)
			{

				textView = (TextView) view.findViewById(R.id.item);
			}
			else
			{
				textView = (TextView) view.findViewById(mFieldId).findViewById(R.id.item);
			}
		}
		catch (Exception e)
		{
			Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
			throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
		}
		T t = getItem(position);
		// CharSequence items keep their styling; other items are shown through toString.
		if (t instanceof CharSequence)
			textView.setText((CharSequence) t);
		else
			textView.setText(t.toString());

		AbsListView.LayoutParams params = (AbsListView.LayoutParams) view.getLayoutParams();
		// Rows take the screen width recorded by SearchAutoCompleteText, 0 if no such box was
		// built.
		params.width = SearchAutoCompleteText.width;
		view.setLayoutParams(params);
		return view;
	}

	private void init(Context context, int resource, int textViewResourceId, List<T> list)
	{
		mContext = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Rows and drop-down rows use the same layout until setDropDownViewResource changes the
		// latter.
		mDropDownResource = mResource = resource;
		mObjects = list;
		mFieldId = textViewResourceId;
	}

	public void add(T t)
	{
		if (mOriginalValues != null)
		{
			synchronized (mLock)
			{
				mOriginalValues.add(t);
				if (mNotifyOnChange)
					notifyDataSetChanged();
			}
		}
		else
		{
			mObjects.add(t);
			if (mNotifyOnChange)
				notifyDataSetChanged();
		}
	}

	public void clear()
	{
		if (mOriginalValues != null)
		{
			synchronized (mLock)
			{
				mOriginalValues.clear();
			}
		}
		else
		{
			mObjects.clear();
		}
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}

	public Context getContext()
	{
		return mContext;
	}

	/**
	 * Counts mObjects, which each filter run replaces.
	 */
	public int getCount()
	{
		return mObjects.size();
	}

	public View getDropDownView(int position, View view, ViewGroup parent)
	{
		return createViewFromResource(position, parent, mDropDownResource);
	}

	public Filter getFilter()
	{
		if (mFilter == null)
			mFilter = new ArrayFilter();
		return mFilter;
	}

	public T getItem(int position)
	{
		// A position past the end returns the first item, so with 3 items position 5 gives item 0;
		// an empty list throws IndexOutOfBoundsException.
		return position < mObjects.size() ? mObjects.get(position) : mObjects.get(0);
	}

	public long getItemId(int position)
	{
		return (long) position;
	}

	public int getPosition(T t)
	{
		return mObjects.indexOf(t);
	}

	public View getView(int position, View view, ViewGroup parent)
	{
		return createViewFromResource(position, parent, mResource);
	}

	public boolean hasOffline(int position)
	{
		if (mHasOffline != null && mHasOffline.length > position && mHasOffline[position] != null)
		{
			return mHasOffline[position].booleanValue();
		}
		return false;
	}

	/**
	 * The index must lie between 0 and the size of whichever list is changed.
	 */
	public void insert(T t, int i)
	{
		if (mOriginalValues != null)
		{
			synchronized (mLock)
			{
				mOriginalValues.add(i, t);
				if (mNotifyOnChange)
					notifyDataSetChanged();
			}
		}
		else
		{
			mObjects.add(i, t);
			if (mNotifyOnChange)
				notifyDataSetChanged();
		}
	}

	/**
	 * Reporting a change also turns automatic notification back on.
	 */
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
		mNotifyOnChange = true;
	}

	public void remove(T t)
	{
		if (mOriginalValues != null)
		{
			synchronized (mLock)
			{
				mOriginalValues.remove(t);
			}
		}
		else
		{
			mObjects.remove(t);
		}
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}

	public void setDropDownViewResource(int i)
	{
		mDropDownResource = i;
	}

	public void setNotifyOnChange(boolean notifyOnChange)
	{
		mNotifyOnChange = notifyOnChange;
	}

	/**
	 * Sorting changes mObjects only, so once the filter has run, its next run restores the order
	 * held in mOriginalValues.
	 */
	public void sort(Comparator<? super T> comparator)
	{
		Collections.sort(mObjects, comparator);
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}
}
