/*
 * Makes OptionsRequest.OptionsBuilder report each build to OssClientProvider.getClient().onBuild
 * with url.toString() and the builder, then return the superclass result. When present, the $ic
 * interceptor may take over construction through interceptInit and the private constructor, or
 * supply the OptionsRequest from build().
 */
package net.rentarex.tracked;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.oss.client.OssClientProvider;
import net.jalvovia.methods.OptionsRequest;
import app.http.HttpManager;

public class TrackedOptionsBuilder extends OptionsRequest.OptionsBuilder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public TrackedOptionsBuilder(HttpManager client) {
        // interceptInit is called inside this(...) so the interceptor is asked before the
        // superclass constructor runs.
        this(client, interceptInit(client));
    }

    private TrackedOptionsBuilder(HttpManager client, InitContext context) {
        // callArgs[0] from a taken-over context replaces client, which lets the interceptor
        // substitute the manager.
        super(context != null ? (HttpManager) context.callArgs[0] : client);
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65536, context);
        }
    }

    // Lets the hotfix runtime take over construction; null when it doesn't
    private static InitContext interceptInit(HttpManager client) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = client;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    @Override
    public OptionsRequest build() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (OptionsRequest) invokeV.objValue;
        }
        // The report comes before super.build(), so onBuild sees the builder's fields before the
        // request is created.
        OssClientProvider.getClient().onBuild(this.url.toString(), this);
        return super.build();
    }
}
