/*
 * Holds the Swan API package and class names used for code generation, along with the notice text
 * for generated files. It also keeps a static set of method names that count as request methods,
 * filled once when the class loads.
 */
package swan.api.config;

import java.util.HashSet;
import java.util.Set;

/**
 * Swan Api Apt 常量管理类
 */
public class SwanApiConstants {
    /**
     * Public constructor, although every member here is static.
     */
    public SwanApiConstants() {
    }

    public static final String API_PACKAGE = "com.baidu.swan.apps.api";
    public static final String API_CLASS_NAME = "SwanApi";
    public static final String GENERATED_NOTICE = "Generated code from Swan Api Apt. Do not modify!";
    /**
     * The "$$" is part of the class name as written.
     */
    public static final String MODULES_PROVIDER_CLASS = "SwanApi$$ModulesProvider";

    public static final String UTILS_PACKAGE = "com.baidu.swan.apps.api.utils";
    public static final String SAFE_UTILS_CLASS = "SwanApiSafeUtils";

    public static final String RESULT_PACKAGE = "com.baidu.swan.apps.api.result";
    public static final String RESULT_CLASS = "ISwanApiResult";

    public static final String BASE_PACKAGE = "com.baidu.swan.apps.api.base";
    public static final String BASE_CLASS = "SwanBaseApi";

    public static final String CONTEXT_PACKAGE = "com.baidu.swan.apps.api.base";
    public static final String CONTEXT_CLASS = "ISwanApiContext";

    public static final String V8_ENGINE_PACKAGE = "com.baidu.searchbox.v8engine";
    public static final String JS_OBJECT_CLASS = "JsObject";

    /**
     * Request Method 集合
     */
    public static final Set<String> REQUEST_METHODS = new HashSet<>();

    static {
        // "request" is the only entry, so a membership check is true for that exact,
        // case-sensitive string and false for anything else; the set is a public mutable HashSet,
        // so other code can still add to it.
        REQUEST_METHODS.add("request");
    }
}
