/*
 * Keeps cookies in Android's WebView CookieManager. setCookies writes each string for the URL and
 * then calls sync, and getCookie2 reads back CookieManager's joined cookie string for a URL. Both
 * methods swallow any exception. The two filters accept every cookie unless the $ic hook answers
 * for them.
 */
package net.garvevia;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class WebViewCookieStore implements CookieStore {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public WebViewCookieStore() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the hook sets bit 1 of the context flag, it runs the constructor body itself;
            // this class has no state of its own to set.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void setCookies(String url, List<String> cookies) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048577, this, url, cookies) != null) {
            return;
        }
        // A null or empty list returns before CookieManager is touched, so no sync happens.
        if (cookies == null || cookies.size() <= 0) {
            return;
        }

        try {
            CookieManager cm = CookieManager.getInstance();
            for (String cookie : cookies) {
                cm.setCookie(url, cookie);
            }
            // CookieSyncManager.getInstance() throws IllegalStateException unless createInstance
            // was called before. The catch drops that and any other exception, and cookies already
            // set by the loop stay set.
            CookieSyncManager.getInstance().sync();
        } catch (Exception ignored) {
        }
    }

    @Override
    public String getCookie2(String url) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, url);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Returns null when CookieManager has no cookies for the URL or when the call throws.
        String cookies = null;
        try {
            cookies = CookieManager.getInstance().getCookie(url);
        } catch (Exception ignored) {
        }

        return cookies;
    }

    @Override
    public boolean shouldSaveCookie(String url, String cookie) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048578, this, url, cookie);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Accepts every cookie for every URL.
        return true;
    }

    @Override
    public boolean shouldLoadCookie(String url, String cookie) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048579, this, url, cookie);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return true;
    }
}
