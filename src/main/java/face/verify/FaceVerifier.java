/*
 * Process-wide entry point that starts face verification, face comparison and video recording
 * sessions. getInstance lazily creates one shared instance under the class lock, while
 * peekInstance only reads it. Each start method runs under the instance lock and checks, in order,
 * that the plugin store exists, that it has an application context, and that consent is granted.
 * Any failure posts an error code to the caller's callback on the UI thread and returns false or
 * null. startVerify and startCompare share the single verifyTask slot, and startRecord uses
 * recordTask.
 */
package face.verify;

import android.app.Activity;
import android.content.Context;
import android.view.SurfaceHolder;

import com.baidu.sofire.ac.FaceCompareInfo;
import com.baidu.sofire.ac.FaceProcessCallback;
import com.baidu.sofire.ac.FaceVerifyInfo;
import com.baidu.sofire.ac.IVideoRecordProcess;
import com.baidu.sofire.ac.RecordCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import device.info.Consent;
import plugin.loader.PluginStore;

public final class FaceVerifier {

    public static Interceptable $ic;

    /**
     * Shared singleton, read and written only inside synchronized(FaceVerifier.class) blocks.
     */
    public static FaceVerifier instance;

    public static String tag;

    public transient FieldHolder $fh;

    /**
     * Filled by startVerify or startCompare. While it is non-null, every further verify or compare
     * call is refused with -1.
     */
    public FaceVerifyTask verifyTask;

    /**
     * Filled by startRecord. While it is non-null, every further startRecord call is refused with
     * -1 and returns null.
     */
    public FaceRecordTask recordTask;

    public Context context;

    public static FaceVerifier getInstance(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, context)) != null) {
            return (FaceVerifier) invokeL.objValue;
        }
        synchronized (FaceVerifier.class) {
            // A null context never creates the instance; it returns whatever already exists,
            // possibly null. The first caller must therefore pass a real context.
            if (context == null) {
                return instance;
            }
            // Only the first non-null context is kept; contexts passed on later calls are ignored.
            if (instance == null) {
                instance = new FaceVerifier(context);
            }
            return instance;
        }
    }

    public static FaceVerifier peekInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65537, null)) != null) {
            return (FaceVerifier) invokeV.objValue;
        }
        synchronized (FaceVerifier.class) {
            return instance;
        }
    }

    public FaceVerifier(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.context = context;
    }

    public final boolean startVerify(Activity activity, SurfaceHolder surfaceHolder, FaceProcessCallback faceProcessCallback, int i, FaceVerifyInfo faceVerifyInfo, boolean z) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048578, this, new Object[]{activity, surfaceHolder, faceProcessCallback, Integer.valueOf(i), faceVerifyInfo, Boolean.valueOf(z)})) != null) {
            return invokeCommon.booleanValue;
        }
        synchronized (this) {
            // Codes produced here: -13 when the plugin store or its application context is
            // missing, -14 when consent is not granted, and -1 when the task slot is already
            // taken.
            if (PluginStore.peekInstance() == null) {
                reportError(activity, faceProcessCallback, -13);
                return false;
            }
            if (PluginStore.appContext == null) {
                reportError(activity, faceProcessCallback, -13);
                return false;
            }
            if (Consent.isConsentGranted(PluginStore.appContext)) {
                if (this.verifyTask != null) {
                    reportError(activity, faceProcessCallback, -1);
                    return false;
                }
                // The argument after the info object is 1 here and 2 in startCompare; apart from
                // the info type, that is the only difference in how the two build their task.
                this.verifyTask = new FaceVerifyTask(this, activity, surfaceHolder, faceProcessCallback, i, faceVerifyInfo, 1, z);
                // The slot is assigned before start and under the lock, so a caller waiting on the
                // lock sees it occupied.
                this.verifyTask.start();
                return true;
            }
            reportError(activity, faceProcessCallback, -14);
            return false;
        }
    }

    public final boolean startCompare(Activity activity, SurfaceHolder surfaceHolder, FaceProcessCallback faceProcessCallback, int i, FaceCompareInfo faceCompareInfo, boolean z) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048577, this, new Object[]{activity, surfaceHolder, faceProcessCallback, Integer.valueOf(i), faceCompareInfo, Boolean.valueOf(z)})) != null) {
            return invokeCommon.booleanValue;
        }
        synchronized (this) {
            if (PluginStore.peekInstance() == null) {
                reportError(activity, faceProcessCallback, -13);
                return false;
            }
            if (PluginStore.appContext == null) {
                reportError(activity, faceProcessCallback, -13);
                return false;
            }
            if (Consent.isConsentGranted(PluginStore.appContext)) {
                if (this.verifyTask != null) {
                    reportError(activity, faceProcessCallback, -1);
                    return false;
                }
                this.verifyTask = new FaceVerifyTask(this, activity, surfaceHolder, faceProcessCallback, i, faceCompareInfo, 2, z);
                this.verifyTask.start();
                return true;
            }
            reportError(activity, faceProcessCallback, -14);
            return false;
        }
    }

    private void reportError(Activity activity, FaceProcessCallback faceProcessCallback, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(65539, this, activity, faceProcessCallback, i) == null) {
            // The error is delivered later on the activity's UI thread, so the callback fires
            // after the start method has already returned. With a null activity or callback
            // nothing is reported at all.
            if (activity != null && faceProcessCallback != null) {
                activity.runOnUiThread(new FaceErrorNotifier(this, faceProcessCallback, i));
            }
        }
    }

    private void reportRecordError(Activity activity, RecordCallback recordCallback, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(65540, this, activity, recordCallback, i) == null) {
            if (activity != null && recordCallback != null) {
                activity.runOnUiThread(new RecordErrorNotifier(this, recordCallback, i));
            }
        }
    }

    /**
     * Unlike the other two start methods, the record task is only created and returned, not
     * started. The caller drives it through the returned IVideoRecordProcess, which FaceRecordTask
     * must implement for this return to compile.
     */
    public final IVideoRecordProcess startRecord(Activity activity, SurfaceHolder surfaceHolder, RecordCallback recordCallback, int i) {
        InterceptResult invokeLLLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLLI = interceptable.invokeLLLI(1048576, this, activity, surfaceHolder, recordCallback, i)) != null) {
            return (IVideoRecordProcess) invokeLLLI.objValue;
        }
        synchronized (this) {
            if (PluginStore.peekInstance() == null) {
                reportRecordError(activity, recordCallback, -13);
                return null;
            }
            if (PluginStore.appContext == null) {
                reportRecordError(activity, recordCallback, -13);
                return null;
            }
            if (Consent.isConsentGranted(PluginStore.appContext)) {
                if (this.recordTask != null) {
                    reportRecordError(activity, recordCallback, -1);
                    return null;
                }
                this.recordTask = new FaceRecordTask(this, activity, surfaceHolder, recordCallback, i);
                return this.recordTask;
            }
            reportRecordError(activity, recordCallback, -14);
            return null;
        }
    }
}
