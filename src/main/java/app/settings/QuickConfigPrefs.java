/*
 * Provides one shared SharedPrefsWrapper bound to the "app_quick_config" store, reached through
 * getInstance. getInstance first offers the call to the interceptor, then returns the instance
 * built when the nested holder class is initialized. Construction goes through a private
 * constructor, so the interceptor can supply the SharedPreferences and run the body before the
 * wrapper is set up.
 */
package app.settings;

import android.content.SharedPreferences;

import com.baidu.android.util.KVStorageFactory;
import com.baidu.android.util.sp.SharedPrefsWrapper;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@swan.api.annotation.keep.KeepAnnotation
public class QuickConfigPrefs extends SharedPrefsWrapper {
    public static Interceptable $ic;
    /**
     * The store name given to KVStorageFactory when no interceptor supplies the preferences.
     */
    public static final String PREF_NAME = "app_quick_config";
    public transient FieldHolder $fh;
    
    public static QuickConfigPrefs getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null result from invokeV wins, and its objValue is cast and returned. A null
        // result falls back to the holder's instance.
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return (QuickConfigPrefs) invokeV.objValue;
        }
        return InstanceHolder.getInstance();
    }
    
    public QuickConfigPrefs() {
        // The interception check runs inside the argument expression because the call to super
        // must be the first statement of the private constructor. Its result decides which
        // SharedPreferences reaches the superclass.
        this(interceptInit());
    }

    /**
     * When the Titan hook has taken over construction, the preferences come from its
     * call arguments and the hook runs the constructor body; otherwise the regular store is used.
     */
    private QuickConfigPrefs(InitContext context) {
        super(context != null
                ? (SharedPreferences) context.callArgs[0]
                : KVStorageFactory.getSharedPreferences(PREF_NAME));
        if (context != null) {
            context.thisArg = this;
            // Reads $ic again instead of receiving it. interceptInit returns a context only after
            // seeing that field non-null.
            $ic.invokeInitBody(65536, context);
        }
    }

    /** Runs the Titan pre-init hook and returns its context only if it takes over construction. */
    private static InitContext interceptInit() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }
    
    /**
     * The JVM initializes this holder, and so builds INSTANCE, on the first access to it. That is
     * normally the fallback in getInstance. Class initialization runs once, under the JVM's
     * initialization lock.
     */
    public static final class InstanceHolder {
        public static QuickConfigPrefs INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        
        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            clinit: {
                InterceptResult invokeClinit = interceptable != null ? interceptable.invokeClinit(-1896333735, "Lg/c/b0/o/e$b;") : null;
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        // Installs the interceptor returned by the class-init hook for this
                        // holder's own members.
                        $ic = interceptor;
                    }
                    // With bit 0 of the flags set, the hook has handled initialization, and the
                    // labeled break skips creating INSTANCE here.
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1896333735, "Lg/c/b0/o/e$b;");
                        break clinit;
                    }
                }
                INSTANCE = new QuickConfigPrefs();
            }
        }

        public InstanceHolder() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                    return;
                }
            }
        }
        
        /**
         * Returns whatever INSTANCE holds and never creates one.
         */
        public static QuickConfigPrefs getInstance() {
            return INSTANCE;
        }
    }
}
