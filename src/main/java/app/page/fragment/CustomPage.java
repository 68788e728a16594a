package app.page.fragment;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.embed.page.PageContainerType;

import app.core.page.InterceptRequest;
import app.swan.apps.core.fragment.page.SwanAppWebFragment;

/**
 * A page the host opens on a url of its own (the app's web mode "default_webview", an ad's landing
 * page, a pay or sign-in page, ...): the request's url shown in a web page, kept under the name it
 * was opened with.
 */
public class CustomPage extends SwanAppWebFragment {

    public CustomPage(@NonNull PageContainerType type) {
        super(type);
    }

    public static CustomPage create(@NonNull PageContainerType type, InterceptRequest request, String pageName) {
        CustomPage page = new CustomPage(type);
        page.pageName = pageName;
        page.request = request;
        return page;
    }

    /**
     * @return a page that shows the web page of the url ("default_webview"), for the page stack of
     * the frame that shows the app
     */
    public static CustomPage create(String url) {
        return create(app.runtime.SwanAppRuntime.getInstance().getComponentHolder().getType(),
                InterceptRequest.create(url, url), "default_webview");
    }

    /**
     * Opens the page on top of the page stack of the frame that shows the app.
     */
    public void open() {
        app.runtime.SwanAppRuntime.getInstance().getComponentHolder().beginTransaction().addPage(this).commit();
    }

    /**
     * Opens the request's url as a page of that name on top of the frame that shows the app.
     */
    public static void open(String pageName, InterceptRequest request) {
        create(app.runtime.SwanAppRuntime.getInstance().getComponentHolder().getType(), request, pageName).open();
    }
}
