/*
 * Runnable that RelatedCallback posts to the UI thread. It makes the related-apps container on the
 * about page visible and gives the loaded model to the adapter. It reads the page and adapter
 * through the stored relatedCallback, so those fields must be set when it runs.
 */
package app.page.fragment;

import android.view.View;

import app.related.RelatedAppsModel;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * ShowRelatedRunnable
 */
public class ShowRelatedRunnable implements Runnable {
    /**
     * Titan patch interceptor
     */
    public static Interceptable $ic;

    /**
     * Titan field holder
     */
    public transient FieldHolder $fh;

    /**
     * RelatedCallback
     */
    public RelatedCallback relatedCallback;

    /**
     * RelatedAppsModel
     */
    public RelatedAppsModel model;

    /**
     * Constructor
     *
     * @param relatedCallback RelatedCallback
     * @param model RelatedAppsModel
     */
    public ShowRelatedRunnable(RelatedCallback relatedCallback, RelatedAppsModel model) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = relatedCallback;
            args[1] = model;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the interceptor supplies the constructor body, so
            // relatedCallback and model are not assigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.relatedCallback = relatedCallback;
        this.model = model;
    }

    /**
     * run
     */
    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The container becomes visible before the adapter gets its data. getRelatedContainer
            // must return a non-null view for this call to succeed.
            AboutPage.getRelatedContainer(relatedCallback.aboutPage).setVisibility(View.VISIBLE);
            // RelatedCallback checks that the model and its list are non-null and non-empty before
            // creating this runnable.
            relatedCallback.adapter.setData(model);
        }
    }
}
