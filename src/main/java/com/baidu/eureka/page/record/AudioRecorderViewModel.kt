/*
 * A view model for an audio recording screen. It starts, pauses, resumes and stops the shared
 * RecordManager, and a 25 ms tick on the main handler advances recordingTime. Each pause and each
 * start record a break time, so the last segment can be rolled back. To preview, the segment files
 * are merged into a temporary WAV and played through AudioMediaPlayer. Every state change is shown
 * through ObservableFields and the UIEvents in uc. init(lifecycle) has to run first, since it
 * clears the record directory, sets up the recorder and registers the player listeners on the
 * lateinit lifecycle.
 */
package com.baidu.eureka.page.record

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import com.baidu.baike.R
import com.baidu.eureka.page.audioplayer.AudioMediaPlayer
import com.baidu.eureka.page.audioplayer.AudioMediaPlayer.AudioState
import com.baidu.eureka.page.publish.CommonPublishFragment
import app.globals.AppGlobals as AppContext
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.ToolbarViewModel
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import com.baidu.kc.framework.bus.event.UIEvent
import com.baidu.kc.recorder.RecordManager
import com.baidu.kc.recorder.record.listener.RecordDataListener
import com.baidu.kc.recorder.record.listener.RecordResultListener
import com.baidu.kc.recorder.record.listener.RecordSoundSizeListener
import com.baidu.kc.recorder.recorder.RecordConfig
import com.baidu.kc.recorder.recorder.RecordHelper
import com.baidu.kc.recorder.utils.FileUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class AudioRecorderViewModel(application: Application) : ToolbarViewModel<BaseModel>(application), Runnable {
    /**
     * Counts ticks rather than reading a clock: each run() adds exactly 25 ms, so after 400 ticks
     * it holds 10000 whatever time has really passed.
     */
    private var recordingTime: Long = 0L
    private var audioPath: String? = null
    /**
     * Path of the merged temporary WAV used for preview; it is deleted and rebuilt whenever the
     * recording has changed.
     */
    private var playPath: String? = null
    private var isPause = false
    private var isStart = false
    /**
     * True between the first rollback tap, which selects the last segment, and the second tap,
     * which deletes it, or until the selection is cancelled.
     */
    private var isDeleting = false
    /**
     * Set by every start, resume and delete, so the next preview rebuilds the merged file instead
     * of replaying a stale one.
     */
    private var recordChanged = false
    /**
     * Set only by stopClick, so the recorder's result opens the publish screen; other stops just
     * finish.
     */
    private var recordCompleted = false
    private lateinit var lifecycle: Lifecycle
    var soundSize = 0
    var mediaProgress = 0
    private val recordManager = RecordManager.getInstance()
    private val mediaPlayer = AudioMediaPlayer()
    var audioPlayBtn = ObservableField(R.drawable.audio_play_btn)
    var audioPlayBtnVisible = ObservableField(View.VISIBLE)
    var audioLoadingVisible = ObservableField(View.INVISIBLE)
    var audioPlayClickable = ObservableField(false)
    var audioPlayAlpha = ObservableField(0.3f)
    var recorderBtn = ObservableField(R.drawable.audio_record_play_btn)
    var recordAlpha = ObservableField(1.0f)
    var recordClickable = ObservableField(true)
    var rollbackAlpha = ObservableField(1.0f)
    var rollbackClickable = ObservableField(true)
    var rollbackBtnVisible = ObservableField(View.GONE)
    var rollbackBtnBg = ObservableField(R.drawable.recorder_rollback)
    var confirmAlpha = ObservableField(1.0f)
    var confirmClickable = ObservableField(true)
    var confirmBtnVisible = ObservableField(View.GONE)
    var recordTips = ObservableField(getString(R.string.recorder_tips_time_min, 10))
    var audioTime = ObservableField(formatTime(recordingTime))
    /**
     * Start and pause positions in ms; the last entry is always where the current or next segment
     * begins, which is what rollback restores.
     */
    private val breakTimeList = ArrayList<Long>()
    /**
     * Handler() binds to the looper of the thread that constructs the view model; run() is posted
     * here.
     */
    private val uiHandler = Handler()

    var uc = UIChangeObservable()

    var playClick = BindingCommand<Any>(BindingAction { doPlayClick() })

    var recordClick = BindingCommand<Any>(BindingAction { checkPermissions() })

    /**
     * recordCompleted must be set before stopping, because onResult reads it to decide whether to
     * publish.
     */
    var stopClick = BindingCommand<Any>(BindingAction {
        recordCompleted = true
        doRecordStop()
    })

    var rollBackClick = BindingCommand<Any>(BindingAction {
        doRollBack()
        checkScrollStates()
    })

    /**
     * Written to a Parcel by constant name and restored with valueOf, so renaming a constant
     * breaks parcels written with the old name.
     */
    enum class RecordType : Parcelable {
        MIN, NORMAL, MAX_BEFORE, MAX;

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<RecordType> {
            override fun createFromParcel(parcel: Parcel): RecordType {
                return valueOf(parcel.readString())
            }

            override fun newArray(size: Int): Array<RecordType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        doFinish()
    }

    /**
     * Leaving the foreground while recording goes through doRecordPause, which also cancels the
     * tick and stores a break time.
     */
    override fun onPause() {
        super.onPause()
        if (recordManager.state == RecordHelper.RecordState.RECORDING) {
            doRecordPause()
        }
    }

    /**
     * Timer tick: it updates the clock text, picks a tip state, then schedules itself again.
     * Example: at 9975 the state is MIN; at 10000 it is NORMAL, which clears the tip and shows
     * confirm; from 540001 to 599999 it is MAX_BEFORE; at 600000 it is MAX and recording pauses.
     */
    override fun run() {
        audioTime.set(formatTime(recordingTime))
        uc.timeChangedEvent.send(recordingTime)
        when {
            recordingTime < minRecordTime -> {
                setRecorderState(RecordType.MIN)
            }
            recordingTime in 540001 until maxRecordTime -> {
                setRecorderState(RecordType.MAX_BEFORE)
            }
            recordingTime >= maxRecordTime -> {
                setRecorderState(RecordType.MAX)
            }
            else -> {
                setRecorderState(RecordType.NORMAL)
            }
        }
        // Nothing more is posted once the maximum is reached, so the timer stops on its own at
        // 600000.
        if (recordingTime < maxRecordTime) {
            // schedule the next tick on a 25 ms boundary
            val uptime = SystemClock.uptimeMillis()
            // Rounds up to the next multiple of 25 and never posts for the current ms: uptime 1003
            // gives 1025, and uptime 1000 also gives 1025.
            val next = uptime + (25 - uptime % 25)
            uiHandler.postAtTime(this, next)
            recordingTime += 25
        }
    }

    override fun backBtnOnClick() {
        onBackPressed()
    }

    /**
     * Runs again from onResult; doRecordStop only calls stop when the recorder is not already in
     * STOP, so a repeated call is harmless.
     */
    fun doFinish() {
        deleteTempFiles()
        deleteTempAudioFile(playPath)
        doRecordStop()
        finish()
    }

    /**
     * The record button toggles. While recording it pauses. Otherwise it resumes after a pause or
     * starts fresh, then leaves rollback mode and stops any preview.
     */
    fun doStartAction() {
        if (isStart) {
            doRecordPause()
        } else {
            if (isPause) {
                doRecordResume()
            } else {
                doRecordStart()
            }
            closeDeleteModel()
            closeAudioPlayModel()
        }
        checkScrollStates()
    }

    /**
     * While a segment is selected for deletion, back only cancels the selection instead of
     * dismissing the screen.
     */
    override fun onBackPressed() {
        if (isDeleting) {
            doRecordSelectedCancel()
        } else {
            uc.dismissEvent.call()
        }
    }

    /**
     * Maps the scroll offset to a playback position at 25 ms per unit, for example scrollX 40
     * gives 1000 ms, clamped to the range 0 to recordingTime. It works only under the same
     * condition checkScrollStates uses to allow scrolling.
     */
    fun setProgress(scrollX: Int) {
        if (isPause && !isDeleting && getAudioState() != AudioState.PLAY) {
            mediaProgress = scrollX * 25
            if (mediaProgress < 0) {
                mediaProgress = 0
            } else if (mediaProgress > recordingTime) {
                mediaProgress = recordingTime.toInt()
            }
            mediaPlayer.seekTo(mediaProgress)
            audioTime.set(formatTime(mediaProgress.toLong()))
        }
    }

    private fun postRecordTick() {
        uiHandler.post(this)
    }

    private fun audioPrepared() {
        audioTime.set(formatTime(mediaPlayer.currentPosition.toLong()))
        doAudioPlay()
    }

    /**
     * Deletes the previous preview file, then merges all current segment files into a new
     * timestamped path and writes it as WAV.
     */
    private fun buildTempAudioFile(): String? {
        if (!TextUtils.isEmpty(playPath)) {
            deleteTempAudioFile(playPath)
        }
        val path = getPlayTempFilePath()
        playPath = path
        val file = File(playPath)
        recordManager.mergeFiles(file, recordManager.files)
        recordManager.makeWavFile(file)
        return path
    }

    private fun openAudioPlayModel() {
        audioPlayClickable.set(true)
        audioPlayAlpha.set(1f)
        audioPlayBtn.set(R.drawable.audio_play_btn)
    }

    private fun closeAudioPlayModel() {
        audioPlayClickable.set(false)
        audioPlayAlpha.set(0.3f)
        audioPlayBtn.set(R.drawable.audio_play_btn)
        doAudioStop()
    }

    private fun openConfirmModel() {
        confirmBtnVisible.set(View.VISIBLE)
    }

    private fun closeConfirmModel() {
        confirmBtnVisible.set(View.GONE)
    }

    private fun openDeleteModel() {
        rollbackBtnVisible.set(View.VISIBLE)
    }

    private fun closeDeleteModel() {
        rollbackBtnVisible.set(View.GONE)
        isDeleting = false
    }

    /**
     * Drops the last break time and rewinds the clock to the one before it. Example: [0, 12000,
     * 20000] becomes [0, 12000] with recordingTime 12000.
     */
    private fun removeBreakTime() {
        breakTimeList.removeAt(breakTimeList.size - 1)
        recordingTime = breakTimeList[breakTimeList.size - 1]
    }

    private fun resetRecordDirectory() {
        FileUtils.deleteDir(recordDirectory)
    }

    /**
     * The file name is built from the current time to the second, under the app temp directory.
     */
    private fun getPlayTempFilePath(): String {
        val recordDirectory = FileUtils.getTempDir(AppContext.application)
        FileUtils.createDir(recordDirectory)
        val fileName = String.format(Locale.getDefault(), "record_tmp_%s",
                FileUtils.getNowString(SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE)))
        return String.format(Locale.getDefault(), "%s%s.wav", recordDirectory, fileName)
    }

    private fun addBreakTime() {
        breakTimeList.add(recordingTime)
    }

    fun init(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        // Deletes any recordings left from earlier sessions before the recorder is pointed at that
        // directory.
        resetRecordDirectory()
        initRecord()
        initAudioMediaPlayer()
        initToolbar()
    }

    private fun cancelAutoScroll() {
        uiHandler.removeCallbacks(this)
    }

    private fun checkPermissions() {
        uc.startEvent.call()
    }

    private fun setScrollable(able: Boolean) {
        uc.checkedEvent.send(able)
    }

    private fun checkScrollStates() {
        // Scrolling is allowed only while paused, with no segment selected for deletion and the
        // preview not playing.
        if (isPause && !isDeleting && getAudioState() != AudioState.PLAY) {
            setScrollable(true)
        } else {
            setScrollable(false)
        }
    }

    private fun startPublishFragment(uri: String, duration: Int) {
        val bundle = Bundle().apply {
            putString("uri", uri)
            putParcelable("publish_type", CommonPublishFragment.PublishType.AUDIO)
            putInt("publish_duration", duration)
        }
        startContainerActivity(CommonPublishFragment::class.java.canonicalName, bundle)
    }

    private fun formatTime(millis: Long): String =
            String.format(Locale.US, "%02d:%02d.%02d", millis / 60000, millis / 1000 % 60, millis % 1000 / 10)

    private fun initRecord() {
        recordManager.init(AppContext.application, false)
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV)
        recordManager.changeRecordDir(recordDirectory)
        initRecordEvent()
    }

    private fun initRecordEvent() {
        recordManager.setRecordResultListener(object : RecordResultListener {
            // After any stop that yields a file, the screen finishes, which also deletes the temp
            // files. Publishing with the tick-based duration happens first, and only when the user
            // pressed stop.
            override fun onResult(file: File) {
                audioPath = file.absolutePath
                audioPath?.let {
                    if (recordCompleted) {
                        startPublishFragment(it, recordingTime.toInt())
                    }
                    doFinish()
                }
            }
        })
        recordManager.setRecordDataListener(object : RecordDataListener {
            override fun onData(data: ByteArray) {
                uc.byteDataEvent.send(data)
            }
        })
        recordManager.setRecordSoundSizeListener(object : RecordSoundSizeListener {
            override fun onSoundSize(volume: Int) {
                // Kept in a public field and never posted as an event, so readers must poll it.
                soundSize = volume
            }
        })
    }

    private fun setRecorderState(type: RecordType) {
        when (type) {
            RecordType.MIN -> {
                recordTips.set(getString(R.string.recorder_tips_time_min, 10))
            }
            RecordType.NORMAL -> {
                recordTips.set("")
                openConfirmModel()
            }
            RecordType.MAX_BEFORE -> {
                recordTips.set(getString(R.string.recorder_tips_time_max, 10))
            }
            // Reaching the limit pauses and disables the record button. openRecordModel re-enables
            // it only while recordingTime is below the maximum.
            RecordType.MAX -> {
                doRecordPause()
                closeRecordModel()
            }
        }
    }

    private fun openRecordModel() {
        if (recordingTime < maxRecordTime) {
            recordAlpha.set(1f)
            recordClickable.set(true)
        }
    }

    private fun closeRecordModel() {
        recordAlpha.set(0.3f)
        recordClickable.set(false)
    }

    private fun openRecordToolsModel() {
        openRecordModel()
        rollbackAlpha.set(1f)
        rollbackClickable.set(true)
        confirmAlpha.set(1f)
        confirmClickable.set(true)
    }

    private fun closeRecordToolsModel() {
        closeRecordModel()
        rollbackAlpha.set(0.3f)
        rollbackClickable.set(false)
        confirmAlpha.set(0.3f)
        confirmClickable.set(false)
    }

    private fun deleteTempAudioFile(path: String?) {
        if (!TextUtils.isEmpty(path)) {
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    private fun deleteTempFiles() {
        recordManager.deleteTempFiles()
    }

    private fun doPlayClick() {
        // IDLE and the finished states prepare, which rebuilds the merge if needed. PREPARED
        // plays, PLAY pauses and PAUSE resumes.
        when (getAudioState()) {
            AudioState.IDLE -> doAudioPrepare()
            AudioState.PREPARED -> doAudioPlay()
            AudioState.PLAY -> doAudioPause()
            AudioState.PAUSE -> doAudioResume()
            AudioState.STOP, AudioState.ERROR, AudioState.COMPLETED -> doAudioPrepare()
            else -> {
            }
        }
    }

    /**
     * Pausing the preview re-enables the record, rollback and confirm controls, which stay
     * disabled while audio plays.
     */
    private fun doAudioPause() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
        audioPlayBtn.set(R.drawable.audio_play_btn)
        // 设置是否能点击
        openRecordToolsModel()
        checkScrollStates()
    }

    /**
     * Uses a scrolled position once if it lies inside the recording, then resets it to 0, so later
     * plays start from the player's own position.
     */
    private fun doAudioPlay() {
        if (!TextUtils.isEmpty(mediaPlayer.dataSource)) {
            if (mediaProgress != 0 && mediaProgress < recordingTime) {
                mediaPlayer.seekTo(mediaProgress)
            }
            mediaProgress = 0
            mediaPlayer.play()
            // 设置为是正在播放的时候
            audioPlayBtn.set(R.drawable.audio_pause_btn)
            audioPlayBtnVisible.set(View.VISIBLE)
            audioLoadingVisible.set(View.INVISIBLE)
            closeRecordToolsModel()
            recordChanged = false
        }
        checkScrollStates()
    }

    /**
     * The play button is swapped for a loading indicator until the player's onPrepared callback
     * leads to audioPrepared and playback.
     */
    private fun doAudioPrepare() {
        if (recordChanged) {
            buildTempAudioFile()
        }
        if (!TextUtils.isEmpty(playPath)) {
            mediaPlayer.setDataSource(playPath)
            mediaPlayer.prepare()
            audioPlayBtnVisible.set(View.INVISIBLE)
            audioLoadingVisible.set(View.VISIBLE)
            closeRecordToolsModel()
            recordChanged = false
        }
    }

    private fun doAudioResume() {
        mediaPlayer.resume()
        // 恢复播放的时候
        audioPlayBtn.set(R.drawable.audio_pause_btn)
        closeRecordToolsModel()
        checkScrollStates()
    }

    /**
     * Resets any scrolled position and restores the recording controls after stopping the player.
     */
    private fun doAudioStop() {
        mediaProgress = 0
        mediaPlayer.stop()
        audioPlayBtn.set(R.drawable.audio_play_btn)
        openRecordToolsModel()
        checkScrollStates()
    }

    private fun getAudioState(): AudioState {
        return mediaPlayer.audioState
    }

    private fun initAudioMediaPlayer() {
        lifecycle.addObserver(mediaPlayer)
        mediaPlayer.setOnPlayerStateListener(object : AudioMediaPlayer.OnPlayerStateListener {
            override fun onCompletion() {
                // Snaps the shown time to the full length when playback ended short of it.
                if (mediaPlayer.currentPosition != recordingTime.toInt()) {
                    audioTime.set(formatTime(recordingTime))
                    uc.timeEvent.send(recordingTime)
                }
                doAudioStop()
            }

            override fun onError() {
                showToast(R.string.play_error)
            }

            override fun onPaused() {
                doAudioPause()
            }

            override fun onPrepared() {
                audioPrepared()
            }
        })
        mediaPlayer.setProgressListener(object : AudioMediaPlayer.ProgressListener {
            override fun onProgress(position: Int) {
                if (mediaPlayer.isPlaying) {
                    var time: Long
                    if (position >= mediaPlayer.currentPosition && position != recordingTime.toInt()) {
                        time = recordingTime
                    } else {
                        time = position.toLong()
                    }
                    audioTime.set(formatTime(time))
                    // The time sent to the view is rounded up to the next 25 ms step, matching the
                    // tick grid: 1010 gives 1025, and 1000 gives 1025.
                    uc.timeEvent.send(time + (25 - time % 25))
                }
            }
        })
    }

    /**
     * Pausing stores the pause point as a break time and cancels the tick. It then offers rollback
     * and preview for what has been recorded.
     */
    private fun doRecordPause() {
        isPause = true
        isStart = false
        recorderBtn.set(R.drawable.audio_record_play_btn)
        recordManager.pause()
        cancelAutoScroll()
        addBreakTime()
        uc.progressEvent.send(recordingTime)
        openDeleteModel()
        openAudioPlayModel()
    }

    /**
     * No break time is added here, because the pause that preceded this already stored the
     * segment's start.
     */
    private fun doRecordResume() {
        isPause = false
        isStart = true
        recordManager.resume()
        recorderBtn.set(R.drawable.audio_record_pause_btn)
        postRecordTick()
        uc.pauseEvent.call()
        doRecordSelectedCancel()
        recordChanged = true
    }

    /**
     * First stage of the two-tap rollback: it only highlights the segment to be deleted.
     */
    private fun doRecordSelected() {
        rollbackBtnBg.set(R.drawable.recorder_rollback_select)
        uc.resumeEvent.call()
    }

    private fun doRecordSelectedCancel() {
        rollbackBtnBg.set(R.drawable.recorder_rollback)
        uc.stopEvent.call()
        isDeleting = false
    }

    /**
     * The current recordingTime, 0 on a first start, is stored as the first segment's start before
     * ticking begins.
     */
    private fun doRecordStart() {
        isPause = false
        isStart = true
        recordManager.start()
        recorderBtn.set(R.drawable.audio_record_pause_btn)
        addBreakTime()
        uc.pauseEvent.call()
        doRecordSelectedCancel()
        postRecordTick()
        recordChanged = true
    }

    private fun doRecordStop() {
        isPause = false
        isStart = false
        isDeleting = false
        recorderBtn.set(R.drawable.audio_record_play_btn)
        // The guard keeps the repeated calls from doFinish and onResult from stopping a recorder
        // that is already in STOP.
        if (recordManager.state != RecordHelper.RecordState.STOP) {
            recordManager.stop()
        }
        cancelAutoScroll()
        uc.selectEvent.call()
    }

    private fun doRollBack() {
        // Rollback does nothing when there are no segment files. Otherwise the first tap selects
        // and the second deletes.
        if (recordManager.files != null && recordManager.files.size > 0) {
            if (!isDeleting) {
                doRecordSelected()
                isDeleting = true
            } else {
                doRecordDelete()
                isDeleting = false
            }
        }
    }

    /**
     * Removes the last segment file and rewinds the clock. If no files remain, rollback and
     * preview are disabled. Falling below 10 s hides confirm, and recordChanged forces the next
     * preview to rebuild.
     */
    private fun doRecordDelete() {
        rollbackBtnBg.set(R.drawable.recorder_rollback)
        removeBreakTime()
        recordManager.removeLastFile()
        if (recordManager.files.size == 0) {
            closeDeleteModel()
            closeAudioPlayModel()
        }
        if (recordingTime < minRecordTime) {
            closeConfirmModel()
        }
        doAudioStop()
        audioTime.set(formatTime(recordingTime))
        uc.deleteEvent.call()
        recordChanged = true
    }

    fun initToolbar() {
        setTitleText(getString(R.string.audio_record_title))
    }

    inner class UIChangeObservable {
        var dismissEvent = UIEvent<Any>()
        var startEvent = UIEvent<Any>()
        var checkedEvent = UIEvent<Boolean>()
        var byteDataEvent = UIEvent<ByteArray>()
        var timeChangedEvent = UIEvent<Long>()
        var timeEvent = UIEvent<Long>()
        var pauseEvent = UIEvent<Any>()
        var progressEvent = UIEvent<Long>()
        var resumeEvent = UIEvent<Any>()
        var stopEvent = UIEvent<Any>()
        var deleteEvent = UIEvent<Any>()
        var selectEvent = UIEvent<Any>()
    }

    companion object {
        /**
         * The limits are 10 s and 10 min; together they give MAX_BEFORE its last-minute window in
         * run().
         */
        const val minRecordTime: Long = 10000
        const val maxRecordTime: Long = 600000
        /**
         * Resolved once when the class loads; the !! throws there if the record directory is null.
         */
        private val recordDirectory: String = FileUtils.getRecordDir(AppContext.application)!!
        fun getRecordDirectory(): String {
            return recordDirectory
        }
    }
}
