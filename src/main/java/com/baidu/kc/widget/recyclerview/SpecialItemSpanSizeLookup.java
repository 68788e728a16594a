package com.baidu.kc.widget.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Makes special items span the whole row; other items take one span.
 */

public class SpecialItemSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final GridLayoutManager layoutManager;

    public final VSRecyclerView.ItemTypeChecker itemTypeChecker;

    public SpecialItemSpanSizeLookup(VSRecyclerView.ItemTypeChecker checker,GridLayoutManager layout) {
        itemTypeChecker = checker;
        layoutManager = layout;
    }

    /**
     * 对 header、footer 等特殊条目返回整行的 spanSize,否则返回 1
     *
     * @param position position
     * @return spanSize
     */
    @Override
    public int getSpanSize(int position) {
        // Header, footer and refresh-header positions fill the row, so they never share it with
        // normal items.
        if (itemTypeChecker.isHeader(position) || itemTypeChecker.isFooter(position) || itemTypeChecker.isRefreshHeader(position)) {
            return layoutManager.getSpanCount();
        }
        // Every other position gets a fixed single span, with no per-item sizing.
        return 1;
    }
}
