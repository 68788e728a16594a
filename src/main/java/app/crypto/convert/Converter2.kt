/*
 * Declares string conversion that returns a result or fills a given list.
 */
package app.crypto.convert

public interface Converter2 {
    fun convert(value: String): String

    fun convertInto(value: String, resultHolder: MutableList<String>)
}
