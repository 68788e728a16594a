package app.diagnostics;

/**
 * Implementations may return null, as NullParamProvider always does.
 */
public interface ParamProvider {
    /**
     * 获取参数内容
     *
     * @return 参数
     */
    String getParam();
}
