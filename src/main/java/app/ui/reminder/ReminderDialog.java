/*
 * Confirmation dialog with a title, a message and up to two buttons. Setters are chainable and
 * save their value in a field. If the views already exist, the setter also writes the value to
 * them at once. onCreate inflates the layout, finds the views and replays the saved title, button
 * texts and message. So setters called before the dialog is first shown still take effect. Two
 * button layouts share the same slots: text-view buttons with a line and a centre divider, or
 * plain Buttons with a spacer. Clicks dismiss the dialog, then tell the ClickListener which side
 * was pressed.
 */
package app.ui.reminder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.baidu.baike.R;

import app.storage.ScreenUtils2;

public class ReminderDialog extends Dialog implements View.OnClickListener {
	public static final String TAG = "ReminderDialog";
	public TextView contentView;
	public TextView titleView;
	public Button leftButton;
	public Button rightButton;
	public ClickListener listener;
	public View lineView;
	public View spaceView;
	public TextView normalLeftView;
	public TextView normalRightView;
	public View centerDivider;

	public String content;
	public String title;
	public String leftText;
	public String rightText;
	// 为 true 时使用 normal 样式的按钮
	public boolean useNormalStyle = true;
	// 支持显示 spannable
	public SpannableString spannableContent;

	public ReminderDialog(Context context) {
		super(context, R.style.CommonDialogStyle);
		initDialog();
	}

	public ReminderDialog(Context context, int themeResId) {
		super(context, themeResId);
		initDialog();
	}

