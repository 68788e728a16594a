/*
 * Decides whether a URL starts with one of four base URLs, and requires the match to end at a
 * path, query or fragment boundary. The base list is built once in the static initializer from two
 * getters and two constants, so isTrustedUrl depends on that initializer having filled
 * trustedBaseUrls. The constructor, the static initializer and each method first offer control to
 * the hotfix runtime's interceptor.
 */
package dorrario.http;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TrustedUrls {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @SuppressLint({"BDOfflineUrl"})
    public static final String extBaseUrl = "https://addons.service.example";
    public static final String mbdBaseUrl = "https://api.service.example";
    public static final String mbdHost = "api.service.example";
    public static final String miniproBaseUrl = "https://apps.service.example";
    public static final String miniproHost = "apps.service.example";
    @SuppressLint({"BDOfflineUrl"})
    public static final String ossBaseUrl = "https://storage.service.example";
    /**
     * Order is mbd, minipro, oss, ext; isTrustedUrl returns true on the first base that matches.
     */
    public static String[] trustedBaseUrls;

    // Lets the hotfix runtime take over static initialization
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-984158737, "Lg/c/f0/g/d/n/e;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    // Set before the array below is built, so the two getters it calls already
                    // route through this interceptor.
                    $ic = interceptor;
                }
                // With bit 1 of flags set, the runtime's post-clinit hook runs instead and this
                // block leaves trustedBaseUrls unassigned.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-984158737, "Lg/c/f0/g/d/n/e;");
                } else {
                    trustedBaseUrls = new String[]{getMbdBaseUrl(), getMiniproBaseUrl(), ossBaseUrl, extBaseUrl};
                }
            } else {
                trustedBaseUrls = new String[]{getMbdBaseUrl(), getMiniproBaseUrl(), ossBaseUrl, extBaseUrl};
            }
        } else {
            // $ic is still null at this point, so both getters return their literal URLs.
            trustedBaseUrls = new String[]{getMbdBaseUrl(), getMiniproBaseUrl(), ossBaseUrl, extBaseUrl};
        }
    }

    public TrustedUrls() {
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

    public static boolean isTrustedUrl(String url) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65539, null, url)) != null) {
            return invokeL.booleanValue;
        }
        // TextUtils.isEmpty is true for null as well as for "", so both return false without
        // touching the list.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String baseUrl : trustedBaseUrls) {
            if (url.startsWith(baseUrl) && (url.length() == baseUrl.length() || baseUrl.endsWith("/")
                    || "/?#".indexOf(url.charAt(baseUrl.length())) >= 0)) {
                return true;
            }
        }
        return false;
    }

    public static String getMiniproBaseUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return (String) invokeV.objValue;
        }
        // Same literal as miniproBaseUrl; only an interceptor result can yield a different base.
        return "https://apps.service.example";
    }

    public static String getMbdBaseUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65540, null)) != null) {
            return (String) invokeV.objValue;
        }
        // Same literal as mbdBaseUrl, returned when the interceptor gives no result.
        return "https://api.service.example";
    }
}
