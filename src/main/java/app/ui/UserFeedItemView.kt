/*
 * Builds one user-feed row from an inflated layout binding and its view model, then fills a
 * FlexboxLayout with the issue's pictures. A single picture is shown at a fixed width and scaled
 * to its aspect ratio. Several pictures form a grid of up to nine square cells, padded with empty
 * cells. Tapping any picture opens a detail screen with the original image URLs.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.databinding.UserListItemBinding
import app.storage.dpToPx
import app.storage.getScreenWidth
import com.baidu.baike.R
import com.baidu.eureka.page.detail.ImgDetailActivity
import com.baidu.kc.imageloader.ImageLoaderHelper
import com.baidu.kc.network.Contentpics
import com.google.android.flexbox.FlexboxLayout

class UserFeedItemView(parent: ViewGroup, viewModel: UserFeedItemViewModel, val isLast: Boolean = false) {
    private var mBinding: UserListItemBinding

    companion object {
        /**
         * Shared by every instance and computed only by the first row built: a third of the screen
         * width after removing 59dp, e.g. (1080 − 177) / 3 = 301 px at density 3.
         */
        var itemWidth = 0
        @JvmStatic
        private val singleImageWidth = dpToPx(218)
    }

    init {
        mBinding = DataBindingUtil
            .inflate(LayoutInflater.from(parent.context), R.layout.layout_user_list_item, parent,
                false)
        mBinding.userViewModel = viewModel
        // Runs the bindings now, so the layout already reflects the model before the images are
        // added.
        mBinding.executePendingBindings()

        if (itemWidth == 0) {
            itemWidth = ((mBinding.getRoot().context.getScreenWidth() - dpToPx(59)) / 3f).toInt()
        }

        initView()
    }

    fun getRootView(): View {
        return mBinding.root
    }

    private fun initView() {
        // The issue must be set on the view model before construction; otherwise nothing is bound
        // and the card keeps its inflated state.
        val issue = mBinding.userViewModel?.issue?.get() ?: return
        // INVISIBLE, unlike GONE, keeps the view's space in the layout.
        mBinding.itemView.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        bindImgs(mBinding, issue.content.pics)
    }

    private fun bindImgs(binding: UserListItemBinding, imgList: List<Contentpics>) {
        binding.tagLayout.removeAllViews()
        // Clears earlier cells and hides the card, so an empty picture list leaves it hidden.
        binding.cardView.visibility = View.GONE

        if(imgList.size>1){
            // 最多展示9张
            var range = imgList.indices
            if (imgList.size > 9) {
                range = 0 until 9
            }
            val layoutParams = binding.tagLayout.layoutParams
            // Two or four pictures get a two-column box (2×2); all other counts get three columns,
            // each with a few dp added.
            if (imgList.size != 4 && imgList.size != 2) {
                layoutParams.width = itemWidth * 3 + dpToPx(6)
            } else {
                layoutParams.width = itemWidth * 2 + dpToPx(3)
            }
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            range.forEach { index ->
                val imgView = makeFlexBoxItem(imgList[index], false)
                binding.tagLayout.addView(imgView)
                imgView.setOnClickListener { startDetailActivity(imgList, index) }
            }
            //需要填充占位view
            if (imgList.size != 4 && imgList.size != 2 && imgList.size < 9) {
                // Pads the last row to three cells, e.g. 5 pictures give 3 − 2 = 1 empty cell and
                // 7 give 2; a multiple of three gives 3, which is skipped.
                val count = 3 - imgList.size % 3
                if(count!=3) {
                    repeat(count) {
                        val imgView = makeFlexBoxItem(null, false)
                        binding.tagLayout.addView(imgView)
                    }
                }
            }
            binding.cardView.visibility = View.VISIBLE
        }else if(imgList.size==1){
            //单图
            val imgView = makeFlexBoxItem(imgList[0], true)
            binding.tagLayout.addView(imgView)
            imgView.setOnClickListener { startDetailActivity(imgList, 0) }
            binding.cardView.visibility = View.VISIBLE
        }
    }

    /**
     * 初始化方格
     */
    private fun makeFlexBoxItem(pic: Contentpics?, isSingle: Boolean): View {
        val imgView = ImageView(mBinding.getRoot().context)
        var width = itemWidth
        var height = itemWidth
        if (pic!=null && isSingle) {
            width = singleImageWidth
            // Keeps the picture's aspect ratio, e.g. a 400×300 picture gets a height of 218dp ×
            // 0.75.
            height = (width * (pic.height * 1f / pic.width)).toInt()
        }
        val params = FlexboxLayout.LayoutParams(width, height)
        if(!isSingle) {
            // Grid cells may grow to take up any leftover width in their row.
            params.flexGrow = 1f
        }
        imgView.layoutParams = params
        imgView.scaleType = ImageView.ScaleType.CENTER_CROP

        // Placeholder cells have no picture and stay empty.
        if(pic!=null) {
            ImageLoaderHelper.instance
                .loadImage(imgView, imgView.getContext(), pic.imgUrl)
        }
        return imgView
    }

    private fun startDetailActivity(list: List<Contentpics>, position: Int) {
        // Every picture is passed, including any beyond the nine shown, so the clicked index
        // matches its place in the full list.
        val urls = ArrayList<String>(list.size)
        list.forEach {
            urls.add(it.oriImgUrl)
        }
        ImgDetailActivity.startWithUrls(getRootView().getContext(), urls, position)
    }

}
