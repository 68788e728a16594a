/*
 * Connects the host page layer to favorite handling, giving the static Titan hook in $ic the first
 * chance at every call. Each method runs its own body only when $ic is null or the hook's invoke
 * returns null. handleNavigation parses the page JSON and either syncs favorites through
 * syncFavorite or falls back to the parent's navigation, while the two report methods forward
 * their arguments to PageFavoriteHelper.
 */
package app.page.favorite;

import com.baidu.swan.apps.page.model.SwanAppPageInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.host.impl.BasePageController;
import app.page.favorite2.PageFavoriteHelper;
import app.page.favorite2.PageFavoriteManager;
import app.runtime.SwanApp;

import org.json.JSONObject;

import swan.api.annotation.AutoRegister;

@AutoRegister
public class FavoritePageController extends BasePageController {
    // Titan hot-patch hook
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Does nothing by itself; an installed hook may run its init body, returning early when bit 1
     * of the context flag is set.
     */
    public FavoritePageController() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void reportEvent(String ukey, String op, String actionType) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048577, this, ukey, op, actionType) == null) {
            PageFavoriteHelper.dispatchFavoriteOp(ukey, op, actionType);
        }
    }

    @Override
    public void reportFlagEvent(String pageKey, String pageId, boolean state) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048578, this, pageKey, pageId, state) == null) {
            PageFavoriteHelper.updateFavorite(pageKey, pageId, state);
        }
    }

    @Override
    public void handleNavigation(SwanApp swanApp, JSONObject pageData) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, swanApp, pageData) == null) {
            SwanAppPageInfo swanAppPageInfo = new SwanAppPageInfo(pageData);
            String str = swanAppPageInfo.h;
            // The parent handles navigation unless the page info's h field passes the hash check
            // and also equals "favorite"; a null h throws here before either branch runs.
            if (((str.hashCode() == 1050790300 && str.equals("favorite"))) == false) {
                super.handleNavigation(swanApp, pageData);
            } else {
                syncFavorite(pageData);
            }
        }
    }

    /**
     * Builds a fresh PageFavoriteManager from the page JSON on each call and passes null to favor.
     */
    public static void syncFavorite(JSONObject pageData) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65537, null, pageData) == null) {
            new PageFavoriteManager(pageData).favor(null);
        }
    }
}
