package app.ui.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.footer.LoadMoreFooter;
import com.baidu.baike.R;
import com.baidu.kc.network.ItemViewType;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rows go to the provider of their @ItemViewType value; the load-more footer retries on a tap. */
@RunWith(RobolectricTestRunner.class)
public class ItemProviderTest {
    public static class Row {
        @ItemViewType
        public String type;
        public String text;

        Row(String type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    static class TextProvider extends ItemProvider<Row, RecyclerView.ViewHolder> {
        TextProvider() {
            super("text");
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Row data) {
            ((TextView) holder.itemView).setText(data.text);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }
    }

    @Test
    public void rowsGoToTheProviderOfTheirType() {
        Application app = RuntimeEnvironment.getApplication();
        VSRecyclerAdapter<Row> adapter = new VSRecyclerAdapter<>();
        TextProvider provider = new TextProvider();
        adapter.register(provider);
        adapter.addItem(new Row("text", "词条"));
        adapter.addItem(new Row("video", "unknown"));

        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        assertEquals("词条", ((TextView) list.getChildAt(0)).getText().toString());
        assertTrue(adapter.getDelegateForItem(adapter.items.get(1)) instanceof UnregisteredTypeAdapter);
        assertEquals(provider, adapter.getDelegateForItem(adapter.items.get(0)));
        assertEquals(ItemProviderPool.TYPE_SINGLE_MODEL, ItemProviderPool.getItemType("no annotated field"));
    }

    @Test
    public void failedFooterRetriesOnTap() {
        Application app = RuntimeEnvironment.getApplication();
        LoadMoreFooter footer = new LoadMoreFooter(app);
        final int[] loads = {0};
        footer.setLoadMoreListener(new VSRecyclerView.PullRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        footer.setState(5);
        assertEquals(app.getString(R.string.recyclerview_load_more_error), footer.hintView.getText().toString());
        footer.getView().performClick();
        assertEquals(1, loads[0]);
        assertEquals(app.getString(R.string.recyclerview_loading_label), footer.hintView.getText().toString());
        assertEquals(View.VISIBLE, footer.progressBar.getVisibility());

        footer.setState(4);
        footer.getView().performClick();
        assertEquals(1, loads[0]);
    }
}
