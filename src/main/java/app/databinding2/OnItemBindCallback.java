/*
 * Callback taking an item binding, the item's position and the item.
 */
package app.databinding2;

import androidx.annotation.NonNull;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public interface OnItemBindCallback<T> {

    void onItemBind(@NonNull ItemBinding itemBinding, int position, T item);
}
