/*
 * Builds an inflated feed-change view whose avatar image spins while the view model's adShow value
 * is true and stays still otherwise. The constructor inflates the layout, sets up one endlessly
 * repeating rotation, binds the view model and starts observing adShow. Each new adShow value
 * passes through rotate, which restarts or stops the animation.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.databinding.UserFeedChangeBinding
import com.baidu.baike.R
import com.baidu.baike.activity.user.UserViewModel

class FeedChangeView(owner: LifecycleOwner, parent: ViewGroup, viewModel: UserViewModel) {
    private val binding: UserFeedChangeBinding
    private val animator: ObjectAnimator

    init {
        // With attachToRoot false the view is not added to parent; the caller places getRootView
        // itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_user_feed_change,
            parent,
            false
        )
        // Seven keyframes over 1200 ms give six 200 ms steps, so the avatar pauses at 180 degrees
        // and again at 360 before restarting.
        animator =
            ObjectAnimator.ofFloat(binding.avatarImage, "rotation", 0f, 90f, 180f, 180f, 270f, 360f, 360f)
        animator.duration = 1200
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        binding.userViewModel = viewModel
        // If UC or adShow is null, no observer is registered and the avatar never spins.
        binding.userViewModel?.UC?.adShow?.observe(owner, Observer { rotate(it) })
        binding.executePendingBindings()
    }

    // Stops any running rotation and restarts it only while active
    private fun rotate(active: Boolean) {
        if (animator.isRunning) {
            // end() jumps to the final 360 degrees, which looks the same as the unrotated start.
            animator.end()
        }
        if (active) {
            animator.start()
        }
    }

    fun getRootView(): View = binding.root
}
