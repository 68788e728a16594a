/*
 * Keeps one static application Context; getContext returns null until setContext has run.
 */
package app.zenvenia;

import android.content.Context;

public class ContextHolder {

    public static Context appContext;

    public static void setContext(Context context){
        appContext = context.getApplicationContext();
    }


    public static Context getContext(){
        return appContext;
    }
}
