package com.baidu.baike.activity.video.search;

import android.app.Activity;
import android.content.Intent;

import com.baidu.baike.common.net.RecommendWordList;

/** A lemma of the list is picked and handed back to the word search. */
public class MultiResultProviderClickListener implements VideoSearchMultiResultProvider.ResultClickListener {
    private final VideoSearchMultiResultsActivity mActivity;

    public MultiResultProviderClickListener(VideoSearchMultiResultsActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onResultClick(RecommendWordList.RecommendWordModel word) {
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(VideoSearchActivity.EXTRA_WORD, word));
        mActivity.finish();
    }
}
