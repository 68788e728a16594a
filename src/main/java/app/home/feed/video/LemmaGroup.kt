/*
 * Wraps one page's LemmaIndex list in an ObservableField for data binding, and setLemmaList and
 * getLemmaList read and write through whichever field is current.
 */
package app.home.feed.video

import androidx.databinding.ObservableField
import com.baidu.kc.network.LemmaIndex

class LemmaGroup {
    
    private var lemmas : ObservableField<List<LemmaIndex>> = ObservableField()

    fun getLemmas(): ObservableField<List<LemmaIndex>> {
        return lemmas
    }

    /**
     * Replaces the field object itself, so anything observing the old field stops seeing updates.
     */
    fun setLemmas(lemmas: ObservableField<List<LemmaIndex>>) {
        this.lemmas = lemmas
    }

    /**
     * 设置热词列表
     * 
     * @param list 热词列表
     */
    fun setLemmaList(list: List<LemmaIndex>) {
        this.lemmas.set(list)
    }

    /**
     * 获取热词列表
     *
     * @return 热词列表
     */
    fun getLemmaList() : List<LemmaIndex>?  {
        return this.lemmas.get()
    }

}
