/*
 * Shows a profile card for editing, started through launch with an audit status that initData
 * passes to the view model to load the card. Each event stream of the view model's uc holder gets
 * its own observer built with this fragment, and the list streams rebuild four vertical lists.
 * Adding or editing an item opens an editor screen with a request code, and onActivityResult
 * applies the result. Removals update the view model first and the shown list second. The view
 * model's data and each adapter's item list are kept in step by hand, so both sides of each change
 * must stay.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentProfileBinding
import app.profile.lesson.LessonProvider
import app.storage.StatusBarUtil
import app.tools.dialog.CommonDialog
import com.baidu.baike.R
import com.baidu.eureka.page.authentication.identify.AuthAddIdentityFragment
import com.baidu.eureka.page.profile.EditItemViewModel
import com.baidu.eureka.page.profile.ProfileViewModel
import com.baidu.eureka.page.profile.lesson.LessonViewModel
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.framework.base.ContainerActivity
import com.baidu.kc.network.CardAchievement
import com.baidu.kc.network.CardAvatar
import com.baidu.kc.network.CardPersonal
import com.baidu.kc.widget.recyclerview.VSRecyclerView
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter

class ProfileFragment : BaseFragment<FragmentProfileBinding, ProfileViewModel>() {

    /**
     * Each request code is passed to an editor screen and matched again in onActivityResult, so
     * every value must stay distinct.
     */
    companion object {
        // 头像请求code
        const val REQUEST_AVATAR = 1000
        // 寄语添加请求code
        const val REQUEST_PERSONAL_ADD = 1001
        // 寄语编辑请求code
        const val REQUEST_PERSONAL_EDIT = 1002
        // 成就添加请求code
        const val REQUEST_ACHIEVEMENT_ADD = 1003
        // 成就编辑请求code
        const val REQUEST_ACHIEVEMENT_EDIT = 1004

        // 入口参数KEY - 卡片审核状态
        const val AUDIT_STATUS_KEY = "AUDIT_STATUS"
        /**
         * The TYPE_ names share the request code values, so a check against either name matches
         * the same number.
         */
        const val TYPE_AVATAR = REQUEST_AVATAR
        const val TYPE_PERSONAL_ADD = REQUEST_PERSONAL_ADD
        const val TYPE_PERSONAL_EDIT = REQUEST_PERSONAL_EDIT
        const val TYPE_ACHIEVEMENT_ADD = REQUEST_ACHIEVEMENT_ADD

        /**
         * The container activity is told which fragment to show through the "fragment" extra, and
         * it gets the fragment's arguments through the "bundle" extra. FLAG_ACTIVITY_NEW_TASK lets
         * a context that is not an activity start it.
         */
        fun launch(context: Context, status: Int) {
            val it = Intent(context, ContainerActivity::class.java)
            it.putExtra("fragment", ProfileFragment::class.java.canonicalName)
            it.putExtra("bundle", Bundle().apply {
                putInt(AUDIT_STATUS_KEY, status)
            })
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(it)
        }

    }

    /**
     * The dialog is built on the first request and reused after that. ConfirmDialogListener closes
     * it through this field.
     */
    var confirmDialog: CommonDialog? = null

    /**
     * The loading view is shown before the request starts. arguments!! throws if the fragment was
     * created without arguments, and a missing status key reads as 0.
     */
    override fun initData() {
        showLoadingView()
        val status = arguments!!.getInt(AUDIT_STATUS_KEY)
        viewModel.initData(status)
    }

    override fun initVariableId(): Int {
        return 2
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_profile
    }

    /**
     * Every stream is observed with this fragment as owner, so each observer is tied to this
     * fragment's lifecycle.
     */
    override fun initViewObservable() {
        with(viewModel.uc) {
            cardInfoLoadFailed.observe(this@ProfileFragment, ErrorStateObserver(this@ProfileFragment))
            cardInfoLoaded.observe(this@ProfileFragment, ContentStateObserver(this@ProfileFragment))
            personalItems.observe(this@ProfileFragment, PersonalListObserver(this@ProfileFragment))
            expertiseItems.observe(this@ProfileFragment, ExpertiseListObserver(this@ProfileFragment))
            achievementItems.observe(this@ProfileFragment, AchievementListObserver(this@ProfileFragment))
            lessonItems.observe(this@ProfileFragment, LessonListObserver(this@ProfileFragment))
            avatarEdit.observe(this@ProfileFragment, AvatarEditObserver(this@ProfileFragment))
            personalEdit.observe(this@ProfileFragment, PersonalCardObserver(this@ProfileFragment))
            personalEditItem.observe(this@ProfileFragment, EditItemChangeObserver(this@ProfileFragment))
            achievementAdd.observe(this@ProfileFragment, AchievementObserver(this@ProfileFragment))
            achievementEdit.observe(this@ProfileFragment, AchievementEditObserver(this@ProfileFragment))
            lessonEdit.observe(this@ProfileFragment, LessonAddObserver(this@ProfileFragment))
            expertiseAdd.observe(this@ProfileFragment, ExpertiseAddObserver(this@ProfileFragment))
            expertiseRemove.observe(this@ProfileFragment, ExpertiseUpdateObserver(this@ProfileFragment))
            achievementRemove.observe(this@ProfileFragment, AchievementUpdateObserver(this@ProfileFragment))
            lessonRemove.observe(this@ProfileFragment, LessonRemoveObserver(this@ProfileFragment))
            dialogEvent.observe(this@ProfileFragment, DialogRequestObserver(this@ProfileFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar is tinted again on every resume.
        StatusBarUtil.tint(activity)
    }

    /**
     * The parameter is never read. Its Void? type only fits a stream that carries no value.
     */
    fun showErrorState(useless: Void?) {
        showErrorView()
    }

    fun showContentState(useless: Void?) {
        showContentView()
    }

    /**
     * A null request is ignored. The shared dialog gets its title, message, buttons and listener
     * replaced on each request, so only the latest request's callback can fire.
     */
    fun onDialogRequested(data: DialogViewModel?) {
        if (data == null) {
            return
        }
        if (confirmDialog == null) {
            confirmDialog = CommonDialog.Builder().create(context)
        }
        confirmDialog!!.setTitleText(data.title)
                .setMessage(data.content)
                .setButtons(R.string.common_cancel, R.string.common_ok)
                .setListener(ConfirmDialogListener(data))
        confirmDialog!!.show()
    }

    fun onAchievementsChanged(change: List<Any>?) {
        initRecyclerView(binding.achievementLayout, change)
    }

    fun onLessonsChanged(change: List<LessonViewModel>?) {
        initLessonLayout(change)
    }

    /**
     * data!! throws on null. The view model drops the item before the shown list does.
     */
    fun onAchievementUpdated(data: EditItemViewModel?) {
        viewModel.delAchievement(data!!)
        removeItem(binding.achievementLayout, data)
    }

    fun onExpertiseAdded(data: EditItemViewModel?) {
        addItem(binding.expertiseLayout, data)
    }

    fun onExpertiseChanged(change: List<Any>?) {
        initRecyclerView(binding.expertiseLayout, change)
    }

    fun onPersonalChanged(change: List<Any>?) {
        initRecyclerView(binding.personalLayout, change)
    }

    /**
     * Unlike the other removals, the view model is not told which personal item went. Only the
     * shown list uses data.
     */
    fun onPersonalUpdated(data: EditItemViewModel?) {
        viewModel.delPersonal()
        removeItem(binding.personalLayout, data)
    }

    /**
     * Same order as the achievement removal: the view model first, then the shown list.
     */
    fun onExpertiseUpdated(data: EditItemViewModel?) {
        viewModel.delExpertise(data!!)
        removeItem(binding.expertiseLayout, data)
    }

    fun onLessonAdded(data: LessonViewModel?) {
        addLesson(data)
    }

    fun onLessonRemoved(data: LessonViewModel?) {
        viewModel.delLesson(data!!)
        removeLesson(data)
    }

    /**
     * The chosen avatar comes back under REQUEST_AVATAR in onActivityResult.
     */
    fun startAvatarEdit(data: CardAvatar?) {
        AvatarEditorFragment.launch(this, REQUEST_AVATAR, data)
    }

    fun openPersonalAdd(data: CardPersonal?) {
        AuthAddIdentityFragment.startPersonalEditor(this, REQUEST_PERSONAL_ADD, data)
    }

    fun openAchievementAdd(data: CardAchievement?) {
        AuthAddIdentityFragment.startAchievementEditor(this, REQUEST_ACHIEVEMENT_ADD, data)
    }

    fun openAchievementEdit(data: EditItemViewModel?) {
        // objectData is cast to CardAchievement, so an item that wraps another card type throws
        // here. Its position travels with the request so the editor can return it as "index".
        AuthAddIdentityFragment.startAchievementEditorWithIndex(this, REQUEST_ACHIEVEMENT_EDIT, data!!.objectData as CardAchievement, data.getPosition())
    }

    fun openPersonalEdit(data: EditItemViewModel?) {
        // Same as openAchievementEdit, but the item must wrap a CardPersonal.
        AuthAddIdentityFragment.startPersonalEditorWithIndex(this, REQUEST_PERSONAL_EDIT, data!!.objectData as CardPersonal, data.getPosition())
    }

    /**
     * This always returns true, so the fragment itself never closes on back. What happens next is
     * left to the view model.
     */
    override fun isBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    /**
     * A tap on the error view retries the whole card load behind a fresh loading view.
     */
    override fun onErrorViewClicked() {
        showLoadingView()
        viewModel.fetchCardInfo()
    }

    /**
     * resultCode is never checked, so only a null Intent skips a result. Every cast below throws
     * if its extra is missing, because a null extra cannot be cast to a non-null card type.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_AVATAR -> {
                if (data == null) return
                val updateAvatar = data.getSerializableExtra("AVATAR_BEAN") as CardAvatar
                viewModel.setAvatar(updateAvatar)
            }
            REQUEST_PERSONAL_ADD -> {
                if (data == null) {
                    return
                }
                val personal = data.getSerializableExtra("cardPersonal") as CardPersonal
                // The new item is shown first and then stored in the view model. addItem skips an
                // item that the list already holds.
                addItem(binding.personalLayout, viewModel.buildViewModel(personal))
                viewModel.addPersonal(personal)
            }
            REQUEST_ACHIEVEMENT_ADD -> {
                if (data == null) {
                    return
                }
                val it = data.getSerializableExtra("cardAchievement") as CardAchievement
                addItem(binding.achievementLayout, viewModel.buildViewModel(it))
                viewModel.addAchievement(it)
            }
            REQUEST_PERSONAL_EDIT -> {
                if (data == null) return
                val personal = data.getSerializableExtra("cardPersonal") as CardPersonal
                // -1 marks a missing index. For example, with 2 items shown, an index of -1 or 2
                // leaves the list as it is, but addPersonal still runs.
                val index = data.getIntExtra("index", -1)
                // reason is cleared before the card is either shown or stored.
                personal.reason = null
                updateItem(binding.personalLayout, personal, index)
                viewModel.addPersonal(personal)
            }
            REQUEST_ACHIEVEMENT_EDIT -> {
                if (data == null) return
                val achievement = data.getSerializableExtra("cardAchievement") as CardAchievement
                val index = data.getIntExtra("index", -1)
                achievement.reason = null
                updateItem(binding.achievementLayout, achievement, index)
                // The index is passed on unchecked, so the view model receives -1 when the extra
                // was missing.
                viewModel.updateAchievement(achievement, index)
            }
            else -> {}
        }
    }

    /**
     * Every call builds a new adapter and replaces the whole lesson list. Pull-to-refresh and
     * load-more are turned off, and the null item animator makes changes appear without animation.
     */
    private fun initLessonLayout(data: List<LessonViewModel>?) {
        val adapter: VSRecyclerAdapter<Any> = VSRecyclerAdapter()
        adapter.register(LessonProvider())
        binding.itemList.setPullRefreshEnabled(false)
        binding.itemList.setLoadingMoreEnabled(false)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.itemList.setLayoutManager(layoutManager)
        binding.itemList.setAdapter(adapter)
        binding.itemList.setItemAnimator(null)
        adapter.replaceItems(data)
    }

    /**
     * This uses the same setup as initLessonLayout, but it renders items through EditItemProvider.
     * The personal, expertise and achievement lists are all built this way.
     */
    private fun initRecyclerView(list: VSRecyclerView, data: List<Any>?) {
        val adapter: VSRecyclerAdapter<Any> = VSRecyclerAdapter()
        adapter.register(EditItemProvider())
        list.setPullRefreshEnabled(false)
        list.setLoadingMoreEnabled(false)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        list.setLayoutManager(layoutManager)
        list.setAdapter(adapter)
        list.setItemAnimator(null)
        adapter.replaceItems(data)
    }

    @Suppress("UNCHECKED_CAST")
    private fun removeItem(list: VSRecyclerView, data: EditItemViewModel?) {
        // This relies on initRecyclerView having already set the adapter. Before that, the adapter
        // is null and the cast throws.
        val adapter = list.adapter as VSRecyclerAdapter<Any>
        // remove matches by equality. If the item is absent, nothing changes, but the list is
        // still redrawn.
        adapter.items.remove(data)
        adapter.notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    private fun removeLesson(data: LessonViewModel?) {
        val adapter = binding.itemList.adapter as VSRecyclerAdapter<LessonViewModel>
        adapter.items.remove(data)
        adapter.notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    private fun addItem(list: VSRecyclerView, data: EditItemViewModel?) {
        val adapter = list.adapter as VSRecyclerAdapter<Any>
        // The contains check keeps an equal item from being added twice. notifyDataSetChanged runs
        // in both cases.
        if (!adapter.items.contains(data)) {
            adapter.addItem(data)
        }
        adapter.notifyDataSetChanged()
    }

    // Replaces the card held by the item at the given index; out-of-range indexes are ignored
    @Suppress("UNCHECKED_CAST")
    private fun updateItem(list: VSRecyclerView, data: Any?, index: Int) {
        // No notify call follows the update. data!! throws when a null card arrives with a valid
        // index.
        val adapter = list.adapter as VSRecyclerAdapter<Any>
        if (index in 0 until adapter.items.size) {
            (adapter.getItem(index) as EditItemViewModel).updateData(data!!)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun addLesson(data: LessonViewModel?) {
        val adapter = binding.itemList.adapter as VSRecyclerAdapter<LessonViewModel>
        adapter.addItem(data)
        adapter.notifyDataSetChanged()
    }

    /**
     * The data is kept per dialog request, so each listener confirms only its own request.
     */
    inner class ConfirmDialogListener(private val data: DialogViewModel) : CommonDialog.OnDialogButtonListener {
        override fun onLeftClick() {
            // The left button only closes the dialog.
            confirmDialog!!.cancel()
        }

        override fun onRightClick() {
            // The dialog closes before the callback runs. A request without a callback just closes
            // the dialog.
            confirmDialog!!.cancel()
            if (data.callback != null) {
                data.callback!!.onConfirm()
            }
        }
    }

    /**
     * This opts the fragment into status bar tinting, along with the tint call in onResume.
     */
    override fun supportTintStatusBar(): Boolean {
        return true
    }

}
