/*
 * Opens a PDF lesson in the PDF web screen when its row is clicked, reading the url and title from
 * the view model's pdfLesson at click time.
 */
package app.selsarix.special.adapter;

import android.text.TextUtils;
import android.view.View;

import com.baidu.baike.activity.web.WebActivity;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;

public class PdfClickListener implements View.OnClickListener {
  public final PdfSpecialAdapter adapter;
  public final SpecialItemViewModel model;

  public PdfClickListener(PdfSpecialAdapter adapter, SpecialItemViewModel model) {
    this.adapter = adapter;
    this.model = model;
  }

  @Override
  public void onClick(View v) {
    String url = model.pdfLesson.get().url;
    // A null or empty url makes the click do nothing, and no suffix check is made, unlike the HTML
    // listener.
    if (!TextUtils.isEmpty(url)) {
      PdfSpecialAdapter.getContext(adapter).startActivity(WebActivity.createPdfIntent(PdfSpecialAdapter.getContext(adapter), url, model.pdfLesson.get().title));
    }
  }
}
