/*
 * Shows a "count/max" label in the header binding after each edit, tinting only the count
 * according to the view model's min and max sizes. The raw text is then stored on the view model
 * before the fragment refreshes its publish state. Input that is exactly one space is cleared
 * instead of counted.
 */
package com.baidu.eureka.page.publish

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan

import app.databinding.LayoutCommonPublishHeaderBinding
import app.storage.StringUtils

import kotlin.math.ceil

class CharCountWatcher(
    val fragment: CommonPublishFragment,
    val binding: LayoutCommonPublishHeaderBinding
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        if (null != s) {
            if (TextUtils.equals(s.toString(), " ")) {
                // Deleting here re-enters this watcher with empty text, which then shows a zero
                // count.
                s.delete(0, s.toString().length)
                return
            }
            // Counted length is half the display width, rounded up
            val len = ceil(StringUtils.getDisplayWidth(s.toString()) / 2f)
            val numStr: String = len.toInt().toString()
            val content = "$numStr/${fragment.viewModel.maxTextSize}"
            val spanText = SpannableStringBuilder(content)
            spanText.setSpan(
                when {
                    len < fragment.viewModel.minTextSize -> ForegroundColorSpan(Color.parseColor("#666666"))
                    len <= fragment.viewModel.maxTextSize -> ForegroundColorSpan(Color.parseColor("#333333"))
                    else -> ForegroundColorSpan(Color.parseColor("#FFCD00"))
                },
                0, numStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.publishInputCount.text = spanText
            fragment.viewModel.inputText = s.toString()
            fragment.updatePublishState()
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
