package com.baidu.baike.activity.video.search;

import android.app.Activity;
import android.content.Intent;

import com.baidu.baike.common.net.RecommendWordList;

/**
 * A found word: one with a lemma (lemmaId) is picked and handed back to the screen that asked; a
 * title of several lemmas (lemmaId 0) opens their list, whose pick comes back (request 1100).
 */
public class ProviderItemClickListener implements VideoSearchProvider.ItemClickListener {
    private final VideoSearchActivity mActivity;

    public ProviderItemClickListener(VideoSearchActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onItemClick(RecommendWordList.RecommendWordModel word) {
        if (word.lemmaId == 0) {
            mActivity.startActivityForResult(VideoSearchMultiResultsActivity.createIntent(mActivity,
                    word.lemmaTitle, mActivity.selectedWords), 1100);
        } else {
            mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(VideoSearchActivity.EXTRA_WORD, word));
            mActivity.finish();
        }
    }
}
