package com.baidu.kc.widget.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Gives full-span items the whole row and maps other positions to the real list before asking for their span size.
 */

public class HeaderAwareSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * Span sizes are looked up from this view, so they follow its full-span and item-type state.
     */
    public final VSRecyclerView recyclerView;

    public final GridLayoutManager layoutManager;

    public HeaderAwareSpanSizeLookup(VSRecyclerView recyclerView, GridLayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // Full-span positions take the whole row whatever the provider says.
        if (recyclerView.isFullSpanPosition(position)) {
            return layoutManager.getSpanCount();
        }
        // Without a provider every other item takes one span. Otherwise the provider gets the
        // position after toRealPosition.
        return VSRecyclerView.getSpanSizeProvider(recyclerView) == null ? 1 : VSRecyclerView.getSpanSizeProvider(recyclerView)
                .getSpanSize(VSRecyclerView.ItemTypeChecker.toRealPosition(VSRecyclerView.getItemTypeChecker(recyclerView),position));
    }
}
