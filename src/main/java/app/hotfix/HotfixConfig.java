/*
 * Holds fixed settings for the hotfix setup: a tag, key strings and four numeric install state
 * codes, with no instance state.
 */
package app.hotfix;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class HotfixConfig {
    public static final String APP_TAG = "baike-hotfix";
    public static final String APP_VERSION = "110";
    public static Interceptable $ic = null;
    public static final String PATCH_VERSION_KEY = "aps_110";
    /**
     * The state codes run from 1 to 4: installing, installed, failed and cancelled.
     */
    public static final int STATE_CANCELLED = 4;
    public static final int STATE_FAILED = 3;
    public static final int STATE_INSTALLED = 2;
    public static final int STATE_INSTALLING = 1;
    public transient FieldHolder $fh;

    /**
     * The constructor does nothing except let an installed interceptor replace its body.
     */
    public HotfixConfig() {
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
}
