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
import com.baidu.kc.permissions.KsPermissions
import app.toast2.ToastUtil as ToastUtils
import com.baidu.kc.tools.utils.ScreenUtils
import com.baidu.kc.tools.utils.StatusBarUtils
import com.baidu.kc.tools.widget.CommonDialog

/**
 * Hosts the recorder screen: forwards view model events to waveScrollView and asks for storage and
 * microphone permissions one at a time before recording starts.
 */
class AudioRecorderFragment : BaseFragment<FragmentAudioRecorderBinding, AudioRecorderViewModel>(), KsPermissions.OnRequestPermissionCallback {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra("fragment", AudioRecorderFragment::class.java.canonicalName)
            context.startActivity(intent)
        }
    }

    var confirmDialog: CommonDialog? = null
    /**
     * NULL means no request is pending. The permission callbacks ignore it.
     */
    private var currentRequestPermissions: RequestPermissionType = RequestPermissionType.NULL

    enum class RequestPermissionType {
        WRITE_DATA,
        READ_DATA,
        MIC,
        NULL
    }

    /**
     * Header and footer are each half the screen width, so they pad both ends of the wave. Scroll
     * offsets are passed to the view model as progress.
     */
    private fun initWaveView() {
        val lpleft = binding.header.layoutParams
        lpleft.width = ScreenUtils.getScreenWidth(context) / 2
        binding.header.layoutParams = lpleft
        val lp_right = binding.footer.layoutParams
        lp_right.width = ScreenUtils.getScreenWidth(context) / 2
        binding.footer.layoutParams = lp_right
        val wave_lp = binding.waveImg.layoutParams
        // A fixed width in pixels that does not depend on screen size.
        wave_lp.width = 24000
        binding.waveImg.layoutParams = wave_lp
        binding.waveScrollView.setOnScrollListener(object : WaveScrollView.OnScrollListener() {
            override fun onScroll(offset: Int) {
                viewModel.setProgress(offset)
            }
        })
    }

    /**
     * The dialog is built once and reused. Its content, buttons and listener are set again on
     * every show.
     */
    private fun showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = CommonDialog.Builder()
                .create(context)
        }
        confirmDialog!!.setContent(R.string.audio_record_exit_confirm_content)
            .setContentGravity(Gravity.CENTER)
            .setButtonText(R.string.cancel, R.string.ok)
            .setButtonListener(object : CommonDialog.ButtonListener() {
                override fun onCancel() {
                    confirmDialog!!.cancel()
                }

                // The dialog is closed before the view model exits.
                override fun onConfirm() {
                    confirmDialog!!.cancel()
                    viewModel.exit()
                }
            })
        confirmDialog!!.show()
    }

    override fun supportTintStatusBar(): Boolean = true
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_audio_recorder
    }

    override fun initVariableId(): Int = 2

    override fun initData() {
        initWaveView()
        viewModel.init(lifecycle)
    }

    override fun initViewObservable() {
        viewModel.uc.showConfirmDialogEvent.observe(this, object : Observer<Any> {
            override fun onChanged(aVoid: Any?) {
                showConfirmDialog()
            }
        })
        viewModel.uc.checkPermissionsEvent.observe(this, object : Observer<Any> {
            override fun onChanged(aVoid: Any?) {
                checkPermissions()
            }
        })
        viewModel.uc.waveCanScrollEvent.observe(this, object : Observer<Boolean> {
            override fun onChanged(aVoid: Boolean?) {
                waveCanScroll(aVoid)
            }
        })
        viewModel.uc.addDataEvent.observe(this, object : Observer<ByteArray> {
            override fun onChanged(aVoid: ByteArray?) {
                addData(aVoid)
            }
        })
        viewModel.uc.scrollPlayWaveEvent.observe(this, object : Observer<Long> {
            override fun onChanged(aVoid: Long?) {
                doScrollPlayWave(aVoid)
            }
        })
        viewModel.uc.scrollWaveEvent.observe(this, object : Observer<Long> {
            override fun onChanged(aVoid: Long?) {
                doScrollWave(aVoid)
            }
        })
        viewModel.uc.waveScrollStartEvent.observe(this, object : Observer<Any> {
            override fun onChanged(aVoid: Any?) {
                doWaveScrollStart()
            }
        })
        viewModel.uc.waveScrollPauseEvent.observe(this, object : Observer<Long> {
            override fun onChanged(aVoid: Long?) {
                doWaveScrollPause(aVoid)
            }
        })
        viewModel.uc.recordDeleteSelectedEvent.observe(this, object : Observer<Any> {
            override fun onChanged(aVoid: Any?) {
                doRecordDeleteSelected()
            }
        })
        viewModel.uc.recordDeleteCancelEvent.observe(this, object : Observer<Any> {
            override fun onChanged(aVoid: Any?) {
                doRecordDeleteCancel()
            }
        })
        viewModel.uc.recordDeleteEvent.observe(this, object : Observer<Any> {
            override fun onChanged(aVoid: Any?) {
                doRecordDelete()
            }
        })
    }

    /**
     * Back is always consumed here, and the view model decides what happens through onDismiss.
     */
    override fun isBackPressed(): Boolean {
        viewModel.onDismiss()
        return true
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightStatusBar(activity)
    }

    /**
     * Requests at most one missing permission per call, in the order write storage, read storage,
     * microphone. Each grant calls back into this method, so recording starts only once all three
     * are held.
     */
    private fun checkPermissions() {
        if (!hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The pending type is set inside the posted block, 10 ms later, so it is recorded just
            // before its request is sent.
            Handler().postDelayed({
                currentRequestPermissions = RequestPermissionType.WRITE_DATA
                KsPermissions.getInstance().requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, this@AudioRecorderFragment)
            }, 10)
        } else if (!hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Handler().postDelayed({
                currentRequestPermissions = RequestPermissionType.READ_DATA
                KsPermissions.getInstance().requestPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, this@AudioRecorderFragment)
            }, 10)
        } else if (!hasPermissions(context, Manifest.permission.RECORD_AUDIO)) {
            Handler().postDelayed({
                currentRequestPermissions = RequestPermissionType.MIC
                KsPermissions.getInstance().requestPermission(activity, Manifest.permission.RECORD_AUDIO, this@AudioRecorderFragment)
            }, 10)
        } else {
            viewModel.startRecord()
        }
    }

    /**
     * Any pending type re-runs checkPermissions, which asks for the next missing permission or
     * starts recording.
     */
    override fun onPermissionGranted() {
        when (currentRequestPermissions) {
            AudioRecorderFragment.RequestPermissionType.WRITE_DATA -> checkPermissions()
            AudioRecorderFragment.RequestPermissionType.READ_DATA -> checkPermissions()
            AudioRecorderFragment.RequestPermissionType.MIC -> checkPermissions()
            AudioRecorderFragment.RequestPermissionType.NULL -> {
            }
        }
        // This reset runs before the block that checkPermissions posted, so the next request's
        // type is set after it and is kept.
        currentRequestPermissions = RequestPermissionType.NULL
    }


    /**
     * A denial ends the chain and recording does not start. Both storage types share one tip, and
     * the microphone has its own.
     */
    override fun onPermissionDenied() {
        // Without a context the pending request type is kept
        val context = context ?: return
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
        // The event must never carry null, since the value is unwrapped with !!.
        binding.waveScrollView.setCanScroll(enable!!)
    }

    /**
     * Below API 23 permissions are granted at install, so this always returns true there. Only
     * perms[0] is checked, and a null context or empty list gives false.
     */
    private fun hasPermissions(context: Context?, vararg perms: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        return !(context == null || perms.isEmpty()) && ContextCompat.checkSelfPermission(context, perms[0]) == PackageManager.PERMISSION_GRANTED
    }

    private fun addData(data: ByteArray?) {
    }
}
