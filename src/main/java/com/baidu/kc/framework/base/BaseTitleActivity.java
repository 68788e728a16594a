/*
 * Base activity that wraps every screen in a shared root layout holding a title bar and a content
 * area whose loading, error, empty and content states are switched by a BaseLayoutManager.
 * onCreate inflates the root view, and setContentView then attaches it, inflates the title bar,
 * builds the layout manager over the content container and binds views, so onCreate must run
 * before setContentView and both before any state or title call. Title bar setters look up their
 * views inside the inflated bar on each call and do nothing while no bar exists. A single loading
 * dialog is cached in a field and reused until it is dismissed.
 */
package com.baidu.kc.framework.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import app.toolbar.ResourceIds;
import app.storage.StatusBarUtil;
import app.ui.base.OnClickDelegate;
import app.ui.base.BackClickListener;
import app.ui.base.SecondaryClickListener;
import app.ui.base.TertiaryClickListener;
import app.ui.base.TitleDismissListener;
import app.ui.base.TitleCancelListener;
import app.log.AppLogger;

/**
 * Receives the layout manager's empty and error clicks through OnStateClickListener and forwards
 * them to overridable hooks.
 */
public abstract class BaseTitleActivity extends BaseMvpActivity implements BaseLayoutManager.OnStateClickListener {
    /**
     * Inflated in onCreate and null until then, so the root background setters and setContentView
     * need onCreate to have run.
     */
    public ViewGroup rootView;
    public ViewGroup contentContainer;
    public TextView titleView;
    public View titleDivider;
    public View titleBarView;
    /**
     * Created in setContentView; every show and state method delegates here, so calling them
     * earlier hits a null manager.
     */
    public BaseLayoutManager layoutManager;
    /**
     * Cached loading dialog; non-null from first show until a successful dismissLoadingDialog
     * clears it.
     */
    public Dialog loadingDialog;

    public View getTitleBarView() {
        return titleBarView;
    }

    /**
     * 获取自定义titbar布局 id
     */
    public int getTitleBarLayout() {
        // Any value above zero makes initTitleBar inflate that layout instead of the default bar,
        // even when isTitleBarEnabled returns false.
        return -1;
    }

    public ViewGroup getRootView() {
        return this.rootView;
    }

    /**
     * 大部分页面均需要在title bar上显示title的场景 使用自定义的layout可以覆盖改方法
     */
    public boolean isTitleBarEnabled() {
        return true;
    }

    /**
     * 初始化titlebar
     */
    public void initTitleBar() {
        // Skips inflation only when the bar is disabled and no custom layout is given;
        // titleBarView then stays null, which turns every title bar setter below into a no-op.
        if (!isTitleBarEnabled() && getTitleBarLayout() <= 0) {
            return;
        }
        final ViewStub stub = findViewById(ResourceIds.IdRes2.stub_title_bar);
        // A custom layout wins over the default; for example, a subclass returning a layout id of
        // 5 with isTitleBarEnabled false still gets a bar built from that layout.
        if (getTitleBarLayout() > 0) {
            stub.setLayoutResource(getTitleBarLayout());
        } else {
            stub.setLayoutResource(ResourceIds.LayoutIds.layout_base_title_bar);
        }
        titleBarView = stub.inflate();
        titleView = titleBarView.findViewById(ResourceIds.IdRes2.text_base_bar_title);
        titleDivider = titleBarView.findViewById(ResourceIds.IdRes2.text_base_bar_title_divider);
        // Every bar must contain text_base_bar_title, so whenever titleBarView is set, titleView
        // is non-null too, which setTitleColor relies on.
        if (titleView == null) {
            throw new RuntimeException("title bar must has title or id must equals text_base_bar_title");
        }
        // back click
        View back = titleBarView.findViewById(ResourceIds.IdRes2.btn_left);
        // Each of the four buttons is optional in a custom layout; a listener is attached only to
        // those found.
        if (back != null) {
            back.setOnClickListener(new OnClickDelegate(this));
        }
        View secondLeftBack = titleBarView.findViewById(ResourceIds.IdRes2.btn_second_left);
        if (secondLeftBack != null) {
            secondLeftBack.setOnClickListener(new BackClickListener(this));
        }
        // right click
        View right = titleBarView.findViewById(ResourceIds.IdRes2.btn_right);
        if (right != null) {
            right.setOnClickListener(new SecondaryClickListener(this));
        }
        View rightText = titleBarView.findViewById(ResourceIds.IdRes2.text_btn_right);
        if (rightText != null) {
            rightText.setOnClickListener(new TertiaryClickListener(this));
        }
    }

