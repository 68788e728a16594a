/*
 * Updates stored lemmas through BookmarkManager off the UI thread. A positive first argument
 * updates that one lemma; any other value updates all of them. A static isRunning flag is set in
 * onPreExecute and cleared in onPostExecute, and hasRunningTask exposes it. After a single-lemma
 * update with the show-tip action, a toast appears and, if the context is a DetailActivity, that
 * screen closes and reopens the lemma.
 */
package com.baidu.baike.lemma;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.baidu.baike.R;
import com.baidu.baike.home.BookmarkManager;

public class DownloadLemmaTask extends AsyncTask<Integer, Integer, Integer> {
    /**
     * Shared by all instances, so it reflects only whether some task is between its pre- and
     * post-execute steps.
     */
    private static boolean isRunning = false;

    public static int ACTION_ON_DOWNLOADED_SHOW_TIP = 1;

    private Context mAppContext;
    private BookmarkManager bookmarkManager;
    private int mLemmaId;
    private int mSubLemmaId = -1;
    /**
     * 0 means nothing extra; ACTION_ON_DOWNLOADED_SHOW_TIP asks onPostExecute to show the toast
     * and reopen the lemma.
     */
    private int mActionOnDownloaded = 0;

    public DownloadLemmaTask(Context c) {
        mAppContext = c;
        bookmarkManager = new BookmarkManager(c.getContentResolver());
    }

    public static boolean hasRunningTask() {
        return isRunning;
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        int status = 0;
        // Arguments are lemma id, then optional sub-id, then optional action. For example, (123,
        // 4, 1) updates lemma 123, sub 4, and asks for the tip; (0) updates all lemmas.
        if (params[0] > 0) {
            mLemmaId = params[0];
            mSubLemmaId = params.length > 1 ? params[1] : -1;
            if (params.length > 2) {
                mActionOnDownloaded = params[2];
            }
            bookmarkManager.update(mAppContext, mLemmaId, mSubLemmaId, true);
            // A single update always reports 1; the bulk path returns whatever the manager's
            // update gives.
            status = 1;
        } else {
            bookmarkManager.printInfo();
            status = bookmarkManager.update(mAppContext);
        }

        return status;
    }

    @Override
    protected void onPostExecute(Integer status) {
        // 更新单个词条时，弹出Toast提示
        if (mLemmaId > 0
                && mActionOnDownloaded == ACTION_ON_DOWNLOADED_SHOW_TIP) {
                Toast.makeText(mAppContext,  
                        R.string.update_lemma_success, Toast.LENGTH_SHORT).show();
                
                // The constructor's context is reused here as an activity, so the reopen happens
                // only when the task was built with a DetailActivity.
                if(mAppContext instanceof DetailActivity ) {
                    ((DetailActivity)mAppContext).finish();
                    DetailActivity.openLemma(mAppContext, mLemmaId, mSubLemmaId, true);
                }
        }
        
        isRunning = false;
    }

    @Override
    protected void onPreExecute() {
        isRunning = true;
    }


}
