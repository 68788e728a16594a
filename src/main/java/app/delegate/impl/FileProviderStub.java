/*
 * Implements FileProvider2 so that every path query, whether the root directory, a file within a
 * directory, a directory chosen by name and flag, or the cache, temp and data directory strings,
 * comes only from the static $ic interceptor, each under its own id. Without an interceptor, or
 * when it returns null, Files and Strings come back null and isFileValid reports false, so callers
 * must guard against null paths before building on them. The methods with arguments pick an invoke
 * variant matching their parameter types: two objects, an object and a boolean, or one object.
 */
package app.delegate.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.bridge.contract.FileProvider2;
import app.platform.mini.core.storage.file.request.StorageRequest;

import java.io.File;

public class FileProviderStub implements FileProvider2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public File getRootDir() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (File) invokeV.objValue;
        }
        return null;
    }

    @Override
    public File getFileInDir(String dirName, String fileName) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048577, this, dirName, fileName)) != null) {
            return (File) invokeLL.objValue;
        }
        // No File is created or checked on disk; dirName and fileName reach only the interceptor.
        return null;
    }

    @Override
    public File getDirForMode(String name, boolean flag) {
        InterceptResult invokeLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLZ = interceptable.invokeLZ(1048578, this, name, flag)) != null) {
            return (File) invokeLZ.objValue;
        }
        return null;
    }

    @Override
    public boolean isFileValid(StorageRequest storageRequest) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048579, this, storageRequest)) != null) {
            return invokeL.booleanValue;
        }
        // Every StorageRequest counts as invalid unless the interceptor says otherwise, so
        // validation fails rather than passes by default.
        return false;
    }

    @Override
    public String getCacheDir() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // These three directories come back as String paths, while the first three methods return
        // File objects, so a caller mixing them must convert.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
            return (String) invokeV.objValue;
        }
        return null;
    }

    @Override
    public String getTempDir() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return (String) invokeV.objValue;
        }
        return null;
    }

    @Override
    public String getDataDir() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
            return (String) invokeV.objValue;
        }
        return null;
    }

    public FileProviderStub() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag & 1;
            if (i != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
