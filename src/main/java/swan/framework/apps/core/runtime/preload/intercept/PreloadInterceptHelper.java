package swan.framework.apps.core.runtime.preload.intercept;

public final class PreloadInterceptHelper {
}
