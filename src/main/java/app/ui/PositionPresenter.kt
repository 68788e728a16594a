package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import app.binding.adapter.image.ImageBindingAdapter
import app.databinding.UserInfoBinding
import app.url.UrlRouter
import com.baidu.baike.R
import com.baidu.baike.activity.user.UserViewModel
import com.baidu.kc.network.Position33

/**
 * The profile header of the "me" tab (layout_user_info) bound to the tab's view model, and where
 * its bottom edge lies, which the tab's scroll listener uses to show the title bar. Its ad card's
 * pager shows the ads the view model posts.
 */
class PositionPresenter(fragment: Fragment, parent: ViewGroup, viewModel: UserViewModel) {
    private val binding: UserInfoBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_user_info, parent, false)

    val rootView: View
        get() = binding.root

    /** The header's bottom edge in its parent, 0 before the first layout. */
    val bottomPosition: Int
        get() = binding.root.bottom

    init {
        binding.setUserViewModel(viewModel)
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        viewModel.UC.adBannerList.observe(fragment.viewLifecycleOwner, PositionObserver(this))
    }

    /** The ads' pictures, one page each; a tap opens the ad. */
    class PositionItemHandler(private val items: List<Position33>) : PagerAdapter() {
        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(container.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageBindingAdapter.loadImage(image, items[position].picUrl)
            image.setOnClickListener(PositionClickListener(this, items[position]))
            container.addView(image)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        companion object {
            /** A "web" ad opens its link; a mini-app ad ("baidu_sapp", "baike_sapp") its app at its page. */
            @JvmStatic
            fun onPositionClick(handler: PositionItemHandler, position: Position33, view: View) {
                UrlRouter.openUrl(if (position.jumpType == "web") position.link
                    else "baikeapp://swan/${position.appKey}/${position.path}")
            }
        }
    }

    companion object {
        @JvmStatic
        fun onItemsChanged(presenter: PositionPresenter, items: List<Position33>?) {
            presenter.binding.viewPager.adapter = PositionItemHandler(items ?: return)
        }
    }
}
