/*
 * Shows six example cards in one horizontal list, in two groups: three with the available flag
 * set, then three without, and passes any tap on the back button or the container to a close
 * callback supplied from outside. initData builds the items, registers AuthExampleItemProvider
 * with the adapter, sets up the RecyclerView and only then hands over the items. The provider
 * binds each card through data binding, adds a group title and a wider left margin for the first
 * card of a group, and loads its image. setCloseListener must run before the first tap, because
 * invoking the unset lateinit listener throws.
 */
package app.account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.storage.DensityUtils
import com.baidu.baike.R
import app.databinding.AuthExampleFragmentBinding as FragmentAuthExampleBinding
import app.databinding.AuthExampleItemBinding as LayoutItemAuthExampleBinding
import com.baidu.eureka.page.authentication.AuthExampleViewModel
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.imageloader.ImageLoaderHelper
import app.ui.recycler.ItemProvider as ItemViewProvider
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter

class AuthExampleFragment : BaseFragment<FragmentAuthExampleBinding, AuthExampleViewModel>() {

    lateinit var mAdapter: VSRecyclerAdapter<AuthExampleItem>
    /**
     * Assigned only by setCloseListener; both click handlers set in initData call it.
     */
    lateinit var listener: (() -> Unit)
    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_auth_example
    }

    override fun initVariableId(): Int {
        return 2
    }

    override fun initData() {
        super.initData()
        val list = mutableListOf<AuthExampleItem>()
        // Kind 0 marks the first card of a group and 4 marks the others; the provider only checks
        // for 0. So cards one and four, the first available and first unavailable cards, each get
        // a title and the wider margin.
        list.add(AuthExampleItem(true, 0, R.drawable.ic_auth_example_right_1, "工作证明"))
        list.add(AuthExampleItem(true, 4, R.drawable.ic_auth_example_right_2, "学位证书"))
        list.add(AuthExampleItem(true, 4, R.drawable.ic_auth_example_right_3, "其他证明"))
        list.add(AuthExampleItem(false, 0, R.drawable.ic_auth_example_wrong_1, "名片"))
        list.add(AuthExampleItem(false, 4, R.drawable.ic_auth_example_wrong_2, "自己的照片"))
        list.add(AuthExampleItem(false, 4, R.drawable.ic_auth_example_wrong_3, "搜索结果"))
        // mAdapter is lateinit, so nothing may read it before initData has run.
        mAdapter = VSRecyclerAdapter<AuthExampleItem>()
        mAdapter.register(AuthExampleItemProvider())
        with(binding.recyclerView) {
            setPullRefreshEnabled(false)
            setLoadingMoreEnabled(false)
            val mLinearLayoutManager = LinearLayoutManager(activity)
            mLinearLayoutManager.orientation = OrientationHelper.HORIZONTAL
            layoutManager = mLinearLayoutManager
            adapter = mAdapter
            // With no item animator, setting the items shows them at once, without change
            // animations.
            itemAnimator = null
        }
        mAdapter.setItems(list, false)
        binding.backButton.setOnClickListener { listener.invoke() }
        binding.container.setOnClickListener { onSecondClick(this, it) }
    }

    companion object {
        /** A tap on the panel's container closes it, as its back button does. */
        @JvmStatic
        fun onSecondClick(fragment: AuthExampleFragment, view: View) {
            fragment.listener.invoke()
        }
    }

    fun setCloseListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    inner class AuthExampleItemProvider :
        ItemViewProvider<AuthExampleItem, AuthExampleItemProvider.AuthExampleItemHolder>() {

        override fun onBindViewHolder(holder: AuthExampleItemHolder, t: AuthExampleItem) {
            // The non-null assertion holds only because onCreateViewHolder inflates every item
            // view through DataBindingUtil; a view built any other way would throw here.
            val itemBinding = DataBindingUtil.getBinding<LayoutItemAuthExampleBinding>(holder.itemView)!!
            itemBinding.model = t
            itemBinding.executePendingBindings()
            // Assigned in both branches below, so a reused holder always gets its margin reset and
            // never keeps the margin of its previous card.
            val spacing: Int
            // Kind 0 starts a group: it shows the group title and gets a wider left margin
            when (t.getKind()) {
                0 -> {
                    if (t.isAvailable()) {
                        itemBinding.descriptionText.text = "示例可用材料"
                    } else if (!t.isAvailable()) {
                        itemBinding.descriptionText.text = "示例不可用材料"
                    }
                    spacing = DensityUtils.dipToPx(context, 40f)
                }
                else -> {
                   spacing= DensityUtils.dipToPx(context, 8f)
                }

            }
            // Loads the card picture from its drawable resource id, rounded with a 4dp corner
            // radius.
            ImageLoaderHelper.getLazyInstance().loadImage(
                itemBinding.authExampleItemImg,
                itemBinding.authExampleItemImg.context,
                resource = t.getImageRes(),
                radius = DensityUtils.dipToPx(itemBinding.authExampleItemImg.context, 4f)
            )
            // The cast needs the description's parent layout to give it MarginLayoutParams; any
            // other kind throws ClassCastException.
            val marginLayoutParams = itemBinding.descriptionText.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.leftMargin = spacing
            // Assigning the params back makes the view request a new layout, so the new margin
            // takes effect.
            itemBinding.descriptionText.layoutParams = marginLayoutParams
        }

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AuthExampleItemHolder {
            val itemBinding = DataBindingUtil.inflate<LayoutItemAuthExampleBinding>(
                inflater,
                R.layout.layout_item_auth_example,
                parent,
                false
            )
            val contentView = itemBinding.root
            return AuthExampleItemHolder(contentView)
        }

        /**
         * Holds no view references; onBindViewHolder reaches the views through the binding
         * attached to itemView.
         */
        inner class AuthExampleItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        }
    }

    /**
     * Model of one card: the available flag chooses both the group title and the mark drawable,
     * kind marks the start of a group, and imageRes is the picture.
     */
    class AuthExampleItem(
        private var available: Boolean,
        private var kind: Int,
        private var imageRes: Int,
        private var descText: String
    ) {
        private var spacing = 0
        fun getDescText(): String {
            return descText
        }

        fun setDescText(desc: String) {
            this.descText = desc
        }

        fun setAvailable(available: Boolean) {
            this.available = available
        }

        fun setImageRes(imageRes: Int) {
            this.imageRes = imageRes
        }

        fun getImageRes(): Int {
            return imageRes
        }

        fun setSpacing(spacing: Int) {
            this.spacing = spacing
        }

        /**
         * Returns the right mark when available is true and the wrong mark otherwise.
         */
        fun getDrawableRes(): Int {
            return if (this.available) {
                R.drawable.ic_auth_example_right
            } else {
                R.drawable.ic_auth_example_wrong
            }
        }

        fun setKind(kind: Int) {
            this.kind = kind
        }

        fun getKind(): Int {
            return kind
        }

        fun isAvailable(): Boolean {
            return this.available
        }
    }

}
