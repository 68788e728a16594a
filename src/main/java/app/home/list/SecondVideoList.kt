/*
 * Keeps a replaceable list of Sapp entries and turns any given Sapp list into view models. It
 * makes one model for each run of four consecutive entries, so each model gets at most four
 * entries through setSappList.
 */
package app.home.list

import com.baidu.kc.network.Sapp

class SecondVideoList {
    var items: ArrayList<Sapp> = ArrayList()

    fun replaceItems(list: List<Sapp>) {
        items.clear()
        items.addAll(list)
    }

    fun toViewModels(data: List<Sapp>): List<SwanListViewModel> {
        val models = ArrayList<SwanListViewModel>()
        chunk(data).forEach {
            val vm = SwanListViewModel()
            vm.setSappList(it)
            models.add(vm)
        }

        return models
    }

    // Splits the list into groups of N; the last group holds the remainder
    private fun chunk(list: List<Sapp>?): List<List<Sapp>> {
        val parts = ArrayList<List<Sapp>>()
        val N = 4
        if (list.isNullOrEmpty()) {
            return parts
        }
        try {
            val remain = list.size
            // This rounds the division up. For 10 entries, 10 % 4 = 2, so size = 3 and the loop
            // takes the ranges 0..4, 4..8 and the shorter 8..10.
            val size = if (0 == remain % N) remain / N else remain / N + 1
            for (i in 0 until size) {
                val subset: List<Sapp> = if (i == size - 1) {
                    list.subList(i * N, list.size)
                } else {
                    list.subList(i * N, i * N + N)
                }

                parts.add(subset)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return parts
    }
}
