/*
 * Drives the user's profile screen: name, avatar, wealth text, level progress and a message badge,
 * switching between logged-in and logged-out layouts. Each resume or visibility change re-checks
 * login and asks UserPresenter for user info; the result arrives in onUserInfoResult, which falls
 * back to UserInfoCache on failure. Entry buttons open other pages, some of them only after login,
 * otherwise starting SMS login instead. Tapping the avatar while logged in opens a bottom popup,
 * and image results reported by CameraHelper go to a square UCrop crop and then to the presenter
 * for upload. The camera output file is saved and restored with instance state so a capture
 * survives recreation.
 */
package com.baidu.baike.activity.user;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.baike.R;
import com.baidu.baike.activity.user.draft.DraftActivity;
import com.baidu.baike.activity.user.favorite.FavoriteActivity;
import com.baidu.baike.activity.user.history.LookHistoryActivity;
import com.baidu.baike.activity.user.message.MessageListActivity;
import com.baidu.baike.activity.user.setting.SettingActivity;
import com.baidu.baike.activity.user.video.MyVideoListActivity;
import com.baidu.baike.app.AppConstants;
import com.baidu.baike.common.activity.BaseFragment;
import com.baidu.baike.common.activity.BasePresenter;
import app.account3.AccountManager;
import app.log.AppLogger;
import com.baidu.baike.common.image.ImageLoader;
import app.toast2.ToastUtil;
import app.storage.StringUtils;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.net.UserInfoModel;
import com.baidu.baike.common.net.UserLevelDataModel;
import com.baidu.baike.common.widget.ProgressbarWithIndicator;
import com.baidu.baike.common.widget.TabBadgeView;
import com.baidu.baike.core.preference.AppPreferences;
import com.baidu.baike.video.VideoUtils;
import com.camera.CameraCallback;
import com.camera.CameraException;
import com.camera.CameraHelper;
import com.baidu.baike.common.util.LogUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

public class UserFragment extends BaseFragment implements UserInfoView, CameraCallback {

    @Bind(R.id.btn_message)
    TabBadgeView mBtnMessage;

    @Bind(R.id.btn_setting)
    ImageButton mBtnSetting;

    @Bind(R.id.image_avatar)
    ImageView mAvatar;

    @Bind(R.id.text_user_name)
    TextView mName;

    @Bind(R.id.text_current_level)
    TextView mCurrentRank;

    @Bind(R.id.text_next_level)
    TextView mNextRank;

    @Bind(R.id.progress_user_level)
    ProgressbarWithIndicator mRankProgressBar;

    @Bind(R.id.layout_progress)
    View layoutLevel;

    @Bind(R.id.btn_login)
    Button mBtnLogin;

    @Bind(R.id.text_download)
    TextView mDownload;

    @Bind(R.id.text_user_money)
    TextView mTextMoney;

    /**
     * Created with the fragment itself as its view, so presenter results come back through the
     * UserInfoView methods below.
     */
    private UserPresenter presenter = new UserPresenter(this);

