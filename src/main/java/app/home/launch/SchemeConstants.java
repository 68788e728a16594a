package app.home.launch;

import app.core.page.InterceptRequest;
import app.page.fragment.PageContext;
import app.runtime.SwanAppController;

/**
 * The page paths the host's reports name.
 */
public final class SchemeConstants {

    /** Path with its query, "path?query". */
    public static final int PATH_WITH_QUERY = 1;
    /** The host's own scheme: mini-app links read baikeapp://swan/... */
    public static final String SCHEME = app.plugin.misc.DefaultService.SCHEME;

    private SchemeConstants() {
    }

    /**
     * @param type {@link #PATH_WITH_QUERY} for the path with its query, else the path alone
     * @return the path of the page shown now, "" when none is shown
     */
    public static String getPagePath(int type) {
        PageContext page = SwanAppController.getInstance().getShownPage();
        InterceptRequest request = page == null ? null : page.getFrameParams();
        if (request == null || request.getPath() == null) {
            return "";
        }
        return type == PATH_WITH_QUERY ? InterceptRequest.toPagePath(request) : request.getPath();
    }
}
