/*
 * Handles taps on an HTML lesson row. It reads the url from the model's htmlLesson and ignores a
 * null or empty url. A url ending in .pdf opens through the PDF intent together with the lesson
 * title, and any other url goes to WebViewUtils.openPage. The adapter reference is used just to
 * reach its Context through HtmlItemAdapter.getContext.
 */
package app.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import com.baidu.baike.activity.web.WebActivity;
import com.baidu.eureka.page.user.mine.ImgTextItemViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.web.WebViewUtils;

public class HtmlItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public HtmlItemAdapter adapter;
    public ImgTextItemViewModel model;

    public HtmlItemClickListener(HtmlItemAdapter htmlItemAdapter, ImgTextItemViewModel imgTextItemViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{htmlItemAdapter, imgTextItemViewModel};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.adapter = htmlItemAdapter;
        this.model = imgTextItemViewModel;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // htmlLesson.get() must return a non-null lesson here. TextUtils.isEmpty then treats
            // both a null url and an empty one as nothing to open.
            String str = this.model.htmlLesson.get().url;
            if (!TextUtils.isEmpty(str)) {
                // endsWith is case-sensitive. "notes.pdf" takes the PDF path, while "notes.PDF" or
                // "notes.pdf?x=1" falls through to openPage.
                if (str.endsWith(".pdf")) {
                    HtmlItemAdapter.getContext(this.adapter).startActivity(WebActivity.createPdfIntent(HtmlItemAdapter.getContext(this.adapter), str, this.model.htmlLesson.get().title));
                    // The return keeps a PDF url from also being opened as a web page below.
                    return;
                }
                WebViewUtils.openPage(HtmlItemAdapter.getContext(this.adapter), this.model.htmlLesson.get().url);
            }
        }
    }
}
