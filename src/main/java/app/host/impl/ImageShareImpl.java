/*
 * Completes the upload calls that take an UploadCallback at once with a success result, without
 * reading the bitmap, files, tag or parameter map. Those three methods route to notifySuccess,
 * which builds a JSON object with a single result field and passes its string form to the
 * callback. uploadImage does nothing locally, and isUploading is false. Each public method, and
 * notifySuccess itself, first offers the call to the static $ic interceptor, and a non-null return
 * skips the local body.
 */
package app.host.impl;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.host.api.ImageUploader;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageShareImpl implements ImageUploader {
    // Titan hotfix hook; when set, calls are routed through it first.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ImageShareImpl() {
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

    @Override
    public void uploadImage(Context context, String s, String s1, String s2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(1048576, this, context, s, s1, s2) == null) {
            return;
        }
    }


    @Override
    public void uploadBitmaps(Bitmap bitmap, HashMap<String, String> hashMap, File[] files, UploadCallback uploadCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(1048577, this, bitmap, hashMap, files, uploadCallback) == null) {
            // The callback runs synchronously, before uploadBitmaps returns.
            notifySuccess(uploadCallback);
        }
    }

    @Override
    public void uploadFile(HashMap<String, String> hashMap, File file, UploadCallback uploadCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, hashMap, file, uploadCallback) == null) {
            notifySuccess(uploadCallback);
        }
    }

    @Override
    public void uploadFileWithTag(HashMap<String, String> hashMap, File file, UploadCallback uploadCallback, String s) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(1048579, this, hashMap, file, uploadCallback, s) == null) {
            notifySuccess(uploadCallback);
        }
    }

    private void notifySuccess(UploadCallback cb) {
        Interceptable interceptable = $ic;
        // Even when the calling upload method's own interception returned null, this helper asks
        // $ic again under its own id before building the result.
        if (interceptable == null || interceptable.invokeL(65537, this, cb) == null) {
            JSONObject result = new JSONObject();
            try {
                // The callback receives the string {"result":"success"}. If a JSONException is
                // thrown, it is caught and printed, and the callback is not called.
                result.put("result", "success");
                cb.onResult(result.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isUploading() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // False locally because every local upload path finishes within the call itself, so
        // nothing is ever left in progress.
        return false;
    }
}
