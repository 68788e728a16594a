/*
 * Picks the page container for a PageContext: EMBED gives an EmbedPage, while FRAGMENT and any
 * other type give a SwanFragmentPage, both returned as ErrorCallback.
 */
package app.embed.page.manager;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.embed.page.PageContainerType;

import app.page.fragment.PageContext;
import app.page.fragment.SwanFragmentPage;

/**
 * Description: 创建页面
 */
public class EmbedPageFactory {
    public EmbedPageFactory() {
    }

    public static ErrorCallback createPage(@NonNull PageContext delegate, PageContainerType type) {
        switch (type) {
            case FRAGMENT:
                return new SwanFragmentPage(delegate);
            case EMBED:
                return new EmbedPage(delegate);
            default:
                return new SwanFragmentPage(delegate);
        }
    }
}
