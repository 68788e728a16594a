/*
 * Abstract activity base: onCreate first builds a ViewRequestBinder presenter from the
 * createPresenter hook, or a plain one when that returns null, then reads the open type and
 * referrer extras from the launch intent. onDestroy unregisters and clears this activity's
 * RetryActions and disposes the presenter. Subclasses steer behaviour by overriding hooks such as
 * handleBackPress, isDoubleBackExit, isTrackingEnabled and the onResult callbacks, which
 * onActivityResult fires for REQUEST_CODE. Each method first offers its call to the static Titan
 * interceptor $ic; the local body runs only when $ic is null or returns null.
 */
package com.baidu.kc.framework.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.globals.AppGlobals;
import app.storage.RetryActions;
import app.toast2.ToastUtil;
import app.toolbar.ResourceIds;
import app.ui.base.ViewRequestBinder;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

public abstract class BaseMvpActivity extends FragmentActivity {

    /**
     * Static interceptor shared by all instances; while it is null, every method runs its own
     * body.
     */
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Wall-clock ms of the last Back press that showed the exit tip; it starts at 0, so the first
     * press always shows the tip.
     */
    public long backPressTime;

    /**
     * Wall-clock ms of the last onResume while tracking is enabled; onPause resets it to 0.
     */
    public long resumeTime;

    /**
     * Non-null once onCreate's local body has run, because initPresenter falls back to a bare
     * ViewRequestBinder; bindView and bindModel dereference it without a check.
     */
    public ViewRequestBinder presenter;

    /**
     * Value of the open_type extra, or null when the intent or the extra is absent.
     */
    public String openType;

    public static final String OPEN_TYPE_KEY = "open_type";

    public static final String REFER_KEY = "refer";

    /**
     * Value of the refer extra, or null when the intent or the extra is absent.
     */
    public String referrer;

    /**
     * Only results returned for this request code reach onResultSuccess or onResultFailed.
     */
    public static final int REQUEST_CODE = 1111;

