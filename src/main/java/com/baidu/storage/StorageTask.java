/*
 * Async task that runs one StorageFile operation through a StorageWorker in the background and
 * reports the outcome to the file's onResponse. StorageManager sets the tag, queue, priority and
 * key before calling execute. On completion, onPostExecute reports the returned file's isSuccess.
 * On cancel, the running worker is cancelled and onPreCancel reports false.
 */
package com.baidu.storage;

import com.baidu.asyncTask.CommonAsyncTask;
import com.baidu.storage.opertion.StorageFile;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.security.InvalidParameterException;

/**
 * @ClassName: StorageTask
 * @Description: 文件存储异步任务
 */
public class StorageTask extends CommonAsyncTask<StorageFile, Integer, StorageFile> {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public StorageFactory mFactory = null;
    /**
     * volatile because doInBackground creates it on the worker thread while cancel may read it
     * from another thread. It stays null until background work starts.
     */
    public volatile StorageWorker mWorker = null;
    public StorageFile mStorageFile = null;

    public StorageTask(StorageFactory factory, StorageFile storageFile) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = factory;
            args[1] = storageFile;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // 补丁接管构造时直接返回
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // A null factory or file fails at once, so the other methods can use both without
        // checking.
        if (factory == null || storageFile == null) {
            throw new InvalidParameterException("StorageTask parameter null");
        }
        this.mFactory = factory;
        this.mStorageFile = storageFile;
    }

    @Override // com.baidu.asyncTask.CommonAsyncTask
    public StorageFile doInBackground(StorageFile... params) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, (Object[]) params)) != null) {
            return (StorageFile) invokeL.objValue;
        }
        // The params are ignored, and so is the worker's return value. Success is read back from
        // the file with isSuccess in onPostExecute.
        this.mWorker = new StorageWorker(this.mFactory, this.mStorageFile);
        this.mWorker.execute();
        return this.mStorageFile;
    }

    @Override // com.baidu.asyncTask.CommonAsyncTask
    public void onPreCancel() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            super.onPreCancel();
            this.mStorageFile.onResponse(false);
        }
    }

    @Override // com.baidu.asyncTask.CommonAsyncTask
    public void cancel() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            super.cancel();
            // If cancel comes before doInBackground has created the worker, only the base task is
            // cancelled.
            if (this.mWorker != null) {
                this.mWorker.cancel();
            }
        }
    }

    @Override // com.baidu.asyncTask.CommonAsyncTask
    public void onPostExecute(StorageFile result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, (Object) result) == null) {
            super.onPostExecute(result);
            // doInBackground returns mStorageFile itself, so this reports that file's own success
            // state. A null result is reported as failure.
            if (result != null) {
                this.mStorageFile.onResponse(result.isSuccess());
            } else {
                this.mStorageFile.onResponse(false);
            }
        }
    }
}
