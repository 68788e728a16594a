/*
 * Supplies one grid cell per string in keys. Position 11 gets an image cell and every other
 * position gets a text cell. Each new cell keeps its looked-up child view in a holder stored as
 * the view's tag, so a recycled view skips findViewById. getView builds or reuses the view, then
 * writes keys[position] into text cells; position 9 also gets a background chosen when the cell is
 * first inflated.
 */
package app.ui.keyboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.mini.core.R;

/**
 * Keyboard layout adapter.
 */
public class KeyboardGridAdapter extends BaseAdapter {

    /**
     * 删除
     */
    public final static int deleteKeyIndex = 11;

    /**
     * Position whose background depends on whether its key string is empty.
     */
    public final static int specialKeyIndex = 9;

    /**
     * Caches the key label view of a text cell so rebinding needs no lookup.
     */
    public final static class TextHolder {
        public TextView text;
    }

    /**
     * Caches the icon view of the image cell at deleteKeyIndex.
     */
    public final static class ImageHolder {
        public ImageView image;
    }

    public Context context;
    /**
     * Cell labels by position; getCount returns its length, so a 12-key grid needs twelve entries.
     */
    public String[] keys;

    public KeyboardGridAdapter(Context context, @NonNull String[] keys) {
        this.context = context;
        this.keys = keys;
    }

    @Override
    public int getCount() {
        return keys.length;
    }

    @Override
    public Object getItem(int position) {
        return keys[position];
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are only unique within one keys array.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        Object holder;
        // Inflation and background styling happen only for fresh views; a recycled view keeps
        // whatever holder and background it was built with.
        if (view == null) {
            if (position == deleteKeyIndex) {    //显示删除按钮
                view = View.inflate(context, R.layout.aiapps_keyboard_img_item, null);
                ImageHolder imageHolder = new ImageHolder();
                imageHolder.image = view.findViewById(R.id.delete_key_img_view);
                holder = imageHolder;
            } else {
                view = View.inflate(context, R.layout.aiapps_keyboard_text_item, null);
                TextHolder textHolder = new TextHolder();
                textHolder.text = view.findViewById(R.id.key_text_view);
                holder = textHolder;
                // An empty label at position 9 gives a flat colour; a non-empty one gives a
                // selector that reacts to presses.
                if (position == specialKeyIndex) {
                    //字符为空时，使用默认样式
                    if (TextUtils.isEmpty(keys[9])) {
                        view.setBackgroundColor(context.getResources().getColor(R.color.aiapps_keyboard_non_number_item_background_normal));
                    } else {
                        view.setBackgroundResource(R.drawable.aiapps_keyboard_non_number_item_selector);
                    }
                }
            }
            // The holder goes on the tag here so the else branch can recover it on reuse.
            view.setTag(holder);
        } else {
            holder = view.getTag();
        }
        // The image cell has no label, so only text holders are rebound, and they take the current
        // keys entry.
        if (position != deleteKeyIndex && holder instanceof TextHolder) {
            TextHolder textHolder = (TextHolder) holder;
            textHolder.text.setText(keys[position]);
        }
        return view;
    }

}
