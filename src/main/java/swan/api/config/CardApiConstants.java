/*
 * Holds the fixed package and class names for the Card API code-generation setup, plus the notice
 * text that marks generated sources. Each base-type name pairs with a package constant, so a fully
 * qualified name is the package plus a dot plus the class name.
 */
package swan.api.config;

/**
 * Card Api Apt 常量管理类
 */
public class CardApiConstants {
    /**
     * Public no-argument constructor; the class carries only static constants.
     */
    public CardApiConstants() {
    }

    public static final String API_PACKAGE = "com.baidu.swan.card.api";
    public static final String API_CLASS_NAME = "CardApi";
    public static final String GENERATED_NOTICE = "Generated code from Card Api Apt. Do not modify!";
    /**
     * The "$$" in this name is a literal part of the class name.
     */
    public static final String MODULES_PROVIDER_CLASS = "CardApi$$ModulesProvider";

    /**
     * BASE, RESULT, BASE_API and CONTEXT all point to the same package, but they are separate
     * constants, so each can change on its own.
     */
    public static final String BASE_PACKAGE = "com.baidu.swan.card.api.base";
    public static final String SAFE_UTILS_CLASS = "CardApiSafeUtils";

    public static final String RESULT_PACKAGE = "com.baidu.swan.card.api.base";
    public static final String RESULT_CLASS = "ICardApiResult";

    public static final String BASE_API_PACKAGE = "com.baidu.swan.card.api.base";
    public static final String CARD_BASE_API_CLASS = "CardBaseApi";

    public static final String CONTEXT_PACKAGE = "com.baidu.swan.card.api.base";
    public static final String CONTEXT_CLASS = "ICardApiContext";

    public static final String V8_ENGINE_PACKAGE = "com.baidu.searchbox.v8engine";
    public static final String JS_OBJECT_CLASS = "JsObject";
}
