/*
 * Listener for related-apps loading. When a non-empty result arrives, it hands the result to the
 * UI thread through a ShowRelatedRunnable and logs a show statistic. ShowRelatedRunnable later
 * reads this callback's aboutPage and adapter fields, which is the state the two classes share.
 */
package app.page.fragment;

import app.related.RelatedAppsAdapter;
import host.sdk.core.app.related.RelatedAppsLoader;
import app.related.RelatedAppsModel;
import app.home.launch.ThreadUtils2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * RelatedCallback
 */
public class RelatedCallback implements RelatedAppsLoader.RelatedLoadListener {

    /**
     * Titan patch interceptor
     */
    public static Interceptable $ic;

    /**
     * Titan field holder
     */
    public transient FieldHolder $fh;

    /**
     * AboutPage
     */
    public AboutPage aboutPage;

    /**
     * RelatedAppsAdapter
     */
    public RelatedAppsAdapter adapter;

    /**
     * Constructor
     *
     * @param aboutPage AboutPage
     * @param adapter   RelatedAppsAdapter
     */
    public RelatedCallback(AboutPage aboutPage, RelatedAppsAdapter adapter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = aboutPage;
            args[1] = adapter;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 of the flag set, the interceptor builds the object and neither aboutPage
            // nor adapter is assigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.aboutPage = aboutPage;
        this.adapter = adapter;
    }

    @Override
    public void onRelatedLoaded(RelatedAppsModel data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, data) == null) {
            // Null data, a null list and an empty list are all ignored, so the related container
            // keeps its current visibility and no statistic is sent.
            if (data != null && data.relatedApps != null && data.relatedApps.size() > 0) {
                // The view update is posted rather than done here. The statistic below is sent
                // right away on the calling thread, possibly before the posted runnable runs.
                ThreadUtils2.runOnUiThread(new ShowRelatedRunnable(this, data));
                RelatedAppsAdapter.sendUbcClick("aboutrelated", null, "show");
            }
        }
    }
}
