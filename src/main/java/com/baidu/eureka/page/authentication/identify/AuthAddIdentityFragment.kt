/*
 * Edits one identity card (a personal title or an achievement description) along with its proof
 * images, and hands the card back to the screen that opened it. The companion starters put the
 * card, and optionally an index, into a bundle and open ContainerActivity with this class's name.
 * initData copies the card's text, pictures and length limit into the view model, then builds the
 * image adapter and the list header. Each edit in the header's input runs TextCounterWatcher,
 * which redraws the counter and recomputes viewModel.checkFinish. When the view model's result
 * event fires, finishWithResult sets RESULT_OK with the card and index and closes the activity.
 */
package com.baidu.eureka.page.authentication.identify

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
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

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.baidu.baike.R
import app.databinding.FragmentAuthAddIdentityBinding
import app.databinding.LayoutAuthAddIdentityHeaderBinding
import com.baidu.library.common.util.ExampleHelper
import app.storage.StatusBarUtil
import app.storage.StringUtils
import app.account2.AuthExampleFragment
import app.account2.ImagePickAdapter
import com.baidu.eureka.page.authentication.ImagePickInfo
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.framework.base.ContainerActivity
import com.baidu.kc.network.CardAchievement
import com.baidu.kc.network.CardPersonal
import com.baidu.kc.network.UploadPicV1

import kotlin.math.ceil

class AuthAddIdentityFragment : BaseFragment<FragmentAuthAddIdentityBinding, AuthAddIdentityViewModel>() {
    private var exampleFragment: AuthExampleFragment? = null
    private var headerBinding: LayoutAuthAddIdentityHeaderBinding? = null

    /**
     * Starts at -1 but initData overwrites it: Bundle.getInt gives 0 when KEY_INDEX was never put
     * (the starters without an index), and the safe call gives null when arguments is absent.
     */
    private var index: Int? = -1

