/*
 * FavListener that turns the outcomes of a favorite operation into short toasts on the about page.
 * A failed result, a successful cancel and an unavailable network each show a different string
 * resource, using the context of aboutPage.rootView. A successful onFavResult shows nothing. Each
 * method first offers the call to the static $ic interceptor, and each passes a different
 * constant.
 */
package app.page.fragment;

import app.AppResources;
import host.sdk.core.app.favorite.action.FavListener;
import app.toast.ToastBuilder;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * FavStateListener
 */
public class FavStateListener implements FavListener {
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
     * Constructor
     *
     * @param aboutPage AboutPage
     */
    public FavStateListener(AboutPage aboutPage) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = aboutPage;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, the interceptor runs the constructor body and
            // aboutPage is not assigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.aboutPage = aboutPage;
    }

    @Override
    public void onFavResult(boolean success) {
        Interceptable interceptable = $ic;
        // Only failure is reported here; a true result leaves the screen unchanged.
        if (interceptable == null || interceptable.invokeZ(1048577, this, success) == null) {
            if (!success) {
                // rootView must be non-null whenever any of these callbacks fires, because its
                // context is needed to build the toast. All three methods pass the same duration
                // value, 2.
                ToastBuilder.makeText(aboutPage.rootView.getContext(), AppResources.ResourceIds.aiapps_cancel_fav_fail).setDuration(2).show();
            }
        }
    }

    @Override
    public void onFavCancelSuccess() {
        Interceptable interceptable = $ic;
        // No success flag is involved here, so every call that the interceptor does not handle
        // shows the cancel-success toast.
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            ToastBuilder.makeText(aboutPage.rootView.getContext(), AppResources.ResourceIds.aiapps_cancel_fav_success).setDuration(2).show();
        }
    }

    @Override
    public void onNetUnavailable() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // This toast needs no result from the favorite operation and can appear before any
            // onFavResult call.
            ToastBuilder.makeText(aboutPage.rootView.getContext(), AppResources.ResourceIds.swanapp_tip_net_unavailable).setDuration(2).show();
        }
    }
}
