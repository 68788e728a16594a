package app.meta

/**
 * Hands out the host's custom params of the meta info.
 */
object MetaImplFactory {

    /**
     * This host adds no custom params of its own.
     */
    fun impl(): CustomParamsProvider = CustomParamsProvider.EmptyProvider
}
