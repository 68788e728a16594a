/*
 * Orders File objects for sorting: nulls first, plain files before directories, otherwise by path
 * through BdCompare. The raw Comparator entry point casts both arguments to File and delegates to
 * the typed overload.
 */
package com.baidu.browser.core.data;

import com.baidu.browser.core.util.BdCompare;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;
import java.util.Comparator;

public class BdFileComparator implements Comparator {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;

    /**
     * Throws ClassCastException if either argument is not a File, since both are cast before
     * delegating.
     */
    @Override
    public int compare(Object object1, Object object2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048577, this, object1, object2);
            if (result != null) {
                return result.intValue;
            }
        }
        return compare((File) object1, (File) object2);
    }

    public BdFileComparator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }

    public int compare(File object1, File object2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, object1, object2);
            if (result != null) {
                return result.intValue;
            }
        }
        // A null first argument sorts first even when both are null, so compare(null, null) gives
        // -1 rather than 0.
        if (object1 == null) {
            return -1;
        }
        if (object2 == null) {
            return 1;
        }
        // Example: a directory against a file gives 1, so files sort ahead of directories; two
        // files or two directories fall through to the path comparison.
        if (object1.isDirectory() && object2.isFile()) {
            return 1;
        }
        if (object1.isFile() && object2.isDirectory()) {
            return -1;
        }
        return BdCompare.compare(object1.getPath(), object2.getPath());
    }
}
