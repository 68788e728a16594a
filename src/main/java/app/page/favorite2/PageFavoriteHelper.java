/*
 * Builds the keys, URIs and event messages used to add, delete and check a page's favorite state.
 * buildPageUri gives a page its identity from the default scheme, the swan authority, the app id,
 * the page path and a sorted query without the two blacklisted params, and getUKey turns that URI
 * into a key. checkFavorite stores a callback with PageFavoriteManager and sends message 24
 * through EventDispatcher. dispatchFavoriteOp runs the requested operation on a FavoriteManager,
 * and its FavoriteResultCallback sends the outcome back as message 133 through
 * notifyFavoriteResult. updateFavorite hands a result to PageFavoriteManager, and the
 * buildFavoriteUrl pair produces links that carry a from marker and a fixed callback value.
 */
package app.page.favorite2;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.swan.apps.page.model.SwanAppPageInfo;

import app.route.AppContextHolder;
import app.AppConfig;
import app.mini.swan.core.message.model.FavorChangeEvent;
import app.core.platform.runtime.process.messaging.EventDispatcher;
import app.core.platform.runtime.process.messaging.EventMessage;
import app.log.SwanLog;
import app.core.page.InterceptRequest;
import app.core.page.PageConfig;
import app.runtime.SwanApp;
import app.home.launch.UriUtils;
import app.home.launch.callback.ResultCallback;
import app.util.device.Md5Utils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import swan.api.annotation.ApiAnnotation;
import swan.api.annotation.ApiAnnotation2;

@ApiAnnotation
public class PageFavoriteHelper {
    public static final String TAG = "SwanAppPageFavoriteHelper";
    public static final boolean DEBUG = AppConfig.DEBUG;

    /**
     * Uses the same scheme and swan authority that buildPageUri sets through Uri.Builder, so
     * favorite URLs and page URIs start with the same prefix.
     */
    public static final String BASE_URI = AppContextHolder.getDefaultScheme() + "://" + "swan" + "/";

    public static final String AUTHORITY = "swan";
    /**
     * On Android File.separator is "/", so path pieces here are joined with a slash.
     */
    public static final String PATH_SEPARATOR = File.separator;

    public static final String BOX_APP_PARAM = "_baiduboxapp";
    public static final String CALLBACK_PARAM = "callback";
    public static final String CALLBACK_VALUE = "_bdbox_js_xxx";

    /**
     * When the page query carries this param, getUKey uses its decoded value as the key instead of
     * hashing the URI.
     */
    public static final String UKEY_PARAM = "_fav_ukey";
    public static final String UKEY = "ukey";

    public static final String RESULT = "result";
    public static final String TYPE = "type";
    public static final String OP_ADD = "ADD";
    public static final String OP_DELETE = "DELETE";
    public static final String OP_CHECK = "CHECK";
    
    public static final String FAVORITE = "favorite";

    public static final String FAVORITE_ID = "1201000700000000";
    
    public static final String CHANNEL_TYPE = "channelType";


    public static final String ACTION_GET_PAGE_INFO = "getPageInfo";

    public PageFavoriteHelper() {
    }

    @ApiAnnotation2(force = false)
    public static FavoriteManager getFavoriteManager(){
        // A new manager instance is made on every call, and none is kept here.
        return new FavoriteManager.FavoriteManagerImpl();
    }

    /**
     * 创建获取当前页面信息的事件
     * @param channelType
     * @return FavorChangeEvent
     */
    public static FavorChangeEvent createPageInfoRequest(String channelType){
        // The event holds a single param, channelType, under the getPageInfo action.
        Map<String,String> params = new HashMap<>();
        params.put(CHANNEL_TYPE,channelType);
        return new FavorChangeEvent(ACTION_GET_PAGE_INFO,params);
    }

    /**
     * 检查 page 是否处于收藏状态
     *
     * @param app      host app
     * @param pageInfo page info
     * @param cb       回调
     */
    public static void checkFavorite(SwanApp app, InterceptRequest pageInfo, ResultCallback<Boolean> cb) {
        // Without a host app no key can be built, so the callback is answered with false at once
        // and no event is sent.
        if (app == null) {
            if (cb != null) {
                cb.onResult(false);
            }
            return;
        }
        String ukey = getUKey(app, pageInfo);
        // 检查状态
        PageFavoriteManager.putCallback(ukey, OP_CHECK, cb);
        // The callback is stored under this ukey and CHECK before the event is dispatched, and the
        // event carries no page info.
        sendFavoriteEvent(ukey, OP_CHECK, null);
    }

