/*
 * Implementers supply a String title through getTitle.
 */
package app.selsarix.special.adapter

interface Labeled {
    fun getTitle(): String
}
