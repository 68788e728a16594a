/*
 * Binds PDF lesson rows: each view is inflated through data binding and given its
 * SpecialItemViewModel, a PdfClickListener and a title. For pinned items (isTop), the title gets a
 * leading tag image, chosen by whether the tag source's title equals the "all" tag string. The
 * stored context serves that lookup and, via getContext, the click listener.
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

import app.databinding.LayoutSpecialItemPdfBinding;
import app.ui.recycler.ItemProvider;
import page.refresh.span.CenteredImageSpan;

public class PdfSpecialAdapter extends ItemProvider<SpecialItemViewModel, PdfSpecialAdapter.PdfViewHolder> {
  public Context context;
  public Labeled tagSource;

  public PdfSpecialAdapter(Context context, Labeled tagSource) {
    this.context = context;
    this.tagSource = tagSource;
  }

  /**
   * Static accessor through which PdfClickListener reaches this adapter's context.
   */
  public static Context getContext(PdfSpecialAdapter adapter) {
    return adapter.context;
  }

  @NonNull
  @Override
  public PdfViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Inflating through DataBindingUtil is what lets onBindViewHolder fetch the binding back from
    // itemView.
    LayoutSpecialItemPdfBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_special_item_pdf, parent, false);
    return new PdfViewHolder(binding.getRoot());
  }

  @Override
  public void onBindViewHolder(@NonNull PdfViewHolder holder, @NonNull SpecialItemViewModel model) {
    LayoutSpecialItemPdfBinding binding = DataBindingUtil.getBinding(holder.itemView);
    if (binding != null) {
      binding.setViewModel(model);
      binding.executePendingBindings();
      // A new listener on every bind replaces the previous item's, so a recycled row opens its
      // current lesson.
      binding.getRoot().setOnClickListener(new PdfClickListener(this, model));
      if (model.isTop.get()) {
        int topRes;
        // A null tag source, or any other title, selects the tips drawable.
        if (tagSource != null && context.getString(R.string.selsarix_special_tag_all).equals(tagSource.getTitle())) {
          topRes = R.drawable.ic_top_tag;
        } else {
          topRes = R.drawable.ic_top_tag_tips;
        }
        // leading spaces leave room for the tag image drawn over the first character
        String original = "   " + model.pdfLesson.get().title;
        SpannableString str = new SpannableString(original);
        CenteredImageSpan span = new CenteredImageSpan(binding.getRoot().getContext(), topRes);
        // Only index 0 gets the image: title "Intro" becomes "   Intro", with the first space
        // drawn as the tag and two plain spaces following.
        str.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.contentText.setText(str);
      } else {
        binding.contentText.setText(model.pdfLesson.get().title);
      }
    }
  }

  public class PdfViewHolder extends RecyclerView.ViewHolder {
    public PdfViewHolder(View itemView) {
      super(itemView);
    }
  }
}
