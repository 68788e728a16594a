/*
 * Holds one pager data item and, on each click, hands that item and the clicked view to
 * ErrorObserver's static click handler.
 */
package app.pager.listeners;

import android.view.View;

import com.baidu.eureka.page.play.pagervideo.data.PagerDataItem;

public final class ItemClickListener implements View.OnClickListener {
    public PagerDataItem item;

    public ItemClickListener(final PagerDataItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ErrorObserver.handleClick(this.item, v);
    }
}
