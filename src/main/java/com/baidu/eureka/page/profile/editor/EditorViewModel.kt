/*
 * Backs a one-field profile editor. putEditorBean stores the bean and callback, takes maxLength
 * from the check rule, and seeds the input with the bean's tips through setLimit. Each text change
 * also goes through setLimit, which stores the trimmed text, builds a coloured "current/max"
 * counter and enables the toolbar save text. Save validates the text against the check rule and,
 * if it passes, hands the trimmed text to the callback and finishes the screen.
 */
package com.baidu.eureka.page.profile.editor

import android.app.Application
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.ObservableField
import com.baidu.baike.R
import app.storage.StringUtils
import app.profile.editor.EditorCallback
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.ToolbarViewModel
import com.baidu.kc.framework.binding.command.BindingCommand
import java.util.regex.Pattern
import kotlin.math.ceil

class EditorViewModel(application: Application) : ToolbarViewModel<BaseModel>(application) {
    var editorBean : ObservableField<EditorBean>? = ObservableField()

    /**
     * Stays at 50 only until initData replaces it with the check rule's maxLength.
     */
    var maxLength = 50

    private var mCallback : EditorCallback? = null
    /*
     * 通用编辑器输入部位
     */
    var inputTextField : ObservableField<String> = ObservableField("")

    //右侧限制剩余
    var limit : ObservableField<SpannableStringBuilder>? = ObservableField()

    fun setLimit(text: String?) {
        val textStr = text?.trim()
        inputTextField.set(textStr)
        val temp = StringUtils.getDisplayWidth(textStr)

        // Halves the display width and rounds up, so a width of 5 becomes ceil(2.5) = 3.
        val currentLength = ceil((temp / 2.0)).toInt()

        val limitText = "$currentLength/$maxLength"

        val hintStyledText = SpannableStringBuilder(limitText)

        when {
            0 == currentLength -> {
                // Only the digits before the slash are coloured: for "3/50" the span covers index
                // 0 to 1. The colour is grey at zero, darker within the limit and yellow past it.
                hintStyledText.setSpan(
                    ForegroundColorSpan(Color.parseColor("#666666")),
                    0,
                    currentLength.toString().length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            currentLength <= maxLength -> {
                hintStyledText.setSpan(
                    ForegroundColorSpan(Color.parseColor("#333333")),
                    0,
                    currentLength.toString().length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            else -> {
                hintStyledText.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFCD00")),
                    0,
                    currentLength.toString().length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        limit?.set(hintStyledText)
        // checkFinish reads the stored field again, so it sees the trimmed value set above.
        checkFinish()
    }

    private fun checkFinish() {
        val temp = StringUtils.getDisplayWidth(inputTextField.get())

        val currentLength = ceil((temp / 2.0)).toInt()
        // Save is enabled only for lengths 1 through maxLength. With maxLength 50, lengths 0 and
        // 51 both disable it.
        setRightTextEnabled(currentLength != 0 && currentLength <= maxLength )
    }



    /**
     * 文本输入监听事件
     */
    var onTextChangedCommand : BindingCommand<String> = BindingCommand<String> { text -> setLimit(text) }

    fun initToolBar() {
        setRightTextVisibility(0)
        setRightText(getString(R.string.profile_save))
        setRightIconVisibility(View.GONE)
        // putEditorBean must run before this, or the non-null assertions throw.
        setTitleText(editorBean!!.get()!!.title)
    }

    override fun rightTextOnClick() {
         if(!illegal()) {
             // The callback must already be set through putEditorBean.
             mCallback!!.onConfirm(inputTextField.get()?.trim())
             finish()
         }


    }
/*
 * 输入校验 return true才是校验错误
 * */
    private fun illegal() : Boolean {
        val text = inputTextField.get()

        // Checks raw character count, not the halved display width the counter uses, so the
        // counter and the rule can disagree. The checks run min, then max, then regex, and the
        // first failure shows its toast and returns true.
        if ( TextUtils.isEmpty(text) || (text?.length?:0) < editorBean!!.get()!!.checkRule!!.minLength) {
            showToast(getString(R.string.txt_min_limit,
                editorBean!!.get()!!.checkRule!!.minLength))
            return true
        }

        else if (text!!.length > editorBean!!.get()!!.checkRule!!.maxLength) {
            showToast(getString(R.string.txt_max_limit,
                editorBean!!.get()!!.checkRule!!.maxLength))
            return true
        }
        else if(!TextUtils.isEmpty(editorBean!!.get()!!.checkRule!!.regxRule)
            && !Pattern.compile(editorBean!!.get()!!.checkRule!!.regxRule).matcher(text).matches()) {
            showToast(getString(editorBean!!.get()!!.checkRule!!.regxWarn))
            return true
        }
        return false

    }

    /**
     * Returns true when the bean is missing, its content is null, or its text is empty.
     */
    fun tipsEmpty() : Boolean {
        editorBean?.let {
            it.get()?.let {
                if(!TextUtils.isEmpty(it.text)) {
                    return false
                }
            }
        }
        return true

    }

    fun putEditorBean(editor : EditorBean, callback : EditorCallback) {
        this.editorBean!!.set(editor)
        this.mCallback = callback
        initData()
    }

    private fun initData() {
        // The input is seeded from tips, not text, so the counter starts from the tips' length.
        maxLength = editorBean!!.get()!!.checkRule!!.maxLength
        setLimit(editorBean!!.get()!!.tips)

    }

}
