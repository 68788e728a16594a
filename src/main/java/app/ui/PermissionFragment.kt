package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.FragmentDetailImgBinding
import app.toast2.ToastUtil
import com.baidu.baike.R
import com.baidu.baike.activity.user.list.ImgDetailViewModel
import com.baidu.kc.framework.base.BaseFragment
import com.bumptech.glide.Glide
import app.ui.onRequestPermissionsResult as onStoragePermissionsResult

/**
 * The image viewer of [com.baidu.baike.activity.user.list.ImgDetailActivity]: pages through the
 * image URLs of its arguments ("img_list", starting at "position"); a tap on an image closes it,
 * and the download button saves the current image once storage permission is granted.
 */
class PermissionFragment : BaseFragment<FragmentDetailImgBinding, ImgDetailViewModel>() {

    companion object {
        private const val KEY_IMG_LIST = "img_list"
        private const val KEY_POSITION = "position"

        fun newInstance(bundle: Bundle?): PermissionFragment {
            val fragment = PermissionFragment()
            fragment.arguments = bundle
            return fragment
        }

        /** The download button's event: save the current image, asking for storage first. */
        @JvmStatic
        fun onResultChanged(host: PermissionFragment, value: Any?) {
            host.requestStoragePermission()
        }
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_detail_img
    }

    override fun initVariableId(): Int = 2

    override fun initData() {
        val urls = arguments?.getStringArrayList(KEY_IMG_LIST) ?: arrayListOf()
        viewModel.imgList.set(urls)
        binding.viewPager.adapter = ResultItemHandler(this, urls)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showPosition(position, urls.size)
            }
        })
        val position = arguments?.getInt(KEY_POSITION, 0) ?: 0
        binding.viewPager.currentItem = position
        showPosition(position, urls.size)
    }

    override fun initViewObservable() {
        viewModel.uc.finishEvent.observe(this, ResultObserver(this))
    }

    private fun showPosition(position: Int, count: Int) {
        binding.titleView.text = if (count > 1) "${position + 1}/$count" else ""
    }

    fun onStoragePermissionGranted() {
        viewModel.downloadImg(binding.viewPager.currentItem)
    }

    fun onStoragePermissionNeverAskAgain() {
        ToastUtil.showShort(requireContext(), getString(R.string.storage_permission_denied))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onStoragePermissionsResult(requestCode, grantResults)
    }

    /** Pages of the viewer: one image a page; a tap on it closes the viewer. */
    class ResultItemHandler(val host: PermissionFragment, private val urls: List<String>) : PagerAdapter() {

        companion object {
            @JvmStatic
            fun onResultClick(handler: ResultItemHandler, view: View) {
                handler.host.activity?.finish()
            }
        }

        override fun getCount(): Int = urls.size

        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(container.context)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            image.setOnClickListener(ResultClickListener(this))
            Glide.with(image).load(urls[position]).into(image)
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
