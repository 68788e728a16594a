/*
 * A dialog with a title, a message and up to two buttons whose chained setters work before or
 * after it is shown. Each setter stores its value in a field and touches a view only if that view
 * is already bound, while onCreate inflates the layout, binds the views, then replays the stored
 * title, message or spannable content, scroll limit and button texts. The window is dimmed and
 * sized to 70% of screen width. A click on either button dismisses the dialog, then calls the
 * matching listener method.
 */
package app.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.storage.ScreenUtils2;
import app.tools.AppResources;

public class CommonDialog extends Dialog implements View.OnClickListener {
  public final static String TAG = "CommonDialog";

  /**
   * Pending values that onCreate reads to fill the views, so values set before the dialog is shown
   * still appear.
   */
  public String title;
  public String message;
  /**
   * Zero means no icon; onCreate then takes the plain setMessage path.
   */
  public int messageIcon;
  /**
   * Zero means no limit; onCreate applies scrolling only when this is above zero.
   */
  private int messageMaxLines;
  /**
   * Zero makes onCreate use setTitleText instead of setTitleWithIcon.
   */
  private int titleIcon;
  public SpannableStringBuilder content;
  public String leftText;
  public String rightText;
  /**
   * The view fields stay null until onCreate binds them, which is why every setter checks them
   * first.
   */
  public TextView titleView;
  public TextView contentView;
  public Button leftButton;
  public Button rightButton;
  public View dividerView;
  /**
   * Read only in onCreate, where it is applied to the content view.
   */
  public int gravity = Gravity.LEFT;

  public OnDialogButtonListener listener;

  public CommonDialog(Context context) {
    super(context, AppResources.StyleRes2.CommonDialogStyle);
    init();
  }

  public CommonDialog(Context context, int themeResId) {
    super(context, themeResId);
    init();
  }

