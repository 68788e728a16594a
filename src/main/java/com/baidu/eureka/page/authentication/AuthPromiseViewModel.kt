package com.baidu.eureka.page.authentication

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import app.account2.AuthRequestManager
import app.account2.PromiseFailureConsumer
import app.account2.PromiseRunnable
import app.account2.PromiseSuccessConsumer
import app.auth.util.AuthUtils
import app.rxbus.RxBus
import app.toast2.ToastUtil
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.ToolbarViewModel
import com.baidu.kc.framework.binding.command.BindingCommand
import com.baidu.kc.network.AuthEditProtocolV1
import com.baidu.kc.network.CelebrityInfoV2

/**
 * The guarantee letter signed before editing one's own lemma: the real name and ID number (checked
 * against the ID pattern of the user's certified region) go with the key of the face check that
 * mainland users pass first (mLetter, empty for the others) and the lemma to auth/editprotocol.
 */
class AuthPromiseViewModel(application: Application) : ToolbarViewModel<BaseModel>(application) {
    var mLetter: String? = null
    var lemmaId: Int? = null
    val name = ObservableField("")
    val id = ObservableField("")
    var idPattern = AuthUtils.idCardPattern
    val submitClick = BindingCommand<Any>(PromiseRunnable(this, application))

    fun initToolbar() {
        setTitleText("签署保证函")
        AuthRequestManager.getInstance().loadCelebrityInfo(PromiseSuccessConsumer(this))
    }

    companion object {
        /** Regions of the certification (audit.userArea) and their ID patterns; mainland (11) by default. */
        private val ID_PATTERNS = mapOf(
                11 to AuthUtils.idCardPattern,
                12 to AuthUtils.letterSixDigitPattern,
                13 to AuthUtils.digitEightPattern,
                14 to AuthUtils.letterNineDigitPattern,
                15 to AuthUtils.alphanumericPattern)

        @JvmStatic
        fun resolveIdPattern(viewModel: AuthPromiseViewModel, result: Any?) {
            if (result is CelebrityInfoV2) {
                viewModel.idPattern = ID_PATTERNS[result.audit?.userArea] ?: AuthUtils.idCardPattern
            }
        }

        @JvmStatic
        fun validateAndSubmit(viewModel: AuthPromiseViewModel, application: Application) {
            val name = viewModel.name.get()?.trim() ?: ""
            val id = viewModel.id.get()?.trim() ?: ""
            when {
                TextUtils.isEmpty(name) -> ToastUtil.showShort(application, "请输入您的真实姓名")
                TextUtils.isEmpty(id) -> ToastUtil.showShort(application, "请输入证件号码")
                !id.matches(Regex(viewModel.idPattern)) -> ToastUtil.showShort(application, "请输入合法的证件号码")
                else -> AuthRequestManager.getInstance().editUserProtocol(name, id,
                        (viewModel.lemmaId ?: 0).toLong(), viewModel.mLetter ?: "", PromiseFailureConsumer(viewModel))
            }
        }

        /** Result 1 signs the letter (event 5003: the certification state changed; the page closes); other codes show their message. */
        @JvmStatic
        fun handleEditProtocolResult(viewModel: AuthPromiseViewModel, result: Any?) {
            val code = (result as? AuthEditProtocolV1)?.result ?: 0
            if (code == 1) {
                RxBus.getInstance().postKey(5003)
                viewModel.finish()
            } else {
                val message = AuthUtils.getErrorMessage(code)
                ToastUtil.showShort(viewModel.getApplication(), if (TextUtils.isEmpty(message)) "保证函签署失败" else message)
            }
        }
    }
}
