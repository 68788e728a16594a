/*
 * An abstract base for a manager of androidx Loader instances keyed by an int id, reporting
 * through LoaderCallbacks. Subclasses supply the loader operations. The concrete members here
 * first let the hot-fix interceptor in $ic handle the call. setDebug writes the static debug field
 * of LoaderManagerImpl.
 */
package app.compat.activity;

import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import androidx.loader.content.Loader;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderManager2 {
    // Titan热修复拦截入口
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * If the interceptor sets the low bit of the flag, it takes over initialization with this as
     * the target.
     */
    public LoaderManager2() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * D ties one callback's loader type to the data delivered in onLoadFinished.
     */
    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);
        void onLoadFinished(Loader<D> loader, D data);
        void onLoaderReset(Loader<D> loader);
    }

    public static void setDebug(boolean enabled) {
        Interceptable interceptable = $ic;
        // With no handling interceptor, the value goes straight to LoaderManagerImpl.debug. That
        // is a static field, so it is not per manager instance.
        if (interceptable == null || interceptable.invokeZ(65537, null, enabled) == null) {
            LoaderManagerImpl.debug = enabled;
            return;
        }
    }

    /**
     * 初始化
     */
    public abstract <D> Loader<D> initLoader(int id, Bundle args,
                                                     LoaderCallbacks<D> callback);

    /**
     * 重新执行
     */
    public abstract <D> Loader<D> restartLoader(int id, Bundle args,
                                                        LoaderCallbacks<D> callback);

    /**
     * 销毁
     */
    public abstract void destroyLoader(int id);

    /**
     * 获取一个已被注册的loader实例
     */
    public abstract <D> Loader<D> getLoader(int id);

    /**
     * 输出此Loader管理器的状态
     */
    public abstract void dump(String prefix, FileDescriptor fd,
                              PrintWriter writer, String[] args);

    /**
     * Returns false unless $ic returns a non-null result, in which case that result's booleanValue
     * is used. Subclasses may override it to report real loader state.
     */
    public boolean hasRunningLoaders() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }
}
