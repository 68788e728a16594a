/*
 * Hosts one publishing screen whose layout and checks depend on a PublishType read from the
 * fragment arguments. The companion's launch functions put the type, title, uri, image list or
 * duration into a bundle and start ContainerActivity with this class's name. initData then copies
 * those arguments into the view model, builds the views and adds any passed images. A header and a
 * footer are inflated with data binding and handed to the view model's ImagePickAdapter, so the
 * input box, the image grid and the tag list scroll together in one recycler view. Tags chosen on
 * LessonTagFragment come back through onActivityResult into viewModel.tagList, which the footer's
 * list adapter reads directly.
 */
package com.baidu.eureka.page.publish

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.baidu.baike.R
import com.baidu.baike.activity.web.WebActivity
import app.databinding.FragmentCommonPublishBinding
import app.databinding.CommonPublishFooterBinding as LayoutCommonPublishFooterBinding
import app.databinding.LayoutCommonPublishHeaderBinding
import com.baidu.eureka.page.audioplayer.AudioPlayerView
import com.baidu.kc.audio.AudioPlayerManager
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.framework.base.ContainerActivity
import com.baidu.kc.imageloader.ImageLoaderHelper
import com.baidu.kc.network.LessonContentTag
import app.storage.StatusBarUtil
import app.tools.dialog.CommonDialog
import app.toast2.ToastUtil as ToastUtils
import app.account2.ImagePickAdapter
import android.os.Parcel

/**
 * The binding and viewModel used throughout are not declared here; they come from BaseFragment,
 * typed by these two parameters.
 */
class CommonPublishFragment : BaseFragment<FragmentCommonPublishBinding, CommonPublishViewModel>() {

    /**
     * Assigned in initFooter, and initTagList reads it, so initTagList must run after that
     * assignment, as initFooter arranges.
     */
    private lateinit var footerBinding: LayoutCommonPublishFooterBinding
    @Suppress("SpellCheckingInspection")
    private var imgList: Array<String>? = null
    /**
     * Null until initTagList runs; onActivityResult uses a safe call, so a tag arriving earlier
     * only changes the list.
     */
    private var tagAdapter: BaseAdapter? = null
    /**
     * Created on the first exit prompt and reused afterwards, with content, buttons and listener
     * applied again each time.
     */
    var dialog: CommonDialog? = null


    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_common_publish

    override fun initVariableId(): Int = 2


    /**
     * Order matters: getParams fills mType and the text limits that setupViews reads, and loadData
     * needs the adapter that setupViews creates.
     */
    override fun initData() {
        getParams()
        setupViews()
        loadData()
    }

    /**
     * 获取发布类型、图片列表等参数
     */
    private fun getParams() {
        // Without arguments nothing is read and the screen is not closed.
        val arguments = arguments ?: return
        var shouldFinish = false
        // A missing type falls back to ARTICLE; the limits 1 and 140 set next are replaced only in
        // the AUDIO branch.
        viewModel.mType = arguments.getParcelable<PublishType>(PUBLISH_TYPE_KEY) ?: PublishType.ARTICLE
        viewModel.minTextSize = MIN_ITEM_COUNT
        viewModel.maxTextSize = MAX_TEXT_LENGTH
        // Each type except ARTICLE marks the screen for closing when its required input is
        // missing: no images for GRAPHIC, an empty uri for the document and audio types.
        when (viewModel.mType) {
            PublishType.ARTICLE -> {
            }
            PublishType.GRAPHIC -> {
                imgList = arguments.getStringArray(ALBUM_LIST_KEY)
                if (imgList == null || imgList?.size == 0) {
                    shouldFinish = true
                }
            }
            PublishType.DOC_URL, PublishType.DOC_PDF -> {
                viewModel.title = arguments.getString(TITLE_KEY, null)
                viewModel.uri = arguments.getString(URI_KEY, null)
                if (TextUtils.isEmpty(viewModel.uri)) {
                    shouldFinish = true
                }
            }
            PublishType.AUDIO -> {
                viewModel.uri = arguments.getString(URI_KEY, null)
                // Defaults to 0 when absent; only launchAudio puts a duration.
                viewModel.duration = arguments.getInt(PUBLISH_DURATION_KEY, 0)
                viewModel.minTextSize = MAX_PUBLISH_AULIO_COUNT
                viewModel.maxTextSize = MAX_TITLE_LENGTH
                if (TextUtils.isEmpty(viewModel.uri)) {
                    shouldFinish = true
                }
            }
        }
        // Closing waits until the type checks are done and is skipped when the activity is already
        // finishing or the fragment is detached.
        activity?.let {
            if (shouldFinish && !it.isFinishing) {
                it.finish()
            }
        }
    }

