/*
 * Receives the push service's callbacks for the app. Bind, unbind and tag results are only logged,
 * and only while debugEnabled is true. Pass-through messages and arrived notifications have their
 * custom JSON parsed for a single key. When a clicked notification's custom JSON has a scheme, the
 * click is logged as a remote launch and the URL goes to UrlRouter. After a click, the launcher
 * badge is reset through clearBadge.
 */
package com.baidu.baike.component.push;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushMessageReceiver;

import app.analytics.AnalyticsLogger;
import app.globals.AppGlobals;
import app.log.AppLogger;
import app.storage.ProcessUtils;
import app.url.UrlRouter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaikePushMessageReceiver extends PushMessageReceiver
{
    public static final String TAG = "BaikePushMessageReceiver";
    
    /**
     * Read once from AppGlobals when the class loads; later changes to the global are not seen
     * here.
     */
    public static Boolean debugEnabled = AppGlobals.isDebuggable;
    
    public static void clearBadge(Context context) {
        try{
            // The package and activity class name identify the app's icon to the launcher
            // provider, and a badge number of 0 clears it.
            Bundle bunlde = new Bundle();
            bunlde.putString("package", "com.baidu.baike");// 当前程序的包名
            bunlde.putString("class", "com.baidu.baike.activity.SplashActivity");// 要启动的Activity
            bunlde.putInt("badgenumber", 0);
            // If the provider is absent or rejects the call, the exception is caught and only
            // printed, so the click handling that calls this carries on.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunlde);
        }catch (Exception e) {
            e.printStackTrace();
        } 
    }
    
    /**
     * @param context
     *            BroadcastReceiver的执行Context
     * @param errorCode
     *            绑定接口返回值，0 - 成功
     * @param appid
     *            应用id。errorCode非0时为null
     * @param userId
     *            应用user id。errorCode非0时为null
     * @param channelId
     *            应用channel id。errorCode非0时为null
     * @param requestId
     *            向服务端发起的请求id。在追查问题时有用；
     */
    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId)
    {
        // The bind result is only logged, and the userId and channelId are not kept by this
        // receiver.
        if (debugEnabled) {
            AppLogger.verbose(TAG, "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId);
            if (errorCode == 0) {
                AppLogger.verbose(TAG, "绑定成功");
            }
        }
    }
    
    /**
     * @param context
     *            BroadcastReceiver的执行Context
     * @param errorCode
     *            解绑定接口返回值，0 - 成功
     * @param requestId
     *            分配给对云推送的请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId)
    {
        if (debugEnabled) {
            AppLogger.verbose(TAG, "onUnbind errorCode=" + errorCode + " requestId = " + requestId);
            if (errorCode == 0) {
                AppLogger.verbose(TAG, "解绑成功");
            }
        }
    }
    
    /**
     * setTags() 的回调函数。
     * 
     * @param context
     *            BroadcastReceiver的执行Context
     * @param errorCode
     *            错误码。0表示某些tag已经设置成功；非0表示所有tag的设置均失败。
     * @param sucessTags
     *            设置成功的tag
     * @param failTags
     *            设置失败的tag
     * @param requestId
     *            分配给对云推送的请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId)
    {
        // A nonzero code means every tag failed; either way the lists are only logged through
        // their string forms.
        if (debugEnabled) {
            AppLogger.verbose(TAG, "onSetTags errorCode=" + errorCode + " successTags="
               + sucessTags + " failTags=" + failTags + " requestId="
               + requestId);
        }
    }
    
    /**
     * delTags() 的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码。0表示某些tag已经删除成功；非0表示所有tag均删除失败。
     * @param sucessTags
     *            成功删除的tag
     * @param failTags
     *            删除失败的tag
     * @param requestId
     *            分配给对云推送的请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode, List<String> sucessTags,
        List<String> failTags, String requestId)
    {
        if (debugEnabled) {
            AppLogger.verbose(TAG, "onDelTags errorCode=" + errorCode + " successTags="
               + sucessTags + " failTags=" + failTags + " requestId="
               + requestId);
        }
    }
    
    /**
     * listTags() 的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码。0表示列举tag成功；非0表示失败。
     * @param tags
     *            当前应用设置的所有tag。
     * @param requestId
     *            分配给对云推送的请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags, String requestId)
    {
        if (debugEnabled) {
            AppLogger.verbose(TAG, "onListTags errorCode=" + errorCode + " tags="
                + tags);
        }
    }
    
    /**
     * 透传消息
     * 
     * @param context
     *            上下文
     * @param message
     *            消息
     * @param customContentString
     *            自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message, String customContentString, int msgId)
    {
        String messageString = "透传消息 onMessage=\"" + message + "\" customContentString="
                + customContentString;
        if (debugEnabled) {
            AppLogger.verbose(TAG, messageString);
        }
        
        // 自定义内容获取方式，mykey和myvalue对应透传消息推送时自定义内容中设置的键和值
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                // Malformed JSON throws JSONException, which is caught below and printed; the
                // message text itself is only logged.
                customJson = new JSONObject(customContentString);
                String mykey = null;
                // isNull is true both for an absent key and for an explicit JSON null, so
                // getString runs only when there is a real value.
                if (!customJson.isNull("mykey")) {
                    mykey = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            
        }
    }
    
    /**
     * 通知点击回调函数。 通知被点击后回调函数，并收到此次通知的title, descrption等相关信息
     * 
     * @param context
     *            上下文
     * @param title
     *            推送的通知的标题
     * @param description
     *            推送的通知的描述
     * @param customContentString
     *            自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(Context context, String title, String description,
        String customContentString)
    {
        String notifyString = "通知点击 onNotificationClicked title=\"" + title + "\" description=\""
            + description + "\" customContent=" + customContentString;
        if (debugEnabled) {
            AppLogger.verbose(TAG, notifyString);
        }
        
        // 自定义内容获取方式，mykey和myvalue对应通知推送时自定义内容中设置的键和值
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                // Only a non-null scheme triggers routing; a payload without one still clears the
                // badge below.
                if (!customJson.isNull("scheme")) {
                    // The launch is logged before routing: the first argument is "0" when the app
                    // is already running and "1" when it is not, with push as the source.
                    String url = customJson.getString("scheme");
                    //推送点击选择器
                    AnalyticsLogger.EventTracker.logRemoteLaunch(ProcessUtils.isAppRunning(context) ? "0" : "1", "push");
                    UrlRouter.INSTANCE.openUrl(url);
                }

                // Runs for any payload that parses, with or without a scheme. A JSONException
                // skips it, and an empty payload never gets here.
                clearBadge(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            
        }
    }
    
    /**
     * 通知到达的回调函数
     * 
     * @param context
     *            上下文
     * @param title
     *            推送的通知的标题
     * @param description
     *            推送的通知的描述
     * @param customContentString
     *            自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationArrived(Context context, String title, String description,
        String customContentString)
    {
        String notifyString = "通知到达 onNotificationArrived  title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        if (debugEnabled) {
            AppLogger.verbose(TAG, notifyString);
        }
        
        //自定义内容获取方式，mykey和myvalue对应通知推送时自定义内容中设置的键和值
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                // Same parsing pattern as onMessage, here for the url_arrived key.
                customJson = new JSONObject(customContentString);
                String updateArrivedUrl = null;
                if (!customJson.isNull("url_arrived")) {
                    updateArrivedUrl = customJson.getString("url_arrived");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            
        }
    }
}
