/*
 * Opens an HTML lesson's link when its row is clicked. Links ending in ".pdf" start the PDF screen
 * with the lesson title, and any other link goes through WebViewUtils.openPage.
 */
package app.selsarix.special.adapter;

import android.text.TextUtils;
import android.view.View;

import com.baidu.baike.activity.web.WebActivity;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;

import app.web.WebViewUtils;

public class HtmlClickListener implements View.OnClickListener {
  public final SpecialHtmlAdapter adapter;
  public final SpecialItemViewModel model;

  public HtmlClickListener(SpecialHtmlAdapter adapter, SpecialItemViewModel model) {
    this.adapter = adapter;
    this.model = model;
  }

  @Override
  public void onClick(View v) {
    // The lesson is read when the click happens, and a null or empty url makes the click do
    // nothing.
    String url = model.htmlLesson.get().url;
    if (!TextUtils.isEmpty(url)) {
      // The suffix test is case-sensitive, so "notes.PDF" opens as a web page.
      if (url.endsWith(".pdf")) {
        SpecialHtmlAdapter.getContext(adapter).startActivity(WebActivity.createPdfIntent(SpecialHtmlAdapter.getContext(adapter), url, model.htmlLesson.get().title));
      } else {
        WebViewUtils.openPage(SpecialHtmlAdapter.getContext(adapter), model.htmlLesson.get().url);
      }
    }
  }
}
