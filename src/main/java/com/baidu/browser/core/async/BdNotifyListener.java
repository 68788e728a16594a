/*
 * Callback base for asynchronous work: onPreExecute can fire at construction, then onProgress, and
 * finally onSucceed or onError, both of which end in onPostExecute. The base hooks have no body of
 * their own beyond offering the call to the static interceptor $ic, so subclasses override them to
 * react. mErrorMsg carries an error text that is set and read through its final accessors.
 */
package com.baidu.browser.core.async;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BdNotifyListener<T> {
    public static Interceptable $ic;
    /**
     * Null until setErrorMsg is called; onError does not set it.
     */
    public String mErrorMsg;
    public transient FieldHolder $fh;

    public BdNotifyListener() {
        // The no-argument form behaves like BdNotifyListener(true), so onPreExecute runs during
        // construction.
        initDefault();
    }

    public BdNotifyListener(boolean preExecute) {
        initWithPreExecute(preExecute);
    }

    public void onSucceed(T t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, t) == null) {
            // An override of onSucceed or onError that skips the super call also skips
            // onPostExecute.
            onPostExecute();
        }
    }

    public void onError(Object error) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, error) == null) {
            onPostExecute();
        }
    }

    public final String getErrorMsg() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (String) invokeV.objValue;
        }
        return this.mErrorMsg;
    }

    public final void setErrorMsg(String errorMsg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, errorMsg) == null) {
            this.mErrorMsg = errorMsg;
        }
    }

    public void onPostExecute() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048578, this);
        }
    }

    public void onPreExecute() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048579, this);
        }
    }

    public void onProgress(Object progress) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048580, this, progress);
        }
    }

    private void initDefault() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                // When the interceptor takes over, it supplies the preExecute flag through
                // callArgs[0] instead of the default true.
                initWithPreExecute(((Boolean) newInitContext.callArgs[0]).booleanValue());
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        initWithPreExecute(true);
    }

    private void initWithPreExecute(boolean preExecute) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{Boolean.valueOf(preExecute)};
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        // onPreExecute runs inside the constructor, before a subclass's field initializers and
        // constructor body, so an override must not depend on subclass fields being set.
        if (preExecute) {
            onPreExecute();
        }
    }
}
