/*
 * Holds one page's list of Sapp entries in an observable field; getSappList returns null until
 * setSappList runs.
 */
package app.home.list

import androidx.databinding.ObservableField
import com.baidu.kc.network.Sapp

class SwanListViewModel {
    var sapps: ObservableField<List<Sapp>> = ObservableField()

    fun getSappList(): List<Sapp>? {
        return sapps.get()
    }

    fun setSappList(list: List<Sapp>) {
        sapps.set(list);
    }
}