    override fun supportTintStatusBar(): Boolean = true

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_auth_add_identity
    }

    override fun initVariableId(): Int {
        return 2
    }

    override fun initData() {
        // The nullable casts give null when a key is missing, so exactly which card was passed
        // decides the mode below.
        viewModel.achievement = arguments?.getSerializable(KEY_CARD_ACHIEVEMENT) as CardAchievement?
        viewModel.personal = arguments?.getSerializable(KEY_CARD_PERSONAL) as CardPersonal?
        index = arguments?.getInt(KEY_INDEX)

        // With no card there is nothing to edit, so the activity closes before any view model
        // state, adapter or header is set up.
        if (viewModel.achievement == null && viewModel.personal == null) {
            activity?.finish()
            return
        }
        viewModel.hasPersonal = viewModel.personal != null
        // The personal branch uses the card's title and a limit of 15, and the achievement branch
        // uses desc and a limit of 50. Both limits are measured in halves of display width, as in
        // checkFinish and the counter.
        if (viewModel.isPersonal()) {
            viewModel.title = viewModel.personal!!.title
            viewModel.certPicUrls = viewModel.personal!!.certPicUrls
            viewModel.certPics = viewModel.personal!!.certPics
            viewModel.reason = viewModel.personal!!.reason
            viewModel.maxLength = 15
        } else {
            viewModel.title = viewModel.achievement!!.desc
            viewModel.certPicUrls = viewModel.achievement!!.certPicUrls
            viewModel.certPics = viewModel.achievement!!.certPics
            viewModel.reason = viewModel.achievement!!.reason
            viewModel.maxLength = 50
        }
        viewModel.refreshState()
        // Must exist before initHeader, which adds the header view and any prefilled network
        // images to this adapter.
        viewModel.imagePickAdapter = ImagePickAdapter(
            this,
            binding!!.recyclerView,
            true
        )
        initHeader()
        checkFinish()
    }

    override fun initViewObservable() {
        viewModel.events.result.observe(this, Observer { finishWithResult(it) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results from the image picker are forwarded straight to the adapter; super is not
        // called.
        viewModel.imagePickAdapter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.applyStatusBar(activity)
    }

    private fun initHeader() {
        val inflater = LayoutInflater.from(context)
        headerBinding =
            DataBindingUtil.inflate(inflater, R.layout.layout_auth_add_identity_header, null, false)
        if (headerBinding != null) {
            headerBinding!!.viewModel = viewModel
            headerBinding!!.executePendingBindings()
            val imagePickAdapter = viewModel.imagePickAdapter
            imagePickAdapter.addHeader(headerBinding!!.rootView)

            // tipText不为空时才显示提示
            if (TextUtils.isEmpty(viewModel.tipText)) {
                headerBinding!!.avatarImage.visibility = View.GONE
                headerBinding!!.counterText.visibility = View.GONE
            } else {
                headerBinding!!.avatarImage.visibility = View.VISIBLE
                headerBinding!!.counterText.visibility = View.VISIBLE
                headerBinding!!.counterText.text = viewModel.tipText
            }

            // 如果带过来的数据有图片就添加到列表中显示
            if (viewModel.certPicUrls!!.isNotEmpty() && viewModel.certPicUrls?.size == viewModel.certPics?.size) {
                val imagePickInfoList = arrayListOf<ImagePickInfo>()
                for (i in viewModel.certPicUrls!!.indices) {
                    val picInfo = ImagePickInfo(null)
                    picInfo.uploadPic = UploadPicV1()
                    picInfo.uploadPic!!.picUrl = viewModel.certPicUrls!![i]
                    picInfo.uploadPic!!.picSrc = viewModel.certPics!![i]
                    imagePickInfoList.add(picInfo)
                }
                viewModel.imagePickAdapter.addNetImageList(imagePickInfoList)
            }
            // 绑定限制输入监听器
            headerBinding!!.inputField.addTextChangedListener(TextCounterWatcher(headerBinding!!))

            // 如果已经输入过了就直接显示，没有就置空
            if (!TextUtils.isEmpty(viewModel.title)) {
                headerBinding!!.inputField.setText(viewModel.title)
                // Places the cursor after the prefilled title.
                headerBinding!!.inputField.setSelection(viewModel.title!!.length)
            } else {
                headerBinding!!.inputField.setText("")
            }

            val hintTitle: String
            if (viewModel.isPersonal()) {
                headerBinding!!.inputField.setHint("请输入您的头衔")
                hintTitle = "请提供相关资料证明您头衔名称的真实性查看案例"
            } else {
                headerBinding!!.inputField.setHint("请输入您的成就")
                hintTitle = "上述成就中如有获奖信息，请上传获奖证书等相关证明文件查看案例"
            }
            // 部分文字加点击事件
            headerBinding!!.titleText.movementMethod = LinkMovementMethod.getInstance()
            // The LinkMovementMethod set just above is what lets the span's onClick receive taps;
            // without it the keyword is colored but does nothing.
            headerBinding!!.titleText.text = getClickableSpan(hintTitle, "查看案例")
        }
    }

    companion object {

        /**
         * The same keys are read from the fragment arguments and written into the result intent in
         * finishWithResult.
         */
        const val KEY_CARD_PERSONAL = "cardPersonal"
        const val KEY_CARD_ACHIEVEMENT = "cardAchievement"
        const val KEY_INDEX = "index"

        /**
         * Passing a null requestCode uses startActivity, so the RESULT_OK set in finishWithResult
         * reaches no caller.
         */
        fun startAchievementEditor(fragment: Fragment, requestCode: Int?, data: CardAchievement?) {
            val intent = Intent(fragment.context, ContainerActivity::class.java)
            intent.putExtra("fragment", AuthAddIdentityFragment::class.java.canonicalName)
            val bundle = Bundle()
            bundle.putSerializable(KEY_CARD_ACHIEVEMENT, data)
            intent.putExtra("bundle", bundle)
            if (requestCode != null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                fragment.startActivity(intent)
            }
        }

        /**
         * Same as startAchievementEditor, but it also stores the index that finishWithResult
         * returns unchanged.
         */
        fun startAchievementEditorWithIndex(fragment: Fragment, requestCode: Int?, data: CardAchievement?, index: Int) {
            val intent = Intent(fragment.context, ContainerActivity::class.java)
            intent.putExtra("fragment", AuthAddIdentityFragment::class.java.canonicalName)
            val bundle = Bundle()
            bundle.putSerializable(KEY_CARD_ACHIEVEMENT, data)
            bundle.putInt(KEY_INDEX, index)
            intent.putExtra("bundle", bundle)
            if (requestCode != null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                fragment.startActivity(intent)
            }
        }

        fun startPersonalEditor(fragment: Fragment, requestCode: Int?, data: CardPersonal?) {
            val intent = Intent(fragment.context, ContainerActivity::class.java)
            intent.putExtra("fragment", AuthAddIdentityFragment::class.java.canonicalName)
            val bundle = Bundle()
            bundle.putSerializable(KEY_CARD_PERSONAL, data)
            intent.putExtra("bundle", bundle)
            if (requestCode != null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                fragment.startActivity(intent)
            }
        }

        fun startPersonalEditorWithIndex(fragment: Fragment, requestCode: Int?, data: CardPersonal?, index: Int) {
            val intent = Intent(fragment.context, ContainerActivity::class.java)
            intent.putExtra("fragment", AuthAddIdentityFragment::class.java.canonicalName)
            val bundle = Bundle()
            bundle.putSerializable(KEY_CARD_PERSONAL, data)
            bundle.putInt(KEY_INDEX, index)
            intent.putExtra("bundle", bundle)
            if (requestCode != null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                fragment.startActivity(intent)
            }
        }
    }

    private fun checkFinish() {
        // Half the display width is rounded up here, as in the counter. A width of 31 gives 16 and
        // fails a maxLength of 15, and a width of 1 gives 1 and enables finish.
        val inputWidth = ceil(StringUtils.getDisplayWidth(viewModel.getInputText()).toDouble() / 2).toInt()
        // Empty or whitespace-only input has width 0 and keeps finish disabled. Any text over
        // maxLength also disables it.
        val validation = inputWidth != 0 && inputWidth <= viewModel.maxLength
        viewModel.checkFinish = validation
    }

    // 显示或隐藏案例页面
    private fun showExampleFragment(show: Boolean) {
        // Throws if the fragment is no longer attached to an activity.
        val fragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
        // The example fragment is created and added to example_container only once. Later calls on
        // the same transaction only show or hide it.
        if (exampleFragment == null) {
            exampleFragment = AuthExampleFragment()
            fragmentTransaction.add(R.id.example_container, exampleFragment!!)
        }
        if (show) {
            binding!!.contentLayout.visibility = View.VISIBLE
            fragmentTransaction.show(exampleFragment!!)
            // The close listener and the outside-tap listener both route back here with false, so
            // either one hides the page.
            exampleFragment?.setCloseListener { showExampleFragment(false) }
            // 点击空白处可隐藏
            binding!!.contentLayout.setOnClickListener(this::onHideExampleClick)
            ExampleHelper.adjustLayout(binding!!.contentLayout, activity)
        } else {
            // INVISIBLE, unlike GONE, keeps the container's layout space.
            binding!!.contentLayout.visibility = View.INVISIBLE
            fragmentTransaction.hide(exampleFragment!!)
        }
        // Allows the commit even after the activity has saved its state; the show or hide may then
        // be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * The keyword must occur in msg, or indexOf returns -1 and setSpan rejects the range. Both
     * hint texts end with the four-character keyword, so the span covers msg.length - 4 until
     * msg.length.
     */
    private fun getClickableSpan(msg: String, keyword: String): SpannableString {
        val linkClickListener = View.OnClickListener { onShowExampleClick(it) }
        val spannableString = SpannableString(msg)
        val start = msg.indexOf(keyword)
        val end = start + keyword.length
        spannableString.setSpan(LinkSpan(linkClickListener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun onShowExampleClick(@Suppress("UNUSED_PARAMETER") v: View) {
        showExampleFragment(true)
    }

    private fun onHideExampleClick(@Suppress("UNUSED_PARAMETER") v: View) {
        showExampleFragment(false)
    }

    /**
     * The event value is ignored. The result carries the card object held by the view model, plus
     * the index taken from the arguments.
     */
    private fun finishWithResult(@Suppress("UNUSED_PARAMETER") result: Any?) {
        val intent = Intent()
        if (viewModel.isPersonal()) {
            intent.putExtra(KEY_CARD_PERSONAL, viewModel.personal)
            intent.putExtra(KEY_INDEX, index)
        } else {
            intent.putExtra(KEY_CARD_ACHIEVEMENT, viewModel.achievement)
            intent.putExtra(KEY_INDEX, index)
        }
        val activity = activity
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * updateDrawState sets only the color and does not call super, so the link text is drawn
     * without the default underline.
     */
    inner class LinkSpan(private val clickListener: View.OnClickListener?) : ClickableSpan() {
        override fun onClick(v: View) {
            clickListener?.onClick(v)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#6487FA")
        }
    }

    /**
     * Only afterTextChanged does work; it runs after each change, including setText calls from
     * initHeader.
     */
    inner class TextCounterWatcher(
        private val binding: LayoutAuthAddIdentityHeaderBinding
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            // Leading and trailing spaces count neither toward the limit nor toward the stored
            // content.
            val inputText = s?.trim()
            // Display width is halved and rounded up: a width of 7 gives ceil(3.5) = 4, shown as
            // "4/15" in personal mode.
            val currentLength = ceil(StringUtils.getDisplayWidth(inputText.toString()).toDouble() / 2).toInt()
            val fullLength = viewModel.maxLength
            val countStr = "$currentLength/$fullLength"
            val spannableStringBuilder = SpannableStringBuilder(countStr)
            val textColor: String
            // Gray when empty, yellow when over the limit (e.g. 16 with a limit of 15), dark gray
            // otherwise.
            if (currentLength == 0) {
                // off color
                textColor = "#666666"
            } else if (currentLength > viewModel.maxLength) {
                // error color
                textColor = "#FFCD00"
            } else {
                // primary color
                textColor = "#333333"
            }
            // Only the current count's digits are colored. In "16/15" the span covers indices 0 to
            // 2, so the "/15" part keeps the default color.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor(textColor)),
                0,
                currentLength.toString().length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.hintText.text = spannableStringBuilder
            // The trimmed text is stored before checkFinish recomputes the finish flag for this
            // edit.
            viewModel.inputContent = inputText.toString()
            checkFinish()
        }
    }
}
