package app.resources

/**
 * Calls a method by name through reflection, private ones included, looking up the class and its
 * superclasses for a method of that name taking as many arguments.
 */
object ReflectUtils {

    @JvmStatic
    fun invokeMethod(target: Any, name: String, vararg args: Any?): Any? {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            val method = type.declaredMethods.firstOrNull { it.name == name && it.parameterTypes.size == args.size }
            if (method != null) {
                method.isAccessible = true
                return method.invoke(target, *args)
            }
            type = type.superclass
        }
        throw NoSuchMethodException(name)
    }
}