    /**
     * 设置title
     */
    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 将color id 转换为颜色值
     *
     * @param colorRes
     */
    public int getColorValue(@ColorRes int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    /**
     * 显示Loading
     */
    public void showLoading() {
        layoutManager.showLoading();
    }

    /**
     * 显示loading dialog
     *
     * @return dialog对象实例
     */
    public Dialog showLoadingDialog() {
        return showLoadingDialog("", true);
    }

    /**
     * 显示loading dialog
     *
     * @param tipContent 提示语
     * @return dialog对象实例
     */
    public Dialog showLoadingDialog(String tipContent) {
        return showLoadingDialog(tipContent, true);
    }

    /**
     * 显示loading dialog
     * @param tipContent 提示内容
     * @param needOpaque 底部是否透明
     */
    public Dialog showLoadingDialog(String tipContent, boolean needOpaque) {
        // The dialog is built only on the first call, so later arguments are ignored while it is
        // cached: showLoadingDialog("A") then showLoadingDialog("B") still shows "A" until
        // dismissLoadingDialog clears the field.
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog(tipContent, needOpaque);
        }
        // Skipping show when already visible lets callers call this repeatedly without error.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        return loadingDialog;
    }

    /**
     * 显示loading dialog
     * @param needOpaque
     */
    public Dialog showLoadingDialog(boolean needOpaque) {
        return showLoadingDialog("", needOpaque);
    }

    /**
     * 显示错误
     */
    public void showError() {
        layoutManager.showError();
    }

    /**
     * 显示空页面
     */
    public void showEmpty() {
        layoutManager.showEmpty();
    }

    /**
     * 获取loading dialog的布局
     */
    public int getLoadingLayout() {
        return ResourceIds.LayoutIds.layout_dialog_loading;
    }

    /**
     * 显示内容 每次正常显示页面调用此方法
     */
    public void showContent() {
        layoutManager.showContent();
    }

    public void onLoadingDismissed(DialogInterface dialogInterface) {

    }

    public void onLoadingCancelled(DialogInterface dialogInterface) {

    }

