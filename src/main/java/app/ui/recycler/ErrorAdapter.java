/*
 * Item provider for rows of type "type_error". It inflates the error layout, and each holder finds
 * its reload button and error text. The reload button gets a DelegateClickListener built from the
 * holder, and the holder's handleClick passes clicks on to the adapter's clickListener when one is
 * set. Binding does nothing here; bindErrorHolder is the place to fill errorText for an item.
 */
package app.ui.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.toolbar.ResourceIds;

/**
 * 报错的适配器
 */
public class ErrorAdapter extends ItemProvider {

    public View.OnClickListener clickListener;

    public ErrorAdapter() {
        // Passes the single type key this provider serves.
        super(new String[]{"type_error"});
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ErrorHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to parent itself.
        final View itemView = inflater.inflate(ResourceIds.LayoutIds.layout_recyclerview_adapter_error, parent, false);
        return new ErrorHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The cast holds because onCreateViewHolder only ever returns ErrorHolder.
        bindErrorHolder((ErrorHolder) holder,item);
    }

    public void bindErrorHolder(@NonNull ErrorHolder holder, @NonNull Object item) {

    }

    /**
     * A non-static inner class, so handleClick reads the adapter's current clickListener at click
     * time, and a listener set after holders exist still takes effect.
     */
    public class ErrorHolder extends RecyclerView.ViewHolder{
        public Button reloadButton;
        public TextView errorText;
        public ErrorHolder(View view){
            super(view);
            reloadButton = (Button) view.findViewById(ResourceIds.IdRes.btn_reload);
            errorText = (TextView) view.findViewById(ResourceIds.IdRes.text_error_content);
            reloadButton.setOnClickListener(new DelegateClickListener(this));
        }

        public void handleClick(View v) {
            // Clicks made while no listener is set are dropped.
            if(clickListener != null){
                clickListener.onClick(v);
            }
        }
    }
}