    /**
     * 发送收藏信息回调
     *
     * @param ukey   key
     * @param op     事件类型
     * @param result 结果
     */
    public static void notifyFavoriteResult(String ukey, String op, boolean result) {
        // If ukey or op is empty, nothing is dispatched and the result is dropped.
        if (TextUtils.isEmpty(ukey) || TextUtils.isEmpty(op)) {
            return;
        }
        Bundle data = new Bundle();
        data.putBoolean(RESULT, result);
        data.putString(UKEY, ukey);
        data.putString(TYPE, op);
        // Message code 133 carries the outcome, while code 24 in sendFavoriteEvent carries the
        // request.
        EventMessage message = new EventMessage(133, data);
        EventDispatcher.getInstance().dispatch(message);
    }

    // 分发收藏事件
    public static void sendFavoriteEvent(String ukey, String op, JSONObject pageInfo) {
        // An empty ukey or op is not dispatched. It is reported as a failed result through
        // PageFavoriteManager under the same ukey and op.
        if (TextUtils.isEmpty(ukey) || TextUtils.isEmpty(op)) {
            // 需要回滚状态
            PageFavoriteManager.notifyResult(ukey, op, false);
            return;
        }
        Bundle data = new Bundle();
        if (pageInfo != null) {
            // Page info travels as a JSON string under page_info, and only when it is given.
            data.putString("page_info", pageInfo.toString());
        }
        data.putString(UKEY, ukey);
        data.putString(TYPE, op);
        EventMessage message = new EventMessage(24, data);
        EventDispatcher.getInstance().dispatch(message);
    }

    public static String buildPageUri(SwanApp app, PageConfig config) {
        if (app == null || config == null) {
            return null;
        }
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(AppContextHolder.getDefaultScheme());
        builder.authority(PageFavoriteHelper.AUTHORITY);
        builder.appendPath(app.getAppId());
        // The page path is appended as already encoded, so it is not escaped a second time.
        builder.appendEncodedPath(config.getPath());

        String query = config.getQuery();
        if (TextUtils.isEmpty(query)) {
            return builder.toString();
        }
        Set<String> paramBlackSet = new HashSet<>();
        paramBlackSet.add("_baiduboxapp");
        paramBlackSet.add("callback");
        // The blacklisted params are removed before sorting, so they never affect the key. If
        // nothing remains, the bare path URI is returned.
        query = UriUtils.removeParams(query, paramBlackSet);
        if (TextUtils.isEmpty(query)) {
            return builder.toString();
        }
        Map<String, String> params = UriUtils.parseQuery(query);
        if (params != null && params.size() > 0) {
            // 作为 key 需要保证参数有序
            String sortedQuery = UriUtils.buildQuery(new TreeMap<>(params));
            builder.encodedQuery(sortedQuery);
            builder.build();
            return builder.toString();
        }
        return builder.toString();
    }

    public static void dispatchFavoriteOp(String ukey, String op, String pageInfo) {
        if (TextUtils.isEmpty(ukey) || TextUtils.isEmpty(op)) {
            return;
        }
        // Every op gets a callback that reports back under the same ukey and op. An op other than
        // ADD, DELETE or CHECK reaches no manager call.
        ResultCallback<Boolean> cb = new FavoriteResultCallback(ukey, op);
        switch (op) {
            case OP_ADD:
                // Only ADD uses the page info string, wrapped in a SwanAppPageInfo.
                getFavoriteManager().addFavorite(ukey, new SwanAppPageInfo(pageInfo), cb);
                break;
            case OP_DELETE:
                getFavoriteManager().removeFavorite(ukey, cb);
                break;
            case OP_CHECK:
                getFavoriteManager().queryFavorite(ukey, cb);
                break;
        }
    }

    public static void updateFavorite(String ukey, String op, boolean succ) {
        // Hands the result to PageFavoriteManager under the same ukey and op pair that
        // checkFavorite uses in putCallback.
        PageFavoriteManager.notifyResult(ukey, op, succ);
    }

    /**
     * Returns the decoded _fav_ukey value when the built URI has one. Otherwise it returns the MD5
     * hex of the URI string's bytes in the default charset. A failed decode is logged and gives an
     * empty key.
     */
    public static String getUKey(SwanApp app, PageConfig initPage) {
        String uri = buildPageUri(app, initPage);
        String ukey = UriUtils.getParam(uri, UKEY_PARAM);
        if (TextUtils.isEmpty(ukey) && !TextUtils.isEmpty(uri)) {
            ukey = Md5Utils.md5Hex(uri.getBytes(), false);
        } else {
            try {
                ukey = Uri.decode(ukey);
            } catch (Exception e) {
                // here dot't match the encode rules
                SwanLog.logError("uKey", new Object[]{"uKey is invalid"});
                ukey = "";
            }
        }
        return ukey;
    }