    /**
     * 设置右按钮的监听
     */
    public void setRightClickListener(final View.OnClickListener listener) {
        if (titleBarView != null) {
            // Replaces the listener initTitleBar installed on btn_right, so the default right
            // click path no longer runs for that button.
            titleBarView.findViewById(ResourceIds.IdRes2.btn_right).setOnClickListener(listener);
        }
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    /**
     * 设置key布局
     *
     * @param view
     * @param id
     */
    public void setViewWithId(View view, @IdRes int id) {
        layoutManager.setViewWithId(view, id);
    }

    /**
     * 显示指定 id的布局
     *
     * @param view
     */
    public void showViewWithId(View view, @IdRes int id) {
        layoutManager.showViewWithId(view, id);
    }

    /**
     * 显示 指定位置的布局
     *
     * @param index
     * @param view
     */
    public void showViewAt(int index, View view) {
        layoutManager.showViewAt(index, view);
    }

    /**
     * 显示状态
     *
     * @param icon 图标ID
     * @param title 主题
     * @param content 内容
     */
    public void showStatus(@DrawableRes int icon, @StringRes int title, @StringRes int content) {
        layoutManager.showStatus(icon, title, content);
    }

    /**
     * 布局状态
     *
     * @param type 状态类型
     */
    public void showState(BaseLayoutManager.ViewType type) {
        layoutManager.setState(type);
    }

    /**
     * 设置头部布局
     *
     * @param view 布局对象
     */
    public void setHeaderView(View view) {
        layoutManager.setHeaderView(view);
    }

    /**
     * 设置右边title 为文字的监听
     */
    public void setRightTextClickListener(final View.OnClickListener listener) {
        if (titleBarView != null) {
            titleBarView.findViewById(ResourceIds.IdRes2.text_btn_right).setOnClickListener(listener);
        }
    }

    /**
     * 自定义titlebar的右文字的文案
     */
    public void setRightText(String rightText) {
        if (titleBarView != null) {
            View textRight = titleBarView.findViewById(ResourceIds.IdRes2.text_btn_right);
            // The instanceof check lets a custom layout place a non-text view under text_btn_right
            // without crashing here.
            if (textRight instanceof TextView) {
                ((TextView) textRight).setText(rightText);
            }
        }
    }

    /**
     * 设置右侧按钮是否可见
     *
     * @param visible true为可见
     */
    public void setRightVisible(boolean visible) {
        if (titleBarView != null) {
            titleBarView.findViewById(ResourceIds.IdRes2.btn_right).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 是否显示右侧左边文字
     *
     * @param visible true为可见
     */
    public void setRightTextVisible(boolean visible) {
        if (titleBarView != null) {
            titleBarView.findViewById(ResourceIds.IdRes2.text_btn_right).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Whether the right buttons take taps.
     */
    public void setRightEnabled(boolean enabled) {
        // Enables or disables both the icon button and the text button together.
        if (titleBarView != null) {
            titleBarView.findViewById(ResourceIds.IdRes2.btn_right).setEnabled(enabled);
            titleBarView.findViewById(ResourceIds.IdRes2.text_btn_right).setEnabled(enabled);
        }
    }

    /**
     * 是否显示左侧第二个按钮
     * @param visible
     */
    public void setSecondLeftVisible(boolean visible) {
        if (titleBarView != null) {
            titleBarView.findViewById(ResourceIds.IdRes2.btn_second_left).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置 title 横线是否隐藏
     */
    public void setTitleDividerVisible(boolean visible) {
        if (titleDivider != null) {
            titleDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置左侧按钮的图标
     */
    public void setLeftIconRes(@DrawableRes int resId) {
        setLeftIcon(getResources().getDrawable(resId));
    }

    /**
     * 设置右侧按钮的图标
     */
    public void setRightIconRes(@DrawableRes int resId) {
        setRightIcon(getResources().getDrawable(resId));
    }

    /**
     * 自定义titlebar的右文字的颜色
     */
    public void setRightTextColor(@ColorRes int resId) {
        if (titleBarView != null) {
            View textRightButton = titleBarView.findViewById(ResourceIds.IdRes2.text_btn_right);
            if (textRightButton instanceof TextView) {
                ((TextView) textRightButton).setTextColor(ContextCompat.getColor(this, resId));
            }
        }
    }

    /**
     * 设置右边图标的位置放置文案
     * @param resId
     */
    public void setRightTextRes(int resId) {
        setRightText(getResources().getString(resId));
        // Setting text also forces the text button visible, so a single call is enough to show a
        // right text action.
        setRightTextVisible(true);
    }

    /**
     * 设置titlebar的背景
     */
    public void setTitleBarBackgroundRes(@ColorRes int resId) {
        if (titleBarView == null) {
            return;
        }
        titleBarView.setBackgroundResource(resId);
    }

    /**
     * 设置titlebar的可见性
     */
    public void setTitleBarVisibility(int visibility) {
        if (titleBarView != null) {
            titleBarView.setVisibility(visibility);
        }
    }

    /**
     * 获取titlebar上title的textview
     */
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * 获取titlebar上的title
     */
    public String getTitleText() {
        if (titleView != null) {
            // Returns the currently shown text, which is an empty string before the bar exists or
            // when no bar was inflated.
            return titleView.getText().toString();
        }
        return "";
    }

    /**
     * 设置titlebar上title的字体颜色
     */
    public void setTitleColor(@ColorRes int resId) {
        if (titleBarView != null) {
            // The titleBarView check is enough because initTitleBar throws before setting up a bar
            // that lacks a title view.
            titleView.setTextColor(getResources().getColor(resId));
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly instead of running the default back handling, so
        // subclasses that need other behaviour override this method.
        finish();
    }

    /**
     * 作为back按钮的onClick接口供自定义的view调用
     */
    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void setTitle(int titleId) {
        // Sets the window title first, then mirrors the string into the bar's own title view.
        super.setTitle(titleId);
        setTitleRes(titleId);
    }

    /**
     * 作为right按钮的onClick接口供自定义的view调用
     */
    public void onRightClick(View v) {

    }

    /**
     * 作为right文本按钮的onClick接口供自定义的view调用
     */
    public void onRightTextClick(View v) {

    }

    /**
     * 作为左侧第二个按钮的onClick接口供自定义的view调用
     */
    public void onSecondLeftClick(View v) {

    }

    /**
     * 设置title
     */
    public void setTitleRes(@StringRes int resId) {
        setTitleText(getString(resId));
    }

    /**
     * 设置左侧按钮的图标
     */
    public void setLeftIcon(Drawable drawable) {
        if (titleBarView != null) {
            View leftButton = titleBarView.findViewById(ResourceIds.IdRes2.btn_left);
            if (leftButton instanceof ImageView) {
                ((ImageView) leftButton).setImageDrawable(drawable);
            }
        }
    }

    /**
     * 设置title左边的button是否显示
     *
     * @param visible true是显示
     */
    public void setLeftVisible(boolean visible) {
        if (titleBarView != null) {
            titleBarView.findViewById(ResourceIds.IdRes2.btn_left).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置音量的提示类型
     */
    public void setVolumeStream(int volumeStream) {
        try {
            // Failures from the platform call are logged with the package name and swallowed,
            // leaving the previous stream in effect.
            setVolumeControlStream(volumeStream);
        } catch (Exception e) {
            AppLogger.debug("change volume type fail : " + getPackageName());
        }
    }

    @Override
    public void setTitle(CharSequence id) {
        super.setTitle(id);
        // String.valueOf turns a null title into the text "null" in the bar.
        setTitleText(String.valueOf(id));
    }

    /**
     * 设置右侧按钮的图标
     */
    public void setRightIcon(Drawable drawable) {
        if (titleBarView != null) {
            View view = titleBarView.findViewById(ResourceIds.IdRes2.btn_right);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable);
            }
        }
    }

    public void setSecondLeftIcon(Drawable drawable) {
        if (titleBarView != null) {
            View view = titleBarView.findViewById(ResourceIds.IdRes2.btn_second_left);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable);
            }
        }
    }

    /**
     * 在view加载之后加载布局
     */
    @Override
    @SuppressLint("ResourceType")
    public void setContentView(@LayoutRes int layoutResId) {
        // Attaches the wrapper inflated in onCreate, not the given layout; the layout id is handed
        // to the layout manager further down to fill the content area.
        super.setContentView(rootView);

        // The bar must be inflated before binding so that ButterKnife can also reach views inside
        // it.
        initTitleBar();

        // The content container is looked up after the stub is inflated and forms the area whose
        // states the manager switches.
        contentContainer = rootView.findViewById(ResourceIds.IdRes2.layout_root_container);
        layoutManager = new BaseLayoutManager(this, contentContainer);
        layoutManager.setListener(this);
        // A value of zero or less, as passed by setContentView(View), sets up the wrapper without
        // any content layout.
        if (layoutResId > 0) {
            layoutManager.setContentLayout(layoutResId);
        }
        // Binding runs last, after the title bar and content layout are in the hierarchy, so bound
        // fields in either resolve.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        // Builds the wrapper and manager with no content layout, then hands the view to the
        // manager as the content.
        setContentView(-1);
        layoutManager.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // The overload taking layout parameters always throws, so subclasses must use the layout
        // id or single view forms.
        throw new IllegalStateException("Not implemented yet");
    }

    /**
     * 设置根视图
     */
    @SuppressWarnings("deprecation")
    public void setRootBackground(Drawable drawable) {
        rootView.setBackgroundDrawable(drawable);
    }

    /**
     * 设置根视图背景Drawable
     *
     * @param res 资源ID
     * @param tile 平铺
     */
    public void setRootBackgroundRes(@DrawableRes int res, boolean tile) {
        // Tiling decodes the drawable to a bitmap and repeats it on both axes, so a small pattern
        // fills the whole root; without tiling the resource is applied as is.
        if (tile) {
            Resources resources = getResources();
            final Bitmap bitmap = BitmapFactory.decodeResource(resources, res);
            final BitmapDrawable bd = new BitmapDrawable(resources, bitmap);
            bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            setRootBackground(bd);
        } else {
            rootView.setBackgroundResource(res);
        }
    }

    /**
     * 设置根视图的背景色
     */
    public void setRootBackgroundColor(@ColorRes int colorResId) {
        rootView.setBackgroundColor(getResources().getColor(colorResId));
    }

    /**
     * 设置根布局的背景图片
     */
    public void setRootBackgroundRes(@DrawableRes int resId) {
        // Defaults to non-tiled.
        setRootBackgroundRes(resId, false);
    }

    /**
     * 关闭加载的dialog
     */
    public void dismissLoadingDialog() {
        // Dismissal is skipped while the activity is finishing; clearing the field after
        // dismissing makes the next show build a new dialog with fresh text and opacity.
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private Dialog createLoadingDialog(String tipContent, boolean needOpaque) {
        // The local variable shadows the field; the caller stores the returned dialog into the
        // field.
        final Dialog loadingDialog = new Dialog(this, ResourceIds.Styles.CommonLoadingDialogStyle);
        // Uses getLoadingLayout so subclasses can swap the layout, which must contain a
        // title_content text view that is looked up below.
        loadingDialog.setContentView(getLoadingLayout());
        Window mwindow = loadingDialog.getWindow();

        if (mwindow != null) {
            mwindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        loadingDialog.setOnDismissListener(new TitleDismissListener(this));
        loadingDialog.setOnCancelListener(new TitleCancelListener(this));
        TextView content = loadingDialog.findViewById(ResourceIds.IdRes2.title_content);
        // An empty or null tip hides the text view entirely instead of showing blank space.
        if (TextUtils.isEmpty(tipContent)) {
            content.setVisibility(View.GONE);
        } else {
            content.setText(tipContent);
        }
        // Touching outside never dismisses it, but the cancel listener still sees cancels such as
        // back presses if the style allows them.
        loadingDialog.setCanceledOnTouchOutside(false);
        // With needOpaque false the dim amount is set to zero, so the screen behind is not
        // darkened; with true the style's dim stays in effect.
        if (!needOpaque) {
            Window dialogWindow = loadingDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.dimAmount = 0.0f;
                dialogWindow.setAttributes(lp);
            }
        }
        return loadingDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; it is attached later in setContentView.
        rootView = (ViewGroup) View.inflate(this, ResourceIds.LayoutIds.activity_base_title, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Same root inflation for the persistable overload, so either creation path prepares
        // rootView.
        rootView = (ViewGroup) View.inflate(this, ResourceIds.LayoutIds.activity_base_title, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEmptyClick(View v) {
        // Forwards the manager's empty view click to a no-argument hook that does nothing unless
        // overridden.
        onEmptyClicked();
    }

    public void onEmptyClicked() {
    }

    @Override
    public void onErrorClick(View v) {
        // Forwards the manager's error view click to a hook that is empty by default, typically
        // overridden to retry loading.
        onErrorClicked();
    }

    public void onErrorClicked() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @TargetApi(23)
    public void setStatusBarColor(@ColorRes int colorResId) {
        // Resolves the color resource to a value before delegating to StatusBarUtil, which takes
        // the color value rather than the resource id.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(colorResId));
    }

    /**
     * 设置全屏
     *
     * @param fullscreen true舍弃标题和状态栏,使用activity的全屏
     */
    public void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            // Only the fullscreen bit is changed and all other window flags are kept; for example,
            // flags of 0x80 become 0x480 here and go back to 0x80 in the else branch.
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
        } else {
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);
        }
    }

    /**
     * 透明状态栏
     */
    public void setStatusBarTranslucent() {
        // Delegates to StatusBarUtil with this activity.
        StatusBarUtil.setTranslucent(this);
    }
}
