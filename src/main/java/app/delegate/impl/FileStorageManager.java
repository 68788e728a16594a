/*
 * Implements FileCacheManager entirely through the static Titan Interceptable $ic. Each method
 * reads $ic and, when it is set, forwards the call with its own integer id and its arguments. If
 * the InterceptResult is non-null, the method returns its objValue. With $ic null or a null
 * result, the void methods do nothing, listFiles returns an empty array and the other getters
 * return null. No instance state is kept, so calls need no particular order.
 */
package app.delegate.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.bridge.contract.FileCacheManager;
import app.platform.mini.core.storage.DirectoryInfo;

import java.io.File;

public class FileStorageManager implements FileCacheManager {
    /**
     * Static, so it is shared by every instance and read fresh at the start of each method and the
     * constructor; leaving it null makes each method fall back to its default.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Asks $ic through invokeUnInit with a fresh InitContext. Only if bit 0 of the returned flag
     * is set does it store this in the context and call invokeInitBody, with both calls using id
     * 65536.
     */
    public FileStorageManager() {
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

    @Override // app.bridge.contract.FileCacheManager
    public void trimCache() {
        Interceptable interceptable = $ic;
        // Whether the interceptor returns a result or null, the method ends here with no effect of
        // its own; id 1048582 differs from every other method's id in this class.
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            return;
        }
    }

    @Override // app.bridge.contract.FileCacheManager
    public void release() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            return;
        }
    }

    @Override // app.bridge.contract.FileCacheManager
    public void prepareCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            return;
        }
    }

    @Override // app.bridge.contract.FileCacheManager
    public DirectoryInfo getStorageConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                // The cast throws ClassCastException if objValue is not a DirectoryInfo; a null
                // objValue is returned as null.
                return (DirectoryInfo) invokeV.objValue;
            }
        }
        return null;
    }

    @Override // app.bridge.contract.FileCacheManager
    public File[] listFiles() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (File[]) invokeV.objValue;
            }
        }
        // In the fallback case it returns a zero-length array rather than null, so a caller can
        // loop over it without a null check.
        return new File[0];
    }

    @Override // app.bridge.contract.FileCacheManager
    public String getFileByName(String name) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, name);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        return null;
    }

    @Override // app.bridge.contract.FileCacheManager
    public String resolvePath(String name) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048579, this, name);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        return null;
    }

    @Override // app.bridge.contract.FileCacheManager
    public String getRootPath() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048580, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return null;
    }

    @Override // app.bridge.contract.FileCacheManager
    public void clearCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            return;
        }
    }
}
