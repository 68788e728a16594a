/*
 * Builds the empty-state row of a recycler list: a text, an image and an optional button,
 * registered under TYPE_EMPTY. Callers set resource ids, margins, height, image visibility and a
 * click listener through the constructors or setters. Nothing reaches the views until
 * onBindViewHolder casts the holder and calls bindEmptyView, which copies those fields onto them.
 * Zero or negative ids, margins and height count as unset and leave the inflated layout's values
 * in place. A button click travels through EmptyClickListener to dispatchClick and then to the
 * stored listener, which is read only when the click happens.
 */
package app.ui.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import app.toolbar.R;

public class EmptyItemProvider extends ItemProvider {

    /**
     * Passed straight to the image view's setVisibility on every bind, so it takes View.VISIBLE,
     * INVISIBLE or GONE.
     */
    public int visibility = View.VISIBLE;
    public int textTopMargin;
    // it is height for total-view area
    public int height;
    public int textResId;
    /**
     * Zero hides the button and clears its click listener on bind; a positive id shows the button
     * with this text.
     */
    public int buttonTextResId;
    public int buttonTopMargin;
    public View.OnClickListener clickListener;

    /**
     * Each constructor passes TYPE_EMPTY, so the pool maps that type to this provider.
     */
    public EmptyItemProvider() {
        super(ItemProviderPool.TYPE_EMPTY);
    }

    public EmptyItemProvider(@StringRes int textResId) {
        super(ItemProviderPool.TYPE_EMPTY);
        this.textResId = textResId;
    }

    public EmptyItemProvider(@StringRes int buttonTextResId, @StringRes int textResId) {
        super(ItemProviderPool.TYPE_EMPTY);
        this.buttonTextResId = buttonTextResId;
        this.textResId = textResId;
    }

    public EmptyItemProvider(@StringRes int buttonTextResId, @StringRes int textResId, int buttonTopMargin) {
        super(ItemProviderPool.TYPE_EMPTY);
        this.buttonTextResId = buttonTextResId;
        this.textResId = textResId;
        this.buttonTopMargin = buttonTopMargin;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTextResIds(@StringRes int buttonTextResId, @StringRes int textResId) {
        this.buttonTextResId = buttonTextResId;
        this.textResId = textResId;
    }

    public void setButtonTopMargin(int margin) {
        this.buttonTopMargin = margin;
    }

    public void setImageVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setTextTopMargin(int textTopMargin) {
        this.textTopMargin = textTopMargin;
    }

    public void setTextResId(@StringRes int textResId) {
        this.textResId = textResId;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // The cast requires a holder made by this provider's onCreateViewHolder.
        bindEmptyView((EmptyViewHolder) holder, data);
    }

    @NonNull
    @Override
    public EmptyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new EmptyViewHolder(inflater.inflate(R.layout.layout_recyclerview_adapter_empty, parent, false));
    }

    public void bindEmptyView(@NonNull EmptyViewHolder holder, @NonNull Object data) {
        // Only a positive height overrides the item's layout height; for example setHeight(600)
        // makes the item 600 pixels tall, while 0 keeps the inflated value.
        if (height > 0) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            lp.height = height;
            holder.itemView.setLayoutParams(lp);
        }

        if (textResId > 0) {
            // The text margin is applied only when a text id is set.
            if (textTopMargin > 0) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.getTextView().getLayoutParams();
                lp.topMargin = textTopMargin;
                holder.getTextView().setLayoutParams(lp);
            }
            holder.getTextView().setText(textResId);
        }

        // buttonTopMargin is applied to the image view's top margin, not the button's.
        if (buttonTopMargin > 0) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.getImageView().getLayoutParams();
            lp.topMargin = buttonTopMargin;
            holder.getImageView().setLayoutParams(lp);
        }
        holder.getImageView().setVisibility(visibility);

        if (buttonTextResId > 0) {
            holder.getButton().setText(buttonTextResId);
            holder.getButton().setVisibility(View.VISIBLE);
            // The listener points back to this provider, so a later setClickListener takes effect
            // without rebinding.
            holder.getButton().setOnClickListener(new EmptyClickListener(this));
        } else {
            holder.getButton().setVisibility(View.GONE);
            // Clearing the listener keeps a reused holder from firing a click bound earlier.
            holder.getButton().setOnClickListener(null);
        }
    }

    /**
     * Does nothing when no listener has been set.
     */
    public void dispatchClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public ImageView imageView;
        public Button button;

        /**
         * Looks up the three child views once, when the holder is created, so every later bind
         * reuses them.
         */
        public EmptyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_empty_content);
            imageView = itemView.findViewById(R.id.image_view);
            button = itemView.findViewById(R.id.btn_refresh);
        }

        TextView getTextView() {
            return textView;
        }

        ImageView getImageView() {
            return imageView;
        }

        Button getButton() {
            return button;
        }
    }
}
