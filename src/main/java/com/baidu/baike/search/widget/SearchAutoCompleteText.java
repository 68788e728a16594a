/*
 * Extends the search bar's auto-complete box so its drop-down takes the box width and nearly the
 * full screen height. While SearchBar.mHistory is set, it also shows a clear-history button as a
 * footer of the drop-down list. The platform class keeps its list and adapter private, so
 * getDropDownList and getListAdapter reach them by reflection and return null on failure. A back
 * key press while the popup shows first hides an active soft keyboard; otherwise it asks a hosting
 * context that implements SearchBar.InputMode to leave input mode. Several platform calls are
 * wrapped so that their exceptions are printed instead of thrown.
 */
package com.baidu.baike.search.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.baike.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SearchAutoCompleteText extends AutoCompleteTextView
{
	/**
	 * Screen size recorded by the last instance built through the two-argument constructor, shared
	 * statically; SuggestionAdapter sizes its rows to width, which stays 0 until such an instance
	 * exists.
	 */
	public static int width = 0;
	public static int height = 0;

	View mfootview;
	Button mcleanhistoryBtn = null;
	SearchBar mSearchBar = null;

	View.OnClickListener mClearHistoryListener;

	/**
	 * The button reads this listener at click time, so it may be set before or after the footer is
	 * shown.
	 */
	public void setClearHistoryListener(View.OnClickListener listener)
	{
		this.mClearHistoryListener = listener;

	}

	public SearchAutoCompleteText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();

		// One footer view per instance, reused by every drop-down shown from this box.
		mfootview = LayoutInflater.from(context).inflate(R.layout.btn_cleanhistory, null);
		mcleanhistoryBtn = (Button) mfootview.findViewById(R.id.cleanhistorybtn);
		mcleanhistoryBtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				if (mClearHistoryListener != null)
				{
					mClearHistoryListener.onClick(v);
				}

			}
		});

	}

	/**
	 * Unlike the two-argument constructor, this one creates no footer and leaves width and height
	 * unchanged.
	 */
	public SearchAutoCompleteText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

	}

	@Override
	public void dismissDropDown()
	{
		try
		{
			super.dismissDropDown();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// Reads the drop-down list through reflection; the private field differs by platform version
	public ListView getDropDownList()
	{
		ListView dropDownList = null;
		try
		{
			// Any failure, such as a field name absent on a given platform build, is printed and
			// gives null, which showDropDown checks before touching the list.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			{
				Field field = AutoCompleteTextView.class.getDeclaredField("mDropDownList");
				field.setAccessible(true);
				dropDownList = (ListView) field.get(this);
			}
			else
			{
				Field field = AutoCompleteTextView.class.getDeclaredField("mPopup");
				field.setAccessible(true);
				Object listPopup = field.get(this);
				Method getListViewMethod = listPopup.getClass().getMethod("getListView");
				dropDownList = (ListView) getListViewMethod.invoke(listPopup);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return dropDownList;
	}

	public ListAdapter getListAdapter()
	{
		ListAdapter adapter = null;

		try
		{
			// The adapter is read from the private field the same way, null when reflection fails.
			Field field = AutoCompleteTextView.class.getDeclaredField("mAdapter");
			field.setAccessible(true);
			adapter = (ListAdapter) field.get(this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return adapter;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (isPopupShowing())
			{
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null && imm.isActive()) {
                    // Returning here skips exiting input mode, the superclass handling and the
                    // pre-IME listener for this key press.
                    return imm.hideSoftInputFromWindow(getWindowToken(), 0);
                }
			}
			if (getContext() instanceof SearchBar.InputMode)
			{
				((SearchBar.InputMode) getContext()).exitInputMode();
			}
		}

		// The listener is told after the superclass has handled the key, and its own handling
		// cannot change the returned result.
		boolean b = super.onKeyPreIme(keyCode, event);
		if (mOnKeyPreImeListener != null)
		{
			mOnKeyPreImeListener.onKeyPreIme(keyCode, event);
		}

		return b;
	}

	public interface OnKeyPreImeListener
	{
		public void onKeyPreIme(int keyCode, KeyEvent event);
	}

	OnKeyPreImeListener mOnKeyPreImeListener = null;

	public void setOnKeyPreImeListener(OnKeyPreImeListener listener)
	{
		mOnKeyPreImeListener = listener;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus)
	{
		try
		{
			super.onWindowFocusChanged(hasWindowFocus);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void showDropDown()
	{
		try
		{
			super.showDropDown();

			// The sizes are applied after super.showDropDown; the height is the screen height less
			// 100 pixels, so an 800-pixel screen gives 700.
			setDropDownWidth(this.getWidth());

			setDropDownHeight(height - 100);
			ListView dropdown = getDropDownList();

			if (dropdown != null)
			{
				dropdown.setDivider(null);
				if (SearchBar.mHistory)
				{

					// Checking the footer count keeps repeated shows from adding the footer twice;
					// the adapter is then set again so that the list is rebuilt with the footer
					// included.
					if (dropdown.getFooterViewsCount() == 0)
					{
						dropdown.addFooterView(mfootview);
						dropdown.setAdapter(getListAdapter());

					}

				}
				else
				{
					// Outside history mode the footer is taken off, so network suggestions show
					// without the clear button.
					if (dropdown.getFooterViewsCount() > 0)
					{
						dropdown.removeFooterView(mfootview);

					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}
}
