/*
 * Bridges an RxJava Consumer to sending a WeChat message through ShareManager, using the manager
 * given at construction for every accepted value. Both the constructor and accept first consult
 * the Titan hook $ic, which can take over the call and skip the normal body.
 */
package app.share;

import com.baidu.kc.share.ShareManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Adapts a ShareManager to the Consumer callback: each accepted message is passed to
 * ShareManager.shareWxMessage with the stored manager.
 */
public final class WxMessageHandler
implements Consumer {
    // Titan hotfix hook; null while no patch is loaded.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ShareManager shareManager;

    public WxMessageHandler(ShareManager shareManager2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{shareManager2};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Reached only when the hook is absent or leaves the body to run; on the other path
        // shareManager is not assigned here.
        this.shareManager = shareManager2;
    }

    @Override
    public final void accept(Object object) {
        Interceptable interceptable = $ic;
        // A non-null result means the patch handled the call, so nothing is shared by this method.
        if (interceptable != null && interceptable.invokeL(1048576, this, object) != null) {
            return;
        }
        // The cast throws ClassCastException for any emitted value that is not a WXMediaMessage.
        ShareManager.shareWxMessage(this.shareManager, (WXMediaMessage)object);
    }
}
