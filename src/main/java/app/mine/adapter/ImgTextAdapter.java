/*
 * Renders article rows by inflating a data-bound layout and pushing each ImgTextItemViewModel into
 * that row's binding. The view holder keeps only the root view, and the binding is looked up from
 * it on each bind.
 */
package app.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.user.mine.ImgTextItemViewModel;

import app.databinding.ArticleItemBinding;
import app.ui.recycler.ItemProvider;

public class ImgTextAdapter extends ItemProvider {


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Both casts assume the holder was created by onCreateViewHolder here and the item is an
        // ImgTextItemViewModel; anything else throws ClassCastException.
        bindItem((ArticleViewHolder) holder, (ImgTextItemViewModel) item);
    }

    @Override
    @NonNull
    public ArticleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // attachToRoot is false because RecyclerView adds the row itself.
        ArticleItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_mine_item_article, root, false);
        return new ArticleViewHolder(binding.getRoot());
    }


    public void bindItem(@NonNull ArticleViewHolder holder, @NonNull ImgTextItemViewModel item) {
        ArticleItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.setViewModel(item);
            // Applies the new view model immediately, so a recycled row does not show the previous
            // item until the next frame.
            binding.executePendingBindings();
        }
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {

        public ArticleViewHolder(View itemView) {
            super(itemView);
        }
    }

}
