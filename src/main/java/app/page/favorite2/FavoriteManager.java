/*
 * Defines callback-based favorite operations (add, remove and query by key) plus two boolean
 * checks, along with a default implementation in which every method first consults the Titan hook
 * in $ic. In the default, the three callback methods only hand their arguments to the hook and
 * never call the callback themselves. The two boolean checks return the hook's booleanValue when
 * it returns a result and false otherwise.
 */
package app.page.favorite2;

import com.baidu.swan.apps.page.model.SwanAppPageInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.home.launch.callback.ResultCallback;

public interface FavoriteManager {
    void addFavorite(String key, SwanAppPageInfo pageInfo, ResultCallback<Boolean> callback);

    void removeFavorite(String key, ResultCallback<Boolean> callback);

    boolean isFavoriteEnabled();

    void queryFavorite(String key, ResultCallback<Boolean> callback);

    boolean hasFavorite();

    public class FavoriteManagerImpl implements FavoriteManager {
        // Titan hot-patch hook
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public FavoriteManagerImpl() {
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

        /**
         * Hands key, page info and callback to the hook; the default body never calls the
         * callback, so no Boolean result arrives from it.
         */
        @Override
        public void addFavorite(String key, SwanAppPageInfo swanAppPageInfo, ResultCallback<Boolean> resultCallback) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLLL(1048576, this, key, swanAppPageInfo, resultCallback) == null) {
                return;
            }
        }

        @Override
        public void removeFavorite(String key, ResultCallback<Boolean> resultCallback) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLL(1048577, this, key, resultCallback) == null) {
                return;
            }
        }

        /**
         * Returns false when $ic is null or the hook returns null, so favorites count as disabled
         * by default.
         */
        @Override
        public boolean isFavoriteEnabled() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048578, this);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            return false;
        }

        /**
         * Like addFavorite and removeFavorite, the default never answers the callback.
         */
        @Override
        public void queryFavorite(String key, ResultCallback<Boolean> resultCallback) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLL(1048579, this, key, resultCallback) == null) {
                return;
            }
        }

        /**
         * Same fallback as isFavoriteEnabled: false unless the hook returns a result.
         */
        @Override
        public boolean hasFavorite() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048580, this);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            return false;
        }
    }
}
