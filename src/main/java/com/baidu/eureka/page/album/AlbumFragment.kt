/*
 * Runs a photo-picker screen that shows the device album in a four-column grid, lets the user pick
 * images or take a photo, and either returns the chosen paths to the caller or opens the publish
 * screen. Callers start it through startWithOptions, which packs the options into a bundle.
 * initParam reads that bundle into fields and AlbumSelectionCache, and initData then builds the
 * views and loads the album once storage permission is held. View-model events reach the observers
 * in initViewObservable, and camera and crop results come back through onActivityResult. Both
 * paths end in sendData or in a crop. currentRequestPermissions and takePhotoName carry state
 * across the asynchronous permission and camera round trips.
 */
package com.baidu.eureka.page.album

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.baike.R
import app.databinding.FragmentPublishAlbumBinding
import com.baidu.eureka.album.camera.CameraHelper
import app.album.AlbumItemProvider
import app.album.AlbumSelectionCache
import com.baidu.eureka.page.publish.CommonPublishFragment
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.framework.base.ContainerActivity
import com.baidu.kc.login.ImageCropActivity
import app.permission.ui.PermissionManager
import app.toast2.ToastUtil as ToastUtils
import app.storage.StatusBarUtil
import app.storage.dpToPx
import app.widget.footer.LoadMoreFooter
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter

