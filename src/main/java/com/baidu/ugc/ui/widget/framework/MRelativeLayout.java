/*
 * Extends RelativeLayout with a fixed construction order and shortcuts for toasts and activity
 * launches from inside the view. Every constructor calls initView, and the attribute-taking ones
 * then call initAttrs with the given defStyleAttr, or 0 for the two-argument form. Toast calls are
 * forwarded to ToastUtil. The event, data and init hooks are empty and only do something when a
 * subclass overrides them. Every launch method first requires the view's Context to be an
 * Activity, and does nothing otherwise.
 */
package com.baidu.ugc.ui.widget.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.ugc.utils.ToastUtil;

public class MRelativeLayout extends RelativeLayout {

    public MRelativeLayout(Context context) {
        super(context);
        // The single-argument constructor skips initAttrs, so a subclass must not rely on
        // attribute setup when built from code.
        initView(context);
    }

    public MRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(attrs, 0);
    }

    public MRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView comes before initAttrs, so attribute handling can use anything initView
        // created; swapping them would break that order.
        initView(context);
        initAttrs(attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void showShortToast(String msg) {
        // Passes LENGTH_SHORT to showToast, which hands it to ToastUtil, so subclasses overriding
        // showToast also change this path.
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public void showToast(String msg, int duration) {
        ToastUtil.showToast(msg, duration);
    }

    public void showShortToastRes(int id) {
        showToastRes(id, Toast.LENGTH_SHORT);
    }

    public void showToastRes(int id, int duration) {
        // id is a string resource id resolved by ToastUtil, not by this view's Context.
        ToastUtil.showToastRes(id, duration);
    }

    public void dispatchEvent(int id, String msg) {

    }

    public void initAttrs(AttributeSet attrs, int defStyleAttr) {

    }

    public void initView(Context context) {

    }

    public void setDataContext(Object dataContext) {

    }

    public void startActivity(Class<?> clazz) {
        // A Context that only wraps an Activity is not an instance of Activity, so such a view
        // starts nothing.
        if (getContext() instanceof Activity) {
            Activity act = (Activity) getContext();
            act.startActivity(new Intent(getContext(), clazz));
        }
    }

    public void startActivityByAction(String action) {
        if (getContext() instanceof Activity) {
            Activity act = (Activity) getContext();
            act.startActivity(new Intent(action));
        }
    }

    public void startActivityWithIntent(Class<?> clazz, Intent intent) {
        if (getContext() instanceof Activity) {
            // A null Intent ends the call before any cast or launch.
            if (intent == null) {
                return;
            }
            Activity act = (Activity) getContext();
            // The caller's Intent is changed in place, so reusing it later still targets clazz.
            intent.setClass(getContext(), clazz);
            act.startActivity(intent);
        }
    }

    public void startActivityByAction(String action, Intent intent) {
        if (getContext() instanceof Activity) {
            if (intent == null) {
                return;
            }
            Activity act = (Activity) getContext();
            // setAction leaves any component already set, which still takes precedence over the
            // action.
            intent.setAction(action);
            act.startActivity(intent);
        }
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        if (getContext() instanceof Activity) {
            Activity act = (Activity) getContext();
            // The result goes to the host Activity's onActivityResult under requestCode, never to
            // this view.
            act.startActivityForResult(new Intent(getContext(), clazz), requestCode);
        }
    }

    public void startActivityForResultByAction(String action, int requestCode) {
        if (getContext() instanceof Activity) {
            Activity act = (Activity) getContext();
            act.startActivityForResult(new Intent(action), requestCode);
        }
    }

    public void startActivityForResultWithIntent(Class<?> clazz, Intent intent, int requestCode) {
        if (getContext() instanceof Activity) {
            if (intent == null) {
                return;
            }
            Activity act = (Activity) getContext();
            intent.setClass(getContext(), clazz);
            act.startActivityForResult(intent, requestCode);
        }
    }

    public void startActivityForResultByAction(String action, Intent intent, int requestCode) {
        if (getContext() instanceof Activity) {
            if (intent == null) {
                return;
            }
            Activity act = (Activity) getContext();
            intent.setAction(action);
            act.startActivityForResult(intent, requestCode);
        }
    }
}
