package com.baidu.kc.widget.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.recycler.ItemProvider;
import app.ui.recycler.ItemProviderPool;
import app.widget.footer.LoadMoreFooter;

/**
 * The list wraps its adapter between the refresh header and the load-more footer, binds each item
 * through the provider registered for its type, and asks for more when scrolled to the end while
 * there is more.
 */
@RunWith(RobolectricTestRunner.class)
public class VSRecyclerViewTest {

    /** Rows of plain text. */
    static class TextProvider extends ItemProvider<String, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull String data) {
            ((TextView) holder.itemView).setText(data);
        }
    }

    @Test
    public void bindsItemsBetweenHeaderAndFooterAndLoadsMoreAtTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VSRecyclerView list = new VSRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        VSRecyclerAdapter<String> adapter = new VSRecyclerAdapter<>();
        adapter.register(ItemProviderPool.TYPE_SINGLE_MODEL, new TextProvider());
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            items.add("词条 " + i);
        }
        adapter.setItems(items, true);
        list.setAdapter(adapter);
        List<String> asked = new ArrayList<>();
        list.setLoadingListener(new VSRecyclerView.PullRefreshListener() {
            @Override
            public void onRefresh() {
                asked.add("refresh");
            }

            @Override
            public void onLoadMore() {
                asked.add("more");
            }
        });
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(adapter, list.getAdapter());
        assertTrue(list.isHeaderOrFooter(0));
        assertEquals(0, list.toDataPosition(1));
        assertEquals("词条 0", ((TextView) list.getLayoutManager().findViewByPosition(1)).getText().toString());

        list.scrollToPosition(31);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(List.of("more"), asked);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("a second request waits for the first", List.of("more"), asked);

        list.loadMoreComplete();
        list.setHasMore(false);
        LoadMoreFooter footer = (LoadMoreFooter) list.getRefreshFooter();
        assertEquals(activity.getString(footer.noMoreLabelRes), footer.hintView.getText().toString());
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertFalse(asked.size() > 1);
    }

    @Test
    public void anAddedItemIsReportedAtTheNewLastRow() {
        VSRecyclerAdapter<String> adapter = new VSRecyclerAdapter<>();
        adapter.setItems(List.of("词条 0"), true);
        List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
                inserted.add(itemCount);
            }
        });

        adapter.addItem("词条 1");

        assertEquals(List.of(1, 1), inserted);
    }

    @Test
    public void aRangeRefreshReportsChangesFromItsStartAndTheRowsAddedOrRemoved() {
        VSRecyclerAdapter<String> adapter = new VSRecyclerAdapter<>();
        adapter.setItems(List.of("词条 0", "词条 1", "词条 2"), true);
        List<String> reported = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                reported.add("changed " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                reported.add("inserted " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                reported.add("removed " + positionStart + " " + itemCount);
            }
        });

        adapter.setItemsWithRange(List.of("词条 0", "词条 1", "词条 2a", "词条 3", "词条 4"), true, 2);
        adapter.setItemsWithRange(List.of("词条 0", "词条 1b"), true, 1);

        assertEquals(List.of("changed 2 1", "inserted 3 2", "changed 1 1", "removed 2 3"), reported);
    }
}
