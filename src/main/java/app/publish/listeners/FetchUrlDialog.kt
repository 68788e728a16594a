/*
 * Shows a dialog for entering a link. Tapping OK starts a fetch on an RxJava io thread, unless the
 * input is empty or a fetch is already running. fetchMetadata parses the page with Jsoup into a
 * FetchUrlBean. On the main thread, onFetchResult then either opens the publish page or swaps the
 * input for an error view. One Ref holder carries the link to both stages, and onStop cancels a
 * fetch still in flight.
 */
package app.publish.listeners

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.toast2.ToastUtil
import com.baidu.baike.R
import com.baidu.eureka.page.publish.CommonPublishFragment
import com.baidu.eureka.page.publish.FetchUrlBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.jsoup.Jsoup
import kotlin.jvm.internal.Ref
import java.net.URL

class FetchUrlDialog constructor(context: Context) : Dialog(context, R.style.FetchUrlDialogStyle) {

	private var loading = false

	private var fetchDisposable: Disposable? = null

	init {
		setupViews()
	}

	fun setLoading(loading: Boolean) {
		this.loading = loading
	}

	fun isLoading(): Boolean {
		return loading
	}

	/**
	 * Disposing here drops a pending result, so onFetchResult cannot change views or launch the
	 * publish page after the dialog stops. Clearing loading lets a reopened dialog fetch again.
	 */
	override fun onStop() {
		super.onStop()
		fetchDisposable?.dispose()
		fetchDisposable = null
		loading = false
	}

	private fun setupViews() {
		val view = layoutInflater.inflate(R.layout.layout_fetch_url_dialog, null)
		setContentView(view)
		val container = view.findViewById<LinearLayout>(R.id.fetch_url_dialog_container)
		val layoutParams = container.layoutParams
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
		container.layoutParams = layoutParams
		val urlInput = view.findViewById<EditText>(R.id.fetch_url_dialog_edittext)
		view.findViewById<View>(R.id.fetch_url_dialog_cancel).setOnClickListener(ViewClickHandler(this))
		val okButton = view.findViewById<Button>(R.id.fetch_url_dialog_ok)
		val errorView = view.findViewById<TextView>(R.id.fetch_url_error)
		errorView.setOnClickListener(TextEditClickListener(errorView, urlInput))
		okButton.setOnClickListener(PublishFormClickListener(this, urlInput, errorView))
		// Makes the window full width and centres it, matching the container above, which is full
		// width with its height wrapping the content.
		val dialogWindow = window
		val lp = dialogWindow?.attributes
		lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
		lp?.gravity = Gravity.CENTER
		dialogWindow?.attributes = lp
	}

	companion object {

		/**
		 * 处理取消按钮的点击事件：取消对话框显示
		 */
		fun onCancelClicked(dialog: FetchUrlDialog, view: View?) {
			dialog.dismiss()
		}

		/**
		 * 处理错误TextView的点击事件：清除错误显示，激活URL输入框。
		 */
		fun onErrorClicked(errorView: TextView, urlInput: EditText, clicked: View?) {
			errorView.visibility = View.GONE
			urlInput.visibility = View.VISIBLE
			// Posting runs the runnable later on the UI thread, after this handler has returned.
			urlInput.post(EditTextRunnable(urlInput))
		}

		fun focusInput(urlInput: EditText) {
			urlInput.requestFocus()
		}

		/**
		 * 处理确定按钮的点击事件：校验输入的链接并异步抓取页面信息。
		 */
		fun onOkClicked(dialog: FetchUrlDialog, urlInput: EditText, errorView: TextView, clicked: View?) {
			// A tap while a fetch is running is ignored. The flag is set just before subscribing
			// and cleared by onFetchResult and onStop.
			if (dialog.isLoading()) {
				return
			}
			val urlRef = Ref.ObjectRef<String>()
			urlRef.element = urlInput.text.toString()
			if (TextUtils.isEmpty(urlRef.element)) {
				ToastUtil.showShort(dialog.context, "请输入链接！")
				dialog.setLoading(false)
				return
			}
			dialog.setLoading(true)
			// The fetch runs on the io scheduler and its result arrives on the main thread, where
			// views may be changed.
			dialog.fetchDisposable = Observable.create(UrlFetchOnSubscribe(urlRef))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(FetchUrlConsumer(errorView, urlInput, dialog, urlRef))
		}

		/**
		 * 在异步任务中从页面中抓取标题、图片显示的元数据信息。
		 */
		fun fetchMetadata(urlRef: Ref.ObjectRef<String>, emitter: ObservableEmitter<FetchUrlBean>) {
			var fetchUrlBean = FetchUrlBean()
			try {
				val url = URL(urlRef.element)
				// Jsoup.parse downloads the page with a 5000 ms timeout. A malformed link, network
				// failure or timeout lands in the catch and yields success false.
				val document = Jsoup.parse(url, 5000)
				var title = document.head().select("title").text()
				fetchUrlBean.setTitle(title)
				val list = document.select("img")
				if (list.size > 0) {
					// abs:src resolves the first image's src against the page URL, so a relative
					// path such as /a.png becomes absolute.
					val src = list[0].attr("abs:src")
					fetchUrlBean.setImageUrl(src)
				}
				fetchUrlBean.setSuccess(true)
			} catch (e: Exception) {
				fetchUrlBean.setSuccess(false)
			}

			emitter.onNext(fetchUrlBean)
		}

		/**
		 * 响应异步抓取的URL对应的页面元数据：若页面读取成功，则直接跳转进入发布页面（附带相关链接信息）；否则，显示页面读取出错提醒。
		 * @param errorView 读取异常提示
		 * @param editText 当前Dialog内的文本输入框
		 * @param dialog 当前的Dialog
		 * @param bean 从页面解析到的元数据信息
		 */
		fun onFetchResult(errorView: TextView, editText: EditText, dialog: FetchUrlDialog, urlRef: Ref.ObjectRef<String>, bean: FetchUrlBean) {
			if (!bean.isSuccess()) {
				errorView.visibility = View.VISIBLE
				// INVISIBLE keeps the input's space in the layout while the error view takes its
				// place. onErrorClicked reverses this swap.
				editText.visibility = View.INVISIBLE
				editText.setText("")
			} else {
				// A null or empty title is passed as an empty string. The link is read from the
				// same holder the fetch used.
				CommonPublishFragment.launchDocUrl(dialog.context, if (!TextUtils.isEmpty(bean.getTitle())) bean.getTitle()!! else "", urlRef.element!!)
				dialog.dismiss()
			}
			dialog.setLoading(false)
		}
	}
}
