/*
 * Defines a source of a custom parameter string, with three implementations: one forwards to
 * another provider, one forwards to MetaImplFactory.impl(), and one always returns "".
 */
package app.meta

/**
 * 自定义参数获取接口。
 */
interface CustomParamsProvider {

    /**
     * 获取自定义参数。
     * 非空白的结果将写入 MetaInfoProvider 生成数据的 custom_params 字段。
     */
    fun getCustomParams(): String

    /**
     * 委托实现：将调用转发给传入的 CustomParamsProvider。
     */
    open class DelegatingProvider(private val delegate: CustomParamsProvider) : CustomParamsProvider {
        /**
         * The delegate is fixed at construction, so DefaultProvider resolves
         * MetaImplFactory.impl() only once.
         */
        override fun getCustomParams(): String {
            return delegate.getCustomParams()
        }
    }

    /**
     * 委托给 MetaImplFactory.impl() 提供的实现。
     */
    open class DefaultProvider : DelegatingProvider(MetaImplFactory.impl())

    /**
     * 空实现：返回空字符串。
     */
    object EmptyProvider : CustomParamsProvider {
        override fun getCustomParams(): String {
            return ""
        }
    }
}
