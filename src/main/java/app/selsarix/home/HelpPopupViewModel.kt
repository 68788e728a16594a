/*
 * Backs a help popup with two bound commands: one opens a customer-service screen and the other
 * opens a fixed web page. Each handler then notifies the registered listener so the host can close
 * itself; if no listener is set, nothing is notified. Opening customer service requires
 * isAuthPassed, and without it only a toast is shown.
 */
package app.selsarix.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.baidu.baike.R
import com.baidu.kc.framework.base.ContainerActivity
import app.mine.adapter.CustomerServiceFragment
import app.toast2.ToastUtil
import app.web.WebViewUtils
import com.baidu.kc.framework.binding.command.BindingCommand

class HelpPopupViewModel(
    context: Context,
    userName: String,
    isAuthPassed: Boolean
) {

    var context: Context? = context
    var userName: String
    var isAuthPassed: Boolean
    val callCustomService: BindingCommand<Any> = BindingCommand {
        openCustomService()
    }
    val openDocument: BindingCommand<Any> = BindingCommand {
        showHelpDocument()
    }

    var listener: OnHelpItemClickListener? = null

    init {
        this.userName = userName
        this.isAuthPassed = isAuthPassed
    }

    fun setNonNullListener(listener: OnHelpItemClickListener) {
        this.listener = listener
    }

    /**
     * The listener fires whether or not the user is authorised, so the popup also closes after the
     * toast.
     */
    private fun openCustomService() {
        if (!isAuthPassed) {
            ToastUtil.showShortRes(context, R.string.user_auth_first_tip)
        } else {
            var intent = Intent(context, ContainerActivity::class.java)
            // The host activity picks its fragment from the canonical class name under "fragment",
            // and the user name is passed in a nested bundle.
            intent.putExtra("fragment", CustomerServiceFragment::class.java.canonicalName)
            val bundle = Bundle()
            bundle.putString("user_name", userName)
            intent.putExtra("bundle", bundle)
            // With a null context no activity starts, but the listener below still fires.
            context?.startActivity(intent)
        }
        //dialog消失
        if (listener != null) {
            listener!!.onItemClick()
        }
    }

    private fun showHelpDocument() {
        WebViewUtils.openPageWithTitleOnly(
            context,
            WEB_URL_ZHONGCAIKU_FUNCTION, "帮助文档"
        )
        //dialog消失
        if (listener != null) {
            listener!!.onItemClick()
        }
    }

    interface OnHelpItemClickListener {
        fun onItemClick()
    }

    companion object {
        private const val WEB_URL_ZHONGCAIKU_FUNCTION =
            "https://baikebcs.cdn.bcebos.com/second/files/%E4%BA%BA%E7%89%A9%E8%AE%A1%E5%88%92-%E4%BB%8B%E7%BB%8D%E9%95%BF%E5%9B%BE.jpg@q_70"
    }
}
