/*
 * Wraps a single native object, identified by a long handle, and forwards each operation to a
 * matching native method together with that handle. The constructor creates the native object
 * through nativeNewObject and keeps its handle, and destroy hands the same handle to
 * nativeDestory. Each public method first offers the call to the static $ic hook. When the hook is
 * set and returns a non-null result, the native call is skipped, and getters return the hook's
 * value instead. Construction has to come first, since every other method reads nativeHandle.
 */
package com.baidu.ar.arplay.osg;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class AugmentedRealityComponent {
    /**
     * Static, so one hook serves every instance; while it is null, every method goes straight to
     * its native counterpart.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Handle passed as the first argument to every native call; it is assigned only in the
     * constructor and is never cleared by destroy.
     */
    public long nativeHandle;

    public native void nativeClearAssets(long nativeHandle);

    public native void nativeDestory(long nativeHandle);

    public native String nativeGetAssetJson(long nativeHandle);

    public native ArrayList<String> nativeGetTriggerList(long nativeHandle);

    public native void nativeLoadAssets(long nativeHandle, String strAssetsZip);

    public native long nativeNewObject();

    public native void nativePaintFace(long nativeHandle);

    public native void nativePaintingOff(long nativeHandle);

    public native void nativePaintingOn(long nativeHandle);

    public native void nativePauseAudio(long nativeHandle);

    public native void nativeRegisterAssetLoadingCallBack(long nativeHandle);

    public native void nativeRemoveAssetLoadingCallBack(long nativeHandle);

    public native void nativeResumeAudio(long nativeHandle);

    public native void nativeSetAssetAttributes(long nativeHandle, String assetName, String attributes);

    public native void nativeSetData(long nativeHandle, long nativePtr);

    public native void nativeSetRenderMirroring(long nativeHandle, int mirrorMode);

    public native void nativeSetRenderingFrameBuffer(long nativeHandle, int width, int height, long textureid, int colorFormat, int minOrMagFilter);

    public native void nativeSetRotation(long nativeHandle, int rotateMode);

    public native void nativeStartupRendering(long nativeHandle);

    public AugmentedRealityComponent() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // Id 65536 identifies the constructor to the hook; the hook fills newInitContext.flag
            // to say how construction should proceed.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 of the flag means the hook supplies the whole constructor body, so the return
            // skips nativeNewObject and this instance gets no handle from here.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.nativeHandle = -1;
        // Replaces the -1 placeholder with the handle of a freshly created native object.
        this.nativeHandle = nativeNewObject();
    }

    public void destroy() {
        Interceptable interceptable = $ic;
        // Pattern shared by the void methods: the native call runs when there is no hook or the
        // hook returns null. Any non-null InterceptResult means the hook handled the call. Each
        // method uses its own id, counting up from 1048576.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            nativeDestory(this.nativeHandle);
        }
    }

    /**
     * The angle is forwarded unchanged as the native rotateMode argument.
     */
    public void setRotation(int angle) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048577, this, angle) == null) {
            nativeSetRotation(this.nativeHandle, angle);
        }
    }

    public void setRenderingFrameBuffer(int width, int height, long textureId, int colorFormat, int minFilter) {
        Interceptable interceptable = $ic;
        // invokeCommon takes a generic array, so the five primitives are boxed in parameter order
        // before the hook sees them.
        if (interceptable == null || interceptable.invokeCommon(1048578, this, new Object[]{Integer.valueOf(width), Integer.valueOf(height), Long.valueOf(textureId), Integer.valueOf(colorFormat), Integer.valueOf(minFilter)}) == null) {
            nativeSetRenderingFrameBuffer(this.nativeHandle, width, height, textureId, colorFormat, minFilter);
        }
    }

    /**
     * Passes a second native pointer alongside this object's own handle; no check is made on
     * either value here.
     */
    public void setData(long nativePtr) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048579, this, nativePtr) == null) {
            nativeSetData(this.nativeHandle, nativePtr);
        }
    }

    /**
     * The string is forwarded unchanged, including null.
     */
    public void loadAssets(String strAssetsZip) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, strAssetsZip) == null) {
            nativeLoadAssets(this.nativeHandle, strAssetsZip);
        }
    }

    public void setAssetAttributes(String assetName, String attributes) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048581, this, assetName, attributes) == null) {
            nativeSetAssetAttributes(this.nativeHandle, assetName, attributes);
        }
    }

    public void pauseAudio() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            nativePauseAudio(this.nativeHandle);
        }
    }

    /**
     * mirrorMode is passed through without range checking.
     */
    public void setRenderMirroring(int mirrorMode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048583, this, mirrorMode) == null) {
            nativeSetRenderMirroring(this.nativeHandle, mirrorMode);
        }
    }

    public String getAssetJson() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Getter variant: a non-null result's objValue is cast to String and returned in place of
        // the native value. A null result falls through to nativeGetAssetJson.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048584, this)) != null) {
            return (String) invokeV.objValue;
        }
        return nativeGetAssetJson(this.nativeHandle);
    }

    public void resumeAudio() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            nativeResumeAudio(this.nativeHandle);
        }
    }

    /**
     * Registration and removal are separate native calls; nothing here tracks whether a callback
     * is currently registered.
     */
    public void registerAssetLoadingCallBack() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048586, this) == null) {
            nativeRegisterAssetLoadingCallBack(this.nativeHandle);
        }
    }

    public void removeAssetLoadingCallBack() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048587, this) == null) {
            nativeRemoveAssetLoadingCallBack(this.nativeHandle);
        }
    }

    /**
     * Final, so subclasses cannot override it, though the hook can still substitute
     * invokeV.longValue for the stored handle.
     */
    public final long getNativeHandle() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048588, this)) != null) {
            return invokeV.longValue;
        }
        return this.nativeHandle;
    }

    public List<String> getTriggerList() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048589, this)) != null) {
            // Raw List cast of the hook's objValue; the native path returns an ArrayList, which
            // satisfies the same declared List return type.
            return (List) invokeV.objValue;
        }
        return nativeGetTriggerList(this.nativeHandle);
    }

    /**
     * Forwards to nativeStartupRendering with the stored handle.
     */
    public void startupRendering() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048590, this) == null) {
            nativeStartupRendering(this.nativeHandle);
        }
    }

    /**
     * paintingOn and paintingOff are independent native calls; no on/off state is kept on the Java
     * side.
     */
    public void paintingOn() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048591, this) == null) {
            nativePaintingOn(this.nativeHandle);
        }
    }

    public void paintingOff() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048592, this) == null) {
            nativePaintingOff(this.nativeHandle);
        }
    }

    /**
     * Forwards to nativePaintFace with the stored handle; like the other void methods, it returns
     * nothing to the caller.
     */
    public void paintFace() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048593, this) == null) {
            nativePaintFace(this.nativeHandle);
        }
    }

    /**
     * Forwards to nativeClearAssets; it does not destroy the native object, which stays reachable
     * through nativeHandle for later loadAssets calls.
     */
    public void clearAssets() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048594, this) == null) {
            nativeClearAssets(this.nativeHandle);
        }
    }
}