    /**
     * Runs on the view model's finish event. AUDIO and the two document types get their own
     * confirmation text; any other type gets empty content.
     */
    private fun showExitDialog() {
        val title = when (viewModel.mType) {
            PublishType.AUDIO -> getString(R.string.common_publish_exit_confirm_audio)
            PublishType.DOC_URL, PublishType.DOC_PDF -> getString(R.string.common_publish_exit_confirm_doc)
            else -> ""
        }
        if (dialog == null) {
            dialog = CommonDialog.Builder().create(context)
        }
        // DialogCancelListener receives this fragment, so the dialog's buttons can act on it.
        dialog!!.setContent(SpannableStringBuilder(title)).setGravity2(Gravity.CENTER)
            .setButtons(R.string.cancel, R.string.ok)
            .setListener(DialogCancelListener(this))
        dialog!!.show()
    }

    /**
     * The footer is inflated without a parent and added to the adapter as a footer view, so it
     * scrolls after the images.
     */
    private fun initFooter() {
        footerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_common_publish_footer,
            null,
            false
        )
        footerBinding.viewModel = viewModel
        // Applies the bindings now rather than on the next frame, so the view is filled before the
        // adapter shows it.
        footerBinding.executePendingBindings()
        viewModel.imagePickAdapter.addFooter(footerBinding.root)
        initTagList()
    }

    private fun initHeader() {
        val headerBinding = DataBindingUtil.inflate<LayoutCommonPublishHeaderBinding>(
            LayoutInflater.from(context),
            R.layout.layout_common_publish_header,
            null,
            false
        )
        headerBinding.viewModel = viewModel
        headerBinding.executePendingBindings()
        viewModel.imagePickAdapter.addHeader(headerBinding.root)
        //针对音频发布，更改editText文案
        if (viewModel.mType == PublishType.AUDIO) {
            var hint = getString(R.string.album_submit_description_hint)
            hint = hint.replace("\$\$", viewModel.minTextSize.toString(), false)
            hint = hint.replace("**", viewModel.maxTextSize.toString(), false)
            headerBinding.publishInput.hint = hint
        }
        // The counter starts at zero out of the type's maximum, for instance "0/140" for text or
        // "0/30" for audio; CharCountWatcher updates it as the user types.
        val hint = "${0}/${viewModel.maxTextSize}"
        val sp = SpannableStringBuilder(hint)
        sp.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")),
            0,//开始位置
            0, 18
        )
        headerBinding.publishInputCount.text = sp
        headerBinding.publishInput.addTextChangedListener(CharCountWatcher(this, headerBinding))
        when (viewModel.mType) {
            // For PDF the document title labels the card and also prefills the input, with the
            // cursor placed at its end.
            PublishType.DOC_PDF -> {
                headerBinding.docContainer.visibility = View.VISIBLE
                // 设置PDF类型
                headerBinding.docIcon.setImageResource(R.drawable.ic_common_publish_pdf_logo)
                val briefTitle = viewModel.title
                if (briefTitle != null) {
                    headerBinding.docTitle.text = briefTitle
                    headerBinding.publishInput.setText(briefTitle)
                    headerBinding.publishInput.setSelection(briefTitle.length)
                }
                // Tapping the card opens the document uri in WebActivity, passing the title along.
                headerBinding.docContainer.setOnClickListener {
                    activity!!.startActivity(WebActivity.createIntentWithTitle(activity, viewModel.uri, viewModel.title))
                }
            }
            // For a URL the card shows the uri itself, and the input is prefilled with the title
            // or, when the title is empty, with the uri.
            PublishType.DOC_URL -> {
                headerBinding.docContainer.visibility = View.VISIBLE
                headerBinding.docIcon.setImageResource(R.drawable.ic_common_publish_html_icon)
                headerBinding.docTitle.text = viewModel.uri
                var briefTitle = viewModel.title
                if (TextUtils.isEmpty(briefTitle)) {
                    briefTitle = viewModel.uri
                }
                if (briefTitle != null) {
                    headerBinding.publishInput.setText(briefTitle)
                    headerBinding.publishInput.setSelection(briefTitle.length)
                }
                headerBinding.docContainer.setOnClickListener {
                    activity!!.startActivity(WebActivity.createIntentWithTitle(activity, viewModel.uri, viewModel.title))
                }
            }
            PublishType.GRAPHIC -> {
            }
            PublishType.ARTICLE -> {
            }
            PublishType.AUDIO ->{
                headerBinding.audioContainer.visibility = View.VISIBLE
                // The safe calls turn each step into a no-op when the stub is unavailable or the
                // player view is absent.
                val audioSelectContainer = headerBinding.audioViewStub.viewStub?.inflate()
                // The same player view is looked up three times to set its file path, its duration
                // and the PUBLISH mode.
                audioSelectContainer?.findViewById<AudioPlayerView>(R.id.audio_player)?.setFilePath(viewModel.uri)
                audioSelectContainer?.findViewById<AudioPlayerView>(R.id.audio_player)
                    ?.setDuration(viewModel.duration)
                audioSelectContainer?.findViewById<AudioPlayerView>(R.id.audio_player)?.setType(AudioPlayerView.AudioPlayerType.PUBLISH)
            }
        }
    }

    /**
     * Document types hide image picking; every other type allows up to 9 images. The adapter must
     * already exist, which setupViews ensures.
     */
    private fun applyPublishMode() {
        if (viewModel.mType != PublishType.DOC_URL && viewModel.mType != PublishType.DOC_PDF) {
            viewModel.imagePickAdapter.maxPickCount = 9
        } else {
            viewModel.imagePickAdapter.setImagePickInvisible()
        }
    }

    /**
     * The add button opens LessonTagFragment for a result, passing a different item code for each
     * type; the chosen tag returns under REQUEST_LESSON_TAG.
     */
    private fun initTagList() {
        footerBinding.publishAddTag.setOnClickListener {
            // Exhaustive over PublishType, so a new constant must get a code here before this
            // compiles.
            val addItemType = when (viewModel.mType) {
                PublishType.GRAPHIC -> 3
                PublishType.DOC_PDF -> 4
                PublishType.ARTICLE -> 2
                PublishType.DOC_URL -> 7
                PublishType.AUDIO -> 5
            }
            LessonTagFragment.startForResult(this, addItemType, REQUEST_LESSON_TAG)
        }

        // The adapter keeps no copy; it reads viewModel.tagList on each call, so any change to
        // that list must be followed by notifyDataSetChanged.
        tagAdapter = object : BaseAdapter() {
            override fun getCount(): Int {
                return viewModel.tagList.size
            }

            override fun getItem(position: Int): Any {
                return viewModel.tagList[position]
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val view: View
                val holder: TagHolder
                // Rows are recycled through a TagHolder stored in the view's tag, so child lookups
                // happen once per row view.
                if (convertView == null) {
                    view = View.inflate(context, R.layout.layout_item_common_publish_tag, null)
                    holder = TagHolder(view)
                    view.tag = holder
                } else {
                    view = convertView
                    holder = view.tag as TagHolder
                }
                val tag = getItem(position) as LessonContentTag
                holder.titleView.text = tag.name
                holder.descView.text = tag.desc
                // Rebound on every getView so a recycled row deletes the tag it shows now; remove
                // drops the first equal element.
                holder.deleteView.setOnClickListener {
                    viewModel.tagList.remove(tag)
                    notifyDataSetChanged()
                }
                // Only the last row hides its divider; with 3 tags, positions 0 and 1 show it and
                // position 2 does not. Both branches set visibility because a recycled row may
                // carry the other state.
                if (position == (count - 1)) {
                    holder.dividerView.visibility = View.INVISIBLE
                } else {
                    holder.dividerView.visibility = View.VISIBLE
                }
                return view
            }
        }

        footerBinding.tagListView.adapter = tagAdapter
    }

    /**
     * The adapter is created on the recycler view and stored in the view model first, since
     * applyPublishMode, the header and the footer all use viewModel.imagePickAdapter.
     */
    private fun setupViews() {
        initToolbar()
        binding.recyclerView.let {
            val itemAdapter = ImagePickAdapter(this, it)
            viewModel.imagePickAdapter = itemAdapter
        }
        viewModel.imagePickAdapter.setDataChangeListener {
            refreshState()
        }
        viewModel.imagePickAdapter.setUploadCompletListener {
            refreshState()
        }
        applyPublishMode()
        initHeader()
        initFooter()
        refreshState()
    }

    /**
     * Passed images go to the adapter only when present; for non-GRAPHIC types nothing is added.
     */
    private fun loadData() {
        val list = imgList
        if (list != null && list.isNotEmpty()) {
            viewModel.imagePickAdapter.addLocalImageFileList(list)
        }
    }

    /**
     * Back finishes the activity only when isBackPressed did not take over.
     */
    fun initToolbar() {
        binding.backBtn.setOnClickListener {
            if (!isBackPressed()) {
                activity!!.finish()
            }
        }

        binding.submitBtn.setOnClickListener {
            // Audio first sends a dispatch to AudioPlayerManager's instance; every type then
            // submits through the view model.
            if(viewModel.mType == PublishType.AUDIO){
                AudioPlayerManager.getInstance().dispatch(10000)
            }
            viewModel.submit()
        }

        // Both document types share one title.
        binding.title.text =
            when (viewModel.mType) {
                PublishType.ARTICLE -> "发布文字"
                PublishType.GRAPHIC -> "发布图片"
                PublishType.DOC_URL -> "发布文档"
                PublishType.DOC_PDF -> "发布文档"
                PublishType.AUDIO -> "发布语音"
            }
    }

    /**
     * Public so other classes can ask for a state refresh.
     */
    fun updatePublishState() = refreshState()

    private fun refreshState() {
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.refresh(activity)
    }

    override fun supportTintStatusBar(): Boolean = true

    /**
     * Each finish event shows the exit dialog; this fragment is the lifecycle owner of the
     * observation.
     */
    override fun initViewObservable() {
        viewModel.uc.finishEvent.observe(this, Observer<Any> { showExitDialog() }
        )
    }

    /**
     * Returning true means the view model's onBackPressed handles the press; ARTICLE and GRAPHIC
     * return false, so the back button finishes the activity directly.
     */
    override fun isBackPressed(): Boolean {
        if (viewModel.mType == PublishType.AUDIO
            || viewModel.mType == PublishType.DOC_URL
            || viewModel.mType == PublishType.DOC_PDF
        ) {
            viewModel.onBackPressed()
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The image adapter gets the first chance; when it reports the result as handled, the tag
        // branch is skipped.
        if (viewModel.imagePickAdapter.onActivityResult(requestCode, resultCode, data)) {

        } else if (requestCode == REQUEST_LESSON_TAG && data != null) {
            // The cast expects a LessonContentTag under "LESSON_TAG". resultCode is not checked,
            // so any result with data is read as a tag.
            val lessonContentTag = data.getSerializableExtra("LESSON_TAG") as LessonContentTag

            // 检验标签是否已存在
            var invalidTag = false
            // Duplicates are judged by name only; null entries and empty names never match. An
            // incoming tag named like an existing one is refused with a toast, even if its desc
            // differs.
            for (tag in viewModel.tagList) {
                if (tag != null && !TextUtils.isEmpty(tag.name) && tag.name == lessonContentTag.name) {
                    invalidTag = true
                    break
                }

            }
            if (invalidTag) {
                ToastUtils.show(context, "该标签已添加")
                return
            }

            viewModel.tagList.add(lessonContentTag)
            tagAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * Each lookup and cast fails at construction if the row layout lacks that id.
     */
    class TagHolder(var itemView: View) {
        var titleView: TextView = itemView.findViewById<View>(R.id.tag_text) as TextView
        var descView: TextView = itemView.findViewById<View>(R.id.tag_desc_text) as TextView
        var deleteView: ImageView = itemView.findViewById<View>(R.id.tag_delete) as ImageView
        var dividerView: View = itemView.findViewById(R.id.tag_divider) as View
    }

    /**
     * Parcelled as its ordinal and restored by indexing values(); AUDIO travels as 4, so
     * reordering or inserting constants changes what a parcel decodes to.
     */
    enum class PublishType : Parcelable {
        GRAPHIC,       // 图文
        ARTICLE,       // 文章
        DOC_URL,       // 文档URL
        DOC_PDF,      // PDF
        AUDIO;

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(ordinal)

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<PublishType> {
            override fun createFromParcel(source: Parcel) = values()[source.readInt()]

            override fun newArray(size: Int) = arrayOfNulls<PublishType>(size)
        }
    }


    /**
     * The keys are shared by the launch functions below and by getParams.
     */
    companion object {
        const val TITLE_KEY = "title"
        const val URI_KEY = "uri"
        const val ALBUM_LIST_KEY = "album_list"
        const val PUBLISH_TYPE_KEY = "publish_type"
        const val PUBLISH_DURATION_KEY = "publish_duration"
        /**
         * Matched in onActivityResult to recognise a returned tag.
         */
        const val REQUEST_LESSON_TAG = 110

        /**
         * Default input bounds, 1 and 140; AUDIO replaces them with 6 and 30.
         */
        const val MIN_ITEM_COUNT = 1
        const val MAX_TEXT_LENGTH = 140
        const val MAX_PUBLISH_AULIO_COUNT = 6
        const val MAX_TITLE_LENGTH = 30

        /**
         * 发布文档类型内容
         * @param url 文档url
         * @param title 文档的标题
         */
        fun launchDocUrl(context: Context, title: String, url: String) {
            // Every launcher builds the same kind of intent: the fragment's class name under
            // "fragment" and its arguments under "bundle".
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra("fragment", CommonPublishFragment::class.java.canonicalName)
            val args = Bundle()
            args.putString(TITLE_KEY, title)
            args.putString(URI_KEY, url)
            args.putParcelable(PUBLISH_TYPE_KEY, PublishType.DOC_URL)
            intent.putExtra("bundle", args)
            context.startActivity(intent)
        }


        /**
         * ARTICLE needs only its type.
         */
        fun launchArticle(context: Context) {
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra("fragment", CommonPublishFragment::class.java.canonicalName)
            val args = Bundle()
            args.putParcelable(PUBLISH_TYPE_KEY, PublishType.ARTICLE)
            intent.putExtra("bundle", args)
            context.startActivity(intent)
        }

        /**
         * 发布图文
         * @param albumList 图片uri集合
         */
        fun launchGraphic(context: Context, @Suppress("SpellCheckingInspection") albumList: Array<String>?) {
            // A null list is left out of the bundle; getParams then closes the screen, as it also
            // does for an empty array.
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra("fragment", CommonPublishFragment::class.java.canonicalName)
            val args = Bundle()
            if (albumList != null) {
                args.putStringArray(ALBUM_LIST_KEY, albumList)
            }
            args.putParcelable(PUBLISH_TYPE_KEY, PublishType.GRAPHIC)
            intent.putExtra("bundle", args)
            context.startActivity(intent)
        }

        fun launchDocPdf(context: Context, title: String, uri: String) {
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra("fragment", CommonPublishFragment::class.java.canonicalName)
            val args = Bundle()
            args.putString(TITLE_KEY, title)
            args.putString(URI_KEY, uri)
            args.putParcelable(PUBLISH_TYPE_KEY, PublishType.DOC_PDF)
            intent.putExtra("bundle", args)
            context.startActivity(intent)
        }

        /**
         * No title is passed, so the audio screen shows only the player and the input.
         */
        fun launchAudio(
            context: Context,
            uri: String,
            duration: Int
        ) {

            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra("fragment", CommonPublishFragment::class.java.canonicalName)
            val args = Bundle()
            args.putString(URI_KEY, uri)
            args.putParcelable(PUBLISH_TYPE_KEY, PublishType.AUDIO)
            args.putInt(PUBLISH_DURATION_KEY, duration)
            intent.putExtra("bundle", args)
            context.startActivity(intent)
        }
    }
}
