/*
 * Shows an item's j() and o() texts in a two-text row with no switch, inflated once in the
 * constructor. It implements ListenerHolder so callers can treat it like JaldeTraItemView, but it
 * ignores any listener.
 */
package jaldetra.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.poly.widget.I;

import app.resource.ids.AppResources;
import androidx.annotation.NonNull;

public class RandomMarketItemView extends FrameLayout implements ListenerHolder {


    private TextView titleView;
    private TextView subtitleView;

    public RandomMarketItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * A null item is ignored and the previous texts stay; unlike JaldeTraItemView, the row is
     * not hidden.
     */
    public void setItem(I item) {
        if (item == null) {
            return;
        }
        String title = item.j();
        String subtitle = item.o();

        // The null checks cover a layout without these ids, where findViewById returns null.
        if (titleView != null) {
            titleView.setText(title);
        }
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
        }
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(AppResources.LayoutRes2.poly_view_random_marekt, this, true);
        titleView = findViewById(AppResources.IdRes2.poly_random_market_title);
        subtitleView = findViewById(AppResources.IdRes2.poly_random_market_subtitle);
    }

    @Override
    public void setListener(JaldeTraItemView.ItemListener listener) {
        // This view has no switch, so it reports nothing
    }
}
