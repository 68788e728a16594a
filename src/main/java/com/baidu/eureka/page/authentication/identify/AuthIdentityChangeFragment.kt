/*
 * Lets the user revise an identity description and its supporting images, enabling the right-hand
 * toolbar text only when both are acceptable. initData sets up an ImagePickAdapter, then loads
 * celebrity info asynchronously; once data arrives, a header (audit reasons, existing materials,
 * example link) and a footer (text input with counter) are added to the adapter. The footer's text
 * watcher and the adapter's data-change listener both update the shared view model and call
 * checkFinish, so the enabled state follows every edit. showExampleFragment creates a single
 * AuthExampleFragment on first use and toggles it together with the overlay layout.
 */
package com.baidu.eureka.page.authentication.identify

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.baidu.baike.R
import app.databinding.AuthIdentityChangeBinding3 as FragmentAuthIdentityChangeBinding
import app.databinding.AuthIdentityChangeFooterBinding as LayoutAuthIdentityChangeFooterBinding
import app.databinding.LayoutAuthIdentityChangeHeaderBinding
import app.account2.AuthRequestManager
import app.account2.AuthExampleFragment
import app.account2.ImagePickAdapter
import com.baidu.eureka.page.authentication.ImagePickInfo
import com.baidu.eureka.page.authentication.util.KsContainerActivity
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.network.CelebrityInfoV2
import com.baidu.kc.network.UploadPicV1
import com.baidu.library.common.util.ExampleHelper
import app.storage.StatusBarUtil
import app.storage.StringUtils

