package app.filechooser

import app.ui.base.ActivityObserver
import com.baidu.eureka.page.record.loader.AudioBean

/**
 * What the local audio loader reports: the device's audio list, or that the loader was reset.
 */
interface AudioCallback : ActivityObserver {
    fun onAudiosLoaded(list: ArrayList<AudioBean>)

    fun onAudiosCleared()
}
