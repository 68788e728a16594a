/*
 * Defers a call to updatePageProgress, made on the stored scroll view with the stored
 * RecyclerView, so the call can be posted to run later.
 */
package app.ui.cardlist;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.kc.widget.cardscrollview.CardScrollView;

public final class CardScrollRunnable implements Runnable {

    public CardScrollView scrollView;
    public RecyclerView recyclerView;

    public CardScrollRunnable(CardScrollView scrollView, RecyclerView recyclerView) {
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        scrollView.updatePageProgress(recyclerView);
    }

}