    /**
     * Derives the key the same way as the PageConfig overload, with the URI built from an
     * InterceptRequest.
     */
    public static String getUKey(SwanApp app, InterceptRequest initPage) {
        String uri = buildPageUri(app, initPage);
        String ukey = UriUtils.getParam(uri, UKEY_PARAM);
        if (TextUtils.isEmpty(ukey) && !TextUtils.isEmpty(uri)) {
            ukey = Md5Utils.md5Hex(uri.getBytes(), false);
        } else {
            try {
                ukey = Uri.decode(ukey);
            } catch (Exception e) {
                SwanLog.logError("uKey", new Object[]{"uKey is invalid"});
                ukey = "";
            }
        }
        return ukey;
    }

    /**
     * Mirrors the PageConfig overload and names the same two blacklisted params through the class
     * constants.
     */
    public static String buildPageUri(SwanApp app, InterceptRequest pageInfo) {
        if (app == null || pageInfo == null) {
            return null;
        }
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(AppContextHolder.getDefaultScheme());
        builder.authority(AUTHORITY);
        builder.appendPath(app.getAppId());
        builder.appendEncodedPath(pageInfo.getPath());

        String query = pageInfo.getQuery();
        if (TextUtils.isEmpty(query)) {
            return builder.toString();
        }
        Set<String> paramBlackSet = new HashSet<>();
        paramBlackSet.add(BOX_APP_PARAM);
        paramBlackSet.add(CALLBACK_PARAM);
        query = UriUtils.removeParams(query, paramBlackSet);
        if (TextUtils.isEmpty(query)) {
            return builder.toString();
        }
        Map<String, String> params = UriUtils.parseQuery(query);
        if (params != null && params.size() > 0) {
            // 作为 key 需要保证参数有序
            String sortedQuery = UriUtils.buildQuery(new TreeMap<>(params));
            builder.encodedQuery(sortedQuery);
            builder.build();
            return builder.toString();
        }
        return builder.toString();
    }

    /**
     * pageInfo must be non-null. Example: path pages/a with query a=1&callback=x first becomes
     * pages/a/?a=1&callback=x, and then the two blacklisted params are stripped from it. An empty
     * query gives pages/a/.
     */
    public static String buildPagePath(InterceptRequest pageInfo) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(pageInfo.getPath());
        stringBuilder.append(PATH_SEPARATOR);
        if (!TextUtils.isEmpty(pageInfo.getQuery())) {
            stringBuilder.append("?");
            stringBuilder.append(pageInfo.getQuery());
        }
        Set<String> paramBlackSet = new HashSet<>();
        paramBlackSet.add(BOX_APP_PARAM);
        paramBlackSet.add(CALLBACK_PARAM);
        return UriUtils.removeParams(stringBuilder.toString(), paramBlackSet);
    }

    /**
     * pageInfo must be non-null. Unlike buildPagePath, the ? and query are appended whenever the
     * query is non-null, without checking for an empty query.
     */
    public static String buildRoutePath(PageConfig pageInfo) {
        String path = pageInfo.getPath();
        String query = pageInfo.getQuery();
        Set<String> paramBlackSet = new HashSet<>();
        paramBlackSet.add(BOX_APP_PARAM);
        paramBlackSet.add(CALLBACK_PARAM);
        return UriUtils.removeParams(path + PATH_SEPARATOR + (query == null ? "" : "?" + query), paramBlackSet);
    }

    public static String buildFavoriteUrl(SwanApp app, InterceptRequest pageInfo, String from) {
        if (app == null || pageInfo == null) {
            return null;
        }
        // The page path has already lost the two blacklisted params, so the pair appended here is
        // the only copy of each.
        return UriUtils.appendParams(BASE_URI + app.getAppId() + PATH_SEPARATOR + buildPagePath(pageInfo), buildFavoriteParams(from));
    }

    public static String buildFavoriteUrl(SwanApp app, PageConfig pageInfo, String from) {
        if (app == null || pageInfo == null) {
            return null;
        }
        return UriUtils.appendParams(BASE_URI + app.getAppId() + PATH_SEPARATOR + buildRoutePath(pageInfo), buildFavoriteParams(from));
    }

    /**
     * Returns the two params that the URL builders append: the box param holds a JSON object with
     * the from value, and callback holds the fixed callback value.
     */
    public static Map<String, String> buildFavoriteParams(String from) {
        Map<String, String> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // With org.json, putting a null from removes the key, which leaves {} as the param
            // value.
            jsonObject.put("from", from);
        } catch (JSONException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        params.put(BOX_APP_PARAM, jsonObject.toString());
        params.put(CALLBACK_PARAM, CALLBACK_VALUE);
        return params;
    }

}
