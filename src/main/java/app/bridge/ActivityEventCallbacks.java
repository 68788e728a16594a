/*
 * Implements HalfScreenHost as a set of hooks with no behavior of their own: the constructor and
 * every method first read the static $ic and, when it is set, pass their arguments to that
 * Interceptable along with a constant specific to each method. The boolean methods return the
 * booleanValue of a non-null InterceptResult and false otherwise. With no interceptor installed,
 * the host therefore reports every listener registration, activity result and key event as not
 * handled. The void methods only forward their arguments and do nothing locally.
 */
package app.bridge;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

import app.swan.host.ui.HalfScreenHost;

public class ActivityEventCallbacks implements HalfScreenHost {
    // Set by the Titan runtime; when present, calls are handed to it first.
    public static Interceptable $ic;
    /**
     * Instance slot declared for the Titan runtime; transient keeps it out of Java serialization,
     * and nothing in this class reads or writes it.
     */
    public transient FieldHolder $fh;

    public ActivityEventCallbacks() {
        // Copying $ic into a local means the null check and the calls that follow all use the same
        // interceptor, even if the static field changes in between.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // Only when bit 1 of the flag filled in by invokeUnInit is set does the runtime get
            // this object as thisArg and run invokeInitBody. With flag 0, or with no interceptor,
            // the constructor does nothing more.
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    @Override
    public void openHalfScreen(Activity activity, String id, JSONObject obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLL(1048576, this, activity, id, obj);
        }
    }

    @Override
    public boolean registerUiListener(UiStateListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null InterceptResult means the interceptor gave no answer, so the call falls
            // through to the false default below, exactly as when $ic is null.
            InterceptResult result = interceptable.invokeL(1048577, this, listener);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public boolean registerAnimationListener(AnimationListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, listener);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public boolean unregisterUiListener(UiStateListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048579, this, listener);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public boolean unregisterAnimationListener(AnimationListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048580, this, listener);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIIL(1048581, this, requestCode, resultCode, data);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Returning false when nothing answers lets the key event carry on to whatever else
            // handles it.
            InterceptResult result = interceptable.invokeIL(1048582, this, keyCode, event);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The arrays are passed by reference, so whatever handles the call sees the same
            // permission and grant arrays the caller holds.
            interceptable.invokeILL(1048583, this, requestCode, permissions, grantResults);
        }
    }

}
