/*
 * Wraps a LemmaItemModel as a VoidCallback, so calling call reports a lemma click through
 * LemmaItemModel.reportLemmaClick with the stored model. The constructor and call both give the
 * static Titan interceptable the first chance to act. They run the plain code only when it is null
 * or does not handle the call.
 */
package app.home.feed.video;

import app.common.callback.VoidCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class VideoHolderCaller implements VoidCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Holds the LemmaItemModel given to the constructor; call passes it unchanged to
     * reportLemmaClick.
     */
    public LemmaItemModel videoHolderCallback;

    public VideoHolderCaller(LemmaItemModel lemmaItemModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A Titan patch may take over construction.
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            newInitContext.initArgs = objArr;
            objArr[0] = lemmaItemModel;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // When flag bit 1 is set, the patch executes the constructor body and the early return
            // leaves the field unassigned here.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.videoHolderCallback = lemmaItemModel;
    }

    @Override
    public final void call() {
        Interceptable interceptable = $ic;
        // Runs only when no Titan patch handled the call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            LemmaItemModel.reportLemmaClick(this.videoHolderCallback);
        }
    }
}
