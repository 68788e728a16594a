/*
 * Holds display options for a video list, four on/off flags and three integer settings, and
 * carries them across process boundaries as a Parcelable. writeToParcel writes the fields in the
 * same order that VideoListUiConfig$ParcelCreator.createFromParcel reads them, so a new field must
 * go in at the same position in both. The static initializer decides whether CREATOR is built.
 * Each method defers to the static interceptor $ic when one is installed and returns a result.
 */
package com.baidu.eureka.page.play.pagervideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class VideoListUiConfig implements Parcelable {
    /**
     * Assigned once in the static block. It is null when the class interceptor takes over
     * initialization.
     */
    public static final Creator<VideoListUiConfig> CREATOR;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public boolean autoPlay;
    public boolean showAuthor;
    public boolean showPlayCount;
    public boolean showTitle;
    public int spanCount;
    public int marginLeft;
	public int marginTop;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        InterceptResult result = null;
        if (interceptable != null) {
            // The class interceptor storage may hand back its own Interceptable, which then
            // becomes $ic for every method of this class.
            result = interceptable.invokeClinit(-395866848,
                    "Lcom/baidu/eureka/page/play/pagervideo/VideoListUiConfig;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
            }
        }
        // result is tested for null first, because it stays null when no class interceptor is
        // installed.
        if (result != null && (result.flags & 1) != 0) {
            // The interceptor has taken over class initialization, so no creator is made here
            CREATOR = null;
            interceptable.invokePostClinit(-395866848,
                    "Lcom/baidu/eureka/page/play/pagervideo/VideoListUiConfig;");
        } else {
            CREATOR = new VideoListUiConfig$ParcelCreator();
        }
    }

    public VideoListUiConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeLI means the interceptor has handled the write, so nothing
        // is written here.
        if (interceptable != null && interceptable.invokeLI(1048577, this, dest, flags) != null) {
            return;
        }
        // Each boolean goes out as one byte. For example, showTitle true with the other three
        // false writes 1, 0, 0, 0.
        dest.writeByte(this.showTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showPlayCount ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showAuthor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoPlay ? (byte) 1 : (byte) 0);
        // The ints are written as marginLeft, marginTop, spanCount, which is not the order the
        // fields are declared in. The creator reads them in this same order.
        dest.writeInt(this.marginLeft);
        dest.writeInt(this.marginTop);
        dest.writeInt(this.spanCount);
    }

    @Override
    public int describeContents() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // 0 means the flattened object contains no special contents such as file descriptors.
        return 0;
    }
}
