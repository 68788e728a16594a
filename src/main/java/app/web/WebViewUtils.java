/*
 * Web helpers that push a JavaScript call into a web view, open pages in the in-app web activity
 * and classify URLs. The open methods all funnel into startWebPage with defaults filled in. Only
 * URLs starting with http start the activity. Without network a short toast shows instead, unless
 * the check is bypassed. The URL checks match a host against BAIDU_DOMAIN, its subdomains and
 * BCS_HOST, retrying with an http prefix when the string has no scheme.
 */
package app.web;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.baike.R;
import com.baidu.baike.activity.web.SystemWebView;
import com.baidu.baike.activity.web.WebActivity;
import com.baidu.kc.tools.utils.NetworkUtils;

import app.globals.AppGlobals;
import app.toast2.ToastUtil;

public class WebViewUtils {
	public static String tag = "WebViewUtils";

	public static final String BAIDU_DOMAIN = "baidu.com";

	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;
	public static final int MODE_THREE = 3;

	public static final String ERROR_CODE_FORMAT = "{errorCode:%s}";
	public static final String TYPE_FORMAT = "{type:%d}";

	public static final String BAIKE_HOST_PREFIX = "baike.";
	public static final String BAIKE_API_HOST_PREFIX = "baikeapi.";
	public static final String BCS_HOST = "baikebcs.bdimg.com";
	public static final String VIDEO_FLOW_PATH = "/wikisecond/videoflow";

	public static void callJavascript(final SystemWebView webView, String jsMethod, String param) {
		if (webView == null) {
			return;
		}

		// The call is guarded by the function's existence: jsMethod "onLoad" with param "{a:1}"
		// yields "javascript: window.onLoad&& window.onLoad({a:1})", which does nothing when the
		// function is undefined.
		String url = "javascript: window." + jsMethod + "&& window." + jsMethod;
		if (TextUtils.isEmpty(param)) {
			url += "()";
		} else {
			// Single quotes are dropped, and the remaining text is inserted unescaped as the
			// argument list.
			if (param.contains("'")) {
				param = param.replace("'", "");
			}
			url += "(" + param + ")";
		}

		webView.loadUrl(url);
	}
	public static void openPage(Context context, String url) {
		openPageWithFlags(context, url, "", false, false);
	}

	public static void openPageWithTitleOnly(Context context, String url, String title) {
		openPageWithFlags(context, url, title, false, false);
	}

	public static void openPageWithOption(Context context, String url, boolean full) {
		openPageWithFlags(context, url, "", full, false);
	}

	public static void openPageWithFlags(Context context, String url, String title, boolean fullscreen, boolean isVideoUrl) {
		openPageWithSource(context, url, title, fullscreen, isVideoUrl, null);
	}

	public static void openPageWithSource(Context context, String url, String title, boolean fullscreen, boolean isVideoUrl, String source) {
		startWebPage(context, url, title, fullscreen, isVideoUrl, source, false);
	}
	public static void startWebPage(Context context, String url, String title, boolean fullscreen, boolean isVideoUrl, String source, boolean ignoreNetwork) {
		if (!TextUtils.isEmpty(url)) {
			String lowerCaseUrl = url.toLowerCase();
			// The case-insensitive prefix check accepts both http and https; other schemes, like
			// empty URLs, silently do nothing.
			if (lowerCaseUrl.startsWith("http")) {
				if (NetworkUtils.isNetworkAvailable(AppGlobals.application) || ignoreNetwork) {
					context.startActivity(WebActivity.createFullIntent(context, url, title, fullscreen, isVideoUrl, source));
				} else {
					ToastUtil.showShortRes(AppGlobals.application, R.string.network_unavailable);
				}
			}
		}
	}
	public static void openPageWithTitle(Context context, String url, String title) {
		// Unlike the other open methods, this passes an empty source and skips the network check.
		startWebPage(context, url, title, false, false, "", true);
	}

	public static boolean isVideoFlowUrl(String url) {
		// Plain substring match anywhere in the URL, query included; a null URL throws
		// NullPointerException.
		return url.contains(VIDEO_FLOW_PATH);
	}
	public static boolean isBaikeUrl(String url) {
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            // A string such as "m.example.com/page" parses with no host, so a scheme is prepended
            // to let Uri find one.
            host = Uri.parse("http://" + url).getHost();
        }
        return isBaikeHost(host);
    }

    private static boolean isBaikeHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String lowerHost = host.toLowerCase();
        // The dot before the domain makes subdomains match while a host that merely ends in the
        // same letters without a dot boundary does not.
        return lowerHost.equals(BAIDU_DOMAIN) || lowerHost.endsWith("." + BAIDU_DOMAIN) || lowerHost.equals(BCS_HOST);
    }
}
