/*
 * Shows the add-publish menu as a full-screen PopupWindow. The constructor inflates the data-bound
 * layout and gives it an AddPublishViewModel whose dismiss callback closes this window. It then
 * sets the size, background and focus.
 */
package com.baidu.eureka.page.publish

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.baidu.baike.R
import app.databinding.AddPublishWindowBinding as LayoutAddPublishWinidowBinding

class AddPublishWindow : PopupWindow {

    private var rootView: View? = null
    private var viewModel: AddPublishViewModel? = null

    constructor(context: Context, fragment: Fragment) : super(context) {
        init(context, fragment)
    }

    private fun init(context: Context, fragment: Fragment) {
        val binding: LayoutAddPublishWinidowBinding =
            DataBindingUtil.inflate<LayoutAddPublishWinidowBinding>(
                LayoutInflater.from(context), R.layout.layout_add_publish_winidow, null, false
            )
        // This lambda becomes the view model's dismissCallback, so every menu action that calls it
        // closes this popup.
        viewModel =
            AddPublishViewModel(fragment) {
                dismiss()
            }

        binding.viewModel = viewModel
        rootView = binding.root

        // Tapping the divider dismisses the window, the same as closeClick.
        binding.divider.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        contentView = rootView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // PopupWindow uses a background drawable, together with focus, to let back presses and
        // outside taps dismiss it.
        setBackgroundDrawable(BitmapDrawable())
        isTouchable = true
        isFocusable = true
    }

}
