package com.baidu.baike.activity.video.submit;

import com.baidu.baike.R;

/** A related word's delete icon: the word leaves the form, and a word can be added again. */
public class RelateWordListener implements VideoSubmitProvider.ItemDeleteListener {
    private final VideoSubmitActivity mActivity;

    public RelateWordListener(VideoSubmitActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onItemDelete(int position) {
        mActivity.relateWords.list.remove(position);
        mActivity.wordAdapter.replaceItems(mActivity.relateWords.list);
        mActivity.mAddTermIv.setImageResource(R.drawable.add_word);
        mActivity.mAddTermIv.setTag(R.drawable.add_word);
    }
}
