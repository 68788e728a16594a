package com.baidu.swan.apps.api;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

import app.platform.swan.core.api.base.SwanApiContext;
import com.baidu.swan.apps.api.module.network.SwanApiNetworkV8Module;

/**
 * The API modules of a page, each under the name its script calls it by ("_naFileSystem" for
 * _naFileSystem.writeFile(json)): one set for the WebView of a page, one for the V8 engine of the
 * app's logic (there under _naSwan). Each module object is new, with its own handlers, and bound
 * to the context given.
 */
@Keep
public class SwanApi$$ModulesProvider {

    private SwanApi$$ModulesProvider() {
    }

    public static Map<String, Object> getWebviewApiModules(SwanApiContext swanApiContext) {
        Map<String, Object> modules = new HashMap<>();
        modules.put("_naAccessibility", new SwanApi$$AccessibilityWebviewModule(swanApiContext));
        modules.put("_naBookshelf", new SwanApi$$BookshelfWebviewModule(swanApiContext));
        modules.put("_naCanvas", new SwanApi$$CanvasWebviewModule(swanApiContext));
        modules.put("_naCoupon", new SwanApi$$CouponWebviewModule(swanApiContext));
        modules.put("_naFileSystem", new SwanApi$$FileSystemWebviewModule(swanApiContext));
        modules.put("_naNetwork", new SwanApi$$NetworkWebviewModule(swanApiContext));
        modules.put("_naNewInlineWidget", new SwanApi$$NewInlineWidgetWebviewModule(swanApiContext));
        modules.put("_naPrivateAccount", new SwanApi$$PrivateAccountWebviewModule(swanApiContext));
        modules.put("_naPrivateBusiness", new SwanApi$$PrivateBusinessWebviewModule(swanApiContext));
        modules.put("_naRouter", new SwanApi$$RouterWebviewModule(swanApiContext));
        modules.put("_naSystem", new SwanApi$$SystemWebviewModule(swanApiContext));
        modules.put("_naUtils", new SwanApi$$UtilsWebviewModule(swanApiContext));
        // the name WelviNiaManagerQueryApi's schema gives the download manager's calls
        modules.put("_naHostDownloadManager", new SwanApi$$WelviNiaManagerWebviewModule(swanApiContext));
        return modules;
    }

    public static Map<String, Object> getV8ApiModules(SwanApiContext swanApiContext) {
        Map<String, Object> modules = new HashMap<>();
        modules.put("_naAccessibility", new SwanApi$$AccessibilityV8Module(swanApiContext));
        modules.put("_naAccount", new SwanApi$$AccountV8Module(swanApiContext));
        modules.put("_naCanvas", new SwanApi$$CanvasV8Module(swanApiContext));
        modules.put("_naCoupon", new SwanApi$$CouponV8Module(swanApiContext));
        modules.put(SwanApiNetworkV8Module.MODULE_NAME, new SwanApiNetworkV8Module(swanApiContext));
        return modules;
    }
}
