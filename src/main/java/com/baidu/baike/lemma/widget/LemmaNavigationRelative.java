/*
 * Implements a navigation bar view that inflates its own four buttons and routes their clicks to
 * the hosting Context through the two interfaces declared at its end. INavigationBarHelper shows
 * or hides the search bar and the more-tools panel. ILemmaInfo supplies the ids and title of the
 * current lemma. The add button toggles a bookmark through BookmarkManager depending on mIsAdded,
 * which setMyBaikeAdded keeps in step with the button's drawable. mIsAdded starts false, so until
 * setMyBaikeAdded is called a click takes the add branch.
 */
package com.baidu.baike.lemma.widget;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.android.util.CommonUtil;
import com.baidu.baike.R;
import com.baidu.baike.common.ActivityHelper;
import com.baidu.baike.common.statics.BdStatisticsService;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.baike.home.BookmarkManager;
import com.baidu.baike.lemma.DownloadLemmaTask;
import com.baidu.baike.lemma.dao.LemmaInfo;
import com.baidu.mobstat.StatService;

public class LemmaNavigationRelative extends RelativeLayout {

  /**
   * Drives the add button's toggle; within this class it changes only through setMyBaikeAdded.
   */
  boolean mIsAdded = false;
  Context mContext;
  private ImageButton mSearchButton;
  private ImageButton mAddBaikeButton;
  private ImageButton mMoreOpButton;

  private ImageButton mHomeButton;

  public LemmaNavigationRelative(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflates widget_navigation_bar with this view as root, so the findViewById calls below
    // search the inflated buttons.
    this.inflate(context, R.layout.widget_navigation_bar, this);
    mContext = context;

    mSearchButton = (ImageButton) findViewById(R.id.search_button);
    mSearchButton.setOnClickListener(searchClickListener);

    mAddBaikeButton = (ImageButton) findViewById(R.id.lemma_add_baike_button);
    mAddBaikeButton.setOnClickListener(operateClickListener);

    mMoreOpButton = (ImageButton) findViewById(R.id.lemma_more_op);
    mMoreOpButton.setOnClickListener(moreToolsClickListener);

    mHomeButton = (ImageButton) findViewById(R.id.home_button);
    mHomeButton.setOnClickListener(homeClickListener);

  }

  OnClickListener searchClickListener = new OnClickListener() {

      @Override
      public void onClick(View v) {
        // The search, home and add listeners each hide the more-tools panel first when the host
        // implements INavigationBarHelper.
        if (mContext instanceof INavigationBarHelper) {
          ((INavigationBarHelper) mContext).setMoreToolsVisiable(false);
        }

        ((INavigationBarHelper) getContext()).setSearchBarVisiable(true);

      }
  };

  OnClickListener homeClickListener = new OnClickListener() {

      @Override
      public void onClick(View v) {
        if (mContext instanceof INavigationBarHelper) {
          ((INavigationBarHelper) mContext).setMoreToolsVisiable(false);
        }

        // Home closes every lemma detail Activity through the shared ActivityHelper rather than
        // starting a new screen.
        ActivityHelper.getInstance().finishAllLemmaDetailActivity();
      }
  };

  OnClickListener operateClickListener = new OnClickListener() {

      @Override
      public void onClick(View v) {
        if (mContext instanceof INavigationBarHelper) {
          ((INavigationBarHelper) mContext).setMoreToolsVisiable(false);
        }

        // 开关，添加到我的百科
        if (mContext instanceof ILemmaInfo) {

          int lemmaId = ((ILemmaInfo) mContext).getLemmaId();
          int subLemmaId = ((ILemmaInfo) mContext).getSubLemmaId();
          String title = ((ILemmaInfo) mContext).getLemmaTitleDesc();
          // Without a title nothing is added or removed, though the statistics event below still
          // fires.
          if (title != null) {
            // Example: with mIsAdded true the bookmark is removed, and the button flips only if
            // the removal succeeds; with false it is added, after a click_offline action is
            // logged.
            if (mIsAdded) {
              removeBookMark(lemmaId, subLemmaId);
            } else {
              BdStatisticsService statisticsService = BdStatisticsService.getInstance();
              statisticsService.addAct("clk", "actname", "click_offline");
              addBookMark(lemmaId, subLemmaId, title);
            }
          }
          StatService.onEvent(mContext, "toolAddBookMark", "toolAddBookMark");
        }
      }
  };

  // 更多操作按钮
  OnClickListener moreToolsClickListener = new OnClickListener() {

      @Override
      public void onClick(View v) {
        if (mContext instanceof INavigationBarHelper) {
          ((INavigationBarHelper) mContext).setMoreToolsVisiable(true);
          StatService.onEvent(mContext, "toolAddBookMark", "toolAddBookMark");
        }

      }
  };

  final boolean addBookMark(int lemmaId, int subLemmaId, String title) {
    BookmarkManager bmm = new BookmarkManager(mContext.getContentResolver());
    // A null Uri is treated as the lemma already being bookmarked; both outcomes end with the
    // button in the added state.
    Uri uri = bmm.addBookmark(lemmaId, subLemmaId, title);
    if (uri != null) {
      ContentValues values = new ContentValues();
      values.put("state", mContext.getString(R.string.added_bookmark));

      Toast.makeText(mContext, getResources().getString(R.string.add_to_my_baike_success),
              Toast.LENGTH_SHORT).show();

      PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(mContext.getApplicationContext());
      boolean isAutoCacheWifi = preferenceHelper.getBoolean("is_auto_cache_wifi",
              true);
      // Auto download needs the is_auto_cache_wifi preference, which defaults to true when unset,
      // and a network connection; while another DownloadLemmaTask is running, no new one starts.
      if (isAutoCacheWifi && CommonUtil.isInternetConnected()) {
        // Auto download lemma.
        if (!DownloadLemmaTask.hasRunningTask()) {
          // Uses the application context, which outlives the Activity hosting this view.
          new DownloadLemmaTask(mContext.getApplicationContext()).execute(lemmaId, subLemmaId);
        }
      }
    } else {
      Toast.makeText(mContext, getResources().getString(R.string.add_to_my_baike_already),
              Toast.LENGTH_SHORT).show();
    }
    setMyBaikeAdded(true);
    return true;
  }

  final boolean removeBookMark(int lemmaId, int subLemmaId) {
    BookmarkManager bmm = new BookmarkManager(mContext.getContentResolver());
    // On failure nothing changes: mIsAdded and the button stay in the added state and no toast is
    // shown.
    boolean ret = bmm.removeBookmark(lemmaId, subLemmaId);
    if (ret) {
      setMyBaikeAdded(false);
      Toast.makeText(mContext, getResources().getString(R.string.remove_from_my_baike_success),
              Toast.LENGTH_SHORT).show();
    }
    return ret;
  }

  public void setMyBaikeAdded(boolean isAdded) {
    mIsAdded = isAdded;
    // The drawable is the only visible sign of the state, so it is set together with the flag.
    mAddBaikeButton.setBackgroundResource(isAdded ? R.drawable.btn_added_mybaike
            : R.drawable.btn_addto_mybaike);
  }




    public interface INavigationBarHelper {
    public void setMoreToolsVisiable(boolean isVisable);
    public void setSearchBarVisiable(boolean isVisable);
  }

  /**
   * Implemented by the hosting Context; the add listener reads the ids and title from it on each
   * click.
   */
  public interface ILemmaInfo {
    int getLemmaId();

    int getSubLemmaId();

    String getLemmaTitleDesc();

    String getShareContent();

    LemmaInfo getLemmaInfo();
  }
}