	public ReminderDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		initDialog();
	}

	/**
	 * By default the back key and a touch outside the window both close the dialog.
	 */
	private void initDialog() {
		setCancelable(true);
		setCanceledOnTouchOutside(true);
	}

	public ReminderDialog setButtonsRes(@StringRes int lText, @StringRes int rText) {
		return setButtonTexts(getContext().getString(lText), getContext().getString(rText));
	}

	public ReminderDialog setRightButtonRes(@StringRes int rText) {
		return setRightButtonText(getContext().getString(rText));
	}

	/**
	 * 设置右侧按钮文字，同时左侧按钮将被隐藏。<br>
	 *
	 * @param rText 右侧按钮文字
	 * @return ReminderDialog
	 */
	public ReminderDialog setRightButtonText(String rText) {
		// Passing null as the left text makes setButtonTexts hide the left button.
		return setButtonTexts(null, rText);
	}

	/**
	 * 对话框中设置文字
	 */
	public ReminderDialog setButtonTexts(String lText, String rText) {
		leftText = lText;
		rightText = rText;
		if (useNormalStyle) {
			setViewVisible(centerDivider, true);
			// 左侧按钮，如果为空，则隐藏
			if (TextUtils.isEmpty(lText)) {
				setViewVisible(normalLeftView, false);
				setViewVisible(centerDivider, false);
			} else {
				setViewVisible(normalLeftView, true);
				if (normalLeftView != null) {
					normalLeftView.setText(lText);
				}
			}

			// 右侧按钮，如果为空，则隐藏
			if (TextUtils.isEmpty(rText)) {
				setViewVisible(normalRightView, false);
				setViewVisible(centerDivider, false);
			} else {
				setViewVisible(normalRightView, true);
				if (normalRightView != null) {
					normalRightView.setText(rText);
				}
			}
			setViewVisible(lineView, true);
			// 对另外类型的控件设置隐藏
			setViewVisible(leftButton, false);
			setViewVisible(rightButton, false);
			setViewVisible(spaceView, false);
		} else {
			// 左侧按钮，如果为空，则隐藏
			if (TextUtils.isEmpty(lText)) {
				setViewVisible(leftButton, false);
			} else {
				setViewVisible(leftButton, true);
				if (leftButton != null) {
					leftButton.setText(lText);
				}
			}

			// 右侧按钮，如果为空，则隐藏
			if (TextUtils.isEmpty(rText)) {
				setViewVisible(rightButton, false);
			} else {
				setViewVisible(rightButton, true);
				if (rightButton != null) {
					rightButton.setText(rText);
				}
			}
			setViewVisible(spaceView, true);
			setViewVisible(lineView, false);
			setViewVisible(centerDivider, false);
			// 对另外类型的控件设置隐藏
			setViewVisible(normalLeftView, false);
			setViewVisible(normalRightView, false);
		}
		return this;
	}

	public ReminderDialog setTitleRes(@StringRes int tRes) {
		// Stores the resolved string in the field and then passes it to setTitle, which stores it
		// again and shows it.
		return setTitle(title = getContext().getString(tRes));
	}

	public ReminderDialog setTitle(String title) {
		this.title = title;
		if (titleView != null) {
			titleView.setText(title);
			titleView.setVisibility(View.VISIBLE);
		}
		return this;
	}

	public ReminderDialog setContentRes(@StringRes int cRes) {
		this.content = getContext().getString(cRes);
		if (contentView != null) {
			contentView.setText(cRes);
		}
		return this;
	}

	public ReminderDialog setContent(String content) {
		this.content = content;
		if (contentView != null) {
			contentView.setText(content);
		}
		return this;
	}

	/**
	 * 支持显示 SpannableString 的文字
	 *
	 * @param spannable spannable
	 * @return ReminderDialog
	 */
	public ReminderDialog setMessage(SpannableString spannable) {
		spannableContent = spannable;
		if (contentView != null) {
			contentView.setText(spannable);
		}
		return this;
	}

	public ReminderDialog setListener(ClickListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		// The dialog is dismissed before the callback runs, so a listener that reopens or replaces
		// the dialog is not undone by this dismissal. Both button styles map to the same two
		// callbacks.
		if (v.getId() == R.id.btn_dialog_left
				|| v.getId() == R.id.btn_dialog_normal_left) {
			if (listener != null) {
				listener.onLeftClick();
			}
		} else if (v.getId() == R.id.btn_dialog_right
				|| v.getId() == R.id.btn_dialog_normal_right) {
			if (listener != null) {
				listener.onRightClick();
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_reminder_dialog);

		WindowManager.LayoutParams wl = getWindow().getAttributes();
		wl.dimAmount = 0.7f;
		// Integer division runs first, so a 1080 px wide screen gives 108 * 7 = 756 px. Widths
		// that are not multiples of ten lose their remainder before the multiply.
		wl.width = ScreenUtils2.getScreenWidth(getContext()) / 10 * 7;
		getWindow().setAttributes(wl);

		this.contentView = (TextView) findViewById(R.id.text_dialog_content);
		this.titleView = (TextView) findViewById(R.id.text_dialog_title);
		this.leftButton = (Button) findViewById(R.id.btn_dialog_left);
		this.rightButton = (Button) findViewById(R.id.btn_dialog_right);
		this.lineView = findViewById(R.id.reminder_line);
		this.spaceView = findViewById(R.id.reminder_space);
		this.normalLeftView = (TextView) findViewById(R.id.btn_dialog_normal_left);
		this.normalRightView = (TextView) findViewById(R.id.btn_dialog_normal_right);
		this.centerDivider = findViewById(R.id.btn_center_divider);

		// These calls assume the layout contains all four button views; a missing id would make
		// findViewById return null and throw here.
		this.normalLeftView.setOnClickListener(this);
		this.normalRightView.setOnClickListener(this);
		this.leftButton.setOnClickListener(this);
		this.rightButton.setOnClickListener(this);

		// 初始化内容
		if (!TextUtils.isEmpty(title)) {
			setTitle(title);
		} else {
			titleView.setVisibility(View.GONE);
		}

		setButtonTexts(leftText, rightText);

		// Spannable content takes priority over plain content, and only spannable content gets
		// LinkMovementMethod, so that link spans in it respond to taps.
		if (spannableContent != null) {
			setMessage(spannableContent);
			contentView.setMovementMethod(LinkMovementMethod.getInstance());
		} else if (!TextUtils.isEmpty(content)) {
			setContent(content);
		}
	}

	private void setViewVisible(View view, boolean visible) {
		if (view != null) {
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Only affects the back key; closing on an outside touch stays as set in initDialog.
	 */
	public ReminderDialog setDismissable(boolean dismissable) {
		setCancelable(dismissable);
		return this;
	}

	public void setUseNormalStyle(boolean useNormalStyle) {
		this.useNormalStyle = useNormalStyle;
	}

	public interface ClickListener {
		void onLeftClick();

		void onRightClick();
	}

	public static class Builder {
		/**
		 * Uses the single-argument constructor, so the dialog gets CommonDialogStyle.
		 */
		public ReminderDialog create(Context ctx) {
			return new ReminderDialog(ctx);
		}
	}
}
