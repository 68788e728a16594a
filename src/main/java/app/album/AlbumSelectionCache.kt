/*
 * A process-wide singleton keeps selected urls in insertion order, capped by limit, next to a
 * separately replaced album list.
 */
package app.album

import com.baidu.eureka.page.album.Album

object AlbumSelectionCache {
    private val selectedUrls: LinkedHashSet<String> = LinkedHashSet()
    val selectedAlbums: ArrayList<Album> = ArrayList()
    var limit = MAX_SELECTED
    var multiSelect = false

    const val MAX_SELECTED = 9

    fun getSelectedUrls(): Array<String> = selectedUrls.toTypedArray()
    fun getSelectedCount(): Int = selectedUrls.size
    fun isEmpty(): Boolean = selectedUrls.isEmpty()
    fun isFull(): Boolean = selectedUrls.size >= limit

    /**
     * Returns false both when the set is full and when the url is already present.
     */
    fun addUrl(url: String): Boolean = if (isFull()) false else selectedUrls.add(url)
    // 1-based position in selection order, 0 when the url is not selected.
    fun indexOfUrl(url: String): Int = 1 + selectedUrls.indexOf(url)
    fun isSelected(url: String): Boolean = selectedUrls.contains(url)
    fun removeUrl(url: String): Boolean = selectedUrls.remove(url)

    fun addUrls(urls: Array<String>) {
        // Keeps only the first limit entries of the argument, so 12 urls with limit 9 adds the
        // first 9.
        val copy: Array<String> = if (urls.size > limit) urls.copyOfRange(0, limit) else urls
        selectedUrls.addAll(copy)
    }

    fun setSelectedAlbums(list: ArrayList<Album>) {
        selectedAlbums.clear()
        selectedAlbums.addAll(list)
    }

    /**
     * Resets both collections but leaves limit and multiSelect unchanged.
     */
    fun clear() {
        selectedUrls.clear()
        selectedAlbums.clear()
    }
}
