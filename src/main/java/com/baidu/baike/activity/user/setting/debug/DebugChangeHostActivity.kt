/*
 * Lets a debug user choose which API host the app should use, saving the choice under
 * AppPreference.DEBUG_HOST through SpHelper. onCreate reads the saved host, falling back to a
 * built-in default, shows it in the title and fills two wrapping Flexbox lists with fixed
 * label/URL pairs. Tapping a list item or confirming a typed URL saves that URL, then updates the
 * title and both adapters' hostStr so every item rebinds against the new selection. The saved host
 * only takes effect after a restart, as the snackbar tells the user.
 */
package com.baidu.baike.activity.user.setting.debug

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.baidu.baike.R
import com.baidu.baike.tools.recyclerview.FlexboxLayoutManagerWrapper
import com.baidu.kc.conf.AppPreference
import com.baidu.kc.framework.base.BaseTitleActivity
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.google.android.material.snackbar.Snackbar

import app.storage.DensityUtils
import app.sp.SpHelper
import com.google.android.flexbox.FlexboxItemDecoration

import kotlin.Pair

class DebugChangeHostActivity : BaseTitleActivity() {
    /**
     * Assigned in onCreate; HostChangeListener and applyCustomHost both write to it, so they must
     * not run before onCreate.
     */
    private lateinit var titleView: TextView
    private var qaRecyclerView: RecyclerView? = null
    private var rdRecyclerView: RecyclerView? = null
    private var customInput: EditText? = null
    private var customOkView: TextView? = null

    private var qaAdapter: RvAdapter? = null
    private var rdAdapter: RvAdapter? = null

    /**
     * Host read at startup and handed to both adapters as their initial selection; later changes
     * update only the adapters' copies and the title.
     */
    private var hostStr: String? = null

    /**
     * One listener instance is shared by both adapters, so a tap in either list refreshes the
     * title and both lists.
     */
    private var hostChangeListener = HostChangeListener(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_host)
        setTitle("Debug")
        setTitleBarVisibility(View.VISIBLE)
        setTitleBarBackgroundRes(R.color.white)
        titleView = findViewById(R.id.current_url)
        qaRecyclerView = findViewById(R.id.qa_recycler_view)
        rdRecyclerView = findViewById(R.id.rd_recycler_view)
        customInput = findViewById(R.id.custom_input)
        customOkView = findViewById(R.id.custom_ok)
        // A null or empty saved value falls back to the default host.
        hostStr = SpHelper.getInstance().getStringForKey(AppPreference.DEBUG_HOST)
        if (hostStr.isNullOrEmpty()) {
            hostStr = "https://api.wiki.example"
        } else {
            hostStr = SpHelper.getInstance().getStringForKey(AppPreference.DEBUG_HOST)
        }
        titleView.text = "当前Host：$hostStr"
        // 初始化RecyclerView和FlexboxLayout
        val layoutManager1 = FlexboxLayoutManagerWrapper(this).apply {
            flexWrap = FlexWrap.WRAP // 换行
            flexDirection = FlexDirection.ROW // 主轴方向
            alignItems = AlignItems.STRETCH // 交叉轴对齐方式
            justifyContent = JustifyContent.FLEX_START// 内容对齐方式
        }
        // The decoration draws this drawable between items, so the drawable's size sets the gaps
        // between host chips.
        val itemDecoration = FlexboxItemDecoration(this)
        itemDecoration.setDrawable(getDrawable(R.drawable.bg_debug_host_item_decoration))
        qaRecyclerView?.addItemDecoration(itemDecoration)
        qaRecyclerView?.layoutManager = layoutManager1

        val layoutManager2 = FlexboxLayoutManagerWrapper(this).apply {
            flexWrap = FlexWrap.WRAP // 换行
            flexDirection = FlexDirection.ROW // 主轴方向
            alignItems = AlignItems.STRETCH // 交叉轴对齐方式
            justifyContent = JustifyContent.FLEX_START// 内容对齐方式
        }
        val itemDecoration2 = FlexboxItemDecoration(this)
        itemDecoration2.setDrawable(getDrawable(R.drawable.bg_debug_host_item_decoration))
        rdRecyclerView?.addItemDecoration(itemDecoration2)
        rdRecyclerView?.layoutManager = layoutManager2

