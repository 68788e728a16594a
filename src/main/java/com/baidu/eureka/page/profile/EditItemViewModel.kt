/*
 * Wraps one profile card record (personal, expertise or achievement) as a bindable list item.
 * initData copies the record's reason and text into observable fields and marks the item illegal
 * when a reason is present. The delete and edit commands post this item to the parent view model's
 * uc events, except expertise editing, which opens an editor screen directly and gets the result
 * back through ContentListener. setEditContent writes the edited text into the record and re-runs
 * initData. setContext must be called before an expertise edit.
 */
package com.baidu.eureka.page.profile

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.baidu.baike.R
import com.baidu.eureka.page.profile.editor.CheckRule
import app.profile.editor.EditorCallback
import app.profile.editor.EditorFragment
import com.baidu.kc.framework.base.ContainerActivity
import com.baidu.kc.framework.base.ItemViewModel
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import com.baidu.kc.network.CardAchievement
import com.baidu.kc.network.CardExpertise
import com.baidu.kc.network.CardPersonal
import java.io.Serializable

class EditItemViewModel(viewModel: ProfileViewModel, var objectData: Any) :
    ItemViewModel<ProfileViewModel> (viewModel), Serializable {

    private var context: Context? = null
    private var position = 0
    var titleResId = 0
        private set
    var content: ObservableField<String> = ObservableField()
    var illegal: ObservableField<Boolean> = ObservableField()

    var reason: String = ""
        private set
    /**
     * Holds the record's title, name or desc, depending on its type, and starts as an empty
     * string.
     */
    var text: String = ""
        private set

    //删除
    var delClick: BindingCommand<Any> = BindingCommand(BindingAction {
        // Personal cards match neither branch, so delClick posts no event for them.
        if (objectData is CardExpertise) {
            viewModel.uc.expertiseRemove.value = this
        } else if (objectData is CardAchievement) {
            viewModel.uc.achievementRemove.value = this
        }
    })

    //编辑
    var editClick: BindingCommand<Any> = BindingCommand(BindingAction {
        when (objectData) {
            is CardPersonal -> {
                viewModel.uc.personalEditItem.value = this
            }
            is CardExpertise -> {
                // Both context and titleResId must already be set; titleResId is set by initData
                // in the constructor.
                val title = context!!.getString(titleResId)
                val rule = CheckRule(20, 0)
                // The listener keeps a reference to this item, so a confirmed edit is written back
                // into this item's record.
                val contentListener = ContentListener(model = this)
                val bundle = EditorFragment.createArguments(title, reason, text, rule, contentListener)
                val intent = Intent(context, ContainerActivity::class.java)
                // The editor fragment is passed by its canonical class name under "fragment", and
                // its arguments go under "bundle".
                intent.putExtra("fragment", EditorFragment::class.java.canonicalName)
                intent.putExtra("bundle", bundle)
                context!!.startActivity(intent)
            }
            is CardAchievement -> {
                viewModel.uc.achievementEdit.value = this
            }
        }
    })

    init {
        initData()
    }

    class ContentListener(private val model: EditItemViewModel): EditorCallback {
        override fun onConfirm(text: String?) {
            // text must be non-null, or the !! throws; a confirmed string flows through
            // setEditContent into the record.
            model.setEditContent(text!!)
        }

        override fun onCancel() {
        }
    }

    fun getPosition(): Int {
        return position
    }

    fun setPosition(id: Int) {
        position = id
    }

    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * Clearing reason means the initData run at the end sets illegal to false, so an edited item
     * no longer shows as rejected.
     */
    fun setEditContent(newContent: String) {
        when (objectData) {
            is CardPersonal -> {
                (objectData as CardPersonal).reason = null
                (objectData as CardPersonal).title = newContent
            }
            is CardExpertise -> {
                (objectData as CardExpertise).reason = null
                (objectData as CardExpertise).name = newContent
            }
            is CardAchievement -> {
                (objectData as CardAchievement).reason = null
                (objectData as CardAchievement).desc = newContent
            }
        }
        // Re-runs initData on the same record so that text, reason, content and illegal reflect
        // the edit.
        updateData(objectData)
    }

    fun updateData(objectData: Any) {
        this.objectData = objectData
        initData()
    }

    /**
     * 初始化数据
     */
    fun initData() {
        when (objectData) {
            is CardPersonal -> {
                titleResId = R.string.profile_rank
                // A null or empty reason becomes "", so reason is never null.
                reason = if(TextUtils.isEmpty((objectData as CardPersonal).reason)) "" else (objectData as CardPersonal).reason
                // text changes only when the new value is non-empty, so a record whose title is
                // blank keeps the item's previous text; for example, confirming "" keeps the old
                // content.
                if (!TextUtils.isEmpty((objectData as CardPersonal).title)) {
                    text = (objectData as CardPersonal).title
                }
            }
            is CardExpertise -> {
                titleResId = R.string.profile_expertise_edit
                reason = if(TextUtils.isEmpty((objectData as CardExpertise).reason)) "" else (objectData as CardExpertise).reason
                if (!TextUtils.isEmpty((objectData as CardExpertise).name)) {
                    text = (objectData as CardExpertise).name
                }
            }
            is CardAchievement -> {
                titleResId = R.string.profile_achievement
                reason = if(TextUtils.isEmpty((objectData as CardAchievement).reason)) "" else (objectData as CardAchievement).reason
                if (!TextUtils.isEmpty((objectData as CardAchievement).desc)) {
                    text = (objectData as CardAchievement).desc
                }
            }
        }
        // illegal is true exactly when reason is non-empty after the type branches above.
        illegal.set(!TextUtils.isEmpty(reason))
        content.set(text)

    }
}
