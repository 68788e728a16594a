package com.baidu.eureka.page.record

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.listeners.TimeFormat
import app.databinding.AudioItemBinding
import app.databinding.LocalAudioBinding
import app.permission.ui.PermissionManager
import app.storage.FileUtils
import app.toast2.ToastUtil
import app.ui.recycler.ItemProvider
import com.baidu.baike.R
import com.baidu.eureka.page.publish.CommonPublishFragment
import com.baidu.eureka.page.record.loader.AudioBean
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.framework.base.ContainerActivity
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter

/**
 * Lists the device's audio files of 10 s and more, each playable in its row; a row or a file
 * picked from the system's chooser goes on to the audio publish page.
 */
class LocalAudioFragment : BaseFragment<LocalAudioBinding, LocalAudioViewModel>(), PermissionManager.PermissionCallback {

    val adapter = VSRecyclerAdapter<AudioBean>()
    private var currentRequestPermissions = RequestPermissionType.NULL

    enum class RequestPermissionType {
        READ_DATA,
        NULL
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        R.layout.fragment_local_audio_layout

    override fun initVariableId() = 2

    override fun initData() {
        viewModel.initToolbar()
        adapter.addDelegate(AudioItemProvider())
        binding.audioList.layoutManager = LinearLayoutManager(context)
        binding.audioList.adapter = adapter
        loadAudioList()
    }

    override fun initViewObservable() {
        viewModel.uc.audioListEvent.observe(this, LocalAudioListObserver(this))
        viewModel.uc.finishEvent.observe(this, LocalAudioReloadObserver(this))
        viewModel.uc.dismissEvent.observe(this, LocalAudioPickObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AudioViewModel.releaseAll()
    }

    fun requestPermission(type: RequestPermissionType) {
        currentRequestPermissions = type
    }

    fun loadAudioList() {
        val context = context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {
            showLoadingView()
            binding.placeholderView.visibility = View.GONE
            viewModel.loadData(LoaderManager.getInstance(this))
        } else {
            binding.audioList.post(LocalAudioPermissionRunnable(this))
        }
    }

    fun hideLoading() = showContentView()

    fun pickAudio() = LocalAudioPickObserver(this).launchPicker(null)

    override fun onPermissionGranted() {
        if (currentRequestPermissions == RequestPermissionType.READ_DATA) {
            loadAudioList()
        }
        currentRequestPermissions = RequestPermissionType.NULL
    }

    override fun onRationaleNeeded() {
        context?.let { ToastUtil.show(it, R.string.recoder_storage_permission_none_tip) }
        currentRequestPermissions = RequestPermissionType.NULL
    }

    override fun onSettingsDialogShown() = onRationaleNeeded()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && uri != null) {
            publishPicked(uri)
        }
    }

    /** The chosen file's path and length come from the MediaStore row behind its content uri. */
    private fun publishPicked(uri: Uri) {
        val projection = arrayOf(MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION)
        requireContext().contentResolver.query(uri, projection, null, null, null)?.use {
            if (it.moveToFirst()) {
                publish(it.getString(0), it.getInt(1))
                return
            }
        }
        ToastUtil.show(requireContext(), R.string.local_audio_unreadable)
    }

    private fun publish(path: String?, duration: Int) {
        path ?: return
        CommonPublishFragment.launchAudio(requireContext(), path, duration)
        activity?.finish()
    }

    inner class AudioItemProvider : ItemProvider<AudioBean, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<AudioItemBinding>(inflater, R.layout.layout_audio_item, parent, false)
            return object : RecyclerView.ViewHolder(binding.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: AudioBean) {
            val binding: AudioItemBinding = DataBindingUtil.getBinding(holder.itemView) ?: return
            val model = AudioViewModel(holder.itemView.context)
            model.audioName.set(data.name)
            model.audioSize.set(FileUtils.formatSize(data.size))
            model.size.set(data.size)
            model.audioTime.set(TimeFormat.formatTime(data.duration))
            model.path.set(data.path)
            model.init()
            binding.setViewModel(model)
            binding.executePendingBindings()
            holder.itemView.setOnClickListener { publish(data.path, data.duration) }
        }
    }

    companion object {
        fun openLocalAudio(context: Context) {
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra("fragment", LocalAudioFragment::class.java.canonicalName)
            context.startActivity(intent)
        }
    }
}
