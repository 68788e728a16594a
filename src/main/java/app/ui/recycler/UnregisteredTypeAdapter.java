/*
 * Fallback provider for rows of type "type_unrecognized". Each row is a bare TextView made in
 * code. On bind, the holder's position and the item go to fillErrorText. In debuggable builds, it
 * writes the position, the item's type key from ItemProviderPool, and a reflective recursive dump
 * of the item's fields. In other builds, the TextView is never given text and stays blank.
 */
package app.ui.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.globals.AppGlobals;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

import org.apache.commons.lang3.builder.RecursiveToStringStyle;

public class UnregisteredTypeAdapter extends ItemProvider {

    public UnregisteredTypeAdapter() {
        super(new String[]{"type_unrecognized"});
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindTextHolder((TextHolder) holder, item);
    }

    @NonNull
    @Override
    public TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // No layout is inflated; TextHolder's cast relies on the item view being exactly this
        // TextView.
        TextView textView = new TextView(parent.getContext());
        return new TextHolder(textView);
    }

    /**
     * 填充错误文本
     */
    public void fillErrorText(TextView textView, Object item, int position) {
        if (AppGlobals.isDebuggable) {
            // For position 3, the text begins "[You have a unregister type Position: 3] \n".
            final StringBuilder sb = new StringBuilder("[You have a unregister type Position: ");
            sb.append(position);
            sb.append("] \n");
            // Kept despite @NonNull, since the annotation is not enforced at run time.
            if (item == null) {
                sb.append("[Item is null]");
            } else {
                sb.append("[");
                sb.append("Type is ");
                sb.append(ItemProviderPool.getItemType(item));
                sb.append("] \n");
                sb.append("[");
                // RecursiveToStringStyle also walks the fields of nested objects, so a large
                // object graph gives very long text.
                sb.append(ReflectionToStringBuilder.toString(item, new RecursiveToStringStyle()));
                sb.append("]");
            }
            textView.setText(sb.toString());
        }
    }

    public void bindTextHolder(@NonNull TextHolder holder, @NonNull Object item) {
        // The position comes from getPosition for this holder.
        fillErrorText(holder.textView, item, getPosition(holder));
    }

    public static class TextHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public TextHolder(View itemView) {
            super(itemView);
            // Safe only because onCreateViewHolder passes a TextView as the item view.
            textView = (TextView) itemView;
        }
    }
}
