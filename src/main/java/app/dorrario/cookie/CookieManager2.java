/*
 * Routes CookieStore calls by process. In the main process each call goes straight to the delegate
 * store. In other processes it is packed into a Bundle with a type code and up to two parameters
 * and sent through PluginDelegate to CookieRemoteService, which uses CookieStore.DEFAULT in its
 * own process and returns any answer under KEY_RESULT. When the remote call fails, the queries
 * fall back to false or an empty string.
 */
package app.dorrario.cookie;

import android.os.Bundle;

import net.garvevia.CookieStore;
import app.core.base.process.ipc.delegate.PluginDelegate;
import app.core.base.process.ipc.delegate.PluginDelegateResult;
import app.core.base.process.ipc.feature.SwanFeatureGate;
import app.context.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class CookieManager2 extends AbstractCookieStore {
    public final static String TAG = "DorrarioCookieManager";
    public final static boolean DEBUG = false;
    /**
     * Store used directly in the main process. The remote side also uses CookieStore.DEFAULT, so
     * both paths reach the same store unless this field is replaced.
     */
    public CookieStore delegate = CookieStore.DEFAULT;

    @Override
    public boolean shouldSaveCookie(String host, String header) {
        if (SwanFeatureGate.isMainProcess()) {
            return delegate.shouldSaveCookie(host, header);
        } else {
            Bundle remoteParams = buildBundle(host, header, CookieRemoteService.TYPE_ACCEPT_COOKIE);

            PluginDelegateResult result = PluginDelegate.invoke(AppContextHolder.getAppContext(), CookieRemoteService.class, remoteParams);

            // A failed cross-process call counts as refusal, so the cookie is not saved.
            if (!result.isOk()) {
                return false;
            }

            Bundle response = result.data;
            return response.getBoolean(CookieRemoteService.KEY_RESULT);
        }
    }

    @Override
    public boolean shouldLoadCookie(String host, String cookie) {
        if (SwanFeatureGate.isMainProcess()) {
            return delegate.shouldLoadCookie(host, cookie);
        } else {
            Bundle remoteParams = buildBundle(host, cookie, CookieRemoteService.TYPE_SEND_COOKIE);
            PluginDelegateResult result = PluginDelegate.invoke(AppContextHolder.getAppContext(), CookieRemoteService.class, remoteParams);

            // A failed call returns false here as well, the same fallback as shouldSaveCookie.
            if (!result.isOk()) {
                return false;
            }

            Bundle response = result.data;
            return response.getBoolean(CookieRemoteService.KEY_RESULT);
        }
    }

    @Override
    public void setCookies(String host, List<String> cookies) {
        if (SwanFeatureGate.isMainProcess()) {
            delegate.setCookies(host, cookies);
        } else {
            Bundle remoteParams = new Bundle();
            remoteParams.putInt(CookieRemoteService.KEY_TYPE, CookieRemoteService.TYPE_SAVE_COOKIES);
            remoteParams.putString(CookieRemoteService.KEY_PARAM1, host);
            // The list must really be an ArrayList, because the cast throws ClassCastException
            // otherwise. The result of the call is not checked.
            remoteParams.putStringArrayList(CookieRemoteService.KEY_PARAM2, (ArrayList<String>) cookies);


            PluginDelegate.invoke(AppContextHolder.getAppContext(), CookieRemoteService.class, remoteParams);

        }
    }

    @Override
    public String getCookie2(String host) {
        if (SwanFeatureGate.isMainProcess()) {
            return delegate.getCookie2(host);
        } else {
            // The second parameter is an empty placeholder, since the remote getter reads only the
            // host.
            Bundle remoteParams = buildBundle(host, "", CookieRemoteService.TYPE_GET_COOKIE);
            PluginDelegateResult result = PluginDelegate.invoke(AppContextHolder.getAppContext(), CookieRemoteService.class, remoteParams);

            if (!result.isOk()) {
                return "";
            }

            Bundle response = result.data;
            // getString returns null if the remote side put no result in the Bundle.
            return response.getString(CookieRemoteService.KEY_RESULT);
        }
    }

    private Bundle buildBundle(String host, String header, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(CookieRemoteService.KEY_TYPE, type);
        bundle.putString(CookieRemoteService.KEY_PARAM1, host);
        bundle.putString(CookieRemoteService.KEY_PARAM2, header);
        return bundle;
    }
}
