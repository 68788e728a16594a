/*
 * Cuts a flat LemmaIndex list into consecutive runs of three and wraps each run in its own
 * LemmaGroup. The lemmas field is a separate store that replaceLemmas refills in place, and
 * buildGroups never reads it.
 */
package app.home.feed.video

import com.baidu.kc.network.LemmaIndex

class LemmaGroupBuilder {

    private var lemmas: ArrayList<LemmaIndex> = arrayListOf()

    // 按每组3个拆分，最后一组取剩余部分
    private fun splitIntoGroups(list : List<LemmaIndex>?) : List<List<LemmaIndex>> {
        val groups = mutableListOf<List<LemmaIndex>>()
        try{
            // Null or empty input gives an empty list, so buildGroups then returns no groups.
            list ?: return groups
            if (list.isEmpty()) return groups
            // Ceiling division: 7 items give (7 + 2) / 3 = 3 groups, starting at 0, 3 and 6.
            val totalGroups = (list.size + 3 - 1) / 3
            for (i in 0 until totalGroups) {
                val startIndex = i * 3
                // Only the last group runs to list.size, so 7 items give sizes 3, 3 and 1.
                val endIndex = if (i == totalGroups - 1) {
                    list.size
                } else {
                    startIndex + 3
                }
                // subList returns views backed by the input list, not copies.
                val group = list.subList(startIndex, endIndex)
                groups.add(group)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return groups
    }

    fun getLemmas(): ArrayList<LemmaIndex> {
        return lemmas
    }

    fun setLemmas(lemmas: ArrayList<LemmaIndex>) {
        this.lemmas = lemmas
    }

    fun replaceLemmas(list: List<LemmaIndex>) {
        this.lemmas.clear()
        this.lemmas.addAll(list)
    }

    fun buildGroups(data: List<LemmaIndex>): List<LemmaGroup> {
        val groups = mutableListOf<LemmaGroup>()
        val lemmaItems = splitIntoGroups(data)
        for (lemmas in lemmaItems) {
            val group = LemmaGroup()
            group.setLemmaList(lemmas)
            groups.add(group)
        }
        return groups
    }
}
