/*
 * Hosts a text-editing screen whose setup arrives through one of two companion builders. Each
 * builder puts an EditorBean in a Bundle under a fixed key and stores the callback in a companion
 * field instead of the Bundle. initData later reads the bean back and passes it and that callback
 * to the view model. So a builder must run before the fragment starts. The shared callback is
 * cleared in onDestroy unless the activity is only being recreated.
 */
package app.profile.editor

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.EditorFragmentBinding
import app.storage.StatusBarUtil
import com.baidu.baike.R
import com.baidu.eureka.page.profile.editor.CheckRule
import com.baidu.eureka.page.profile.editor.EditorBean
import com.baidu.eureka.page.profile.editor.EditorViewModel
import com.baidu.kc.framework.base.BaseFragment

class EditorFragment : BaseFragment<EditorFragmentBinding, EditorViewModel>() {

    companion object {
        private const val BEAN_KEY = "EDITOR_BEAN"

        /**
         * Builds arguments whose tips text prefills the input. It also overwrites any callback
         * stored by an earlier builder call, since every instance shares that one field.
         */
        fun createArguments(title: String, tips: String, text: String, checkRule: CheckRule, callback: EditorCallback): Bundle {
            val bundle = Bundle()
            val bean = EditorBean()
            bean.title = title
            bean.tips = tips
            bean.text = text
            bean.checkRule = checkRule
            bundle.putSerializable(BEAN_KEY, bean)
            EditorFragment.callback = callback
            return bundle
        }

        /**
         * Like createArguments, but leaves tips at the bean's default, so initData prefills
         * nothing unless that default is non-empty.
         */
        fun createArgumentsWithoutTips(title: String, checkRule: CheckRule, callback: EditorCallback): Bundle {
            val bundle = Bundle()
            val bean = EditorBean()
            bean.title = title
            bean.text = ""
            bean.checkRule = checkRule
            bundle.putSerializable(BEAN_KEY, bean)
            EditorFragment.callback = callback
            return bundle
        }

        /**
         * This field is shared by all EditorFragment instances. The builders write it, initData
         * reads it, and onDestroy may reset it.
         */
        var callback: EditorCallback? = null
    }

    override fun initData() {
        // This throws if the fragment was created without arguments from one of the builders.
        val bean = arguments!!.getSerializable(BEAN_KEY) as EditorBean
        // The !! throws if no builder has run, or if the callback was cleared by another
        // instance's onDestroy.
        viewModel.putEditorBean(bean, callback!!)
        viewModel.initToolBar()

        // Prefills the input with the tips text and puts the cursor after it; for example, tips
        // "abc" gives selection 3.
        if (!TextUtils.isEmpty(bean.tips)){
            binding.editorInput.setText(bean.tips)
            binding.editorInput.setSelection(bean.tips!!.length)
        }
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_editor
    }

    // data binding variable id of the view model
    override fun initVariableId(): Int {
        return 2
    }

    override fun supportTintStatusBar(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.applyStatusBar(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears the shared callback so it is not held after this fragment is gone, unless the
        // screen is being recreated and the new instance still needs it.
        if (activity?.isChangingConfigurations != true) {
            callback = null
        }
        super.onDestroy()
    }
}
