package com.baidu.eureka.page.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentLessonTagBinding
import app.publish.listeners.LessonTagClickListener
import com.baidu.baike.R
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.framework.base.ContainerActivity
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.LessonContentTag
import kotlin.jvm.internal.Ref

/**
 * Picks the content tag of a lesson: the tags the user used before and the recommended ones, or a
 * new one typed in. The chosen tag goes back to the publish page as "LESSON_TAG".
 */
class LessonTagFragment : BaseFragment<FragmentLessonTagBinding, LessonTagViewModel>() {

    private val tags = ArrayList<LessonContentTag>()

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        R.layout.fragment_lesson_tag

    override fun initVariableId() = 2

    override fun initData() {
        arguments?.let { viewModel.type = it.getInt(KEY_TYPE, viewModel.type) }
        viewModel.initToolbar()
        binding.tagList.layoutManager = LinearLayoutManager(context)
        binding.tagList.adapter = TagAdapter()
        showLoadingView()
        viewModel.fetchData()
    }

    override fun onErrorViewClicked() {
        showLoadingView()
        viewModel.fetchData()
    }

    override fun initViewObservable() {
        viewModel.uc.tagEvent.observe(this, Observer { event ->
            if (event?.errorCode == ErrorCode.SUCCESS) {
                tags.clear()
                tags.addAll(viewModel.usedTagList)
                tags.addAll(viewModel.allTagList.filter { tag -> viewModel.usedTagList.none { it.name == tag.name } })
                binding.tagList.adapter?.notifyDataSetChanged()
                showContentView()
            } else {
                showErrorView()
            }
        })
        viewModel.uc.addTagEvent.observe(this, Observer { tag ->
            tag ?: return@Observer
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra(KEY_RESULT, tag))
            activity?.finish()
        })
    }

    private inner class TagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context)
            val padding = resources.getDimensionPixelSize(R.dimen.lesson_tag_item_padding)
            view.setPadding(padding, padding, padding, padding)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val textView = holder.itemView as TextView
            textView.text = tags[position].name
            val tagRef = Ref.ObjectRef<TextView>()
            tagRef.element = textView
            textView.setOnClickListener(LessonTagClickListener(Ref.BooleanRef(), this@LessonTagFragment, tagRef))
        }

        override fun getItemCount() = tags.size
    }

    object TagClickHandler {
        /**
         * A tag of the list was tapped: it is handed back once, whatever further taps come.
         */
        fun onTagClick(flagRef: Ref.BooleanRef, fragment: LessonTagFragment, tagRef: Ref.ObjectRef<TextView>, view: View?) {
            if (flagRef.element) {
                return
            }
            val name = tagRef.element?.text?.toString() ?: return
            val tag = fragment.tags.firstOrNull { it.name == name } ?: return
            flagRef.element = true
            fragment.viewModel.uc.addTagEvent.value = tag
        }
    }

    companion object {
        private const val KEY_TYPE = "type"
        const val KEY_RESULT = "LESSON_TAG"

        fun startForResult(fragment: Fragment, type: Int, requestCode: Int) {
            val intent = Intent(fragment.context, ContainerActivity::class.java)
            intent.putExtra("fragment", LessonTagFragment::class.java.canonicalName)
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            intent.putExtra("bundle", bundle)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
