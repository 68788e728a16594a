/*
 * Base for a unit of work that produces a T from execute, which may throw any Throwable, and can
 * report progress while it runs. Subclasses call updateProgress from inside execute, and the value
 * goes straight to the registered ProgressChangedListener on the calling thread. Each method first
 * offers its call to the static interceptor $ic and skips its own body when that returns a
 * non-null result.
 */
package com.baidu.browser.core.async;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class BdExecutable<T> {
    public static Interceptable $ic;
    /**
     * Holds at most one listener; setting a new one replaces the old, and setting null stops
     * delivery.
     */
    public ProgressChangedListener mOnProgressChangedListener;
    public transient FieldHolder $fh;

    public interface ProgressChangedListener {
        void onProgressChanged(Object progress);
    }

    public abstract T execute() throws Throwable;

    public BdExecutable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public final void updateProgress(Object progress) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, progress) == null) {
            ProgressChangedListener progressChangedListener = this.mOnProgressChangedListener;
            // Progress reported while no listener is registered is dropped, not queued.
            if (progressChangedListener != null) {
                progressChangedListener.onProgressChanged(progress);
            }
        }
    }

    public final void setOnProgressChangedListener(ProgressChangedListener progressChangedListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, progressChangedListener) == null) {
            this.mOnProgressChangedListener = progressChangedListener;
        }
    }
}
