/*
 * Binds article rows in a recycler list by inflating a data-bound layout and filling it from a
 * SpecialItemViewModel. onBindViewHolder casts the generic holder and item and hands them to
 * bindArticle, so this provider must only receive ArticleViewHolder instances and
 * SpecialItemViewModel items. Otherwise the cast throws ClassCastException. Pinned rows get an
 * icon span in front of the title, and the icon depends on the tag's title.
 */
package app.selsarix.special.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;

import app.databinding.SpecialItemArticleBinding;
import app.ui.recycler.ItemProvider;
import page.refresh.span.CenteredImageSpan;

public class ArticleItemAdapter extends ItemProvider {


    public Context context;
    /**
     * May be null. When it is null, or its title differs from the "all" string resource, pinned
     * rows use the tips icon instead of the plain one.
     */
    public Labeled tag;

    public ArticleItemAdapter(Context context, Labeled tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item) {
        // Both casts assume onCreateViewHolder below built the holder and the list only hands this
        // provider view-model items.
        bindArticle((ArticleViewHolder) viewHolder, (SpecialItemViewModel) item);
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is inflated through DataBindingUtil so that bindArticle can recover the
        // binding later from the root view alone.
        SpecialItemArticleBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_special_item_article,
                parent, false);
        return new ArticleViewHolder(binding.getRoot());
    }

    public void bindArticle(@NonNull ArticleItemAdapter.ArticleViewHolder viewHolder, @NonNull SpecialItemViewModel viewModel) {
        // getBinding returns null for a view not inflated through data binding, and then nothing
        // on the row is updated.
        SpecialItemArticleBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        if (binding != null) {
            binding.setViewModel(viewModel);
            // Forces the bound values onto the views now rather than on the next frame, so the
            // title set by hand below is applied after them.
            binding.executePendingBindings();

            // Pinned-row case: the resource string is compared with the tag title. Only an exact
            // match keeps the plain top icon, and a null tag falls through to the tips icon.
            if (viewModel.isTop.get()) {
                int drawId = R.drawable.ic_top_tag;
                if (tag == null || !context.getString(R.string.selsarix_special_tag_all).equals(tag.getTitle())) {
                    drawId = R.drawable.ic_top_tag_tips;
                }

                // Three spaces are prefixed but the span covers only index 0, so the icon replaces
                // the first space and the other two separate it from the text. For example,
                // "Hello" becomes "   Hello" with the image over [0,1).
                SpannableString spannableString = new SpannableString("   " + viewModel.articleLesson.get().articleContent);
                spannableString.setSpan(new CenteredImageSpan(binding.getRoot().getContext(), drawId), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                binding.titleText.setText(spannableString);

            } else {
                binding.titleText.setText(viewModel.articleLesson.get().articleContent);
            }
        }
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {

        public ArticleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
