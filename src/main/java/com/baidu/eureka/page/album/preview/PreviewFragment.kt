/*
 * Shows a full-screen, swipeable preview of a list of images inside a container activity and can
 * let the user add or remove the current image from a shared selection. The companion launchers
 * put either an image list or a local-selection flag into a bundle, together with the start
 * position, title and select switch. initParam reads that bundle back and finishes the activity
 * when there is nothing to show. initData then wires the page listener and controls and hands the
 * list to MyPagerAdapter, which builds one photo page per item and reports taps so the fragment
 * can hide or show its bars. Selection toggles arrive through the view model's items event, update
 * AlbumSelectionCache and redraw the current page's subscript.
 */
package com.baidu.eureka.page.album.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.album.AlbumItemViewModel
import app.album.AlbumSelectionCache
import app.auth.util.AuthUtils
import app.rxbus.RxBus
import app.storage.ScreenUtils
import app.storage.StatusBarUtil
import com.baidu.baike.R
import app.databinding.AlbumPreviewBinding as FragmentPublicAlbumPreviewBinding
import app.databinding.LayoutAlbumPreviewItemPhotoBinding
import com.baidu.eureka.page.album.Album
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.framework.base.ContainerActivity
import com.baidu.kc.imageloader.ImageLoaderHelper

class PreviewFragment : BaseFragment<FragmentPublicAlbumPreviewBinding, PreviewViewModel>() {
    /**
     * Index of the page opened first; it comes from the bundle and is only read in loadData, so
     * swiping does not change it.
     */
    var selectedPosition: Int = 0
    /**
     * For local launches this is the same list object as AlbumSelectionCache.selectedAlbums, not a
     * copy taken from the bundle.
     */
    var albums: ArrayList<Album>? = null
    /**
     * Controls whether the page counter and bottom selection bar are shown, both at start and when
     * toggleControls brings the bars back.
     */
    var supportSelect = false
    var title: String? = null

    companion object {
        private const val TITLE = "title"
        private const val POSITION = "position"
        private const val ALBUM_LIST = "album_list"
        private const val LOCAL_ALBUM = "local_album"
        private const val SUPPORT_SELECT = "support_select"

        /**
         * An empty URL opens nothing; otherwise the URL becomes a one-item IMAGE list opened at
         * position 0.
         */
        fun launchImageUrl(context: Context, imgUrl: String) {
            if (imgUrl.isNotEmpty()) {
                val album = Album(
                    Album.AlbumType.IMAGE,
                    imgUrl
                )
                val arrayList = arrayListOf<Album>()
                arrayList.add(album)
                launchAlbums(context, arrayList, 0)
            }
        }

        /**
         * The list travels in the bundle as a parcelable list, and FLAG_ACTIVITY_NEW_TASK allows
         * the call to start the activity from a non-activity context.
         */
        fun launchAlbums(
            context: Context, albums: ArrayList<Album>, position: Int,
            title: String? = null, supportSelect: Boolean = false
        ) {
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra(
                "fragment",
                PreviewFragment::class.java.canonicalName
            )
            val bundle = Bundle()
            bundle.putParcelableArrayList(ALBUM_LIST, albums)
            bundle.putInt(POSITION, position)
            bundle.putBoolean(SUPPORT_SELECT, supportSelect)
            bundle.putString(TITLE, title)
            intent.putExtra("bundle", bundle)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * No list is sent here, only the LOCAL_ALBUM flag, so the images shown are whatever
         * AlbumSelectionCache holds when initParam runs.
         */
        fun launchLocal(
            context: Context, position: Int, title: String? = null,
            supportSelect: Boolean = false
        ) {
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra(
                "fragment",
                PreviewFragment::class.java.canonicalName
            )
            val bundle = Bundle()
            bundle.putBoolean(LOCAL_ALBUM, true)
            bundle.putInt(POSITION, position)
            bundle.putBoolean(SUPPORT_SELECT, supportSelect)
            bundle.putString(TITLE, title)
            intent.putExtra("bundle", bundle)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): Int = R.layout.fragment_public_album_preview

    // data binding variable id of the view model
    override fun initVariableId(): Int = 2

    override fun initParam() {
        arguments?.let {
            val isLocal = it.getBoolean(LOCAL_ALBUM, false)
            albums = if (isLocal) {
                AlbumSelectionCache.selectedAlbums
            } else {
                it.getParcelableArrayList(ALBUM_LIST)
            }
            selectedPosition = it.getInt(POSITION, 0)
            supportSelect = it.getBoolean(SUPPORT_SELECT, false)
            // A missing title, or one stored as null by the launchers, is read back as "", so
            // indexText is then set to an empty string.
            title = it.getString(TITLE, "")
        }
        // This finishes the activity when arguments are missing, the bundle list is empty or the
        // selection cache is empty; isFinishing prevents a second finish call.
        activity?.run {
            if ((albums == null || albums?.size == 0) && !isFinishing) {
                finish()
            }
        }
    }

    override fun initData() {
        // initView registers the page listener and sets the controls before loadData attaches the
        // adapter and jumps to the start page.
        initView()
        loadData()
    }

    private fun initView() {
        initStatusBarView()
        binding.viewpager.addOnPageChangeListener(PageChangeListener(this))
        if (supportSelect) {
            binding.pageCounter.visibility = View.VISIBLE
            binding.bottomBar.visibility = View.VISIBLE
        } else {
            binding.pageCounter.visibility = View.GONE
            binding.bottomBar.visibility = View.GONE
        }
    }

    /**
     * Every page change, whether from a swipe or from setCurrentItem, redraws the subscript for
     * the newly selected page.
     */
    class PageChangeListener(private val fragment: PreviewFragment) :
        ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            fragment.updateSubscript(position)
        }
    }

