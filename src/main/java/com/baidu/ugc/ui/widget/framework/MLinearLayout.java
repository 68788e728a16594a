/*
 * Extends LinearLayout with a fixed construction order and shortcuts for showing toasts and
 * starting activities from inside the view. Every constructor calls initView, and the two that
 * receive XML attributes then call initAttrs. The toast, event, data and init hooks are empty
 * here, so they only take effect through subclass overrides. Each launch method acts only when the
 * view's Context is itself an Activity and otherwise returns silently.
 */
package com.baidu.ugc.ui.widget.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

public class MLinearLayout extends LinearLayout {
    /**
     * The code-only constructor never calls initAttrs, because there are no XML attributes to
     * read.
     */
    public MLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public MLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView runs while this constructor is still inside a subclass's super call, so an
        // override runs before that subclass's own field initializers, which may then overwrite
        // what it set.
        initView(context);
        initAttrs(attrs, 0);
    }

    public MLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * showToast is empty in this class, so nothing appears unless a subclass overrides it.
     */
    public void showShortToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public void showShortToastRes(int id) {
        showToastRes(id, Toast.LENGTH_SHORT);
    }

    public void dispatchEvent(int id, String msg) {

    }

    public void showToast(String msg, int duration) {

    }

    public void initAttrs(AttributeSet attrs, int defStyleAttr) {

    }

    public void showToastRes(int id, int duration) {

    }

    public void initView(Context context) {

    }

    public void setDataContext(Object dataContext) {

    }

    public void startActivity(Class<?> clazz) {
        // A view inflated with an application context, or with a wrapper around an Activity, fails
        // this check and the launch is skipped with no error.
        if(getContext() instanceof Activity) {
            Activity act = (Activity)getContext();
            act.startActivity(new Intent(getContext(), clazz));
        }
    }

    public void startActivityByAction(String action) {
        if(getContext() instanceof Activity) {
            Activity act = (Activity)getContext();
            act.startActivity(new Intent(action));
        }
    }

    public void startActivityWithIntent(Class<?> clazz, Intent intent) {
        if(getContext() instanceof Activity) {
            if(intent == null) {
                return;
            }
            Activity act = (Activity)getContext();
            // setClass changes the caller's own Intent and replaces any component it already held.
            intent.setClass(getContext(), clazz);
            act.startActivity(intent);
        }
    }

    public void startActivityByAction(String action, Intent intent) {
        if(getContext() instanceof Activity) {
            if(intent == null) {
                return;
            }
            Activity act = (Activity)getContext();
            // Only the action changes; if the Intent already names a component, that explicit
            // target still decides which activity starts.
            intent.setAction(action);
            act.startActivity(intent);
        }
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        if(getContext() instanceof Activity) {
            Activity act = (Activity)getContext();
            // The result arrives in the host Activity's onActivityResult, matched by requestCode,
            // not in this view.
            act.startActivityForResult(new Intent(getContext(), clazz), requestCode);
        }
    }

    public void startActivityForResultByAction(String action, int requestCode) {
        if(getContext() instanceof Activity) {
            Activity act = (Activity)getContext();
            act.startActivityForResult(new Intent(action), requestCode);
        }
    }

    public void startActivityForResultWithIntent(Class<?> clazz, Intent intent, int requestCode) {
        if(getContext() instanceof Activity) {
            if(intent == null) {
                return;
            }
            Activity act = (Activity)getContext();
            intent.setClass(getContext(), clazz);
            act.startActivityForResult(intent, requestCode);
        }
    }

    public void startActivityForResultByAction(String action, Intent intent, int requestCode) {
        if(getContext() instanceof Activity) {
            if(intent == null) {
                return;
            }
            Activity act = (Activity)getContext();
            intent.setAction(action);
            act.startActivityForResult(intent, requestCode);
        }
    }
}
