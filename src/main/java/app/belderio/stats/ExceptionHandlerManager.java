/*
 * Supplies the handler CpuStatsLogger.logException uses; getExceptionHandler returns one
 * DefaultExceptionHandler created at class load, and TAG reuses CpuStatsManager's tag.
 */
package app.belderio.stats;

import swan.api.annotation.ApiAnnotation;
import swan.api.annotation.ApiAnnotation2;

/**
 * Manager of exception handler for cpu booster.
 */
@ApiAnnotation
public class ExceptionHandlerManager {

    public static final String TAG = CpuStatsManager.TAG;

    public static final ExceptionHandler DEFAULT_HANDLER = new DefaultExceptionHandler();

    @ApiAnnotation2(force = false)
    public static ExceptionHandler getExceptionHandler() {
        return DEFAULT_HANDLER;
    }
}
