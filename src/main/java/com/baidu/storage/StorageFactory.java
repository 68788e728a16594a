/*
 * Storage factory tied to one relative root, mDir. getFile and getFolder put mDir in front of the
 * requested sub-path and then let checkDir turn it into a directory under the app internal path,
 * created when asked. getFile returns a File for a name inside that directory, and getFolder
 * returns the directory itself. Both return null when the directory is missing and may not, or
 * cannot, be created. Neither checks that the returned file exists.
 */
package com.baidu.storage;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;

/**
 * @ClassName: StorageFactory
 * @Description: 文件存储管理接口
 */
public class StorageFactory extends StorageBaseFactory {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Root directory relative to the app internal path. When it is null or empty, sub-paths are
     * used without a prefix.
     */
    public String mDir;

    /**
     * @param dir 存放文件的相对路径
     */
    public StorageFactory(String dir) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = dir;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // 补丁接管构造时直接返回
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Set only when the interceptor does not take over construction.
        mDir = dir;
    }

    /**
     * 获得存储FILE的接口
     *
     * @param dir1   文件的二级路径
     * @param name   文件名
     * @param create 目录不存在则创建
     * @param useSD  未使用
     * @return 目标FIle, null表示name为空或目录不可用。
     */
    public File getFile(String dir1, String name, boolean create, boolean useSD) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048576, this, new Object[]{dir1, name, Boolean.valueOf(create), Boolean.valueOf(useSD)})) != null) {
            return (File) invokeCommon.objValue;
        }
        // Only a null name is rejected here. An empty name gives a File naming the directory
        // itself.
        if (name == null) {
            return null;
        }
        if (!TextUtils.isEmpty(mDir)) {
            // For example, mDir "cache" and dir1 "img" become "cache/img", which checkDir turns
            // into the internal path followed by "cache/img/".
            dir1 = mDir + '/' + dir1;
        }
        String path = checkDir(dir1, create, useSD);
        if (path != null) {
            // checkDir returns a path ending with '/', so the name is joined to it directly.
            return new File(path + name);
        }
        return null;
    }

    public File getFolder(String name, boolean create, boolean useSD) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048577, this, new Object[]{name, Boolean.valueOf(create), Boolean.valueOf(useSD)})) != null) {
            return (File) invokeCommon.objValue;
        }
        if (!TextUtils.isEmpty(mDir)) {
            // Prefixed the same way as in getFile. The returned File names the directory, which is
            // created only when create is true.
            name = mDir + '/' + name;
        }
        String path = checkDir(name, create, useSD);
        if (path == null) {
            return null;
        }
        return new File(path);
    }
}
