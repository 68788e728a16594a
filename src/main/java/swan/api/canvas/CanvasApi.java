/*
 * Abstract base for canvas-related native APIs: it passes the API context to SwanBaseApi, reports
 * its module as "Canvas", and holds error message strings and numeric codes that subclasses can
 * return when an argument is invalid or drawing fails.
 */
package swan.api.canvas;

import androidx.annotation.NonNull;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;

public abstract class CanvasApi extends SwanBaseApi {

    public static final boolean ENABLED = true;

    public static final String PATH_SEPARATOR = ".";

    // 鉴权接口的前缀
    public static final String API_PREFIX = "swanAPI/";

    // 错误信息
    public static final String ERROR_NO_COMPONENT = "cannot find component";
    public static final String ERROR_CANVAS_NULL = "canvas view is null";
    public static final String ERROR_DRAW = "error draw on canvas";
    public static final String ERROR_DATA_LENGTH = "data length invalid";
    public static final String ERROR_INVALID_SIZE = "width / height must > 0";
    public static final String ERROR_INVALID_POSITION = "position is empty or invalid";

    /**
     * Numeric result codes for a rejected argument and for a failed draw, both in the 2000 range.
     */
    public static final int CODE_INVALID_ARG = 2001;
    public static final int CODE_DRAW_FAILED = 2002;

    public CanvasApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "Canvas";
    }

}