    override fun initViewObservable() {
        // The event carries no payload that is used here; it only means "toggle the page now
        // shown". A selected URL is removed and an unselected one is added.
        viewModel.uc.items.observe(this) {
            albums?.run {
                // The index comes from the pager, so albums must be the same list the adapter
                // shows.
                val albumItem = this[binding.viewpager.currentItem]
                // Items without a URL cannot be selected, and nothing happens for them.
                val originUrl = albumItem.url ?: return@run
                val isSuc = if (AlbumSelectionCache.isSelected(originUrl)) {
                    // 释放当前选中状态
                    AlbumSelectionCache.removeUrl(originUrl)
                } else {
                    // 选择当前图片
                    AlbumSelectionCache.addUrl(originUrl)
                }
                // A false result from either removeUrl or addUrl leads to the max-limit toast,
                // which shows AlbumSelectionCache.limit.
                if (isSuc) {
                    updateSubscript(binding.viewpager.currentItem)
                    viewModel.selectedNum.set(AlbumSelectionCache.getSelectedCount())
                    RxBus.getInstance().postKey(7000)
                } else {
                    viewModel.showToast(getString(R.string.publish_select_failed_max, AlbumSelectionCache.limit))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter holds the very list passed to setData, so this clear also empties this
        // fragment's albums and, for local launches, the cache's selectedAlbums list.
        pagerAdapter.clearData()
    }
    /**
     * One adapter lives as long as the fragment; a tap on any page calls toggleControls.
     */
    private val pagerAdapter = MyPagerAdapter {
        toggleControls()
    }

    private fun initStatusBarView() {
        StatusBarUtil.setStatusBarColor(activity, 0, null)
        // The overlay is sized to the system status_bar_height dimension, so it fills exactly the
        // space behind the status bar.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height: Int = resources.getDimensionPixelSize(resourceId)
        val layoutParams: ViewGroup.LayoutParams = binding.overlay.layoutParams
        layoutParams.height = height
        binding.overlay.layoutParams = layoutParams
        title?.run {
            binding.indexText.text = this
        }
    }

    private fun loadData() {
        // With a null or empty list the pager is left without an adapter.
        val imageUrls = albums?.takeIf { it.isNotEmpty() } ?: return
        binding.viewpager.adapter = pagerAdapter
        pagerAdapter.setData(imageUrls)
        // Example: with five images and selectedPosition 3, the pager jumps to page 3 without
        // animation. updateSubscript is then called directly, because opening at position 0 fires
        // no page-change callback.
        binding.viewpager.setCurrentItem(selectedPosition, false)
        pagerAdapter.notifyDataSetChanged()
        updateSubscript(selectedPosition)
    }

    private fun toggleControls() {
        // toolbar.isShown serves as the current state: a visible toolbar means every bar gets
        // hidden.
        if (binding.toolbar.isShown) {
            binding.bottomBar.visibility = View.GONE
            binding.toolbar.visibility = View.GONE
            binding.overlay.visibility = View.GONE
            // Fullscreen mode is only toggled on devices where ScreenUtils reports no notch; on
            // notched devices only the bars change.
            if (!ScreenUtils.hasNotch(requireActivity())) {
                setFullScreen(true)
            }
        } else {
            if (!ScreenUtils.hasNotch(requireActivity())) {
                setFullScreen(false)
            }
            binding.overlay.visibility = View.VISIBLE
            binding.toolbar.visibility = View.VISIBLE
            if (supportSelect) {
                binding.bottomBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The attributes are changed by setting or clearing only the FLAG_FULLSCREEN bit, then written
     * back so the window applies them. Nothing happens once the fragment is detached and activity
     * is null.
     */
    private fun setFullScreen(enable: Boolean) {
        val attributes = activity?.window?.attributes
        if (enable) {
            attributes?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN }
            activity?.window?.attributes = attributes
        } else {
            attributes?.let { it.flags = it.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv() }
            activity?.window?.attributes = attributes
        }
    }

    /**
     * position must be a valid index into albums; a page whose URL is null leaves the bar as it
     * was.
     */
    private fun updateSubscript(position: Int) {
        albums?.run {
            val albumItem = this[position]
            val originUrl = albumItem.url ?: return
            if (AlbumSelectionCache.isSelected(originUrl)) {
                // 设置为选中状态
                val index: Int = AlbumSelectionCache.indexOfUrl(originUrl)
                binding.bottomBar.setBackgroundResource(R.drawable.ic_album_item_subscript_selected)
                binding.titleText.text = index.toString()
                binding.titleText.visibility = View.VISIBLE
            } else {
                binding.bottomBar.setBackgroundResource(R.drawable.ic_album_item_subscript_normal)
                binding.titleText.text = ""
                binding.titleText.visibility = View.GONE
            }
        }
    }

    /**
     * The adapter keeps the views of destroyed pages by position and reuses them when that
     * position is instantiated again; each reuse binds the item again and reloads its image.
     */
    class MyPagerAdapter internal constructor(private val itemClicked: () -> Unit) : PagerAdapter() {
        private var albums: ArrayList<Album>? = null
        private val viewCache: ArrayMap<Int, View> = ArrayMap()

        internal fun setData(imgUrls: ArrayList<Album>) {
            albums = imgUrls
            // The cache is emptied so that views built for an earlier list are not reused for the
            // new one.
            viewCache.clear()
        }

        internal fun clearData() {
            albums?.clear()
            viewCache.clear()
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val view = obj as View
            container.removeView(view)
            // The removed view is kept rather than dropped, so the cache can grow to one view per
            // position.
            viewCache[position] = view
        }

        override fun getCount(): Int {
            return if (albums == null) 0 else albums!!.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var view: View?
            val viewBinding: LayoutAlbumPreviewItemPhotoBinding?
            var itemView = viewCache.get(position)
            if (itemView == null) {
                val photoItemBinding = DataBindingUtil.inflate<LayoutAlbumPreviewItemPhotoBinding>(
                    LayoutInflater.from(
                        container.context
                    ),
                    R.layout.layout_album_preview_item_photo,
                    container,
                    false
                )
                itemView = photoItemBinding.root
                // The ViewHolder tag lets a cached view find its binding again through
                // DataBindingUtil.getBinding.
                itemView.tag = ViewHolder(itemView)
                view = itemView
                viewBinding = photoItemBinding
            } else {
                view = itemView
                val holder = view.tag as ViewHolder
                viewBinding = DataBindingUtil.getBinding(holder.view)
            }
            container.addView(view)

            albums?.run {
                val albumItem = this[position]
                // A new AlbumItemViewModel is built on every call, so a reused view always shows
                // the current item at this position.
                val photoItemModel = AlbumItemViewModel(albumItem, position)
                viewBinding?.photoItem = photoItemModel
                viewBinding?.executePendingBindings()
                photoItemModel.albumItem.get()?.run {
                    url?.run {
                        val uri: Uri = Uri.parse(this)
                        // A URL without an authority, such as a local path, has a null host and
                        // takes the plain loadImage branch. Matching hosts are loaded with a
                        // Referer header and the cookie string from AuthUtils.
                        if (uri.host != null && uri.host!!.endsWith(".corp.example")) {
                            // 对于自己图片，下载时要添加cookie
                            val headers = hashMapOf(
                                "Referer" to "https://www.corp.example",
                                "Cookie" to AuthUtils.buildCookie()
                            )
                            ImageLoaderHelper.getLazyInstance().loadImageWithHeaders(viewBinding?.photoImage?.context, this,
                                    viewBinding?.photoImage, headers)
                        } else {
                            viewBinding?.photoImage?.let {
                                it.context?.let { context ->
                                    ImageLoaderHelper.getLazyInstance().loadImage(it, context, this)
                                }
                            }
                        }
                    }
                }
            }

            // The listener is set again on every call, so reused views also forward their taps.
            view.setOnClickListener { itemClicked() }
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Pages are returned as their own views, so the key object and the page view must be
            // the same instance.
            return view == obj
        }

        inner class ViewHolder internal constructor(val view: View)
    }
}
