/*
 * Resolves storage directories under the app internal path held by StorageSetting, optionally
 * creating them, and reports whether external storage is mounted. Each method first offers its
 * call to the static interceptor $ic, and a non-null result from it is returned in place of the
 * normal body.
 */
package com.baidu.storage;

import android.os.Environment;
import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;

/**
 * @ClassName: StorageBaseFactory
 * @Description: 管理文件
 */
public abstract class StorageBaseFactory {

    /**
     * Static interceptor shared by all instances; while it is null, every method runs its own
     * body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public StorageBaseFactory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // 补丁接管构造时直接返回
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * 检查目录及相关属性
     *
     * @param dir    存放文件的目录,相对路径
     * @param create true: 目录不存在则创建
     * @param useSD  未使用
     * @return 目录存放文件的路径, 该路径包括dir的目录; 目录不可用时返回null
     */
    public String checkDir(String dir, boolean create, boolean useSD) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048576, this, new Object[]{dir, Boolean.valueOf(create), Boolean.valueOf(useSD)})) != null) {
            return (String) invokeCommon.objValue;
        }
        // The base path ends with '/' once StorageSetting.initializeComponent has set it, so dir
        // is appended directly. For example, base "/data/files/" and dir "img" give
        // "/data/files/img/". A null or empty dir returns the base path itself.
        String path = StorageSetting.getAppInternalPath();
        if (!TextUtils.isEmpty(dir)) {
            path = path + dir + '/';
        }
        File filedir = new File(path);
        // An existing directory is accepted as it is. A missing one gives null unless create is
        // true and mkdirs succeeds.
        if (!filedir.exists()) {
            if (!create) {
                return null;
            }
            if (!filedir.mkdirs()) {
                return null;
            }
        }
        return path;
    }

    public boolean checkSD() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns true only when Environment reports the "mounted" state.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? Environment.getExternalStorageState().equals("mounted") : invokeV.booleanValue;
    }
}
