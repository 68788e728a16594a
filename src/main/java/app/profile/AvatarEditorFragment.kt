/*
 * Shows and changes a user's avatar inside ContainerActivity, driven by an AvatarViewModel.
 * initData hands the avatar from the arguments to the view model. After that, the fragment reacts
 * to three view-model events: dismissEvent opens the album picker, dialogEvent shows a confirm
 * dialog, and avatarEvent finishes with the avatar as the result. Picked image bytes come back
 * through onActivityResult, and back presses go to the view model.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.databinding.FragmentAvatarEditorBinding
import app.storage.StatusBarUtil
import app.tools.dialog.CommonDialog
import com.baidu.baike.R
import com.baidu.eureka.page.album.AlbumFragment
import com.baidu.eureka.page.profile.AvatarViewModel
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.framework.base.ContainerActivity
import com.baidu.kc.login.ImageCropActivity
import com.baidu.kc.network.CardAvatar

/**
 * 头像编辑界面，可以查看头像，更改头像
 * */
class AvatarEditorFragment : BaseFragment<FragmentAvatarEditorBinding, AvatarViewModel>() {

    companion object {
        const val AVATAR_KEY = "AVATAR_BEAN"
        const val REQUEST_PICK_IMAGE = 1000
        /**
         * When a requestCode is given, the caller later receives the avatar under AVATAR_KEY in
         * its onActivityResult; without one, no result is returned. A null avatar is still put in
         * the bundle.
         */
        fun launch(fragment: Fragment, requestCode: Int? = null, avatar: CardAvatar? = null) {
            val intent = Intent(fragment.context, ContainerActivity::class.java).apply {
                putExtra("fragment", AvatarEditorFragment::class.java.canonicalName)
            }

            val extra = Bundle()
            extra.putSerializable(AVATAR_KEY, avatar)
            intent.putExtra("bundle", extra)


            if (requestCode != null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                fragment.startActivity(intent)
            }
        }
    }

    override fun initData() {
        val args = arguments!!
        // Both the non-null cast and arguments!! throw if no avatar was passed, so launch needs an
        // avatar here.
        val avatar = args.getSerializable(AVATAR_KEY) as CardAvatar
        viewModel.initData(avatar)
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_avatar_editor
    }

    override fun initVariableId(): Int {
        return 2
    }

    override fun initViewObservable() {
        viewModel.uc.dismissEvent.observe(this, Observer {
            // The album's result arrives in onActivityResult under REQUEST_PICK_IMAGE.
            AlbumFragment.startWithOptions(this, REQUEST_PICK_IMAGE, true)
        })
        viewModel.uc.avatarEvent.observe(this, Observer { finishWithResult(it) })
        viewModel.uc.dialogEvent.observe(this, Observer { showConfirmDialog(it) })
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.applyStatusBarStyle(activity)
    }

    override fun supportTintStatusBar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isBackPressed(): Boolean {
        viewModel.onBackPressed()
        // The view model decides what back does; this method always reports true.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == REQUEST_PICK_IMAGE) {
            // Other request codes, and results without image bytes, such as a cancelled pick with
            // a null intent, are ignored.
            val byArrayExtra: ByteArray? = intent?.getByteArrayExtra(ImageCropActivity.getExtraImageKeyValue())
            if (byArrayExtra != null) {
                viewModel.picSelectCallback(byArrayExtra)
            }
        }
    }

    private fun finishWithResult(avatar: CardAvatar?) {
        val intent = Intent()
        intent.putExtra(AVATAR_KEY, avatar)
        // If the fragment is detached, activity is null and neither the result nor finish happens.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    var confirmDialog: CommonDialog? = null

    private fun showConfirmDialog(it: DialogViewModel?) {
        it ?: return
        // One dialog is created on first use and then reused; each event replaces its title,
        // message and listener before it is shown.
        if (confirmDialog == null) {
            confirmDialog = CommonDialog.Builder().create(context)
        }
        confirmDialog!!.setTitleText(it.title).setMessage(it.content).setButtons(R.string.common_cancel, R.string.common_ok).setListener(object : CommonDialog.OnDialogButtonListener {
            override fun onLeftClick() {
                confirmDialog!!.cancel()
            }

            override fun onRightClick() {
                confirmDialog!!.cancel()
                // Without a callback, confirming only closes the dialog.
                if (it.callback != null) {
                    it.callback!!.onConfirm()
                }
            }
        })
        confirmDialog!!.show()
    }
}
