/*
 * Keeps one pager data item and, when clicked, passes it and the clicked view to PlayActions'
 * static openItem method.
 */
package app.pager.listeners;

import android.view.View;

import com.baidu.eureka.page.play.pagervideo.data.PagerDataItem;

public final class OpenItemClickListener implements View.OnClickListener {
    public PagerDataItem item;

    public OpenItemClickListener(final PagerDataItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        PlayActions.openItem(this.item, v);
    }
}