class AlbumFragment : BaseFragment<FragmentPublishAlbumBinding, AlbumViewModel>(),
        PermissionManager.PermissionCallback {

    private val spanCount = 4
    private val adapter = VSRecyclerAdapter<Any>()
    /**
     * Set by takePhoto and read by onActivityResult for request code 100, which also clears it. It
     * is empty while no capture is pending.
     */
    private var takePhotoName = ""
    /**
     * Records which action is waiting on a permission, so that the grant or denial callback can
     * resume it or show the matching tip. Both callbacks reset it to NULL.
     */
    private var currentRequestPermissions = RequestPermissionType.NULL
    /**
     * Paths that were already selected, passed in through the arguments and copied into
     * AlbumSelectionCache so they show as selected.
     */
    private var selectedUrls: Array<String>? = null
    private var needResult = false
    private var needCrop = false

    companion object {
        const val KEY_RESULT_IMGS = "result_imgs"
        private const val KEY_NEED_RESULT = "need_result"
        private const val KEY_MAX_SELECTED = "max_selected"
        private const val KEY_SELECTED_IMGS = "selected_imgs"
        private const val KEY_NEED_CROP = "need_crop"
        private const val CROP_REQUEST_CODE = 10000

        /**
         * Opens without a request code, so needResult ends up false and the picker never sets an
         * activity result.
         */
        fun start(fragment: Fragment) {
            startWithOptions(fragment, null)
        }

        /**
         * Needing a result is derived from whether requestCode is non-null. The keys written here
         * must match the ones initParam reads.
         */
        fun startWithOptions(fragment: Fragment,
                             requestCode: Int?,
                             needCrop: Boolean = false,
                             singleSelect: Boolean = false,
                             maxSelected: Int = 9,
                             selectedImgs: Array<String>? = null) {
            val intent = Intent(fragment.context, ContainerActivity::class.java)
            intent.putExtra("fragment",
                    AlbumFragment::class.java.canonicalName)
            val b = Bundle()
            b.putBoolean(KEY_NEED_RESULT, requestCode != null)
            b.putBoolean(KEY_NEED_CROP, needCrop)
            // Cropping or single selection forces a limit of one. For example, needCrop = true
            // with maxSelected = 9 stores 1, and needCrop = false, singleSelect = false,
            // maxSelected = 5 stores 5.
            b.putInt(KEY_MAX_SELECTED, if (needCrop || singleSelect) 1 else maxSelected)
            selectedImgs?.let {
                b.putStringArray(KEY_SELECTED_IMGS, it)
            }
            intent.putExtra("bundle", b)
            // apply returns its non-null receiver, so the run branch executes only when
            // requestCode is null.
            requestCode?.apply {
                fragment.startActivityForResult(intent, this)
            } ?: kotlin.run {
                fragment.startActivity(intent)
            }
        }
    }

    enum class RequestPermissionType {
        LOAD_DATA,
        TAKE_PHOTO,
        NULL
    }

    private fun initActionBar() {
        // Reads the limit that initParam stored, so it has to run after initParam.
        if (AlbumSelectionCache.limit == 1) {
            binding.submitBtn.visibility = View.GONE
        } else {
            binding.submitBtn.visibility = View.VISIBLE
        }
    }

    private fun initRecyclerView() {
        adapter.addDelegate(AlbumItemProvider(this, viewModel.itemSelectedCallback, viewModel.itemClickCallback))
        // Half of 3dp is used both as grid padding and as each item's offset on every side.
        // Neighbouring items are therefore two offsets apart, and edge items sit one padding plus
        // one offset from the border. For example, 9 px gives 4 px each way and 8 px gaps
        // everywhere.
        var padding = dpToPx(3) / 2
        binding.recyclerView.setPadding(padding, padding, padding, padding)
        // The whole album is shown as one list, so paging, pull-to-refresh and the footer are all
        // switched off.
        binding.recyclerView.setHasMore(false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        binding.recyclerView.setPullRefreshEnabled(false)
        binding.recyclerView.setLoadingMoreEnabled(false)
        binding.recyclerView.addItemDecoration(MyItemDecoration(dpToPx(3) / 2))
        // The cast assumes the footer is a LoadMoreFooter; any other type throws
        // ClassCastException.
        binding.recyclerView.getRefreshFooter().let {
            (it as LoadMoreFooter).footerView.setBackgroundColor(Color.TRANSPARENT)
            it.footerView.visibility = View.GONE
        }
    }

    private fun initStatusBarView() {
        StatusBarUtil.setStatusBarColor(activity, Color.TRANSPARENT, null)
        // Sizes the placeholder view to the system status bar height so the content starts below
        // the now transparent status bar.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height: Int = resources.getDimensionPixelSize(resourceId)
        binding.statusBarView.apply {
            val lp = layoutParams
            lp.height = height
            layoutParams = lp
        }
    }

    private fun initView() {
        initStatusBarView()
        initActionBar()
        initRecyclerView()
    }

    /**
     * Without storage permission, the request is posted 10 ms later on this thread's looper. Once
     * it is granted, onPermissionGranted calls loadData again, and that second call takes the
     * loading branch.
     */
    private fun loadData() {
        if (!hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Handler().postDelayed({
                currentRequestPermissions = RequestPermissionType.LOAD_DATA
                PermissionManager.getInstance().requestPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, this)
            }, 10)
        } else {
            adapter.showLoading()
            viewModel.loadAlbum(loaderManager)
        }
    }

    /**
     * The file name is the current millisecond time plus ".jpg". Request code 100 ties the camera
     * result back to onActivityResult.
     */
    private fun takePhoto() {
        if (!hasPermissions(context, Manifest.permission.CAMERA)) {
            currentRequestPermissions = RequestPermissionType.TAKE_PHOTO
            PermissionManager.getInstance().requestPermission(activity, Manifest.permission.CAMERA, this)
        } else {
            takePhotoName = System.currentTimeMillis().toString() + ".jpg"
            CameraHelper.takePhoto(this, context, takePhotoName, 100)
        }
    }

    /**
     * Resumes whichever action asked for the permission, then clears the marker so a later grant
     * does not repeat it.
     */
    override fun onPermissionGranted() {
        when (currentRequestPermissions) {
            RequestPermissionType.LOAD_DATA -> {
                loadData()
            }
            RequestPermissionType.TAKE_PHOTO -> {
                takePhoto()
            }
            else -> {}
        }
        currentRequestPermissions = RequestPermissionType.NULL
    }

    /**
     * A settings dialog is handled like a denial: the same tip is shown and the pending action is
     * dropped.
     */
    override fun onSettingsDialogShown() = onRationaleNeeded()

    /**
     * The marker is only reset when a context exists; with no context it keeps its value.
     */
    override fun onRationaleNeeded() {
        context?.run {
            when (currentRequestPermissions) {
                RequestPermissionType.LOAD_DATA -> {
                    ToastUtils.show(this, R.string.album_storage_permission_none_tip)
                }
                RequestPermissionType.TAKE_PHOTO -> {
                    ToastUtils.show(this, R.string.album_camera_permission_none_tip)
                }
                else -> {}
            }
            currentRequestPermissions = RequestPermissionType.NULL
        }
    }

    /**
     * With no arguments nothing is set, and the fields keep their false and null defaults. The
     * limit default of 9 matches the startWithOptions default.
     */
    override fun initParam() {
        arguments?.run {
            needResult = getBoolean(KEY_NEED_RESULT, false)
            needCrop = getBoolean(KEY_NEED_CROP, false)
            AlbumSelectionCache.limit = getInt(KEY_MAX_SELECTED, 9)
            selectedUrls = getStringArray(KEY_SELECTED_IMGS)
            selectedUrls?.apply {
                AlbumSelectionCache.addUrls(this)
            }
        }
    }

    // data binding variable id
    override fun initVariableId() = 2

    /**
     * Copies the flags filled by initParam into the view model before building views and starting
     * the load.
     */
    override fun initData() {
        viewModel.needResult = needResult
        viewModel.needCrop = needCrop
        initView()
        loadData()
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?,
                                 savedInstanceState: Bundle?) = R.layout.fragment_publish_album

    override fun initViewObservable() {
        // Skips replacing the items when the count and contents already match, which avoids
        // rebinding the whole grid.
        viewModel.uc.albums.observe(this, object : Observer<ArrayList<Album>> {
            override fun onChanged(albums: ArrayList<Album>?) {
                albums?.apply {
                    // A change in count or in items replaces the list.
                    if (adapter.itemCount != size || adapter.items != this) {
                        adapter.replaceItems(this)
                    }
                }
            }
        })

        viewModel.uc.flushFragment.observe(this, object : Observer<Any> {
            override fun onChanged(t: Any?) {
                adapter.notifyDataSetChanged()
            }
        })

        // Submits the full current selection from AlbumSelectionCache, not just the item that
        // triggered the event.
        viewModel.uc.previewSubmit.observe(this, object : Observer<Any> {
            override fun onChanged(t: Any?) {
                sendData(AlbumSelectionCache.getSelectedUrls())
            }
        })

        viewModel.uc.cameraClick.observe(this, object : Observer<Any> {
            override fun onChanged(t: Any?) {
                takePhoto()
            }
        })

        // A picked image path is always sent to the crop screen here; a null path is ignored.
        viewModel.uc.imagePath.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                t?.apply {
                    cropImage(Uri.parse(this))
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // camera request started in takePhoto()
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Builds the path from the camera directory and the stored name, then clears
                    // the name so a later result cannot reuse it.
                    val path = CameraHelper.PHOTO_DIR + takePhotoName
                    takePhotoName = ""
                    if (path.isNotEmpty()) {
                        if (needCrop) {
                            cropImage(Uri.parse(path))
                        } else {
                            // Passing true makes sendData open the publish screen even in
                            // multi-select mode.
                            sendData(arrayOf(path), true)
                        }
                        return
                    }
                }
                // Reached when the camera returns anything other than RESULT_OK.
                viewModel.showToast("拍照失败...")
            }
            CROP_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A successful crop's data is forwarded unchanged to the caller and the screen
                    // closes; a cancelled crop leaves the picker open.
                    activity?.setResult(resultCode, data)
                    viewModel.finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setDarkStatusBar(activity)
    }

    /**
     * With needResult, the paths go back under KEY_RESULT_IMGS. Without it, the publish screen
     * opens only for single selection or camera shots. The screen closes in every case.
     */
    private fun sendData(urls: Array<String>, fromTakePhoto: Boolean? = false) {
        if (needResult) {
            val intent = Intent()
            intent.putExtra(KEY_RESULT_IMGS, urls)
            activity?.setResult(Activity.RESULT_OK, intent)
        } else {
            context?.also {
                if (!AlbumSelectionCache.multiSelect || fromTakePhoto == true) { // 拍照必处理
                    CommonPublishFragment.launchGraphic(it, urls)
                }
            }
        }
        viewModel.finish()
    }

    /**
     * Opens the crop screen with a 3:4 aspect ratio; its result arrives under CROP_REQUEST_CODE.
     */
    private fun cropImage(uri: Uri) {
        val intent = Intent(context, ImageCropActivity::class.java)
        intent.putExtra("extra_business_from", 3)
        intent.putExtra("extra_aspect_ratio_width", 3)
        intent.putExtra("extra_aspect_ratio_height", 4)
        intent.data = uri
        startActivityForResult(intent, CROP_REQUEST_CODE)
    }

    /**
     * Below API 23 every permission counts as granted. A null context or an empty list gives
     * false. Only the first permission listed decides the result.
     */
    private fun hasPermissions(context: Context?, vararg perms: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        if (context == null) {
            return false
        }
        if (perms.size > 0) {
            val result = ContextCompat.checkSelfPermission(context, perms[0])
            return result == PackageManager.PERMISSION_GRANTED
        }
        return false
    }

    /**
     * Adds the same offset on all four sides of every cell, which together with the grid padding
     * gives even spacing.
     */
    inner class MyItemDecoration(private val padding: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View,
                                    parent: RecyclerView, state: RecyclerView.State) {
            parent.getChildAdapterPosition(view)
            outRect.set(padding, padding, padding, padding)
        }
    }
}
