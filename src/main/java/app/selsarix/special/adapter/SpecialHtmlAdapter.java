/*
 * Binds HTML lesson rows the same way as the PDF adapter, but with the html layout, an
 * HtmlClickListener and the binding's titleText. Pinned items (isTop) show a tag image before the
 * title, using the plain tag only when the tag source's title equals the "all" tag string.
 * HtmlClickListener reads the context kept here through getContext.
 */
package app.selsarix.special.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;

import app.databinding.SpecialItemBinding5;
import app.ui.recycler.ItemProvider;
import page.refresh.span.CenteredImageSpan;

public class SpecialHtmlAdapter extends ItemProvider<SpecialItemViewModel, SpecialHtmlAdapter.HtmlViewHolder> {
  public Context context;
  public Labeled tagSource;

  public SpecialHtmlAdapter(Context context, Labeled tagSource) {
    this.context = context;
    this.tagSource = tagSource;
  }

  /**
   * Static accessor HtmlClickListener uses to start activities or open pages.
   */
  public static Context getContext(SpecialHtmlAdapter adapter) {
    return adapter.context;
  }

  @NonNull
  @Override
  public HtmlViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    SpecialItemBinding5 binding = DataBindingUtil.inflate(inflater, R.layout.layout_special_item_html, parent, false);
    return new HtmlViewHolder(binding.getRoot());
  }

  @Override
  public void onBindViewHolder(@NonNull HtmlViewHolder holder, @NonNull SpecialItemViewModel model) {
    // The binding exists only because onCreateViewHolder inflated via DataBindingUtil, and a null
    // result skips all binding for the row.
    SpecialItemBinding5 binding = DataBindingUtil.getBinding(holder.itemView);
    if (binding != null) {
      binding.setViewModel(model);
      binding.executePendingBindings();
      // Set on every bind, so a recycled view's listener always holds the current model.
      binding.getRoot().setOnClickListener(new HtmlClickListener(this, model));
      if (model.isTop.get()) {
        int topRes;
        // tagSource may be null, which falls through to ic_top_tag_tips.
        if (tagSource != null && context.getString(R.string.selsarix_special_tag_all).equals(tagSource.getTitle())) {
          topRes = R.drawable.ic_top_tag;
        } else {
          topRes = R.drawable.ic_top_tag_tips;
        }
        // leading spaces leave room for the tag image drawn over the first character
        String original = "   " + model.htmlLesson.get().title;
        SpannableString str = new SpannableString(original);
        CenteredImageSpan span = new CenteredImageSpan(binding.getRoot().getContext(), topRes);
        str.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Text is set after executePendingBindings, so this explicit title is the last value
        // written to titleText.
        binding.titleText.setText(str);
      } else {
        binding.titleText.setText(model.htmlLesson.get().title);
      }
    }
  }

  public class HtmlViewHolder extends RecyclerView.ViewHolder {
    public HtmlViewHolder(View itemView) {
      super(itemView);
    }
  }
}
