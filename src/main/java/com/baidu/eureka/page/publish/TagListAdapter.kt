/*
 * Backs a list with the view model's tagList, reusing rows through a TagHolder kept in each view's
 * tag. Each row shows a tag's name and description and hides its divider on the last row. Its
 * remove icon calls removeTag, which deletes that tag from the shared list and refreshes the
 * adapter.
 */
package com.baidu.eureka.page.publish

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.baidu.eureka.page.publish.CommonPublishFragment.TagHolder
import com.baidu.kc.network.LessonContentTag

class TagListAdapter(val fragment: CommonPublishFragment) : BaseAdapter() {
    override fun getCount(): Int {
        return fragment.viewModel.tagList.size
    }

    override fun getItem(position: Int): Any {
        return fragment.viewModel.tagList[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids follow position, so they shift when a tag is removed.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: TagHolder
        if (null == convertView) {
            view = View.inflate(
                fragment.context,
                com.baidu.baike.R.layout.layout_item_common_publish_tag,
                null
            )
            holder = TagHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // Recycled views come from the branch above, so their tag is always a TagHolder.
            holder = view.tag as TagHolder
        }

        val item = getItem(position) as LessonContentTag
        holder.nameText.text = item.name
        holder.descText.text = item.desc
        // Rebound on every call, so a recycled row never removes its previous item.
        holder.removeIcon.setOnClickListener { clicked -> removeTag(fragment, item, this, clicked) }

        if (position == count -1) {
            holder.divider.visibility = View.INVISIBLE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        return view
    }

    companion object {
        fun removeTag(fragment: CommonPublishFragment, item: LessonContentTag, adapter: TagListAdapter, view: View) {
            fragment.viewModel.tagList.remove(item)
            adapter.notifyDataSetChanged()
        }
    }
}
