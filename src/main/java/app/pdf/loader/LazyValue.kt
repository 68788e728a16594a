/*
 * Builds a value once from the argument of the first get call, using double-checked locking, then
 * drops the creator; later calls ignore their argument.
 */
package app.pdf.loader

class LazyValue<out T, in A>(creator:(A)->T) {
    private var creator:((A)->T)? = creator

    @Volatile
    private var cachedValue:T? = null

    fun get(a:A):T{
        val v1 =  cachedValue
        if (v1 != null){
            return v1
        }

        return synchronized(this){
            var v2 = cachedValue
            if (v2 == null) {
                val cr = creator!!
                v2 = cr.invoke(a)
                cachedValue = v2
                creator = null
            }
            v2
        }
    }
}
