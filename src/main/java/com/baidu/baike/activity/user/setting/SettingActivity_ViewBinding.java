/*
 * Connects SettingActivity to its settings layout: each required view under a root view is found
 * and typed into an activity field where one exists, and each clickable view gets a debouncing
 * listener that forwards to an activity handler. Both constructors end in initWithSource, the
 * one-argument form after picking the window's decor view as root. The binding keeps the activity
 * and each clickable view so that unbind can null those fields and remove the listeners, and
 * unbind works only once. initWithActivity, initWithSource and unbind each offer control to the
 * Titan interceptor in $ic first.
 */
package com.baidu.baike.activity.user.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.baike.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SettingActivity_ViewBinding implements Unbinder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Non-null from binding until unbind; unbind uses null here to detect a second call.
     */
    public SettingActivity target;
    /**
     * Kept only so unbind can detach the listeners; mFeedMsgTag has no entry because it gets no
     * listener.
     */
    public View newReleaseView;
    public View aboutView;
    public View loginOutView;
    public View accountView;
    public View debugView;
    public View notificationView;
    public View personInfoView;
    public View personInfoShareView;
    public View suggestionView;
    public View agreementView;
    public View privacyView;
    public View permissionView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        initWithActivity(target);
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        initWithSource(target, source);
    }

    // Construction may be taken over by the hotfix runtime; otherwise binds against the window's decor view.
    private void initWithActivity(SettingActivity target) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{target};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // On the intercepted path the interceptor supplies the activity and root view in
                // callArgs, and binding still runs through initWithSource before the intercepted
                // body.
                Object[] callArgs = context.callArgs;
                initWithSource((SettingActivity) callArgs[0], (View) callArgs[1]);
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Without interception the root is the decor view, so ids anywhere in the activity's
        // window are found.
        initWithSource(target, target.getWindow()
                .getDecorView());
    }

    private void initWithSource(SettingActivity target, View source) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            context.initArgs = initArgs;
            initArgs[0] = target;
            initArgs[1] = source;
            // Uses a different id than initWithActivity; if bit 1 comes back set, the interceptor
            // runs this body and no view is looked up or listener attached.
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.target = target;
        // findRequiredView throws IllegalStateException naming this field and method when the id
        // is absent under source, and castView throws if the view is not a TextView. For example,
        // a layout without text_new_release stops binding here, before any listener is set.
        View view = Utils.findRequiredView(source, R.id.text_new_release, "field 'mNewRelease' and method 'onNewReleaseClick'");
        target.mNewRelease = Utils.castView(view, R.id.text_new_release, "field 'mNewRelease'", TextView.class);
        this.newReleaseView = view;
        // Each listener gets this binding and the activity and forwards its click to the handler
        // named in the lookup message.
        view.setOnClickListener(new SettingActivity_ViewBinding$NewReleaseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.text_about, "field 'mAbout' and method 'onAboutClick'");
        target.mAbout = Utils.castView(view, R.id.text_about, "field 'mAbout'", TextView.class);
        this.aboutView = view;
        view.setOnClickListener(new SettingActivity_ViewBinding$AboutClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'mBtnLoginOut' and method 'onLoginClick'");
        target.mBtnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'mBtnLoginOut'", TextView.class);
        this.loginOutView = view;
        view.setOnClickListener(new SettingActivity_ViewBinding$LoginOutClickListener(this, target));
        // Looked up and typed in one call; it has no click handler, so the binding keeps no view
        // for it.
        target.mFeedMsgTag = Utils.findRequiredViewAsType(source, R.id.image_feed_msg, "field 'mFeedMsgTag'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.text_account, "field 'mAccount' and method 'onStartAccount'");
        target.mAccount = Utils.castView(view, R.id.text_account, "field 'mAccount'", TextView.class);
        this.accountView = view;
        view.setOnClickListener(new SettingActivity_ViewBinding$AccountClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.text_debug, "field 'mDebug' and method 'onDebugClick'");
        target.mDebug = Utils.castView(view, R.id.text_debug, "field 'mDebug'", TextView.class);
        this.debugView = view;
        view.setOnClickListener(new SettingActivity_ViewBinding$DebugClickListener(this, target));
        // The notification row is cast to ConstraintLayout rather than TextView; a layout that
        // changes its type fails this cast.
        view = Utils.findRequiredView(source, R.id.layout_notification, "field 'mNotification' and method " + "'onNotificationLayoutClick'");
        target.mNotification = Utils.castView(view, R.id.layout_notification, "field 'mNotification'",
                ConstraintLayout.class);
        this.notificationView = view;
        view.setOnClickListener(new SettingActivity_ViewBinding$NotificationClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_person_info, "field 'personInfo' and method 'onPersonInfoClick'");
        target.personInfo = Utils.castView(view, R.id.btn_person_info, "field 'personInfo'", TextView.class);
        this.personInfoView = view;
        view.setOnClickListener(new SettingActivity_ViewBinding$PersonInfoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_person_info_share, "field 'personInfoShare' and method 'onPersonInfoShareClick'");
        target.personInfoShare = Utils.castView(view, R.id.btn_person_info_share, "field 'personInfoShare'",
                TextView.class);
        this.personInfoShareView = view;
        view.setOnClickListener(new SettingActivity_ViewBinding$PersonInfoShareClickListener(this, target));
        // The last four rows carry only a click handler: no activity field is set, and only the
        // view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_suggestion, "method 'onSuggestionClick'");
        this.suggestionView = view;
        view.setOnClickListener(new SettingActivity_ViewBinding$SuggestionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_agreement, "method 'onAgreementClick'");
        this.agreementView = view;
        view.setOnClickListener(new SettingActivity_ViewBinding$AgreementClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_privacy, "method 'onPrivacyPolicyClick'");
        this.privacyView = view;
        view.setOnClickListener(new SettingActivity_ViewBinding$PrivacyPolicyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.text_permission, "method 'onPermissionExplainClick'");
        this.permissionView = view;
        view.setOnClickListener(new SettingActivity_ViewBinding$PermissionExplainClickListener(this, target));
    }

    /**
     * Must be called at most once after binding; it resets the activity's bound fields, then
     * detaches and forgets every listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        Interceptable interceptable = $ic;
        // A non-null result from invokeV means the interceptor handled unbind, so nothing below
        // runs, including the already-cleared check.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            SettingActivity target = this.target;
            // Trace: a first unbind nulls this.target at the next step, so a second call arrives
            // here with null and throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;
                // Only the fields this binding assigned are reset; the four handler-only rows have
                // none.
                target.mNewRelease = null;
                target.mAbout = null;
                target.mBtnLoginOut = null;
                target.mFeedMsgTag = null;
                target.mAccount = null;
                target.mDebug = null;
                target.mNotification = null;
                target.personInfo = null;
                target.personInfoShare = null;
                // Each listener holds the activity in target; detaching it drops the view's
                // path to the activity.
                this.newReleaseView.setOnClickListener(null);
                // Dropping the reference as well lets the binding release the view.
                this.newReleaseView = null;
                this.aboutView.setOnClickListener(null);
                this.aboutView = null;
                this.loginOutView.setOnClickListener(null);
                this.loginOutView = null;
                this.accountView.setOnClickListener(null);
                this.accountView = null;
                this.debugView.setOnClickListener(null);
                this.debugView = null;
                this.notificationView.setOnClickListener(null);
                this.notificationView = null;
                this.personInfoView.setOnClickListener(null);
                this.personInfoView = null;
                this.personInfoShareView.setOnClickListener(null);
                this.personInfoShareView = null;
                this.suggestionView.setOnClickListener(null);
                this.suggestionView = null;
                this.agreementView.setOnClickListener(null);
                this.agreementView = null;
                this.privacyView.setOnClickListener(null);
                this.privacyView = null;
                this.permissionView.setOnClickListener(null);
                this.permissionView = null;
            }
        }
    }
}