        // Both adapters start from the same host; if it is the default or a custom URL, no item in
        // either list is highlighted.
        qaAdapter = RvAdapter(hostStr)
        rdAdapter = RvAdapter(hostStr)
        qaAdapter?.setOnHostChangeListener(hostChangeListener)
        rdAdapter?.setOnHostChangeListener(hostChangeListener)
        qaRecyclerView?.adapter = qaAdapter
        rdRecyclerView?.adapter = rdAdapter
        // Must run after the adapters are created, since initData reaches them through safe calls
        // and would otherwise load nothing.
        initData()
        customOkView?.setOnClickListener { view -> applyCustomHost(this, view) }
    }

    /**
     * Fixed host lists: each pair's first value is the chip label and its second value is the URL
     * that is saved and compared with hostStr.
     */
    private fun initData() {
        var qaData = ArrayList<Pair<String, String>>()
        var rdData = ArrayList<Pair<String, String>>()
        qaData.add(Pair("aliceoff", "http://aliceoff.api.wiki-test.example"))
        qaData.add(Pair("aloff", "http://aloff.api.wiki-test.example"))
        qaData.add(Pair("alon", "http://alon.api.wiki-test.example"))
        rdData.add(Pair("bobby", "http://bobby.api.wiki-test.example"))
        rdData.add(Pair("bbon", "http://bbon.api.wiki-test.example"))
        qaAdapter?.addData(qaData)
        rdAdapter?.addData(rdData)
    }

    class HostChangeListener(
        private val activity: DebugChangeHostActivity
    ) : RvAdapter.OnHostChangeListener {
        /**
         * Only refreshes the UI; the view holder has already saved the URL before calling this.
         */
        override fun onHostChanged(url: String) {
            activity.titleView.text = "当前Host：$url"
            activity.qaAdapter?.updateHostStr(url)
            activity.rdAdapter?.updateHostStr(url)
        }


    }

    /**
     * Shows host chips and highlights the one whose URL equals hostStr; clicks are reported
     * through listener.
     */
    class RvAdapter(var hostStr: String?) : RecyclerView.Adapter<RvAdapter.RvViewHolder>() {

        var items = ArrayList<Pair<String, String>>()
        var listener: OnHostChangeListener? = null

        interface OnHostChangeListener {
            fun onHostChanged(url: String)
        }

        // 设置监听器的方法
        fun setOnHostChangeListener(listener: OnHostChangeListener) {
            this.listener = listener
        }

        /**
         * Builds each chip in code: a wrap-content TextView with 15dp horizontal and 6dp vertical
         * padding, so no item layout file is needed.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvViewHolder {
            val textView = TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(
                    DensityUtils.dipToPx(parent.context, 15f),
                    DensityUtils.dipToPx(parent.context, 6f),
                    DensityUtils.dipToPx(parent.context, 15f),
                    DensityUtils.dipToPx(parent.context, 6f),
                )
                textSize = 16f
                background = ContextCompat.getDrawable(parent.context, R.drawable.bg_debug_host_item)
            }
            return RvViewHolder(textView)
        }

        override fun onBindViewHolder(holder: RvViewHolder, position: Int) {
            holder.bind(items[position].first, items[position].second)
        }

        override fun getItemCount(): Int = items.size

        /**
         * Replaces the list rather than appending, so calling it twice does not duplicate entries.
         */
        fun addData(data: ArrayList<Pair<String, String>>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        /**
         * A full rebind re-runs bind for each visible item, moving the highlight to whichever URL
         * now matches.
         */
        fun updateHostStr(url: String) {
            this.hostStr = url
            notifyDataSetChanged()
        }

        /**
         * Inner so bind can read the adapter's current hostStr and listener.
         */
        inner class RvViewHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView) {
            var textView: TextView = itemView

            fun bind(text: String, url: String) {
                textView.text = text
                if (url == hostStr) {
                    textView.background = ContextCompat.getDrawable(textView.context, R.drawable.bg_debug_host_item_selected)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
                } else {
                    textView.background = ContextCompat.getDrawable(textView.context, R.drawable.bg_debug_host_item)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.primary_blue))
                }


                // 点击保存所选Host并通知监听器
                textView.setOnClickListener {
                    // The URL is saved before the listener runs, so the UI refresh reflects a
                    // value that is already stored.
                    SpHelper.getInstance().putStringForKey(AppPreference.DEBUG_HOST, url)
                    val stringTemp = url + "设置成功，重启应用生效"
                    Snackbar.make(textView, stringTemp, Snackbar.LENGTH_LONG)
                        .show()
                    listener?.onHostChanged(url)
                }
            }

        }
    }

    companion object {
        // 校验并保存输入框中的自定义Host
        fun applyCustomHost(activity: DebugChangeHostActivity, view: View) {
            var hostTemp = activity.customInput?.text.toString()
            // Empty input is ignored silently, with no message.
            if (hostTemp.isEmpty()) {
                return
            }
            if (!hostTemp.startsWith("http")) {
                Snackbar.make(
                    activity.titleView,
                    "Host开头格式不对，请check",
                    Snackbar.LENGTH_SHORT
                )
                    .show()
                return
            } else {
                SpHelper.getInstance().putStringForKey(AppPreference.DEBUG_HOST, hostTemp)
                activity.titleView.text = "当前Host：$hostTemp"
                // Rebinding both lists highlights a chip if the typed URL exactly equals one of
                // the built-in URLs.
                activity.qaAdapter?.updateHostStr(hostTemp)
                activity.rdAdapter?.updateHostStr(hostTemp)
                val stringTemp = "$hostTemp" + "设置成功，重启应用生效"
                Snackbar.make(activity.titleView, stringTemp, Snackbar.LENGTH_LONG)
                    .show()
            }

        }
    }
}