    public BaseMvpActivity() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // A Titan patch may take over the constructor body.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    /**
     * getStringExtra yields null for missing keys, so either field may stay null.
     */
    private void parseIntent() {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeV(65537, this) == null) {
            if (getIntent() != null) {
                openType = getIntent().getStringExtra(OPEN_TYPE_KEY);
                referrer = getIntent().getStringExtra(REFER_KEY);
            }
        }
    }

    /**
     * A null from createPresenter is replaced with a bare ViewRequestBinder, so later callers
     * never need a null check.
     */
    private void initPresenter() {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeV(65538, this) == null) {
            presenter = createPresenter();
            if (presenter == null) {
                presenter = new ViewRequestBinder();
            }
        }
    }

    /**
     * Runs the onBeforeFinish hook before the activity actually finishes; the double-back exit in
     * onKeyDown also comes through here.
     */
    @Override
    public void finish() {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeV(1048590, this) == null) {
            onBeforeFinish();
            super.finish();
        }
    }

    /**
     * Only a RESULT_OK result for REQUEST_CODE is handled: errorCode 200 means success, while any
     * other code, including the default -1 for a missing extra, or an intent with no extras means
     * failure. For example, errorCode 500 calls onResultFailed, and RESULT_CANCELED fires neither
     * hook.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeIIL(1048597, this, requestCode, resultCode, data) == null) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
                if (data != null && data.getExtras() != null) {
                    int errorCode = data.getIntExtra("errorCode", -1);
                    data.getStringExtra("errorMsg");
                    if (errorCode == 200) {
                        onResultSuccess();
                    } else {
                        onResultFailed();
                    }
                } else {
                    onResultFailed();
                }
            }
        }
    }

    /**
     * Empty hook for subclasses, called at the start of finish.
     */
    public void onBeforeFinish() {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeV(1048591, this) == null) {
            return;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeL(1048598, this, savedInstanceState) == null) {
            super.onCreate(savedInstanceState);
            // The presenter is built before the intent is parsed, so createPresenter still sees
            // openType and referrer as null.
            initPresenter();

            parseIntent();
        }
    }


    /**
     * super.onDestroy runs first; afterwards this activity's retry actions are unregistered and
     * cleared and the presenter is disposed.
     */
    @Override
    public void onDestroy() {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeV(1048599, this) == null) {
            super.onDestroy();
            RetryActions.unregister(this);
            RetryActions.clear(this);
            if (presenter != null) {
                presenter.dispose();
            }
        }
    }

    /**
     * For Back, handleBackPress may consume the key first; otherwise, when isDoubleBackExit is on,
     * the key is always consumed. Other keys, and Back when neither hook applies, go to the
     * default handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Interceptable interceptable = $ic;

        if (interceptable != null) {
            InterceptResult invokeIL = interceptable.invokeIL(1048600, this, keyCode, event);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBackPress()) {
                return true;
            }
            // Back has to be pressed twice within two seconds to leave.
            if (isDoubleBackExit()) {
                // Only a gap strictly over 2000 ms counts as too slow. Presses at t=0 and t=1500
                // exit, and a press exactly 2000 ms later also exits; presses at 0 and 2500 just
                // show the tip twice.
                if (System.currentTimeMillis() - backPressTime > 2000) {
                    showLongToast(ResourceIds.string.base_activity_exit_tip);
                    backPressTime = System.currentTimeMillis();

                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeV(1048601, this) == null) {
            super.onPause();
            // resumeTime is cleared only when tracking is on and a resume time was recorded.
            if (isTrackingEnabled() && resumeTime != 0) {
                resumeTime = 0;
            }
        }
    }

    @Override
    public void onResume() {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeV(1048602, this) == null) {
            super.onResume();

            // Records the timestamp that onPause later clears.
            if (isTrackingEnabled()) {
                resumeTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onStart() {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeV(1048603, this) == null) {
            super.onStart();
        }
    }

    /**
     * Defaults to false, so Back falls through to the default handling unless a subclass opts in.
     */
    public boolean isDoubleBackExit() {

        Interceptable interceptable = $ic;

        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048586, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }

        return false;
    }

    /**
     * The default null makes initPresenter use a bare ViewRequestBinder.
     */
    public ViewRequestBinder createPresenter() {

        Interceptable interceptable = $ic;

        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048587, this);
            if (invokeV != null) {
                return (ViewRequestBinder) invokeV.objValue;
            }
        }

        return null;
    }

    /**
     * Returning true consumes Back before the double-back exit logic runs.
     */
    public boolean handleBackPress() {

        Interceptable interceptable = $ic;

        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048588, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }

        return false;
    }

    public String getLogTag() {

        Interceptable interceptable = $ic;

        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048592, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }

        return "BaseActivity";
    }

    /**
     * The default is null, meaning no extra parameters.
     */
    public HashMap<String,String> getExtraParams() {

        Interceptable interceptable = $ic;

        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048593, this);
            if (invokeV != null) {
                return (HashMap<String, String>) invokeV.objValue;
            }
        }

        return null;
    }

    /**
     * Empty hook, called by onActivityResult on a failed or extra-less result.
     */
    public void onResultFailed() {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeV(1048594, this) == null) {
            return;
        }

    }

    /**
     * Empty hook, called by onActivityResult when errorCode is 200.
     */
    public void onResultSuccess() {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeV(1048595, this) == null) {
            return;
        }

    }

    /**
     * Defaults to true, so resumeTime is recorded on every resume unless a subclass turns tracking
     * off.
     */
    public boolean isTrackingEnabled() {

        Interceptable interceptable = $ic;

        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048596, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }

        return true;
    }

    /**
     * Uses the application context from AppGlobals rather than this activity.
     */
    public void showToast(@StringRes int messageId, int gravity) {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeII(1048576, this, messageId, gravity) == null) {
            ToastUtil.showLongResGravity(AppGlobals.application, messageId, gravity);
        }
    }

    /**
     * Gravity defaults to Gravity.START.
     */
    public void showToast(@StringRes int messageId) {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeI(1048581, this, messageId) == null) {
            showToast(messageId, Gravity.START);
        }
    }

    public void showToast(String message, int gravity) {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeLI(1048580, this, message, gravity) == null) {
            ToastUtil.showLongGravity(AppGlobals.application, message, gravity);
        }
    }

    public void showToast(String message) {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeL(1048579, this, message) == null) {
            showToast(message, Gravity.START);
        }
    }

    public void showLongToast(@StringRes int messageId, int gravity) {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeII(1048582, this, messageId, gravity) == null) {
            ToastUtil.showLongResGravity(AppGlobals.application, messageId, gravity);
        }
    }

    public void showLongToast(@StringRes int messageId) {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeI(1048585, this, messageId) == null) {
            showLongToast(messageId, Gravity.START);
        }
    }

    /**
     * Uses the application context from AppGlobals rather than this activity.
     */
    public void showLongToast(String message, int gravity) {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeLI(1048584, this, message, gravity) == null) {
            ToastUtil.showLongGravity(AppGlobals.application, message, gravity);
        }
    }

    public void showLongToast(String message) {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeL(1048583, this, message) == null) {
            showLongToast(message, Gravity.START);
        }
    }

    /**
     * Hands click handling for the view to the presenter; this needs onCreate to have set
     * presenter first.
     */
    public void bindView(final View view, final Consumer<Object> consumer) {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeLL(1048577, this, view, consumer) == null) {
            presenter.onViewClick(view, consumer);
        }
    }

    /**
     * Hands the disposable to the presenter, which onDestroy disposes.
     */
    public void bindModel(Disposable disposable) {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeL(1048578, this, disposable) == null) {
            presenter.addDisposable(disposable);
        }
    }

    public void cancelToast() {

        Interceptable interceptable = $ic;

        if (interceptable == null || interceptable.invokeV(1048589, this) == null) {
            ToastUtil.cancel();
        }
    }
}