  public CommonDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    init();
  }

  private void init() {
    // The dialog starts cancelable by back press and by touching outside it; setDismissible later
    // changes the cancelable flag.
    setCancelable(true);
    setCanceledOnTouchOutside(true);
  }

  /**
   * 设置文字居向
   */
  public CommonDialog setGravity2(int gravity) {
    this.gravity = gravity;
    return this;
  }

  public CommonDialog setTitleText(String text) {
    title = text;
    if (titleView != null) {
      titleView.setText(title);
      titleView.setVisibility(View.VISIBLE);
    }
    return this;
  }

  public CommonDialog setTitleRes(@StringRes int resId) {
    // Resolves the string, then reuses setTitleText so a bound view is updated and made visible.
    title = getContext().getString(resId);
    return setTitleText(title);
  }

  public CommonDialog setContent(SpannableStringBuilder content) {
    // Stored content takes precedence over message and messageIcon when onCreate fills the content
    // view.
    this.content = content;
    if (contentView != null) {
      contentView.setText(content);
    }
    return this;
  }
  /**
   * 设置对话框是否可以关闭
   *
   * @param cancelable 如果该参数为 true 则对话框可以关闭
   */
  public CommonDialog setDismissible(boolean cancelable) {
    setCancelable(cancelable);
    return this;
  }

  /**
   * 设置对话框底部的按钮文案
   */
  public CommonDialog setButtons(String left, String right) {
    leftText = left;
    rightText = right;

    if (leftButton != null) {
      // A null or empty text hides the button with GONE, so it takes no space.
      if (TextUtils.isEmpty(left)) {
        leftButton.setVisibility(View.GONE);
      } else {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(left);
      }
    }

    if (rightButton != null) {
      if (TextUtils.isEmpty(right)) {
        rightButton.setVisibility(View.GONE);
      } else {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(right);
      }
    }

    return this;
  }

  /**
   * 设置对话框底部的按钮文案
   */
  public CommonDialog setButtons(@StringRes int left, @StringRes int right) {
    // Both ids are resolved right away, so each must be a valid string resource.
    return setButtons(getContext().getString(left), getContext().getString(right));
  }

  /**
   * 移除对话框左侧按钮，只显示右侧按钮
   */
  public CommonDialog setSingleButton(String text) {
    // leftText keeps any earlier value and the right button's visibility is not changed; onCreate
    // picks one or two buttons from leftText alone.
    rightText = text;

    if (leftButton != null) {
      leftButton.setVisibility(View.GONE);
    }
    if (rightButton != null) {
      rightButton.setText(text);
    }
    return this;
  }

  /**
   * 移除对话框左侧按钮，只显示右侧按钮
   */
  public CommonDialog setSingleButton(@StringRes int resId) {
    rightText = getContext().getString(resId);

    if (leftButton != null) {
      leftButton.setVisibility(View.GONE);
    }
    if (rightButton != null) {
      rightButton.setText(rightText);
    }
    return this;
  }

  /**
   * @param num 限制最大显示行数，超过则滚动显示
   */
  public CommonDialog setScrollableMessage(int num) {
    messageMaxLines = num;
    if (contentView != null) {
      // ScrollingMovementMethod lets the TextView scroll its own text once it passes num lines.
      contentView.setVerticalScrollBarEnabled(true);
      contentView.setMaxLines(num);
      contentView.setMovementMethod(new ScrollingMovementMethod());
    }
    return this;
  }

  public CommonDialog setMessage(String str) {
    message = str;
    if (contentView != null) {
      contentView.setText(str);
    }

    return this;
  }

  public CommonDialog setMessage(@StringRes int resId) {
    message = getContext().getString(resId);
    if (contentView != null) {
      contentView.setText(resId);
    }

    return this;
  }

  public CommonDialog setMessageWithIcon(String msg, @DrawableRes int resId) {
    message = msg;
    messageIcon = resId;
    if (contentView != null) {
      contentView.setText(msg);
      // The drawable is placed above the message text, at its intrinsic size.
      contentView.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(resId), null, null);
    }
    return this;
  }

  public CommonDialog setMessageWithIcon(@StringRes int msgResId, @DrawableRes int imgResId) {
    message = getContext().getString(msgResId);
    messageIcon = imgResId;
    if (contentView != null) {
      contentView.setText(msgResId);
      contentView.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(imgResId), null, null);
    }
    return this;
  }

  public CommonDialog setTitleWithIcon(String title, @DrawableRes int resId) {
    this.title = title;
    titleIcon = resId;
    if (titleView != null) {
      titleView.setText(title);
      // The icon goes above the title text.
      titleView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
      titleView.setVisibility(View.VISIBLE);
    }

    return this;
  }

  public CommonDialog setTitleWithIcon(@StringRes int titleResId, @DrawableRes int resId) {
    title = getContext().getString(titleResId);
    return setTitleWithIcon(title, resId);
  }
  /**
   * 设置对话框回调
   */
  public CommonDialog setListener(OnDialogButtonListener listener) {
    this.listener = listener;
    return this;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The content view must exist before findViewById, so the layout is set first.
    setContentView(AppResources.LayoutRes2.layout_dialog_common);
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.dimAmount = 0.7f;
    // Integer division comes first: a 1080-pixel-wide screen gives 1080 / 10 * 7 = 756 pixels.
    params.width = ScreenUtils2.getScreenWidth(getContext()) / 10 * 7;
    getWindow().setAttributes(params);
    contentView = findViewById(AppResources.IdRes2.text_dialog_content);
    contentView.setGravity(gravity);
    titleView = findViewById(AppResources.IdRes2.text_dialog_title);
    leftButton = findViewById(AppResources.IdRes2.btn_dialog_left);
    rightButton = findViewById(AppResources.IdRes2.btn_dialog_right);
    dividerView = findViewById(AppResources.IdRes2.line_divider);

    leftButton.setOnClickListener(this);
    rightButton.setOnClickListener(this);

    // Spannable content wins; otherwise messageIcon decides between the plain message and the
    // message with an icon.
    if (content != null) {
      setContent(content);
    } else {
      if (messageIcon == 0) {
        setMessage(message);
      } else {
        setMessageWithIcon(message, messageIcon);
      }
    }
    if (messageMaxLines > 0) {
      setScrollableMessage(messageMaxLines);
    }
    // An empty title hides the title view entirely.
    if (!TextUtils.isEmpty(title)) {
      if (titleIcon != 0) {
        setTitleWithIcon(title, titleIcon);
      } else {
        setTitleText(title);
      }
    } else {
      titleView.setVisibility(View.GONE);
    }

    if (TextUtils.isEmpty(leftText)) {
      setSingleButton(rightText);
      // INVISIBLE hides the divider but keeps its space in the layout.
      dividerView.setVisibility(View.INVISIBLE);
    } else {
      dividerView.setVisibility(View.VISIBLE);
      setButtons(leftText, rightText);
    }
  }

  @Override
  public void onClick(View v) {
    // The dialog is dismissed before either listener method runs, and a null listener still
    // dismisses it.
    dismiss();
    if (v.getId() == AppResources.IdRes2.btn_dialog_left) {
      if (listener != null) {
        listener.onLeftClick();
      }
    } else if (v.getId() == AppResources.IdRes2.btn_dialog_right) {
      if (listener != null) {
        listener.onRightClick();
      }
    }
  }

  /**
   * Receives button clicks after the dialog has been dismissed.
   */
  public interface OnDialogButtonListener {
    void onLeftClick();

    void onRightClick();
  }

  public static class Builder {
    /**
     * Uses the single-argument constructor, so the dialog gets the default CommonDialogStyle
     * theme.
     */
    public CommonDialog create(Context context) {
      return new CommonDialog(context);
    }
  }

}
