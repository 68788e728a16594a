/*
 * Shows the help menu as a focusable popup. It inflates a data-bound layout, attaches a view model
 * built from the given context and user state, and dismisses itself when the view model reports a
 * click.
 */
package app.selsarix.home

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.baidu.baike.R
import app.databinding.HelpPopupBinding

class HelpPopupWindow(
    context: Context?,
    userName: String,
    isAuthPassed: Boolean
) : PopupWindow(context) {

    private var rootView: View? = null
    var viewModel: HelpPopupViewModel? = null

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<HelpPopupBinding>(
            inflater,
            R.layout.layout_selsarix_help_popup_window,
            null,
            false
        )
        // With a null context no view model exists, so the dismiss listener below is never
        // registered.
        viewModel = context?.let { HelpPopupViewModel(it, userName, isAuthPassed) }
        viewModel?.setNonNullListener(object : HelpPopupViewModel.OnHelpItemClickListener {
            override fun onItemClick() {
                dismiss()
            }

        })
        rootView = binding.root
        binding.viewModel = viewModel
        contentView = rootView

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A background is set together with focusable so that touches outside the popup can
        // dismiss it.
        setBackgroundDrawable(BitmapDrawable())
        isTouchable = true
        isFocusable = true
    }

}
