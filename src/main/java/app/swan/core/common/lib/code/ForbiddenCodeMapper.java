package app.swan.core.common.lib.code;

import app.context.AppContextHolder;

import com.baidu.baike.R;

/**
 * Maps a launch limit's type to the text the user is shown.
 */
public final class ForbiddenCodeMapper {
    private static final ForbiddenCodeMapper INSTANCE = new ForbiddenCodeMapper();

    public static ForbiddenCodeMapper getInstance() {
        return INSTANCE;
    }

    /**
     * This host has one text for every limit type.
     */
    public String getMessage(long limitType) {
        return AppContextHolder.getAppContext().getString(R.string.aiapps_open_failed_forbidden);
    }
}
