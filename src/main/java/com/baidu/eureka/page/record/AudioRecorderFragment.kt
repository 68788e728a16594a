/*
 * Runs an audio-recording screen inside a container activity and passes the view model's events to
 * the wave scroll view. When the start event fires, checkPermissions asks for write storage, read
 * storage and microphone access, one at a time and in that order. currentRequestPermissions
 * records which request is pending, and the permission callbacks use it to either check again or
 * show a toast. doStartAction runs only after all three permissions are held. Back presses go to
 * the view model, and its dismiss event shows an exit confirmation dialog.
 */
package com.baidu.eureka.page.record

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.baidu.baike.R
import app.databinding.AudioRecorderBinding as FragmentAudioRecorderBinding
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.framework.base.ContainerActivity
import app.permission.ui.PermissionManager
import app.toast2.ToastUtil as ToastUtils
import android.text.SpannableStringBuilder
import app.storage.StatusBarUtil
import app.tools.dialog.CommonDialog

class AudioRecorderFragment : BaseFragment<FragmentAudioRecorderBinding, AudioRecorderViewModel>(), PermissionManager.PermissionCallback {

    companion object {
        /**
         * Opens ContainerActivity and puts this fragment's canonical class name in the "fragment"
         * extra, so the container knows which fragment to show.
         */
        fun start(context: Context) {
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra("fragment", AudioRecorderFragment::class.java.canonicalName)
            context.startActivity(intent)
        }
    }

    /**
     * Built the first time showConfirmDialog runs and kept for later calls.
     */
    var dialog: CommonDialog? = null
    /**
     * Records which permission request is pending. NULL means none is pending, and then both
     * permission callbacks do nothing.
     */
    private var currentRequestPermissions: RequestPermissionType = RequestPermissionType.NULL

    enum class RequestPermissionType {
        WRITE_DATA,
        READ_DATA,
        MIC,
        NULL
    }

    private fun initWaveView() {
        val lpleft = binding.header.layoutParams
        // The header and footer each get half the screen width; on a 1080 px screen that is 540 px
        // each, on either side of the wave image.
        lpleft.width = resources.displayMetrics.widthPixels / 2
        binding.header.layoutParams = lpleft
        val lp_right = binding.footer.layoutParams
        lp_right.width = resources.displayMetrics.widthPixels / 2
        binding.footer.layoutParams = lp_right
        val wave_lp = binding.waveImg.layoutParams
        // The wave image gets a fixed width in pixels that does not depend on screen size.
        wave_lp.width = 24000
        binding.waveImg.layoutParams = wave_lp
        binding.waveScrollView.setOnScrollListener(WaveScrollListener(this))
    }

    private fun showConfirmDialog() {
        // The dialog is built only once. Every call then sets its content, gravity, buttons and
        // listener again before showing it.
        if (dialog == null) {
            dialog = CommonDialog.Builder()
                .create(context)
        }
        dialog!!.setContent(SpannableStringBuilder(getString(R.string.audio_record_exit_confirm_content)))
            .setGravity2(Gravity.CENTER)
            .setButtons(R.string.cancel, R.string.ok)
            .setListener(DialogCallback(this))
        dialog!!.show()
    }

