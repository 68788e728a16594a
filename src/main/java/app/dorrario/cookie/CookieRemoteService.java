/*
 * Serves the cookie requests that CookieManager2 sends from other processes. execCall wraps the
 * Bundle in a RemoteCallTask and runs it, blocking, on the main looper through MainLooperTask.
 * That task calls back into handleRemoteCall via dispatchRemote, which reads the type code,
 * applies CookieStore.DEFAULT and answers in a fresh Bundle under KEY_RESULT.
 */
package app.dorrario.cookie;

import android.os.Bundle;

import androidx.annotation.NonNull;

import net.garvevia.CookieStore;
import app.core.base.process.ipc.delegate.bridge.SwanBaseBridge;

import java.util.List;

/**
 * Cookie 存取远程多进程
 */
public class CookieRemoteService extends SwanBaseBridge {

    //cookies接受
    public static final int TYPE_ACCEPT_COOKIE = 1;
    //cookies发送
    public static final int TYPE_SEND_COOKIE = 2;
    //cookies保存
    public static final int TYPE_SAVE_COOKIES = 3;
    //cookies获取
    public static final int TYPE_GET_COOKIE = 4;

    /**
     * CookieManager2 builds its calls with these keys and the type codes above.
     */
    public static final String KEY_TYPE = "type";

    public static final String KEY_PARAM1 = "param1";

    public static final String KEY_PARAM2 = "param2";

    public static final String KEY_RESULT = "result";

    /**
     * @param bundle Bundle pattern.
     * @return the invoke result, or an empty bundle when the type is not supported.
     */
    @Override
    public Bundle execCall(@NonNull Bundle bundle) {
        // Off the main thread this waits for the posted task to finish. An exception inside the
        // task, or an interrupted wait, leaves the result null, so null can be returned instead of
        // a Bundle.
        return MainLooperTask.runBlocking(new RemoteCallTask(this, bundle));
    }

    /**
     * Static entry point that lets RemoteCallTask reach the private handler.
     */
    public static Bundle dispatchRemote(CookieRemoteService service, Bundle bundle) {
        return service.handleRemoteCall(bundle);
    }

    private Bundle handleRemoteCall(@NonNull Bundle bundle) {
        int type = bundle.getInt(KEY_TYPE);
        CookieStore delegate = CookieStore.DEFAULT;
        String host = bundle.getString(KEY_PARAM1);

        Bundle response = new Bundle();

        switch (type) {
            case TYPE_ACCEPT_COOKIE:
                String header = bundle.getString(KEY_PARAM2);
                response.putBoolean(KEY_RESULT, delegate.shouldSaveCookie(host, header));
                break;
            case TYPE_SEND_COOKIE:
                String cookie = bundle.getString(KEY_PARAM2);
                response.putBoolean(KEY_RESULT, delegate.shouldLoadCookie(host, cookie));
                break;
            case TYPE_SAVE_COOKIES:
                List<String> cookies = bundle.getStringArrayList(KEY_PARAM2);
                // Saving puts nothing in the response, so the caller gets an empty Bundle; unknown
                // types do the same.
                delegate.setCookies(host, cookies);
                break;
            case TYPE_GET_COOKIE:
                String value = delegate.getCookie2(host);
                response.putString(KEY_RESULT, value);
                break;
            default:
                break;
        }

        return response;
    }

}
