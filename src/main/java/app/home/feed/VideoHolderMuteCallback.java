/*
 * Lets an AutoMutePlayer notify a SecondVideoHolder: onCallback stops that holder's player through
 * the static SecondVideoProvider.SecondVideoHolder.stopHolderPlayer. The holder is captured at
 * construction. Both the constructor and onCallback defer to the static Titan interceptable before
 * running their default code.
 */
package app.home.feed;

import com.baidu.baike.activity.home.feed.SecondVideoProvider;
import com.baidu.kc.library.bellenex.AutoMutePlayer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class VideoHolderMuteCallback implements AutoMutePlayer.Callback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The holder whose player is stopped; it is set only by the constructor and passed unchanged
     * to stopHolderPlayer.
     */
    public SecondVideoProvider.SecondVideoHolder videoHolder;

    public VideoHolderMuteCallback(SecondVideoProvider.SecondVideoHolder secondVideoHolder) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A Titan patch may take over construction.
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            newInitContext.initArgs = objArr;
            objArr[0] = secondVideoHolder;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // If flag bit 1 is set, the patch runs the constructor body in place of this code, so
            // videoHolder is not assigned here.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.videoHolder = secondVideoHolder;
    }

    /**
     * This is invoked by the AutoMutePlayer this object is registered with, and it acts on the
     * holder captured at construction rather than on any argument.
     */
    @Override
    public final void onCallback() {
        Interceptable interceptable = $ic;
        // Runs only when no Titan patch handled the call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            SecondVideoProvider.SecondVideoHolder.stopHolderPlayer(this.videoHolder);
        }
    }
}
