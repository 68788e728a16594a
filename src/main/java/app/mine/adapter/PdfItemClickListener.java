/*
 * Handles taps on a PDF lesson row. It reads the url and title from the model's pdfLesson and
 * starts WebActivity.createPdfIntent through the adapter's Context. No file suffix is checked, so
 * every non-empty url takes the PDF path.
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

public class PdfItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PdfItemAdapter adapter;
    public ImgTextItemViewModel model;

    public PdfItemClickListener(PdfItemAdapter pdfItemAdapter, ImgTextItemViewModel imgTextItemViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{pdfItemAdapter, imgTextItemViewModel};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.adapter = pdfItemAdapter;
        this.model = imgTextItemViewModel;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // pdfLesson.get() must return a non-null lesson. A null or empty url makes the click
            // do nothing, since TextUtils.isEmpty covers both cases.
            String str = this.model.pdfLesson.get().url;
            if (!TextUtils.isEmpty(str)) {
                // The lesson is fetched again for the title, so url and title come from two
                // separate get() calls on the same holder.
                PdfItemAdapter.getContext(this.adapter).startActivity(WebActivity.createPdfIntent(PdfItemAdapter.getContext(this.adapter), str, this.model.pdfLesson.get().title));
            }
        }
    }
}
