/*
 * NameProvider that reads the DOMAIN cookie through reflection, from a cookie manager class whose
 * name comes from Base64Strings.oemCookieManagerClass. It fetches a singleton through a static
 * getInstance method and then calls getCookie on that singleton.
 */
package veltevel.impl;

import android.annotation.SuppressLint;

import app.config3.Base64Strings;
import app.log.SwanLog;
import app.provider.NameProvider;

import java.lang.reflect.Method;

/**
 * OEM宿主适配
 */
public class OemHostWebViewAdapter implements NameProvider {


    public static final String TAG = "OppoHostWebViewAdaperImpl";
    public static final String DOMAIN = ".webapp.example";

    @SuppressLint("LongLogTag")
    @Override
    public String getName() {
        try {
            Class<?> cls = Class.forName(Base64Strings.oemCookieManagerClass);
            // For a static method, Method.invoke ignores the receiver, so passing the class object
            // here has no effect.
            Object cookieInstance = cls.getDeclaredMethod("getInstance").invoke(cls);
            Method getCookie = cls.getMethod("getCookie", String.class);
            return (String) getCookie.invoke(cookieInstance, DOMAIN);
        } catch (Exception e) {
            SwanLog.log(TAG, "getCookieInOEMHostWebView fail catch exception: " + e.getMessage());
        }
        return "";
    }
}
