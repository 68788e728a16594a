package app.album.cursor

// Creates the value from its argument on first access, once and thread-safely
open class LazyValue<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var value: T? = null

    fun get(param: A): T {
        // Double-checked locking runs the creator once. The creator is then cleared, and the
        // argument of later calls is ignored.
        return value ?: kotlin.synchronized(this) {
            this.value ?: kotlin.run {
                val res = creator!!(param)
                value = res
                creator = null
                res
            }
        }
    }
}
