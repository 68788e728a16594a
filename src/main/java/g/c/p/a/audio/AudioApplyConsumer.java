/*
 * Success callback for an audio apply request. It keeps the AudioUploadPresenter and a string
 * captured at construction. On accept it passes both, with the value cast to AudioApplyV1, to the
 * presenter's static handleApplyResult. A non-null result from the static $ic interceptor replaces
 * that call.
 */
package g.c.p.a.audio;

import com.baidu.kc.network.AudioApplyV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class AudioApplyConsumer implements g_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AudioUploadPresenter owner;
    /**
     * The string given at construction, passed back unchanged to handleApplyResult alongside the
     * response.
     */
    public String applyToken;

    public AudioApplyConsumer(AudioUploadPresenter audioUploadPresenter, String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{audioUploadPresenter, str};
            interceptable.invokeUnInit(65536, newInitContext);
            // With the lowest flag bit set, the intercepted init body runs instead, and the return
            // leaves both fields unassigned.
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.owner = audioUploadPresenter;
        this.applyToken = str;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // A value of any other type makes the cast throw ClassCastException before
            // handleApplyResult is reached.
            AudioUploadPresenter.handleApplyResult(this.owner, this.applyToken, (AudioApplyV1) obj);
        }
    }
}
