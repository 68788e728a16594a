/*
 * Shows a list of PDF files found by the view model and lets the user pick one to publish.
 * initData sets up the list and calls loadData. loadData first makes sure the storage permission
 * is held. If it is, it asks the view model to load through the loader manager, and the result
 * comes back on viewModel.uc.dataEvent, where the observer shows content, empty or error views.
 * currentRequestPermissions is set just before a permission request and read by the
 * PermissionCallback methods, so a grant can resume the load that asked for it.
 */
package com.baidu.eureka.page.pdf

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.baike.R
import app.databinding.FragmentPdfListBinding
import app.databinding.PdfListItemBinding as LayoutItemPdfListBinding
import app.list.autoplay.DecorationConfig
import app.list.autoplay.DividerDecoration
import app.permission.ui.PermissionManager
import app.storage.StatusBarUtil
import app.storage.dpToPx
import com.baidu.eureka.page.publish.CommonPublishFragment
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.framework.base.ContainerActivity
import app.toast2.ToastUtil as ToastUtils
import app.ui.recycler.ItemProvider as ItemViewProvider
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter

class PdfListFragment : BaseFragment<FragmentPdfListBinding, PdfListViewModel>(), PermissionManager.PermissionCallback {

    private var mAdapter: VSRecyclerAdapter<PdfEntry>? = null

    /**
     * Records which action a pending permission request should resume; NULL means no request is
     * pending.
     */
    private enum class RequestPermissionType {
        LOAD_DATA, NULL
    }

    /**
     * Both onRationaleNeeded and onPermissionGranted reset this to NULL, so each request resumes
     * its action at most once.
     */
    private var currentRequestPermissions = RequestPermissionType.NULL

    /**
     * Shows the loading state and hides the empty view before the first load, and wires the empty
     * view's button so it retries the same load.
     */
    override fun initData() {
        val emptyTextView: TextView = binding.emptyView.findViewById(R.id.text_empty_content)
        val emptyButton: Button = binding.emptyView.findViewById(R.id.btn_refresh)

        emptyTextView.text = "未找到PDF文档"
        emptyButton.setOnClickListener {
            loadData()
        }

        showLoadingView()
        binding.emptyView.visibility = View.GONE

        // PdfItemProvider is the adapter's only delegate, so every row is a PdfEntry; rows are
        // later filled in one batch by replaceItems.
        mAdapter = VSRecyclerAdapter()
        mAdapter?.addDelegate(PdfItemProvider())

        // Pull-to-refresh and load-more are off because the whole list arrives from a single load.
        binding.recyclerView.setPullRefreshEnabled(false)
        binding.recyclerView.setLoadingMoreEnabled(false)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setAdapter(mAdapter)

        binding.recyclerView.setItemAnimator(null)
        val dividerBuilder = DecorationConfig()
        dividerBuilder.setOrientation(RecyclerView.VERTICAL)
        dividerBuilder.setDividerHeight(1)
        dividerBuilder.setLeftMargin(dpToPx(15))
        // context!! throws if the fragment is not attached when initData runs.
        dividerBuilder.setDividerColor(ContextCompat.getColor(context!!, R.color.auth_edit_divider))
        binding.recyclerView.addItemDecoration(DividerDecoration(dividerBuilder))

        loadData()
    }

    private fun loadData() {
        if (!hasPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // request storage permission first; loading resumes in onPermissionGranted
            binding.recyclerView.postDelayed(Runnable {
                currentRequestPermissions = RequestPermissionType.LOAD_DATA
                PermissionManager.getInstance().requestPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE", this)
            }, 10)
            return
        }

        mAdapter?.showLoading()
        showLoadingView()
        binding.emptyView.visibility = View.GONE

        // No result is returned here; the outcome is delivered to the dataEvent observer
        // registered in initViewObservable.
        viewModel.loadFile(loaderManager)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.applyStatusBar(activity)
    }

    /**
     * A shown settings dialog is handled the same way as a needed rationale: a tip, then the
     * pending flag is cleared.
     */
    override fun onSettingsDialogShown() = onRationaleNeeded()

    override fun onRationaleNeeded() {
        // If context is null, nothing runs, so the flag stays set and a later grant still resumes
        // loading.
        context?.let { _context ->
            when (currentRequestPermissions) {
                RequestPermissionType.LOAD_DATA -> {
                    ToastUtils.showTip(_context, R.string.album_storage_permission_none_tip)
                }
                else -> {}
            }

            currentRequestPermissions = RequestPermissionType.NULL
        }
    }

    override fun onPermissionGranted() {
        when (currentRequestPermissions) {
            RequestPermissionType.LOAD_DATA -> loadData()
            else -> {}
        }

        // If loadData still lacks permission, the runnable it posts sets LOAD_DATA again about 10
        // ms after this reset, so the request stays tracked.
        currentRequestPermissions = RequestPermissionType.NULL
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // A null event or success == false shows the error view. A success with a null or empty
        // list shows the content view with the empty view over it.
        viewModel.uc.dataEvent.observe(this, Observer<PdfListViewModel.PdfDataEvent> { result ->
            if (result == null) {
                showErrorView()
                return@Observer
            }

            if (result.success) {
                if (result.list != null && result.list!!.isNotEmpty()) {
                    showContentView()
                    mAdapter?.replaceItems(result.list)
                } else {
                    showContentView()
                    binding.emptyView.visibility = View.VISIBLE
                }
            } else {
                showErrorView()
                return@Observer
            }
        })
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_pdf_list
    }

    // data binding variable id
    override fun initVariableId() = 2

    inner class PdfItemProvider : ItemViewProvider<PdfEntry, PdfItemProvider.PdfItemHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PdfItemHolder {
            // The item is inflated through data binding so that onBindViewHolder can get the
            // binding back from holder.itemView.
            val itemView = DataBindingUtil.inflate<LayoutItemPdfListBinding>(inflater, R.layout.layout_item_pdf_list, parent, false)
            return PdfItemHolder(itemView.root)
        }

        override fun onBindViewHolder(holder: PdfItemHolder, t: PdfEntry) {
            val binding: LayoutItemPdfListBinding? = DataBindingUtil.getBinding(holder.itemView)
            // A view with no binding attached is left unbound rather than crashing.
            if (binding == null) {
                return
            }

            binding.entry = t
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                // files larger than 5 MB cannot be uploaded
                if (t.size > 1024 * 1024 * 5) {
                    ToastUtils.showError(activity, "上传文件不能超过5M，选择别的文件试试")
                } else {
                    CommonPublishFragment.launchDocPdf(activity!!, t.title, t.path)
                    // Finishing the host activity means going back from the publish screen does
                    // not land on this list again.
                    activity!!.finish()
                }
            }
        }

        inner class PdfItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    /**
     * Below API 23 permissions are granted at install, so this returns true. Otherwise a null
     * context or an empty list gives false, and only perms[0] is checked.
     */
    private fun hasPermissions(context: Context?, vararg perms: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }

        if (context == null || perms.isEmpty()) {
            return false
        }

        return ContextCompat.checkSelfPermission(context, perms[0]) == PackageManager.PERMISSION_GRANTED
    }

    override fun supportTintStatusBar(): Boolean {
        return true
    }

    companion object {
        /**
         * Opens ContainerActivity and passes this fragment's canonical class name in the
         * "fragment" extra.
         */
        fun start(context: Context) {
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra("fragment", PdfListFragment::class.java.canonicalName)
            context.startActivity(intent)
        }
    }
}