    override fun supportTintStatusBar(): Boolean = true
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_audio_recorder
    }

    override fun initVariableId(): Int = 2

    override fun initData() {
        // The wave views are sized before the view model is initialised with this fragment's
        // lifecycle.
        initWaveView()
        viewModel.init(lifecycle)
    }

    override fun initViewObservable() {
        // All observers use the fragment as lifecycle owner, so events are delivered only while it
        // is active. Each event calls exactly one wave-view or dialog action.
        viewModel.uc.dismissEvent.observe(this, object : Observer<Any> {
            override fun onChanged(aVoid: Any?) {
                showConfirmDialog()
            }
        })
        viewModel.uc.startEvent.observe(this, object : Observer<Any> {
            override fun onChanged(aVoid: Any?) {
                checkPermissions()
            }
        })
        viewModel.uc.checkedEvent.observe(this, object : Observer<Boolean> {
            override fun onChanged(aVoid: Boolean?) {
                // waveCanScroll uses !!, so a null value from checkedEvent throws.
                waveCanScroll(aVoid)
            }
        })
        viewModel.uc.byteDataEvent.observe(this, object : Observer<ByteArray> {
            override fun onChanged(aVoid: ByteArray?) {
                addData(aVoid)
            }
        })
        viewModel.uc.timeEvent.observe(this, object : Observer<Long> {
            override fun onChanged(aVoid: Long?) {
                doScrollPlayWave(aVoid)
            }
        })
        viewModel.uc.timeChangedEvent.observe(this, object : Observer<Long> {
            override fun onChanged(aVoid: Long?) {
                doScrollWave(aVoid)
            }
        })
        viewModel.uc.pauseEvent.observe(this, object : Observer<Any> {
            override fun onChanged(aVoid: Any?) {
                doWaveScrollStart()
            }
        })
        viewModel.uc.progressEvent.observe(this, object : Observer<Long> {
            override fun onChanged(aVoid: Long?) {
                doWaveScrollPause(aVoid)
            }
        })
        viewModel.uc.resumeEvent.observe(this, object : Observer<Any> {
            override fun onChanged(aVoid: Any?) {
                doRecordDeleteSelected()
            }
        })
        viewModel.uc.stopEvent.observe(this, object : Observer<Any> {
            override fun onChanged(aVoid: Any?) {
                doRecordDeleteCancel()
            }
        })
        viewModel.uc.deleteEvent.observe(this, object : Observer<Any> {
            override fun onChanged(aVoid: Any?) {
                doRecordDelete()
            }
        })
    }

    /**
     * Always returns true, so the back press is consumed here and the view model decides what
     * happens next.
     */
    override fun isBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // The light status bar style is applied again on every resume.
        StatusBarUtil.setLightStatusBar(activity)
    }

    /**
     * Only the first missing permission is requested. If write storage is held but read storage
     * and microphone are not, read storage is asked for first; its grant re-runs this check, which
     * then asks for the microphone; after that grant, doStartAction runs.
     */
    private fun checkPermissions() {
        if (!hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The request runs 10 ms later on this thread's looper, and the pending type is set
            // inside that delayed block rather than straight away.
            Handler().postDelayed({
                currentRequestPermissions = RequestPermissionType.WRITE_DATA
                PermissionManager.getInstance().requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, this@AudioRecorderFragment)
            }, 10)
        } else if (!hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Handler().postDelayed({
                currentRequestPermissions = RequestPermissionType.READ_DATA
                PermissionManager.getInstance().requestPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, this@AudioRecorderFragment)
            }, 10)
        } else if (!hasPermissions(context, Manifest.permission.RECORD_AUDIO)) {
            Handler().postDelayed({
                currentRequestPermissions = RequestPermissionType.MIC
                PermissionManager.getInstance().requestPermission(activity, Manifest.permission.RECORD_AUDIO, this@AudioRecorderFragment)
            }, 10)
        } else {
            viewModel.doStartAction()
        }
    }

    override fun onPermissionGranted() {
        // A grant of any tracked type calls checkPermissions again to move to the next permission
        // or to start recording.
        when (currentRequestPermissions) {
            AudioRecorderFragment.RequestPermissionType.WRITE_DATA -> checkPermissions()
            AudioRecorderFragment.RequestPermissionType.READ_DATA -> checkPermissions()
            AudioRecorderFragment.RequestPermissionType.MIC -> checkPermissions()
            AudioRecorderFragment.RequestPermissionType.NULL -> {
            }
        }
        // This reset runs before the delayed block posted by checkPermissions, so the type that
        // block sets for the next request is not cleared.
        currentRequestPermissions = RequestPermissionType.NULL
    }


    /**
     * Showing the settings dialog is handled the same way as a rationale request.
     */
    override fun onSettingsDialogShown() = onRationaleNeeded()

    override fun onRationaleNeeded() {
        // Without a context the pending request type is kept
        val context = context ?: return
        // Both storage types show the same storage tip, and the microphone gets its own tip.
        // Recording is not started again here.
        when (currentRequestPermissions) {
            AudioRecorderFragment.RequestPermissionType.WRITE_DATA -> {
                ToastUtils.show(context, R.string.recoder_storage_permission_none_tip)
            }
            AudioRecorderFragment.RequestPermissionType.READ_DATA -> {
                ToastUtils.show(context, R.string.recoder_storage_permission_none_tip)
            }
            AudioRecorderFragment.RequestPermissionType.MIC -> {
                ToastUtils.show(context, R.string.recoder_audio_permission_none_tip)
            }
            AudioRecorderFragment.RequestPermissionType.NULL -> {
            }
        }
        // After the toast the pending type is cleared, so a later callback does nothing until
        // checkPermissions runs again.
        currentRequestPermissions = RequestPermissionType.NULL
    }

    private fun doRecordDelete() {
        binding.waveScrollView.deleteRecord()
    }

    private fun doRecordDeleteCancel() {
        binding.waveScrollView.cancelDeleteRecord()
    }

    private fun doRecordDeleteSelected() {
        binding.waveScrollView.deleteSelectedRecord()
    }

    private fun doWaveScrollStart() {
        binding.waveScrollView.startScroll()
    }

    /**
     * 开始播放动画
     * 纯UI
     */
    private fun doScrollPlayWave(position: Long?) {
        // The view model's soundSize is passed along with the position.
        binding.waveScrollView.startPlayScroll(position, viewModel.soundSize)
    }

    /**
     * 暂停播放动画
     * 纯UI
     */
    private fun doWaveScrollPause(position: Long?) {
        binding.waveScrollView.pauseScroll(position)
    }

    private fun doScrollWave(position: Long?) {
        binding.waveScrollView.scrollWave(position)
    }

    private fun waveCanScroll(enable: Boolean?) {
        binding.waveScrollView.setCanScroll(enable!!)
    }

    private fun hasPermissions(context: Context?, vararg perms: String): Boolean {
        // Below API 23 (M) there are no runtime permissions, so every permission counts as
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        // Returns false for a null context or no names. Otherwise only the first name is checked
        // and any others are ignored.
        return !(context == null || perms.isEmpty()) && ContextCompat.checkSelfPermission(context, perms[0]) == PackageManager.PERMISSION_GRANTED
    }

    private fun addData(data: ByteArray?) {
    }
}
