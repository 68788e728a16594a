package app.account2

import android.app.Activity
import android.graphics.Rect
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.util.AuthUtils
import app.databinding.ImagePickItemBinding
import app.storage.DensityUtils
import app.toast2.ToastUtil
import com.baidu.baike.R
import com.baidu.eureka.page.album.Album
import com.baidu.eureka.page.album.AlbumFragment
import com.baidu.eureka.page.album.preview.PreviewFragment
import com.baidu.eureka.page.authentication.ImagePickInfo
import com.baidu.kc.imageloader.ImageLoaderHelper
import com.baidu.kc.network.UploadPicV1
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImagePickAdapter(
        val fragment: Fragment,
        val recyclerView: RecyclerView,
        private val needSensitive: Boolean = false
) : RecyclerView.Adapter<ImagePickAdapter.ImageItemHolder>() {
    private var headerCount = 0
    private var footerCount = 0

    private var headerView: View? = null
    private var footerView: View? = null

    private var dataListener: (() -> Unit)? = null
    private var uploadCompletListener: (() -> Unit)? = null
    val imageList = ArrayList<ImagePickInfo>()
    var maxPickCount = 10
    var addTipsVisible = true
    private var addImageInfo: ImagePickInfo? = ImagePickInfo(null)

    init {
        val layoutManager = GridLayoutManager(recyclerView.context, 3)
        layoutManager.spanSizeLookup = SpanLookup()
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = this
        recyclerView.itemAnimator = null
        val edgeOffset = DensityUtils.dipToPx(fragment.activity, 15f)
        val middleOffset = DensityUtils.dipToPx(fragment.activity, 7.5f)
        recyclerView.addItemDecoration(ItemSpacingDecoration(edgeOffset, middleOffset))
    }

    private fun convertAlbum(): ArrayList<Album> {
        val albumList = ArrayList<Album>()
        imageList.forEach {
            val path = when {
                !it.imageUri.isNullOrEmpty() -> it.imageUri
                !it.uploadPic?.picUrl.isNullOrEmpty() -> it.uploadPic?.picUrl
                else -> ""
            }
            albumList.add(Album(Album.AlbumType.IMAGE, path!!))
        }
        return albumList
    }

    fun isImageUploadFail(): Boolean {
        return imageList.any { it.needUpload }
    }

    fun isImageUploading(): Boolean {
        return imageList.any { it.uploading }
    }

    fun setImagePickInvisible() {
        addImageInfo = null
        notifyDataSetChanged()
        dataListener?.invoke()
    }

    fun setImagePickVisible() {
        addImageInfo = ImagePickInfo(null)
        notifyDataSetChanged()
        dataListener?.invoke()
    }

    override fun getItemCount(): Int {
        val list = if (addImageInfo != null) {
            imageList.size + 1
        } else {
            imageList.size
        }
        return headerCount + list + footerCount
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && headerCount == 1 -> TYPE_HEADER
            position == itemCount - 1 && footerCount == 1 -> TYPE_FOOTER
            else -> TYPE_IMAGE
        }
    }

    override fun onBindViewHolder(holder: ImageItemHolder, position: Int) {
        bindHolder(holder, position)
    }

    private fun onActionAdd(view: View) {
        if (imageList.size >= maxPickCount) {
            ToastUtil.showShort(fragment.context, "您已添加最大数量图片")
        } else {
            AlbumFragment.startWithOptions(
                    fragment,
                    REQUEST_PICK_IMAGE,
                    maxSelected = maxPickCount - imageList.size)
        }
    }

    private fun onActionPreview(adapterPosition: Int, view: View) {
        val context = fragment.context!!
        PreviewFragment.launchAlbums(context, convertAlbum(), adapterPosition)
    }

    private fun onActionRetry(imageInfo: ImagePickInfo, view: View) {
        uploadPic(imageInfo)
        notifyDataSetChanged()
    }

    private fun onActionDelete(adapterPosition: Int, view: View) {
        imageList.removeAt(adapterPosition)
        notifyDataSetChanged()
        dataListener?.invoke()
    }

    private fun bindHolder(holder: ImageItemHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_IMAGE -> {
                val adapterPosition = position - headerCount
                val imageInfo: ImagePickInfo? = if (adapterPosition == imageList.size) {
                    addImageInfo
                } else {
                    imageList.getOrNull(adapterPosition)
                }
                imageInfo ?: return
                val binding: ImagePickItemBinding? = DataBindingUtil.getBinding(holder.itemView)
                binding!!.imagePickInfo = imageInfo
                binding.executePendingBindings()
                if (adapterPosition == imageList.size) {
                    binding.deleteContainer.visibility = View.VISIBLE
                    binding.label.visibility = if (addTipsVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // "$$" in the tip text stands for the maximum image count
                    binding.label.text = fragment.context
                            ?.getString(R.string.auth_certificate_add_text)
                            ?.replace("\$\$", maxPickCount.toString(), true)
                    binding.deleteContainer.setOnClickListener { onActionAdd(it) }
                    binding.itemContainer.visibility = View.GONE
                    binding.checkIcon.visibility = View.GONE
                    binding.checkContainer.visibility = View.GONE
                } else {
                    binding.deleteContainer.visibility = View.INVISIBLE
                    if (!imageInfo.imageUri.isNullOrEmpty()) {
                        ImageLoaderHelper.getLazyInstance().loadImage(
                                binding.certImage,
                                recyclerView.context,
                                imageInfo.imageUri,
                                diskCacheStrategy = DiskCacheStrategy.NONE
                        )
                    } else {
                        val picUrl = imageInfo.uploadPic?.picUrl
                        if (picUrl != null) {
                            val uri = Uri.parse(picUrl)
                            // Images on the site's own hosts are requested with referer and cookie headers
                            if (uri.host?.endsWith(".portal.example") == true) {
                                val headers = HashMap<String, String>()
                                headers["Referer"] = "https://encyclopedia.portal.example"
                                headers["Cookie"] = AuthUtils.buildCookie()
                                ImageLoaderHelper.getLazyInstance().loadImageWithHeaders(recyclerView.context, picUrl, binding.certImage, headers)
                            } else {
                                ImageLoaderHelper.getLazyInstance().loadImage(
                                        binding.certImage,
                                        recyclerView.context,
                                        picUrl)
                            }
                        }
                    }
                    binding.certImage.setOnClickListener { onActionPreview(adapterPosition, it) }
                    binding.checkIcon.setOnClickListener { onActionDelete(adapterPosition, it) }
                    if (imageInfo.uploading) {
                        binding.itemContainer.visibility = View.VISIBLE
                        binding.checkIcon.visibility = View.GONE
                        binding.checkContainer.visibility = View.GONE
                    } else {
                        if (imageInfo.needUpload) {
                            binding.checkContainer.visibility = View.VISIBLE
                            binding.confirmButton.setOnClickListener { onActionRetry(imageInfo, it) }
                        } else {
                            binding.checkContainer.visibility = View.GONE
                        }
                        binding.itemContainer.visibility = View.GONE
                        binding.checkIcon.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageItemHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                if (headerView != null) {
                    ImageItemHolder(headerView!!)
                } else {
                    ImageItemHolder(View(parent.context))
                }
            }
            TYPE_IMAGE -> {
                val binding = DataBindingUtil.inflate<ImagePickItemBinding>(LayoutInflater.from(recyclerView.context), R.layout.layout_item_image_pick, parent, false)
                ImageItemHolder(binding.root)
            }
            TYPE_FOOTER -> {
                if (footerView != null) {
                    ImageItemHolder(footerView!!)
                } else {
                    ImageItemHolder(View(parent.context))
                }
            }
            else -> ImageItemHolder(View(parent.context))
        }
    }

    fun addFooter(view: View) {
        footerView = (view)
        footerCount = 1
        notifyDataSetChanged()
    }

    fun addHeader(view: View) {
        headerView = (view)
        headerCount = 1
        notifyDataSetChanged()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (resultCode != Activity.RESULT_OK) {
            return false
        }
        when (requestCode) {
            REQUEST_PICK_IMAGE -> {
                val resultList = data?.getStringArrayExtra("result_imgs")
                if (resultList != null) {
                    addLocalImageFileList(resultList)
                }
                notifyDataSetChanged()
                return true
            }
        }
        return false
    }

    fun addLocalImageFileList(uris: Array<String>) {
        if (imageList.size + uris.size <= maxPickCount) {
            uris.forEach {
                val pic = ImagePickInfo(it)
                imageList.add(imageList.size, pic)
                uploadPic(pic)
            }
            notifyDataSetChanged()
            dataListener?.invoke()
        }
    }

    private fun uploadPic(info: ImagePickInfo) {
        info.needUpload = true
        info.uploading = true
        AuthRequestManager.getInstance().uploadPictureFromUri(fragment.context, info.imageUri, needSensitive, PickInfoCallback(info, this))
    }

    fun addNetImageList(list: ArrayList<ImagePickInfo>) {
        if (imageList.size + list.size <= maxPickCount) {
            imageList.addAll(list)
            notifyDataSetChanged()
            dataListener?.invoke()
        }
    }

    fun setDataChangeListener(listener: () -> Unit) {
        dataListener = listener
    }

    fun setUploadCompletListener(listener: () -> Unit) {
        uploadCompletListener = listener
    }

    inner class ImageItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class SpanLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (getItemViewType(position)) {
                TYPE_HEADER -> 3
                TYPE_IMAGE -> 1
                TYPE_FOOTER -> 3
                else -> 1
            }
        }
    }

    inner class ItemSpacingDecoration(private val edgeSpacing: Int, private val middleSpacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            when (getItemViewType(position)) {
                TYPE_HEADER -> {
                }
                TYPE_IMAGE -> {
                    when ((parent.getChildAdapterPosition(view) - headerCount) % 3) {
                        0 -> {
                            outRect.left = edgeSpacing
                            outRect.right = DensityUtils.dipToPx(fragment.activity, 0.5f)
                        }
                        1 -> {
                            outRect.left = middleSpacing
                            outRect.right = middleSpacing
                        }
                        2 -> {
                            outRect.left = DensityUtils.dipToPx(fragment.activity, 0.5f)
                            outRect.right = edgeSpacing
                        }
                    }
                }
                TYPE_FOOTER -> {
                }
            }
        }
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_IMAGE = 1
        const val TYPE_FOOTER = 2
        const val REQUEST_PICK_IMAGE = 10000

        /** An upload's answer (the uploaded picture, or null when it failed) for one picked image. */
        @JvmStatic
        fun onUploadResult(info: ImagePickInfo, adapter: ImagePickAdapter, data: Any?) {
            val uploadPic = data as? UploadPicV1
            if (uploadPic != null) {
                info.uploadPic = uploadPic
                info.needUpload = false
            } else {
                info.needUpload = true
            }
            info.uploading = false
            adapter.notifyDataSetChanged()
            adapter.uploadCompletListener?.invoke()
        }
    }
}
