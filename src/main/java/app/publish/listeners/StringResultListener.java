/*
 * Holds one String fixed at construction. When its method a receives an i0 value, it passes the
 * string and that value to the static PublishRepository.subscribeText, unless a Titan
 * Interceptable in the class-wide $ic takes over.
 */
package app.publish.listeners;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import h.a.a.c.i0;
import h.a.a.c.j0;

public final class StringResultListener implements j0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String text;

    public StringResultListener(String text) {
        // A Titan hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = text;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag 1 or 3 sends construction to invokeInitBody and returns before text is stored.
            // Flag 0 or 2 stores it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.text = text;
    }

    @Override
    public final void a(i0 emitter) {
        // Runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        // subscribeText runs only when $ic is null or when invokeL returns null for this instance
        // and the emitter argument.
        if (interceptable == null || interceptable.invokeL(1048576, this, emitter) == null) {
            PublishRepository.subscribeText(this.text, emitter);
            return;
        }
    }
}
