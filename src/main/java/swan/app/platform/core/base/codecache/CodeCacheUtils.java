package swan.app.platform.core.base.codecache;

/**
 * Makes the code cache settings the JS engine keeps compiled scripts by.
 */
public final class CodeCacheUtils {

    private CodeCacheUtils() {
    }

    /**
     * Where the engine keeps a kind of scripts' compiled code.
     */
    public static final class CodeCacheSetting {
        /** the kind of scripts, such as the app's own ("appjs") */
        public final String id;
        /** the folder of the scripts */
        public final String path;

        CodeCacheSetting(String id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    public static CodeCacheSetting createSetting(String id, String path) {
        return new CodeCacheSetting(id, path);
    }
}
