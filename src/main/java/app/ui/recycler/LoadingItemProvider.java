/*
 * Supplies the loading row of a recycler list under TYPE_LOADING. It inflates a fixed layout and
 * binds nothing, so each loading item looks the same.
 */
package app.ui.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.toolbar.R;

/**.
 * The Loading item provider.
 */
public class LoadingItemProvider extends ItemProvider {
    public LoadingItemProvider() {
        super(ItemProviderPool.TYPE_LOADING);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // The cast requires a holder made by this provider's onCreateViewHolder.
        bindLoadingView((LoadingViewHolder) holder, data);
    }

    @NonNull
    @Override
    public LoadingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        return new LoadingViewHolder(
                inflater.inflate(R.layout.layout_recyclerview_adapter_loading, parent, false));
    }

    /**
     * Binds nothing; a subclass can override it to fill the holder's views, reached after the cast
     * above.
     */
    public void bindLoadingView(@NonNull LoadingViewHolder holder, @NonNull Object data) {

    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
