/*
 * Connects UserFragment's annotated fields and click handlers to the views of an inflated layout.
 * bind looks up each view by resource id in source through the Finder, casts it to the field's
 * type and stores it on the target. For clickable ids it also attaches a listener object built
 * from this binder and the target. unbind later drops the stored view references.
 */
package com.baidu.baike.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.baidu.baike.common.widget.ProgressbarWithIndicator;
import com.baidu.baike.common.widget.TabBadgeView;

public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_message, "field 'mBtnMessage' and method 'startMessage'");
        target.mBtnMessage = finder.castView(view, R.id.btn_message, "field 'mBtnMessage'");
        // One lookup serves both the field and the click listener, so each clickable id with a
        // field is found once.
        view.setOnClickListener(new MessageButtonListener(this,target));
        view = (View) finder.findRequiredView(source, R.id.btn_setting, "field 'mBtnSetting' and method 'startSetting'");
        target.mBtnSetting = finder.castView(view, R.id.btn_setting, "field 'mBtnSetting'");
        view.setOnClickListener(new SettingButtonListener(this,target));
        view = (View) finder.findRequiredView(source, R.id.image_avatar, "field 'mAvatar' and method 'showAvatarMenu'");
        target.mAvatar = finder.castView(view, R.id.image_avatar, "field 'mAvatar'");
        view.setOnClickListener(new AvatarClickListener(this,target));
        // Display-only views get a field but no listener.
        target. mName = finder.castView(finder.findRequiredView(source, R.id.text_user_name, "field 'mName'"), R.id.text_user_name, "field 'mName'");
        target.mCurrentRank = finder.castView(finder.findRequiredView(source, R.id.text_current_level, "field 'mCurrentRank'"), R.id.text_current_level, "field 'mCurrentRank'");
        target.mNextRank = finder.castView(finder.findRequiredView(source, R.id.text_next_level, "field 'mNextRank'"), R.id.text_next_level, "field 'mNextRank'");
        target.mRankProgressBar = finder.castView(finder.findRequiredView(source, R.id.progress_user_level, "field 'mRankProgressBar'"), R.id.progress_user_level, "field 'mRankProgressBar'");
        // layoutLevel is declared as a plain View, so the found view is stored without castView.
        target.layoutLevel = finder.findRequiredView(source, R.id.layout_progress, "field 'layoutLevel'");
        view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'login'");
        target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
        view.setOnClickListener(new LoginClickListener(this,target));
        target.mDownload = finder.castView(finder.findRequiredView(source, R.id.text_download, "field 'mDownload'"), R.id.text_download, "field 'mDownload'");
        target.mTextMoney = finder.castView(finder.findRequiredView(source, R.id.text_user_money, "field 'mTextMoney'"), R.id.text_user_money, "field 'mTextMoney'");
        // These four ids have a click handler but no field, so the view is only kept in the local
        // variable long enough to attach the listener.
        view = (View) finder.findRequiredView(source, R.id.btn_video_list, "method 'startVideo'");
        view.setOnClickListener(new VideoListClickListener(this,target));
        view = (View) finder.findRequiredView(source, R.id.btn_user_history, "method 'startUserHistory'");
        view.setOnClickListener(new UserHistoryClickListener(this,target));
        view = (View) finder.findRequiredView(source, R.id.btn_video_draft, "method 'startVideoDraft'");
        view.setOnClickListener(new VideoDraftClickListener(this,target));
        view = (View) finder.findRequiredView(source, R.id.btn_favorite, "method 'startFavorite'");
        view.setOnClickListener(new FavoriteClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields assigned in bind are cleared; listeners attached in bind stay on the
        // views, and the four field-less buttons have nothing to clear here.
        target.mBtnMessage = null;
        target.mBtnSetting = null;
        target.mAvatar = null;
        target.mName = null;
        target.mCurrentRank = null;
        target.mNextRank = null;
        target.mRankProgressBar = null;
        target.layoutLevel = null;
        target.mBtnLogin = null;
        target.mDownload = null;
        target.mTextMoney = null;
    }
}