    /**
     * Last avatar URL shown from a user-info result; empty means none. onUserInfoResult compares
     * against it to skip reloading an unchanged avatar, onPortraitResult falls back to it, and
     * logging out resets it to empty.
     */
    private String portraitUrl = "";
    CameraHelper cameraHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_home;
    }

    @Override
    protected void onViewCreated(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first because it touches the bound progress bar; cameraHelper must be created here
        // before any avatar popup or activity result can use it.
        initRankIndicator();
        cameraHelper = CameraHelper.create(this);
        registerUserInfoListener();
        registerMessageListener();
    }

    @Override
    protected boolean isTitleVisible() {
        return false;
    }

    /** 初始化等级进度条 */
    private void initRankIndicator() {
        mRankProgressBar.setProgressIndicator(getDrawable(R.drawable.ic_user_level_bg));
    }

    /** 初始化用户监听回调 */
    private void registerUserInfoListener() {
        // The same listener is registered for three event codes.
        addListener(new UserInfoListener(this), 1000, 1002, 1001);
    }

    // 初始化消息监听回调
    private void registerMessageListener() {
        addListener(new MessageListener(this), 10);
    }

    /** 点击登录按钮，开始登录流程 */
    @OnClick(R.id.btn_login)
    public void login() {
        AppLogger.logLogin();
        // A fresh LoginAuthListener is passed on every tap.
        AccountManager.getInstance().loginWithSms(new LoginAuthListener());
    }

    /** 点击消息图标，进入消息列表页 */
    @OnClick(R.id.btn_message)
    public void startMessage() {
        AppLogger.logMessageClick();
        // Goes through the login gate; setting, draft and favorite below open directly without it.
        startIfLoggedIn(MessageListActivity.newIntent(getActivity()));
    }

    /** 点击设置图标，进入设置页 */
    @OnClick(R.id.btn_setting)
    public void startSetting() {
        AppLogger.logSettingClick();
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    /** 进入用户的视频列表 */
    @OnClick(R.id.btn_video_list)
    public void startVideo() {
        AppLogger.logVideoClick();
        startIfLoggedIn(MyVideoListActivity.createIntent(getActivity()));
    }

    /** 点击最近浏览按钮 */
    @OnClick(R.id.btn_user_history)
    public void startUserHistory() {
        AppLogger.logHistoryClick();
        startIfLoggedIn(LookHistoryActivity.getStartIntent(getActivity()));
    }

    /** 点击视频草稿按钮 */
    @OnClick(R.id.btn_video_draft)
    public void startVideoDraft() {
        AppLogger.logDraftClick();
        startActivity(DraftActivity.getStartIntent(getActivity()));
    }

    /** 我的收藏 */
    @OnClick(R.id.btn_favorite)
    public void startFavorite() {
        AppLogger.logFavoriteClick();
        startActivity(FavoriteActivity.getStartIntent(getActivity()));
    }

    /** 点击用户头像运行设置头像 */
    @OnClick(R.id.image_avatar)
    public void showAvatarMenu() {
        // Does nothing when logged out, so the avatar is not tappable in that state.
        if (AccountManager.getInstance().isLoggedIn()) {
            showAvatarPopup();
        }
    }

    /** 已登录时启动传入的页面，否则进入登录流程 */
    private void startIfLoggedIn(Intent intent) {
        // When logged out the intent is dropped, not kept for after login, so the user must tap
        // again once logged in.
        if (AccountManager.getInstance().isLoggedIn()) {
            startActivity(intent);
        } else {
            AppLogger.logLogin();
            AccountManager.getInstance().loginWithSms(new LoginAuthListener());
        }
    }

    /** 执行 UserFragment 页面显示的生命周期 */
    @Override
    protected void onPageResume() {
        super.onPageResume();
        // Refreshes text and level before loading the avatar.
        refreshUserInfo();
        loadAvatar();
    }

    /** 更新消息按钮右上角徽标的步骤 */
    public void updateMessageBadge(int count) {
        // The badge shows at most one dot whatever the count: for example count 5 with the read
        // flag unset gives 1, while count 0 or a set flag gives 0.
        if (count != 0 && !AppPreferences.getInstance().getBoolean(AppConstants.MSG_READ_MSG_TAG)) {
            mBtnMessage.setDotNum(1);
        } else {
            //未读消息设为0
            mBtnMessage.setDotNum(0);
        }
    }

    @Override
    protected void onVisible() {
        // onPageResume also refreshes, so both paths can request user info.
        refreshUserInfo();
    }

    /** 加载用户头像时的步骤 */
    final void loadAvatar() {
        String url = AccountManager.getInstance().getPortrait();
        // With no portrait held by AccountManager, the presenter fetches one and the answer is
        // handled in onPortraitResult.
        if (StringUtils.isEmpty(url)) {
            presenter.fetchPortrait();
        } else {
            ImageLoader.loadAvatar(getActivity(), url, mAvatar, R.drawable.ic_default_avatar);
        }
    }

    /** 刷新用户信息的步骤 */
    final void refreshUserInfo() {
        if (AccountManager.getInstance().isLoggedIn()) {
            // Logged in but result not yet arrived: views keep their previous state until
            // onUserInfoResult runs.
            presenter.loadUserInfo();
        } else {
            showLoggedOutState();
        }
    }

    /** 显示登录之后的用户图标与用户等级的信息 */
    private void showUserInfo(UserInfoModel infoModel) {
        layoutLevel.setVisibility(View.VISIBLE);
        mTextMoney.setVisibility(View.VISIBLE);
        mBtnLogin.setVisibility(View.GONE);
        bindUserInfo(infoModel);
    }

    /** 显示用户等级的信息*/
    private void bindUserInfo(UserInfoModel info) {
        mName.setText(info.uname);
        String str = getString(R.string.rich_value, info.wealth);
        // Characters 0 through 3 of the formatted wealth string are colored.
        mTextMoney.setText(StringUtils.colorizeText(getActivity(), str, 0, 3, R.color.rich_value_color));
        List<UserLevelDataModel> list = info.levelData;
        // Level views update only when exactly two levels arrive, current then next; any other
        // size leaves the previous text and progress in place.
        if(null != list && list.size() == 2) {
            mCurrentRank.setText(list.get(0).name);
            mNextRank.setText(list.get(1).name);
            // The bar's max is the current level's experience cap and the progress is the user's
            // total experience, both truncated to int: cap 500 and experience 320 fill the bar to
            // 320 of 500.
            mRankProgressBar.setMax((int) list.get(0).maxExperience);
            mRankProgressBar.setProgress((int) info.experience);
        }
    }

    /** 设置退出登录后的用户状态 */
    private void showLoggedOutState() {
        // Clearing the URL forces the avatar to load again on the next successful result after
        // logging back in.
        portraitUrl = "";
        mBtnLogin.setVisibility(View.VISIBLE);
        layoutLevel.setVisibility(View.INVISIBLE);
        mAvatar.setImageResource(R.drawable.ic_default_avatar);
        mName.setText(getResources().getString(R.string.no_login));
        mTextMoney.setVisibility(View.GONE);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onUserInfoResult(UserInfoModel data, ErrorCode errorCode) {
        if (errorCode == ErrorCode.SUCCESS) {
            // Reloads only when the URL changes: with portraitUrl empty any result loads; with it
            // equal to data.portraitUrl the image is left alone.
            if (StringUtils.isEmpty(portraitUrl) || !portraitUrl.equals(data.portraitUrl)) {
                portraitUrl = data.portraitUrl;
                ImageLoader.loadAvatar(getActivity(), portraitUrl, mAvatar, R.drawable.ic_default_avatar);
            }
            showUserInfo(data);
            // Saved only on success, so the cache holds the last good result used by the failure
            // branch below.
            UserInfoCache.save(data);
        } else {
            // On error a cached model still shows the logged-in layout; with no cache the
            // logged-out layout is shown.
            UserInfoModel cache = UserInfoCache.load();
            if (cache == null) {
                showLoggedOutState();
            } else {
                showUserInfo(cache);
            }
        }
    }

    @Override
    public void onAvatarUploadResult(File file, ErrorCode code) {
        if (code == ErrorCode.SUCCESS) {
            ToastUtil.show(getActivity(), R.string.user_avatar_upload_success);
            // Shows the local uploaded file directly instead of waiting for a new portrait URL.
            ImageLoader.loadAvatar(getActivity(), file.getPath(), mAvatar, R.drawable.ic_default_avatar);
        } else {
            ToastUtil.show(getActivity(), code.getErrorInfo());
        }
    }

    @Override
    public void onCameraError(CameraException e) {
        ToastUtil.show(getActivity(), e.getMessage());
    }

    @Override
    public void onCameraEmpty() {
    }

    @Override
    public void onPortraitResult(String url) {
        // An empty URL falls back to the last known portraitUrl, which may itself be empty.
        ImageLoader.loadAvatar(getActivity(), StringUtils.isEmpty(url) ? portraitUrl : url, mAvatar,
            R.drawable.ic_default_avatar);
    }

    private PopupWindow popupWindow;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The helper's pending output file is stored so the captured photo can still be found
        // after the fragment is recreated.
        outState.putSerializable("camera_out_path", cameraHelper.getOutputFile());
    }

    /** 照相之后的照片缓存信息 */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the output file only when recreating from saved state.
            cameraHelper.setOutputFile((File) savedInstanceState.getSerializable("camera_out_path"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper interprets camera, gallery and crop results and reports back through the
        // CameraCallback methods of this class.
        cameraHelper.onActivityResult(getActivity(), requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:
                // 检查是否全部授权，结果目前未被使用
                boolean mAllPermissionOk = true;
                // Stops at the first denied permission; control then falls through to the default
                // break.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        mAllPermissionOk = false;
                        break;
                    }
                }
            default:
                break;
        }
    }

    /** 创建设置头像的弹出菜单视图 */
    private View createAvatarMenuView() {
        // Inflated with no parent, so the popup's own width and height decide its size.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_user_bottom, null);
        Button mBtnPhoto = view.findViewById(R.id.btn_photo);      // 拍照按钮
        Button mBtnGallery = view.findViewById(R.id.btn_gallery);  // 相册按钮
        Button mBtnCancel = view.findViewById(R.id.btn_cancel);    // 取消设置头像按钮

        bindClick(mBtnPhoto, new PhotoClickListener(this));
        bindClick(mBtnGallery, new GalleryClickListener(this));
        bindClick(mBtnCancel, new CancelClickListener(this));
        return view;
    }

    /** 关闭头像菜单 */
    final void dismissAvatarMenu() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** 显示设置头像菜单 */
    private void showAvatarPopup() {
        // The popup is built once and reused, keeping the same menu view and listeners for later
        // taps.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(createAvatarMenuView(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Dims the whole activity window to 60 percent opacity while the menu is open.
        setWindowAlpha(0.6f);
        popupWindow.setFocusable(true);
        // PopupWindow needs a background drawable for outside touches and the back key to dismiss
        // a focusable popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popup_bottom);
        // Anchored to the fragment's rootView at the bottom edge with no offset.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    /** 设置窗口透明度 */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        // FLAG_DIM_BEHIND is added on every call and not cleared here, so any value passed sets
        // alpha with that flag still set.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /** 图片的裁剪 */
    private void startCrop(File imageFile) {
        // The cropped image goes to the video cache directory under the source name with a crop_
        // prefix, for example IMG_1.jpg becomes crop_IMG_1.jpg.
        UCrop uCrop = UCrop.of(Uri.fromFile(imageFile), Uri.fromFile(new File(VideoUtils.getCacheDir(), "crop_" + imageFile.getName())));
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle(getString(R.string.crop_title));
        options.setToolbarWidgetColor(Color.WHITE);
        // A fixed 1:1 ratio with free-style cropping off and bottom controls hidden keeps the
        // avatar square.
        options.withAspectRatio(1.0f, 1.0f);
        options.setFreeStyleCropEnabled(false);
        options.setHideBottomControls(true);
        options.setToolbarColor(getResources().getColor(R.color.crop_toolbar_color));
        uCrop.withOptions(options);
        // Started from this fragment, so the crop result returns to this fragment's
        // onActivityResult and on to cameraHelper.
        uCrop.start(getActivity(), this);
    }

    @Override
    public void onImageResult(int resultCode, File file) {
        // Codes 0 and 1 send the file on to cropping, code 69 hands it to the presenter for
        // upload, and any other code is only logged.
        switch (resultCode) {
            case 1:
            case 0:
                startCrop(file);
                break;
            case 69:
                presenter.uploadAvatar(file);
                break;
            default:
                LogUtil.d("action unknown");
        }
    }
}
