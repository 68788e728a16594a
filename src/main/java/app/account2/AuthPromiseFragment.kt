/*
 * Opens this fragment inside KsContainerActivity and shows a promise page backed by
 * AuthPromiseViewModel. launch carries the face key in the intent, and initData copies it into the
 * view model. It also asks AuthRequestManager for celebrity info and stores the returned lemma id
 * on the view model. When the soft keyboard appears, the scroll view is moved to its bottom.
 */
package app.account2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.AuthPromiseBinding
import com.baidu.baike.R
import com.baidu.eureka.page.authentication.AuthPromiseViewModel
import com.baidu.eureka.page.authentication.util.KsContainerActivity
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.network.CelebrityInfoV2

class AuthPromiseFragment() : BaseFragment<AuthPromiseBinding, AuthPromiseViewModel>() {
    companion object {
        /**
         * The container activity is named through the "fragment" extra as this class's canonical
         * name. The key travels in a nested Bundle under "bundle", stored with the same FACE_KEY
         * that initData reads.
         */
        fun launch(fragment: Fragment, faceKey: String) {
            Intent(fragment.context, KsContainerActivity::class.java).also {
                it.putExtra("bundle", Bundle().also { bundle ->
                  bundle.putString(FACE_KEY, faceKey)
                })
                it.putExtra("fragment", AuthPromiseFragment::class.java.canonicalName)
                fragment.startActivity(it)
            }
        }

        const val FACE_KEY = "key_face"

        @JvmStatic
        fun onLemmaLoaded(fragment: AuthPromiseFragment, result: Any?) {
            // A null result leaves lemmaId untouched. A non-null result must be a CelebrityInfoV2,
            // or the cast throws.
            if (result != null) {
                val celebrityInfo = result as CelebrityInfoV2
                // lemmaId becomes null when the info carries no lemma.
                fragment.viewModel.lemmaId = celebrityInfo.lemma?.lemmaId
            }
        }
    }

    override fun initData() {
        viewModel.initToolbar()
        viewModel.mLetter = arguments?.getString(FACE_KEY)
        // The result reaches the static onLemmaLoaded together with this fragment instance.
        AuthRequestManager.getInstance().loadCelebrityInfo { result -> onLemmaLoaded(this, result) }
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, bundle: Bundle?): Int {
        return R.layout.fragment_auth_promise
    }
    override fun initVariableId(): Int {
        return 2
    }

    override fun onSoftInputShow() {
        // Posting runs the scroll after the current layout work, so it reaches the bottom of the
        // resized content.
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
    }

    override fun supportTintStatusBar(): Boolean {
        return true
    }

}
