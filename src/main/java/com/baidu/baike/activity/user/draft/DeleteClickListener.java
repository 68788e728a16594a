package com.baidu.baike.activity.user.draft;

import android.view.View;

import com.baidu.baike.common.db.entity.Draft;

/** A draft row's delete button: the provider's listener deletes the row's draft. */
public class DeleteClickListener implements View.OnClickListener {
    private final DraftProvider mProvider;
    private final DraftProvider.DraftHolder mHolder;
    private final Draft mDraft;

    public DeleteClickListener(DraftProvider provider, DraftProvider.DraftHolder holder, Draft draft) {
        mProvider = provider;
        mHolder = holder;
        mDraft = draft;
    }

    @Override
    public void onClick(View v) {
        if (mProvider.mListener != null) {
            mProvider.mListener.onDelete(mHolder.getAdapterPosition(), mDraft);
        }
    }
}
