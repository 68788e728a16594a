package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.UserInfoBinding
import com.baidu.baike.R
import com.baidu.baike.activity.user.UserViewModel

/**
 * The profile header of the "me" tab (layout_user_info) bound to the tab's view model, and where
 * its bottom edge lies, which the tab's scroll listener uses to show the title bar.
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
    }
}