class AuthIdentityChangeFragment :
    BaseFragment<FragmentAuthIdentityChangeBinding, AuthIdentityChangeViewModel>() {
    private var exampleFragment: AuthExampleFragment? = null

    companion object {
        /**
         * Both starters open KsContainerActivity and pass this class's canonical name under the
         * "fragment" extra; they differ only in whether a Fragment or a Context starts the
         * activity.
         */
        fun startFromFragment(from: Fragment) {
            val intent = Intent(from.context, KsContainerActivity::class.java)
            intent.putExtra("fragment", AuthIdentityChangeFragment::class.java.canonicalName)
            from.startActivity(intent)
        }

        fun startFromContext(context: Context) {
            val intent = Intent(context, KsContainerActivity::class.java)
            intent.putExtra("fragment", AuthIdentityChangeFragment::class.java.canonicalName)
            context.startActivity(intent)
        }
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_auth_identity_change
    }

    override fun initVariableId(): Int {
        return 2
    }

    override fun initData() {
        viewModel.initToolbar()
        // The adapter must exist before the listener below and before the load callback, because
        // initHeader, initFooter and checkFinish all read viewModel.adapter.
        viewModel.adapter = ImagePickAdapter(
            this,
            binding.recyclerView,
            true
        )
        viewModel.adapter.setDataChangeListener {
            checkFinish()
        }
        // On null data nothing is added, so the header and footer never appear. initHeader runs
        // before checkFinish so that the image list already holds the existing materials when the
        // enabled state is first computed.
        AuthRequestManager.getInstance().loadCelebrityInfo { data ->
            if (data != null) {
                viewModel.identity = (data as CelebrityInfoV2).identity
                initHeader()
                initFooter()
                checkFinish()
            }
        }
    }

    private fun checkFinish() {
        // Display width is halved rounding up, as in the counter, so a width of 1 counts as 1.
        // Finishing needs a count from 1 to inputMaxCount and at least one picked
        // image.
        val textCount = Math.ceil(StringUtils.getDisplayWidth(viewModel.inputText) / 2.0).toInt()
        // Example: a display width of 7 gives ceil(3.5) = 4. The action is enabled only if 4 ≤
        // inputMaxCount and the adapter holds at least one image.
        viewModel.setRightTextEnabled(
            textCount != 0 &&
                    textCount <= viewModel.inputMaxCount && viewModel.adapter.imageList.size != 0
        )
    }

    private fun initFooter() {
        val footer = DataBindingUtil.inflate<LayoutAuthIdentityChangeFooterBinding>(
            LayoutInflater.from(context),
            R.layout.layout_auth_identity_change_footer, null, false
        )
        footer.viewModel = viewModel
        footer.executePendingBindings()
        // The input footer is registered with the adapter, which places it after the image items.
        viewModel.adapter.addFooter(footer.root)
        // The watcher is attached before setText, so restoring the old description also runs
        // afterTextChanged. That updates the counter, viewModel.inputText and the enabled state.
        footer.inputEdit.addTextChangedListener(IdentityTextWatcher(footer))
        // 设置原身份信息
        if (viewModel.identity?.description != null && viewModel.identity?.description?.isNotEmpty() == true) {
            footer.inputEdit.setText(viewModel.identity?.description)
            // Moves the cursor to the end of the restored text.
            footer.inputEdit.setSelection(viewModel.identity?.description?.length!!)
        }
    }

    /**
     * Turns each edit into a "count/max" counter, stores the trimmed text in the view model and
     * rechecks whether finishing is allowed.
     */
    internal inner class IdentityTextWatcher(private val footerBinding: LayoutAuthIdentityChangeFooterBinding) :
        TextWatcher {


        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Trimming keeps leading and trailing whitespace out of both the counter and the
            // stored text.
            val inputText = s?.trim()
            val displayWidth = StringUtils.getDisplayWidth(inputText.toString())
            // Same rounding as checkFinish, e.g. a display width of 5 counts as 3.
            val count = Math.ceil(displayWidth / 2.0).toInt()
            val confirmText = "$count/${viewModel.inputMaxCount}"
            val spannableStringBuilder = SpannableStringBuilder(confirmText)
            // Three cases: zero characters, within the limit, and over the limit each get their
            // own colour.
            val color = when {
                count == 0 -> {
                    "#666666"
                }
                count <= viewModel.inputMaxCount -> {
                    "#333333"
                }
                else -> {
                    "#FFCD00"
                }
            }
            // Only the digits before the slash are coloured; for "12/20" the span covers indices
            // 0–2, i.e. "12".
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor(color)),
                0,
                count.toString().length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            footerBinding.confirmText.text = spannableStringBuilder

            viewModel.inputText = inputText.toString()
            checkFinish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the status bar style on every resume, for example after returning from image
        // picking.
        StatusBarUtil.applyStatusBarStyle(activity)
    }

    override fun supportTintStatusBar(): Boolean {
        return true
    }

    private fun initHeader() {
        val header = DataBindingUtil.inflate<LayoutAuthIdentityChangeHeaderBinding>(
            LayoutInflater.from(context),
            R.layout.layout_auth_identity_change_header, null, false
        )
        header.viewModel = viewModel
        header.executePendingBindings()
        viewModel.adapter.addHeader(header.root)
        // The submit text in the header opens the example panel, as the clickable span in the
        // title does.
        header.tvSubmit.setOnClickListener { showExampleFragment(true) }

        // Both views start hidden and are shown only when at least one audit reason has a
        // non-empty desc.
        header.ivIcon.visibility = View.GONE
        header.tvAction.visibility = View.GONE
        if (viewModel.identity?.audit?.reason != null && viewModel.identity?.audit?.reason?.isNotEmpty() == true) {
            var content = ""
            viewModel.identity?.audit?.reason?.forEach {
                if (!TextUtils.isEmpty(it.desc)) {
                    // Each non-empty desc is followed by a full-width semicolon; reasons "A" and
                    // "B" give "A；B；", and the fixed suffix is appended afterwards.
                    content += (it.desc + "；")
                }
            }
            if (TextUtils.isEmpty(content)) {
                header.ivIcon.visibility = View.GONE
                header.tvAction.visibility = View.GONE
            } else {
                header.ivIcon.visibility = View.VISIBLE
                header.tvAction.visibility = View.VISIBLE
                content += "具体原因请去消息页面查看"
                header.tvAction.text = content
            }
        }
        val picInfos = ArrayList<ImagePickInfo>()
        // Each existing material becomes an ImagePickInfo whose UploadPicV1 carries its url, id,
        // source and original size. These are added as network images.
        viewModel.identity?.materials!!.forEach {
            val info = ImagePickInfo(null)
            info.uploadPic = UploadPicV1().also { picV1 ->
                picV1.picUrl = it.url
                picV1.picId = it.picId
                picV1.picSrc = it.picSrc
                picV1.originWidth = it.width
                picV1.originHeight = it.height
            }
            picInfos.add(info)
        }
        viewModel.adapter.addNetImageList(picInfos)
        // LinkMovementMethod is required for the ClickableSpan in the title to receive taps.
        header.tvTitle.movementMethod = LinkMovementMethod.getInstance()
        header.tvTitle.text =
            getClickableSpan("请提供相关资料证明该词条是您本人词条查看案例", "查看案例")
    }

    override fun onSoftInputShow() {
        // Scrolls to the last adapter item, the input footer, so the field stays in view while the
        // keyboard is open.
        binding.recyclerView.scrollToPosition(viewModel.adapter.itemCount - 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards every activity result to the adapter without calling super.
        viewModel.adapter.onActivityResult(requestCode, resultCode, data)
    }

    private fun showExampleFragment(isShow: Boolean) {
        val manager = activity!!.supportFragmentManager
        val transaction = manager.beginTransaction()
        // The example fragment is added to example_container only once; later calls only show or
        // hide that instance.
        if (exampleFragment == null) {
            exampleFragment = AuthExampleFragment()
            transaction.add(R.id.example_container, exampleFragment!!)
        }
        if (isShow) {
            binding.rootLayout.visibility = View.VISIBLE
            transaction.show(exampleFragment!!)
            // Both the panel's close listener and a tap on the overlay hide it again.
            exampleFragment?.setCloseListener { showExampleFragment(false) }
            binding.rootLayout.setOnClickListener { showExampleFragment(false) }
            ExampleHelper.adjustLayout(binding.rootLayout, activity)
        } else {
            binding.rootLayout.visibility = View.INVISIBLE
            transaction.hide(exampleFragment!!)
        }
        // commitAllowingStateLoss lets the toggle commit even after the activity has saved its
        // state.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Makes the first occurrence of keyword clickable; the span runs from that index for
     * keyword.length characters and opens the example panel.
     */
    private fun getClickableSpan(content: String, keyword: String): SpannableString {
        val spanListener = View.OnClickListener { showExampleFragment(true) }
        val spannableString = SpannableString(content)
        // 获取关键词位置
        val start = content.indexOf(keyword)

        // 获取关键词长度
        val strLength = keyword.length

        // 设置局部样式
        spannableString.setSpan(Clickable(spanListener), start, start + strLength, 33)
        return spannableString
    }

    /**
     * Delegates taps to the listener. Because updateDrawState only sets the colour and does not
     * call super, the default link underline is not applied.
     */
    inner class Clickable(private val listener: View.OnClickListener?) : ClickableSpan() {
        override fun onClick(v: View) {
            listener?.onClick(v)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#428DED")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
